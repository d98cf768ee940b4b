/*
 * Butter Knife binding for AccountMyShoppingFragment. The constructor looks up each annotated view
 * in the inflated layout and assigns it to the fragment's matching field, then resolves the title
 * string from resources. unbind undoes the view assignments and can run only once per binding
 * instance.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.Utils;

public class AccountMyShoppingFragment_ViewBinding implements Unbinder {

    private AccountMyShoppingFragment target;

    public AccountMyShoppingFragment_ViewBinding(AccountMyShoppingFragment target, View source) {
        this.target = target;

        // Each lookup searches under source, the fragment's root view. The quoted description
        // appears only in the error raised when the id is missing or the view has a different
        // type, so a layout mismatch fails at bind time, not later.
        target.pbAccountMyShoppingProgressBar = Utils.findRequiredViewAsType(source, R.id.pbAccountMyShoppingProgressBar, "field 'pbAccountMyShoppingProgressBar'", PProgressBar.class);
        target.rvAccountMyShoppingList = Utils.findRequiredViewAsType(source, R.id.rvAccountMyShoppingList, "field 'rvAccountMyShoppingList'", PRecyclerView.class);
        target.shHeaderAccountMyShopping = Utils.findRequiredViewAsType(source, R.id.shHeaderAccountMyShopping, "field 'shHeaderAccountMyShopping'", SmallHeader.class);
        target.tbToolbarAccountMyShopping = Utils.findRequiredViewAsType(source, R.id.tbToolbarAccountMyShopping, "field 'tbToolbarAccountMyShopping'", Toolbar.class);
        target.tvBigTitleAccountMyShopping = Utils.findRequiredViewAsType(source, R.id.tvBigTitleAccountMyShopping, "field 'tvBigTitleAccountMyShopping'", PTextView.class);
        target.collapsingToolbarAccountMyShopping = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarAccountMyShopping, "field 'collapsingToolbarAccountMyShopping'", CollapsingToolbarLayout.class);
        target.appbarAccountMyShopping = Utils.findRequiredViewAsType(source, R.id.appbarAccountMyShopping, "field 'appbarAccountMyShopping'", AppBarLayout.class);
        target.flAccountMyShoppingContainer = Utils.findRequiredViewAsType(source, R.id.flAccountMyShoppingContainer, "field 'flAccountMyShoppingContainer'", FrameLayout.class);
        target.llBasketNoDataCaseView = Utils.findRequiredViewAsType(source, R.id.llBasketNoDataCaseView, "field 'llBasketNoDataCaseView'", LinearLayout.class);

        // The string is read through the view's context, so it follows that context's
        // configuration, such as its locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        // title is a plain String and not a view, so unbind below leaves it set.
        target.title = res.getString(R.string.tv_title);
    }

    @Override
    public void unbind() {
        AccountMyShoppingFragment target = this.target;
        // target was nulled by the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared. This lets the fragment outlive its view hierarchy
        // without keeping those views reachable.
        target.pbAccountMyShoppingProgressBar = null;
        target.rvAccountMyShoppingList = null;
        target.shHeaderAccountMyShopping = null;
        target.tbToolbarAccountMyShopping = null;
        target.tvBigTitleAccountMyShopping = null;
        target.collapsingToolbarAccountMyShopping = null;
        target.appbarAccountMyShopping = null;
        target.flAccountMyShoppingContainer = null;
        target.llBasketNoDataCaseView = null;
    }
}
