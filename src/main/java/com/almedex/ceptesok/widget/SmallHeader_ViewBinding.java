/*
 * Fills SmallHeader's six view fields by id from the source view and loads its three drawables
 * from the source view's context. No clicks are wired here, because SmallHeader sets its own
 * listeners.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.Utils;

public class SmallHeader_ViewBinding implements Unbinder {
  private SmallHeader target;

  public SmallHeader_ViewBinding(SmallHeader target) {
    this(target, target);
  }

  public SmallHeader_ViewBinding(SmallHeader target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the layout must
    // contain all six views.
    target.ivSmallHeaderBackButton = Utils.findRequiredViewAsType(source, R.id.iv_small_header_back_button, "field 'ivSmallHeaderBackButton'", PImageView.class);
    target.tvSmallHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_header_title, "field 'tvSmallHeaderTitle'", PTextView.class);
    target.ivSmallHeaderRightButton = Utils.findRequiredViewAsType(source, R.id.iv_small_header_right_button, "field 'ivSmallHeaderRightButton'", PImageView.class);
    target.tvSmallHeaderLeftText = Utils.findRequiredViewAsType(source, R.id.tv_small_header_left_text, "field 'tvSmallHeaderLeftText'", PTextView.class);
    target.tvSmallHeaderRightText = Utils.findRequiredViewAsType(source, R.id.tv_small_header_right_text, "field 'tvSmallHeaderRightText'", PTextView.class);
    target.tvSelectedMarketName = Utils.findRequiredViewAsType(source, R.id.tv_selected_market_name, "field 'tvSelectedMarketName'", PTextView.class);
    // The drawables are resolved once, here, from the source view's context, and the header's
    // market animations reuse them.
    Context context = source.getContext();
    target.icSelectedMarket = ContextCompat.getDrawable(context, R.drawable.ic_selected_market);
    target.icBackMarket = ContextCompat.getDrawable(context, R.drawable.ic_back_market_change);
    target.icMarket = ContextCompat.getDrawable(context, R.drawable.ic_market_header_change);
  }

  @Override
  public void unbind() {
    SmallHeader target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared here, so the three drawable fields keep their values after
    // unbinding.
    target.ivSmallHeaderBackButton = null;
    target.tvSmallHeaderTitle = null;
    target.ivSmallHeaderRightButton = null;
    target.tvSmallHeaderLeftText = null;
    target.tvSmallHeaderRightText = null;
    target.tvSelectedMarketName = null;
  }
}
