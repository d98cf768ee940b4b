/*
 * Binds the promotion code widget's seven views by id and wires the clear and add buttons to the
 * widget's onViewClicked. It keeps its own references to those two buttons, so unbind can still
 * remove their click listeners after the widget's fields are nulled. The left icon, the text views
 * and the bottom line are plain lookups, and the bottom line is kept as a plain View.
 */
package com.almedex.ceptesok.widget;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionCodeEditText_ViewBinding implements Unbinder {
  private PromotionCodeEditText target;

  /**
   * This and the next field are held apart from the target's fields, because unbind nulls those
   * before it removes the listeners.
   */
  private View clearBtnView;

  private View addPromotionCodeBtnView;

  public PromotionCodeEditText_ViewBinding(PromotionCodeEditText target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous click listeners can call it. They keep that reference until
   * unbind removes them.
   */
  public PromotionCodeEditText_ViewBinding(final PromotionCodeEditText target, View source) {
    this.target = target;

    View view;
    target.ivCustomErrorEditTextLeftIcon = Utils.findRequiredViewAsType(source, R.id.ivCustomErrorEditTextLeftIcon, "field 'ivCustomErrorEditTextLeftIcon'", PImageView.class);
    target.etPromotionCode = Utils.findRequiredViewAsType(source, R.id.etPromotionCode, "field 'etPromotionCode'", PEditText.class);
    target.tvPromotionCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvPromotionCodeTitle, "field 'tvPromotionCodeTitle'", PTextView.class);
    target.tvPromotionCodeValue = Utils.findRequiredViewAsType(source, R.id.tvPromotionCodeValue, "field 'tvPromotionCodeValue'", PTextView.class);
    // The lookup and the cast are separate steps, so the same view both fills the field and
    // receives the click listener. The description names the method as well, for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ivClearBtn, "field 'ivClearBtn' and method 'onViewClicked'");
    target.ivClearBtn = Utils.castView(view, R.id.ivClearBtn, "field 'ivClearBtn'", PImageView.class);
    clearBtnView = view;
    // Clicks reach target.onViewClicked through DebouncingOnClickListener.doClick, not through a
    // plain listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddPromotionCodeBtn, "field 'llAddPromotionCodeBtn' and method 'onViewClicked'");
    target.llAddPromotionCodeBtn = Utils.castView(view, R.id.llAddPromotionCodeBtn, "field 'llAddPromotionCodeBtn'", RippleLinearLayout.class);
    addPromotionCodeBtnView = view;
    // Same wiring as for the clear button, and onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
  }

  @Override
  public void unbind() {
    PromotionCodeEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustomErrorEditTextLeftIcon = null;
    target.etPromotionCode = null;
    target.tvPromotionCodeTitle = null;
    target.tvPromotionCodeValue = null;
    target.ivClearBtn = null;
    target.llAddPromotionCodeBtn = null;
    target.vBottomLine = null;

    // Removing the listeners drops their reference to the widget, so these buttons stop forwarding
    // clicks to it.
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    addPromotionCodeBtnView.setOnClickListener(null);
    addPromotionCodeBtnView = null;
  }
}
