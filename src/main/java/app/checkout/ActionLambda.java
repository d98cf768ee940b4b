/*
 * Runs one of many small UI, analytics and cart actions as a Kotlin Function0, picked by an
 * integer kind and applied to a single untyped payload. An instance pairs a kind with the object
 * that kind expects. invoke casts the payload to that type, runs the matching branch and returns
 * Unit. Branches log sign-up analytics and show dialogs, open bottom sheets, forward to stored
 * callbacks, change cart contents, run view animations and delete inbox messages. Any kind without
 * its own case, including negatives and values above 17, falls to the default branch, which treats
 * the payload as a shipment row.
 */
package app.checkout;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.adjust.sdk.AdjustEvent;
import com.telnenix.sdk.Telnenix;
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage;
import com.almedex.ceptesok.App;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.databinding.LayoutDeliveryFeeProgressBinding;
import com.almedex.ceptesok.model.entity.CategoryTrees;
import com.almedex.ceptesok.model.entity.Data;
import com.almedex.ceptesok.model.entity.PaymentOption;
import com.almedex.ceptesok.model.entity.Product;
import com.almedex.ceptesok.model.entity.Shipment;
import com.almedex.ceptesok.model.enum_.AgreementType;
import com.almedex.ceptesok.model.enum_.AppType;
import com.almedex.ceptesok.model.response.SkuOffer;
import com.almedex.ceptesok.view.layout.CartAddRemoveProductButtonLayout;
import com.almedex.ceptesok.view.layout.CheckoutOrderSummaryLayout;
import com.almedex.ceptesok.view.layout.DeliveryFeeProgressLayout;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;

import g2m.view.layout.G2MCheckoutOrderSummaryLayout;

import app.analytics.AnalyticsUtils;
import app.repository.AnalyticsTracker;
import app.dialog.AlertDialogFragment;
import app.actions.BaseActivity;
import app.permission.EventBus;
import app.callback.ClickActionHandler;
import app.account.SwitchingFunction;
import app.callbacks.SwitchInvoker;
import app.addressdetail.AddressSelectionSheet;
import app.addressdetail.UpdatedCartItemsSheet;
import app.cart.AddressSelectionHandler;
import app.cart.CartManager;
import app.cart.DeeplinkHandler;
import app.adapter.Level1CategoryAdapter;
import kotlin.collections.CollectionsKt;
import app.orders.ui.AddressItemView;
import app.orders.ui.CartItemView;
import app.orders.ui.CreditCardItemView;
import app.integration.EntranceAnimatorListener;
import app.orders.ui.ShipmentItemView;
import app.cart2.DeliveryFeeAnimationListener;
import app.cart2.NotificationItem;
import app.util.IntentUtils;
import ui.landing.LandingCardAnimator;
import ui.landing.ShrinkHeightListener;
import ui.landing.CardAnimatorCallback;
import ui.util.ScreenActionFunction;

import java.math.BigDecimal;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances hold no mutable state. Only the cast inside each case ties a kind to its payload type,
 * so a payload of the wrong type fails with ClassCastException when invoke runs, not when the
 * object is built.
 */
public final class ActionLambda implements Function0<Unit> {

    /**
     * Selects the branch in invoke. Values 0 to 17 have their own cases and every other value runs
     * the default shipment branch.
     */
    public final int kind;
    /**
     * Target object for the chosen branch, whose real type depends on kind. Only kind 5 checks it
     * for null before use.
     */
    public final Object payload;

    public ActionLambda(int kind, Object payload) {
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * Every case returns the same Unit.INSTANCE except kind 14, which throws
     * IllegalStateException.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Used only by kind 15, where it holds the measured confetti width, or null while that
        // view still has zero width.
        Integer num;
        Unit unit = Unit.INSTANCE;
        // Scratch string shared by kinds 6 and 17 and the default branch. Because it starts null,
        // a missing category path, message id or tracking URL stays null.
        String str = null;
        // Same reference as this.payload; some cases read this alias and others read the field.
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                LoginManager loginManager = (LoginManager) obj;
                // Sign-up is reported to three sinks, Firebase, Telnenix and Adjust, each with the
                // same method and company parameters. The tracker singleton is created here if it
                // does not exist yet.
                if (App.getInstance().getAppType() == AppType.G2M) {
                    if (AnalyticsTracker.Provider.instance() == null) {
                        AnalyticsTracker.Provider.setInstance(new AnalyticsTracker());
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    Intrinsics.checkNotNull(tracker);
                    boolean noCompany = loginManager.getNoCompany();
                    // Each sink needs its own container: a Bundle for Firebase, a HashMap for the
                    // Telnenix event and partner parameters on the AdjustEvent. That is why the
                    // same pairs are written three times.
                    Bundle bundle = new Bundle();
                    AnalyticsUtils.putEventParam("method", bundle, AnalyticsTracker.AnalyticsKey.PHONE_NUMBER.getValue());
                    // In the G2M branch the company value is the literal "g2m" in all three sinks.
                    AnalyticsUtils.putEventParam(AnalyticsTracker.AnalyticsKey.COMPANY.getValue(), bundle, "g2m");
                    tracker.logFirebaseEvent(bundle, "sign_up");
                    HashMap hashMap = new HashMap();
                    AnalyticsUtils.putIfNotNull(hashMap, "method", AnalyticsTracker.AnalyticsKey.PHONE_NUMBER.getValue());
                    AnalyticsUtils.putIfNotNull(hashMap, AnalyticsTracker.AnalyticsKey.COMPANY.getValue(), "g2m");
                    AnalyticsTracker.Provider.sendTelnenixEvent("sign_up", hashMap);
                    // Both branches use the same Adjust event token literal.
                    AdjustEvent adjustEvent = new AdjustEvent("xmalaz");
                    AnalyticsUtils.putPartnerParam(adjustEvent, "method", AnalyticsTracker.AnalyticsKey.PHONE_NUMBER.getValue());
                    AnalyticsUtils.putPartnerParam(adjustEvent, AnalyticsTracker.AnalyticsKey.COMPANY.getValue(), "g2m");
                    AnalyticsTracker.Provider.trackAdjustEvent(adjustEvent);
                } else {
                    if (app.repository.AnalyticsTracker.Provider.instance() == null) {
                        app.repository.AnalyticsTracker.Provider.setInstance(new app.repository.AnalyticsTracker());
                    }
                    app.repository.AnalyticsTracker tracker = app.repository.AnalyticsTracker.getInstance();
                    Intrinsics.checkNotNull(tracker);
                    boolean noCompany = loginManager.getNoCompany();
                    Bundle bundle2 = new Bundle();
                    AnalyticsUtils.putEventParam("method", bundle2, app.repository.AnalyticsTracker.AnalyticsKey.PHONE_NUMBER.getValue());
                    // When the login manager reports no company, the company pair is left out of
                    // all three sinks and only the method pair is sent.
                    if (!noCompany) {
                        AnalyticsUtils.putEventParam(app.repository.AnalyticsTracker.AnalyticsKey.COMPANY.getValue(), bundle2, app.repository.AnalyticsTracker.Provider.getCompanyName());
                    }
                    tracker.logFirebaseEvent(bundle2, "sign_up");
                    HashMap hashMap2 = new HashMap();
                    AnalyticsUtils.putIfNotNull(hashMap2, "method", app.repository.AnalyticsTracker.AnalyticsKey.PHONE_NUMBER.getValue());
                    if (!noCompany) {
                        AnalyticsUtils.putIfNotNull(hashMap2, app.repository.AnalyticsTracker.AnalyticsKey.COMPANY.getValue(), app.repository.AnalyticsTracker.Provider.getCompanyName());
                    }
                    app.repository.AnalyticsTracker.Provider.sendTelnenixEvent("sign_up", hashMap2);
                    AdjustEvent adjustEvent2 = new AdjustEvent("xmalaz");
                    AnalyticsUtils.putPartnerParam(adjustEvent2, "method", app.repository.AnalyticsTracker.AnalyticsKey.PHONE_NUMBER.getValue());
                    if (!noCompany) {
                        AnalyticsUtils.putPartnerParam(adjustEvent2, app.repository.AnalyticsTracker.AnalyticsKey.COMPANY.getValue(), app.repository.AnalyticsTracker.Provider.getCompanyName());
                    }
                    app.repository.AnalyticsTracker.Provider.trackAdjustEvent(adjustEvent2);
                }
                // The success dialog appears only outside G2M, after the analytics calls have run.
                // It needs a current activity, and checkNotNull throws NullPointerException if
                // there is none.
                if (App.getInstance().getAppType() != AppType.G2M) {
                    AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                    alertDialogFragment.setTitle(loginManager.getLocalizedString(R.string.login_success_alert_title));
                    alertDialogFragment.setMessage(loginManager.getLocalizedString(R.string.login_success_alert_message), null, false);
                    alertDialogFragment.setCloseAction(null);
                    alertDialogFragment.setIsCloseVisible(true);
                    alertDialogFragment.setPositive(loginManager.getLocalizedString(R.string.login_success_alert_button), -1, -1f, -1, -1, -1, null);
                    // The close button passes three resource ids and a ScreenActionFunction of
                    // kind 8 as its action. The positive button uses -1 in those slots and has no
                    // action.
                    alertDialogFragment.setNegative(loginManager.getLocalizedString(R.string.login_success_alert_button_close), -1, -1f, 2131099691, 2131099691, 2131100544, new ScreenActionFunction(8));
                    BaseActivity currentActivity = loginManager.getCurrentActivity();
                    Intrinsics.checkNotNull(currentActivity);
                    alertDialogFragment.show(currentActivity);
                }
                return unit;
            case 1:
                ((InboxManager) obj).fetchMessages(true);
                return unit;
            case 2:
                // A new sheet is built on every call. The selection callback (ClickActionHandler
                // kind 20) and the dismiss callback (SwitchingFunction kind 13) both wrap the same
                // handler.
                AddressSelectionSheet addressSelectionSheet = new AddressSelectionSheet();
                AddressSelectionHandler addressSelectionHandler = (AddressSelectionHandler) this.payload;
                addressSelectionSheet.setSelectionCallback((kotlin.jvm.functions.Function1) new ClickActionHandler(20, addressSelectionHandler));
                addressSelectionSheet.setDismissCallback(new SwitchingFunction(13, addressSelectionHandler));
                BaseActivity currentActivity2 = addressSelectionHandler.getCurrentActivity();
                Intrinsics.checkNotNull(currentActivity2);
                addressSelectionSheet.show(currentActivity2);
                return unit;
            case 3:
                // This kind uses the imported app.cart.CartManager, not the same-package class
                // used by kind 12. It throws if that manager has no current activity.
                BaseActivity currentActivity3 = ((CartManager) this.payload).getCurrentActivity();
                Intrinsics.checkNotNull(currentActivity3);
                UpdatedCartItemsSheet.Launcher.INSTANCE.show(currentActivity3, UpdatedCartItemsSheet.ItemUpdateType.UPDATED_ITEM_FOR_CART, null);
                return unit;
            case 4:
                // The deeplink step is not run directly. It is wrapped as SwitchInvoker kind 29
                // and handed to ensureAddressThen on the address handler singleton.
                AddressSelectionHandler.getInstance().ensureAddressThen(new SwitchInvoker(29, (DeeplinkHandler) this.payload));
                return unit;
            case 5:
                // A null payload is allowed here and makes the action do nothing.
                Function0 function0 = (Function0) this.payload;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 6:
                Level1CategoryAdapter level1CategoryAdapter = (Level1CategoryAdapter) this.payload;
                // Only the first category tree is used. An empty list, a tree without data, or
                // data without a path each send null to the click action.
                CategoryTrees categoryTrees = CollectionsKt.firstOrNull(level1CategoryAdapter.getCategoryTrees());
                if (categoryTrees != null) {
                    Data data = categoryTrees.getData();
                    if (data != null) {
                        str = data.getPath();
                    }
                }
                // If no click action is set, the path is computed and then dropped.
                ClickActionHandler clickActionHandler = level1CategoryAdapter.getCategoryClickAction();
                if (clickActionHandler != null) {
                    clickActionHandler.invoke(str);
                }
                return unit;
            case 7:
                Function0<Unit> function02 = ((AddressItemView) this.payload).getOnDeleteClick();
                if (function02 != null) {
                    function02.invoke();
                }
                return unit;
            case 8:
                // The offer is moved through the CartManager singleton, not through the row view;
                // the row supplies only its offer field.
                CartManager.getInstance().moveToFavorites(((CartItemView) this.payload).offer);
                return unit;
            case 9:
                // Kinds 9 and 13 both ask for the distance-sales agreement. Kind 9 uses
                // requestAgreement on the G2M summary layout, and kind 13 uses requestAgreements
                // on the standard one.
                AgreementType agreementType = AgreementType.DISTANCE_SALES;
                ((G2MCheckoutOrderSummaryLayout) this.payload).requestAgreement(agreementType);
                return unit;
            case 10:
                CreditCardItemView creditCardItemView = (CreditCardItemView) this.payload;
                PaymentOption option = creditCardItemView.paymentOption;
                // Acts only when an option exists and is not yet selected, so tapping an already
                // selected card sends no second event. The radio button, the model flag and then
                // the immediate event carrying the option are updated in that order.
                if (option != null && !option.isSelected()) {
                    creditCardItemView.getBinding().radioButton.setChecked(true);
                    option.setSelected(true);
                    creditCardItemView.sendEvent(CreditCardItemView.onClickEvent, EventBus.ReceiveType.IMMEDIATELY, option);
                }
                return unit;
            case 11:
                LandingCardAnimator landingCardAnimator = (LandingCardAnimator) this.payload;
                CardAnimatorCallback cardAnimatorCallback = new CardAnimatorCallback(landingCardAnimator, 0);
                float density = landingCardAnimator.density;
                // Heights are density-independent sizes scaled by density and truncated by the int
                // cast. At density 2.625, 40 gives 105 px and 26 gives 68 px, since 68.25 is
                // truncated.
                final int midHeight = (int) (40 * density);
                ValueAnimator duration = ValueAnimator.ofInt((int) (density * 26), midHeight).setDuration(200L);
                duration.setInterpolator(new OvershootInterpolator(1.0f));
                duration.addUpdateListener(new ShrinkHeightListener(landingCardAnimator, 0));
                // No listener is attached to this middle animator, so within the set its only
                // effect is a 300 ms gap before the last phase.
                ValueAnimator duration2 = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300L);
                // At density 2.625 the final height is 220 px, since 220.5 is truncated.
                int finalHeight = (int) (landingCardAnimator.density * 84);
                // Starts from midHeight so the last phase continues from the height the first one ended
                // at.
                ValueAnimator duration3 = ValueAnimator.ofInt(midHeight, finalHeight).setDuration(600L);
                duration3.setInterpolator(new OvershootInterpolator(1.2f));
                duration3.addUpdateListener(new ShrinkHeightListener(landingCardAnimator, 1));
                AnimatorSet animatorSet = new AnimatorSet();
                // The phases run in argument order: grow, pause, grow again, for 200 + 300 + 600 =
                // 1100 ms in total.
                animatorSet.playSequentially(duration, duration2, duration3);
                animatorSet.addListener(new EntranceAnimatorListener(landingCardAnimator, cardAnimatorCallback));
                animatorSet.start();
                // The running set is stored on the animator as fadeSet, so that object keeps a
                // reference to it after invoke returns.
                landingCardAnimator.fadeSet = animatorSet;
                return unit;
            case 12:
                app.checkout.CartManager instance = app.checkout.CartManager.Companion.getInstance();
                CartAddRemoveProductButtonLayout buttonLayout = (CartAddRemoveProductButtonLayout) this.payload;
                // The sku offer id is required, and checkNotNull throws if the button has no offer
                // or the offer has no id. Product id and quantity may be null and are passed
                // through as null.
                SkuOffer skuOffer = buttonLayout.offer;
                String skuOfferId;
                if (skuOffer != null) {
                    skuOfferId = skuOffer.getSkuOfferId();
                } else {
                    skuOfferId = null;
                }
                Intrinsics.checkNotNull(skuOfferId);
                SkuOffer skuOffer2 = buttonLayout.offer;
                Product product;
                String productId;
                if (skuOffer2 != null && (product = skuOffer2.getProduct()) != null) {
                    productId = product.getId();
                } else {
                    productId = null;
                }
                SkuOffer skuOffer3 = buttonLayout.offer;
                BigDecimal quantity = null;
                if (skuOffer3 != null) {
                    quantity = skuOffer3.getQuantity();
                }
                instance.deleteCartItem(skuOfferId, productId, true, quantity);
                return unit;
            case 13:
                AgreementType agreementType2 = AgreementType.DISTANCE_SALES;
                ((CheckoutOrderSummaryLayout) this.payload).requestAgreements(agreementType2);
                return unit;
            case 14:
                // Names a wallet-balance holder the tree does not have; nothing builds kind 14.
                throw new IllegalStateException("ActionLambda kind 14 (PageChangeListener.setWalletBalance) has no target");
            case 15:
                // Centres the confetti on the free-tier marker by setting translationX to the
                // marker centre minus half the confetti width. With the marker at 300 px and a
                // width of 120 px, the view moves to 240 px.
                DeliveryFeeProgressLayout deliveryFeeProgressLayout = (DeliveryFeeProgressLayout) this.payload;
                LayoutDeliveryFeeProgressBinding layoutDeliveryFeeProgressBinding = deliveryFeeProgressLayout.getBinding();
                float freeTierCenterX = layoutDeliveryFeeProgressBinding.deliveryFeeProgressView.getFreeTierCenterX();
                int width = layoutDeliveryFeeProgressBinding.lottieConfetti.getWidth();
                // A width of 0 means the view has not been measured, so the layout-params width is
                // used instead. That width can be a negative MATCH_PARENT or WRAP_CONTENT
                // constant, which the formula uses as it is.
                if (width > 0) {
                    num = Integer.valueOf(width);
                } else {
                    num = null;
                }
                int confettiWidth;
                if (num != null) {
                    confettiWidth = num.intValue();
                } else {
                    confettiWidth = layoutDeliveryFeeProgressBinding.lottieConfetti.getLayoutParams().width;
                }
                layoutDeliveryFeeProgressBinding.lottieConfetti.setTranslationX(freeTierCenterX - (confettiWidth / 2.0f));
                layoutDeliveryFeeProgressBinding.lottieConfetti.setVisibility(View.VISIBLE);
                layoutDeliveryFeeProgressBinding.lottieConfetti.playAnimation();
                DeliveryFeeAnimationListener deliveryFeeAnimationListener = new DeliveryFeeAnimationListener(deliveryFeeProgressLayout);
                // Existing listeners are cleared before the new one is added, so replaying the
                // confetti leaves one DeliveryFeeAnimationListener attached instead of stacking
                // them.
                layoutDeliveryFeeProgressBinding.lottieConfetti.removeAllAnimatorListeners();
                layoutDeliveryFeeProgressBinding.lottieConfetti.addAnimatorListener(deliveryFeeAnimationListener);
                return unit;
            case 16:
                Function0<Unit> function03 = ((EmptyViewLayout) this.payload).changeMarketListener;
                if (function03 != null) {
                    function03.invoke();
                }
                return unit;
            case 17:
                // The message id must be present, and checkNotNull throws before any progress is
                // shown if it is missing. The delete request goes to the Telnenix SDK, and a
                // SetFlagTrueAction of kind 1 is posted to the inbox manager one second later.
                InboxManager inboxManager = InboxManager.Companion.getInstance();
                InboxMessage inboxMessage = ((NotificationItem) obj).getMessage();
                if (inboxMessage != null) {
                    str = inboxMessage.getId();
                }
                Intrinsics.checkNotNull(str);
                inboxManager.showProgress();
                Telnenix.INSTANCE.deleteInboxMessage(str);
                inboxManager.postDelayed2(new SetFlagTrueAction(inboxManager, 1), 1000L);
                return unit;
            default:
                // Opens the shipment's cargo tracking URL. When the shipment is null, the browser
                // helper receives a null URL.
                ShipmentItemView shipmentItemView = (ShipmentItemView) obj;
                BaseActivity activity = shipmentItemView.getActivity();
                Shipment shipment = shipmentItemView.getShipment();
                if (shipment != null) {
                    str = shipment.getCargoTrackingUrl();
                }
                IntentUtils.INSTANCE.openBrowser(activity, str);
                return unit;
        }
    }
}
