/*
 * Shows the user's wish lists in a vertical list under a collapsing header and lets the user open,
 * delete or add lists. The list data lives in one ArrayList handed to the adapter. Each load,
 * delete and sign-out refills or clears that list in place and notifies the adapter. Ready lists,
 * sign-in and the create form are pushed into flShoppingListContainer, and the child back stack
 * decides whether back presses are handled here. Bus events for wish, user and store changes
 * trigger reloads or header refreshes.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.GoToRootEvent;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.event.WishUpdateEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.WishModel;
import com.almedex.ceptesok.network.model.response.WishListResponse;
import com.almedex.ceptesok.ui.afterlogin.account.signin.SignInFragment;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.ArrayList;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class ShopListFragment extends BaseFragment implements ShoppingListAdapter.OnWishActionListener {
    @BindView(R.id.collapsingToolbarShoppingList)
    CollapsingToolbarLayout collapsingToolbarShoppingList;
    @BindView(R.id.appbarShoppingList)
    AppBarLayout appbarShoppingList;
    @BindView(R.id.shHeaderShoppingList)
    SmallHeader shHeaderShoppingList;
    @BindView(R.id.tvBigTitleShoppingList)
    PTextView tvBigTitleShoppingList;
    @BindView(R.id.rvShoppingList)
    PRecyclerView rvShoppingList;
    @BindView(R.id.tbToolbarShoppingList)
    Toolbar tbToolbarShoppingList;
    @BindView(R.id.pbShoppingListProgressBar)
    PProgressBar pbShoppingListProgressBar;
    @BindView(R.id.flShoppingListContainer)
    FrameLayout flShoppingListContainer;
    @BindString(R.string.shop_list)
    String title;
    @BindView(R.id.tvShopListDesc)
    PTextView tvShopListDesc;
    /**
     * Kept as one instance for the fragment's life. setWishes and onUserUpdate clear and refill it
     * rather than reassign it, then notify the adapter built in setupRecycler.
     */
    private ArrayList<WishModel> wishes = new ArrayList<>();
    private boolean headerCollapsed;
    private ShoppingListAdapter adapter;

    public static ShopListFragment newInstance() {
        Bundle bundle = new Bundle();
        ShopListFragment shopListFragment = new ShopListFragment();
        shopListFragment.setArguments(bundle);
        return shopListFragment;
    }

    @Subscribe
    public void onGoToRootEvent(GoToRootEvent goToRootEvent) {
        // Acts only when the event's page index is 2. If child screens are stacked, such as a
        // ready list or a product list, all of them are popped. With nothing stacked, the wish
        // list scrolls back to its first item.
        if (goToRootEvent.getPageIndex() == 2) {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                popAllChildBackStacks();
            } else {
                rvShoppingList.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public Page getPage() {
        return Page.PAGE_LIST;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initViews() {
        // setupRecycler must run before loadWishList, because the response callback calls
        // setWishes, which calls notifyDataSetChanged on the adapter created there.
        setupTitles();
        setupRecycler();
        loadWishList();
    }

    private void setupTitles() {
        tvBigTitleShoppingList.setText(title);
        shHeaderShoppingList.setTitleText(title);
        setupAppBar();
    }

    private void loadWishList() {
        // Passes a null argument and no progress bar. A failed load is ignored, and the current
        // list stays as it was.
        ApiClient.getWishListService().getWishList(null).enqueue(new ResponseCallback<WishListResponse>(getContext(), null) {
            @Override
            public void onSuccess(WishListResponse response) {
                setWishes(response);
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {

            }
        });
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvShoppingList.setLayoutManager(layoutManager);
        adapter = new ShoppingListAdapter(wishes, this);
        rvShoppingList.setAdapter(adapter);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called while the fragment is not added, so the activity calls
        // wait until it is. On becoming visible, this fragment takes over back presses and calls
        // openPage with a fixed title.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setBackPressListener(this);
            getBaseActivity().openPage("Alışveriş Listem");
        }
    }

    @Subscribe
    public void updateWishList(WishUpdateEvent wishUpdateEvent) {
        loadWishList();
    }

    @Subscribe
    public void onUserUpdate(UserUpdateEvent userUpdateEvent) {
        // For a signed-out user the list is cleared locally with no request, and for a signed-in
        // user it is reloaded. In both cases the header's market is refreshed.
        if (App.getCurrentUser() == null) {
            wishes.clear();
            adapter.notifyDataSetChanged();
        } else {
            loadWishList();
        }
        shHeaderShoppingList.refreshMarketSelection();
    }

    @Subscribe
    public void onStoreSelected(StoreSelectionEvent storeSelectionEvent) {
        shHeaderShoppingList.refreshMarketSelection();
    }


    /**
     * A null payload leaves the current list untouched. Otherwise the list is replaced: for
     * example, three shown wishes and a response with two leave exactly those two.
     */
    private void setWishes(WishListResponse wishListResponse) {
        if (wishListResponse.payload != null) {
            wishes.clear();
            wishes.addAll(wishListResponse.payload.wishLists);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupAppBar() {
        // Move the title into the small header once the app bar starts collapsing, restore it when fully expanded
        appbarShoppingList.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Uses the same thresholds as the ready list header: collapse past -10 and expand
                // only at exactly 0. headerCollapsed keeps each swap to a single run.
                if (verticalOffset < -10) {
                    if (!headerCollapsed) {
                        tvBigTitleShoppingList.setVisibility(View.GONE);
                        shHeaderShoppingList.animateTitleIn();
                        if (shHeaderShoppingList.getTitleTextView().getVisibility() != View.VISIBLE)
                            shHeaderShoppingList.getTitleTextView().setVisibility(View.VISIBLE);

                        headerCollapsed = true;
                    }
                } else if (verticalOffset == 0) {
                    if (headerCollapsed) {
                        shHeaderShoppingList.animateTitleOut();
                        tvBigTitleShoppingList.setVisibility(View.VISIBLE);
                        headerCollapsed = false;
                    }
                }
            }
        });
        shHeaderShoppingList.setRightIconAsMarketSelection(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the market map with the CEPTESOK_MARKETS search type. It collapses the
                // header's market selection unless the tap came from llMarketSelection.
                Intent intent = new Intent(getBaseActivity(), MapActivity.class);
                intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
                startActivity(intent);
                if (v.getId() != R.id.llMarketSelection)
                    shHeaderShoppingList.collapseMarketSelection();
            }
        });
    }

    @OnClick(R.id.tvShopListDesc)
    public void onClickText() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_list;
    }

    /**
     * Pops one child screen. interceptBackPress reports true only when the child back stack has an
     * entry, which is when this pop has something to remove.
     */
    @Override
    public void onBackPressed() {
        popChildBackStack();
    }

    @Override
    public boolean interceptBackPress() {
        return getChildFragmentManager().getBackStackEntryCount() > 0;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    @Override
    public void onDelete(final WishModel wishModel) {
        // Asks for confirmation first, and only the positive button sends the delete for the
        // wish's id. The delete response carries the remaining wish lists, which replace the shown
        // list through setWishes. A failure leaves the list unchanged.
        getBaseActivity().showAlertDialog("", "Bu ürün listesini silmek istediğinize emin misiniz?",
                "Evet", "İptal", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiClient.getWishListService().deleteWishList(wishModel.id).enqueue(new ResponseCallback<WishListResponse>(getContext(), false) {
                            @Override
                            public void onSuccess(WishListResponse response) {
                                setWishes(response);
                            }

                            @Override
                            public void onFailure(BaseResponse baseResponse) {

                            }
                        });
                    }
                }, null, true, -1, -1);
    }

    @Override
    public void onDetail(WishModel wishModel) {
        // Passes the whole wish model to FavoriteActivity under the wish_model extra, so WishModel
        // has to be Parcelable or Serializable for this putExtra call to compile.
        Intent intent = new Intent(getBaseActivity(), FavoriteActivity.class);
        intent.putExtra("wish_model", wishModel);
        startActivity(intent);
    }

    @Override
    public void onAddClick() {
        // Pushes the ready lists into this fragment's child back stack. ReadyListFragment relies
        // on that, using this fragment as its parent both to open product lists and to pop itself
        // from its back arrow.
        getBaseActivity().showFragment(new FragmentBuilder(R.id.flShoppingListContainer).setFragment(ReadyListFragment.newInstance())
                .setFragmentManager(getChildFragmentManager()).setAddToBackStack(true));
    }

    @OnClick(R.id.bAddShoppingList)
    public void onViewClicked() {
        // Without a current user the add button opens sign-in instead of the create form. Both go
        // into flShoppingListContainer on the back stack, with no fragment manager set here,
        // unlike onAddClick.
        if (App.getCurrentUser() == null) {
            getBaseActivity().showFragment(new FragmentBuilder(R.id.flShoppingListContainer).setFragment(SignInFragment.newInstance())
                    .setAddToBackStack(true));
        } else {
            getBaseActivity().showFragment(new FragmentBuilder(R.id.flShoppingListContainer).setFragment(CreateNewFavoriteFragment.newInstance())
                    .setAddToBackStack(true));
        }
    }
}
