/*
 * Shows the user's basket as a list, filled either from the basket cached in App or from a fetch
 * to the basket service, and hands a separate list of campaign products to the same adapter.
 * showBasket is the one place that refreshes the list data, the bottom buy bar and the totals, and
 * it runs after loads, deletions and each UpdateBasketEvent. The Otto @Subscribe handlers also
 * keep campaign products' basket quantities and wish-list flags in step and refresh the header's
 * market selection. The buy button leads to sign-in, to a fix-status warning followed by wish-list
 * generation, or straight to order delivery. Adapter buttons, promotion code edits and product
 * taps come back through the three listener interfaces.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.BottomNavigationSelectEvent;
import com.almedex.ceptesok.event.LikedListEvent;
import com.almedex.ceptesok.event.PaymentSuccessEvent;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UpdateBasketEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.event.WishUpdateEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.ProIdModel;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.SummaryModel;
import com.almedex.ceptesok.network.model.response.BasketResponse;
import com.almedex.ceptesok.network.model.response.ProductListResponse;
import com.almedex.ceptesok.network.model.response.PromotionCodeResponse;
import com.almedex.ceptesok.ui.afterlogin.account.signin.SignInFragment;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;
import com.almedex.ceptesok.ui.afterlogin.order.OrderDeliveryActivity;
import com.almedex.ceptesok.ui.afterlogin.product.ProductDetailFragment;
import com.almedex.ceptesok.ui.afterlogin.shoplist.AddShoppingListFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.ProductItemView;
import com.almedex.ceptesok.widget.PromotionCodeEditText;
import com.almedex.ceptesok.widget.SmallHeader;
import com.almedex.ceptesok.widget.SmallPriceView;

import java.util.ArrayList;
import java.util.List;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class BasketActivity extends BaseActivity
    implements BasketAdapter.BasketButtonListener, ProductItemView.ProductClickListener,
    PromotionCodeEditText.PromotionCodeListener {

  /**
   * The adapter holds this same list instance, so it is only ever cleared and refilled in place;
   * assigning a new list here would leave the adapter drawing the old one.
   */
  private ArrayList<BasketModel> basketModels = new ArrayList<>();
  /**
   * Appended to by loadCampaignProducts and handed to the adapter by reference; basket and
   * wish-list events rewrite its items in place.
   */
  private ArrayList<ProductModel> campaignProducts = new ArrayList<>();
  private BasketAdapter adapter;
  /**
   * True while the big title is hidden and the header title is shown, so each swap animates once
   * per transition instead of on every offset callback.
   */
  private boolean titleCollapsed;
  /**
   * The last non-null summary received, read by the buy flow; while it is null, a signed-in buy
   * tap does nothing because openOrderDelivery returns early.
   */
  private SummaryModel summaryModel;

  @BindView(R.id.rv_basketList) PRecyclerView rvBasketList;
  @BindView(R.id.sh_headerBasket) SmallHeader shHeaderBasket;
  @BindView(R.id.tb_toolbarBasket) Toolbar tbToolbarBasket;
  @BindView(R.id.tv_bigTitleBasket) PTextView tvBigTitleBasket;
  @BindView(R.id.collapsingToolbarBasket) CollapsingToolbarLayout collapsingToolbarBasket;
  @BindView(R.id.appbarBasket) AppBarLayout appbarBasket;
  @BindView(R.id.tv_totalAmountDescription) PTextView tvTotalAmountDescription;
  @BindView(R.id.tv_totalAmountPrice) SmallPriceView tvTotalAmountPrice;
  @BindView(R.id.spv_totalAmountPriceDeprecated) SmallPriceView spvTotalAmountPriceDeprecated;
  @BindView(R.id.ll_priceArea) LinearLayout llPriceArea;
  @BindView(R.id.ll_bottomContainer) LinearLayout llBottomContainer;
  @BindView(R.id.fl_basketContainer) FrameLayout flBasketContainer;

  /**
   * These colour and string fields are filled by BasketActivity_ViewBinding when the activity is
   * bound, before setupBasket reads them.
   */
  @BindColor(2131099802) int redColor;
  @BindString(2131623998) String title;
  @BindString(2131624139) String strFixStatusPopupWarningTitle;
  @BindString(2131624138) String strFixStatusPopupWarning;
  @BindString(2131624010) String strPopupCancel;
  @BindString(2131624026) String strPopupContiue;

  @Override public String getDefaultPageName() {
    return "Sepet";
  }

  @Override protected int getLayoutId() {
    return 2131427355;
  }

  @Override protected boolean isFullScreen() {
    return true;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupBasket();
  }

  private void setupBasket() {

    setupListeners();
    rvBasketList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    // The adapter gets the shared basketModels list and this activity three times, which serves as
    // its button listener, product click listener and promotion code listener.
    adapter = new BasketAdapter(basketModels, this, this, this);
    rvBasketList.setAdapter(adapter);

    // Use the cached basket if there is one, otherwise fetch it
    if (App.getBasketResponse() == null) {
      loadBasket();
    } else {
      // A cached payload is shown at once with no network call; later changes arrive through
      // UpdateBasketEvent.
      showBasket(App.getBasketResponse().payload);
    }

    // Runs on both paths, independent of whether the basket came from the cache or the network.
    loadCampaignProducts();
  }

  private void loadBasket() {
    ApiClient.getBasketService().getBasket().enqueue(new ResponseCallback<BasketResponse>(this, false) {
      @Override public void onSuccess(BasketResponse response) {
        showBasket(response.payload);
      }

      // On failure the list keeps whatever it already shows.
      @Override public void onError(BaseResponse response) {}
    });
  }

  private void showBasket(BasketResponse.BasketPayload payload) {

    // A null payload or product list leaves the whole screen untouched, including the bottom bar
    // and the totals.
    if (payload == null || payload.products == null) {
      return;
    }

    // The bottom bar with the total and the buy button appears only when there is at least one
    // product; an empty list hides it.
    if (payload.products.size() > 0) {
      llBottomContainer.setVisibility(View.VISIBLE);
    } else {
      llBottomContainer.setVisibility(View.GONE);
    }

    basketModels.clear();
    basketModels.addAll(payload.products);

    // The summary goes to the adapter before the notify, so rows bound during the refresh see the
    // new values.
    adapter.setSummary(payload.summaryModel);
    adapter.notifyDataSetChanged();

    updateSummary(payload.summaryModel);
  }

  private void updateSummary(SummaryModel summaryModel) {
    if (summaryModel != null) {
      this.summaryModel = summaryModel;

      // The grand total is always shown once a summary arrives; only the struck-through price is
      // conditional.
      tvTotalAmountPrice.setPrice(summaryModel.grandTotal);

      // The old price is struck through only when a promotion code or a service is present and the
      // price's original string differs from the grand total's. Example: a code is applied,
      // price.original "50" and grandTotal.original "45", so it shows "50" struck through. With no
      // code and no services it stays hidden even when the two differ.
      if (summaryModel.promotionCode == null && summaryModel.services.isEmpty()) {
        spvTotalAmountPriceDeprecated.setVisibility(View.GONE);
      } else if (!summaryModel.price.original.equals(summaryModel.grandTotal.original)) {
        spvTotalAmountPriceDeprecated.setVisibility(View.VISIBLE);
        spvTotalAmountPriceDeprecated.setPriceAsDeprecated(summaryModel.price);
      } else {
        spvTotalAmountPriceDeprecated.setVisibility(View.GONE);
      }
    }
  }

  /**
   * User changes and store changes both lead only to the header redrawing its market selection.
   */
  @Subscribe public void onUserUpdate(UserUpdateEvent ignore) {
    this.shHeaderBasket.refreshMarketSelection();
  }

  @Subscribe public void onStoreSelected(StoreSelectionEvent ignore) {
    this.shHeaderBasket.refreshMarketSelection();
  }

  @Subscribe public void onBasketUpdate(UpdateBasketEvent event) {
    this.showBasket(event.getBasketPayload());
    // Each campaign product is resynced against the new basket so its card shows the current
    // quantity.
    for (ProductModel productModel : campaignProducts) {
      syncProductWithBasket(event.getBasketPayload().products, productModel);
    }
  }

  private void syncProductWithBasket(List<BasketModel> basket, ProductModel productModel) {
    // The product is first reset to not in basket for its addBasketOption unit, looked up by that
    // option as a string key, so a product just removed from the basket drops back to zero. A
    // basket entry with the same id then overrides it. Example: id 7 held with quantity 3 gets
    // quantity 3 and the basket entry's units map.
    productModel.quantity = 0d;
    productModel.units.get(productModel.addBasketOption + "").basketQuantity = 0d;
    productModel.units.get(productModel.addBasketOption + "").isInBasket = false;

    for (ProductModel product : basket) {
      // The ids are compared through intValue so boxed numbers are matched by value rather than by
      // identity.
      if (productModel.id.intValue() == product.id.intValue()) {
        productModel.quantity = product.quantity;
        productModel.units = product.units;
      }
    }
  }

  /**
   * Every basket and campaign product has its flag cleared and then set again if its id appears in
   * the liked list. A null list therefore clears every flag.
   */
  @Subscribe public void onProductLiked(LikedListEvent event) {
    for (ProductModel product : this.basketModels) {
      product.isInWishList = false;
      if (event.getProIdModel() != null) {
        for (ProIdModel proIdModel : event.getProIdModel()) {
          if (product.id.intValue() == proIdModel.productId) {
            product.isInWishList = true;
          }
        }
      }
    }
    for (ProductModel productModel : this.campaignProducts) {
      productModel.isInWishList = false;
      if (event.getProIdModel() != null) {
        for (ProIdModel proIdModel : event.getProIdModel()) {
          if (productModel.id.intValue() == proIdModel.productId) {
            productModel.isInWishList = true;
          }
        }
      }
    }
    // One notify redraws both basket rows and campaign cards, since both lists live in the same
    // adapter.
    adapter.notifyDataSetChanged();
  }

  private void setupListeners() {

    tvBigTitleBasket.setText(title);

    shHeaderBasket.setLeftIconClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    // Opens the market map filtered to the CEPTESOK_MARKETS search type.
    shHeaderBasket.setRightIconAsMarketSelection(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(BasketActivity.this, MapActivity.class);
        intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
        startActivity(intent);

        // The market selection collapses unless the tapped view is the mini basket icon.
        if (v.getId() != R.id.iv_miniBasket) {
          shHeaderBasket.collapseMarketSelection();
        }
      }
    });

    // Swap the big title for the header title once the app bar starts collapsing
    appbarBasket.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      // verticalOffset is 0 when the bar is fully expanded and goes negative as it collapses.
      // Below -10 (e.g. -11) the big title is swapped for the header title, and exactly 0 swaps it
      // back. Offsets from -10 to -1 change nothing, which keeps small scrolls from toggling the
      // titles.
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if (verticalOffset < -10) {

          if (!titleCollapsed) {

            tvBigTitleBasket.setVisibility(View.GONE);
            shHeaderBasket.animateTitleIn();

            // Forces the header title visible in case it is still hidden after animateTitleIn.
            if (shHeaderBasket.getTitleTextView().getVisibility() != View.VISIBLE) {
              shHeaderBasket.getTitleTextView().setVisibility(View.VISIBLE);
            }

            titleCollapsed = true;
          }
        } else if (verticalOffset == 0) {

          if (titleCollapsed) {
            shHeaderBasket.animateTitleOut();
            tvBigTitleBasket.setVisibility(View.VISIBLE);
            titleCollapsed = false;
          }
        }
      }
    });
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @Override public void handleEmptyBackStack() {
    finish();
  }

  @OnClick(R.id.ll_basketBuy) public void onBasketBuyClicked() {

    if (App.getUser() != null) {
      // When the summary's fixStatusPopup is 1, a warning dialog is shown first. Continue runs
      // generateWishListThenOrder, cancel has no listener, and the trailing arguments pass
      // straight through to BaseActivity's dialog.
      if (summaryModel != null && summaryModel.fixStatusPopup == 1) {
        showAlertDialog(strFixStatusPopupWarningTitle, strFixStatusPopupWarning, strPopupContiue, strPopupCancel,
            new View.OnClickListener() {
              @Override public void onClick(View v) {
                generateWishListThenOrder();
              }
            }, null, true, 2131230918, redColor);
      } else {
        openOrderDelivery();
      }
    } else {
      // Guests are sent to sign-in inside fl_basketContainer on the back stack instead of
      // ordering.
      showFragment(new FragmentBuilder(R.id.fl_basketContainer).setFragment(SignInFragment.newInstance()).setAddToBackStack(true));
    }
  }

  private void openOrderDelivery() {
    // Without a summary there is no fixStatus to pass, so nothing opens.
    if (summaryModel == null) {
      return;
    }
    Intent intent = new Intent(BasketActivity.this, OrderDeliveryActivity.class);
    intent.putExtra("fix_status", summaryModel.fixStatus);
    startActivity(intent);
  }

  private void generateWishListThenOrder() {
    // The returned basket is not used. On success a WishUpdateEvent is posted and order delivery
    // opens 300 ms later via a Handler on the calling thread's looper. On error the order screen
    // never opens.
    ApiClient.getWishListService().generateWishListForSameDayProducts().enqueue(new ResponseCallback<BasketResponse>(this, false) {
      @Override public void onSuccess(BasketResponse basketResponse) {

        App.getInstance().getBus().post(new WishUpdateEvent());
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            openOrderDelivery();
          }
        }, 300);
      }

      @Override public void onError(BaseResponse response) {}
    });
  }

  @Subscribe public void onPaymentSuccess(PaymentSuccessEvent event) {
    // Closes the basket after payment unless the event asks to start a new shopping.
    if (!event.isStartNewShopping()) {
      finish();
    }
  }

  private void loadCampaignProducts() {
    ApiClient.getProductService().getCampaignProductsForBasket().enqueue(new ResponseCallback<ProductListResponse>(this, false) {
      @Override public void onSuccess(ProductListResponse productListResponse) {
        // Products are appended only when the payload has at least one, and the adapter is handed
        // the same list reference.
        if (productListResponse.payload != null && !productListResponse.payload.products.isEmpty()) {
          campaignProducts.addAll(productListResponse.payload.products);
          adapter.setProducts(campaignProducts);
        }
      }

      @Override public void onError(BaseResponse response) {}
    });
  }

  @Override public void onButtonClick(BasketAdapter.BasketButtonSetEnum viewType, final BasketModel basketModel) {

    if (viewType == BasketAdapter.BasketButtonSetEnum.DELETE) {
      // Asks for confirmation first. On yes the row is deleted by its basketId and the screen is
      // redrawn from the basket returned by the server; the -1 arguments pass through to
      // BaseActivity's dialog.
      showAlertDialog("", "Bu \u00fcr\u00fcn\u00fc sepetinizden \u00e7\u0131karmak istedi\u011finize emin misiniz?", "Evet", "\u0130ptal",
          new View.OnClickListener() {
            @Override public void onClick(View view) {
              ApiClient.getBasketService().deleteProductById(basketModel.basketId).enqueue(new ResponseCallback<BasketResponse>(
                  BasketActivity.this, false) {
                @Override public void onSuccess(BasketResponse baseResponse) {
                  showBasket(baseResponse.payload);
                }

                @Override public void onError(BaseResponse response) {}
              });
            }
          }, null, true, -1, -1);
    } else if (viewType == BasketAdapter.BasketButtonSetEnum.UPDATE) {
      // Opens the quantity dialog seeded with the item's current basketQuantity.
      new BasketBottomDialog(this, basketModel, basketModel.basketQuantity).show();
    } else if (viewType == BasketAdapter.BasketButtonSetEnum.ADD_FAVORITE) {
      if (App.getUser() != null) {
        showFragment(
            new FragmentBuilder(R.id.fl_basketContainer).setFragment(AddShoppingListFragment.newInstance(basketModel))
                .setAddToBackStack(true));
      } else {
        showFragment(new FragmentBuilder(R.id.fl_basketContainer).setFragment(SignInFragment.newInstance()).setAddToBackStack(true));
      }
    } else if (viewType == BasketAdapter.BasketButtonSetEnum.TURN_SHOPPING) {
      // Closes the basket and posts a BottomNavigationSelectEvent with index 1.
      finish();
      App.getInstance().getBus().post(new BottomNavigationSelectEvent(1));
    } else if (viewType == BasketAdapter.BasketButtonSetEnum.ADD_PRODUCTS_TO_SHOP_LIST) {
      // Passes the whole basket list so every product can be added to a shopping list at once.
      showFragment(new FragmentBuilder(R.id.fl_basketContainer).setFragment(AddShoppingListFragment.newBasketInstance(basketModels))
          .setAddToBackStack(true));
    }
  }

  @Override public void onClearClick(PromotionCodeEditText promotionCodeEditText) {
    // After the code is removed the basket is fetched again so totals and the struck-through price
    // reflect it; on error nothing changes.
    ApiClient.getBasketService().removePromotionCode().enqueue(new ResponseCallback<PromotionCodeResponse>(this, false) {
      @Override public void onSuccess(PromotionCodeResponse response) {
        loadBasket();
      }

      @Override public void onError(BaseResponse response) {}
    });
  }

  @Override public void onAddClick(PromotionCodeEditText promotionCodeEditText) {
    // Sends the text typed in the field and, on success, reloads the basket for the new totals.
    ApiClient.getBasketService()
        .setPromotionCode(promotionCodeEditText.getPromotionCodeFromEditText())
        .enqueue(new ResponseCallback<PromotionCodeResponse>(this, false) {
          @Override public void onSuccess(PromotionCodeResponse response) {
            loadBasket();
          }

          @Override public void onError(BaseResponse response) {}
        });
  }

  @Override public void onProductClick(ProductModel productModel, ProductItemView.ProductClickType type) {
    if (type == ProductItemView.ProductClickType.DETAIL) {
      // The detail fragment is placed with the support fragment manager set explicitly and is
      // added to the back stack.
      showFragment(new FragmentBuilder(R.id.fl_basketContainer).setFragmentManager(getSupportFragmentManager())
          .setFragment(ProductDetailFragment.newInstance(productModel))
          .setAddToBackStack(true));
    } else if (type == ProductItemView.ProductClickType.LIKE) {
      if (App.getUser() != null) {
        showFragment(new FragmentBuilder(R.id.fl_basketContainer).setFragment(AddShoppingListFragment.newInstance(productModel)));
      } else {
        showFragment(new FragmentBuilder(R.id.fl_basketContainer).setFragment(SignInFragment.newInstance()).setAddToBackStack(true));
      }
    } else if (type == ProductItemView.ProductClickType.BASKET) {
      // The add-to-basket dialog gets only the product, without a starting quantity.
      new BasketBottomDialog(this, productModel).show();
    } else if (type == ProductItemView.ProductClickType.STORE) {
      Intent intent = new Intent(BasketActivity.this, MapActivity.class);
      intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
      startActivity(intent);
    }
  }
}
