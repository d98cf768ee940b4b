/*
 * Loads a special landing page by the id passed in its arguments and renders the first content
 * entry it returns. The request goes out from onLayoutReady; a successful SPECIAL_LANDING_PAGE
 * response fills the toolbar, top banner, HTML description blocks, an optional button, a generated
 * column of images and a bottom section. The chosen entry is kept in mContent, which onClick reads
 * to route the button's URL through DeeplinkRouter.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BasePage
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import app.actions.BaseActivity
import app.checkout.DeeplinkRouter
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.util.Dimens
import app.ui.util.loadImage
import app.ui.util.parseColorSafe
import app.ui.util.setOnClick

import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentSpecialLandingPageBinding
import com.almedex.ceptesok.model.entity.SpecialLandingContent
import com.almedex.ceptesok.model.request.SpecialLandingPageRequest
import com.almedex.ceptesok.model.response.SpecialLandingPageResponse

class SpecialLandingPageFragment: BaseCepteSokFragment<FragmentSpecialLandingPageBinding>(), View.OnClickListener {
   private var mId: String? = null
   /**
    * Null until a response with at least one content entry arrives; a click before then passes a
    * null URL to the router.
    */
   private var mContent: SpecialLandingContent? = null

   companion object {
      private val EXTRA_ID = BasePage.nextExtraKey()

      fun show(activity: BaseActivity<*>, id: String?){
         val bundle = Bundle()

         // A null id is stored as null and passed on unchanged to the request.
         bundle.putString(EXTRA_ID, id)

         activity.showNestedFragment(SpecialLandingPageFragment::class.java, bundle)
      }
   }

   private fun handleSpecialLandingPageResponse(specialLandingPageResponse: SpecialLandingPageResponse){
      // Assign
      mContent = specialLandingPageResponse.content?.firstOrNull()
      mContent?.let { content ->
         // Set toolbar title
         binding.toolbar.title = content.pageTitle

         // Top Banner
         binding.tvTopTitle.text = content.pageTitle
         binding.tvTopTitle.setTextColor(parseColorSafe(requireActivity(), content.title?.labelColor))
         loadImage(binding.ivTopImage, content.topImage?.firstOrNull()?.getResizableImageUrlWithFit(540))

         // Title
         binding.tvTitleLabel.text = content.title?.label
         binding.wvDescription.htmlContent = content.title?.description

         // Button
         if (content.button?.label != null) {
            binding.button.text = content.button?.label
            binding.button.setSafeTextColor(parseColorSafe(requireActivity(), content.button?.labelColor))
            binding.button.setSafeButtonBackgroundColor(parseColorSafe(requireActivity(), content.button?.backgroundColor))

            binding.button.visibility = View.VISIBLE
         } else {
            binding.button.visibility = View.GONE
         }

         // Images
         binding.llImagesContainer.removeAllViews()

         content.images?.forEachIndexed { index, image ->
            val imageView = ImageView(context).apply {
               adjustViewBounds = true
               layoutParams = LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
               )
               loadImage(this, image.getResizableImageUrlWithFit(540))
               // Every image but the first gets a top margin, so three images get spacing above
               // the second and third only; the cast holds because LinearLayout.LayoutParams
               // extends MarginLayoutParams.
               if (index != 0) {
                  (layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.defaultMargin
               }
            }
            binding.llImagesContainer.addView(imageView)
         }

         // Bottom Title & Content
         binding.tvBottomTitle.text = content.bottomTitle?.label
         binding.wvBottom.htmlContent = content.bottomTitle?.description
         binding.tvBottomTitle.setTextColor(parseColorSafe(requireActivity(), content.bottomTitle?.labelColor))
      }
   }

   private fun sendSpecialLandingPageRequest(){
      val request = SpecialLandingPageRequest().apply {
         // The qualified this reads the fragment's id, not the request's own id property being
         // assigned.
         id = this@SpecialLandingPageFragment.mId
         autoGoBackAllowedWhenErrorReceived = true
      }
      sendRequest(request, true)
   }

   override fun assignObjects() {
      super.assignObjects()
      mId = getStringArg(EXTRA_ID)
   }

   override fun isBottomNavigationVisible(): Boolean {
      return false
   }

   override fun onApiResponseReceive(
      endpoint: ApiEndpoint,
      baseResponse: BaseResponse,
      success: Boolean
   ) {
      super.onApiResponseReceive(endpoint, baseResponse, success)
      when(endpoint){
         ApiEndpoint.SPECIAL_LANDING_PAGE -> {
            if (success){
               // The cast relies on this endpoint always producing a SpecialLandingPageResponse.
               handleSpecialLandingPageResponse(baseResponse as SpecialLandingPageResponse)
            }
         }
         else -> {}
      }
   }

   override fun onClick(v: View?) {
      when(v){
         binding.button -> {
            DeeplinkRouter.getInstance().handleUri(mContent?.button?.url)
         }
         else -> {}
      }
   }

   override fun onLayoutReady() {
      super.onLayoutReady()
      // The request is sent on every call to onLayoutReady, so each one reloads and rebuilds the
      // content.
      sendSpecialLandingPageRequest()
   }

   override fun prepareUI() {
      super.prepareUI()
      binding.toolbar.setTitleIsSingleLine(true)
   }

   override fun setListeners() {
      super.setListeners()
      setOnClick(binding.button, this)
   }
}
