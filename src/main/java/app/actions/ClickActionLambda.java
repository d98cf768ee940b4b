/*
 * Packs one of 21 click actions into a Kotlin Function0, so that a receiver and one argument can
 * be captured now and the action run when invoke() is called. invoke() switches on actionId and
 * casts both stored objects to that branch's types. Each branch either calls a static helper,
 * passes the argument or one of its fields to a nullable adapter listener, or runs an inline flow:
 * the address-lookup alert, an OTP verify call on MasterpassManager, opening app settings or a web
 * page, or installment selection. Cases 1 to 3 return their helper's result; every other branch
 * returns kotlin.Unit.INSTANCE or throws.
 */
package app.actions;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.turkiye.MasterPass;
import com.mirovia.turkiye.listener.VerifyListener;
import com.mirovia.turkiye.view.MPText;
import com.almedex.ceptesok.controller.dialog.AgreementDialog;
import com.almedex.ceptesok.controller.fragment.PaymentOptionsFragment;
import com.almedex.ceptesok.model.entity.BadgePromotion;
import com.almedex.ceptesok.model.entity.Category;
import com.almedex.ceptesok.model.entity.CreditCard;
import com.almedex.ceptesok.model.entity.FilterFacet;
import com.almedex.ceptesok.model.entity.Installment;
import com.almedex.ceptesok.model.enum_.AgreementType;
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState;
import com.almedex.ceptesok.model.request.GetAddressLookupRequest;
import com.almedex.ceptesok.model.response.SkuOffer;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import g2m.model.entity.G2MAddressDisplayItem;

import app.adapter.CampaignAdapter;
import app.adapter.CategoryAdapter2;
import app.adapter.FavoriteProductAdapter;
import app.adapter.InstallmentAdapter;
import app.adapter.StatusTimelineAdapter;
import app.callback.ClickActionHandler;
import app.callback.DispatchingCallback;
import app.campaigns.ActionFunction1;
import app.category.ui.CategoryAdapter;
import app.category.ui.CategoryL2Adapter;
import app.category.ui.CategoryListItem;
import app.checkout.AddressManager;
import app.checkout.CheckoutPayment;
import app.checkout.MapOrDashboardAction;
import app.checkout.MasterpassManager;
import app.checkout.NotificationPermissionHandler;
import app.dialog.AlertDialogFragment;
import quickfilter.QuickFilterListener;
import app.ui.adapter.AddressDisplayAdapter;
import app.ui.adapter.InvoiceListAdapter;
import app.ui.adapter.G2MInvoiceRow;
import app.ui.adapter.ProductListingAdapter;
import app.ui.listeners.DispatchFunction;
import app.util.IntentUtils;
import app.web.WebPageOpener;
import product.listing.adapter.FilterFacetAdapter;
import product.listing.adapter.QuickFilterAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 that runs one of several click actions, chosen by {@code actionId},
 * on a receiver ({@code self}) and one argument ({@code argument}).
 */
public final class ClickActionLambda implements Function0 {
    /**
     * Selects the branch of invoke(). Values 0 to 19 each have their own case, and any other value
     * runs the default quick-filter branch.
     */
    public final int actionId;
    /**
     * In most branches this is the adapter or manager being acted on. In case 15 and the default
     * branch, it is the row or view holder instead, and the adapter arrives as the argument.
     */
    public final Object self;
    /**
     * The type depends on actionId. Most branches dereference it without a null check, so a null
     * argument there throws.
     */
    public final Object argument;

    public ClickActionLambda(Object _this, int actionId, Object argument) {
        this.actionId = actionId;
        this.self = _this;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                BaseFragmentActivity.removeFragmentAction((BaseFragmentActivity) self, (Fragment) argument); return kotlin.Unit.INSTANCE;
            case 1:
                return BaseBottomSheetFragment.showOnActivity((BaseBottomSheetFragment) self, (BaseActivity) argument);
            case 2:
                return AgreementDialog.requestLatestAgreementContent((AgreementDialog) self, (AgreementType) argument);
            case 3:
                return PaymentOptionsFragment.confirmRemoveCard((PaymentOptionsFragment) self, (CreditCard) argument);
            case 4: {
                AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                GetAddressLookupRequest request = (GetAddressLookupRequest) self;
                Integer requestCode = request.getRequestCode();
                int newAddressRequestCode = AddressManager.MAP_NEW_ADDRESS_REQUEST_CODE;
                AddressManager manager = (AddressManager) argument;
                // The title and the message each choose between two string resources. The choice
                // depends on whether the lookup request's code equals
                // MAP_NEW_ADDRESS_REQUEST_CODE; a null code counts as not equal.
                alertDialogFragment.setTitle(manager.getLocalizedString((requestCode == null || requestCode.intValue() != newAddressRequestCode) ? 2131886195 : 2131886198));
                Integer messageRequestCode = request.getRequestCode();
                alertDialogFragment.setMessage(manager.getLocalizedString((messageRequestCode == null || messageRequestCode.intValue() != newAddressRequestCode) ? 2131886194 : 2131886197), null, false);
                // The positive button runs MapOrDashboardAction with the manager and 1. The close
                // button is shown but has no action of its own.
                alertDialogFragment.setPositiveButton(manager.getLocalizedString(2131886196), new MapOrDashboardAction(manager, 1));
                alertDialogFragment.setCloseAction(null);
                alertDialogFragment.setCloseVisible(true);
                BaseActivity activity = manager.getCurrentActivity();
                // Throws NullPointerException if the manager has no current activity, before the
                // dialog is shown.
                kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
                alertDialogFragment.show(activity);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                MasterpassManager masterpassManager = (MasterpassManager) self;
                MasterPass masterPass = masterpassManager.masterPass;
                // Same checks as ActionLambda case 5: an unset masterPass or a null apiToken
                // throws before verify. This branch passes verifyOtpListener instead of the resend
                // listener.
                if (masterPass == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMasterpass");
                    throw null;
                }
                String token = masterpassManager.apiToken;
                kotlin.jvm.internal.Intrinsics.checkNotNull(token);
                VerifyListener verifyListener = masterpassManager.verifyOtpListener;
                masterPass.verify(token, (MPText) argument, verifyListener);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                NotificationPermissionHandler notificationPermissionHandler = (NotificationPermissionHandler) argument;
                int requestCode = notificationPermissionHandler.getRequestCode();
                // Opens the app settings screen on the receiver activity, passing the handler's
                // request code.
                IntentUtils.INSTANCE.openAppSettings((BaseActivity) self, requestCode);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // The page title comes from a string resource read through the text view's
                // context. The page address is fixed and does not depend on the argument.
                String title = ((DefaultTextView) argument).getContext().getString(2131886122);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                WebPageOpener.open((BaseActivity) self, title,
                        "https://www.mastercard.com.tr/tr-tr/tuketiciler/odeme-secenekleri/masterpass.html");
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                // Cases 8, 9 and 11 to 19 follow one pattern: read an optional listener from the
                // adapter, pass it the argument or one field of it, and do nothing when the
                // listener is null.
                ClickActionHandler clickActionHandler = ((CategoryAdapter2) self).getClickAction();
                if (clickActionHandler != null) {
                    clickActionHandler.invoke(((Category) argument).getUrl());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Function1 dispatchingCallback = ((FavoriteProductAdapter) self).getDeleteClickListener();
                if (dispatchingCallback != null) {
                    dispatchingCallback.invoke((SkuOffer) argument);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                InstallmentAdapter adapter = (InstallmentAdapter) self;
                int selectedPosition = adapter.selectedPosition;
                InstallmentAdapter.InstallmentViewHolder holder = (InstallmentAdapter.InstallmentViewHolder) argument;
                // Skips holders no longer bound to a position, and taps on the row that is already
                // selected. For example, with 1 selected and row 3 tapped, rows 1 and 3 are
                // notified and item 3 becomes the installment.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && selectedPosition != holder.getBindingAdapterPosition()) {
                    int previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getBindingAdapterPosition();
                    adapter.notifyItemChanged(previousPosition);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    Object initFlag = CheckoutPayment.Companion;
                    CheckoutPayment mgr = CheckoutPayment.Companion.getInstance();
                    // The chosen installment is stored on the CheckoutPayment singleton before the
                    // summary is requested, and 30 is passed through unchanged.
                    mgr.setSelectedInstallment((Installment) adapter.getCurrentList().get(adapter.selectedPosition));
                    CheckoutPayment.Companion.requestCheckoutSummary(mgr, 30);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Function1 function1 = ((CampaignAdapter) self).onCampaignClick;
                if (function1 != null) {
                    // Passes only the badge promotion's path.
                    function1.invoke(((BadgePromotion) argument).getPath());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                ClickActionHandler clickActionHandler2 = ((StatusTimelineAdapter) self).getUrlListener();
                if (clickActionHandler2 != null) {
                    clickActionHandler2.invoke((String) argument);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                DispatchingCallback dispatchingCallback2 = ((AddressDisplayAdapter) self).getDeleteListener();
                if (dispatchingCallback2 != null) {
                    dispatchingCallback2.invoke((G2MAddressDisplayItem) argument);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                ActionFunction1 actionFunction1 = ((app.ui.adapter.FavoriteProductAdapter) self).getActionFunction();
                if (actionFunction1 != null) {
                    actionFunction1.invoke((SkuOffer) argument);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                G2MInvoiceRow row = (G2MInvoiceRow) self;
                // Only a selectable row whose invoice has a non-null external id forwards that id;
                // any other tap is ignored.
                if (row.isSelectable()) {
                    String externalInvoiceId = row.getInvoice().getExternalInvoiceId();
                    if (externalInvoiceId != null) {
                        ClickActionHandler clickActionHandler3 = ((InvoiceListAdapter) argument).getStatusStyler();
                        if (clickActionHandler3 != null) {
                            clickActionHandler3.invoke(externalInvoiceId);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                ActionFunction1 actionFunction12 = ((ProductListingAdapter) self).getListener();
                if (actionFunction12 != null) {
                    // Passes the section's searched text, not the section itself.
                    actionFunction12.invoke(((ProductListingItemViewState.ExtraProductsSection) argument).getSearchedText());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                Function1 filterFacetCallback = ((CategoryL2Adapter) self).getListener();
                if (filterFacetCallback != null) {
                    // Passes the parent category of the "all products" entry.
                    filterFacetCallback.invoke(((CategoryListItem.AllProducts) argument).getParentCategory());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                Function1 dispatchFunction = ((CategoryAdapter) self).getCategoryClickListener();
                if (dispatchFunction != null) {
                    // Passes the wrapped category, not the list item.
                    dispatchFunction.invoke(((CategoryListItem.Category) argument).getCategory());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                Function1 dispatchFunction2 = ((FilterFacetAdapter) self).getOptionListener();
                if (dispatchFunction2 != null) {
                    dispatchFunction2.invoke((FilterFacet) argument);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // A holder whose position is NO_POSITION is no longer bound to an adapter position, so the
                // tap is dropped instead of looking up an item.
                int bindingAdapterPosition = ((QuickFilterAdapter.QuickFilterViewHolder) self).getBindingAdapterPosition();
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    QuickFilterAdapter quickFilterAdapter = (QuickFilterAdapter) argument;
                    QuickFilterListener quickFilterListener = quickFilterAdapter.quickFilterListener;
                    if (quickFilterListener != null) {
                        // The item is read from the adapter's current list at the holder's
                        // position. When no listener is set, the list is not read at all.
                        FilterFacet item = (FilterFacet) quickFilterAdapter.getCurrentList().get(bindingAdapterPosition);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "access$getItem(...)");
                        quickFilterListener.invoke(item);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
