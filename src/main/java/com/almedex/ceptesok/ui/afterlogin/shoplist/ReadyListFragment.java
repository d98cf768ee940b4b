/*
 * Shows the ready-made lists from the custom-list service as a two-column grid under a collapsing
 * header, and opens a product list for a tapped entry. ShopListFragment pushes it into its own
 * child back stack, so the product list this opens and the back arrow both go through the parent's
 * child fragment manager. initViews wires the header first and then starts the request. The grid
 * is set up only when the response holds at least one list. A flag shared with the app bar
 * listener keeps the title swap from repeating on every scroll frame.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel.ProductListType;
import com.almedex.ceptesok.network.model.response.CustomListResponse;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;
import com.almedex.ceptesok.ui.afterlogin.product.ProductListFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.almedex.ceptesok.ui.afterlogin.home.CustomListAdapter;
import com.almedex.ceptesok.ui.afterlogin.home.CustomListAdapter.CustomListClickListener;
import com.almedex.ceptesok.widget.GridSpacingItemDecoration;
import com.squareup.otto.Subscribe;

public class ReadyListFragment extends BaseFragment {
    @BindView(R.id.collapsingToolbarReadyList)
    CollapsingToolbarLayout collapsingToolbarReadyList;
    @BindView(R.id.appbar_categories)
    AppBarLayout appbarCategories;
    @BindView(R.id.shHeaderReadyList)
    SmallHeader shHeaderReadyList;
    @BindView(R.id.tvBigTitleReadyList)
    PTextView tvBigTitleReadyList;
    @BindView(R.id.rvReadyListList)
    PRecyclerView rvReadyListList;
    @BindView(R.id.tbToolbarReadyList)
    Toolbar tbToolbarReadyList;
    @BindView(R.id.pbReadyListProgressBar)
    PProgressBar pbReadyListProgressBar;
    @BindString(R.string.ready_lists)
    String title;
    @BindView(R.id.flReadyListContainer)
    FrameLayout flReadyListContainer;
    /**
     * Records whether the big title has been swapped for the small header title. The offset
     * listener reads and flips it, so each swap animation runs once per collapse or expand rather
     * than on every offset callback.
     */
    private boolean headerCollapsed;

    /**
     * Creates the fragment with an empty argument bundle. No arguments are passed, so the list is
     * always loaded from the service.
     */
    public static ReadyListFragment newInstance() {
        Bundle bundle = new Bundle();
        ReadyListFragment readyListFragment = new ReadyListFragment();
        readyListFragment.setArguments(bundle);
        return readyListFragment;
    }

    @Override
    protected boolean shouldRegister() {
        return false;
    }

    @Override
    public Page getPage() {
        return Page.READY_LIST;
    }

    @Override
    protected String getPageName() {
        return "Hazır Listeler";
    }

    @Override
    protected void initViews() {
        // Header setup finishes synchronously, while loadCustomList only enqueues a request, so
        // the grid is filled later from the callback.
        setupHeader();
        loadCustomList();
    }

    private void loadCustomList() {
        // The progress bar is handed to ResponseCallback. A failure is ignored and leaves the grid
        // with no adapter.
        ApiClient.getCustomListService().getCustomList().enqueue(new ResponseCallback<CustomListResponse>(getContext(), pbReadyListProgressBar) {
            @Override
            public void onSuccess(CustomListResponse response) {
                // A null payload, a null list or an empty list skips all setup, so the
                // RecyclerView then gets no layout manager and no adapter.
                if (response.payload != null &&
                        response.payload.customLists != null && response.payload.customLists.size() > 0) {

                    // The grid has two columns, and the same 2 is passed to
                    // GridSpacingItemDecoration below.
                    GridLayoutManager layoutManager = new GridLayoutManager(ReadyListFragment.this.getContext(), 2);
                    rvReadyListList.setHasFixedSize(true);
                    rvReadyListList.addItemDecoration(new GridSpacingItemDecoration(2));
                    rvReadyListList.setLayoutManager(layoutManager);
                    rvReadyListList.setAdapter(new CustomListAdapter(response.payload.customLists, new CustomListClickListener() {
                        @Override
                        public void onCustomListClick(CustomListResponse.CustomListModel item) {
                            // The product list is placed in this fragment's flReadyListContainer
                            // through the parent's child fragment manager, the same one that holds
                            // this fragment. It goes on that back stack, so back returns to the
                            // grid. This needs a parent fragment. The model carries the item's id,
                            // title, products URL and filters URL with the CUSTOM_LIST type.
                            getBaseActivity().showFragment(new FragmentBuilder(R.id.flReadyListContainer).setFragmentManager(getParentFragment().getChildFragmentManager())
                                    .setFragment(ProductListFragment.newInstance(new ProductListTypeTransactionModel(item.id, ProductListType.CUSTOM_LIST, item.title, item.productsUrl, item.filtersUrl))).setAddToBackStack(true));
                        }
                    }, false));
                }
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {

            }
        });
    }

    private void setupHeader() {
        tvBigTitleReadyList.setText(title);
        shHeaderReadyList.setTitleText(title);
        // Move the title into the small header once the app bar starts collapsing, restore it when fully expanded
        appbarCategories.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and negative while it
                // collapses. Collapsing counts only past -10, and expanding counts only at exactly
                // 0, so offsets from -10 to -1 change nothing. For example, after collapsing,
                // scrolling back to -5 keeps the small title until the bar reaches 0.
                if (verticalOffset < -10) {
                    if (!headerCollapsed) {
                        tvBigTitleReadyList.setVisibility(View.GONE);
                        shHeaderReadyList.animateTitleIn();
                        // Makes sure the small title view ends up visible after the animation
                        // starts, whatever state it was in before.
                        if (shHeaderReadyList.getTitleTextView().getVisibility() != View.VISIBLE)
                            shHeaderReadyList.getTitleTextView().setVisibility(View.VISIBLE);

                        headerCollapsed = true;
                    }
                } else if (verticalOffset == 0) {
                    if (headerCollapsed) {
                        shHeaderReadyList.animateTitleOut();
                        tvBigTitleReadyList.setVisibility(View.VISIBLE);
                        headerCollapsed = false;
                    }
                }
            }
        });
        shHeaderReadyList.setRightIconAsMarketSelection(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the market map with the CEPTESOK_MARKETS search type. The header's market
                // selection is collapsed unless the tap came from the llMarketSelection view
                // itself.
                Intent intent = new Intent(getBaseActivity(), MapActivity.class);
                intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
                startActivity(intent);
                if (v.getId() != R.id.llMarketSelection)
                    shHeaderReadyList.collapseMarketSelection();
            }
        });
        shHeaderReadyList.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back-press handling to the parent before popping the parent's child back
                // stack, which removes this fragment. Without a parent fragment the tap does
                // nothing.
                if (getParentFragment() != null) {
                    getBaseActivity().setBackPressListener((BaseFragment) getParentFragment());
                    ((BaseFragment) getParentFragment()).popChildBackStack();
                }
            }
        });
    }

    /**
     * Both bus events only refresh the market shown in the header.
     */
    @Subscribe
    public void onUserUpdate(UserUpdateEvent userUpdateEvent) {
        shHeaderReadyList.refreshMarketSelection();
    }

    @Subscribe
    public void onStoreSelected(StoreSelectionEvent storeSelectionEvent) {
        shHeaderReadyList.refreshMarketSelection();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ready_list;
    }

    /**
     * Back presses are never consumed here, because interceptBackPress returns false and this
     * handler is empty. The parent, set as listener by the left icon, handles them.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }
}
