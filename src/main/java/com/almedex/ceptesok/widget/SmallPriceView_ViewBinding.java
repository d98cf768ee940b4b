/*
 * Fills SmallPriceView's three text fields and its line view by id from the source view. unbind
 * nulls them and may run only once.
 */
package com.almedex.ceptesok.widget;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.Utils;

public class SmallPriceView_ViewBinding implements Unbinder {
  private SmallPriceView target;

  public SmallPriceView_ViewBinding(SmallPriceView target) {
    this(target, target);
  }

  public SmallPriceView_ViewBinding(SmallPriceView target, View source) {
    this.target = target;

    target.tvMainPrice = Utils.findRequiredViewAsType(source, R.id.tv_main_price, "field 'tvMainPrice'", PTextView.class);
    target.tvDecimalPrice = Utils.findRequiredViewAsType(source, R.id.tv_decimal_price, "field 'tvDecimalPrice'", PTextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", PTextView.class);
    // The line is looked up untyped, as a plain View, so a view of any class with this id is
    // accepted.
    target.viewDeprecatedLine = Utils.findRequiredView(source, R.id.view_deprecated_line, "field 'viewDeprecatedLine'");
  }

  @Override
  public void unbind() {
    SmallPriceView target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainPrice = null;
    target.tvDecimalPrice = null;
    target.tvCurrency = null;
    target.viewDeprecatedLine = null;
  }
}
