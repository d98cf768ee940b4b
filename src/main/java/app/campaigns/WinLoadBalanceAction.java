/*
 * Holds a WinLoadBalanceFragment and, when invoked, passes it to a static helper chosen by kind.
 * Kind 0 closes on API success and any other value runs the Masterpass callback; that helper's
 * result is returned.
 */
package app.campaigns;

import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment;
import app.checkout.MasterpassManager;

import kotlin.jvm.functions.Function0;

public final class WinLoadBalanceAction implements Function0 {
  public final int kind;
  public final WinLoadBalanceFragment fragment;

  public WinLoadBalanceAction(final WinLoadBalanceFragment fragment, final int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return WinLoadBalanceFragment.closeOnApiSuccess(fragment);
      default:
        return WinLoadBalanceFragment.masterpassCallback(fragment);
    }
  }
}
