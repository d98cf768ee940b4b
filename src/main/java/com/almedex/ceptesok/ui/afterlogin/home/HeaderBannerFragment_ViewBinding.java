/*
 * Fills HeaderBannerFragment's banner image field from the inflated view and clears it on unbind.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;

import butterknife.internal.Utils;

public class HeaderBannerFragment_ViewBinding implements Unbinder {
  private HeaderBannerFragment target;

  public HeaderBannerFragment_ViewBinding(HeaderBannerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a PImageView.
    target.ivHeaderBanner = Utils.findRequiredViewAsType(source, R.id.ivHeaderBanner, "field 'ivHeaderBanner'", PImageView.class);
  }

  @Override
  public void unbind() {
    HeaderBannerFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBanner = null;
  }
}
