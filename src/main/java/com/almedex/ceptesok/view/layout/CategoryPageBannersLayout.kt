/*
 * Shows a swipeable carousel of category-page banners in a ViewPager2 and advances it on its own
 * while more than one banner is loaded. onBindingCreated builds the BannerAdapter, onLayoutReady
 * shows the skeleton and sets up pager spacing, and onSetupViews registers the page listener. A
 * GET_CATEGORY_PAGE_BANNERS response hides the skeleton, hides the whole layout when there is no
 * content, and otherwise replaces the adapter's list. Auto-advance goes through postDelayedTask
 * and cancelDelayed: it is scheduled on first attach and on touch release, and cancelled on touch
 * down, pause and each new response.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.adapter.BannerAdapter
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.cart2.CategoryBannerPageListener
import app.cart2.IndicatorView2
import app.callback2.DispatchRunnable
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutCategoryPageBannersBinding
import com.almedex.ceptesok.model.response.GetCategoryPageBannersResponse

class CategoryPageBannersLayout(
    context: Context,
    attrs: AttributeSet,
) : BaseLayout<LayoutCategoryPageBannersBinding>(context, attrs) {

    var bannerResponse: GetCategoryPageBannersResponse? = null
    val pageIndices = ArrayList<Int>()

    private val pageChangeCallback = CategoryBannerPageListener(this)

    var isUserVisible = false

    var g2mUrlHandler: ((String) -> Unit)? = null

    @JvmField var bannerLoader: BannerAdapter? = null

    companion object {
        const val DEFAULT_PAGE = 0
    }

    // Moves the pager to the next banner, wrapping around after the last one
    fun setCurrentItemForAutoScroll() {
        // The count falls back to 0 when the pager has no adapter, which happens after an empty
        // response; the guard then skips the modulo, so there is no division by zero. With 3 items
        // and the current item at 2, next is (2 + 1) % 3 = 0, which returns to the first banner.
        val itemCount = binding.viewPager.adapter?.itemCount ?: 0
        if (itemCount > 0) {
            val next = (binding.viewPager.currentItem + 1) % itemCount
            binding.viewPager.setCurrentItem(next)
        }
    }

    fun hasMultipleBanners(): Boolean {
        // A null response or null content counts as 0 banners, so auto-scroll and touch handling
        // apply only from two banners up.
        return (bannerResponse?.content?.size ?: 0) > 1
    }

    /**
     * Every path still passes the event to super, so the pager keeps scrolling by hand. Touch down
     * cancels a pending advance so the page does not jump under the finger, and up or cancel
     * schedules it again.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        if (!hasMultipleBanners()) return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelDelayed(this::setCurrentItemForAutoScroll)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                postDelayedTask(this::setCurrentItemForAutoScroll)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun isBannerLayout() = true

    override fun onBindingCreated() {
        bannerLoader = BannerAdapter(BannerAdapter.BannerDiffCallback()).apply {
            bannerClickAction = IndicatorView2(this@CategoryPageBannersLayout, 1)
        }
    }

    override fun onApiResponseReceive(
        apiEndpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean,
    ) {
        super.onApiResponseReceive(apiEndpoint, baseResponse, isSuccess)
        if (apiEndpoint != ApiEndpoint.GET_CATEGORY_PAGE_BANNERS) return

        val response = baseResponse as? GetCategoryPageBannersResponse
        // Any advance scheduled for the old banner list is cancelled before the data is replaced.
        cancelDelayed(::setCurrentItemForAutoScroll)
        pageIndices.clear()
        setLoading(false)
        // A failed cast leaves the response null, and then isNullOrEmpty is true, so the layout is
        // GONE.
        visibility = if (response?.content.isNullOrEmpty()) GONE else VISIBLE
        bannerResponse = response
        if (response == null || response.content.isNullOrEmpty()) {
            bannerLoader?.submitList(null)
            binding.viewPager.adapter = null
        } else {
            // The new content is submitted only in the callback of the null submission, so it is
            // applied after the old list has been cleared.
            bannerLoader?.let { loader ->
                loader.submitList(null) { loader.submitList(response.content, DispatchRunnable(binding, this, response, 5)) }
            }
        }
    }

    override fun onStart() {
    }

    override fun onPause() {
        if (hasMultipleBanners()) {
            cancelDelayed(this::setCurrentItemForAutoScroll)
        }
        // pageIndices is emptied on pause as well as on each new response.
        pageIndices.clear()
    }

    override fun onFirstAttach() {
        if (hasMultipleBanners()) {
            postDelayedTask(this::setCurrentItemForAutoScroll)
        }
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        isUserVisible = isVisible
    }

    override fun onLayoutReady() {
        setLoading(true)

        // Three offscreen pages and disabled clipping keep neighbouring banners laid out and drawn
        // beyond the pager's bounds. The MarginPageTransformer then puts spacing_sm between them.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        // ViewPager2's first child is its internal RecyclerView, and this turns off its overscroll
        // effect.
        binding.viewPager.getChildAt(0).overScrollMode = OVER_SCROLL_NEVER
        val compositePageTransformer = CompositePageTransformer()
        val pagerMargin = context.resources.getDimension(R.dimen.spacing_sm).toInt()
        compositePageTransformer.addTransformer(MarginPageTransformer(pagerMargin))
        binding.viewPager.setPadding(0, 0, 0, 0)
        binding.viewPager.setPageTransformer(compositePageTransformer)
    }

    override fun onSetupViews() {
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.flSkeleton.setVisible()
            binding.viewPager.setGone()
        } else {
            binding.flSkeleton.setGone()
            binding.viewPager.setVisible()
        }
    }
}
