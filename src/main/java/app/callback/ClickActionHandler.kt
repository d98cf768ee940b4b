/*
 * Routes one click or selection event to the screen that owns it, with the integer branch fixed at
 * construction choosing the route. Each instance is a one-argument function. When called, it casts
 * its stored target to the screen type that branch expects and the incoming value to that branch's
 * argument type. It then calls a static helper on that screen class or does the work inline. A
 * branch paired with the wrong target or value fails with ClassCastException only when invoked,
 * not when built. Inline branches return Unit or the result of their last call.
 */
package app.callback

import android.os.Bundle
import app.addressdetail.AddressDetailBottomSheet
import app.addressdetail.AddressFieldPickerSheet
import app.addressdetail.G2mAddressSelectionSheet
import app.account.CatalogsFragment
import app.account.G2MDeliveryAddressFragment
import app.account.InvoiceListFragment
import app.adapter.DeliveryTimeAdapter
import app.repository.AnalyticsTracker
import app.cart.AddressSelectionHandler
import app.ui.base.BaseLayout
import app.cart2.EasyRefundProductItem
import app.checkout.DeeplinkRouter
import app.checkout.EasyRefundStore
import app.repository.PreferencesStore
import app.util.IntentUtils
import app.cart.DeeplinkHandler
import app.orders.ui.ShipmentItemView
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.dialog.CampaignInfoBottomSheet
import com.almedex.ceptesok.controller.dialog.ChooseDeliveryTimeBottomSheet
import com.almedex.ceptesok.controller.dialog.InvoiceAddressSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.easyrefund.EasyRefundQuantityPickerBottomSheet
import com.almedex.ceptesok.controller.fragment.OrderInvoicesFragment
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisProductListFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailSokExtraFragment
import com.almedex.ceptesok.controller.fragment.WinAndHelpInformationListFragment
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateAddressFragment
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateInvoiceAddressFragment
import com.almedex.ceptesok.controller.fragment.categorylisting.CategoryListingFragment
import com.almedex.ceptesok.controller.fragment.categorylisting.SubCategoryListingFragment
import com.almedex.ceptesok.controller.fragment.myorders.PreviousOrdersFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.entity.AddressFieldItem
import com.almedex.ceptesok.model.entity.CategoryTrees
import com.almedex.ceptesok.model.entity.CorporateContent
import com.almedex.ceptesok.model.entity.DateRangeOption
import com.almedex.ceptesok.model.entity.DeliveryTime
import com.almedex.ceptesok.model.entity.EasyRefundQuantityItem
import com.almedex.ceptesok.model.entity.FacetData
import com.almedex.ceptesok.model.entity.InsertBanner
import com.almedex.ceptesok.model.entity.PesticideProduct
import com.almedex.ceptesok.model.entity.Reason
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.response.Invoice
import com.almedex.ceptesok.view.layout.CategoriesLayout
import com.almedex.ceptesok.view.layout.DashboardLevel1CategoriesLayout
import com.almedex.ceptesok.view.layout.productlist.ProductListSubCategoriesLayout
import g2m.model.entity.G2MAddressDisplayItem
import g2m.model.request.G2MExternalInvoiceUrlRequest
import java.util.regex.Pattern

// Map from branch id to argument type:
//   0 -> (FacetData) -> Unit
//   1 -> (DeliveryTime) -> Unit
//   2 -> (Address) -> Unit
//   3 -> (EasyRefundQuantityItem) -> Unit
//   4 -> (Invoice) -> Unit
//   5 -> (PesticideProduct) -> Unit
//   6 -> (Int) -> Unit
//   7 -> (Int) -> Unit
//   8 -> (CorporateContent) -> Unit
//   9 -> (AddressFieldItem) -> Unit
//   10 -> (AddressFieldItem) -> Unit
//   11 -> (CategoryTrees) -> Unit
//   12 -> (CategoryTrees) -> Unit
//   13 -> (DateRangeOption) -> Unit
//   14 -> (String) -> Unit
//   15 -> (AddressFieldItem) -> Unit
//   16 -> (Address?) -> Unit
//   17 -> (InsertBanner) -> Unit
//   18 -> (G2MAddressDisplayItem) -> Unit
//   19 -> (String) -> Unit
//   20 -> (Address) -> Unit
//   21 -> (DeliveryTime) -> Unit
//   22 -> (List) -> Unit
//   23 -> (String?) -> Unit
//   24 -> (String?) -> Unit
//   25 -> (Reason) -> Unit
//   else -> (String) -> Unit
class ClickActionHandler(
    @JvmField val branch: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any branch not matched below, including negative numbers and numbers above 25, falls to
     * else, which expects a String and a BaseLayout target.
     */
    override fun invoke(value: Any?): Any? = when (branch) {
        9 -> AddOrUpdateAddressFragment.onNeighborhoodPicked(target as AddOrUpdateAddressFragment, value as AddressFieldItem)
        // If the adapter has no timeSelectAction, the click does nothing. The trailing Unit gives
        // the same result either way.
        21 -> run {
            (target as DeliveryTimeAdapter).timeSelectAction?.invoke(value as DeliveryTime)
            Unit
        }
        1 -> ChooseDeliveryTimeBottomSheet.onDeliveryTimeSelected(target as ChooseDeliveryTimeBottomSheet, value as DeliveryTime)
        2 -> InvoiceAddressSelectionBottomSheet.onAddressClicked(target as InvoiceAddressSelectionBottomSheet, value as Address)
        3 -> EasyRefundQuantityPickerBottomSheet.dispatchItemClick(target as EasyRefundQuantityPickerBottomSheet, value as EasyRefundQuantityItem)
        4 -> OrderInvoicesFragment.requestInvoiceUrlForItem(target as OrderInvoicesFragment, value as Invoice)
        10 -> AddOrUpdateInvoiceAddressFragment.onDistrictItemPicked(target as AddOrUpdateInvoiceAddressFragment, value as AddressFieldItem)
        11 -> CategoryListingFragment.bindL1CategoryClick(target as CategoryListingFragment, value as CategoryTrees)
        12 -> SubCategoryListingFragment.onCategoryClick(target as SubCategoryListingFragment, value as CategoryTrees)
        13 -> PreviousOrdersFragment.onOptionRangeSelected(target as PreviousOrdersFragment, value as DateRangeOption)
        22 -> run {
            // The cast checks only that the value is a List; its element type is not checked at
            // runtime.
            @Suppress("UNCHECKED_CAST")
            val products = value as List<Nothing>
            CampaignInfoBottomSheet.show(
                (target as ShipmentItemView).activity,
                products,
            )
            Unit
        }
        // The steps run in this order: label text, selected reason, then a copied demand carrying
        // the reason's id and description. The store update must follow the copy so that it
        // receives the new reasonId and reasonDescription.
        25 -> run {
            val reason = value as Reason
            val itemView = target as EasyRefundProductItem
            itemView.binding.spinnerReason.setText(reason.description)
            itemView.selectedReason = reason
            itemView.returnDemand = itemView.returnDemand.copy(
                reasonId = reason.id,
                reasonDescription = reason.description,
            )
            EasyRefundStore.getInstance().updateDemand(itemView.returnDemand, true)
            Unit
        }
        24 -> run {
            val path = value as String?
            val layoutView = target as DashboardLevel1CategoriesLayout
            val appType = App.getInstance().appType
            // A non-dropshipping app, a null path, or a path without the case-sensitive "-c-"
            // marker goes to the deeplink router. Only dropshipping paths with the marker open the
            // category listing directly.
            if (AppType.DROPSHIPPING !== appType || path == null || !path.contains("-c-", false)) {
                DeeplinkRouter.getInstance().handleUri(path)
            } else {
                var categoryId: String? = null
                if (!path.isBlank()) {
                    // find(0) searches from the start and keeps the first match. "fruit-c-42-c-7"
                    // yields "42"; "fruit-c-abc" finds no digits, so categoryId stays null while
                    // the listing is still opened with the full path.
                    val matcher = Pattern.compile("-c-(\\d+)").matcher(path)
                    if (matcher.find(0)) {
                        categoryId = matcher.group(1)
                    }
                }
                CategoryListingFragment.show(
                    layoutView.activity,
                    categoryId,
                    path,
                )
            }
            Unit
        }
        // Same routing as branch 24, but the activity comes from a CategoriesLayout target.
        23 -> run {
            val path = value as String?
            val layoutView = target as CategoriesLayout
            val appType = App.getInstance().appType
            if (AppType.DROPSHIPPING !== appType || path == null || !path.contains("-c-", false)) {
                DeeplinkRouter.getInstance().handleUri(path)
            } else {
                var categoryId: String? = null
                if (!path.isBlank()) {
                    val matcher = Pattern.compile("-c-(\\d+)").matcher(path)
                    if (matcher.find(0)) {
                        categoryId = matcher.group(1)
                    }
                }
                CategoryListingFragment.show(
                    layoutView.activity,
                    categoryId,
                    path,
                )
            }
            Unit
        }
        0 -> run {
            val facet = value as FacetData
            val layoutView = target as ProductListSubCategoriesLayout
            // Ids are compared as strings, so tapping the facet that is already selected fires no
            // callback.
            if (layoutView.selectedId == facet.id.toString()) {
                return@run Unit
            }
            // selectedId is updated before the callback runs, so the callback already sees the new
            // selection.
            layoutView.selectedId = facet.id.toString()
            layoutView.categoryClickedCallback?.invoke(facet)
            Unit
        }
        19 -> run {
            // The value must be a non-null String; a null value fails the cast.
            val externalInvoiceId = value as String
            val host = target as InvoiceListFragment
            val requestObject = G2MExternalInvoiceUrlRequest()
            requestObject.externalInvoiceId = externalInvoiceId
            // Sends the request through the fragment's own request path; the second argument is
            // passed as given.
            host.sendRequest(requestObject, true)
            Unit
        }
        14 -> ProductListFragment.handleExtraProductsSeeAllClick(target as ProductListFragment, value as String)
        15 -> run {
            val item = value as AddressFieldItem
            val sheet = target as AddressFieldPickerSheet
            val listener = sheet.selectionListener
            // The listener is optional, but the sheet is dismissed in either case, and the result
            // is whatever dismiss() returns.
            if (listener !== null) {
                listener.invoke(item)
            }
            sheet.dismiss()
        }
        16 -> run {
            val address = value as Address?
            val sheetView = target as G2mAddressSelectionSheet
            val activity = sheetView.requireActivity()
            val savedInvoice = PreferencesStore.Provider.getInstance(activity).getInvoiceAddress()
            // Saves only when the picked id differs from the stored invoice address id. Saved id 5
            // and picked id 5 only dismiss. A null pick with a non-null saved address saves null,
            // while null on both sides saves nothing.
            if (savedInvoice?.id != address?.id) {
                AddressSelectionHandler.getInstance().saveInvoiceAddress(address)
            }
            sheetView.dismiss()
        }
        // The clicked value is ignored here; the target alone drives this branch.
        20 -> run {
            val handler = target as AddressSelectionHandler
            val readyCallback = handler.onReady
            if (readyCallback !== null) {
                readyCallback.invoke()
            }
            // Clearing after the call makes onReady a one-shot callback, so a later trigger does
            // not run it again.
            handler.onReady = null
        }
        17 -> run {
            val banner = value as InsertBanner
            val fragment = target as CatalogsFragment
            val activity = fragment.baseActivity
            // Without an attached activity, the banner is neither tracked nor opened.
            if (activity === null) {
                return@run Unit
            }
            val list = fragment.banners
            // indexOf returns -1 for a banner missing from the list; 0 is used only when banners
            // itself is null.
            val position = list?.indexOf(banner) ?: 0
            val analytics = AnalyticsTracker.getInstance()
            val promotion = banner.convertToPromotion()
            // The promotion is tracked before navigation, so it is recorded even if the link
            // handler leaves the screen.
            analytics.trackPromotionView(promotion, position)
            val destinationUrl = banner.url
            DeeplinkHandler.getInstance().handleLink(destinationUrl)
            Unit
        }
        6 -> ProductDetailFragment.dispatchImageClick(target as ProductDetailFragment, value as Int)
        18 -> run {
            val displayItem = value as G2MAddressDisplayItem
            // Each click builds a new sheet. The item travels in the arguments Bundle under
            // ARGUMENT_KEY, so it must stay Serializable.
            val fragment = AddressDetailBottomSheet()
            val arguments = Bundle()
            arguments.putSerializable(AddressDetailBottomSheet.ARGUMENT_KEY, displayItem)
            fragment.setArguments(arguments)
            // The sheet is shown from the target fragment's baseActivity, so the target must be a
            // G2MDeliveryAddressFragment.
            fragment.show((target as G2MDeliveryAddressFragment).baseActivity)
            Unit
        }
        5 -> PesticideAnalysisProductListFragment.openProductReports(target as PesticideAnalysisProductListFragment, value as PesticideProduct)
        7 -> ProductDetailSokExtraFragment.handleImageClick(target as ProductDetailSokExtraFragment, value as Int)
        8 -> WinAndHelpInformationListFragment.onContentClicked(target as WinAndHelpInformationListFragment, value as CorporateContent)
        else -> run {
            // The value is treated as a cargo tracking URL and opened in a browser. A null value
            // fails the String cast before anything opens.
            val cargoTrackingUrl = value as String
            IntentUtils.openBrowser((target as BaseLayout<*>).activity, cargoTrackingUrl)
            Unit
        }
    }
}
