/*
 * Bundles many UI callbacks behind one Function0. The constructor takes a mode number and an
 * untyped target, and invoke dispatches on the mode to a private method that casts the target to
 * the type that action needs. The actions cover cart changes, payment option selection events,
 * delivery fee progress animations, opening sheets and screens, and marking a shipment delivered.
 * Modes 0 to 11 have named constants, and every other value runs the payment type selection. Each
 * call returns Unit.INSTANCE, so an instance fits where a Kotlin no-argument lambda is expected.
 */
package app.orders.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.actions.BaseActivity;
import app.addressdetail.AddressSelectionSheet;
import app.addressdetail.SkuOfferVariantSheet;
import app.cart.CartManager;
import app.checkout.ActionLambda;
import creditcard.CreditCardListItemView;
import app.permission.EventBus;
import app.repository.PreferencesStore;
import app.ui.util.ViewExtensionsKt;
import ui.landing.AnimationEndListener;
import ui.landing.LandingCardAnimator;
import app.cart2.CartListItemView;
import app.orders.ui.ShipmentItemView;

import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet;
import com.almedex.ceptesok.controller.fragment.MyWalletFragment;
import com.almedex.ceptesok.databinding.LayoutCreditCardListItemBinding;
import com.almedex.ceptesok.databinding.LayoutDeliveryFeeProgressBinding;
import com.almedex.ceptesok.databinding.LayoutG2mDeliveryFeeProgressBinding;
import com.almedex.ceptesok.databinding.LayoutG2mSelectPaymentTypeListItemBinding;
import com.almedex.ceptesok.model.entity.CreditCard;
import com.almedex.ceptesok.model.entity.PaymentOption;
import com.almedex.ceptesok.model.entity.Shipment;
import com.almedex.ceptesok.model.request.OrderDeliveredRequest;
import com.almedex.ceptesok.model.response.SkuOffer;
import com.almedex.ceptesok.view.layout.DashboardWinCardsLayout;
import com.almedex.ceptesok.view.layout.DeliveryFeeProgressLayout;
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout;
import com.almedex.ceptesok.view.widget.DeliveryFeeProgressView;

import g2m.view.layout.G2MCartAddRemoveProductButtonLayout;
import g2m.view.layout.G2MDeliveryFeeProgressLayout;
import g2m.view.layout.G2MExpandableOrderButtonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several UI actions on its target, chosen by the mode.
 */
public final class UiActionRunnable implements Function0<Unit> {
    // Mode constants for different UI actions
    private static final int MODE_CART_MOVE_TO_FAVORITES = 0;
    private static final int MODE_CART_DELETE_ITEM = 1;
    private static final int MODE_CREDIT_CARD_LIST_ITEM_SELECT = 2;
    private static final int MODE_FREE_DELIVERY_CELEBRATION = 3;
    private static final int MODE_OPEN_OFFER_VARIANTS = 4;
    private static final int MODE_PAYMENT_TYPE_ITEM_SELECT = 5;
    private static final int MODE_LANDING_CARD_FADE_IN = 6;
    private static final int MODE_CART_SELECT_VIEW = 7;
    private static final int MODE_DASHBOARD_MY_WALLET = 8;
    private static final int MODE_DELIVERY_FEE_FREE_SUCCESS = 9;
    private static final int MODE_ORDER_DELIVERED = 10;
    private static final int MODE_MASTERPASS_TERMS = 11;

    /**
     * Selects the action. The target must be an instance of the type that action casts to, or the
     * cast throws ClassCastException.
     */
    public final int mode;
    /**
     * Held as Object so one class can serve every action; it is only cast inside the method the
     * mode selects.
     */
    public final Object target;

    public UiActionRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        switch (mode) {
            case MODE_CART_MOVE_TO_FAVORITES:
                runCartMoveToFavorites();
                break;
            case MODE_CART_DELETE_ITEM:
                runCartDeleteItem();
                break;
            case MODE_CREDIT_CARD_LIST_ITEM_SELECT:
                runCreditCardListItemSelect();
                break;
            case MODE_FREE_DELIVERY_CELEBRATION:
                runFreeDeliveryCelebration();
                break;
            case MODE_OPEN_OFFER_VARIANTS:
                runOpenOfferVariants();
                break;
            case MODE_PAYMENT_TYPE_ITEM_SELECT:
                runPaymentTypeItemSelect();
                break;
            case MODE_LANDING_CARD_FADE_IN:
                runLandingCardFadeIn();
                break;
            case MODE_CART_SELECT_VIEW:
                runCartSelectView();
                break;
            case MODE_DASHBOARD_MY_WALLET:
                runDashboardMyWallet();
                break;
            case MODE_DELIVERY_FEE_FREE_SUCCESS:
                runDeliveryFeeFreeSuccess();
                break;
            case MODE_ORDER_DELIVERED:
                runOrderDelivered();
                break;
            case MODE_MASTERPASS_TERMS:
                runMasterpassTerms();
                break;
            // Catches every mode outside 0 to 11, including negative values, and treats the target
            // as a CreditCardListItemView.
            default:
                runPaymentTypeSelect();
                break;
        }
        return Unit.INSTANCE;
    }

    private void runFreeDeliveryCelebration() {
        G2MDeliveryFeeProgressLayout layout = (G2MDeliveryFeeProgressLayout) target;
        LayoutG2mDeliveryFeeProgressBinding binding = layout.getBinding();

        float freeTierCenterX = binding.deliveryFeeProgressView.getFreeTierCenterX();
        // Before the view has been measured, getWidth returns 0, so the width from the layout
        // params is used instead.
        int confettiWidth =
                binding.lottieConfetti.getWidth() > 0
                        ? binding.lottieConfetti.getWidth()
                        : binding.lottieConfetti.getLayoutParams().width;

        // Centres the confetti on the free tier marker. With the centre at 300 px and a width of
        // 200, translationX is 300 - 100 = 200.
        binding.lottieConfetti.setTranslationX(freeTierCenterX - (confettiWidth / 2f));
        binding.lottieConfetti.setVisibility(View.VISIBLE);
        binding.lottieConfetti.playAnimation();

        // The listener is added after playback starts. Earlier listeners on the view are removed
        // first, so only one listener is attached to the same view.
        binding.lottieConfetti.removeAllAnimatorListeners();
        binding.lottieConfetti.addAnimatorListener(new DeliveryFeeAnimatorListener(layout));
    }

    private void runDeliveryFeeFreeSuccess() {
        DeliveryFeeProgressLayout layout = (DeliveryFeeProgressLayout) target;

        layout.updateFreeDeliveryText();

        // Reset progress bar state
        LayoutDeliveryFeeProgressBinding binding = layout.getBinding();
        DeliveryFeeProgressView progressView = binding.deliveryFeeProgressView;
        progressView.freeReachedNotified = false;

        // Cancel existing animations
        ValueAnimator progressAnimator = progressView.widthAnimator;
        // Either animator may be null if none has been created. Cancelling a running one stops it
        // from changing the bar after the bar is hidden below.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator freeTierAnimator = progressView.positionAnimator;
        if (freeTierAnimator != null) {
            freeTierAnimator.cancel();
        }

        // Hide progress bar container
        FrameLayout flProgressBarContainer = binding.flProgressBarContainer;
        Intrinsics.checkNotNullExpressionValue(
                flProgressBarContainer, "flProgressBarContainer");
        ViewExtensionsKt.setGone(flProgressBarContainer);

        // Show success message view
        LinearLayout successView = binding.llFreeDeliverySuccess;
        Intrinsics.checkNotNullExpressionValue(successView, "llFreeDeliverySuccess");
        ViewExtensionsKt.setVisible(successView);
        ViewExtensionsKt.animateSlideFadeIn(successView);
    }

    private void runCreditCardListItemSelect() {
        CreditCardItemView itemView = (CreditCardItemView) target;
        PaymentOption paymentOption = itemView.paymentOption;
        // Does nothing unless both the payment option and its card are present. The card is sent
        // as the payload of the delete click event.
        if ((paymentOption != null ? paymentOption.getCreditCard() : null) != null) {
            PaymentOption selectedOption = itemView.paymentOption;
            // The field is read again here, and checkNotNull restates the non-null result that the
            // check above established.
            Intrinsics.checkNotNull(selectedOption);
            CreditCard creditCard = selectedOption.getCreditCard();
            Intrinsics.checkNotNull(creditCard);
            itemView.sendEvent(
                    CreditCardItemView.deleteClickEvent,
                    EventBus.ReceiveType.IMMEDIATELY,
                    creditCard);
        }
    }

    private void runCartMoveToFavorites() {
        G2MCartAddRemoveProductButtonLayout layout = (G2MCartAddRemoveProductButtonLayout) target;
        CartManager.Companion.getInstance().moveToFavorites(layout.offer);
    }

    private void runPaymentTypeSelect() {
        CreditCardListItemView item = (CreditCardListItemView) target;
        PaymentOption paymentOption = item.paymentOption;
        // If no payment option is bound, there is nothing to select.
        if (paymentOption == null) {
            return;
        }

        // Tapping a row that is already selected does nothing, so the row tap event is sent once
        // per selection change rather than on every tap.
        if (!paymentOption.isSelected()) {
            LayoutCreditCardListItemBinding binding = item.getBinding();
            // The radio button and the model's selected flag are both set before the event, so
            // receivers already see the row as selected.
            binding.radioButton.setChecked(true);
            paymentOption.setSelected(true);

            item.sendEvent(
                    CreditCardListItemView.rowTapEvent,
                    EventBus.ReceiveType.IMMEDIATELY,
                    paymentOption);
        }
    }

    private void runPaymentTypeItemSelect() {
        PaymentTypeItem item = (PaymentTypeItem) target;
        if (item.paymentOption == null) {
            return;
        }
        if (!item.paymentOption.isSelected()) {
            LayoutG2mSelectPaymentTypeListItemBinding binding =
                    item.getBinding();
            binding.radioButton.setChecked(true);
            item.paymentOption.setSelected(true);
            // Sub-options are refreshed after the option becomes selected and before the event.
            // The event carries the whole item rather than just the option.
            item.updateSubOptions();
            item.sendEvent(PaymentTypeItem.selectionEventId, EventBus.ReceiveType.IMMEDIATELY, item);
        }
    }

    private void runLandingCardFadeIn() {
        LandingCardAnimator cardAnimator = (LandingCardAnimator) target;
        ActionLambda onEnd = new ActionLambda(11, cardAnimator);
        // Fades the card container in, from alpha 0 to 1, over the 200 ms set on the next line.
        ObjectAnimator animator = ObjectAnimator.ofFloat(cardAnimator.getContainer(), "alpha", 0.0F, 1.0F);
        animator.setDuration(200L);
        animator.addListener(new AnimationEndListener(cardAnimator, onEnd, 0));
        animator.start();
        // Stored on the card animator only after start, so the field holds the fade that is now
        // running.
        cardAnimator.fadeSet = animator;
    }

    private void runDashboardMyWallet() {
        DashboardWinCardsLayout layout = (DashboardWinCardsLayout) target;
        MyWalletFragment.Companion.show(layout.getActivity());
    }

    private void runCartSelectView() {
        CartListItemView item = (CartListItemView) target;
        // Uses CartManager from app.checkout, which is a different class from the imported
        // app.cart.CartManager used by the other cart actions.
        app.checkout.CartManager.Companion.getInstance().removeAndAddFavorite(item.offer);
    }

    private void runOrderDelivered() {
        ShipmentItemView view = (ShipmentItemView) target;
        OrderDeliveredRequest request = new OrderDeliveredRequest();
        Shipment shipment = view.getShipment();
        // With no shipment the id is null, but the request is still sent.
        request.setOrderShipmentId(shipment != null ? shipment.getId() : null);
        view.sendRequest(request, true);
    }

    private void runMasterpassTerms() {
        AddCreditCardLayout layout = (AddCreditCardLayout) target;
        // The title and button text come from string resources by id through the layout, and the
        // sheet loads a fixed terms page.
        new WebViewBottomSheet()
                .setTitle(layout.getString(2131886122))
                .setPageUrl("https://www.masterpassturkiye.com/terms-and-conditions")
                .setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS)
                .setPositiveButtonText(layout.getString(2131887107))
                .show(layout.getActivity());
    }

    private void runCartDeleteItem() {
        CartItemView itemView = (CartItemView) target;
        CartManager cartManager = CartManager.Companion.getInstance();
        // The offer's SKU id is required. If the offer or its id is null, checkNotNull throws
        // NullPointerException before any delete is attempted.
        String skuOfferId = itemView.offer != null ? itemView.offer.getSkuOfferId() : null;
        Intrinsics.checkNotNull(skuOfferId);
        // Product id and quantity may be null and are passed on as null; the third argument is
        // always true here.
        cartManager.deleteCartItem(
                skuOfferId,
                itemView.offer != null && itemView.offer.getProduct() != null
                        ? itemView.offer.getProduct().getId()
                        : null,
                true,
                itemView.offer != null ? itemView.offer.getQuantity() : null);
    }

    private void runOpenOfferVariants() {
        G2MExpandableOrderButtonLayout layout = (G2MExpandableOrderButtonLayout) target;
        // Uses the same address gate as SkuOfferCartAction, with the offer taken from the layout.
        if (PreferencesStore.Provider.getInstance(layout.getActivity()).getDeliveryAddress() != null) {
            BaseActivity activity = layout.getActivity();
            SkuOffer skuOffer = layout.skuOffer;
            // The offer is only required on the path that opens the variant sheet; with no address
            // set, it is never read.
            Intrinsics.checkNotNull(skuOffer);
            SkuOfferVariantSheet.Launcher.INSTANCE.launch(activity, skuOffer);
        } else {
            new AddressSelectionSheet().show(layout.getActivity());
        }
    }
}
