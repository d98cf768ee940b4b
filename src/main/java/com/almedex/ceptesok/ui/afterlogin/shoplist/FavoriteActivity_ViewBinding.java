/*
 * Connects FavoriteActivity to its layout: it assigns the header, the list and the empty-state
 * view, attaches debounced click listeners for the add-all button and the empty-state button, and
 * loads the error string from resources. unbind clears the fields and listeners and may be called
 * only once.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoriteActivity_ViewBinding implements Unbinder {

    private FavoriteActivity target;
    private View favoriteListAddBtn;
    private View noDataCaseAddProductButton;

    public FavoriteActivity_ViewBinding(FavoriteActivity activity) {
        // Uses the window's decor view as the root, so every view looked up below must be part of
        // the activity's content.
        this(activity, activity.getWindow().getDecorView());
    }

    public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {

        this.target = target;

        View view;
        // A missing view or a view of the wrong type throws here, so layout changes fail when the
        // activity binds rather than later.
        target.shHeaderFavoriteList = Utils.findRequiredViewAsType(source, 2131296864, "field 'shHeaderFavoriteList'", SmallHeader.class);

        target.rvFavoriteList = Utils.findRequiredViewAsType(source, 2131296818, "field 'rvFavoriteList'", PRecyclerView.class);

        target.llFavoriteNoDataCaseView = Utils.findRequiredViewAsType(source, 2131296664, "field 'llFavoriteNoDataCaseView'", LinearLayout.class);

        view = Utils.findRequiredView(source, 2131296663, "method 'onFavoriteListAddBtnClicked'");
        // Kept in a field so unbind can remove the listener; the activity has no field for this
        // button.
        favoriteListAddBtn = view;

        // Debouncing ignores a second tap until the first has been handled, so one press cannot
        // send two add-all requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavoriteListAddBtnClicked();
            }
        });

        view = Utils.findRequiredView(source, 2131296686, "method 'onNoDataCaseAddProductButtonClicked'");
        noDataCaseAddProductButton = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoDataCaseAddProductButtonClicked();
            }
        });

        // The string is read once, using the root view's context, and is then held as a plain
        // field on the activity.
        Resources res = source.getContext().getResources();
        target.addFavoriteToBasketError = res.getString(2131623988);
    }

    @Override
    public void unbind() {

        FavoriteActivity target = this.target;

        if (target == null) {
            // target is cleared on the first unbind, so a second call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.shHeaderFavoriteList = null;
        target.rvFavoriteList = null;
        target.llFavoriteNoDataCaseView = null;

        // Removing the listeners drops the views' references to the activity.
        favoriteListAddBtn.setOnClickListener(null);
        favoriteListAddBtn = null;

        noDataCaseAddProductButton.setOnClickListener(null);
        noDataCaseAddProductButton = null;
    }
}
