/*
 * Packs many unrelated no-argument callbacks into one Function0. The constructor stores a target,
 * an integer action id and an argument, and invoke switches on the id, casts both objects to the
 * types that case expects and runs that action. Most cases fetch an optional listener from an
 * adapter and pass the argument to it only when one is set. Other cases move an installment
 * selection and request a new checkout summary, or check login before changing cart quantities or
 * opening a variant sheet. The caller must pair each id with matching target and argument types,
 * because a mismatch only shows up as a ClassCastException when invoke runs.
 */
package app.actions;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.AdjustEvent;
import com.mirovia.turkiye.MasterPass;
import com.mirovia.turkiye.view.MPText;
import com.almedex.ceptesok.model.entity.Address;
import com.almedex.ceptesok.model.entity.Balance;
import com.almedex.ceptesok.model.entity.CategoryTrees;
import com.almedex.ceptesok.model.entity.CorporateContent;
import com.almedex.ceptesok.model.entity.Data;
import com.almedex.ceptesok.model.entity.DateRangeOption;
import com.almedex.ceptesok.model.entity.FilterFacet;
import com.almedex.ceptesok.model.entity.InsertBanner;
import com.almedex.ceptesok.model.entity.Installment;
import com.almedex.ceptesok.model.entity.Prices;
import com.almedex.ceptesok.model.entity.Reason;
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState;
import com.almedex.ceptesok.model.response.PostMapSearchAddressResponseItem;
import com.almedex.ceptesok.model.response.SkuOffer;

import g2m.model.response.G2MAddressItemWithCompany;
import g2m.view.layout.G2MCartAddRemoveProductButtonLayout;
import g2m.view.layout.G2MExpandableOrderButtonLayout;

import app.adapter.AddressSelectionAdapter;
import app.adapter.CorporateContentAdapter;
import app.adapter.DateRangeAdapter;
import app.adapter.FavoriteProductAdapter;
import app.adapter.InstallmentAdapter;
import app.adapter.Level1CategoryAdapter;
import app.adapter.MapAddressSearchAdapter;
import app.adapter.StatusTimelineAdapter;

import app.analytics.AnalyticsUtils;
import app.addressdetail.LoginRequiredSheet;
import app.addressdetail.SkuOfferVariantSheet;
import app.callback.ClickActionHandler;
import app.callback.DispatchingCallback;
import app.cart.CartManager;
import app.cart.CartTracker;
import app.cart.CheckoutManager;
import app.checkout.CheckoutPayment;
import app.checkout.MasterpassManager;
import app.repository.PreferencesStore;
import app.refund.ReasonAdapter;
import app.orders.ui.SearchResultItem;
import app.category.ui.CategoryAdapter;
import app.category.ui.CategoryListItem;
import app.ui.base.BaseLayout;
import app.ui.listeners.DispatchFunction;
import catalog.CatalogAdapter;
import product.listing.adapter.FilterToggleAdapter;
import product.listing.adapter.ProductListingAdapter;
import app.repository.AnalyticsTracker;

import kotlin.text.Regex;
import kotlin.text.MatchResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionThunk implements Function0 {
    /**
     * Picks the branch in invoke: ids 0 to 21 each have their own case, and any other value,
     * negative ones included, runs the filter toggle action in the default branch.
     */
    public final int actionId;
    /**
     * Object the action runs on, such as an adapter, layout, activity or Regex; invoke casts it to
     * the type its case expects.
     */
    public final Object target;
    /**
     * Payload handed to the action; depending on the case it is an item, a view holder, a quantity
     * or a string.
     */
    public final Object argument;

    public ActionThunk(Object target, int actionId, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // All cases return Unit.INSTANCE except case 2, which returns the regex match result.
        switch (this.actionId) {
            case 0:
                Object result;
                // Delegates to a static helper on BaseFragmentActivity, with the activity and
                // fragment that were captured when the thunk was built.
                BaseFragmentActivity.addFragmentAction((BaseFragmentActivity) this.target, (Fragment) this.argument); result = Unit.INSTANCE;
                return result;
            case 1:
                CatalogAdapter catalogAdapter = (CatalogAdapter) this.target;
                catalogAdapter.getListener().invoke((InsertBanner) this.argument);
                return Unit.INSTANCE;
            case 2:
                Regex regex = (Regex) this.target;
                String input = (String) this.argument;
                Matcher matcher = regex.toPattern().matcher(input);
                // Searches the input from index 0 and returns the first MatchResult, or null when
                // nothing matches.
                return regex.find(input, 0);
            case 3:
                MasterpassManager masterpassManager = (MasterpassManager) this.target;
                MasterPass masterPass = masterpassManager.masterPass;
                String token = masterpassManager.apiToken;
                // Throws a NullPointerException when apiToken is still null, so verify is reached
                // only after a token has been stored on the manager.
                Intrinsics.checkNotNull(token);
                masterPass.verify(token, (MPText) this.argument, masterpassManager.verifyOtpListener);
                return Unit.INSTANCE;
            case 4:
                Function1 addressClickListener = ((AddressSelectionAdapter) this.target).getOnItemClick();
                // The click listener is optional; when none is set, the tap is ignored and the
                // argument is not checked.
                if (addressClickListener != null) {
                    Address address = (Address) this.argument;
                    // Unlike the other listener cases, this one requires a non-null address and
                    // fails here instead of passing null on.
                    Intrinsics.checkNotNull(address);
                    addressClickListener.invoke(address);
                }
                return Unit.INSTANCE;
            case 5:
                Level1CategoryAdapter level1CategoryAdapter = (Level1CategoryAdapter) this.target;
                ClickActionHandler categoryClickAction = level1CategoryAdapter.getCategoryClickAction();
                if (categoryClickAction != null) {
                    Data data = ((CategoryTrees) this.argument).getData();
                    // The listener gets the category path, or null when the tree node has no data.
                    categoryClickAction.invoke(data != null ? data.getPath() : null);
                }
                return Unit.INSTANCE;
            case 6:
                FavoriteProductAdapter favoriteProductAdapter = (FavoriteProductAdapter) this.target;
                Function1 dispatchFunction = favoriteProductAdapter.getClickListener();
                if (dispatchFunction != null) {
                    dispatchFunction.invoke((SkuOffer) this.argument);
                }
                return Unit.INSTANCE;
            case 7:
                InstallmentAdapter installmentAdapter = (InstallmentAdapter) this.target;
                RecyclerView.ViewHolder installmentViewHolder = (InstallmentAdapter.InstallmentViewHolder) this.argument;
                // Reacts only when the tapped row differs from the current selection, so tapping
                // the selected row again triggers no redraw and no summary request.
                if (installmentAdapter.selectedPosition != installmentViewHolder.getBindingAdapterPosition()) {
                    // The old position is saved before it is overwritten, so both rows can be
                    // rebound: with row 2 selected, tapping row 4 notifies rows 2 and 4, and row 2
                    // loses its highlight.
                    int previousPosition = installmentAdapter.selectedPosition;
                    installmentAdapter.selectedPosition = installmentViewHolder.getBindingAdapterPosition();
                    installmentAdapter.notifyItemChanged(previousPosition);
                    installmentAdapter.notifyItemChanged(installmentAdapter.selectedPosition);
                    CheckoutPayment checkoutPayment = CheckoutPayment.Companion.getInstance();
                    // The list item at the new position becomes the selected installment before
                    // the summary is requested, so the summary reflects the new choice.
                    checkoutPayment.setSelectedInstallment((Installment) installmentAdapter.getCurrentList().get(installmentAdapter.selectedPosition));
                    CheckoutPayment.Companion.requestCheckoutSummary(checkoutPayment, 30);
                }
                return Unit.INSTANCE;
            case 8:
                MapAddressSearchAdapter mapAddressSearchAdapter = (MapAddressSearchAdapter) this.target;
                Function1 dispatchFunction2 = mapAddressSearchAdapter.getAddressClickListener();
                if (dispatchFunction2 != null) {
                    dispatchFunction2.invoke((PostMapSearchAddressResponseItem) this.argument);
                }
                return Unit.INSTANCE;
            case 9:
                Function1 optionClickListener = ((DateRangeAdapter) this.target).getOnOptionSelected();
                if (optionClickListener != null) {
                    optionClickListener.invoke((DateRangeOption) this.argument);
                }
                return Unit.INSTANCE;
            case 10:
                DispatchingCallback itemClickListener = ((StatusTimelineAdapter) this.target).getTrackingListener();
                if (itemClickListener != null) {
                    itemClickListener.invoke((String) this.argument);
                }
                return Unit.INSTANCE;
            case 11:
                Function1 contentClickListener = ((CorporateContentAdapter) this.target).getOnItemClick();
                if (contentClickListener != null) {
                    contentClickListener.invoke((CorporateContent) this.argument);
                }
                return Unit.INSTANCE;
            case 12:
                app.ui.adapter.AddressSelectionAdapter addressSelectionAdapter2 = (app.ui.adapter.AddressSelectionAdapter) this.target;
                Function1 dispatchFunction3 = addressSelectionAdapter2.getClickListener();
                if (dispatchFunction3 != null) {
                    dispatchFunction3.invoke((G2MAddressItemWithCompany) this.argument);
                }
                return Unit.INSTANCE;
            case 13:
                app.ui.adapter.FavoriteProductAdapter favoriteProductAdapter2 = (app.ui.adapter.FavoriteProductAdapter) this.target;
                DispatchingCallback dispatchingCallback = favoriteProductAdapter2.getDispatchingCallback();
                if (dispatchingCallback != null) {
                    dispatchingCallback.invoke((SkuOffer) this.argument);
                }
                return Unit.INSTANCE;
            case 14:
                app.ui.adapter.InstallmentAdapter installmentAdapter2 = (app.ui.adapter.InstallmentAdapter) this.target;
                RecyclerView.ViewHolder installmentViewHolder2 = (app.ui.adapter.InstallmentAdapter.InstallmentViewHolder) this.argument;
                // Same selection logic as case 7, but the chosen installment is stored on
                // CheckoutManager and the summary is requested with four false flags.
                if (installmentAdapter2.selectedPosition != installmentViewHolder2.getBindingAdapterPosition()) {
                    int previousPosition2 = installmentAdapter2.selectedPosition;
                    installmentAdapter2.selectedPosition = installmentViewHolder2.getBindingAdapterPosition();
                    installmentAdapter2.notifyItemChanged(previousPosition2);
                    installmentAdapter2.notifyItemChanged(installmentAdapter2.selectedPosition);
                    CheckoutManager checkoutManager = CheckoutManager.Companion.getInstance();
                    checkoutManager.setInstallment((Installment) installmentAdapter2.getCurrentList().get(installmentAdapter2.selectedPosition));
                    CheckoutManager.requestCheckoutSummary(checkoutManager, false, false, false, false);
                }
                return Unit.INSTANCE;
            case 15:
                app.ui.adapter.ImageListAdapter imageListAdapter = (app.ui.adapter.ImageListAdapter) this.target;
                DispatchingCallback dispatchingCallback2 = imageListAdapter.getImageClickListener();
                if (dispatchingCallback2 != null) {
                    // The listener gets the tapped image's adapter position, boxed as an Integer.
                    dispatchingCallback2.invoke(Integer.valueOf(((app.ui.adapter.ImageListAdapter.ImageViewHolder) this.argument).getBindingAdapterPosition()));
                }
                return Unit.INSTANCE;
            case 16:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.target;
                Function1 clickActionHandler = categoryAdapter.getAllProductsClickListener();
                if (clickActionHandler != null) {
                    // Passes the parent category of the "all products" row, not the row item
                    // itself.
                    clickActionHandler.invoke(((CategoryListItem.AllProducts) this.argument).getParentCategory());
                }
                return Unit.INSTANCE;
            case 17:
                G2MCartAddRemoveProductButtonLayout cartButtonLayout = (G2MCartAddRemoveProductButtonLayout) this.target;
                // Logged-out users see the login sheet, and the cart is left untouched.
                if (app.checkout.LoginManager.getInstance().isLoggedIn()) {
                    AnalyticsTracker.getInstance();
                    SkuOffer skuOffer = cartButtonLayout.offer;
                    AdjustEvent event = new AdjustEvent("upw17v");
                    Prices prices;
                    Balance discounted;
                    BigDecimal unitValue;
                    // The unit value is the discounted price; it stays null if the offer, its
                    // prices or the discounted balance is missing.
                    if (skuOffer != null && (prices = skuOffer.getPrices()) != null
                            && (discounted = prices.getDiscounted()) != null) {
                        unitValue = discounted.getValue();
                    } else {
                        unitValue = null;
                    }
                    BigDecimal offerQuantity = null;
                    // The quantity joins the value calculation only when an offer exists.
                    if (skuOffer != null) {
                        offerQuantity = (BigDecimal) this.argument;
                    }
                    // Total value is unit price times requested quantity at the price's scale, 0.0 when unknown
                    BigDecimal totalValue = null;
                    if (unitValue != null && offerQuantity != null) {
                        BigDecimal product = unitValue.multiply(offerQuantity);
                        try {
                            // The product is rounded back to the unit price's scale with
                            // HALF_EVEN: 12.50 × 3 gives 37.50, and 12.51 × 1.5 = 18.765 rounds to
                            // 18.76.
                            totalValue = product.setScale(unitValue.scale(), RoundingMode.HALF_EVEN);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Falls back to 0.0 when the unit price or quantity is unknown or when scaling
                    // threw.
                    if (totalValue == null) {
                        totalValue = BigDecimal.valueOf(0.0);
                    }
                    AnalyticsUtils.putPartnerParam(event, "value", totalValue);
                    // Adds the offer's own details to the event after the value parameter.
                    AnalyticsUtils.addOfferToAdjust(event, skuOffer);
                    // The "value" parameter, the "quantity" parameter and the cart update all use
                    // the requested quantity passed in as the argument.
                    BigDecimal quantity = (BigDecimal) this.argument;
                    AnalyticsUtils.putPartnerParam(event, "quantity", quantity);
                    AnalyticsUtils.putPartnerParam(event, AnalyticsTracker.AnalyticsKey.COMPANY.getValue(), "g2m");
                    AnalyticsTracker.Provider.trackAdjustEvent(event);
                    // The cart update runs after the event is sent and always passes true as its
                    // third argument.
                    CartManager.Companion.getInstance().updateQuantity(cartButtonLayout.offer, quantity, true);
                } else {
                    new LoginRequiredSheet().show(cartButtonLayout.getActivity());
                }
                return Unit.INSTANCE;
            case 18:
                G2MExpandableOrderButtonLayout orderButtonLayout = (G2MExpandableOrderButtonLayout) this.target;
                if (app.checkout.LoginManager.getInstance().isLoggedIn()) {
                    BigDecimal orderQuantity = (BigDecimal) this.argument;
                    // Add-to-cart is tracked only for a positive quantity; a quantity of 0 skips
                    // tracking but still updates the cart to 0.
                    if (orderQuantity.compareTo(BigDecimal.ZERO) > 0) {
                        CartTracker cartTracker = CartTracker.Companion.getInstance();
                        SkuOffer orderSkuOffer = orderButtonLayout.skuOffer;
                        String listName = orderButtonLayout.listName;
                        String listId = orderButtonLayout.listId;
                        cartTracker.trackAddToCart(orderSkuOffer, orderButtonLayout.listPosition, listName, listId);
                    }
                    // Whether the change is announced is taken from the layout's notifyChange
                    // field instead of being fixed.
                    CartManager.Companion.getInstance().updateQuantity(orderButtonLayout.skuOffer, orderQuantity, orderButtonLayout.notifyChange);
                } else {
                    new LoginRequiredSheet().show(orderButtonLayout.getActivity());
                }
                return Unit.INSTANCE;
            case 19:
                BaseLayout searchResultItem = (SearchResultItem) this.target;
                if (app.checkout.LoginManager.getInstance().isLoggedIn()) {
                    // Logged-in users get the variant sheet for the offer; everyone else gets the
                    // login sheet.
                    SkuOfferVariantSheet.Launcher.INSTANCE.launch(searchResultItem.getActivity(), (SkuOffer) this.argument);
                } else {
                    new LoginRequiredSheet().show(searchResultItem.getActivity());
                }
                return Unit.INSTANCE;
            case 20:
                ReasonAdapter reasonAdapter = (ReasonAdapter) this.target;
                DispatchFunction dispatchFunction4 = reasonAdapter.listener;
                if (dispatchFunction4 != null) {
                    dispatchFunction4.invoke((Reason) this.argument);
                }
                return Unit.INSTANCE;
            case 21:
                ProductListingAdapter productListingAdapter = (ProductListingAdapter) this.target;
                ClickActionHandler clickActionHandler2 = productListingAdapter.getItemActionListener();
                if (clickActionHandler2 != null) {
                    // The listener receives the searched text of the extra-products section.
                    clickActionHandler2.invoke(((ProductListingItemViewState.ExtraProductsSection) this.argument).getSearchedText());
                }
                return Unit.INSTANCE;
            default:
                // Catches every id not listed above and forwards the facet to the optional toggle
                // listener.
                FilterToggleAdapter filterToggleAdapter = (FilterToggleAdapter) this.target;
                Function1 dispatchingCallback3 = filterToggleAdapter.getToggleListener();
                if (dispatchingCallback3 != null) {
                    dispatchingCallback3.invoke((FilterFacet) this.argument);
                }
                return Unit.INSTANCE;
        }
    }
}
