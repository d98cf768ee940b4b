/*
 * Connects MarketListActivity's annotated views, click handlers and string fields to its layout
 * and resources. The constructor finds ten views by id and stores them in the activity, hooks the
 * search container and the show-in-map button to their handlers, and reads three strings from the
 * resources of the root view's context; unbind clears the views and listeners again.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MarketListActivity_ViewBinding implements Unbinder {
  private MarketListActivity target;

  /**
   * The two clickable views, kept under these names as they stand so unbind can remove their
   * listeners.
   */
  private View view2131296711;

  private View view2131296717;

  @UiThread
  public MarketListActivity_ViewBinding(MarketListActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketListActivity_ViewBinding(final MarketListActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws here, naming the field, so the activity never runs
    // with a null bound view.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.shHeader = Utils.findRequiredViewAsType(source, R.id.sh_header, "field 'shHeader'", SmallHeader.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", PTextView.class);
    target.rvMarketList = Utils.findRequiredViewAsType(source, R.id.rv_market_list, "field 'rvMarketList'", PRecyclerView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", PImageView.class);
    target.llMapButtonContainer = Utils.findRequiredViewAsType(source, R.id.ll_map_button_container, "field 'llMapButtonContainer'", LinearLayout.class);
    target.pbListProgress = Utils.findRequiredViewAsType(source, R.id.pb_list_progress, "field 'pbListProgress'", PProgressBar.class);
    target.tvSearchHintText = Utils.findRequiredViewAsType(source, R.id.tv_search_hint_text, "field 'tvSearchHintText'", PTextView.class);
    view = Utils.findRequiredView(source, R.id.container_search, "method 'onSearchClicked'");
    view2131296711 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a double
    // tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_in_map, "method 'onClickShowInMap'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowInMap();
      }
    });
    // The strings are resolved through the root view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.searchMarketText = res.getString(R.string.search_market);
    target.strSokMarkets = res.getString(R.string.ceptesok_markets);
    target.strAllMarkets = res.getString(R.string.all_stores);
  }

  @Override
  public void unbind() {
    MarketListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views and listeners are cleared; the three string fields keep their values.
    target.collapsingToolbar = null;
    target.appbar = null;
    target.shHeader = null;
    target.tbToolbar = null;
    target.tvBigTitle = null;
    target.rvMarketList = null;
    target.searchIcon = null;
    target.llMapButtonContainer = null;
    target.pbListProgress = null;
    target.tvSearchHintText = null;

    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
