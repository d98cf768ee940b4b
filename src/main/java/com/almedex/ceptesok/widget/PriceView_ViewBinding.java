/*
 * Fills PriceView's seven view fields by looking up ids in a source view hierarchy, and clears
 * them again on unbind. The one-argument constructor uses the target as its own source. Every
 * lookup is required, so building this fails if any id is missing or holds a view of another type.
 * unbind may run only once per instance.
 */
package com.almedex.ceptesok.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.Utils;

public class PriceView_ViewBinding implements Unbinder {
  private PriceView target;

  public PriceView_ViewBinding(PriceView target) {
    this(target, target);
  }

  public PriceView_ViewBinding(PriceView target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the id is missing or the
    // view has the wrong type.
    target.tvDeprecatedMainPrice = Utils.findRequiredViewAsType(source, R.id.tvDeprecatedMainPrice, "field 'tvDeprecatedMainPrice'", PTextView.class);
    target.tvDeprecatedDecimalPrice = Utils.findRequiredViewAsType(source, R.id.tvDeprecatedDecimalPrice, "field 'tvDeprecatedDecimalPrice'", PTextView.class);
    target.flDeprecatedPriceContainer = Utils.findRequiredViewAsType(source, R.id.flDeprecatedPriceContainer, "field 'flDeprecatedPriceContainer'", FrameLayout.class);
    target.tvMainPrice = Utils.findRequiredViewAsType(source, R.id.tvMainPrice, "field 'tvMainPrice'", PTextView.class);
    target.tvDecimalPrice = Utils.findRequiredViewAsType(source, R.id.tvDecimalPrice, "field 'tvDecimalPrice'", PTextView.class);
    target.llPriceMain = Utils.findRequiredViewAsType(source, R.id.llPriceMain, "field 'llPriceMain'", LinearLayout.class);
    target.llPriceStoreText = Utils.findRequiredViewAsType(source, R.id.llPriceStoreText, "field 'llPriceStoreText'", PTextView.class);
  }

  @Override
  public void unbind() {
    PriceView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeprecatedMainPrice = null;
    target.tvDeprecatedDecimalPrice = null;
    target.flDeprecatedPriceContainer = null;
    target.tvMainPrice = null;
    target.tvDecimalPrice = null;
    target.llPriceMain = null;
    target.llPriceStoreText = null;
  }
}
