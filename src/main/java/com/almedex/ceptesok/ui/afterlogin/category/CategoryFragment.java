/*
 * Shows a category list, either a sub-list passed in the arguments or one fetched from the
 * category service. Tapping an item opens a nested CategoryFragment when it has children, or a
 * product list otherwise. Either page goes into this fragment's own container through the child
 * fragment manager, with back-stack entries. Collapsing the app bar swaps the large title for the
 * small header title. User and store events refresh the header's market selection. Back presses
 * pop the parent's child stack when nested, and the activity's stack otherwise.
 */
package com.almedex.ceptesok.ui.afterlogin.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.CategoryModel;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel.ProductListType;
import com.almedex.ceptesok.network.model.response.CategoriesListResponse;
import com.almedex.ceptesok.ui.afterlogin.DashboardActivity;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;
import com.almedex.ceptesok.ui.afterlogin.product.ProductListFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.ArrayList;
import java.util.List;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.ui.afterlogin.category.CategoryAdapter;
import com.almedex.ceptesok.ui.afterlogin.category.CategoryAdapter.CategoryClickListener;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class CategoryFragment extends BaseFragment {

	@BindView(R.id.tb_toolbar_categories)
	Toolbar tbToolbarCategories;
	@BindView(R.id.pb_categories_progress_bar)
	PProgressBar pbCategoriesProgressBar;
	@BindView(R.id.tv_big_title_categories)
	PTextView tvBigTitleCategories;
	@BindView(R.id.collapsing_toolbar_categories)
	CollapsingToolbarLayout collapsingToolbarCategories;
	@BindView(R.id.appbar_categories)
	AppBarLayout appbarCategories;
	@BindView(R.id.sh_header_categories)
	SmallHeader shHeaderCategories;
	@BindView(R.id.fl_categories_container)
	FrameLayout flCategoriesContainer;
	@BindView(R.id.rv_categories_list)
	PRecyclerView rvCategoriesList;

	/**
	 * Records which title is showing, so the offset listener acts only on transitions and not on
	 * every scroll callback.
	 */
	private boolean headerCollapsed;

	/**
	 * A null list leaves the key absent, which makes initViews fetch from the network. The title
	 * is stored even when null, and setupHeader turns null into an empty string.
	 */
	public static CategoryFragment newInstance(ArrayList<CategoryModel> categoryModels, String title) {

		Bundle args = new Bundle();
		if (categoryModels != null)
			args.putSerializable("subList", categoryModels);
		args.putString("title", title);
		CategoryFragment fragment = new CategoryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Page getPage() {
		return Page.CATEGORY;
	}

	@Override
	protected boolean shouldRegister() {
		return true;
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	protected void initViews() {
		setupHeader();
		setupAppBarListener();
		// Only nested pages, which have a parent fragment, show the back icon.
		if (getParentFragment() == null) {
			shHeaderCategories.setLeftIconVisibility(View.GONE);
		} else {
			shHeaderCategories.setLeftIconVisibility(View.VISIBLE);
			shHeaderCategories.setLeftIconClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});
		}
		// A passed sub-list needs no request, so the progress bar is hidden and the list is shown
		// at once.
		if (getArguments().getSerializable("subList") != null) {
			pbCategoriesProgressBar.setVisibility(View.INVISIBLE);
			showCategories((ArrayList<CategoryModel>) getArguments().getSerializable("subList"));
		} else {
			loadCategories();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The host activity must be a DashboardActivity, otherwise the casts fail.
		if (isVisibleToUser && isAdded()) {
			// When getCurrentFragment() returns a fragment, that fragment becomes current instead of
			// this one.
			if (((DashboardActivity) getBaseActivity()).getCurrentFragment() == null)
				getBaseActivity().setCurrentFragment(this);
			else
				getBaseActivity().setCurrentFragment(((DashboardActivity) getBaseActivity()).getCurrentFragment());
			// The page is reported only for the page whose title is exactly "Ürünler".
			if(getArguments().getString("title").equals("Ürünler")) {
				getBaseActivity().openPage("Menü: Ürünler");
			}
		}
	}

	private void loadCategories() {
		// The callback gets the progress bar. A response with no categories, or an error, leaves
		// the list empty, because onError does nothing.
		ApiClient.getCategoryService().getCategoriesList().enqueue(new ResponseCallback<CategoriesListResponse>(getContext(), pbCategoriesProgressBar) {
			@Override
			public void onSuccess(CategoriesListResponse dataModel) {
				if (dataModel != null && dataModel.categoriesPayload != null && dataModel.categoriesPayload.categories != null && dataModel.categoriesPayload.categories.size() > 0) {
					showCategories(dataModel.categoriesPayload.categories);
				}
			}

			@Override
			public void onError(BaseResponse response) {
			}
		});
	}

	private void showCategories(List<CategoryModel> categories) {
		// The list must really be an ArrayList, both from arguments and from the response, for
		// this cast.
		CategoryAdapter categoryAdapter = new CategoryAdapter((ArrayList<CategoryModel>) categories, new CategoryClickListener() {
			@Override
			public void onCategoryClicked(CategoryModel model) {
				// A non-null children list opens another category level even if it is empty. Only
				// null children lead to the product list for this category id.
				if (model.children != null) {
					// Nested pages use the child fragment manager and this fragment's own
					// container. That keeps them inside this page, where the parent's
					// popChildBackStack can remove them.
					getBaseActivity().showFragment(new FragmentBuilder(R.id.fl_categories_container).setFragmentManager(getChildFragmentManager()).setFragment(CategoryFragment.newInstance((ArrayList<CategoryModel>) model.children, model.title)).setAddToBackStack(true));
				} else {
					getBaseActivity().showFragment(new FragmentBuilder(R.id.fl_categories_container).setFragmentManager(getChildFragmentManager()).setFragment(ProductListFragment.newInstance(new
							                        ProductListTypeTransactionModel(model.id, ProductListType.CATEGORIES, model.title, null, null))).setAddToBackStack(true));
				}
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		rvCategoriesList.setLayoutManager(layoutManager);
		rvCategoriesList.setAdapter(categoryAdapter);
	}

	@Subscribe
	public void onUserUpdate(UserUpdateEvent event) {
		shHeaderCategories.refreshMarketSelection();
	}

	@Subscribe
	public void onStoreSelected(StoreSelectionEvent event) {
		shHeaderCategories.refreshMarketSelection();
	}

	private void setupHeader() {
		shHeaderCategories.setRightIconAsMarketSelection(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseActivity(), MapActivity.class);
				intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
				getBaseActivity().startActivity(intent);
				// A tap that did not come from fl_right_icon also collapses the expanded market
				// selection.
				if (v.getId() != R.id.fl_right_icon)
					CategoryFragment.this.shHeaderCategories.collapseMarketSelection();
			}
		});
		String title = "";
		if (getArguments().getString("title") != null)
			title = getArguments().getString("title");
		tvBigTitleCategories.setText(title);
		shHeaderCategories.setTitleText(title);
	}

	private void setupAppBarListener() {
		appbarCategories.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
				// The offset is 0 when the bar is fully expanded and negative as it scrolls up.
				// Values from -1 to -10 change nothing, so small jitter does not toggle the
				// titles. After collapsing, the large title returns only at exactly 0.
				if (offset < -10) {
					if (!headerCollapsed) {
						tvBigTitleCategories.setVisibility(View.GONE);
						shHeaderCategories.animateTitleIn();
						if (shHeaderCategories.getTitleTextView().getVisibility() != View.VISIBLE)
							shHeaderCategories.getTitleTextView().setVisibility(View.VISIBLE);
						headerCollapsed = true;
					}
				} else if (offset == 0) {
					if (headerCollapsed) {
						// A failing animation is ignored, so the large title is still restored and
						// the flag reset.
						try {
							shHeaderCategories.animateTitleOut();
						} catch (Exception ignore) {
						}
						tvBigTitleCategories.setVisibility(View.VISIBLE);
						headerCollapsed = false;
					}
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return 2131427424;
	}

	@Override
	public void onBackPressed() {
		// When nested, the parent becomes current first and then pops its child stack, which
		// removes this page. A top-level page is popped by the activity.
		if (getParentFragment() != null) {
			getBaseActivity().setCurrentFragment((BaseFragment) getParentFragment());
			((BaseFragment) getParentFragment()).popChildBackStack();
		} else
			getBaseActivity().popFragment();
	}

	@Override
	public boolean interceptBackPress() {
		return true;
	}
}
