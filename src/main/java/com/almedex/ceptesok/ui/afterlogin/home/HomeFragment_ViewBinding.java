/*
 * Binds HomeFragment's fields and its seven click handlers to the inflated home layout. Fourteen
 * view fields are located and cast. One of them, the market-selection icon, is also a click
 * target. Six further views are looked up only to attach listeners and get no field. Three
 * drawables and two strings are resolved from the source context at bind time. unbind nulls the
 * fourteen view fields, detaches the seven listeners, and may be called only once.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.CircleIndicator;
import com.almedex.ceptesok.widget.MyStickyScrollView;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SnappingRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * This field and the six after it hold each clickable view so unbind can remove its listener.
   */
  private View selectMarketView;

  private View findMarketView;

  private View letsStartShoppingView;

  private View searchView;

  private View findAllMarketView;

  private View callUsView;

  private View sendMessageUsView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each lookup that needs a listener.
    View view;
    // Every required lookup throws if its id is absent from the layout or the view has another
    // type. The home layout must therefore contain all these views.
    target.vpHeaderViewPager = Utils.findRequiredViewAsType(source, R.id.vpHeaderViewPager, "field 'vpHeaderViewPager'", ViewPager.class);
    target.rvReadyList = Utils.findRequiredViewAsType(source, R.id.rvReadyList, "field 'rvReadyList'", PRecyclerView.class);
    target.llShowCaseContainer = Utils.findRequiredViewAsType(source, R.id.llShowCaseContainer, "field 'llShowCaseContainer'", LinearLayout.class);
    target.ivOneBanner = Utils.findRequiredViewAsType(source, R.id.ivOneBanner, "field 'ivOneBanner'", PImageView.class);
    target.ivHomePageLogo = Utils.findRequiredViewAsType(source, R.id.ivHomePageLogo, "field 'ivHomePageLogo'", PImageView.class);
    // This view is both a field and a click target. Its lookup message names both, so a missing id
    // reports which field and handler were affected.
    view = Utils.findRequiredView(source, R.id.ivHomePageSelectMarket, "field 'ivHomePageSelectMarket' and method 'onMarketSelection'");
    target.ivHomePageSelectMarket = Utils.castView(view, R.id.ivHomePageSelectMarket, "field 'ivHomePageSelectMarket'", PImageView.class);
    selectMarketView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not open market
    // selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketSelection();
      }
    });
    target.tvSearchHintText = Utils.findRequiredViewAsType(source, R.id.tvSearchHintText, "field 'tvSearchHintText'", PTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyStickyScrollView.class);
    target.tvHomePageSelectedMarketName = Utils.findRequiredViewAsType(source, R.id.tvHomePageSelectedMarketName, "field 'tvHomePageSelectedMarketName'", PTextView.class);
    target.llDontMissProductContainer = Utils.findRequiredViewAsType(source, R.id.llDontMissProductContainer, "field 'llDontMissProductContainer'", LinearLayout.class);
    target.rvSnapping = Utils.findRequiredViewAsType(source, R.id.rvSnapping, "field 'rvSnapping'", SnappingRecyclerView.class);
    target.ciHeaderIndicator = Utils.findRequiredViewAsType(source, R.id.ciHeaderIndicator, "field 'ciHeaderIndicator'", CircleIndicator.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llReadyListContainer = Utils.findRequiredViewAsType(source, R.id.llReadyListContainer, "field 'llReadyListContainer'", LinearLayout.class);
    // Listener-only lookup: the fragment has no field for this view, but the id must still exist
    // or binding fails.
    view = Utils.findRequiredView(source, R.id.btnFindMarket, "method 'onClickFindMarket'");
    findMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFindMarket();
      }
    });
    // Looked up by a raw resource id rather than an R.id constant; the lookup and failure behave
    // the same way.
    view = Utils.findRequiredView(source, 2131296804, "method 'onClickLetsStartShopping'");
    letsStartShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLetsStartShopping();
      }
    });
    view = Utils.findRequiredView(source, 2131296805, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFindAllMarket, "method 'onClickFindAllMarket'");
    findAllMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFindAllMarket();
      }
    });
    // This listener and the next one also use raw ids and follow the same listener-only pattern.
    view = Utils.findRequiredView(source, 2131296667, "method 'onClickCallUs'");
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCallUs();
      }
    });
    view = Utils.findRequiredView(source, 2131296669, "method 'onClickSendMessageUs'");
    sendMessageUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendMessageUs();
      }
    });
    // Drawables and strings are loaded once from the source view's context.
    // ContextCompat.getDrawable picks the right lookup for the platform version.
    Context context = source.getContext();
    Resources res = context.getResources();
    // unbind does not reset these five resource fields, so they keep their values on the fragment
    // after unbinding.
    target.icSelectedMarket = ContextCompat.getDrawable(context, 2131231044);
    target.icBackMarket = ContextCompat.getDrawable(context, 2131230893);
    target.icMarket = ContextCompat.getDrawable(context, 2131230996);
    target.searchText = res.getString(2131624234);
    target.thisProductNotSell = res.getString(2131624280);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to views from the bound hierarchy.
    target.vpHeaderViewPager = null;
    target.rvReadyList = null;
    target.llShowCaseContainer = null;
    target.ivOneBanner = null;
    target.ivHomePageLogo = null;
    target.ivHomePageSelectMarket = null;
    target.tvSearchHintText = null;
    target.scrollView = null;
    target.tvHomePageSelectedMarketName = null;
    target.llDontMissProductContainer = null;
    target.rvSnapping = null;
    target.ciHeaderIndicator = null;
    target.srlRefresh = null;
    target.llReadyListContainer = null;

    // Each anonymous listener captures target. Removing them stops the views from keeping the
    // fragment reachable after unbind.
    selectMarketView.setOnClickListener(null);
    selectMarketView = null;
    findMarketView.setOnClickListener(null);
    findMarketView = null;
    letsStartShoppingView.setOnClickListener(null);
    letsStartShoppingView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    findAllMarketView.setOnClickListener(null);
    findAllMarketView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
    sendMessageUsView.setOnClickListener(null);
    sendMessageUsView = null;
  }
}
