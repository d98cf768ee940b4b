/*
 * Dialog fragment that lets the user tick wish lists and save either one product or a whole basket
 * into them. initViews reads the arguments, sets up the list and loads the wish lists. wishLists
 * is the same object that AddShoppingListAdapter holds, so checkbox changes land in it directly,
 * and the save handler reads isInWishlist from it. A successful save posts WishUpdateEvent, then
 * fetches liked products, posts them in a LikedListEvent and dismisses the dialog whether that
 * fetch succeeds or fails.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.base.PWarningMessage;
import com.almedex.ceptesok.event.LikedListEvent;
import com.almedex.ceptesok.event.WishUpdateEvent;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.WishModel;
import com.almedex.ceptesok.network.model.request.WishItemReqModel;
import com.almedex.ceptesok.network.model.request.WishListMultiRequest;
import com.almedex.ceptesok.network.model.request.WishListUpdateRequest;
import com.almedex.ceptesok.network.model.response.LikedListResponse;
import com.almedex.ceptesok.network.model.response.WishListResponse;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PRecyclerView;

import java.util.ArrayList;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class AddShoppingListFragment extends BaseDialogFragment
{

    @BindView(R.id.rv_add_shopping_list)
    PRecyclerView rvAddShoppingList;
    @BindString(R.string.must_select_at_least_one_wish_list)
    String strWarning;
    /**
     * Refilled in place by onWishListLoaded and never reassigned, because the adapter keeps this
     * exact list.
     */
    private ArrayList<WishModel> wishLists = new ArrayList<>();

    private AddShoppingListAdapter adapter;
    private ProductModel product;
    private ArrayList<BasketModel> basketList;
    /**
     * True when no product argument exists but a basket list does, which is the newBasketInstance
     * case.
     */
    private boolean isBasketMode;


    public static AddShoppingListFragment newInstance(ProductModel product)
    {
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        AddShoppingListFragment fragment = new AddShoppingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddShoppingListFragment newBasketInstance(ArrayList<BasketModel> products)
    {
        Bundle args = new Bundle();
        args.putSerializable("basketList", products);
        AddShoppingListFragment fragment = new AddShoppingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Page getPage()
    {
        return Page.ADD_SHOPPING_LIST;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_add_shopping_list;
    }

    @OnClick(R.id.ll_add_shopping_list_response)
    public void onClickCancel()
    {
        // Tapping the response area closes the dialog without saving. dismissAllowingStateLoss
        // also works after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    protected void initViews()
    {
        this.product = (ProductModel) getArguments().getSerializable("product");
        this.basketList = (ArrayList<BasketModel>) getArguments().getSerializable("basketList");
        isBasketMode = product == null && basketList != null;

        // The adapter must exist before the request is sent, because onWishListLoaded calls
        // notifyDataSetChanged on it.
        setupRecycler();
        loadWishLists();
    }


    @Override
    protected String getPageName()
    {
        return "Alışveriş Listesine Ekle";
    }

    /**
     * Requests the wish lists with the product's serialId, or with null in basket mode where there
     * is no product.
     */
    private void loadWishLists()
    {
        (ApiClient.getWishService().getWishList(product != null ? product.serialId : null)).enqueue(new ResponseCallback<WishListResponse>(getContext(), false)
        {
            @Override
            public void onSuccess(WishListResponse response)
            {
                onWishListLoaded(response);
            }

            @Override
            public void onFailure(BaseResponse response)
            {

            }

        });
    }

    private void onWishListLoaded(WishListResponse response)
    {
        // An empty or missing payload leaves the current rows and their checked states untouched.
        if (response.payload != null && !response.payload.wishLists.isEmpty())
        {
            wishLists.clear();
            wishLists.addAll(response.payload.wishLists);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupRecycler()
    {
        rvAddShoppingList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AddShoppingListAdapter(wishLists);
        rvAddShoppingList.setAdapter(adapter);
    }

    @OnClick(R.id.ll_add_shopping_list_save_btn)
    public void onLlAddShoppingListSaveBtnClicked()
    {
        if (isBasketMode)
        {
            WishListMultiRequest request = new WishListMultiRequest();
            for (WishModel wish : wishLists)
            {
                if (wish.isInWishlist)
                {
                    request.wishlists.add(wish.id);
                }
            }

            // Basket mode refuses to send when no list is ticked and shows the must-select warning
            // instead.
            if (request.wishlists.isEmpty()){
                PWarningMessage.makeWarningToast(getHostActivity(), strWarning, PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
                return;
            }

            // Adds one request entry per basket item. A null basketQuantity is sent as 1.0, so an
            // item without a quantity still counts once.
            for (BasketModel basket : basketList)
            {
                WishItemReqModel reqModel = new WishItemReqModel();
                reqModel.product_id = basket.id;
                reqModel.product_serial_id = basket.serialId;
                reqModel.quantity = basket.basketQuantity != null ? basket.basketQuantity : 1.0;
                reqModel.quantity_type = basket.addBasketOption;

                request.products.add(reqModel);
            }

            (ApiClient.getWishService().addProductToWishLists(request)).enqueue(new ResponseCallback(getContext(), false, false, true)
            {
                // The raw ResponseCallback hands back an Object, so the result is cast to
                // BaseResponse before handling.
                @Override
                public void onSuccess(Object response)
                {
                    handleResponse((BaseResponse) response);
                }

                public void handleResponse(BaseResponse response)
                {
                    App.getInstance().getBus().post(new WishUpdateEvent());
                    reloadLikedProducts();
                }

                @Override
                public void onFailure(BaseResponse response)
                {

                }

            });
        }
        else
        {
            // This branch needs product, which newInstance supplies. Unlike basket mode, it sends
            // the request even when no list is ticked, with a fixed quantity of 1.0 for the single
            // product.
            WishListUpdateRequest request = new WishListUpdateRequest();
            for (WishModel wish : wishLists)
            {
                if (wish.isInWishlist)
                {
                    request.wishlists.add(wish.id);
                }
            }

            WishItemReqModel reqModel = new WishItemReqModel();
            reqModel.product_id = product.id;
            reqModel.product_serial_id = product.serialId;
            reqModel.quantity = 1.0;
            reqModel.quantity_type = product.addBasketOption;
            request.product = reqModel;

            (ApiClient.getWishService().updateProductToWishLists(request)).enqueue(new ResponseCallback(getContext(), false, false, true)
            {
                @Override
                public void onSuccess(Object response)
                {
                    handleResponse((BaseResponse) response);
                }

                public void handleResponse(BaseResponse response)
                {
                    App.getInstance().getBus().post(new WishUpdateEvent());
                    reloadLikedProducts();
                }

                @Override
                public void onFailure(BaseResponse response)
                {

                }

            });
        }
    }

    /**
     * Dismisses in both outcomes, so the dialog closes after a save even if the liked-products
     * fetch fails. Only success posts the LikedListEvent.
     */
    private void reloadLikedProducts()
    {
        (ApiClient.getWishService().getLikedProducts()).enqueue(new ResponseCallback<LikedListResponse>(getContext(), false)
        {
            @Override
            public void onSuccess(LikedListResponse response)
            {
                App.getInstance().getBus().post(new LikedListEvent(response.payload.products));
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(BaseResponse response)
            {
                dismissAllowingStateLoss();
            }
        });
    }

    @OnClick(R.id.iv_add_shopping_list_add_btn)
    public void onIvAddShoppingListAddBtnClicked()
    {
        // Shows CreateNewFavoriteFragment in the host's popupFrameLayout container.
        getHostActivity().showFragment(new FragmentBuilder(R.id.popupFrameLayout)
            .setFragment(CreateNewFavoriteFragment.newInstance()));
    }

    /**
     * Reacts to a WishUpdateEvent on the bus by reloading the lists through the same call that
     * initViews makes.
     */
    @Subscribe
    public void onWishListUpdate(WishUpdateEvent event)
    {
        loadWishLists();
    }
}
