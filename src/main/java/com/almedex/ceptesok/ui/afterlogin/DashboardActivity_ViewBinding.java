/*
 * Binds DashboardActivity's three views from a source view and its phone number string from the
 * resources, then clears the views again on unbind. The one-argument constructor uses the window's
 * decor view as its source, so the content view must already be set. Views are found with an
 * optional lookup, so a missing id leaves its field null instead of throwing.
 */
package com.almedex.ceptesok.ui.afterlogin;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.NonSwipeableViewPager;
import com.almedex.ceptesok.widget.PBottomNavigation;
import com.skyfishjy.library.RippleBackground;

import butterknife.internal.Utils;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.bottomNavigationRipple = Utils.findOptionalViewAsType(source, R.id.bottom_navigation_ripple, "field 'bottomNavigationRipple'", RippleBackground.class);
    target.vpDashboardPager = Utils.findOptionalViewAsType(source, R.id.vpDashboardPager, "field 'vpDashboardPager'", NonSwipeableViewPager.class);
    target.bnBottomNavBar = Utils.findOptionalViewAsType(source, R.id.bnBottomNavBar, "field 'bnBottomNavBar'", PBottomNavigation.class);
    target.phoneNumber = source.getContext().getResources().getString(2131624195);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind throws IllegalStateException; the phone number string is never reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationRipple = null;
    target.vpDashboardPager = null;
    target.bnBottomNavBar = null;
  }
}
