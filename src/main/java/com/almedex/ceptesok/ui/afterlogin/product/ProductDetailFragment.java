/*
 * Shows one product passed in through the fragment arguments: an image pager with a circle
 * indicator, the title and amount, the price or campaign price, the basket badge and cart icon,
 * the wishlist heart, two status rows and an HTML description. initViews loads the product once,
 * and showProduct sets up the pager and then calls updateViews, which draws everything else from
 * the product model. The @Subscribe handlers for basket, store and liked-list events change that
 * same model in place and redraw it. Clicks open the basket dialog or a store map, a shopping-list
 * or sign-in page, a share chooser, or go back.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.LikedListEvent;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UpdateBasketEvent;
import com.almedex.ceptesok.network.enums.CampaignTypeEnum;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.ProIdModel;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.UnitModel;
import com.almedex.ceptesok.ui.afterlogin.account.signin.SignInFragment;
import com.almedex.ceptesok.ui.afterlogin.basket.BasketBottomDialog;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;
import com.almedex.ceptesok.ui.afterlogin.shoplist.AddShoppingListFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.BageView;
import com.almedex.ceptesok.widget.CircleIndicator;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;

import com.almedex.ceptesok.util.ProductFormatter;
import com.squareup.otto.Subscribe;

public class ProductDetailFragment extends BaseFragment {

    @BindView(R.id.vp_product_detail) ViewPager vpProductDetail;
    @BindView(R.id.tv_product_detail_discount_view) PTextView tvProductDetailDiscountView;
    @BindView(R.id.tv_product_detail_desc) WebView tvProductDetailDesc;
    @BindView(R.id.ci_product_detail) CircleIndicator ciProductDetail;
    @BindView(R.id.pv_product_detail_price) PriceView pvProductDetailPrice;
    @BindView(R.id.tv_product_detail_name) PTextView tvProductDetailName;
    @BindView(R.id.tv_product_detail_amount) PTextView tvProductDetailAmount;
    @BindView(R.id.iv_product_detail_chart_icon) PImageView ivProductDetailChartIcon;
    @BindView(R.id.bv_product_detail_bage) BageView bvProductDetailBage;
    @BindView(R.id.tv_product_detail_title) PTextView tvProductDetailTitle;
    @BindView(R.id.iv_product_detail_like) PImageView ivProductDetailLike;
    @BindView(R.id.ll_cargo_from_store) LinearLayout llCargoFromStore;
    @BindView(R.id.ll_instalment_selections) LinearLayout llInstalmentSelections;

    @BindDrawable(R.drawable.empty_chart_for_button) Drawable emptyStateChartImage;
    @BindDrawable(R.drawable.filled_chart_for_button) Drawable fullStateChartImage;
    @BindDrawable(R.drawable.load_location) Drawable storeRequiredImage;
    @BindDrawable(R.drawable.ic_heart_empty_white) Drawable drwEmptyHeart;
    @BindDrawable(R.drawable.ic_heart_full_red) Drawable drwFullHeart;

    /**
     * The single model every method reads; the event handlers change its quantity, units and
     * isInWishList in place, so later redraws show those changes.
     */
    private ProductModel product;

    /**
     * Stores the model as a Serializable under "productModel", the key initViews reads back.
     */
    public static ProductDetailFragment newInstance(ProductModel productModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable("productModel", productModel);

        ProductDetailFragment instance = new ProductDetailFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    @Override
    public Page getPage() {
        return Page.PRODUCT_DETAIL;
    }

    @Override
    protected String getPageName() {
        return "Ürün: " + product.title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail;
    }

    @Override
    protected void initViews() {
        // The null check keeps a product already loaded and changed by events if initViews runs
        // again, rather than reloading the argument copy.
        if(product == null)
            product = (ProductModel) getArguments().getSerializable("productModel");
        showProduct();
    }

    private void showProduct(){
        if(product != null && product.title != null)
            tvProductDetailTitle.setText(product.title);
        // The child fragment manager makes the image pages children of this fragment.
        vpProductDetail.setAdapter(new ProductImagesAdapter(getChildFragmentManager()));
        // With zero or one image the indicator is hidden; it is only bound to the pager when there
        // are two or more.
        if(product.images.size() <= 1)
            ciProductDetail.setVisibility(View.INVISIBLE);
        else
            ciProductDetail.setViewPager(vpProductDetail);

        updateViews();
    }

    @Subscribe
    public void onUpdateBasketResponse(UpdateBasketEvent updateBasketEvent) {
        // An empty basket clears the units' basket state and resets the badge and the cart icon,
        // and leaves the price untouched. A non-empty basket copies quantity and units from the
        // matching entry, or clears the units' basket state when there is none, before redrawing.
        if (!updateBasketEvent.getBasketPayload().products.isEmpty()) {
            // Stays false unless this product's id appears in the basket payload.
            boolean found = false;
            for (ProductModel basketProduct : updateBasketEvent.getBasketPayload().products) {
                // intValue() compares the numeric ids instead of the Integer object references.
                if (product.id.intValue() == basketProduct.id.intValue()) {
                    found = true;
                    product.quantity = basketProduct.quantity;
                    product.units = basketProduct.units;

                    // In ProductSearchActivity, a matching basket entry closes this page; the
                    // early return skips updateViews for a view that is being left.
                    if (getBaseActivity() instanceof ProductSearchActivity) {
                        onBackPressed();
                        return;
                    }
                }
            }

            // Absent from a non-empty basket means the local basket fields must be zeroed before
            // redrawing.
            if (!found)
                clearBasketState();
            updateViews();
        } else {
            clearBasketState();
            // A null badge text clears the badge.
            bvProductDetailBage.setBageText(null);
            ivProductDetailChartIcon.setImageDrawable(emptyStateChartImage);
        }
    }

    /**
     * Sets product.quantity to 0 and clears basketQuantity and isInBasket on each unit; with units
     * null only the quantity is reset.
     */
    private void clearBasketState() {
        product.quantity = 0d;
        if (product.units == null)
            return;
        for (UnitModel unit : product.units.values()) {
            unit.basketQuantity = 0d;
            unit.isInBasket = false;
        }
    }

    @Subscribe
    public void onStoreSelected(StoreSelectionEvent storeSelectionEvent) {
        updateViews();
    }

    @Subscribe
    public void onProductLiked(LikedListEvent likedListEvent) {
        // Starts false so a product missing from the list, or a null list, shows the empty heart.
        product.isInWishList = false;
        if (likedListEvent.getProIdModel() != null) {
            for (ProIdModel proId : likedListEvent.getProIdModel()) {
                if (product.id == proId.productId) {
                    product.isInWishList = true;
                    break;
                }
            }
        }

        setLiked(product.isInWishList);
    }

    /**
     * Order matters: the campaign block runs after the normal price and discount setup, so a
     * TWENTY_FIVE campaign overwrites both. For example, a discounted product first gets price and
     * oldPrice; with that campaign the price becomes campaign.price and the
     * setDeprecatedPriceModel slot becomes product.price.
     */
    private void updateViews() {
        // With no store selected and a store-required product, the store text replaces the price,
        // the cart icon shows the location drawable, and the basket state is not drawn.
        if (App.getSelectedStore() == null && product.isStoreRequired) {
            pvProductDetailPrice.showStoreText();
            ivProductDetailChartIcon.setImageDrawable(storeRequiredImage);

        } else {
            pvProductDetailPrice.setPriceModel(product.price);
            // The badge and cart icon follow the unit that ProductFormatter.getSelectedUnit picks
            // for this product.
            updateBasketState(ProductFormatter.getSelectedUnit(product));
        }

        if (product.isDiscounted) {
            pvProductDetailPrice.setDeprecatedPriceModel(product.oldPrice);
        } else {
            pvProductDetailPrice.setDeprecatedViewVisibility(View.GONE);
        }

        // isInWishList is a Boolean, so a null value leaves the heart unchanged.
        if (product.isInWishList != null) {
            setLiked(product.isInWishList);
        }

        if (product.campaign != null) {
            tvProductDetailDiscountView.setVisibility(View.VISIBLE);

            // The label text and background drawable both come from the enum entry looked up by
            // campaign.typeId.
            CampaignTypeEnum campaignType = CampaignTypeEnum.getTypeByValue(product.campaign.typeId);
            tvProductDetailDiscountView.setText(campaignType.getDesc());
            tvProductDetailDiscountView.setBackground(ContextCompat.getDrawable(getContext(), campaignType.getDrawable()));

            if (campaignType == CampaignTypeEnum.TWENTY_FIVE) {
                tvProductDetailDiscountView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_blue_campaign));

                pvProductDetailPrice.setPriceModel(product.campaign.price);
                pvProductDetailPrice.setDeprecatedPriceModel(product.price);
            }
        } else {
            tvProductDetailDiscountView.setVisibility(View.GONE);
        }

        // Only the value 1 shows each row; any other value hides it.
        llCargoFromStore.setVisibility(product.fixStatus.intValue() == 1 ? View.VISIBLE : View.GONE);
        llInstalmentSelections.setVisibility(product.installmentStatus.intValue() == 1 ? View.VISIBLE : View.GONE);

        tvProductDetailName.setText(product.title);
        tvProductDetailAmount.setText(ProductFormatter.formatAmount(product));
        // The description is loaded as HTML declared UTF-8.
        tvProductDetailDesc.loadDataWithBaseURL(null, product.description, "text/html", "UTF-8", null);
    }

    public void setLiked(boolean state) {
        if (!state) {
            ivProductDetailLike.setImageDrawable(drwEmptyHeart);
        } else {
            ivProductDetailLike.setImageDrawable(drwFullHeart);
        }
    }

    /**
     * The badge is cleared first, so it shows only when the unit is in the basket with a positive
     * quantity. For example, isInBasket true with basketQuantity 0 shows the full cart icon and no
     * badge.
     */
    public void updateBasketState(UnitModel unitModel) {
        bvProductDetailBage.setBageText(null);
        if (unitModel.isInBasket) {
            ivProductDetailChartIcon.setImageDrawable(fullStateChartImage);
            if (unitModel.basketQuantity > 0)
                bvProductDetailBage.setBageText(ProductFormatter.formatBasketQuantity(unitModel));
        } else {
            ivProductDetailChartIcon.setImageDrawable(emptyStateChartImage);
        }
    }

    @OnClick(R.id.iv_product_detail_chart_icon) public void onClickAddToBasket() {
        // Without a selected store, MapActivity opens with the CEPTESOK_MARKETS search type;
        // otherwise the basket dialog opens for this product.
        if (App.getSelectedStore() == null) {
            Intent intent = new Intent(getBaseActivity(), MapActivity.class);
            intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
            getBaseActivity().startActivity(intent);
        } else {
            new BasketBottomDialog(getContext(), product).show();
        }
    }

    /**
     * One page per product image; each page gets imageTypes.original prepended to that image's
     * url.
     */
    class ProductImagesAdapter extends FragmentStatePagerAdapter {

        public ProductImagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ProductDetailImagePager.newInstance(product.images != null && !product.images.isEmpty() ? product.imageTypes.original + product.images.get(position).url : null);
        }

        @Override
        public int getCount() {
            return product.images.size();
        }
    }

    @Override
    public void onBackPressed() {
        if (getParentFragment() != null) {
            getBaseActivity().showFragment((BaseFragment) getParentFragment());
            ((BaseFragment) getParentFragment()).popChildBackStack();
        } else {
            getBaseActivity().popFragment();
        }
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @OnClick({R.id.iv_back_detail, R.id.iv_product_detail_like, R.id.iv_share}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_detail:
                onBackPressed();
                break;
            case R.id.iv_product_detail_like:
                // The heart does not toggle the wishlist itself: a signed-in user gets
                // AddShoppingListFragment, others get SignInFragment added to the back stack.
                if (App.getUser() != null) {
                    getBaseActivity().showFragment(new FragmentBuilder(R.id.fl_container).setFragment(AddShoppingListFragment.newInstance(product)));
                } else {
                    getBaseActivity().showFragment(new FragmentBuilder(R.id.fl_container)
                            .setFragment(SignInFragment.newInstance())
                            .setAddToBackStack(true));
                }
                break;
            case R.id.iv_share:
                // Shares a plain-text link built from product.slug through an ACTION_SEND intent.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String shareBody = "https://www.market.example/" + product.slug;
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
        }
    }

}
