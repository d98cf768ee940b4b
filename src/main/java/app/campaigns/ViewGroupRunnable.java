/*
 * Runs one of three hide actions on a ViewGroup, chosen by kind, when posted as a Runnable. Kind 0
 * and the default pass the group to static fragment helpers, while kind 1 sets it GONE directly.
 */
package app.campaigns;

import android.view.View;
import android.view.ViewGroup;

import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment;
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment;

public final class ViewGroupRunnable implements Runnable {
  public final int kind;
  public final ViewGroup group;

  public ViewGroupRunnable(final ViewGroup group, final int kind) {
    this.kind = kind;
    this.group = group;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        WinLoadBalanceFragment.hideLayoutGroup(this.group);
        return;
      case 1: {
        final View view = this.group;
        // A null group makes kind 1 a no-op.
        if (view != null) {
          view.setVisibility(View.GONE);
        }
        return;
      }
      default:
        SokNetPayFragment.hidePaymentLayout(this.group);
        return;
    }
  }
}
