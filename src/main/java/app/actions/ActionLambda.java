/*
 * Packs one of 25 UI actions into a Kotlin Function0, so that a receiver and one argument can be
 * captured now and the action run later by invoke(). invoke() switches on actionId and casts the
 * stored receiver and argument to the types that branch expects. Each branch then calls a static
 * helper, passes the argument (or a field of it) to a nullable listener read from the receiver, or
 * runs a longer flow inline. The longer flows are the token, verify and card-removal calls on
 * MasterpassManager, opening the courier location socket through CourierSocketManager, installment
 * selection, and cart quantity changes. Case 4 chains to case 6 by building a new instance of this
 * class and storing it on the manager. Every branch except case 2 returns kotlin.Unit.INSTANCE or
 * throws.
 */
package app.actions;

import androidx.fragment.app.Fragment;

import com.mirovia.turkiye.MasterPass;
import com.mirovia.turkiye.listener.RemoveCardListener;
import com.mirovia.turkiye.listener.VerifyListener;
import com.mirovia.turkiye.view.MPText;
import com.almedex.ceptesok.model.entity.AddressFieldItem;
import com.almedex.ceptesok.model.entity.Category;
import com.almedex.ceptesok.model.entity.EasyRefundQuantityItem;
import com.almedex.ceptesok.model.entity.Installment;
import com.almedex.ceptesok.model.entity.OrderItem;
import com.almedex.ceptesok.model.entity.SortOptionTypes;
import com.almedex.ceptesok.model.enum_.AgreementType;
import com.almedex.ceptesok.model.response.CourierSubscriptionResponse;
import com.almedex.ceptesok.model.response.Invoice;
import com.almedex.ceptesok.model.response.SkuOffer;

import app.account.G2mPaymentOptionsFragment;
import app.addressdetail.AddressSelectionSheet;
import app.addressdetail.AgreementDialog2;
import app.adapter.AlternativeProductAdapter;
import app.adapter.CategoryAdapter;
import app.adapter.AddressFieldAdapter;
import app.adapter.FavoriteProductAdapter;
import app.adapter.ImageAdapter;
import app.adapter.InvoiceListAdapter;
import app.adapter.OrderProductAdapter;
import app.adapter.SearchHistoryAdapter;
import app.callback.ClickActionHandler;
import app.callback.DispatchingCallback;
import app.campaigns.ActionFunction1;
import app.cart.CartManager;
import app.cart.CartStore;
import app.cart.CheckoutManager;
import app.category.ui.CategoryL2Adapter;
import app.category.ui.CategoryListItem;
import app.checkout.MasterpassManager;
import app.config.AppConfig;
import app.config.Environment;
import app.location.LatLng2;
import app.manager.InitConfigManager;
import app.refund.EasyRefundQuantityAdapter;
import app.repository.PreferencesStore;
import app.ui.adapter.AddressDisplayAdapter;
import app.ui.adapter.InstallmentAdapter;
import app.ui.adapter.OrderDetailProductListAdapter;
import app.ui.listeners.DispatchFunction;
import courier.CourierSocketManager;
import courier.StompClient;
import g2m.model.entity.G2MAddressDisplayItem;
import g2m.model.request.G2MAgreementsRequest;
import g2m.view.layout.G2MProductDetailAddRemoveToCartButtonLayout;
import product.listing.adapter.SortOptionAdapter;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;

/**
 * Function0 that runs one of several UI actions, chosen by {@code actionId},
 * on a receiver ({@code self}) and one argument ({@code argument}).
 */
public final class ActionLambda implements Function0 {
    /**
     * Selects the branch of invoke(). Values 0 to 23 each have their own case, and any other
     * value, including a negative one, runs the default sort-option branch.
     */
    public final int actionId;
    /**
     * Each branch casts the receiver to its own type, so a receiver of another type makes invoke()
     * throw ClassCastException. In case 7 the receiver is the destination id string rather than an
     * object with behaviour.
     */
    public final Object self;
    /**
     * The argument's type also depends on actionId, and most branches dereference it without a
     * null check. Case 7 is the exception: there a null argument marks a failed subscription
     * lookup.
     */
    public final Object argument;

    /**
     * The parameter order (receiver, selector, argument) differs from the field order, and case 4
     * relies on it when it builds new ActionLambda(manager, 6, cardAlias).
     */
    public ActionLambda(Object _this, int actionId, Object argument) {
        this.actionId = actionId;
        this.self = _this;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Starts null and becomes non-null only in case 7, when the response carries a JWT. Every
        // other branch ignores it.
        String trimmedJwt = null;
        Object arg = this.argument;
        Object _this = this.self;
        switch (actionId) {
            case 0:
                BaseFragmentActivity.restartFragmentAction((BaseFragmentActivity) _this, (SimpleBaseFragment) arg); return kotlin.Unit.INSTANCE;
            case 1:
                BaseFragmentActivity.hideFragmentAction((BaseFragmentActivity) _this, (Fragment) arg); return kotlin.Unit.INSTANCE;
            case 2:
                // Unlike the other branches, this one returns whatever the helper returns instead
                // of Unit.
                return BaseDialogFragment.showOnActivity((BaseActivity) _this, (BaseDialogFragment) arg);
            case 3: {
                // The agreement type is sent as the enum constant's name, not its ordinal.
                String agreementTypeName = ((AgreementType) arg).name();
                AgreementDialog2 ctrl = (AgreementDialog2) _this;
                ctrl.getClass();
                G2MAgreementsRequest request = new G2MAgreementsRequest();
                request.setAgreementType(agreementTypeName);
                // Turns off the automatic server error message for this request only; the true
                // passed to sendRequest is forwarded unchanged.
                request.setShowAutoServerErrorMessageAllowed(false);
                ctrl.sendRequest(request, true);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                MasterpassManager manager = ((G2mPaymentOptionsFragment) _this).masterPassManager;
                // With no manager set, nothing happens: the alias is not checked and no token is
                // requested.
                if (manager != null) {
                    String cardAlias = (String) arg;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardAlias, "cardAlias");
                    // Case 6 asserts that apiToken is non-null, so the removal is stored as the
                    // manager's pendingAction and requestMasterpassToken is then called. Assigning
                    // pendingAction again replaces any action queued earlier.
                    manager.pendingAction = new ActionLambda(manager, 6, cardAlias);
                    manager.requestMasterpassToken(null, false);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                MasterpassManager masterpassManager = (MasterpassManager) _this;
                MasterPass masterPass = masterpassManager.masterPass;
                // throwUninitializedPropertyAccessException always throws, so the trailing throw
                // null is never reached and verify is never called while masterPass is unset.
                if (masterPass == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMasterpass");
                    throw null;
                }
                String token = masterpassManager.apiToken;
                // Throws NullPointerException when no token has been stored yet, before any call
                // on masterPass.
                kotlin.jvm.internal.Intrinsics.checkNotNull(token);
                // Uses the resend listener; ClickActionLambda case 5 makes the same verify call
                // with verifyOtpListener instead.
                VerifyListener verifyListener = masterpassManager.verifyResendListener;
                masterPass.verify(token, (MPText) arg, verifyListener);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Object initFlag = InitConfigManager.Companion;
                // Reads the phone number from the init-config singleton with argument true and
                // passes it to removeCard together with the card alias from the argument.
                String phoneNumber = InitConfigManager.Companion.getInstance().getFullPhoneNumber(true);
                MasterpassManager masterpassManager = (MasterpassManager) _this;
                MasterPass masterPass = masterpassManager.masterPass;
                if (masterPass == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMasterpass");
                    throw null;
                }
                String token = masterpassManager.apiToken;
                kotlin.jvm.internal.Intrinsics.checkNotNull(token);
                RemoveCardListener listener = masterpassManager.removeCardListener;
                masterPass.removeCard(token, phoneNumber, (String) arg, listener);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                CourierSocketManager manager = CourierSocketManager.INSTANCE;
                String currentDestination = CourierSocketManager.currentDestination;
                String destId = (String) _this;
                // Drops responses for a destination that is no longer current, so a late reply
                // does not reconnect, disconnect or replace the socket of a newer subscription.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(currentDestination, destId)) {
                    return kotlin.Unit.INSTANCE;
                }
                CourierSubscriptionResponse response = (CourierSubscriptionResponse) arg;
                // A null response means the lookup failed. The manager is marked inactive, moved
                // to FAILED, and a reconnect is scheduled for the same id; the inner equality test
                // repeats the guard above.
                if (response == null) {
                    CourierSocketManager.active = false;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(CourierSocketManager.currentDestination, destId)) {
                        CourierSocketManager.setState(CourierSocketManager.ConnectionState.FAILED);
                        CourierSocketManager.scheduleReconnect(destId);
                    }
                } else {
                    // The path and the JWT are both trimmed, and null becomes "". For example, a
                    // path of "  /a  " becomes "/a", while a JWT of "   " becomes "" and so takes
                    // the unavailable branch below.
                    String destinationPath = response.getPath();
                    if (destinationPath != null) {
                        destinationPath = kotlin.text.StringsKt.trim((CharSequence) destinationPath).toString();
                    }
                    String token = "";
                    if (destinationPath == null) {
                        destinationPath = "";
                    }
                    String rawJwt = response.getJwt();
                    if (rawJwt != null) {
                        trimmedJwt = kotlin.text.StringsKt.trim((CharSequence) rawJwt).toString();
                    }
                    if (trimmedJwt != null) {
                        token = trimmedJwt;
                    }
                    // If either value is empty, the registered listener (if any) gets
                    // onUnavailable() and the manager calls disconnect(true); no socket is
                    // created.
                    if (destinationPath.length() == 0 || token.length() == 0) {
                        CourierSocketManager.CourierListener courierListener = CourierSocketManager.orderDetailFragment;
                        if (courierListener != null) {
                            courierListener.onUnavailable();
                        }
                        CourierSocketManager.disconnect(true);
                    } else {
                        Double latitude = response.getLatitude();
                        Double longitude = response.getLongitude();
                        // The destination point is reported only when both latitude and longitude
                        // are present. Missing coordinates do not stop the connection.
                        if (latitude != null && longitude != null) {
                            double lat = latitude;
                            double lng = longitude;
                            LatLng2 dest = new LatLng2(lat, lng);
                            CourierSocketManager.CourierListener courierListener2 = CourierSocketManager.orderDetailFragment;
                            if (courierListener2 != null) {
                                courierListener2.onDestinationResolved(dest);
                            }
                        }
                        Environment currentEnvironment = AppConfig.INSTANCE.getDefaultEnvironment();
                        String socketUrl;
                        // Only PROD, TEST, QA and LOCAL have a socket URL. Any other environment
                        // value throws NoWhenBranchMatchedException before a client is created.
                        switch (AppConfig.INSTANCE.getDefaultEnvironment()) {
                            case PROD:
                                socketUrl = AppConfig.INSTANCE.getCourierLocationSocketProd();
                                break;
                            case TEST:
                                socketUrl = AppConfig.INSTANCE.getCourierLocationSocketTest();
                                break;
                            case QA:
                                socketUrl = AppConfig.INSTANCE.getCourierLocationSocketQa();
                                break;
                            case LOCAL:
                                socketUrl = AppConfig.INSTANCE.getCourierLocationSocketLocal();
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // The client receives the URL, token and path, and is stored as the
                        // manager's socket before its websocket is opened. active is set to false
                        // here, and nothing in this branch sets it to true.
                        StompClient stompClient = new StompClient(socketUrl, token, destinationPath);
                        stompClient.setManager(manager);
                        CourierSocketManager.socket = stompClient;
                        CourierSocketManager.active = false;
                        // The handshake carries the trimmed JWT as a bearer token and offers the
                        // STOMP 1.0, 1.1 and 1.2 subprotocols.
                        Request socketRequest = new Request.Builder().url(socketUrl).addHeader("Authorization", "Bearer " + token).addHeader("Sec-WebSocket-Protocol", "v10.stomp, v11.stomp, v12.stomp").build();
                        String message = kotlin.text.StringsKt.trimIndent("\n            ---------- \uD83D\uDC49 WS CONNECT START \uD83D\uDC48 ----------\n            url: (WS) " + socketUrl + "\n            ---------- \uD83D\uDC49 WS CONNECT END \uD83D\uDC48 ----------\n            ");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "msg");
                        // Opens the websocket with the client's own OkHttp client and listener,
                        // and stores the resulting socket back on the client.
                        stompClient.setWebSocket(stompClient.getHttpClient().newWebSocket(socketRequest, stompClient.getListener()));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                // Cases 8 to 23, except 9, 19 and 22, follow one pattern: read an optional
                // listener from the adapter, pass it the argument or one field of it, and do
                // nothing when the listener is null.
                Function1 onItemClick = ((AddressFieldAdapter) _this).getOnItemClick();
                if (onItemClick != null) {
                    AddressFieldItem item = (AddressFieldItem) arg;
                    // The item is checked for null only when a listener exists, and a null item
                    // throws before the listener runs.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(item);
                    onItemClick.invoke(item);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                AlternativeProductAdapter adapter = (AlternativeProductAdapter) _this;
                int selectedPosition = adapter.selectedPosition;
                AlternativeProductAdapter.ViewHolder holder = (AlternativeProductAdapter.ViewHolder) arg;
                // When the tapped row differs from the selected one, both the old and new
                // positions are redrawn. For example, with 2 selected and row 5 tapped:
                // previous=2, selectedPosition=5, then items 2 and 5 are notified.
                if (selectedPosition != holder.getBindingAdapterPosition()) {
                    int previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getBindingAdapterPosition();
                    adapter.notifyItemChanged(previousPosition);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
                // The callback runs on every tap, including a tap on the row that was already
                // selected, and receives the item at the holder's current position.
                DispatchingCallback callback = adapter.getOnChoiceSelected();
                if (callback != null) {
                    Object item = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                    callback.invoke(item);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Function1 actionFunction1 = ((FavoriteProductAdapter) _this).getProductClickListener();
                if (actionFunction1 != null) {
                    actionFunction1.invoke((SkuOffer) arg);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                ClickActionHandler clickActionHandler = ((InvoiceListAdapter) _this).getItemClickListener();
                if (clickActionHandler != null) {
                    clickActionHandler.invoke((Invoice) arg);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                Function1 function1 = ((OrderProductAdapter) _this).getOnPromotionsClick();
                if (function1 != null) {
                    // Passes the item's promotion details, not the order item itself.
                    function1.invoke(((OrderItem) arg).getPromotionDetails());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                Function1 onImageClick = ((ImageAdapter) _this).onImageClick;
                if (onImageClick != null) {
                    // Passes the holder's current adapter position, not an item.
                    onImageClick.invoke(((ImageAdapter.ImageViewHolder) arg).getBindingAdapterPosition());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                Function1 functionReference = ((SearchHistoryAdapter) _this).getCallback();
                if (functionReference != null) {
                    String query = (String) arg;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(query);
                    functionReference.invoke(query);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                Function1 dispatchFunction = ((CategoryAdapter) _this).getImageOptions();
                if (dispatchFunction != null) {
                    // Passes only the category's URL.
                    dispatchFunction.invoke(((Category) arg).getUrl());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                kotlin.jvm.functions.Function1<Object, Object> clickActionHandler2 = ((AddressDisplayAdapter) _this).getDetailListener();
                if (clickActionHandler2 != null) {
                    clickActionHandler2.invoke((G2MAddressDisplayItem) arg);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                DispatchingCallback dispatchingCallback = ((app.ui.adapter.CategoryAdapter) _this).getItemClickHandler();
                if (dispatchingCallback != null) {
                    dispatchingCallback.invoke(((Category) arg).getUrl());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                DispatchFunction dispatchFunction2 = ((app.ui.adapter.FavoriteProductAdapter) _this).getDispatchFunction();
                if (dispatchFunction2 != null) {
                    dispatchFunction2.invoke((SkuOffer) arg);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                InstallmentAdapter installmentAdapter = (InstallmentAdapter) _this;
                int selectedPosition = installmentAdapter.selectedPosition;
                InstallmentAdapter.InstallmentViewHolder holder = (InstallmentAdapter.InstallmentViewHolder) arg;
                // A tap on the installment that is already selected does nothing, so it sends no
                // repeat summary request.
                if (selectedPosition != holder.getBindingAdapterPosition()) {
                    int previousPosition = installmentAdapter.selectedPosition;
                    installmentAdapter.selectedPosition = holder.getBindingAdapterPosition();
                    installmentAdapter.notifyItemChanged(previousPosition);
                    installmentAdapter.notifyItemChanged(installmentAdapter.selectedPosition);
                    Object initFlag = CheckoutManager.Companion;
                    CheckoutManager mgr = CheckoutManager.Companion.getInstance();
                    // Stores the newly selected installment on the checkout singleton, then
                    // requests a summary with all four boolean flags false.
                    mgr.setInstallment((Installment) installmentAdapter.getCurrentList().get(installmentAdapter.selectedPosition));
                    CheckoutManager.requestCheckoutSummary(mgr, false, false, false, false);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                Function1 function12 = ((OrderDetailProductListAdapter) _this).getOnPromotionsSelected();
                if (function12 != null) {
                    function12.invoke(((OrderItem) arg).getPromotionDetails());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                Function1 dispatchingCallback2 = ((CategoryL2Adapter) _this).getSelectionListener();
                if (dispatchingCallback2 != null) {
                    dispatchingCallback2.invoke(((CategoryListItem.Category) arg).getCategory());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                int defaultQuantity = G2MProductDetailAddRemoveToCartButtonLayout.defaultQuantity;
                G2MProductDetailAddRemoveToCartButtonLayout layout = (G2MProductDetailAddRemoveToCartButtonLayout) _this;
                // Without a delivery address, the address selection sheet opens and the cart is
                // left unchanged.
                if (PreferencesStore.Provider.getInstance(layout.getActivity()).getDeliveryAddress() != null) {
                    BigDecimal zero = BigDecimal.ZERO;
                    BigDecimal value = (BigDecimal) arg;
                    // Uses compareTo rather than equals, so scale is ignored. A value of 0.00
                    // compares equal to zero and adds nothing, while 1 passes the test.
                    if (value.compareTo(zero) > 0) {
                        CartStore sharedStore = CartStore.instance;
                        CartStore store = CartStore.Holder.getInstance();
                        // Adds the offer only when it is not already in the store, tagged with
                        // source "product_detail", so an item already in the cart is never added
                        // twice.
                        if (store.findItem(layout.skuOffer) == null) {
                            store.addToCart(layout.skuOffer, null, "product_detail", "Ürün Detay");
                        }
                    }
                    Object initFlag = CartManager.Companion;
                    // The quantity update runs for every value, zero included, and comes after any
                    // add above.
                    CartManager.Companion.getInstance().updateQuantity(layout.skuOffer, value, false);
                } else {
                    new AddressSelectionSheet().show(layout.getActivity());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                ClickActionHandler clickActionHandler3 = ((EasyRefundQuantityAdapter) _this).getListener();
                if (clickActionHandler3 != null) {
                    clickActionHandler3.invoke((EasyRefundQuantityItem) arg);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any actionId without its own case lands here, so the receiver must be a
            // SortOptionAdapter. The listener receives the id of the option's type.
            default: {
                DispatchingCallback dispatchingCallback3 = ((SortOptionAdapter) _this).getSortListener();
                if (dispatchingCallback3 != null) {
                    dispatchingCallback3.invoke(((SortOptionTypes) arg).getType().getId());
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
