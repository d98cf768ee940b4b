/*
 * Wraps one deferred click action as a no-argument function, choosing its behaviour by actionType
 * only when invoked. Type 0 smooth-scrolls a main-categories product list to the stored position.
 * Type 2 and any other value pass a banner's url, promotion and position to a callback held by the
 * target adapter. The casts of target and item must match the chosen type, or invoke throws. Each
 * path that finishes returns Unit.
 */
package app.callback

import app.adapter.BannersAdapter
import app.api2.ApiEndpoint
import app.ui.adapter.CategoryPageBannerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller as t_2
import com.almedex.ceptesok.controller.fragment.categorylisting.CategoryListingFragment
import com.almedex.ceptesok.model.entity.Banner
import com.almedex.ceptesok.view.layout.productlist.ProductListMainCategoriesLayout

class ListItemAction : () -> Any? {
    /**
     * Cast at invoke time: to ProductListMainCategoriesLayout for type 0, BannersAdapter for type
     * 2 and CategoryPageBannerAdapter for any other value except 1.
     */
    val target: Any?
    // Selects which of the click actions this instance runs
    val actionType: Int
    /**
     * For type 0 this is the row to scroll to; for the banner types it is passed unchanged to the
     * callback.
     */
    val position: Int
    /**
     * Holds a CenterSnapScroller for type 0, a t_2 from the second constructor, or a Banner for
     * the banner types.
     */
    val item: Any?

    constructor(position: Int, actionType: Int, target: Any?, item: Any?) {
        this.actionType = actionType
        this.target = target
        this.item = item
        this.position = position
    }

    /**
     * Always sets actionType to 1 and stores the t_2 scroller as item.
     */
    constructor(target: CategoryListingFragment?, position: Int, item: t_2?) {
        this.actionType = 1
        this.target = target
        this.position = position
        this.item = item
    }

    override fun invoke(): Any? {
        when (actionType) {
            0 -> {
                val layout = target as ProductListMainCategoriesLayout

                // Scroll only when no product list request is in progress
                if (!layout.activity.isRequestActive(ApiEndpoint.GET_CMS_PRODUCT_LIST) &&
                    !layout.activity.isRequestActive(ApiEndpoint.GET_PRODUCT_LIST)
                ) {
                    // The target position is set on the scroller just before startSmoothScroll, so
                    // the scroll heads to this instance's position.
                    val scroller = item as CenterSnapScroller
                    scroller.targetPosition = this.position
                    (layout.binding.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                        scroller
                    )
                }
            }

            // Only this branch returns a result. All other branches return Unit.
            // The fragment centres its level-1 row itself (centerL1Position); nothing builds kind 1.
            1 -> throw IllegalStateException("ListItemAction kind 1 (CategoryListingFragment centring) has no builder")

            2 -> {
                // The let also runs when target is null, so the non-null cast throws in that case;
                // ?.invoke only skips a null indicator callback.
                target.let {
                    (it as BannersAdapter).indicator?.invoke(
                        (item as Banner).url,
                        item.convertToPromotion(),
                        position
                    )
                }
            }

            else -> {
                // Handles any actionType other than 0, 1 and 2, forwarding the same banner data
                // through bannerView.
                target.let {
                (it as CategoryPageBannerAdapter).bannerView?.invoke(
                    (item as Banner).url,
                    item.convertToPromotion(),
                    position
                )
            }}
        }
        // Satisfies the Any? result of () -> Any?.
        return Unit
    }

}
