/*
 * Holds a LandingFragment and, when invoked, passes it to a static helper chosen by kind. Kind 0
 * opens the G2M main activity and any other value creates the landing delegate; that helper's
 * result is returned.
 */
package app.campaigns;

import com.almedex.ceptesok.controller.fragment.LandingFragment;

import kotlin.jvm.functions.Function0;

public final class LandingFragmentAction implements Function0 {
  public final int kind;
  public final LandingFragment fragment;

  public LandingFragmentAction(final LandingFragment fragment, final int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return LandingFragment.openG2MMainActivity(fragment);
      default:
        return LandingFragment.createLandingDelegate(fragment);
    }
  }
}
