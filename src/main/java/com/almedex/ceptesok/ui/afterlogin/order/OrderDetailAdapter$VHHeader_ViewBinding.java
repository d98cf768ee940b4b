/*
 * Fills an OrderDetailAdapter.VHHeader's fields from its row view. It looks up five optional views
 * by id, each left null if absent, and reads the cargo description from string resources. unbind
 * nulls the five view fields but leaves strCargoText set. The target is cleared first, so calling
 * unbind twice throws.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.Utils;

public class OrderDetailAdapter$VHHeader_ViewBinding implements Unbinder {
  private OrderDetailAdapter.VHHeader target;

  public OrderDetailAdapter$VHHeader_ViewBinding(OrderDetailAdapter.VHHeader target, View source) {
    this.target = target;

    target.tvOrderDetailReceiverInfo = Utils.findOptionalViewAsType(source, R.id.tvOrderDetailReceiverInfo, "field 'tvOrderDetailReceiverInfo'", PTextView.class);
    target.llOrderDetailDifferentReceiverBtn = Utils.findOptionalViewAsType(source, R.id.llOrderDetailDifferentReceiverBtn, "field 'llOrderDetailDifferentReceiverBtn'", RippleLinearLayout.class);
    target.tvOrderDetailStoreName = Utils.findOptionalViewAsType(source, R.id.tvOrderDetailStoreName, "field 'tvOrderDetailStoreName'", PTextView.class);
    target.tvOrderDetailSlotTime = Utils.findOptionalViewAsType(source, R.id.tvOrderDetailSlotTime, "field 'tvOrderDetailSlotTime'", PTextView.class);
    target.tvOrderDetailAddress = Utils.findOptionalViewAsType(source, R.id.tvOrderDetailAddress, "field 'tvOrderDetailAddress'", PTextView.class);
    // Read from the row's context resources each time a header holder is created. onBindViewHolder
    // shows this text in the slot-time line whenever fixStatus is not 0.
    target.strCargoText = source.getContext().getResources().getString(R.string.description_cargo);
  }

  @Override
  public void unbind() {
    OrderDetailAdapter.VHHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDetailReceiverInfo = null;
    target.llOrderDetailDifferentReceiverBtn = null;
    target.tvOrderDetailStoreName = null;
    target.tvOrderDetailSlotTime = null;
    target.tvOrderDetailAddress = null;
  }
}
