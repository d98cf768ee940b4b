/*
 * Connects a shopping-list row holder to its inflated views. The constructor looks up three
 * required views by id, casts them into the holder's fields, and attaches debounced click
 * listeners to the delete and detail buttons that call the holder's OnClickDelete and
 * OnClickDetail. unbind reverses every step, so the holder and its views can be released.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.view.View;

import butterknife.Unbinder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoppingListAdapter$VHShoppingList_ViewBinding implements Unbinder {
  private ShoppingListAdapter.VHShoppingList target;

  /**
   * Kept only so unbind can detach the delete button's listener and drop the reference.
   */
  private View deleteView;

  private View detailView;

  public ShoppingListAdapter$VHShoppingList_ViewBinding(ShoppingListAdapter.VHShoppingList target,
      View source) {
    this.target = target;

    View view;
    target.tvShoppingListWishName = Utils.findRequiredViewAsType(source, R.id.tvShoppingListWishName, "field 'tvShoppingListWishName'", PTextView.class);
    target.tvShoppingListWishCount = Utils.findRequiredViewAsType(source, R.id.tvShoppingListWishCount, "field 'tvShoppingListWishCount'", PTextView.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    // A missing delete or detail button makes findRequiredView throw, so both ids must exist in
    // the row layout.
    view = Utils.findRequiredView(source, R.id.deleteButton, "method 'OnClickDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.detailButton, "method 'OnClickDetail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDetail();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingListAdapter.VHShoppingList target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShoppingListWishName = null;
    target.tvShoppingListWishCount = null;
    target.swipeRevealLayout = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the holder.
    deleteView.setOnClickListener(null);
    deleteView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
