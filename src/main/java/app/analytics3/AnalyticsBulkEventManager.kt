package app.analytics3

import app.repository.SearchListTracker
import com.almedex.ceptesok.model.response.SkuOffer

/**
 * Batches the G2M product list's item impressions (through SearchListTracker) and sends the
 * pending batch when the list is about to be reloaded. The reload callers pass nulls, which send
 * the batch without a selected item.
 */
class AnalyticsBulkEventManager {
    val tracker = SearchListTracker()

    fun sendBulkEvent(offer: SkuOffer?, index: Int?, listName: String?, listId: String?, pageType: String?) {
        if (listName != null) tracker.listName = listName
        if (listId != null) tracker.listId = listId
        if (pageType != null) tracker.pageType = pageType
        tracker.flushItems(offer, index)
    }

    fun setListingParams(offer: SkuOffer?, index: Int?, listName: String?, listId: String?, pageType: String?) =
        sendBulkEvent(offer, index, listName, listId, pageType)

    fun setProductListParams(offer: SkuOffer?, index: Int?, listName: String?, listId: String?, pageType: String?) =
        sendBulkEvent(offer, index, listName, listId, pageType)

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
