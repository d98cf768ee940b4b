/*
 * Applies one stored boolean to one of several views, picking the view and the way the flag is
 * used by an integer task id. run() casts the receiver to the layout or dispatcher that id expects
 * and uses the flag as single-line mode, enabled state or VISIBLE versus GONE. Ids 0 to 9 have
 * their own branches, and every other id reaches the default branch, which forwards the flag as a
 * skip-silence change to an audio event dispatcher.
 */
package app.ui.action;

import android.view.View;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.almedex.ceptesok.databinding.LayoutCartAddRemoveProductButtonBinding;
import com.almedex.ceptesok.databinding.LayoutOrderExpandableButtonBinding;
import com.almedex.ceptesok.databinding.LayoutProductDetailAddRemoveToCartButtonBinding;
import com.almedex.ceptesok.view.layout.ExpandableOrderButtonLayout;
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout;
import com.almedex.ceptesok.view.layout.creditcard.CreditCardListLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultCenteredToolbarLayout;

import g2m.view.layout.G2MCartAddRemoveProductButtonLayout;
import g2m.view.layout.G2MExpandableOrderButtonLayout;
import g2m.view.layout.G2MLinkMasterpassLayout;
import g2m.view.layout.G2MProductDetailAddRemoveToCartButtonLayout;
import g2m.view.layout.toolbar.G2MCenteredToolbarLayout;

import app.adapter.PaymentOptionAdapter;

import creditcard.CreditCardListItemView;

import app.ui.base.BaseLayout;

/**
 * Runnable that applies a boolean flag to one of several views; the task id selects which one.
 */
public final class ViewUpdateTask implements Runnable {

    /**
     * Fixed at construction; picks the branch and so the type that receiver must have.
     */
    public final int taskId;
    public final Object receiver;
    /**
     * In every branch true means enable, show or single-line, and false means the opposite, with
     * hidden views set to GONE.
     */
    public final boolean flag;

    /**
     * A receiver that does not match the id's expected type fails with a ClassCastException only
     * when run() executes.
     */
    public ViewUpdateTask(Object receiver, boolean flag, int taskId) {
        this.taskId = taskId;
        this.receiver = receiver;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Copied into locals once, so every branch works from the same values.
        boolean flag = this.flag;
        Object receiver = this.receiver;
        switch (this.taskId) {
            case 0:
                ((DefaultCenteredToolbarLayout) receiver).getBinding().tvTitle
                        .setSingleLine(flag);
                return;
            case 1: {
                // All three cart controls get the same flag, so they are never left partly enabled
                // by this task.
                BaseLayout layout = (G2MCartAddRemoveProductButtonLayout) receiver;
                ((LayoutCartAddRemoveProductButtonBinding) layout.getBinding()).ivIncrease.setEnabled(flag);
                ((LayoutCartAddRemoveProductButtonBinding) layout.getBinding()).ivDecrease.setEnabled(flag);
                ((LayoutCartAddRemoveProductButtonBinding) layout.getBinding()).ivThrash.setEnabled(flag);
                return;
            }
            case 2: {
                BaseLayout layout = (G2MExpandableOrderButtonLayout) receiver;
                ((LayoutOrderExpandableButtonBinding) layout.getBinding()).ivIncrease.setEnabled(flag);
                ((LayoutOrderExpandableButtonBinding) layout.getBinding()).viewDecrease.setEnabled(flag);
                return;
            }
            case 3: {
                // GONE rather than INVISIBLE, so a hidden button gives up its layout space.
                View btnSkip = ((G2MLinkMasterpassLayout) receiver).getBinding().btnSkip;
                btnSkip.setVisibility(flag ? View.VISIBLE : View.GONE);
                return;
            }
            case 4: {
                BaseLayout layout = (G2MProductDetailAddRemoveToCartButtonLayout) receiver;
                ((LayoutProductDetailAddRemoveToCartButtonBinding) layout.getBinding()).flPlus.setEnabled(flag);
                ((LayoutProductDetailAddRemoveToCartButtonBinding) layout.getBinding()).flMinus.setEnabled(flag);
                return;
            }
            case 5:
                ((G2MCenteredToolbarLayout) receiver).getBinding().tvTitle
                        .setSingleLine(flag);
                return;
            case 6: {
                BaseLayout layout = (ExpandableOrderButtonLayout) receiver;
                ((LayoutOrderExpandableButtonBinding) layout.getBinding()).ivIncrease.setEnabled(flag);
                ((LayoutOrderExpandableButtonBinding) layout.getBinding()).viewDecrease.setEnabled(flag);
                return;
            }
            case 7: {
                View tilCardName = ((AddCreditCardLayout) receiver).getBinding().tilCardName;
                tilCardName.setVisibility(flag ? View.VISIBLE : View.GONE);
                return;
            }
            case 8: {
                View ibRemove = ((CreditCardListItemView) receiver).getBinding().ibRemove;
                ibRemove.setVisibility(flag ? View.VISIBLE : View.GONE);
                return;
            }
            case 9: {
                // A layout without an adapter ignores the flag; nothing stores it for later.
                PaymentOptionAdapter adapter = ((CreditCardListLayout) receiver).adapter;
                if (adapter != null) {
                    adapter.setDeleteVisible(flag);
                }
                return;
            }
            default: {
                // Any task id above 9 lands here, so the receiver must be an audio event
                // dispatcher.
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) receiver;
                // The player's component listener compares with its current flag and sends the event only on a change.
                dispatcher.skipSilenceEnabledChanged(flag);
                return;
            }
        }
    }
}
