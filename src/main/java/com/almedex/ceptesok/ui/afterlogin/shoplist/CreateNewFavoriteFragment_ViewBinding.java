/*
 * Connects CreateNewFavoriteFragment to its inflated layout: it fills the name field from the
 * given root view and attaches click listeners that call onViewClicked and onClickClose on the
 * fragment. unbind undoes both steps and may be called only once.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.widget.PEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateNewFavoriteFragment_ViewBinding implements Unbinder {

    private CreateNewFavoriteFragment target;
    private View createButton;
    private View closeButton;

    public CreateNewFavoriteFragment_ViewBinding(final CreateNewFavoriteFragment target, View source) {

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or has another type, so a layout
        // mismatch fails at bind time.
        target.etWishListName = Utils.findRequiredViewAsType(source, 2131296465, "field 'etWishListName'", PEditText.class);

        view = Utils.findRequiredView(source, 2131296657, "method 'onViewClicked'");
        // The view is kept in a field so unbind can detach its listener later.
        createButton = view;

        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap does not send two create requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }

        });

        view = Utils.findRequiredView(source, 2131296546, "method 'onClickClose'");
        closeButton = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {

        CreateNewFavoriteFragment target = this.target;

        if (target == null) {
            // target is cleared on the first unbind, so a second call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.etWishListName = null;

        // Detaching the listeners stops the views from holding on to the fragment after unbind.
        createButton.setOnClickListener(null);
        createButton = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
