/*
 * Bottom sheet of actions for one favourite product, which is read from the arguments under
 * argumentKey. The user can share the product's web page, remove it from the wish list or close
 * the sheet. Removing sends a delete request, and the sheet dismisses itself only when that
 * request's response reports success.
 */
package app.addressdetail

import app.actions.BasePage.Ids
import android.os.Build
import android.view.View
import app.account.WishListFragment
import app.actions.BottomSheetFragment
import app.repository.AnalyticsTracker
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.util.setOnClick
import app.ui.util.shareWebPage
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetFavoriteProductBinding
import com.almedex.ceptesok.model.request.DeleteFavoriteProductItemRequest
import com.almedex.ceptesok.model.response.SkuOffer

class FavoriteProductBottomSheet2 : BottomSheetFragment<BottomSheetFavoriteProductBinding>(), View.OnClickListener {

  var skuOffer: SkuOffer? = null

  override fun assignObjects() {
    super.assignObjects()
    // Stays null when the key is missing or the stored value is not a SkuOffer.
    skuOffer = if (arguments?.containsKey(argumentKey) == true) {
      arguments?.let {
        // The typed getSerializable overload is only available from API 33 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(argumentKey, SkuOffer::class.java)
        else it.getSerializable(argumentKey) as? SkuOffer
      }
    } else {
      null
    }
  }

  override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, isSuccessful: Boolean) {
    super.onApiResponseReceive(endpoint, baseResponse, isSuccessful)
    when (endpoint) {
      // A failed delete leaves the sheet open so the user can retry or close it.
      ApiEndpoint.DELETE_FAVORITE_PRODUCT_ITEM -> if (isSuccessful) {
        dismiss()
      }
      else -> {}
    }
  }

  override fun onClick(v: View?) {
    when (v) {
      binding.tvShare -> {
        AnalyticsTracker.getInstance().trackShareProduct(skuOffer, WishListFragment::class.java.name)
        shareWebPage(activity, getString(R.string.wishList_share_product_choose_apps), skuOffer?.product?.path)
      }

      binding.tvRemove -> sendRequest(DeleteFavoriteProductItemRequest().apply {
        // The request identifies the item by the sku id, not the offer id; a null skuOffer sends a
        // null id.
        skuOfferId = skuOffer?.sku?.id
      }, true)

      binding.ivClose -> dismiss()
    }
  }


  override fun setListeners() {
    super.setListeners()
    binding.tvShare.setOnClick(this)
    binding.tvRemove.setOnClick(this)
    binding.ivClose.setOnClick(this)
  }

  companion object {
    val resultCode = Ids.nextEventId()
    /**
     * Each value is taken from Ids once, when the companion object is initialised.
     */
    val argumentKey = Ids.nextExtraKey()
  }
}
