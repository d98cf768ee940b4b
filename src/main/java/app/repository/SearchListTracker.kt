package app.repository

import android.os.Bundle
import app.analytics.AnalyticsUtils
import app.permission.BaseManager
import app.repository.AnalyticsTracker as AnalyticsManager
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.model.entity.PromotionContent
import com.almedex.ceptesok.model.response.SkuOffer

/**
 * Batches viewed items and sends them as one view_item_list event to Firebase, Telnenix and Adjust,
 * using the list fields as they stand at flush time.
 */
class SearchListTracker : BaseManager() {

    val pendingItems: ArrayList<Bundle> = ArrayList()
    var listId: String? = null
    var listName: String? = null
    var searchTerm: String? = null
    var pageType: String? = null
    var promotion: PromotionContent? = null

    /**
     * Bir ürünü izleme listesine ekler.
     *
     * Listede 20 veya daha fazla ürün birikmişse önce biriken ürünler
     * "view_item_list" olayı olarak gönderilir, ürün ardından yeni listeye eklenir.
     */
    fun addItem(offer: SkuOffer?, index: Int?, listName: String?, listId: String?) {
        // These are overwritten on every call, so a flush labels the whole batch with the latest
        // list name and id, not those of the first item.
        this.listId = listId
        this.listName = listName

        // With 20 items pending, the batch is sent first and this offer then starts the next batch
        // through flushItems. For example, the 21st item becomes the only pending item.
        if (pendingItems.size >= 20) {
            flushItems(offer, index)
        } else {
            val bundle = Bundle()
            AnalyticsUtils.putOfferBundle(bundle, offer, null)
            AnalyticsUtils.putEventParam("index", bundle, index)
            pendingItems.add(bundle)
        }
    }


    /** One seen item of a list (collection and its id); a non-null search also sets the search term. */
    fun trackItemView(offer: SkuOffer?, index: Int?, collection: String?, collectionId: String?, search: String?) {
        if (search != null) searchTerm = search
        addItem(offer, index, collection, collectionId)
    }

    /** The list's visible window moved to first..last; a non-null search sets the search term. */
    fun trackVisibleRange(first: Int, last: Int, search: String?) {
        if (search != null) searchTerm = search
    }

    /**
     * When nothing is pending this does nothing, and offer is dropped. A null offer just sends the
     * batch.
     */
    fun flushItems(offer: SkuOffer?, index: Int?) {
        if (pendingItems.isNotEmpty()) {
            AnalyticsManager.getInstance().logFirebaseEvent(
                Bundle().apply {
                    AnalyticsUtils.putEventParam("item_list_name", this, this@SearchListTracker.listName)
                    AnalyticsUtils.putEventParam("item_list_id", this, this@SearchListTracker.listId)
                    AnalyticsUtils.putEventParam(AnalyticsManager.AnalyticsKey.COMPANY.value, this, AnalyticsManager.getCompanyName())
                    AnalyticsUtils.putEventParam(AnalyticsManager.AnalyticsKey.PAGE_TYPE.value, this, this@SearchListTracker.pageType)
                    AnalyticsUtils.putEventParam("search_term", this, this@SearchListTracker.searchTerm)
                    AnalyticsUtils.putEventParam("promotion_id", this, this@SearchListTracker.promotion?.path)
                    AnalyticsUtils.putEventParam("promotion_name", this, this@SearchListTracker.promotion?.label)
                    // Only the Firebase event carries the item bundles; the Telnenix and Adjust
                    // events carry list context alone.
                    AnalyticsUtils.putEventParam("items", this, this@SearchListTracker.pendingItems.toTypedArray())
                }, "view_item_list"
            )

            val hashMap = HashMap<String, Any>().apply {
                AnalyticsUtils.putIfNotNull(this, "item_list_name", listName)
                AnalyticsUtils.putIfNotNull(this, "item_list_id", listId)
                AnalyticsUtils.putIfNotNull(this, AnalyticsManager.AnalyticsKey.COMPANY.value, AnalyticsManager.getCompanyName())
                AnalyticsUtils.putIfNotNull(this, "search_term", searchTerm)
                AnalyticsUtils.putIfNotNull(this, "promotion_id", promotion?.path)
                AnalyticsUtils.putIfNotNull(this, "promotion_name", promotion?.label)
                AnalyticsUtils.putIfNotNull(this, AnalyticsManager.AnalyticsKey.PAGE_TYPE.value, pageType)
            }
            AnalyticsManager.sendTelnenixEvent("view_item_list", hashMap)

            AnalyticsManager.trackAdjustEvent(AdjustEvent("ADJUST_EVENT_TOKEN").apply {
                AnalyticsUtils.putPartnerParam(this, "item_list_name", this@SearchListTracker.listName)
                AnalyticsUtils.putPartnerParam(this, "item_list_id", this@SearchListTracker.listId)
                AnalyticsUtils.putPartnerParam(this, AnalyticsManager.AnalyticsKey.COMPANY.value, AnalyticsManager.getCompanyName())
                AnalyticsUtils.putPartnerParam(this, "search_term", this@SearchListTracker.searchTerm)
                AnalyticsUtils.putPartnerParam(this, "promotion_id", this@SearchListTracker.promotion?.path)
                AnalyticsUtils.putPartnerParam(this, "promotion_name", this@SearchListTracker.promotion?.label)
                AnalyticsUtils.putPartnerParam(this, AnalyticsManager.AnalyticsKey.PAGE_TYPE.value, this@SearchListTracker.pageType)
            })

            // The list is cleared before re-adding, so the recursive addItem sees an empty list
            // and cannot flush again.
            pendingItems.clear()

            if (offer != null) {
                addItem(offer, index, this.listName, this.listId)
            }
        }
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
