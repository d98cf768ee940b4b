/*
 * Applies one boolean to one of seven layout types and is posted as a Runnable. The mode picks
 * which layout type to cast to and which views to change. Modes 0, 1 and 5, and every value above
 * 5, show or hide a single view. Modes 3 and 4 enable or disable quantity buttons, and mode 2
 * hands the flag to the card list adapter's divider setting.
 */
package app.orders.ui;

import android.view.View;

import app.ui.adapter.PaymentOptionAdapter;
import app.ui.base.BaseLayout;

import com.almedex.ceptesok.view.layout.CartAddRemoveProductButtonLayout;
import com.almedex.ceptesok.view.layout.ProductDetailAddRemoveToCartButtonLayout;
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout;
import com.almedex.ceptesok.view.layout.creditcard.LinkMasterpassLayout;

import g2m.view.layout.G2MAddCreditCardLayout;
import g2m.view.layout.G2MCreditCardListLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a flag to a layout, chosen by the mode: shows or hides a view, enables its buttons or
 * passes it on to the card list adapter.
 */
public final class ViewVisibilityUpdater implements Runnable {
    public final int mode;
    /**
     * Typed as BaseLayout, and each mode casts it to its own subclass; a mismatch throws
     * ClassCastException.
     */
    public final BaseLayout layout;
    /**
     * Modes 3 and 4 use this flag as the enabled state, and mode 2 uses it as the divider flag.
     */
    public final boolean visible;

    public ViewVisibilityUpdater(BaseLayout layout, boolean visible, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.visible = visible;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                View llSaveCard = ((G2MAddCreditCardLayout) layout).getBinding().llSaveCard;
                Intrinsics.checkNotNullExpressionValue(llSaveCard, "llSaveCard");
                llSaveCard.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
            case 1: {
                View ibRemove = ((CreditCardItemView) layout).getBinding().ibRemove;
                Intrinsics.checkNotNullExpressionValue(ibRemove, "ibRemove");
                ibRemove.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: {
                PaymentOptionAdapter adapter = ((G2MCreditCardListLayout) layout).adapter;
                // If the adapter is missing, the flag is dropped.
                if (adapter != null) {
                    adapter.setShowDivider(visible);
                }
                break;
            }
            // All three buttons share the flag, so the increase, decrease and remove controls are
            // enabled or disabled together.
            case 3: {
                View ivIncrease = ((CartAddRemoveProductButtonLayout) layout).getBinding().ivIncrease;
                ivIncrease.setEnabled(visible);
                View ivDecrease = ((CartAddRemoveProductButtonLayout) layout).getBinding().ivDecrease;
                ivDecrease.setEnabled(visible);
                View ivThrash = ((CartAddRemoveProductButtonLayout) layout).getBinding().ivThrash;
                ivThrash.setEnabled(visible);
                break;
            }
            case 4: {
                View flPlus = ((ProductDetailAddRemoveToCartButtonLayout) layout).getBinding().flPlus;
                flPlus.setEnabled(visible);
                View flMinus = ((ProductDetailAddRemoveToCartButtonLayout) layout).getBinding().flMinus;
                flMinus.setEnabled(visible);
                break;
            }
            // Makes the same change as mode 0, applied to AddCreditCardLayout instead of
            // G2MAddCreditCardLayout.
            case 5: {
                View llSaveCard = ((AddCreditCardLayout) layout).getBinding().llSaveCard;
                Intrinsics.checkNotNullExpressionValue(llSaveCard, "llSaveCard");
                llSaveCard.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
            // Reached by mode 6 and every other value outside 0 to 5.
            default: {
                View btnSkip = ((LinkMasterpassLayout) layout).getBinding().btnSkip;
                Intrinsics.checkNotNullExpressionValue(btnSkip, "btnSkip");
                btnSkip.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }
}
