/*
 * Connects CategoryFragment to its layout by finding its eight views in a given root view, each
 * checked for type. unbind clears them again. It attaches no listeners, so a fragment's fields are
 * only safe to use between these two calls.
 */
package com.almedex.ceptesok.ui.afterlogin.category;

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

public class CategoryFragment_ViewBinding implements Unbinder {
	private CategoryFragment target;

	/**
	 * The caller supplies the inflated root view, so this must run after the fragment's layout
	 * exists.
	 */
	public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
		this.target = target;

		target.rvCategoriesList = Utils.findRequiredViewAsType(source, R.id.rv_categories_list, "field 'rvCategoriesList'", PRecyclerView.class);
		target.shHeaderCategories = Utils.findRequiredViewAsType(source, R.id.sh_header_categories, "field 'shHeaderCategories'", SmallHeader.class);
		target.tbToolbarCategories = Utils.findRequiredViewAsType(source, R.id.tb_toolbar_categories, "field 'tbToolbarCategories'", Toolbar.class);
		target.tvBigTitleCategories = Utils.findRequiredViewAsType(source, R.id.tv_big_title_categories, "field 'tvBigTitleCategories'", PTextView.class);
		target.collapsingToolbarCategories = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_categories, "field 'collapsingToolbarCategories'", CollapsingToolbarLayout.class);
		target.appbarCategories = Utils.findRequiredViewAsType(source, R.id.appbar_categories, "field 'appbarCategories'", AppBarLayout.class);
		target.flCategoriesContainer = Utils.findRequiredViewAsType(source, R.id.fl_categories_container, "field 'flCategoriesContainer'", FrameLayout.class);
		target.pbCategoriesProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_categories_progress_bar, "field 'pbCategoriesProgressBar'", PProgressBar.class);
	}

	@Override
	public void unbind() {
		CategoryFragment target = this.target;
		// Clearing the target first makes any later unbind throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field leaves no view reachable from the fragment once its layout is gone.
		target.rvCategoriesList = null;
		target.shHeaderCategories = null;
		target.tbToolbarCategories = null;
		target.tvBigTitleCategories = null;
		target.collapsingToolbarCategories = null;
		target.appbarCategories = null;
		target.flCategoriesContainer = null;
		target.pbCategoriesProgressBar = null;
	}
}
