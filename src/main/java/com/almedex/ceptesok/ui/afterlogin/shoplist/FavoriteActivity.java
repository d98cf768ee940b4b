/*
 * Shows the items of one wish list, passed in the intent as "wish_model". The list detail is
 * fetched from the server into an ArrayList that is shared with FavoriteAdapter, and it is fetched
 * again whenever a WishUpdateEvent arrives on the event bus. Adapter callbacks trigger a per-item
 * delete after a confirmation dialog, or open a basket dialog for one item. The bottom button adds
 * the whole list to the basket when the user has a store, and otherwise opens the market map. A
 * successful delete updates the local list and then posts WishUpdateEvent, the same event this
 * screen reloads on.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.base.PWarningMessage;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.event.WishUpdateEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.WishDetailModel;
import com.almedex.ceptesok.network.model.WishModel;
import com.almedex.ceptesok.network.model.response.BasketResponse;
import com.almedex.ceptesok.network.model.response.DeleteItemFromWishListResponse;
import com.almedex.ceptesok.network.model.response.WishListDetailResponse;
import com.almedex.ceptesok.ui.afterlogin.basket.BasketBottomDialog;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class FavoriteActivity extends BaseActivity implements View.OnClickListener, FavoriteAdapter.ItemActionListener {

    //adapter
    private ArrayList<WishDetailModel> wishItems;
    private FavoriteAdapter adapter;

    //data
    private WishModel wishModel;

    @BindView(R.id.sh_header_favorite_list)
    SmallHeader shHeaderFavoriteList;
    @BindView(R.id.rv_favorite_list)
    PRecyclerView rvFavoriteList;
    @BindView(R.id.ll_favorite_no_data_case_view)
    LinearLayout llFavoriteNoDataCaseView;
    @BindString(R.string.add_favorite_to_basket_error)
    String addFavoriteToBasketError;

    @Override
    public String getDefaultPageName() {
        return "Alışveriş Listesi Detay";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews must run first, because it reads wishModel, whose id is used by
        // loadWishListDetail, and it creates the list that the response fills.
        setupViews();
        loadWishListDetail();
    }

    private void loadWishListDetail() {

        // Called both on create and on each WishUpdateEvent. A failed call leaves the current
        // items and the empty view unchanged.
        Call<WishListDetailResponse> wishListDetailResponseCall = ApiClient.getService().getWishListDetail(wishModel.id);
        ResponseCallback<WishListDetailResponse> wishListDetailResponseCallback = new ResponseCallback<WishListDetailResponse>(this, false) {
            @Override
            public void onSuccess(WishListDetailResponse response) {
                populateItems(response);
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {
            }
        };
        wishListDetailResponseCall.enqueue(wishListDetailResponseCallback);


    }

    private void setupViews() {
        // The "wish_model" extra is required; the title below and every later request dereference
        // wishModel.
        wishModel = (WishModel) getIntent().getSerializableExtra("wish_model");
        shHeaderFavoriteList.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shHeaderFavoriteList.setTitleText(wishModel.name);
        shHeaderFavoriteList.setTitleVisibility(View.VISIBLE);
        // Passing this routes header clicks to onClick at the end of this class.
        shHeaderFavoriteList.setRightIconAsMarketSelection(this);

        rvFavoriteList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Built before any request completes, so populateItems always has a list and an adapter to
        // update.
        wishItems = new ArrayList<>();
        adapter = new FavoriteAdapter(wishItems, this);
        rvFavoriteList.setAdapter(adapter);
    }

    @Override
    public void handleEmptyBackStack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe
    public void onUserUpdate(UserUpdateEvent event) {
        shHeaderFavoriteList.refreshMarketSelection();
    }

    @Subscribe
    public void onStoreSelected(StoreSelectionEvent event) {
        shHeaderFavoriteList.refreshMarketSelection();
    }

    @OnClick({R.id.ll_favorite_list_add_btn})
    public void onFavoriteListAddBtnClicked() {
        // The cases are checked in order. An empty list shows an error toast. A logged-in user
        // with a store adds the whole list to the basket. Any other case opens the market map so a
        // store can be chosen.
        if (wishItems.isEmpty()) {
            PWarningMessage
                    .makeWarningToast(this, addFavoriteToBasketError, PWarningMessage.WarningType.ERROR, Toast.LENGTH_LONG)
                    .show();
        } else if (App.getUser() != null && App.getUser().store != null) {
            //sepete ekle servisine gidilecek
            Call<BasketResponse> call = ApiClient.getService().addAllProductToBasket(wishModel.id);
            ResponseCallback<BasketResponse> responseCallback = new ResponseCallback<BasketResponse>(this, false) {
                @Override
                public void onSuccess(BasketResponse basketResponse) {
                    // The screen closes only after the server accepts the request; on failure
                    // nothing changes.
                    FavoriteActivity.this.finish();
                }

                @Override
                public void onFailure(BaseResponse baseResponse) {

                }
            };
            call.enqueue(responseCallback);
        } else {
            openMarketMap();
        }
    }

    @OnClick({R.id.ll_no_data_case_add_product_button})
    public void onNoDataCaseAddProductButtonClicked() {
        finish();
    }

    @Override
    public void onItemDeleteClicked(WishDetailModel wishItem) {
        // wishItem is captured by the listener, so the delete uses the row that was tapped even if
        // the list changes while the dialog is open.
        showAlertDialog("", "Bu ürünü listenizden çıkarmak istediğinize emin misiniz?", "Evet", "İptal", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<DeleteItemFromWishListResponse> call = ApiClient.getService().deleteProductFromWishList(wishItem.itemId);
                ResponseCallback<DeleteItemFromWishListResponse> responseCallback = new ResponseCallback<DeleteItemFromWishListResponse>(FavoriteActivity.this, false) {
                    @Override
                    public void onSuccess(DeleteItemFromWishListResponse response) {
                        // The row is removed locally only after the server confirms the delete.
                        removeItem(wishItem);
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {

                    }
                };
                call.enqueue(responseCallback);
            }
        }, null, true, -1, -1);
    }

    @Override
    public void onItemBasketClicked(WishDetailModel wishItem) {
        new BasketBottomDialog(this, wishItem).show();
    }

    private void populateItems(WishListDetailResponse response) {
        // A null response skips the list update, but the empty view is still recomputed from the
        // current items.
        if (response != null) {
            wishItems.clear();
            // The old items are replaced as a whole rather than merged, so repeated reloads never
            // duplicate rows.
            wishItems.addAll(response.payload.items);
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (wishItems.isEmpty()) {
            llFavoriteNoDataCaseView.setVisibility(View.VISIBLE);
        } else {
            llFavoriteNoDataCaseView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onWishListUpdateEvent(WishUpdateEvent event) {
        loadWishListDetail();
    }


    private void removeItem(WishDetailModel model) {
        Iterator<WishDetailModel> iterator = wishItems.listIterator();
        while (iterator.hasNext()) {
            // Rows are matched by itemId rather than by object identity, so an item taken from a
            // different fetch still removes the right row; every row with that id is removed.
            if ((iterator.next()).itemId == model.itemId) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
        // Posted after the local update, so subscribers, including this screen's reload handler,
        // see the list without the deleted item.
        App.getInstance().getEventBus().post(new WishUpdateEvent());
    }


    private void openMarketMap() {
        Intent intent = new Intent(FavoriteActivity.this, MapActivity.class);
        // The search type tells MapActivity to list the markets of the value defined in
        // MapTypeEnum.
        intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The map opens on every header click; the market selection is collapsed afterwards unless
        // the click came from the selected-market holder.
        openMarketMap();
        if (v.getId() != R.id.ll_selected_market_holder) {
            shHeaderFavoriteList.collapseMarketSelection();
        }
    }

}
