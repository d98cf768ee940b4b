/*
 * Shows the detail screen for one product offer. Once the layout is ready it requests the offer,
 * parses the JSON into a SkuOffer and binds name, prices, images, badges and stock. It then sends
 * two follow-up requests: personalized data (only when logged in) for the favourite state, and
 * addon data for promotions and installments. Every server reply comes back through
 * onApiResponseReceive, which dispatches by endpoint and fills skuOffer, addonResponse and
 * favourite; the click handlers later read these to open sheets. PromotionManager flags are
 * captured at creation, set while the screen is resumed and cleared while it is paused.
 */
package app.account

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.actions.BaseFragmentActivity
import app.actions.BasePage
import app.addressdetail.NutritionalValuesSheet
import app.addressdetail.ProductCampaignsSheet
import app.repository.AnalyticsTracker
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.callback.DispatchingCallback
import app.manager.InitConfigManager
import app.cart.CartManager
import app.checkout.LoginManager
import app.checkout.PromotionManager
import app.util.Dimens
import app.text.HtmlParser
import app.ui.adapter.ImageListAdapter
import app.ui.util.loadImage
import app.ui.util.parseColorSafe
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.ui.util.shareWebPage
import com.google.gson.Gson
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.InstallmentPaymentBottomSheet
import com.almedex.ceptesok.controller.dialog.ProductInformationBottomSheet
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.databinding.FragmentG2mProductDetailBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.request.AddRemoveFavoriteRequest
import com.almedex.ceptesok.model.request.DeleteFromFavouriteRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailAddonAssemblerRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailPersonalizedRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailRequest
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.SkuOfferDetailAddonAssemblerResponse
import com.almedex.ceptesok.model.response.SkuOfferDetailPersonalizedResponse
import com.almedex.ceptesok.view.widget.DefaultTextView
import g2m.model.entity.toG2MImage
import kotlin.math.roundToInt

/**
 * Serves as the one click listener for every view registered in setListeners; onClick tells the
 * views apart by comparing the clicked view against each binding field.
 */
class ProductDetailFragment2 : BaseCepteSokFragment<FragmentG2mProductDetailBinding>(), View.OnClickListener {
    companion object {
        /**
         * Keys for the product id and variant order arguments, read back in assignObjects with
         * getStringArg and getIntArg.
         */
        val productIdArg = BasePage.Ids.nextExtraKey()
        val voArg = BasePage.Ids.nextExtraKey()
    }

    /**
     * Assigned in assignObjects and attached to vpPhotos in prepareUI, so assignObjects must run
     * first or the lateinit access throws.
     */
    lateinit var mImageListAdapter: ImageListAdapter
    var productId: String? = null
    /**
     * Variant order sent with the detail request as a string and passed to showSkuVariants; the
     * variant layout callback replaces it before sending a new detail request.
     */
    var vo: Int? = null
    /**
     * Snapshot taken in onCreated, used in onResumed to restore promotionSet and dropshippingFlag.
     */
    var openedWithPromotion = false
    var skuOffer: SkuOffer? = null
    /**
     * Counts as a favourite only when exactly true, and decides whether a tap removes or adds the
     * product.
     */
    var favourite: Boolean? = false
    /**
     * Set only when an addon response succeeds, so campaign and installment sheets opened before
     * that receive null data.
     */
    var addonResponse: SkuOfferDetailAddonAssemblerResponse? = null

    override fun assignObjects() {
        super.assignObjects()
        productId = getStringArg(productIdArg)
        vo = getIntArg(voArg)

        // The gallery click callback ignores its argument, so tapping an image does nothing.
        mImageListAdapter = ImageListAdapter(ImageListAdapter.ImageDiffCallback()).also {
            it.imageClickListener = DispatchingCallback { _ -> }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The detail request is sent only after the layout exists, because the response handlers
        // write straight into binding views.
        sendSkuOfferDetailRequest()
    }

    override fun onClick(view: View?) {

        if (view == binding.flShare) {
            // The share is tracked before the chooser opens; the link is the product path.
            AnalyticsTracker.getInstance().trackShareProduct(skuOffer, javaClass.name)
            shareWebPage(
                activity = baseActivity,
                chooserTitle = getString(R.string.share_link_subject),
                hrefLink = skuOffer?.product?.path.toString()
            )
        } else if (view == binding.ivFavorite) {
            // force = false is passed to requireLogin; the listener's forceRefresh flag decides in
            // requestAddToFavorite whether to reload the detail or toggle the favourite.
            LoginManager.getInstance().requireLogin(loginListener = { forceRefresh ->
                requestAddToFavorite(forceRefresh)
            }, force = false)
        } else if (view == binding.includeToolbar.llCart) {
            // Opens the cart screen with both navigation flags combined by bitwise or.
            BaseFragmentActivity.showActivityFragment(baseActivity, G2MCartFragment::class.java, null, BaseFragmentActivity.FLAG_FRAGMENT_FINISH_STACKED or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK)
        } else if (view == binding.includeItems.clProductInformation) {
            // The information sheet receives the whole current offer, which may still be null if
            // the detail reply has not arrived.
            ProductInformationBottomSheet()
                .setSkuOffer(skuOffer)
                .show(baseActivity)
        } else if (view == binding.includeItems.clCampaign) {
            ProductCampaignsSheet()
                .also {
                    // The campaign sheet lists the promotions from the addon response, the same
                    // list whose size is shown as the campaign count.
                    it.promotions = addonResponse?.promotions
                }
                .show(baseActivity)
        } else if (view == binding.includeItems.clNutritionalValues) {
            // Only the nutritionFacts map of the product attributes goes to the sheet; the row is
            // visible only when that map is non-empty.
            NutritionalValuesSheet.show(baseActivity, skuOffer?.product?.attributeMap?.nutritionFacts)
        } else if (view == binding.includeItems.clInstallmentPayment
            || view == binding.includeItems.clInstallmentDetail) {
            // Both installment rows open the same sheet with the addon installments.
            InstallmentPaymentBottomSheet()
                .setData(addonResponse?.installments)
                .show(baseActivity)
        }else if (view == binding.includeItems.clReturnConditions) {

            // The sheet opens only when both the init HTML resources and the refund text are
            // non-null; otherwise the tap does nothing.
            InitConfigManager.getInstance().initHtmlResources?.let {
                val htmlContent = it.refundPolicyText
                if (htmlContent != null) {
                    WebViewBottomSheet()
                        .setTitle(getString(R.string.return_conditions))
                        .setHtmlContent(htmlContent)
                        .show(baseActivity)
                }
            }
        }else if (view == binding.includeItems.clProductVideo) {
            // Runs only when a recommendation link with visible text exists, which is also the
            // condition bindSkuOffer uses to show this row. The id is first searched in the parsed
            // text, which turns escaped iframe markup back into literal tags, then in the raw
            // HTML.
            getProductRecommendationLink()?.let { html ->
                val text = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlParser.fromHtml(html).toString() else Html.fromHtml(html).toString())
                var videoId = extractYoutubeId(text)
                if (videoId == null) {
                    videoId = extractYoutubeId(html)
                }

                // Strip iframes from HTML
                val stripped = html
                    .replace(Regex("<iframe[^>]*>.*?</iframe>", RegexOption.DOT_MATCHES_ALL), "")
                    .replace(Regex("<iframe[^>]*/>"), "")
                    .replace(Regex("&lt;iframe[^&]*(?:&[^&]*)*&gt;.*?&lt;/iframe&gt;", RegexOption.DOT_MATCHES_ALL), "")
                    .replace(Regex("<iframe\\b[^>]*>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)), "")
                    .replace(Regex("</iframe>", RegexOption.IGNORE_CASE), "")
                    .trim()

                // Text description (plain text fallback)
                val description = if (stripped.isNotBlank()) {
                    // The stripped HTML becomes plain text and is then HTML-encoded, so characters
                    // show as text inside the description div, e.g. "a < b" becomes "a &lt; b".
                    TextUtils.htmlEncode(HtmlParser.fromHtml(stripped).toString().trim())
                } else ""

                // Build thumbnail card pointing to youtube.com (not embed)
                val videoCard = if (videoId != null) {
                    val thumbUrl = "https://img.youtube.com/vi/$videoId/hqdefault.jpg"
                    val youtubeUrl = "https://www.youtube.com/watch?v=$videoId"
                    """
                    <a href="$youtubeUrl" style="text-decoration:none;">
                      <div class="video-container">
                        <img src="$thumbUrl" alt="Video" />
                        <div class="play-btn">
                          <svg viewBox="0 0 68 48" width="68" height="48">
                            <path d="M66.52 7.74c-.78-2.93-2.49-5.41-5.42-6.19C55.79.13 34 0 34 0S12.21.13 6.9 1.55c-2.93.78-4.64 3.26-5.42 6.19C.06 13.05 0 24 0 24s.06 10.95 1.48 16.26c.78 2.93 2.49 5.41 5.42 6.19C12.21 47.87 34 48 34 48s21.79-.13 27.1-1.55c2.93-.78 4.64-3.26 5.42-6.19C67.94 34.95 68 24 68 24s-.06-10.95-1.48-16.26z" fill="red"/>
                            <path d="M45 24L27 14v20" fill="white"/>
                          </svg>
                        </div>
                      </div>
                    </a>
                    """.trimIndent()
                } else ""

                // The page puts the video card (empty when no id was found) above the description;
                // the viewport disables zoom and the container keeps a 16:9 ratio.
                val fullHtml = """
        <!DOCTYPE html>
        <html>
        <head>
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no" />
        <style>
          * { margin: 0; padding: 0; box-sizing: border-box; }
          body { font-family: sans-serif; background: #fff; }
          .video-container {
            position: relative; width: 100%; aspect-ratio: 16/9;
            background: #000; overflow: hidden;
          }
          .video-container img { width: 100%; height: 100%; object-fit: cover; }
          .play-btn {
            position: absolute; top: 50%; left: 50%;
            transform: translate(-50%, -50%);
          }
          .description { padding: 16px; font-size: 14px; line-height: 1.6; color: #333; }
          .description p { margin: 0; }
        </style>
        </head>
        <body>
          $videoCard
          <div class="description">$description</div>
        </body>
        </html>
        """.trimIndent()

                // The built page is shown in a WebView sheet titled with the product video string.
                WebViewBottomSheet()
                    .setTitle(getString(R.string.product_video))
                    .setHtmlContent(fullHtml)
                    .show(baseActivity)
            }
        }

    }

    /**
     * Cart summary and cart detail events both refresh the toolbar total; a null total price
     * clears the text.
     */
    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)

        when (eventCode) {
            CartManager.cartSummaryEvent, CartManager.cartDetailEvent -> {
                binding.includeToolbar.tvCartPrice.text = CartManager.getInstance().totalPrice?.priceText
            }
        }
    }

    // region Item Data Request / Parse
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        requestSuccessful: Boolean,
    ) {
        // The base class handles the response first; the when below adds only this screen's
        // handling.
        super.onApiResponseReceive(
            endpoint,
            baseResponse,
            requestSuccessful
        )
        when (endpoint) {
            ApiEndpoint.SKU_OFFER_DETAIL -> {
                if (requestSuccessful) {
                    // This reply is parsed from the raw responseString with a new Gson, unlike the
                    // addon reply, which is cast directly.
                    skuOffer = Gson().fromJson(baseResponse.responseString, SkuOffer::class.java)
                    // The similar-products layout gets the id and offer, and initView is posted to
                    // the view's queue, so it runs after this callback returns.
                    binding.productDetailSimilarProductsLayout.also { layout ->
                        layout.productId = productId
                        layout.skuOffer = skuOffer
                        layout.post {
                            layout.initView()
                        }
                    }
                    // The variant layout receives the offer with the current vo as its order.
                    binding.variantsLayout.showSkuVariants(skuOffer = skuOffer!!, order = vo)


                    // Only logged-in users get the personalized request; otherwise the handler is
                    // called with null at once, which sets favourite to false and the stock
                    // buttons without a round trip.
                    if (LoginManager.getInstance().isLoggedIn) {
                        SkuOfferDetailPersonalizedRequest().also { request ->
                            request.receiver = this
                            request.skuOfferId = skuOffer?.id
                            // Automatic error messages are turned off for both follow-up requests,
                            // so their failures show nothing to the user.
                            request.showAutoServerErrorMessageAllowed = false
                            sendRequest(request = request)
                        }
                    } else {
                        handleSkuOfferDetailPersonalizedResponse(null)
                    }


                    // The addon request is sent whether or not the user is logged in; its reply
                    // fills promotions and installments.
                    SkuOfferDetailAddonAssemblerRequest().also { request ->
                        request.receiver = this
                        request.skuOfferId = skuOffer?.id
                        request.showAutoServerErrorMessageAllowed = false
                        sendRequest(request = request)
                    }

                    // Binding runs after both follow-ups are sent; their replies arrive later and
                    // overwrite parts of what is bound here.
                    bindSkuOffer(skuOffer = skuOffer)

                    AnalyticsTracker.getInstance().trackViewItem(skuOffer)

                    // Logged-out users already had the dialog hidden by the handler call above;
                    // logged-in users have it hidden when the personalized reply arrives.
                    if (!LoginManager.getInstance().isLoggedIn) {
                        hideProgressDialog()
                    }
                } else {
                    // A failed detail reply only hides the dialog; the request was sent with
                    // autoGoBackAllowedWhenErrorReceived set.
                    hideProgressDialog()
                }
            }

            ApiEndpoint.SKU_OFFER_DETAIL_PERSONALIZED -> {
                // The branch does not check requestSuccessful; a reply of another type casts to
                // null, which the handler treats as not a favourite.
                val response = (baseResponse as? SkuOfferDetailPersonalizedResponse)
                handleSkuOfferDetailPersonalizedResponse(response)
            }
            ApiEndpoint.SKU_OFFER_DETAIL_ADDON_ASSEMBLER -> {
                if (requestSuccessful) {
                    // The hard cast happens only on success, then bindAddonData updates the
                    // promotion and installment views.
                    addonResponse = baseResponse as SkuOfferDetailAddonAssemblerResponse
                    bindAddonData(response = addonResponse)
                }
            }
            // The favourite icon becomes clickable again whether or not the request succeeded, but
            // the state flips only on success.
            ApiEndpoint.ADD_TO_FAVOURITE -> {
                if (requestSuccessful) {
                    favourite = true
                    refreshFavoriteUI()
                    AnalyticsTracker.getInstance().trackAddToFavorites(skuOffer)
                }
                binding.ivFavorite.isClickable = true
            }
            // Mirrors the add branch: state is set to false only on success, and the icon is
            // re-enabled either way.
            ApiEndpoint.DELETE_FROM_FAVOURITE -> {
                if (requestSuccessful) {
                    favourite = false
                    refreshFavoriteUI()
                }
                binding.ivFavorite.isClickable = true
            }
            else -> {}
        }
    }
    // endregion

    // region Dialog / Sheet Requests / Responses
    private val photoPageListener = object : ViewPager2.OnPageChangeCallback() {
        // Page scroll and selection are forwarded to the indicator so its dots follow the photo
        // pager.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indicatorView.onPageSelected(position)
        }
    }

    /**
     * Called on layout ready, after login with forceRefresh, and on variant selection; each call
     * shows the progress dialog and sends the current productId and vo.
     */
    fun sendSkuOfferDetailRequest() {
        showProgressDialog()

        SkuOfferDetailRequest().also { request ->
            request.receiver = this
            request.productId = productId
            request.vo = vo?.toString()
            request.autoGoBackAllowedWhenErrorReceived = true
            sendRequest(request = request)
        }
    }

    /**
     * Hides the progress dialog and sets favourite to false when the response or its field is
     * null. The cart button and the out-of-stock button are always set to opposite visibility, and
     * a null hasStock counts as out of stock.
     */
    fun handleSkuOfferDetailPersonalizedResponse(
        response: SkuOfferDetailPersonalizedResponse?,
    ) {
        hideProgressDialog()
        favourite = response?.isFavouriteProduct ?: false
        refreshFavoriteUI()



        if (skuOffer?.hasStock == true) {
            binding.productDetailAddRemoveToCartButtonLayout.visibility = View.VISIBLE
            binding.btnOutOfStock.visibility = View.GONE
        } else {
            binding.productDetailAddRemoveToCartButtonLayout.visibility = View.GONE
            binding.btnOutOfStock.visibility = View.VISIBLE
        }

    }

    /**
     * A null offer leaves every view as it was.
     */
    fun bindSkuOffer(
        skuOffer: SkuOffer?,
    ) {
        skuOffer?.let { offer ->
            binding.tvSkuOfferName.text = offer.product?.name
            binding.tvSkuOfferDescription.text = offer.product?.description
            binding.tvSkuOfferDescription.isVisible = !offer.product?.description.isNullOrBlank()
            // Leading zeros are dropped: "000123" shows as "123", and an id of only zeros shows as
            // an empty string.
            binding.tvSkuOfferId.text =
                offer.external?.skuId?.trimStart('0')

            val hasNutrition = !offer.product?.attributeMap?.nutritionFacts.isNullOrEmpty()
            binding.includeItems.clNutritionalValues.isVisible = hasNutrition
            binding.includeItems.clReturnConditions.isVisible = true // Her zaman göster
            // Shown only when getProductRecommendationLink finds a link with visible text, the
            // same check the video click relies on.
            binding.includeItems.clProductVideo.isVisible = getProductRecommendationLink() != null

            // Only the first speciality entry is used, and only its first two values become
            // badges.
            val specialityBadge = offer.product?.attributeMap?.specialities?.firstOrNull()
            val badgeValues = specialityBadge?.values
            val badge1 = badgeValues?.getOrNull(0)
            val badge2 = badgeValues?.getOrNull(1)

// İlk sırada göster
            binding.ivFirstBadge.isVisible = badge1 != null && binding.cvInstallmentBadge.isVisible == false
            binding.ivSecondBadge.isVisible = badge2 != null && binding.cvInstallmentBadge.isVisible == false


            badge1?.let {
                // Each badge loads its first image, resized with fit to size 320.
                val imageUrl = it.images?.firstOrNull()?.toG2MImage()
                    ?.getResizableImageUrlWithFit(size = 320)
                binding.ivFirstBadge.loadImage(imageUrl)
            }
            badge2?.let {
                val imageUrl = it.images?.firstOrNull()?.toG2MImage()
                    ?.getResizableImageUrlWithFit(size = 320)
                binding.ivSecondBadge.loadImage(imageUrl)
            }

            // For EACH quantities the maximum is cut to an integer, so 5.0 shows as "5" plus the
            // each string and a null maximum shows 0; other types show the raw maximum with the kg
            // string.
            val maxStock = if (offer.sku?.cartQuantity?.quantityType == QuantityType.EACH)
                "${offer.sku?.cartQuantity?.maximum?.toInt() ?: 0} ${getString(R.string.each)}"
            else
                "${offer.sku?.cartQuantity?.maximum} ${getString(R.string.kg)}"

            binding.tvLegalNoticeMaxStock.text = getString(R.string.stock_limit_info, maxStock)

            // Shipping
            if (!offer.sku?.shippingDeliveryDate.isNullOrBlank()) {
                binding.tvShippingTitle.text =
                    InitConfigManager.getInstance().initConfig?.pdpShippingDeliveryTitle
                binding.tvShippingDate.text = offer.sku?.shippingDeliveryDate
                binding.clShipping.setVisible()
            } else {
                binding.clShipping.setGone()
            }

            // Differing original and discounted values use fullPriceTextSize; equal values,
            // including both null, use singlePriceTextSize.
            if (offer.prices?.original?.value != offer.prices?.discounted?.value) {
                binding.priceLayout.setBalances(
                    originalBalance = offer.prices?.original,
                    discountedBalance = offer.prices?.discounted,
                    fullPriceSize = Dimens.fullPriceTextSize,
                    priceSize = Dimens.priceTextSize,
                    onBalanceClicked = null
                )
            } else {
                binding.priceLayout.setBalances(
                    originalBalance = offer.prices?.original,
                    discountedBalance = offer.prices?.discounted,
                    fullPriceSize = Dimens.singlePriceTextSize,
                    priceSize = Dimens.priceTextSize,
                    onBalanceClicked = null
                )
            }

            // KDV Dahil
            val hasVat = offer.prices?.pricewVAT != null
            // The VAT row and its divider share one visibility, and the price text is written only
            // when a VAT price exists.
            binding.llVatIncluded.isVisible = hasVat
            binding.vVatDivider.isVisible = hasVat
            if (hasVat) {
                binding.tvVatIncludedPriceValue.text = offer.prices?.pricewVAT?.priceText
            }

            // The cart button layout gets the offer so it can add or remove it.
            binding.productDetailAddRemoveToCartButtonLayout.setSkuOffer(offer)

            // Gallery images come from getVariantImageOrOfferImage and feed both the pager and the
            // dot count below.
            mImageListAdapter.submitList(offer.getVariantImageOrOfferImage())

            // Indicator: 8dp dots, one per photo
            binding.indicatorView.also {
                // Eight dp converted to pixels and rounded, e.g. density 2.75 gives 22.
                val dotSize = (8 * it.context.resources.displayMetrics.density).roundToInt().toFloat()
                it.a.i = dotSize
                it.a.j = dotSize
                it.a.h = dotSize
                it.a.g = dotSize
                // The dot count equals the number of images submitted to the adapter, or 0 when
                // there are none.
                it.a.d = skuOffer?.getVariantImageOrOfferImage()?.size ?: 0
                it.a()
            }
        }
    }

    /**
     * Only the first badge promotion is used, both for the promotion label and for the colored
     * badge card at the end.
     */
    fun bindAddonData(response: SkuOfferDetailAddonAssemblerResponse?) {
        val promotionData =
            response?.badgePromotions?.firstOrNull()
        binding.tvPromotion.text = promotionData?.title
        binding.tvPromotion.isVisible = !promotionData?.title.isNullOrBlank()
        binding.includeItems.clCampaign.isVisible = !response?.promotions.isNullOrEmpty()
        // A null promotion list gives the text "null", but the line above hides the row in that
        // case.
        binding.includeItems.tvCampaignCount.text = response?.promotions?.size.toString()
        // The installment row needs both installmentEnabled true on the sku and a non-empty
        // installments list.
        binding.includeItems.clInstallmentPayment.isVisible =
            skuOffer?.sku?.installmentEnabled == true
                    && !response?.installments.isNullOrEmpty()


        // With installment details present the detail row is shown; without them the run block
        // hides the detail row and the badge card.
        response?.installmentDetails?.let { installmentDetails ->
            binding.includeItems.clInstallmentDetail.visibility = View.VISIBLE

            if (!installmentDetails.installmentBadge.isNullOrBlank()) {
                binding.cvInstallmentBadge.visibility = View.VISIBLE
                binding.ivFirstBadge.visibility = View.GONE
                binding.ivSecondBadge.visibility = View.GONE

                // 4 kısma böl (Kalın Metin,Metin,Kalın,Metin)
                val parts = installmentDetails.installmentBadge.split(" ")
                // The badge is split on single spaces. Exactly four words, e.g. "A B C D", give "A
                // B" / "C" / "D" on three lines; any other count puts the whole text on the second
                // line and hides the other two.
                if (parts.size == 4) {
                    binding.tvInstallmentBadgeFirstLine.visibility = View.VISIBLE
                    binding.tvInstallmentBadgeThirdLine.visibility = View.VISIBLE
                    binding.tvInstallmentBadgeFirstLine.text = "${parts[0]} ${parts[1]}" // Kalın Metin
                    binding.tvInstallmentBadgeSecondLine.text = parts[2] // Metin
                    binding.tvInstallmentBadgeThirdLine.text = parts[3] // Kalın Metin
                } else {
                    binding.tvInstallmentBadgeFirstLine.visibility = View.GONE
                    binding.tvInstallmentBadgeSecondLine.text = installmentDetails.installmentBadge
                    binding.tvInstallmentBadgeThirdLine.visibility = View.GONE
                }

                // The badge color depends on appType: the market color for MARKET, the success
                // color otherwise.
                val badgeColor = if (appType == AppType.MARKET) {
                    requireContext().getColor(R.color.g2market)
                } else {
                    requireContext().getColor(R.color.c_success)
                }
                binding.cvInstallmentBadge.setCardBackgroundColor(badgeColor)
            } else {
                binding.cvInstallmentBadge.visibility = View.GONE
            }

            // Taksit bilgi metni
            val installmentInfo = installmentDetails.installmentInfo ?: ""
            // With count 6 the highlighted phrase is "6" plus the taksit string, found inside the
            // info text; a null count gives 0.
            val monthsHighlight = "${installmentDetails.installmentCount ?: 0} ${getString(R.string.taksit)}"
            DefaultTextView.setHighlightedText(
                target = binding.includeItems.tvInstallmentInfo,
                text = installmentInfo,
                highlightText = monthsHighlight,
                textColorRes = R.color.c_black,
                highlightColorRes = R.color.c_black,
            )

            // Taksit detay bilgisi
            val installmentAmount = installmentDetails.installmentAmount?.priceText ?: ""
            // With count 6 and price text "50,00 TL" the line reads "6x 50,00 TL", and only the
            // amount gets the success color.
            val amountHighlight = "${installmentDetails.installmentCount ?: 0}x ${installmentAmount}"
            DefaultTextView.setHighlightedText(
                target = binding.includeItems.tvInstallmentAmount,
                text = amountHighlight,
                highlightText = installmentAmount,
                textColorRes = R.color.c_black,
                highlightColorRes = R.color.c_success,
            )
        } ?: run {
            binding.includeItems.clInstallmentDetail.visibility = View.GONE
            binding.cvInstallmentBadge.visibility = View.GONE
        }
        // The colored promotion card shows only when the first badge promotion has non-blank text;
        // its background and text colors come from hex codes through parseColorSafe.
        promotionData?.text?.takeIf { it.isNotBlank() }?.let { text ->
            binding.cvBadgePromotion.setVisible()
            binding.cvBadgePromotion.setCardBackgroundColor(
                parseColorSafe(
                    baseActivity,
                    promotionData.backgroundHexadecimalColorCode
                )
            )
            binding.tvBadgePromotion.setTextColor(
                parseColorSafe(
                    baseActivity,
                    promotionData.textHexadecimalColorCode
                )
            )
            binding.tvBadgePromotion.text = promotionData.text
        } ?: run {
            binding.cvBadgePromotion.setGone()
        }
    }
    // endregion

    fun requestAddToFavorite(forceRefresh: Boolean) {
        // With forceRefresh the detail is reloaded, and the favourite state comes back through the
        // personalized reply, instead of toggling now.
        if (forceRefresh) {
            sendSkuOfferDetailRequest()
        } else {
            if (favourite == true) { // favorilerde
                // İstek gönderildiğinde tekrar tıklayamasın diye
                binding.ivFavorite.isClickable = false
                // Removal sends the sku id, while the add request below sends the offer id.
                DeleteFromFavouriteRequest().also { request ->
                    request.receiver = this
                    request.skuId = skuOffer?.sku?.id
                    sendRequest(request = request)
                }
            } else {
                // The icon stays unclickable until an ADD_TO_FAVOURITE or DELETE_FROM_FAVOURITE
                // reply re-enables it.
                binding.ivFavorite.isClickable = false

                AddRemoveFavoriteRequest().also { request ->
                    request.receiver = this
                    request.skuOfferId = skuOffer?.id
                    sendRequest(request = request)
                }
            }
        }
    }
    fun refreshFavoriteUI() {
        binding.ivFavorite.apply {
            // Only an exact true shows the filled heart; null and false both show the unfilled
            // one.
            if (favourite == true) {
                this.setImageDrawable(
                    baseActivity.getDrawable(
                        R.drawable.ic_new_heart_filled
                    )
                )
            } else {
                this.setImageDrawable(
                    baseActivity.getDrawable(
                        R.drawable.ic_new_heart_unfilled
                    )
                )
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.flShare.setOnClick(this)
        binding.ivFavorite.setOnClick(this)
        binding.includeToolbar.llCart.setOnClick(this)
        binding.includeItems.clProductInformation.setOnClick(this)
        binding.includeItems.clCampaign.setOnClick(this)
        binding.includeItems.clNutritionalValues.setOnClick(this)
        binding.includeItems.clReturnConditions.setOnClick(this)
        binding.includeItems.clInstallmentPayment.setOnClick(this)
        binding.includeItems.clInstallmentDetail.setOnClick(this)
        binding.includeItems.clProductVideo.setOnClick(this)

        // Registers the page callback that drives the dot indicator.
        binding.vpPhotos.registerOnPageChangeCallback(photoPageListener)
        // Picking a variant stores its order in vo and reloads the whole detail for that variant.
        binding.variantsLayout.callback = { variant ->
            vo = variant.offer?.variantOrder
            sendSkuOfferDetailRequest()
        }

    }

    override fun prepareUI() {
        super.prepareUI()
        // The adapter created in assignObjects is attached here.
        binding.vpPhotos.adapter = mImageListAdapter
        binding.run {
            // The toolbar cart button is visible only when the user is logged in.
            includeToolbar.llCart.isVisible = LoginManager.getInstance().isLoggedIn
        }
    }

    private fun getProductRecommendationLink(): String? {
        // Takes the first product recommendation with code "product-recommendations-link" and
        // keeps its result only if it is non-blank and still has text after HTML parsing, so
        // "<p></p>" is rejected.
        return skuOffer?.product?.attributeMap?.productRecommendations
            ?.firstOrNull { it.code == "product-recommendations-link" }
            ?.result
            ?.takeIf { !it.isBlank() && it.toHTMLString().trim().isNotEmpty() }
    }




    override fun isLoginAware(): Boolean {
        return true
    }


    override fun isAddressAware(): Boolean {
        return true
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    /**
     * The promotion state is captured once: true if promotionSet or marketFlag is set, and
     * marketFlag is reset here so it applies only to this opening.
     */
    override fun onCreated() {
        super.onCreated()

        openedWithPromotion = (PromotionManager.getInstance().promotionSet) or PromotionManager.getInstance().marketFlag
        PromotionManager.getInstance().marketFlag = false
    }

    override fun onPaused() {
        super.onPaused()
        // The flags are cleared while the screen is paused and restored from openedWithPromotion in
        // onResumed. They therefore stay set only while this screen is resumed.
        PromotionManager.getInstance().promotionSet = false
        PromotionManager.getInstance().dropshippingFlag = false
    }

    override fun onResumed() {
        super.onResumed()

        // Both flags are restored from the snapshot on every resume, undoing the clearing done in
        // onPaused.
        PromotionManager.getInstance().promotionSet = (openedWithPromotion)
        PromotionManager.getInstance().dropshippingFlag = (openedWithPromotion)

        // The cart total is refreshed on each resume as well as on cart events.
        binding.includeToolbar.tvCartPrice.text =
            CartManager.getInstance().totalPrice?.priceText
    }

    private fun String.toHTMLString(): String {
        // Parses the string as HTML and returns its plain text.
        return HtmlParser.fromHtml(this).toString()
    }

    private fun extractYoutubeId(html: String): String? {
        val regex = Regex("(?:youtube\\.com/embed/|youtu\\.be/)([A-Za-z0-9_-]+)")
        return regex.find(html)?.groupValues?.getOrNull(1)
    }
}
