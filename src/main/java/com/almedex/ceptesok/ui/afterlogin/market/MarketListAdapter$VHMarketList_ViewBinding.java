/*
 * Fills the three view fields of a MarketListAdapter row holder from the row's inflated view,
 * throwing if any id is missing or has another type, and nulls them again on unbind. It sets no
 * click listeners, since the holder registers its own.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.Utils;

public class MarketListAdapter$VHMarketList_ViewBinding implements Unbinder {
  private MarketListAdapter.VHMarketList target;

  @UiThread
  public MarketListAdapter$VHMarketList_ViewBinding(MarketListAdapter.VHMarketList target,
      View source) {
    this.target = target;

    target.tvItemMarketListTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_market_list_title, "field \'tvItemMarketListTitle\'", PTextView.class);
    target.tvItemMarketListSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_market_list_sub_title, "field \'tvItemMarketListSubTitle\'", PTextView.class);
    target.ivItemMarketListLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_market_list_left_icon, "field \'ivItemMarketListLeftIcon\'", PImageView.class);
  }

  @Override
  public void unbind() {
    MarketListAdapter.VHMarketList target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMarketListTitle = null;
    target.tvItemMarketListSubTitle = null;
    target.ivItemMarketListLeftIcon = null;
  }
}
