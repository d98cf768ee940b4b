/*
 * Holds a DashboardFragment and, when invoked, passes it to a static helper chosen by kind. Kind 0
 * runs the invalid-delivery-address action and every other kind creates the dashboard delegate;
 * the helper's result is returned.
 */
package app.campaigns;

import com.almedex.ceptesok.controller.fragment.DashboardFragment;

import kotlin.jvm.functions.Function0;

public final class DashboardFragmentAction implements Function0 {
  public final int kind;
  public final DashboardFragment fragment;

  public DashboardFragmentAction(final DashboardFragment fragment, final int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return DashboardFragment.runInvalidDeliveryAddressAction(fragment);
      default:
        return DashboardFragment.createDashboardDelegate(fragment);
    }
  }
}
