/*
 * Binds the checkbox and text of one wish-list row into a VHWishAdapter holder and forwards
 * checkbox state changes to onCheckedChange. unbind detaches that listener and clears the fields.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PCheckBox;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.Utils;

public class AddShoppingListAdapter$VHWishAdapter_ViewBinding implements Unbinder {
  private AddShoppingListAdapter.VHWishAdapter target;

  private View wishSelectionView;

  public AddShoppingListAdapter$VHWishAdapter_ViewBinding(AddShoppingListAdapter.VHWishAdapter target,
      View source) {
    this.target = target;

    View view;
    // The checkbox view is kept both as a field and as wishSelectionView, so that unbind can
    // remove the listener added below.
    view = Utils.findRequiredView(source, R.id.cbWishSelection, "field 'cbWishSelection' and method 'onCheckedChange'");
    target.cbWishSelection = Utils.castView(view, R.id.cbWishSelection, "field 'cbWishSelection'", PCheckBox.class);
    wishSelectionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // CompoundButton calls this on any change of checked state, including setChecked calls
        // from a row click or from bindWishViewHolder.
        target.onCheckedChange(isChecked);
      }
    });
    target.tvWishText = Utils.findRequiredViewAsType(source, R.id.tvWishText, "field 'tvWishText'", PTextView.class);
  }

  @Override
  public void unbind() {
    AddShoppingListAdapter.VHWishAdapter target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWishSelection = null;
    target.tvWishText = null;

    ((CompoundButton) wishSelectionView).setOnCheckedChangeListener(null);
    wishSelectionView = null;
  }
}
