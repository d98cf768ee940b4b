/*
 * Connects ReadyListFragment's annotated fields to views in its inflated layout, resolves its
 * title string, and clears those view references again on unbind. The constructor needs the layout
 * already inflated under source, since each lookup searches it by id.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.Utils;

public class ReadyListFragment_ViewBinding implements Unbinder {
  private ReadyListFragment target;

  public ReadyListFragment_ViewBinding(ReadyListFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. It throws if
    // the view is missing or of another type, so a layout change breaks binding at once rather
    // than later.
    target.pbReadyListProgressBar = Utils.findRequiredViewAsType(source, R.id.pbReadyListProgressBar, "field 'pbReadyListProgressBar'", PProgressBar.class);
    target.rvReadyListList = Utils.findRequiredViewAsType(source, R.id.rvReadyListList, "field 'rvReadyListList'", PRecyclerView.class);
    target.shHeaderReadyList = Utils.findRequiredViewAsType(source, R.id.shHeaderReadyList, "field 'shHeaderReadyList'", SmallHeader.class);
    target.tbToolbarReadyList = Utils.findRequiredViewAsType(source, R.id.tbToolbarReadyList, "field 'tbToolbarReadyList'", Toolbar.class);
    target.tvBigTitleReadyList = Utils.findRequiredViewAsType(source, R.id.tvBigTitleReadyList, "field 'tvBigTitleReadyList'", PTextView.class);
    target.collapsingToolbarReadyList = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarReadyList, "field 'collapsingToolbarReadyList'", CollapsingToolbarLayout.class);
    target.appbarCategories = Utils.findRequiredViewAsType(source, R.id.appbar_categories, "field 'appbarCategories'", AppBarLayout.class);
    target.flReadyListContainer = Utils.findRequiredViewAsType(source, R.id.flReadyListContainer, "field 'flReadyListContainer'", FrameLayout.class);

    Context context = source.getContext();
    // The title comes from the resources of the source view's context.
    target.title = context.getResources().getString(R.string.ready_lists);
  }

  @Override
  public void unbind() {
    ReadyListFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail with IllegalStateException
    // instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled, and title keeps its string.
    target.pbReadyListProgressBar = null;
    target.rvReadyListList = null;
    target.shHeaderReadyList = null;
    target.tbToolbarReadyList = null;
    target.tvBigTitleReadyList = null;
    target.collapsingToolbarReadyList = null;
    target.appbarCategories = null;
    target.flReadyListContainer = null;
  }
}
