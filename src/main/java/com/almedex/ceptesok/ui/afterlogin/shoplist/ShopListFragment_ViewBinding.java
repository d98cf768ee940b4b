/*
 * Connects ShopListFragment's annotated fields to views in its inflated layout and resolves its
 * title string. It routes clicks on the description text and the add button to the fragment's
 * handlers. The two clickable views are kept in fields, so unbind can remove their listeners after
 * dropping the target.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  /**
   * Held only so unbind can detach its click listener, since the add button has no field on the
   * fragment itself.
   */
  private View addShoppingListView;

  private View shopListDescView;

  public ShopListFragment_ViewBinding(final ShopListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id under source and casts it to the field type. It throws if
    // the view is missing or of the wrong type.
    target.pbShoppingListProgressBar = Utils.findRequiredViewAsType(source, R.id.pbShoppingListProgressBar, "field 'pbShoppingListProgressBar'", PProgressBar.class);
    target.rvShoppingList = Utils.findRequiredViewAsType(source, R.id.rvShoppingList, "field 'rvShoppingList'", PRecyclerView.class);
    target.shHeaderShoppingList = Utils.findRequiredViewAsType(source, R.id.shHeaderShoppingList, "field 'shHeaderShoppingList'", SmallHeader.class);
    target.tbToolbarShoppingList = Utils.findRequiredViewAsType(source, R.id.tbToolbarShoppingList, "field 'tbToolbarShoppingList'", Toolbar.class);
    target.tvBigTitleShoppingList = Utils.findRequiredViewAsType(source, R.id.tvBigTitleShoppingList, "field 'tvBigTitleShoppingList'", PTextView.class);
    target.collapsingToolbarShoppingList = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarShoppingList, "field 'collapsingToolbarShoppingList'", CollapsingToolbarLayout.class);
    target.appbarShoppingList = Utils.findRequiredViewAsType(source, R.id.appbarShoppingList, "field 'appbarShoppingList'", AppBarLayout.class);
    target.flShoppingListContainer = Utils.findRequiredViewAsType(source, R.id.flShoppingListContainer, "field 'flShoppingListContainer'", FrameLayout.class);
    // The description view is both a field and a click target. It is found once, cast for the
    // field and then given the listener, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tvShopListDesc, "field 'tvShopListDesc' and method 'onClickText'");
    target.tvShopListDesc = Utils.castView(view, R.id.tvShopListDesc, "field 'tvShopListDesc'", PTextView.class);
    shopListDescView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickText();
      }
    });
    // The add button is looked up only for its click. It must exist in the layout even though no
    // fragment field holds it.
    view = Utils.findRequiredView(source, R.id.bAddShoppingList, "method 'onViewClicked'");
    addShoppingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    Context context = source.getContext();
    target.title = context.getResources().getString(R.string.shop_list);
  }

  @Override
  public void unbind() {
    ShopListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbShoppingListProgressBar = null;
    target.rvShoppingList = null;
    target.shHeaderShoppingList = null;
    target.tbToolbarShoppingList = null;
    target.tvBigTitleShoppingList = null;
    target.collapsingToolbarShoppingList = null;
    target.appbarShoppingList = null;
    target.flShoppingListContainer = null;
    target.tvShopListDesc = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture
    // target, so a late click cannot reach an unbound fragment.
    shopListDescView.setOnClickListener(null);
    shopListDescView = null;
    addShoppingListView.setOnClickListener(null);
    addShoppingListView = null;
  }
}
