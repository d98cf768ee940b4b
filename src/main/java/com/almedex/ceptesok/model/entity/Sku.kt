/*
 * Serializable SKU model whose delivery date and breadcrumb path are worked out from nullable
 * stored fields each time they are read.
 */
package com.almedex.ceptesok.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sku(
    val id: String? = null,
    val cartQuantity: CartQuantity? = null,
    val breadCrumbs: ArrayList<Data>? = null,
    var refundEnabled: Boolean? = null,
    var installmentEnabled: Boolean? = null,
    val vatRate: Int? = null,
    private var categoryProperties: CategoryProperty? = null,
    @SerializedName("shippingDeliveryDate") private var skuShippingDeliveryDate: String? = null,
) : Serializable {


    // Falls back to the category's delivery date when none is set on the SKU itself
    val shippingDeliveryDate: String? get() {
        var result: String?
        if (skuShippingDeliveryDate != null) {
            result = skuShippingDeliveryDate
        } else {
            if (categoryProperties != null) {
                result = this.categoryProperties!!.shippingDeliveryDate
            } else {
                result = null
            }
        }
        return result
    }

  /**
   * The getter is renamed for JVM callers so it does not clash with the explicit
   * getBreadCrumbsNameTree method; each read builds a new list.
   */
  @get:JvmName("breadCrumbsNameTreeList") val breadCrumbsNameTree: ArrayList<String> get() = getBreadCrumbsNameTree()

  // Breadcrumb codes without the first (root) entry
  fun getBreadCrumbsNameTree(): ArrayList<String> {
        val tree = ArrayList<String>()
        // Null codes are skipped before the root is dropped, so codes [null, a, b] give [b].
        breadCrumbs?.forEach { data ->
            data.code?.let { tree.add(it) }
        }

        // Null breadcrumbs, or only one non-null code, give an empty list.
        return ArrayList(tree.drop(1))
    }
}
