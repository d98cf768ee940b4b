/*
 * Applies a visibility flag to a credit card list layout and is posted as a Runnable. Mode 0
 * forwards the flag to the list adapter's radio buttons; every other mode shows or hides the
 * add-new-card button.
 */
package app.orders.ui;

import android.view.View;

import app.ui.adapter.PaymentOptionAdapter;

import com.almedex.ceptesok.databinding.LayoutG2mCreditCardListBinding;

import g2m.view.layout.G2MCreditCardListLayout;

public final class ButtonVisibilityUpdater implements Runnable {
    public final int mode;
    public final G2MCreditCardListLayout layout;
    public final boolean visible;

    public ButtonVisibilityUpdater(G2MCreditCardListLayout layout, boolean visible, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.visible = visible;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                PaymentOptionAdapter adapter = layout.adapter;
                // The adapter may not be set yet; in that case the flag is dropped for this run.
                if (adapter != null) {
                    adapter.setRadioButtonVisible(visible);
                }
                break;
            }
            default: {
                LayoutG2mCreditCardListBinding binding = layout.getBinding();
                // GONE is used rather than INVISIBLE, so a hidden button takes no layout space.
                binding.btnAddNewCard.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }
}
