/*
 * DispatchFunction is a single one-argument function whose kind selects one of many callback
 * bodies. context carries the receiver the body acts on, such as a layout, fragment, bottom sheet,
 * view, lambda or string. Each branch casts context and argument to the types it expects, so a
 * mismatched pairing fails with a ClassCastException when invoked. Most branches either call a
 * static helper on the receiver's class or change the receiver's state and show a sheet or
 * fragment. Most branches return Unit; branch 1 returns a string, and the one-line helper branches
 * return whatever their helper returns.
 */
package app.ui.listeners

import android.os.Bundle
import app.account.CorporateContentDetailFragment
import app.account.CorporateContentListFragment
import app.account.G2mCampaignsFragment
import app.account.OrderDetailFragment2
import app.account.WishListFragment
import app.actions.ActionLambda
import app.cart.AddressSelectionHandler as AddressSelectionManager
import app.addressdetail.AddressSelectionSheet
import app.addressdetail.FavoriteProductBottomSheet2
import app.orders.ui.ShipmentItemView
import app.cart2.ShipmentViewHolder as ShipmentProductView
import app.cart2.ShipmentViewHolder
import app.checkout.AddressManager
import app.checkout.DeeplinkRouter
import app.location.LatLng2
import app.manager.MapAddressManager
import app.orders.ui.GroupedItemsView
import app.permission.EventBus
import app.repository.PreferencesStore
import app.runnable.DispatchRunnable
import app.ui.util.hideKeyboard
import app.util.IntentUtils
import com.almedex.ceptesok.controller.dialog.AddressFieldPickerBottomSheet
import com.almedex.ceptesok.controller.dialog.CampaignInfoBottomSheet
import com.almedex.ceptesok.controller.dialog.DateRangeBottomSheet
import com.almedex.ceptesok.controller.dialog.ProductCampaignsBottomSheet
import com.almedex.ceptesok.controller.dialog.easyrefund.EasyRefundReasonPickerBottomSheet
import com.almedex.ceptesok.controller.fragment.CampaignsFragment
import com.almedex.ceptesok.controller.fragment.FavoriteProductListFragment
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.controller.fragment.categorylisting.SubCategoryListingFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFilterFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFilterSubOptionFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.entity.AddressFieldItem
import com.almedex.ceptesok.model.entity.AlternativeProductChoice
import com.almedex.ceptesok.model.entity.CategoryTrees
import com.almedex.ceptesok.model.entity.CepteSokDeeplinkData
import com.almedex.ceptesok.model.entity.CorporateContent
import com.almedex.ceptesok.model.entity.DateRangeOption
import com.almedex.ceptesok.model.entity.FacetData
import com.almedex.ceptesok.model.entity.FilterFacet
import com.almedex.ceptesok.model.entity.FilterSubOption
import com.almedex.ceptesok.model.entity.Reason
import com.almedex.ceptesok.model.entity.PromotionDetail
import com.almedex.ceptesok.model.response.CourierSubscriptionResponse
import com.almedex.ceptesok.model.response.PostMapSearchAddressResponseItem
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.layout.AlternativeProductChoicesLayout
import com.almedex.ceptesok.view.layout.StoriesLayout
import com.almedex.ceptesok.view.layout.map.MapAddressSearchLayout
import courier.CourierSocketManager
import g2m.model.response.G2MAddressItemWithCompany
import productlist.ProductListFragment2

/**
 * Any kind not matched by a branch, including negative values, falls to the final stories branch.
 */
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val context: Any?
) : Function1<Any?, Any?> {
    /**
     * argument is nullable, and branches cast it to nullable or non-null types individually.
     * Casting a null argument to a non-null type throws.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                // Casting to a nullable type lets a null item through, and that item is then
                // ignored by the checks below.
                val item: PostMapSearchAddressResponseItem? = argument as PostMapSearchAddressResponseItem?
                val searchItem: PostMapSearchAddressResponseItem? = item
                val layout: MapAddressSearchLayout = context as MapAddressSearchLayout

                val lat: Double? = searchItem?.lat
                // The body runs only when the item exists and has both coordinates. A result with
                // only one coordinate is silently dropped.
                if (lat != null) {
                    val lon: Double? = searchItem?.lon
                    if (lon != null) {
                        // The keyboard is hidden and focus is cleared before the location event is
                        // sent. The manager's search is cleared last, after the event has gone
                        // out.
                        layout.context.hideKeyboard(layout)
                        layout.binding.etSearch.clearFocus()
                        layout.sendEvent(
                            MapAddressSearchLayout.LOCATION_SELECTED_EVENT,
                            EventBus.ReceiveType.IMMEDIATELY,
                            LatLng2(lat, lon)
                        )
                        MapAddressManager.InstanceHolder.getInstance().clearSearch()
                    }
                }

                Unit
            }

            1 -> {
                val collection: kotlin.collections.AbstractCollection<*>? = context as kotlin.collections.AbstractCollection<*>?
                val element: Any? = argument
                // Returns a fixed marker when the element is the collection itself, so printing a
                // collection that contains itself does not recurse. Every other element, null
                // included, goes through toString, so null prints as "null".
                if (element === collection) "(this Collection)" else element.toString()
            }

            2 -> AddressFieldPickerBottomSheet.handleItemSelected(
                context as AddressFieldPickerBottomSheet, argument as AddressFieldItem
            )
            3 -> DateRangeBottomSheet.onDateOptionSelected(context as DateRangeBottomSheet, argument as DateRangeOption)
            4 -> ProductCampaignsBottomSheet.forwardCampaignClick(context as ProductCampaignsBottomSheet, argument as String)
            5 -> EasyRefundReasonPickerBottomSheet.dispatchItemSelect(
                context as EasyRefundReasonPickerBottomSheet, argument as Reason
            )
            6 -> {
                // argument must be a boxed Int, and the cast throws on null.
                val index: Int = argument as Int
                CampaignsFragment.selectTabAt(context as CampaignsFragment, index)
            }

            7 -> FavoriteProductListFragment.showFavoriteProductSheet(
                context as FavoriteProductListFragment, argument as SkuOffer
            )
            8 -> {
                val select: OrderDetailFragment = context as OrderDetailFragment
                // The loaded list is passed on as a raw List without checking its element types.
                OrderDetailFragment.onListLoaded(select, argument as List<*>)
            }

            9 -> SubCategoryListingFragment.onCategoryClick(context as SubCategoryListingFragment, argument as CategoryTrees)
            10 -> ProductListFilterFragment.mainFilterClicked(context as ProductListFilterFragment, argument as FilterFacet)
            11 -> ProductListFilterSubOptionFragment.dispatchSubOptionClick(
                context as ProductListFilterSubOptionFragment, argument as FilterSubOption
            )
            12 -> ProductListFragment.handleMainCategoryClick(context as ProductListFragment, argument as FacetData)
            13 -> {
                val item = argument as G2MAddressItemWithCompany
                val sheet = context as AddressSelectionSheet
                val id = item.id
                val companyName = item.companyName

                // builds "<neighborhood> Mah. <detail> <district>/ <city>" from the non-empty parts
                val builder = StringBuilder()
                val neighborhood = item.neighborhood
                if (!neighborhood.isNullOrEmpty()) {
                    builder.append(item.neighborhood + " Mah.")
                }
                val addressDetail = item.addressDetail
                if (!addressDetail.isNullOrEmpty()) {
                    if (builder.length > 0) {
                        builder.append(" ")
                    }
                    builder.append(item.addressDetail)
                }
                val district = item.district
                if (!district.isNullOrEmpty()) {
                    if (builder.length > 0) {
                        builder.append(" ")
                    }
                    builder.append(item.district)
                }
                val city = item.city
                if (!city.isNullOrEmpty()) {
                    if (builder.length > 0) {
                        builder.append("/ ")
                    }
                    builder.append(item.city)
                }
                val fullAddress = builder.toString()

                // The built text goes into fullAddress, while the raw city, district and
                // neighborhood are copied unchanged. companyName fills both addressName and
                // companyName.
                val address = Address(
                    id = id,
                    addressName = companyName,
                    fullAddress = fullAddress,
                    city = item.city,
                    district = item.district,
                    neighborhood = item.neighborhood,
                    isValid = item.isValid,
                    companyName = item.companyName
                )
                // Compares the stored delivery address id with the picked item's id. A null stored
                // address never matches, so the new-address path runs.
                val selectedAddress =
                    PreferencesStore.getInstance(sheet.requireActivity()).getDeliveryAddress()
                if (selectedAddress?.id != item.id) {
                    AddressSelectionManager.getInstance().requestAddressLookup(
                        address
                    )
                    val callback = sheet.selectionCallback
                    if (callback != null) {
                        callback.invoke(item)
                    }
                    // Turns off the dismiss callback before dismissing, presumably because the
                    // selection callback above already reported the result. When the same address
                    // is picked again, the sheet just dismisses with the flag left as it was.
                    sheet.invokeDismissCallback = false
                    sheet.dismiss()
                } else {
                    sheet.dismiss()
                }
                Unit
            }

            14 -> {
                val it = argument as AddressFieldItem
                (context as (AddressFieldItem) -> Unit).invoke(it)
                Unit
            }

            15 -> {
                val tabIndex = argument as Int
                (context as G2mCampaignsFragment).onTabClick(tabIndex.toString())
                Unit
            }

            16 -> {
                val item = argument as CorporateContent?
                val activity = (context as CorporateContentListFragment).baseActivity
                // A null item puts a null URL into the bundle. The detail fragment is opened
                // nested inside the list fragment's activity.
                val url = item?.url
                val bundle = Bundle()
                bundle.putString(CorporateContentDetailFragment.URL_NAME_ARG, url)
                activity.showNestedFragment(CorporateContentDetailFragment::class.java, bundle)
                Unit
            }

            17 -> {
                val skuOffer = argument as SkuOffer?
                val activity = (context as WishListFragment).baseActivity
                val favoriteOfferBottomSheet = FavoriteProductBottomSheet2()
                // A null offer is stored as a null serializable. The sheet gets its arguments
                // before show is called.
                val args = Bundle().apply {
                    putSerializable(FavoriteProductBottomSheet2.argumentKey, skuOffer)
                }
                favoriteOfferBottomSheet.arguments = args
                favoriteOfferBottomSheet.show(activity)
                Unit
            }

            18 -> {
                val value = argument as List<PromotionDetail>
                CampaignInfoBottomSheet.show((context as OrderDetailFragment2).baseActivity, value)
                Unit
            }

            19 -> {
                val subCategory = argument as FacetData
                // A null facet id becomes a null main category id.
                val categoryId = subCategory.id?.toString()
                val fragment = context as ProductListFragment2
                fragment.mainCategoryId = categoryId
                // Listing analytics parameters, the skeleton, the loading flag, the page, the
                // offer list and the sub-category are all reset before the request. The request is
                // sent last with page 0 and an empty list.
                fragment.mAnalyticsBulkEventManager.setListingParams(null, null, null, null, null)
                fragment.setSkeletonVisible(true)
                fragment.binding.subCategoriesLayout.loading = true
                fragment.page = 0
                fragment.skuOfferList = ArrayList()
                fragment.subCategoryId = null
                fragment.sendGetProductListRequest(fragment.mainCategoryId, false)
                Unit
            }

            20 -> {
                val address = argument as Address
                val manager = context as AddressManager
                // Runs the pending action at most once and then clears it, so a later call does
                // nothing until a new action is set.
                manager.pendingAction?.invoke()
                manager.pendingAction = null
                Unit
            }

            21 -> {
                val subscription = argument as CourierSubscriptionResponse?
                CourierSocketManager.mainHandler.post(
                    DispatchRunnable(ActionLambda(context as String, 7, subscription), 1)
                )
                Unit
            }

            22 -> {
                val value = argument as List<PromotionDetail>
                // Branches 18 and 22 to 26 run the same sheet-showing step. Only the host type
                // whose activity hosts the sheet differs.
                CampaignInfoBottomSheet.show((context as GroupedItemsView).activity, value)
                Unit
            }

            23 -> {
                val choice = argument as AlternativeProductChoice
                val choicesLayout = context as AlternativeProductChoicesLayout
                // The choice is stored before updateContent runs, so the refresh reflects the new
                // selection.
                choicesLayout.selectedChoice = choice
                choicesLayout.updateContent()
                Unit
            }

            24 -> {
                val value = argument as List<PromotionDetail>
                CampaignInfoBottomSheet.show((context as ShipmentViewHolder).activity, value)
                Unit
            }

            25 -> {
                val value = argument as List<PromotionDetail>
                CampaignInfoBottomSheet.show((context as ShipmentProductView).activity, value)
                Unit
            }

            26 -> {
                val value = argument as List<PromotionDetail>
                CampaignInfoBottomSheet.show((context as ShipmentItemView).activity, value)
                Unit
            }

            else -> {
                // The story id may be null and is passed through unchanged.
                StoriesLayout.openStory(context as StoriesLayout, argument as String?)
                Unit
            }
        }
    }
}
