/*
 * Binds AddShoppingListFragment's recycler field, its warning string and three click targets, each
 * through a DebouncingOnClickListener. The response area goes to onClickCancel, the save button to
 * onLlAddShoppingListSaveBtnClicked and the add icon to onIvAddShoppingListAddBtnClicked. unbind
 * clears the field and all three listeners.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddShoppingListFragment_ViewBinding implements Unbinder {
  private AddShoppingListFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View cancelView;

  private View saveView;

  private View addView;

  /**
   * Every lookup is required, so a layout without any one of these ids fails here rather than on
   * first use.
   */
  public AddShoppingListFragment_ViewBinding(final AddShoppingListFragment target, View source) {
    this.target = target;

    View view;
    target.rvAddShoppingList = Utils.findRequiredViewAsType(source, R.id.rv_add_shopping_list, "field 'rvAddShoppingList'", PRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_shopping_list_response, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_shopping_list_save_btn, "method 'onLlAddShoppingListSaveBtnClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlAddShoppingListSaveBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_shopping_list_add_btn, "method 'onIvAddShoppingListAddBtnClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAddShoppingListAddBtnClicked();
      }
    });
    Context context = source.getContext();
    // Fills strWarning, the message the save handler shows when no list is ticked in basket mode.
    target.strWarning = context.getResources().getString(R.string.must_select_at_least_one_wish_list);
  }

  @Override
  public void unbind() {
    AddShoppingListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddShoppingList = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
