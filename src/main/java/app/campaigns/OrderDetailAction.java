/*
 * Holds an OrderDetailFragment and, when invoked, hands it to a static helper chosen by kind. Kind
 * 0 creates the order-detail delegate and any other value calls the identification-manager helper;
 * whatever that helper returns is passed back.
 */
package app.campaigns;

import com.almedex.ceptesok.controller.fragment.OrderDetailFragment;
import app.checkout.CallIdentificationManager;

import kotlin.jvm.functions.Function0;

public final class OrderDetailAction implements Function0 {
  public final int kind;
  public final OrderDetailFragment fragment;

  public OrderDetailAction(final OrderDetailFragment fragment, final int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return OrderDetailFragment.createOrderDetailDelegate(fragment);
      default:
        return OrderDetailFragment.callIdentificationManager(fragment);
    }
  }
}
