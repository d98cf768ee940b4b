/*
 * Shows a horizontally paged banner carousel whose content comes from a GET_BANNERS request sent
 * in onStart. A skeleton is shown until the response arrives; an empty or missing response hides
 * the whole layout, and otherwise the adapter is filled and the pager starts at a large offset.
 * Auto-advance is a delayed task that moves one page at a time: it is first scheduled on first
 * attach, cancelled on touch down and on pause, and rescheduled on touch up or cancel. Page
 * changes go to BannersPageListener, which is registered in onSetupViews.
 */
package g2m.view.layout

import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.orders.ui.BannerClickHandler
import app.orders.ui.BannersPageListener
import app.ui.adapter.BannerAdapter
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutBannersBinding
import com.almedex.ceptesok.model.request.GetBannersRequest
import com.almedex.ceptesok.model.response.GetBannersResponse

class G2MBannersLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutBannersBinding>(context, attrs) {

    companion object {
        const val INITIAL_PAGE = 0
    }

    private fun setCurrentItemForAutoScroll() {
        binding.viewPager.apply {
            // Moves one page forward, wrapping at the item count: with 10 items, item 9 becomes 0.
            // With no adapter the modulus is 1, so the item becomes 0.
            currentItem = (binding.viewPager.currentItem + 1) % (adapter?.itemCount ?: 1)
        }
    }

    var bannerAdapter: BannerAdapter? = null
    var bannersResponse: GetBannersResponse? = null
    var bannersVisible = false
    val pageIndexes = arrayListOf<Int>()
    private val pageChangeCallback = BannersPageListener(this)

    /**
     * The event always reaches super, so swipes still work; only the auto-advance timer is
     * affected.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops auto-advance while a finger is down, so a manual swipe is not overridden.
                cancelDelayed(::setCurrentItemForAutoScroll)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                postDelayedTask(::setCurrentItemForAutoScroll)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBindingCreated() {
        bannerAdapter = BannerAdapter(BannerAdapter.BannerDiffCallback()).apply {
            this.bannerView = BannerClickHandler(this@G2MBannersLayout)
        }
    }

    override fun isBannerLayout(): Boolean = true

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.GET_BANNERS -> {
                // A safe cast: a response of another type behaves like a missing one and hides the
                // layout.
                val bannerResponse = baseResponse as? GetBannersResponse
                with(binding) {
                    // The skeleton is removed whether or not the request succeeded.
                    setLoading(false)

                    visibility = if (bannerResponse?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // Stored even when null, replacing any earlier response.
                    this@G2MBannersLayout.bannersResponse = bannerResponse

                    if (bannerResponse?.content.isNullOrEmpty().not()) {
                        viewPager.adapter = bannerAdapter
                        bannerAdapter?.submitList(bannerResponse?.content)
                        bannerAdapter?.pageCount = if (bannerResponse != null) {
                            bannerResponse.content?.size ?: 0
                        } else 0
                        // Start far from the first page so the pager can loop in both directions
                        viewPager.setCurrentItem((bannerResponse?.content?.size ?: 0) * 1000, false)
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onStart() {
        setLoading(true)
        with(GetBannersRequest()) {
            // Automatic server error messages are turned off for this request, so a failed banner
            // load shows no error popup.
            setShowAutoServerErrorMessageAllowed(
                false
            )
            activity.sendRequest(this, false)
        }
    }

    override fun onPause() {
        cancelDelayed(::setCurrentItemForAutoScroll)
        // pageIndexes is emptied so it starts over after a pause.
        pageIndexes.clear()
    }

    override fun onFirstAttach() {
        postDelayedTask(::setCurrentItemForAutoScroll)
    }

    override fun onVisibleChanged(visible: Boolean) {
        bannersVisible = visible
    }

    override fun onLayoutReady() {
        setLoading(true)
        with(binding.viewPager) {
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false
            // Child 0 of a ViewPager2 is its internal RecyclerView; this removes its overscroll
            // glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Turning clipping off, together with the side padding, lets neighbouring pages show at
        // the edges, and the margin transformer separates them by pageMargin.
        val compositePageTransformer = CompositePageTransformer()
        val pageMarginPx = context.resources.getDimension(R.dimen.pageMargin).toInt()
        compositePageTransformer.addTransformer(MarginPageTransformer(pageMarginPx))
        binding.viewPager.setPadding(
            context.resources.getDimension(R.dimen.horizontal_margin).toInt(),
            0,
            context.resources.getDimension(R.dimen.horizontal_margin).toInt(),
            0
        )
        binding.viewPager.setPageTransformer(compositePageTransformer)
    }

    override fun onSetupViews() {
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Shows either the skeleton or the pager, never both.
     */
    private fun setLoading(loading: Boolean) {
        with(binding) {
            when (loading) {
                true -> {
                    flSkeleton.setVisible()
                    viewPager.setGone()
                }
                false -> {
                    flSkeleton.setGone()
                    viewPager.setVisible()
                }
            }
        }
    }
}
