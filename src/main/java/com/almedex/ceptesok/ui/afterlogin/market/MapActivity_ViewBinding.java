/*
 * Wires MapActivity's views, click handlers and string resources from a root view, and undoes the
 * view wiring on unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches a debouncing click listener that forwards to the matching activity
 * method; the four clickable views are kept so unbind can detach their listeners. unbind may be
 * called at most once.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View viewLastOrder;

  private View viewAllMarkets;

  private View viewNearest;

  private View viewSearchBar;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the activity window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found under the root; the quoted text names
    // the field or method in that error message.
    target.bhMapHeader = Utils.findRequiredViewAsType(source, R.id.BHMapHeader, "field 'bhMapHeader'", BigHeader.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", PImageView.class);
    target.flMapFragment = Utils.findRequiredViewAsType(source, R.id.fl_map_fragment, "field 'flMapFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_last_order, "field 'layoutLastOrder' and method 'onLastOrderButtonClicked'");
    target.layoutLastOrder = Utils.castView(view, R.id.layout_last_order, "field 'layoutLastOrder'", LinearLayout.class);
    viewLastOrder = view;
    // DebouncingOnClickListener ignores a click that follows another before it has been handled,
    // so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLastOrderButtonClicked();
      }
    });
    target.layoutMapButtonSet = Utils.findRequiredViewAsType(source, R.id.layout_map_button_set, "field 'layoutMapButtonSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all_markets_button, "field 'llAllMarketsButton' and method 'onLlAllMarketsButtonClicked'");
    target.llAllMarketsButton = Utils.castView(view, R.id.ll_all_markets_button, "field 'llAllMarketsButton'", RippleLinearLayout.class);
    viewAllMarkets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlAllMarketsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearest_button, "field 'llNearestButton' and method 'onLlNearestButtonClicked'");
    target.llNearestButton = Utils.castView(view, R.id.ll_nearest_button, "field 'llNearestButton'", RippleLinearLayout.class);
    viewNearest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlNearestButtonClicked();
      }
    });
    target.tvSearchHintText = Utils.findRequiredViewAsType(source, R.id.tv_search_hint_text, "field 'tvSearchHintText'", PTextView.class);
    target.tvLastOrderedStore = Utils.findRequiredViewAsType(source, R.id.tv_last_ordered_store, "field 'tvLastOrderedStore'", PTextView.class);
    // The search bar is only bound for its click, so the view is kept solely to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.layout_map_search_bar, "method 'onSearchClicked'");
    viewSearchBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    // String fields are read once from the root's resources at bind time and are left untouched by
    // unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleCepteSokDots = res.getString(R.string.title_cepteSok_dots);
    target.titleAllMarkets = res.getString(R.string.title_all_markets);
    target.searchMarketText = res.getString(R.string.search_market_text);
    target.strLocationPopupTitle = res.getString(R.string.str_location_popup_title);
    target.strLocationPopupDesc = res.getString(R.string.str_location_popup_desc);
    target.strBtnOk = res.getString(R.string.str_btn_ok);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bhMapHeader = null;
    target.searchIcon = null;
    target.flMapFragment = null;
    target.layoutLastOrder = null;
    target.layoutMapButtonSet = null;
    target.llAllMarketsButton = null;
    target.llNearestButton = null;
    target.tvSearchHintText = null;
    target.tvLastOrderedStore = null;

    // Removing the listeners drops the views' references to the activity captured by the click
    // handlers.
    viewLastOrder.setOnClickListener(null);
    viewLastOrder = null;
    viewAllMarkets.setOnClickListener(null);
    viewAllMarkets = null;
    viewNearest.setOnClickListener(null);
    viewNearest = null;
    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
  }
}
