/*
 * Binds SavedCardView's check box and card text view by id, and reads the pay_with_other_card
 * string from the source's resources into the target. unbind nulls the two views, leaves the
 * string in place, and throws if called again.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.Utils;

public class SavedCardView_ViewBinding implements Unbinder {
  private SavedCardView target;

  public SavedCardView_ViewBinding(SavedCardView target) {
    this(target, target);
  }

  public SavedCardView_ViewBinding(SavedCardView target, View source) {
    this.target = target;

    // The views at these ids must be PCheckBox and PTextView, or subclasses of them, or binding
    // fails.
    target.cbSelectedCard = Utils.findRequiredViewAsType(source, R.id.cbSelectedCard, "field 'cbSelectedCard'", PCheckBox.class);
    target.tvNameCardNumber = Utils.findRequiredViewAsType(source, R.id.tvNameCardNumber, "field 'tvNameCardNumber'", PTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.payWithOtherCard = res.getString(R.string.pay_with_other_card);
  }

  @Override
  public void unbind() {
    SavedCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelectedCard = null;
    target.tvNameCardNumber = null;
  }
}
