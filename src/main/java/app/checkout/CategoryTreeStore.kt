/*
 * Caches the SKU category trees and loads them through one API request sent via the current
 * activity. loadCategories answers at once from the cache, parks the callback while a request is
 * running, or starts a new request. onApiResponseReceive then fills the cache, fires the parked
 * callback and broadcasts a loaded or failed event. The loading flag and pendingCallback are
 * shared between these two methods. An app type change away from DROPSHIPPING clears the cache, so
 * the next call fetches again.
 */
package app.checkout

import app.actions.ApiFragment
import app.actions.BasePage.Ids
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.permission.BaseManager
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.entity.CategoryTrees
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.GetSkuCategoriesTreesRequest
import com.almedex.ceptesok.model.response.GetSkuCategoriesTreesResponse

class CategoryTreeStore : BaseManager() {
    /**
     * Null means not loaded yet or dropped; any non-null value, even an empty list, counts as a
     * cache hit.
     */
    var categoryTrees : List<CategoryTrees>? = null
    var loading = false

    private var pendingCallback : ((Boolean) -> Unit)? = null

    /**
     * The callback gets true on a cache hit or a successful response, and false when no activity
     * is available or the request fails.
     */
    fun loadCategories(callback : ((Boolean) -> Unit)? = null) {
        if (categoryTrees != null) {
            if (callback != null) {
                callback(true)
            }
            return
        }

        // a request is already running; only the latest callback is kept
        if (loading) {
            pendingCallback = callback
            return
        }

        // With no activity nothing can send the request, so loading stays false and a later call
        // can try again.
        if (currentActivity == null) {
            callback?.let { it(false) }
            return
        }

        loading = true
        pendingCallback = callback

        val request : GetSkuCategoriesTreesRequest = GetSkuCategoriesTreesRequest()
        request.code = "dropshipping"

        currentActivity?.let {
            it.sendRequest(request, showProgress = false)
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.GET_SKU_CATEGORIES_TREES) {
            loading = false
            if (success) {
                val response : GetSkuCategoriesTreesResponse? = baseResponse as? GetSkuCategoriesTreesResponse
                categoryTrees = response?.categoryTrees
                pendingCallback?.let { it(true) }
                pendingCallback = null
                sendImmediately(categoriesLoadedEvent)
            }
            else {
                pendingCallback?.let { it(false) }
                pendingCallback = null
                sendImmediately(categoriesFailedEvent)
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg params: Any?) {
        super.onEventReceive(eventId, *params)

        // On App.appTypeChangedEvent while the app type is not DROPSHIPPING, the cache is dropped so the next
        // load fetches again.
        if (eventId == App.appTypeChangedEvent && App.instance.appType != AppType.DROPSHIPPING) {
            categoryTrees = null
        }
    }

    override fun onDestroyed() {
        // destroy instance
        storedInstance = null
    }

    /**
     * With trees [A, B] this returns A's children; it returns null when categoryTrees is null or
     * empty.
     */
    val firstTreeChildren : ArrayList<CategoryTrees>?
        @Suppress("UNCHECKED_CAST")
        get() = categoryTrees?.firstOrNull()?.children as ArrayList<CategoryTrees>?

    companion object {
        private var storedInstance: CategoryTreeStore? = null

        val categoriesLoadedEvent = Ids.nextEventId()
        val categoriesFailedEvent = Ids.nextEventId()

        val instance: CategoryTreeStore
            get() {
                if (storedInstance == null) {
                    storedInstance = CategoryTreeStore()
                }
                return storedInstance!!
            }
    }
}
