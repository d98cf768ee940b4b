/*
 * Connects the search activity's annotated fields to its layout. The constructor looks up three
 * required views by id, checks their types, and reads three strings from the resources of the
 * source view's context. unbind clears the view fields and the stored target.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.SearchHeaderView;

import butterknife.internal.Utils;

public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // Uses the window's decor view as the lookup root, so it only works once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public MarketSearchActivity_ViewBinding(MarketSearchActivity target, View source) {
    this.target = target;
    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.searchHeader = Utils.findRequiredViewAsType(source, R.id.search_header, "field 'searchHeader'", SearchHeaderView.class);
    target.rvSearchedMarketList = Utils.findRequiredViewAsType(source, R.id.rv_searched_market_list, "field 'rvSearchedMarketList'", PRecyclerView.class);
    target.pbMarketSearch = Utils.findRequiredViewAsType(source, R.id.pb_market_search, "field 'pbMarketSearch'", PProgressBar.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.searchMarketHint = res.getString(R.string.str_search_market_hint);
    target.searchMarketFindedText = res.getString(R.string.str_search_market_finded_text);
    target.noDataText = res.getString(R.string.str_search_market_no_match);
  }

  @Override
  public void unbind() {
    MarketSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchHeader = null;
    target.rvSearchedMarketList = null;
    target.pbMarketSearch = null;
  }
}
