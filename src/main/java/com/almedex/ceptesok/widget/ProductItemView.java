/*
 * Renders a product card: photo, name, amount, price, a cart icon with a quantity badge, a like
 * icon and a campaign label. Taps are reported as typed events to one listener. setProductModel
 * stores the model and fills every part, and onClick later reads that stored model, so taps before
 * a model is set are ignored. Whether App.getSelectedStore returns a store decides two things: how
 * the price and cart icon are drawn, and whether a cart tap is reported as STORE or BASKET.
 * setLikeStatus and setChartState swap in the drawables that were bound at construction.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.network.enums.CampaignTypeEnum;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.UnitModel;

import com.almedex.ceptesok.util.ProductFormatter;

public class ProductItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Holds one listener at a time. setProductItemClickListener replaces it, and null stops all
     * click reports.
     */
    private ProductClickListener clickListener;
    private ProductModel product;

    @BindView(R.id.ivProductItemPhoto)
    PImageView ivProductItemPhoto;
    @BindView(R.id.pvProductItemPrice)
    PriceView pvProductItemPrice;
    @BindView(R.id.tvProductItemName)
    PTextView tvProductItemName;
    @BindView(R.id.tvProductItemAmount)
    PTextView tvProductItemAmount;
    @BindView(R.id.ivProductItemChartIcon)
    PImageView ivProductItemChartIcon;
    @BindView(R.id.bvProductItemBage)
    BageView bvProductItemBage;
    @BindView(R.id.tvProductItemDiscountView)
    PTextView tvProductItemDiscountView;
    @BindView(R.id.ivProductItemLikeIcon)
    PImageView ivProductItemLikeIcon;

    @BindView(R.id.flProContainer)
    RippleLinearLayout flProContainer;

    @BindDrawable(R.drawable.ic_cart_black_empty)
    Drawable emptyStateChartImage;

    @BindDrawable(R.drawable.ic_basket_green)
    Drawable fullStateChartImage;

    @BindDrawable(R.drawable.ic_card_store)
    Drawable storeRequiredImage;

    @BindDrawable(R.drawable.ic_heart_filled)
    Drawable heartFullImage;

    @BindDrawable(R.drawable.ic_heart)
    Drawable heartEmptyImage;

    /**
     * Handles the three views registered in initView. Any other view id falls through without a
     * call.
     */
    @Override
    public void onClick(View view) {

        if (clickListener == null)
            return;

        if (product == null)
            return;

        switch (view.getId()) {
            case R.id.flProContainer:
                clickListener.onProductClick(product, ProductClickType.DETAIL);
                break;
            case R.id.ivProductItemLikeIcon:
                clickListener.onProductClick(product, ProductClickType.LIKE);
                break;
            case R.id.ivProductItemChartIcon:

                // The store is read when the tap happens, not when the model was set. The reported
                // type therefore follows the current selection, which may differ from the one
                // setProductModel used for the icon.
                if (App.getSelectedStore() == null) {
                    clickListener.onProductClick(product, ProductClickType.STORE);
                } else {
                    clickListener.onProductClick(product, ProductClickType.BASKET);
                }

                break;
            default:
                break;
        }
    }

    public interface ProductClickListener {
        void onProductClick(ProductModel product, ProductClickType type);
    }

    public enum ProductClickType {
        DETAIL, LIKE, BASKET, STORE
    }

    public void setProductItemClickListener(ProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ProductItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        ButterKnife.bind(inflate(context, R.layout.product_item, this));
        // The container, the like icon and the cart icon all share this view as click handler, and
        // onClick tells them apart by id.
        flProContainer.setOnClickListener(this);
        ivProductItemLikeIcon.setOnClickListener(this);
        ivProductItemChartIcon.setOnClickListener(this);
    }

    /**
     * productModel must not be null, because its fields are read right after it is stored.
     */
    public void setProductModel(ProductModel productModel) {

        this.product = productModel;

        ivProductItemPhoto.loadImage(ProductFormatter.getImageUrl(productModel, false));
        tvProductItemName.setText(productModel.title);
        tvProductItemAmount.setText(ProductFormatter.getAmountText(productModel));

        // A store-required product with no store selected shows the store text and store icon in
        // place of a price, and the badge gets null text. In every other case, the price and cart
        // state come from the model and its selected unit.
        if (App.getSelectedStore() == null && productModel.isStoreRequired) {
            pvProductItemPrice.showStoreText();
            ivProductItemChartIcon.setImageDrawable(storeRequiredImage);
            bvProductItemBage.setBageText(null);
        } else {
            pvProductItemPrice.setPriceModel(productModel.price);
            setChartState(ProductFormatter.getSelectedUnit(productModel));
        }

        // The old price appears only for discounted products, and for the rest its container is
        // hidden. A discounted product with a null oldPrice also ends up hidden, through
        // setDeprecatedPriceModel.
        if (productModel.isDiscounted)
            pvProductItemPrice.setDeprecatedPriceModel(productModel.oldPrice);
        else
            pvProductItemPrice.setDeprecatedViewVisibility(GONE);

        // isInWishList may be null. In that case the like icon keeps whatever drawable it had,
        // which matters when the view is reused for another product.
        if (productModel.isInWishList != null) {
            setLikeStatus(productModel.isInWishList);
        }


        if (productModel.campaign != null) {
            tvProductItemDiscountView.setVisibility(VISIBLE);
            CampaignTypeEnum campaignTypeEnum = CampaignTypeEnum.getTypeByValue(productModel.campaign.typeId);
            tvProductItemDiscountView.setText(campaignTypeEnum.getDesc());
            tvProductItemDiscountView.setBackground(ContextCompat.getDrawable(getContext(), campaignTypeEnum.getDrawable()));
            // White text is set on every call, so a row reused after a TWENTY_FIVE campaign does
            // not keep the dark text.
            tvProductItemDiscountView.setTextColor(ContextCompat.getColor(getContext(), R.color.th_white));

            // For TWENTY_FIVE the label text turns dark and the price pair set above is
            // overwritten. The campaign price becomes the main price, and the regular price fills
            // the old-price slot, replacing any oldPrice shown earlier.
            if (campaignTypeEnum == CampaignTypeEnum.TWENTY_FIVE) {
                tvProductItemDiscountView.setTextColor(ContextCompat.getColor(getContext(), R.color.th_black_two));
                pvProductItemPrice.setPriceModel(productModel.campaign.price);
                pvProductItemPrice.setDeprecatedPriceModel(productModel.price);
            }

        } else {
            tvProductItemDiscountView.setVisibility(GONE);
        }
    }

    public void setLikeStatus(boolean isLiked) {
        if (isLiked)
            ivProductItemLikeIcon.setImageDrawable(heartFullImage);
        else
            ivProductItemLikeIcon.setImageDrawable(heartEmptyImage);
    }

    public void setChartState(UnitModel model) {

        // The badge is set to null first and stays that way unless the unit is in the basket with
        // a positive quantity. For example, isInBasket true with basketQuantity 0 shows the full
        // icon and no badge text.
        bvProductItemBage.setBageText(null);

        if (model.isInBasket) {
            ivProductItemChartIcon.setImageDrawable(fullStateChartImage);
            if (model.basketQuantity > 0)
                bvProductItemBage.setBageText(ProductFormatter.formatBasketQuantity(model));
        } else
            ivProductItemChartIcon.setImageDrawable(emptyStateChartImage);
    }
}
