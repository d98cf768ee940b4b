/*
 * Shows insert banners in a vertical list and reports a promotion view to analytics for each
 * banner. The banners are requested once when the UI is prepared, and the response handler copies
 * them into the adapter's own list. Impressions are sent either from the response handler, if the
 * fragment is already resumed, or from onShow, so the banners are reported whichever happens last.
 * A flag stops a second report while the page is shown, and pausing clears it so the banners are
 * counted again on the next show.
 */
package app.account

import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.ApiEndpoint
import app.repository.AnalyticsTracker
import app.callback.ClickActionHandler
import catalog.CatalogAdapter
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mCatalogsBinding
import com.almedex.ceptesok.model.entity.InsertBanner
import com.almedex.ceptesok.model.request.GetInsertBannersRequest
import com.almedex.ceptesok.model.response.GetInsertBannersResponse
import app.api2.BaseResponse

class CatalogsFragment : BaseCepteSokFragment<FragmentG2mCatalogsBinding>() {
  /**
   * Set once impressions have been sent for the current showing; onPaused resets it.
   */
  private var bannersTracked = false
  var banners: List<InsertBanner>? = null
  private lateinit var adapter: CatalogAdapter

  override fun isBottomNavigationVisible() = false
  override fun onPaused() {
    super.onPaused()
    // Clearing the flag lets the next onShow report the banners again.
    bannersTracked = false
  }

  override fun onShow() {
    super.onShow()
    // If the banners have not arrived yet, this does nothing, and the response handler reports
    // them later.
    trackBannerImpressions()
  }

  override fun prepareUI() {
    super.prepareUI()
    binding.toolbar.setTitle("Kataloglar")

    adapter = CatalogAdapter(ClickActionHandler(17, this))
    binding.rvCatalogs.apply {
      layoutManager = LinearLayoutManager(this@CatalogsFragment.context)
      adapter = this@CatalogsFragment.adapter
    }

    // Automatic server error messages are turned off for this request; a failed response leaves
    // the list as it was.
    sendRequest(
      GetInsertBannersRequest().also { it.setShowAutoServerErrorMessageAllowed(false); it },
      true
    )
  }

  override fun onApiResponseReceive(
    endpoint: ApiEndpoint,
    response: BaseResponse,
    isSuccess: Boolean
  ) {
    super.onApiResponseReceive(endpoint, response, isSuccess)
    if (endpoint == ApiEndpoint.GET_INSERT_BANNERS && isSuccess) {
      // A response of another type, or one with null content, gives null banners and an empty list
      // below.
      banners = (response as? GetInsertBannersResponse)?.content
      (banners ?: emptyList()).let {
        // The adapter's list is changed in place, so a full notifyDataSetChanged is needed to
        // redraw it.
        val bannerList = adapter.banners
        bannerList.clear()
        bannerList.addAll(it)
        adapter.notifyDataSetChanged()
        // Tracks only when the fragment is visible; otherwise onShow reports the banners later.
        if (isAdded && isResumed) trackBannerImpressions()
      }
    }
  }

  /**
   * Sends one view per banner with its list index as the position. Null or empty banners send
   * nothing and leave the flag false, so a later call can still report them.
   */
  fun trackBannerImpressions() {
    if (!bannersTracked)
      (banners)?.takeIf { it.isNotEmpty() }?.let {
        it.forEachIndexed { index, b ->
          AnalyticsTracker.getInstance().trackPromotionView(b.convertToPromotion(), index)
        }
        bannersTracked = true
      }
  }
}
