/*
 * Loads stories from the server and lists them, opening a story's link when its item is tapped.
 * onBindingCreated builds the adapter and its click handler, onStart sends the request, and
 * onLayoutReady hides the layout and attaches the adapter. onApiResponseReceive fills the list and
 * shows the layout only for a successful, non-empty response, so the layout stays hidden until
 * then.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.adapter.CategoryAdapter
import app.api2.ApiEndpoint
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.checkout.DeeplinkRouter
import app.util.IntentUtils
import com.almedex.ceptesok.model.entity.CepteSokDeeplinkData
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.LayoutStoriesBinding
import com.almedex.ceptesok.model.request.GetStoriesRequest
import com.almedex.ceptesok.model.response.GetStoriesResponse
import app.api2.BaseResponse

/**
 * Hikayelerin Oldugu Bolum
 *
 * ContentNotes: ApiResponse olarak geldigi zaman Layout getirilecek
 */
class StoriesLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutStoriesBinding>(context, attrs) {

    companion object {
        private val initialValue = 0

        /**
         * A null link does nothing; a link whose resolved deeplink type is UNKNOWN opens in the
         * browser, and any other type goes to the deeplink router with the raw link.
         */
        fun openStory(layout: StoriesLayout, uri: String?) {
            if (uri != null) {
                val data = CepteSokDeeplinkData(uri)
                data.type = DeeplinkRouter.DeeplinkType.resolveType(data)
                if (data.type == DeeplinkRouter.DeeplinkType.UNKNOWN) {
                    IntentUtils.openBrowser(layout.activity, uri)
                } else {
                    DeeplinkRouter.InstanceHolder.getInstance().handleUri(uri)
                }
            }
        }
    }
    private var adapter: CategoryAdapter? = null

    override fun onBindingCreated() {
        adapter = CategoryAdapter(CategoryAdapter.CategoryDiffCallback())
        // Item clicks come back to this layout with the story's link.
        adapter?.imageOptions = { uri -> openStory(this, uri) }
    }

    override fun onStart() {
        val request = GetStoriesRequest()
        // The request carries the stored oven flag from preferences.
        request.isOvenAvailable = PreferencesStore.getInstance(context).isOvenAvailable()
        request.showAutoServerErrorMessageAllowed = false
        activity.sendRequest(request, false)
    }

    override fun onLayoutReady() {
        // Starts hidden so nothing shows until stories arrive.
        setGone()
        binding.recyclerView.adapter = adapter
        // With no item animator, a resubmitted list updates without change animations.
        binding.recyclerView.itemAnimator = null
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // A failed response leaves visibility as it was.
        if (endpoint == ApiEndpoint.GET_STORIES && success) {
            // A response of another type casts to null, so the list is null and the layout is
            // hidden.
            val response = baseResponse as? GetStoriesResponse
            val list = response?.content
            if (!list.isNullOrEmpty()) {
                adapter?.submitList(list)
                setVisible()
                binding.recyclerView.setVisible()
            } else {
                setGone()
            }
        }
    }

}
