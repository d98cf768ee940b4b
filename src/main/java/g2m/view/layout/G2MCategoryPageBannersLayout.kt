/*
 * Shows category-page banners in a ViewPager2 that moves to the next page on a delayed task
 * whenever there is more than one banner. The delayed step is posted on first attach and when a
 * touch ends. It is cancelled on touch down, on pause and when a new banner response arrives. The
 * GET_CATEGORY_PAGE_BANNERS response replaces the skeleton with the pager and stores the list that
 * hasMultipleBanners reads. An empty response hides the layout. Page changes and banner clicks go
 * to listener and handler objects bound to this layout.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.api2.ApiEndpoint
import app.orders.ui.CategoryBannerClickHandler
import app.orders.ui.CategoryBannersPageListener
import app.ui.adapter.CategoryPageBannerAdapter
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutCategoryPageBannersBinding
import com.almedex.ceptesok.model.response.GetCategoryPageBannersResponse
import app.api2.BaseResponse

class G2MCategoryPageBannersLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutCategoryPageBannersBinding>(context, attrs) {

    var adapter: CategoryPageBannerAdapter? = null
    var bannersResponse: GetCategoryPageBannersResponse? = null
    var bannersVisible = false
    /**
     * Page indexes held in a list; it is cleared on pause and on each new response.
     */
    val trackedPages = ArrayList<Int>()

    private val pageChangeCallback = CategoryBannersPageListener(this)

    override fun isBannerLayout(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // With zero or one banner, touches pass straight through, because there is no auto-scroll
        // to manage.
        if (ev != null && hasMultipleBanners()) {
            when (ev.action) {
                // A finger held down stops the pending auto-scroll, and lifting or cancelling
                // posts it again, so pages don't jump while the user is swiping.
                MotionEvent.ACTION_DOWN -> cancelDelayed(::setCurrentItemForAutoScroll)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> postDelayedTask(::setCurrentItemForAutoScroll)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBindingCreated() {
        adapter =
            CategoryPageBannerAdapter(CategoryPageBannerAdapter.CategoryPageBannerDiffCallback()).also { newAdapter ->
                newAdapter.bannerView = CategoryBannerClickHandler(this)
            }
    }

    override fun onSetupViews() {
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onVisibleChanged(visible: Boolean) {
        this.bannersVisible = visible
    }

    override fun onLayoutReady() {
        setLoading(true)
        // Keeping three pages alive on each side and turning off clipping lets neighbouring
        // banners draw beside the current one, and the margin transformer puts a gap between them.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        // ViewPager2's first child is its inner RecyclerView; turning overscroll off there removes
        // the edge glow.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(
            MarginPageTransformer(context.resources.getDimension(
                R.dimen.category_page_banner_margin).toInt())
        )
        binding.viewPager.setPadding(0, 0, 0, 0)
        binding.viewPager.setPageTransformer(compositePageTransformer)
    }

    override fun onPause() {
        if (hasMultipleBanners()) {
            cancelDelayed(::setCurrentItemForAutoScroll)
        }
        // Tracked page indexes are dropped on pause, so each page is tracked again after resume.
        trackedPages.clear()
    }

    override fun onFirstAttach() {
        // This reads bannersResponse, so if no response has arrived yet nothing is posted here.
        if (hasMultipleBanners()) {
            postDelayedTask(::setCurrentItemForAutoScroll)
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.GET_CATEGORY_PAGE_BANNERS) {
            val response = if (baseResponse is GetCategoryPageBannersResponse) baseResponse else null
            // Auto-scroll is cancelled and tracked pages are cleared before the new banners arrive,
            // since they refer to the old list.
            cancelDelayed(::setCurrentItemForAutoScroll)
            trackedPages.clear()
            setLoading(false)
            visibility = if (response?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Stored before the empty check so that hasMultipleBanners reflects the new list;
            // after a single banner, for example, it returns false.
            bannersResponse = response
            if (response?.content.isNullOrEmpty()) {
                adapter?.submitList(null)
                // With the adapter detached the pager has no items, so setCurrentItemForAutoScroll
                // does nothing.
                binding.viewPager.adapter = null
                return
            }

            // Clear the current list first; the new banners are shown once that commit is done
            adapter?.submitList(null) {
                // The adapter is attached only inside the commit callback, after the old list has
                // been cleared.
                binding.viewPager.adapter = adapter
                adapter?.submitList(response?.content)
            }
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.flSkeleton.setVisible()
            binding.viewPager.setGone()
        } else {
            binding.flSkeleton.setGone()
            binding.viewPager.setVisible()
        }
    }

    fun hasMultipleBanners(): Boolean {
        // A null response counts as 0 banners, so only two or more enable auto-scroll.
        return (bannersResponse?.content?.size ?: 0) > 1
    }

    // Moves to the next banner, wrapping around after the last one
    fun setCurrentItemForAutoScroll() {
        // Uses the adapter attached to the pager, which is null until the commit callback sets it.
        val itemCount = binding.viewPager.adapter?.itemCount ?: 0
        if (itemCount > 0) {
            // With 3 banners and page 2 showing, (2 + 1) % 3 gives 0, which returns to the first
            // banner.
            binding.viewPager.setCurrentItem((binding.viewPager.currentItem + 1) % itemCount)
        }
    }
}
