/*
 * Wraps a titled group of installment plans read with Gson and exposes them with a synthetic
 * header row first, carrying the column titles.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ProductDetailInstallment(
    val title: String?,
    val images: List<Image>?,
    @SerializedName("plans") private val installmentPlans: ArrayList<Plan>?,

    @Transient
    var isExpanded: Boolean = false,
) : Serializable {
    /**
     * Rebuilt on every read: a new list copying the parsed plans, then a header Plan inserted at
     * index 0, so two parsed plans yield three items.
     */
    val plans: List<Plan> get() {
        val updatedList = ArrayList<Plan>()
        // A null plans field contributes nothing, so the result is just the header.
        installmentPlans?.forEach { plan -> updatedList.add(plan) }
        // Header row carrying the column title resources
        updatedList.add(
            0,
            Plan(
                id = null,
                optionId = null,
                maximumPricePerUnit = null,
                totalAmount = null,
                installmentAmount = null,
                count = 0,
                cardType = null,
                cardFamily = null,
                provisionStatus = null,
                countTitle = R.string.product_detail_installments_table_header_count,
                installmentAmountTitle = R.string.product_detail_installments_table_header_installment_amount,
                totalAmountTitle = R.string.product_detail_installments_table_header_total_amount,
            )
        )
        return updatedList
    }
}
