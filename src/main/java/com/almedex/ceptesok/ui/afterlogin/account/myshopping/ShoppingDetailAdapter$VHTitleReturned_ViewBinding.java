/*
 * Binds the tvTitle view of the returned section title holder by id when the holder is built, and
 * clears it on unbind. This lets the adapter set that section's heading text.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.Utils;

public class ShoppingDetailAdapter$VHTitleReturned_ViewBinding implements Unbinder {
    private ShoppingDetailAdapter.VHTitleReturned target;

    public ShoppingDetailAdapter$VHTitleReturned_ViewBinding(ShoppingDetailAdapter.VHTitleReturned target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", PTextView.class);
    }

    @Override
    public void unbind() {
        ShoppingDetailAdapter.VHTitleReturned target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
