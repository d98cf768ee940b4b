/*
 * Reacts to a consent switch being toggled by writing a status string onto the consent at the
 * holder's bound position, choosing between two string resources by the new checked state. It then
 * passes that consent to the adapter's change callback, if one is set.
 */
package app.adapter;

import android.widget.CompoundButton;

import app.callback.DispatchingCallback;
import app.core.BaseApplication;

import com.almedex.ceptesok.model.entity.Consent;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConsentAdapter parent;
    public final ConsentAdapter.ConsentViewHolder item;

    public ConsentCheckListener(ConsentAdapter parent, ConsentAdapter.ConsentViewHolder item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
        // The holder must still be bound, because the lookup uses its current adapter position.
        // The consent object inside the adapter's list is itself changed.
        Consent consent = (Consent) this.parent.getCurrentList().get(this.item.getBindingAdapterPosition());
        String status;
        if (isChecked) {
            BaseApplication application = BaseApplication.getInstance();
            status = BaseApplication.ContextHolder2.getContext().getString(2131887031);
        } else {
            BaseApplication application = BaseApplication.getInstance();
            status = BaseApplication.ContextHolder2.getContext().getString(2131887036);
        }
        consent.setStatus(status);
        DispatchingCallback callback = this.parent.getConsentChangeAction();
        if (callback != null) {
            Intrinsics.checkNotNull(consent);
            callback.invoke(consent);
        }
    }
}
