/*
 * Builds the home screen. It fires independent network requests for the header banners, custom
 * lists, four-banner showcases, single banner, up to two campaign products, the swipe product
 * carousel and a campaign popup, and each callback fills or hides its own section. Event-bus
 * handlers keep the shared product lists in step with basket and wishlist changes, reload every
 * section when the store changes, and refresh order notices after payment or login. Header banners
 * and order notices feed one pager adapter through lists that are changed in place. Product,
 * banner and list taps push fragments onto the child fragment manager, and back presses pop that
 * stack first.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.GoToRootEvent;
import com.almedex.ceptesok.event.LikedListEvent;
import com.almedex.ceptesok.event.PaymentSuccessEvent;
import com.almedex.ceptesok.event.RefreshShoppingListEvent;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UpdateBasketEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.endpointinterface.BannerNetwork;
import com.almedex.ceptesok.network.enums.BannerEnum;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.OrderDetailModel;
import com.almedex.ceptesok.network.model.ProIdModel;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel.ProductListType;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.response.BannerResponse;
import com.almedex.ceptesok.network.model.response.CampaignPopupResponse;
import com.almedex.ceptesok.network.model.response.CustomListResponse;
import com.almedex.ceptesok.network.model.response.DeeplinkResponse;
import com.almedex.ceptesok.network.model.response.OrderNoticeResponse;
import com.almedex.ceptesok.network.model.response.ProductListResponse;
import com.almedex.ceptesok.ui.afterlogin.DashboardActivity;
import com.almedex.ceptesok.ui.afterlogin.account.message.MessageSendActivity;
import com.almedex.ceptesok.ui.afterlogin.account.signin.SignInFragment;
import com.almedex.ceptesok.ui.afterlogin.basket.BasketBottomDialog;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;
import com.almedex.ceptesok.ui.afterlogin.product.ProductDetailFragment;
import com.almedex.ceptesok.ui.afterlogin.product.ProductListFragment;
import com.almedex.ceptesok.ui.afterlogin.product.ProductSearchActivity;
import com.almedex.ceptesok.ui.afterlogin.shoplist.AddShoppingListFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.CircleIndicator;
import com.almedex.ceptesok.widget.MyStickyScrollView;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.ProductItemView;
import com.almedex.ceptesok.widget.ShowCaseItemView;
import com.almedex.ceptesok.widget.SnappingRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.almedex.ceptesok.ui.afterlogin.home.BannerClickListener;
import com.almedex.ceptesok.ui.afterlogin.home.CustomListAdapter;
import com.almedex.ceptesok.ui.afterlogin.home.CustomListAdapter.CustomListClickListener;
import com.almedex.ceptesok.widget.GridSpacingItemDecoration;
import com.almedex.ceptesok.ui.afterlogin.home.HeaderPagerAdapter;
import com.almedex.ceptesok.util.ViewAnimator;
import com.almedex.ceptesok.util.ScreenUtils;
import android.animation.AnimatorListenerAdapter;
import com.squareup.otto.Subscribe;

/**
 * Implements both click interfaces so that product item views, the carousel adapter, header pages
 * and showcase rows all call back into this one fragment.
 */
public class HomeFragment extends BaseFragment implements ProductItemView.ProductClickListener,BannerClickListener{

    @BindView(R.id.scrollView)
    MyStickyScrollView scrollView;
    @BindView(R.id.tvSearchHintText)
    PTextView tvSearchHintText;
    @BindView(R.id.rvReadyList)
    PRecyclerView rvReadyList;
    @BindView(R.id.vpHeaderViewPager)
    ViewPager vpHeaderViewPager;
    @BindView(R.id.ciHeaderIndicator)
    CircleIndicator ciHeaderIndicator;
    @BindView(R.id.llDontMissProductContainer)
    LinearLayout llDontMissProductContainer;
    @BindView(R.id.ivOneBanner)
    PImageView ivOneBanner;
    @BindView(R.id.llShowCaseContainer)
    LinearLayout llShowCaseContainer;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ivHomePageSelectMarket)
    PImageView ivHomePageSelectMarket;
    @BindView(R.id.ivHomePageLogo)
    PImageView ivHomePageLogo;
    @BindView(R.id.tvHomePageSelectedMarketName)
    PTextView tvHomePageSelectedMarketName;
    @BindView(R.id.llReadyListContainer)
    LinearLayout llReadyListContainer;
    @BindView(R.id.rvSnapping)
    SnappingRecyclerView rvSnapping;
    @BindString(2131624234)
    String searchText;
    @BindString(2131624280)
    String thisProductNotSell;
    @BindDrawable(2131230996)
    Drawable icMarket;
    @BindDrawable(2131231044)
    Drawable icSelectedMarket;
    @BindDrawable(2131230893)
    Drawable icBackMarket;

    /**
     * Set in initViews before setupHeaderPager runs, and every load method needs it, so no request
     * can be made before initViews.
     */
    private BannerNetwork bannerNetwork;
    /**
     * Stays null until the first non-empty swipe response arrives, which is why the basket and
     * wishlist handlers check it before refreshing.
     */
    private SnappingProductAdapter snappingAdapter;
    /**
     * Holds at most two products, the first two of the campaign response, rendered as plain views
     * rather than through an adapter.
     */
    private ArrayList<ProductModel> dontMissProducts = new ArrayList<>();
    /**
     * The same list instance is handed to each new SnappingProductAdapter, so in-place edits by
     * the event handlers show up after notifyDataSetChanged.
     */
    private ArrayList<ProductModel> swipeProducts = new ArrayList<>();
    /**
     * Passed by reference to HeaderPagerAdapter, so it is cleared and refilled in place rather
     * than replaced, and the adapter is then notified.
     */
    private ArrayList<BannerResponse.BannerModel> headerBanners = new ArrayList<>();
    /**
     * Shares the header pager with the banners and is likewise only changed in place.
     */
    private ArrayList<OrderDetailModel> orderNotices = new ArrayList<>();
    /**
     * Read from the arguments in initViews; when it is non-null, setupHeaderPager resolves it as a
     * deeplink.
     */
    private String slug;
    private HeaderPagerAdapter headerAdapter;
    /**
     * True after slideMarketOut and false after slideMarketIn; onMarketSelection uses it to choose
     * which slide to run.
     */
    private boolean marketCollapsed = false;

    /**
     * The slug goes under the "slug" key that initViews reads back; a null slug is allowed and
     * just skips the deeplink.
     */
    public static HomeFragment newInstance(String slug) {
        Bundle bundle = new Bundle();
        bundle.putString("slug", slug);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    @Override
    public Page getPage() {
        return Page.HOME;
    }

    @Override
    protected String getPageName() {
        return "Anasayfa";
    }

    @OnClick(R.id.btnFindMarket)
    public void onClickFindMarket() {
        openMap(MapTypeEnum.CEPTESOK_MARKETS.getValue());
    }

    /**
     * The cast assumes the host activity is DashboardActivity; any other host throws
     * ClassCastException here.
     */
    @OnClick(2131296804)
    public void onClickLetsStartShopping() {
        ((DashboardActivity) getBaseActivity()).selectTab(1);
    }

    @OnClick(2131296805)
    public void onClickSearch() {
        Intent intent = new Intent(getBaseActivity(), ProductSearchActivity.class);
        getBaseActivity().startActivity(intent);
    }

    @OnClick(R.id.btnFindAllMarket)
    public void onClickFindAllMarket() {
        openMap(MapTypeEnum.ALL_MARKETS.getValue());
    }

    /**
     * Passes the map type as the "searchType" extra, so the two find-market buttons open the same
     * activity in different modes.
     */
    private void openMap(int type) {
        Intent intent = new Intent(getBaseActivity(), MapActivity.class);
        intent.putExtra("searchType", type);
        getBaseActivity().startActivity(intent);
    }

    @Override
    protected void initViews() {
        this.slug = getArguments().getString("slug");
        // Blocking descendant focus stops child views such as the recycler views from taking
        // focus, so the scroll view does not jump to a child that gains focus.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        bannerNetwork = ApiClient.getBannerNetwork();
        tvSearchHintText.setText(searchText);
        // Without a store, only onMarketSelection runs, and it opens the map itself; with a store,
        // the map opens and the market bar also toggles.
        tvHomePageSelectedMarketName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.getSelectedStore() != null) {
                    onClickFindMarket();
                }
                onMarketSelection();
            }
        });

        // A pull reloads every section, but the spinner is stopped after a fixed 5000 ms whether
        // or not the responses have arrived.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAllSections();
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the view fields have been cleared, so the
                        // null check avoids a crash.
                        if (srlRefresh != null) {
                            srlRefresh.setRefreshing(false);
                        }
                    }
                }, 5000);
            }
        });
        // The decoration is added once here and not in loadCustomLists, so reloading the lists
        // does not stack extra spacing.
        rvReadyList.addItemDecoration(new GridSpacingItemDecoration(2));
        setupHeaderPager();
    }

    /**
     * A null payload or banner list leaves the current banners in place; on success the shared
     * list is cleared first so banners are not duplicated.
     */
    private void loadHeaderBanners() {
        bannerNetwork.getHeaderBanner().enqueue(new ResponseCallback<BannerResponse>(getContext(), null) {
            @Override
            public void onSuccess(BannerResponse response) {
                if (response.payload != null && response.payload.banners != null) {
                    headerBanners.clear();
                    headerBanners.addAll(response.payload.banners);
                    headerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    /**
     * The scroll is posted with a short delay so it runs after layout changes the caller has just
     * queued, such as popping child fragments.
     */
    private void scrollToTop() {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        }, 100);
    }

    @Subscribe
    public void onPaymentSuccess(PaymentSuccessEvent event) {
        // Cancelled payments are ignored. Otherwise the child stack is popped, the page scrolls up
        // and order notices reload 300 ms later, and any exception is printed instead of escaping
        // the event handler.
        if (!event.isCanceled()) {
            try {
                popAllChildBackStacks();
                scrollToTop();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadOrderNotices();
                    }
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onGoToRootEvent(GoToRootEvent e) {
        // Only index 0 is handled. The first event closes any open child fragments, and a later
        // one, with the stack already empty, scrolls to the top.
        if (e.getPageIndex() == 0) {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                popAllChildBackStacks();
            } else {
                scrollToTop();
            }
        }
    }

    private void setupHeaderPager() {
        // The welcome activity opens until App reports that it has been shown; this screen still
        // finishes its own setup behind it.
        if(!App.isMarketWelcomeShown()){
            Intent intent = new Intent(getBaseActivity(), MarketWelcomeSelectionActivity.class);
            getBaseActivity().startActivity(intent);
        }
        updateSelectedMarket();
        // The adapter must exist before loadAllSections and the deeplink run, because their
        // callbacks call headerAdapter.notifyDataSetChanged.
        headerAdapter = new HeaderPagerAdapter(getChildFragmentManager(), headerBanners, orderNotices, this);
        vpHeaderViewPager.setAdapter(headerAdapter);
        ciHeaderIndicator.setVisibility(View.VISIBLE);
        ciHeaderIndicator.setViewPager(vpHeaderViewPager);
        // The indicator's observer is registered so it redraws its dots whenever banners or
        // notices change the page count.
        headerAdapter.registerDataSetObserver(ciHeaderIndicator.getDataSetObserver());
        if (slug != null) {
            openDeeplink(slug);
        }

        loadAllSections();
    }

    /**
     * With a store, shows the store icon and the store name in bold plus a small suffix. Without
     * one, slides the bar in, which also resets marketCollapsed to false.
     */
    private void updateSelectedMarket(){
        if (App.getSelectedStore() != null) {
            ivHomePageSelectMarket.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_ref_market));
            tvHomePageSelectedMarketName.setText(Html.fromHtml("<b>" + App.getSelectedStore().name + "</b><small> (Değiştir)</small>"));
        } else {
            slideMarketIn();
        }
    }

    @Subscribe
    public void onUserUpdate(UserUpdateEvent userUpdateEvent) {
        updateSelectedMarket();
        // A logged-in user gets fresh notices. On logout the notice pages are removed at once,
        // since notices belong to the user.
        if (App.getUser() != null) {
            loadOrderNotices();
        } else {
            orderNotices.clear();
            headerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Each held product is reset and then matched against the new basket. The recycled view pool
     * is cleared so carousel views bound to old quantities are not reused, and the don't-miss
     * views are rebuilt because they have no adapter.
     */
    @Subscribe
    public void onUpdateBasketResponse(UpdateBasketEvent event) {
        for (ProductModel productModel : dontMissProducts) {
            applyBasket(event.getBasketPayload().products, productModel);
        }
        for (ProductModel productModel : swipeProducts) {
            applyBasket(event.getBasketPayload().products, productModel);
        }

        if (snappingAdapter != null) {
            rvSnapping.getRecycledViewPool().clear();
            snappingAdapter.notifyDataSetChanged();
        }

        renderDontMissProducts();
    }

    /**
     * Resets the product first so items taken out of the basket show zero, then copies quantity
     * and units from a basket entry with the same id. For example, if id 7 is in the basket with
     * quantity 3, the product gets 3; if it is absent, it keeps 0. The unit key is addBasketOption
     * as a string, for example 2 becomes "2".
     */
    private void applyBasket(List<BasketModel> models, ProductModel product) {
        product.quantity = 0d;
        product.units.get("" + product.addBasketOption).basketQuantity = 0d;
        product.units.get("" + product.addBasketOption).isInBasket = false;
        for (ProductModel model : models) {
            if (product.id.intValue() == model.id.intValue()) {
                product.quantity = model.quantity;
                product.units = model.units;
            }
        }
    }

    @Subscribe
    public void onProductLiked(LikedListEvent event) {
        // Each flag is cleared before the liked ids are applied, so products removed from the
        // wishlist lose their mark; a null id list leaves every product unmarked.
        for (ProductModel productModel : dontMissProducts) {
            productModel.isInWishList = false;
            applyLikedList(event, productModel);
        }

        for (ProductModel productModel : swipeProducts) {
            productModel.isInWishList = false;
            applyLikedList(event, productModel);
        }
        if (snappingAdapter != null) {
            rvSnapping.getRecycledViewPool().clear();
            snappingAdapter.notifyDataSetChanged();
        }

        renderDontMissProducts();
    }

    /**
     * Marks the product when any liked entry has its id; a null list changes nothing.
     */
    private void applyLikedList(LikedListEvent event, ProductModel product) {
        if (event.getProIdModel() != null) {
            for (ProIdModel model : event.getProIdModel()) {
                if (product.id.intValue() == model.productId) {
                    product.isInWishList = true;
                }
            }
        }
    }

    @Subscribe
    public void onStoreSelected(StoreSelectionEvent event) {
        // Changing the store updates the bar and reloads every section, because the section
        // content is fetched again from the network.
        updateSelectedMarket();
        loadAllSections();
    }

    /**
     * The requests are only queued, not awaited, so sections fill in whatever order responses
     * arrive. Order notices are not part of this set and load only through the user, payment and
     * refresh events.
     */
    private void loadAllSections(){
        loadHeaderBanners();
        loadCustomLists();
        loadShowCases();
        loadOneBanner();
        loadCampaignProducts();
        loadSwipeProducts();
        loadCampaignPopup();
    }

    /**
     * Resolves the path to a banner model and routes it through onBannerClick, so deeplinks open
     * the same screens as banner taps; errors are ignored.
     */
    private void openDeeplink(String url) {
        bannerNetwork.getDeeplink(url).enqueue(new ResponseCallback<DeeplinkResponse>(getContext(), false) {
            @Override
            public void onSuccess(DeeplinkResponse response) {
                onBannerClick(response.payload.deeplink);
            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    @Subscribe
    public void onRefresh(RefreshShoppingListEvent event) {
        // Notices reload 300 ms after a shopping list refresh, the same delay used after payment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadOrderNotices();
            }
        }, 300);
    }

    /**
     * A payload with an empty notice list leaves the current notices unchanged; only a non-empty
     * list replaces them.
     */
    private void loadOrderNotices() {
        ApiClient.getOrderNetwork().getNoticeOrder().enqueue(new ResponseCallback<OrderNoticeResponse>(getContext(), false) {
            @Override
            public void onSuccess(OrderNoticeResponse response) {
                if (response.payload != null && !response.payload.notice.isEmpty()) {
                    orderNotices.clear();
                    orderNotices.addAll(response.payload.notice);
                    headerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(BaseResponse response) {

            }

            @Override
            public void onFailure(Call<OrderNoticeResponse> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    private void loadCampaignPopup() {
        bannerNetwork.getCampaignPopup().enqueue(new ResponseCallback<CampaignPopupResponse>(getContext(), null) {
            @Override
            public void onSuccess(CampaignPopupResponse response) {
                if (response.payload != null && response.payload.popup != null && response.payload.popup.imageUrl != null) {
                    // A new popup is shown at once; the same popup again only a week after it was last shown.
                    if (App.getCampaignPopupKey() == null) {
                        App.setCampaignPopupKey(response.payload.popup.cacheKey);
                        showCampaignPopup(response.payload.popup);
                    } else {
                        if(App.getCampaignPopupKey().equals(response.payload.popup.cacheKey)){
                            // The time is stored by showCampaignPopup when the dialog is shown.
                            // For example, a popup last shown 3 days ago is skipped, while one
                            // shown 8 days ago passes the DateUtils.WEEK_IN_MILLIS check and shows
                            // again.
                            long diff = System.currentTimeMillis() - App.getCampaignPopupTime();
                            if(diff >= DateUtils.WEEK_IN_MILLIS){
                                showCampaignPopup(response.payload.popup);
                            }
                        }else{
                            App.setCampaignPopupKey(response.payload.popup.cacheKey);
                            showCampaignPopup(response.payload.popup);
                        }
                    }
                }
            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    /**
     * The list is emptied when a non-empty response arrives, so it is filled from zero. The
     * adapter is created again on each success around the same list.
     */
    private void loadSwipeProducts() {
        bannerNetwork.getSwipeProducts("1").enqueue(new ResponseCallback<ProductListResponse>(getContext(), null) {
            @Override
            public void onSuccess(ProductListResponse response) {
                if (response.payload != null && !response.payload.products.isEmpty()) {
                    rvSnapping.setVisibility(View.VISIBLE);
                    swipeProducts.clear();
                    swipeProducts.addAll(response.payload.products);
                    // The recycled pool is cleared before the new adapter is set, so views bound
                    // by the previous adapter are not reused. An empty result or an error hides
                    // the carousel.
                    rvSnapping.setSnapEnabled(true);
                    rvSnapping.getRecycledViewPool().clear();
                    snappingAdapter = new SnappingProductAdapter(swipeProducts, HomeFragment.this);
                    rvSnapping.setAdapter(snappingAdapter);
                } else {
                    rvSnapping.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                rvSnapping.setVisibility(View.GONE);
            }
        });
    }

    private void loadCampaignProducts() {
        ApiClient.getBannerNetwork().getCampaignProducts().enqueue(new ResponseCallback<ProductListResponse>(getContext(), null) {
            @Override
            public void onSuccess(ProductListResponse response) {
                // Keeps only the first one or two products. For example, a response of 5 keeps
                // indexes 0 and 1, and a response of 1 keeps one. A null or empty payload leaves
                // the previous products shown.
                if (response.payload != null && !response.payload.products.isEmpty()) {
                    dontMissProducts.clear();
                    dontMissProducts.add(response.payload.products.get(0));
                    if (response.payload.products.size() > 1) {
                        dontMissProducts.add(response.payload.products.get(1));
                    }
                    renderDontMissProducts();
                }
            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    /**
     * Rebuilds the row from scratch on every call. Each item gets weight 1 so two items split the
     * width equally, and a divider goes only after the first item when there are two: item,
     * divider, item.
     */
    private void renderDontMissProducts() {
        llDontMissProductContainer.removeAllViews();
        for (int i = 0; i < dontMissProducts.size(); i++) {
            ProductItemView productItemView = new ProductItemView(getContext());
            productItemView.setProductModel(dontMissProducts.get(i));
            productItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            productItemView.setProductItemClickListener(this);
            llDontMissProductContainer.addView(productItemView);
            if (i == 0 && dontMissProducts.size() > 1) {
                ImageView divider = new ImageView(getContext());
                // The divider is 3 pixels wide with 30-pixel side margins, in raw pixels rather
                // than dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(3, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(30, 0, 30, 0);
                divider.setLayoutParams(layoutParams);
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.greyTwo));
                llDontMissProductContainer.addView(divider);
            }
        }
    }

    private void loadOneBanner() {
        bannerNetwork.getBannerByType(BannerEnum.ONE_BANNER.getValue()).enqueue(new ResponseCallback<BannerResponse>(getContext(), null) {
            @Override
            public void onSuccess(BannerResponse response) {
                if (response.payload != null && response.payload.banners != null && response.payload.banners.size() > 0) {
                    // Only the first banner is shown. It is final because the click listener below
                    // captures it to open a banner product list with its URLs.
                    final BannerResponse.BannerModel banner = response.payload.banners.get(0);
                    ivOneBanner.setVisibility(View.VISIBLE);
                    ivOneBanner.loadImage(banner.imageUrl);
                    ivOneBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getBaseActivity().showFragment(new FragmentBuilder(R.id.flDashboardContainer)
                                    .setFragmentManager(getChildFragmentManager())
                                    .setFragment(ProductListFragment.newInstance(new ProductListTypeTransactionModel(banner.id, ProductListType.BANNER, banner.title, banner.productsUrl, banner.filtersUrl))).setAddToBackStack(true));

                        }
                    });
                } else {
                    ivOneBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                ivOneBanner.setVisibility(View.GONE);
            }
        });
    }

    private void loadShowCases() {
        bannerNetwork.getBannerByType(BannerEnum.FOUR_BANNER.getValue()).enqueue(new ResponseCallback<BannerResponse>(getContext(), null) {
            @Override
            public void onSuccess(BannerResponse response) {
                if (response.payload != null && response.payload.banners != null && response.payload.banners.size() > 0) {
                    llShowCaseContainer.setVisibility(View.VISIBLE);
                    llShowCaseContainer.removeAllViews();
                    // Banners are paired into rows by even index. For example, 5 banners make rows
                    // (0,1), (2,3) and (4), and the last row has only a left banner.
                    for (int i = 0; i < response.payload.banners.size(); i++) {
                        if (i % 2 == 0) {
                            ShowCaseItemView item = new ShowCaseItemView(getContext());
                            item.setLeftBannerModel(response.payload.banners.get(i));
                            if (i + 1 < response.payload.banners.size()) {
                                item.setRightBannerModel(response.payload.banners.get(i + 1));
                            }
                            item.setBannerClickListener(HomeFragment.this);
                            llShowCaseContainer.addView(item);
                        }
                    }
                } else {
                    llShowCaseContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                llShowCaseContainer.setVisibility(View.GONE);
            }
        });
    }

    private void loadCustomLists() {
        bannerNetwork.getCustomList().enqueue(new ResponseCallback<CustomListResponse>(getContext(), null) {
            @Override
            public void onSuccess(CustomListResponse response) {
                if (response.payload != null && response.payload.customLists != null && response.payload.customLists.size() > 0) {
                    llReadyListContainer.setVisibility(View.VISIBLE);
                    // Vertical scrolling is turned off so the grid lays out all its rows inside
                    // the outer scroll view, which does the scrolling.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };

                    // Old child views are dropped before the layout manager and adapter are
                    // replaced, so rows from an earlier load are not left behind.
                    rvReadyList.removeAllViewsInLayout();
                    rvReadyList.setHasFixedSize(true);
                    rvReadyList.setLayoutManager(gridLayoutManager);
                    rvReadyList.setAdapter(new CustomListAdapter(response.payload.customLists, new CustomListClickListener() {
                        @Override
                        public void onCustomListClick(CustomListResponse.CustomListModel customListModel) {
                            getBaseActivity().showFragment(new FragmentBuilder(R.id.flDashboardContainer)
                                    .setFragmentManager(getChildFragmentManager())
                                    .setFragment(ProductListFragment.newInstance(new ProductListTypeTransactionModel(customListModel.id, ProductListType.CUSTOM_LIST, customListModel.title, customListModel.productsUrl, customListModel.filtersUrl))).setAddToBackStack(true));

                        }
                    }, true));
                } else {
                    llReadyListContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                llReadyListContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, when there is no activity yet, so
        // the isAdded check guards the activity calls.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setCurrentFragment(this);
            getBaseActivity().openPage(getPageName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onBackPressed() {
        // Open child fragments close one at a time first; only when none are left does the back
        // press reach the activity.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            popChildBackStack();
        } else {
            getBaseActivity().popFragment();
        }
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @OnClick(R.id.ivHomePageSelectMarket)
    public void onMarketSelection(){
        // Without a store, the icon opens the store map; with one, it toggles the market bar
        // between its two slide states.
        if(App.getSelectedStore()==null)
            onClickFindMarket();
        else{
            if(!marketCollapsed)
                slideMarketOut();
            else
                slideMarketIn();
        }
    }

    /**
     * Moves the icon and name left by the screen width minus the icon width. For example, with a
     * 1080 px screen and a 120 px icon, they move 960 px. The icon changes to the back icon when
     * the animation ends, and the logo fades out.
     */
    private void slideMarketOut(){
        float finalX = ivHomePageSelectMarket.getWidth();
        float distance = ScreenUtils.getScreenWidth(getContext()) - finalX;
        ViewAnimator.translateX(ivHomePageSelectMarket, 0, 300, 0, -distance, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ivHomePageSelectMarket.setImageDrawable(icBackMarket);
            }
        });
        ViewAnimator.translateXWithoutListener(tvHomePageSelectedMarketName, 0, 300, 0, -distance);
        ViewAnimator.fadeOut(ivHomePageLogo, 100, 200);
        marketCollapsed = true;
    }

    /**
     * Reverses the slide from the offset back to 0. The distance also subtracts a 48 dp margin:
     * for example, at 3x density that margin is 144 px, so 1080 - (144 + 120) = 816 px. The end
     * icon depends on whether a store is selected.
     */
    private void slideMarketIn(){
        float leftMargin = ScreenUtils.dpToPx(48,getContext());
        float finalX = leftMargin + ivHomePageSelectMarket.getWidth();
        float distance = ScreenUtils.getScreenWidth(getContext()) - finalX;
        try {
            ViewAnimator.translateX(ivHomePageSelectMarket, -distance, 300, 0, 0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (App.getSelectedStore() == null) {
                        ivHomePageSelectMarket.setImageDrawable(icMarket);
                    } else {
                        ivHomePageSelectMarket.setImageDrawable(icSelectedMarket);
                    }
                }
            });
            ViewAnimator.translateXWithoutListener(tvHomePageSelectedMarketName, -distance, 300, 0, 0);
            ViewAnimator.fadeIn(ivHomePageLogo, 100, 200);
        }catch (Exception e){}
        marketCollapsed = false;
    }

    @OnClick(2131296667)
    public void onClickCallUs(){
        // The confirm button dials through DashboardActivity, so this handler also depends on that
        // host activity.
        getBaseActivity().showAlertDialog("", "0(212) 555 01 23\nAramak istediğinize emin misiniz?", "Evet", "İptal", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity)getBaseActivity()).dialPhoneNumber();
            }
        }, null, true, -1, -1);
    }


    @OnClick(2131296669)
    public void onClickSendMessageUs(){
        // Logged-out users are sent to sign-in in the second container, with a back stack entry.
        if (App.getUser() != null) {
            startActivity(new Intent(getBaseActivity(), MessageSendActivity.class));
        } else {
            getBaseActivity().showFragment(new FragmentBuilder(R.id.flSecondDashboardContainer)
                    .setFragment(SignInFragment.newInstance()).setAddToBackStack(true));
        }
    }

    /**
     * Does nothing if the activity is finishing. It records the show time that loadCampaignPopup
     * compares against, and the dialog cannot be cancelled, so only the close button or an image
     * tap dismisses it.
     */
    public void showCampaignPopup(final BannerResponse.BannerModel model){
        if(!getBaseActivity().isFinishing()){
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    App.setCampaignPopupTime(System.currentTimeMillis());
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getBaseActivity());
                    LayoutInflater inflater = getBaseActivity().getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_campaign_popup, null);
                    dialogBuilder.setView(dialogView);

                    PImageView ivMainImage = (PImageView) dialogView.findViewById(R.id.ivMainImage);
                    PImageView ivCloseButton = (PImageView) dialogView.findViewById(R.id.ivCloseButton);

                    ivMainImage.loadImage(model.imageUrl);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.setCancelable(false);

                    ivCloseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });

                    ivMainImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(model.url!=null){
                                // A fixed site prefix is stripped so the rest of the URL can be
                                // passed to openDeeplink as a path.
                                openDeeplink(model.url.replace("https://www.market.example/",""));
                            }
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
        }
    }

    @Override
    public void onProductClick(ProductModel model, ProductItemView.ProductClickType type) {
        // DETAIL opens product details; LIKE opens list selection, or sign-in when logged out;
        // BASKET opens the basket dialog; STORE opens the map the same way onClickFindMarket does.
        // The list selection fragment is the only one added without a back stack entry.
        if (type == ProductItemView.ProductClickType.DETAIL) {
            getBaseActivity().showFragment(new FragmentBuilder(R.id.flDashboardContainer).setFragmentManager(getChildFragmentManager()).setFragment(ProductDetailFragment.newInstance(model)).setAddToBackStack(true));
        } else if (type == ProductItemView.ProductClickType.LIKE) {
            if (App.getUser() != null) {
                getBaseActivity().showFragment(new FragmentBuilder(R.id.flSecondDashboardContainer).setFragment(AddShoppingListFragment.newInstance(model)));
            } else {
                getBaseActivity().showFragment(new FragmentBuilder(R.id.flSecondDashboardContainer).setFragment(SignInFragment.newInstance()).setAddToBackStack(true));
            }
        } else if (type == ProductItemView.ProductClickType.BASKET) {
            BasketBottomDialog basketBottomDialog = new BasketBottomDialog(getContext(), model);
            basketBottomDialog.show();
        } else if (type == ProductItemView.ProductClickType.STORE) {
            Intent intent = new Intent(getBaseActivity(), MapActivity.class);
            intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
            getBaseActivity().startActivity(intent);
        }
    }

    @Override
    public void onBannerClick(BannerResponse.BannerModel model) {
        // A null type does nothing. "product" without a product shows a warning, "customlists"
        // opens a custom list that also receives the image URL, and every other type opens a
        // banner product list.
        if (model.type != null) {
            if (model.type.equals("product")) {
                if (model.product != null) {
                    getBaseActivity().showFragment(new FragmentBuilder(R.id.flDashboardContainer).setFragmentManager(getChildFragmentManager()).setFragment(ProductDetailFragment.newInstance(model.product)).setAddToBackStack(true));
                } else {
                    getBaseActivity().showAlertDialog("Dikkat", thisProductNotSell, "Tamam", null, null, null, true, -1, -1);
                }
            } else if (model.type.equals("customlists")) {
                getBaseActivity().showFragment(new FragmentBuilder(R.id.flDashboardContainer).setFragmentManager(getChildFragmentManager()).setFragment(ProductListFragment.newInstance(new ProductListTypeTransactionModel(model.id, ProductListType.CUSTOM_LIST, model.title, model.productsUrl, model.imageUrl, model.filtersUrl))).setAddToBackStack(true));
            } else {
                getBaseActivity().showFragment(new FragmentBuilder(R.id.flDashboardContainer).setFragmentManager(getChildFragmentManager()).setFragment(ProductListFragment.newInstance(new ProductListTypeTransactionModel(model.id, ProductListType.BANNER, model.title, model.productsUrl, model.filtersUrl))).setAddToBackStack(true));
            }
        }
    }
}
