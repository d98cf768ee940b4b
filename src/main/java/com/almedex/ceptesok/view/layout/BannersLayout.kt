/*
 * Displays a horizontally paged, auto-advancing banner carousel with a skeleton placeholder shown
 * while banners load. onStart shows the skeleton and requests the banners, and the GET_BANNERS
 * response hides the skeleton. If the response has content it fills the adapter and jumps to a
 * far-off page; otherwise it hides the whole layout. Auto-scroll is posted as a delayed task on
 * first attach and after each touch ends, and cancelled on touch-down and on pause. The
 * page-change listener and the indicator both receive this layout.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.adapter.BannersAdapter
import app.api2.ApiEndpoint
import app.cart2.BannerPageChangeListener
import app.cart2.IndicatorView2
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import app.api2.BaseResponse
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutBannersBinding
import com.almedex.ceptesok.model.request.GetBannersRequest
import com.almedex.ceptesok.model.response.GetBannersResponse

class BannersLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutBannersBinding>(context, attrs) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Last banners response, or null when the response was not a GetBannersResponse.
     */
    var response: GetBannersResponse? = null
    var bannerAdapter: BannersAdapter? = null
    var bannersVisible = false

    val pendingPositions = ArrayList<Int>()

    override fun onBindingCreated() {
        bannerAdapter = BannersAdapter(BannersAdapter.DiffCallback()).also {
            it.indicator = IndicatorView2(this, DEFAULT_POSITION)
        }
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.GET_BANNERS -> {
                with(baseResponse as? GetBannersResponse) {
                    binding.apply {
                        setSkeletonLoading(false)

                        // A failed or mistyped response casts to null, so it counts as empty and
                        // hides the layout.
                        visibility = if (this@with?.content.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        this@BannersLayout.response = this@with

                        if (!this@with?.content.isNullOrEmpty()) {
                            binding.viewPager.apply {
                                adapter = bannerAdapter
                                bannerAdapter?.submitList(this@with?.content)
                                // The page count is stored separately from the submitted list so
                                // the adapter knows how many real banners there are.
                                bannerAdapter?.pageCount = this@with?.content?.size ?: 0
                                // Start at a high multiple of the banner count
                                setCurrentItem(this@with?.content?.size!! * 1000, false)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        setSkeletonLoading(true)
        GetBannersRequest().run {
            // Server errors for this request are not shown automatically, because the layout just
            // hides itself when no banners arrive.
            setShowAutoServerErrorMessageAllowed(false)
            activity.sendRequest(this, false)
        }
    }

    override fun onPause() {
        cancelDelayed(::setCurrentItemForAutoScroll)
        // Clears any positions still queued so they are not applied after the screen resumes.
        pendingPositions.clear()
    }

    override fun onFirstAttach() {
        postDelayedTask(::setCurrentItemForAutoScroll)
    }

    override fun onVisibleChanged(visible: Boolean) {
        bannersVisible = visible
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            // A finger on the carousel stops auto-scroll. Releasing or cancelling the gesture
            // schedules it again, so a swipe is never overridden mid-gesture.
            MotionEvent.ACTION_DOWN -> { cancelDelayed(::setCurrentItemForAutoScroll) }
            MotionEvent.ACTION_CANCEL -> {
                postDelayedTask(::setCurrentItemForAutoScroll)
            }
            MotionEvent.ACTION_UP -> {
                postDelayedTask(::setCurrentItemForAutoScroll)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onLayoutReady() {
        setSkeletonLoading(true)
        binding.viewPager.apply {
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false
            // ViewPager2's first child is its internal RecyclerView, which is where the overscroll
            // glow has to be turned off.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            val transformer = CompositePageTransformer();
            transformer.addTransformer(MarginPageTransformer(this@BannersLayout.context.resources.getDimension(R.dimen._16sdp).toInt()));
            // The side padding, together with clipToPadding false, lets the neighbouring banners
            // peek in at the edges. The 16sdp margin transformer keeps a gap between pages.
            setPadding(this@BannersLayout.context.resources.getDimension(R.dimen._8sdp).toInt(), 0, this@BannersLayout.context.resources.getDimension(R.dimen._8sdp).toInt(), 0)
            setPageTransformer(transformer)
        }
    }

    private fun setCurrentItemForAutoScroll() {
        // Advances one page and wraps to 0 at the adapter's item count. With no adapter the
        // divisor falls back to 1, so the target is always item 0.
        binding.viewPager.setCurrentItem(
            (binding.viewPager.currentItem + 1) % (binding.viewPager.adapter?.itemCount ?: 1)
        )
    }

    override fun onSetupViews() {
        with(binding) {
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private val pageChangeCallback = BannerPageChangeListener(this)

    fun setSkeletonLoading(loading: Boolean) {
        with(binding) {
            if (loading) {
                flSkeleton.setVisible()
                viewPager.setGone()
            } else {
                flSkeleton.setGone()
                viewPager.setVisible()
            }
        }
    }
}
