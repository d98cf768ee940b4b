/*
 * Drives the basket screen's list by mapping each adapter position to one of five row kinds and
 * binding it from the basket entries, the summary and the campaign products. The row kinds are
 * instalment warning, campaign strip, basket item, bottom buttons and empty state. Two flags
 * computed from the summary and the products decide which optional rows lead the list.
 * getItemCount, getItemViewType, getBasketModelAt and VHBasket.onClick must all apply the same
 * offsets for positions to line up. Row clicks go to one BasketButtonListener with an action enum
 * and, for item rows, the basket entry. setProducts triggers a full refresh but setSummary does
 * not, so the caller must refresh after changing the summary.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.SummaryModel;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.ProductItemView;
import com.almedex.ceptesok.widget.PromotionCodeEditText;
import com.almedex.ceptesok.widget.RippleLinearLayout;
import com.almedex.ceptesok.widget.SmallPriceView;

import java.util.ArrayList;

import com.almedex.ceptesok.util.ProductFormatter;
import com.almedex.ceptesok.util.ScreenUtils;
import com.chauthai.swipereveallayout.ViewBinderHelper;

public class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These codes are returned by getItemViewType and switched on in onCreateViewHolder; any code
     * not matched there falls through to the empty-state row.
     */
    private final static int TYPE_BASKET = 0;
    private final static int TYPE_BOTTOM_BUTTONS = 1;
    private final static int TYPE_NODATA = 2;
    private final static int TYPE_CAMPAING_PRODUCTS = 3;
    private final static int TYPE_INSTALMENT_WARNING = 4;

    /**
     * Basket entries in display order, held by reference; null or empty reduces the list to the
     * single empty-state row.
     */
    private ArrayList<BasketModel> basketModels;
    private BasketButtonListener listener;
    /**
     * Source of the promotion code and of both layout flags; while it is null, both the warning
     * row and the campaign strip are off.
     */
    private SummaryModel summary;
    /**
     * Campaign products shown in the strip; a non-null value is one condition for the strip row to
     * exist.
     */
    private ArrayList<ProductModel> products;

    /**
     * Remembers each item row's swipe state under its basket id, so a recycled row view shows the
     * state of the entry it now displays.
     */
    private final ViewBinderHelper swipeBinder = new ViewBinderHelper();
    private PromotionCodeEditText.PromotionCodeListener promotionListener;
    private ProductItemView.ProductClickListener productClickListener;

    /**
     * A full refresh is needed because setting products can add or remove the strip row and shift
     * every later position.
     */
    public void setProducts(ArrayList<ProductModel> products) {
        this.products = products;
        this.notifyDataSetChanged();
    }

    /**
     * The promotion listener is only attached when a bottom-buttons holder is built, while the
     * button listener is handed to holders again on each bind.
     */
    public BasketAdapter(ArrayList<BasketModel> basketModels, BasketButtonListener basketButtonListener, PromotionCodeEditText.PromotionCodeListener promotionListener, ProductItemView.ProductClickListener productClickListener) {
        this.basketModels = basketModels;
        this.listener = basketButtonListener;
        this.promotionListener = promotionListener;
        this.productClickListener = productClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row kind inflates its own layout without attaching it to parent, since RecyclerView
        // attaches the row itself.
        if (viewType == TYPE_BASKET) {
            View vhBasket = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_basket_item, parent, false);
            return new VHBasket(vhBasket);
        } else if (viewType == TYPE_BOTTOM_BUTTONS) {
            View vhBottomButtons = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_basket_bottom_buttons, parent, false);
            return new VHBottomButtons(vhBottomButtons);
        } else if (viewType == TYPE_CAMPAING_PRODUCTS) {
            View vhCampaignProducts = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_basket_capmaing_products, parent, false);
            return new VHCampaignProduct(vhCampaignProducts);
        }else if (viewType == TYPE_INSTALMENT_WARNING){
            View vhInsatlmentWarning = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_basket_instalment_warning, parent, false);
            return new VHInstalmentWarning(vhInsatlmentWarning);
        }else {
            View vhNoDataCase = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_basket_nodata_case, parent, false);
            return new VHNoDataCase(vhNoDataCase);
        }
    }

    /**
     * Does not notify: the row count and types only change once a later notification makes the
     * list query them again.
     */
    public void setSummary(SummaryModel summaryModel) {
        this.summary = summaryModel;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, which getItemViewType and onCreateViewHolder
        // fixed for this position.
        if (holder instanceof VHBasket) {
            // Resolves the entry with the same leading-row offsets that getItemViewType used.
            BasketModel basketModel = getBasketModelAt(position);
            VHBasket vhBasket = (VHBasket) holder;
            if (basketModel != null) {

                // The swipe state follows basketId, so two entries with the same id would share
                // one state.
                swipeBinder.bind(vhBasket.srl, String.valueOf(basketModel.basketId));
                vhBasket.srl.b(true);

                vhBasket.ivBasketItemImage.loadImage(ProductFormatter.getImageUrl(basketModel, false));
                vhBasket.llBasketItemPrice.setPriceModel(basketModel.totalPrice);
                vhBasket.tvBasketItemAmount.setText(ProductFormatter.formatAmount(basketModel) + (" x "));
                vhBasket.tvBasketItemAmountTitle.setText(basketModel.title);
                vhBasket.spvBasketPiecePrice.setPrice(basketModel.price);
                // fixStatus here and installmentStatus below show their sections only for the
                // exact value 1; any other value hides them.
                vhBasket.llCargoFromStore.setVisibility(basketModel.fixStatus == 1 ? View.VISIBLE : View.GONE);

                //enable instalment ui
                vhBasket.llInstalmentSelections.setVisibility(basketModel.installmentStatus == 1 ? View.VISIBLE : View.GONE);

                // isInWishList is a nullable Boolean, and null is treated like false.
                if (basketModel.isInWishList != null && basketModel.isInWishList) {
                    vhBasket.ivBasketFavoriteIcon.setImageDrawable(vhBasket.drawableFullHeart);
                    vhBasket.tvBasketFavoriteBtnText.setText(vhBasket.strDropFromList);
                } else {
                    vhBasket.ivBasketFavoriteIcon.setImageDrawable(vhBasket.drawableEmptyHeart);
                    vhBasket.tvBasketFavoriteBtnText.setText(vhBasket.strAddToList);
                }

                //first reset
                vhBasket.spvBeforeDiscountTotal.setVisibility(View.GONE);

                // Picks the struck-through old total. With a campaign text, a discounted entry
                // shows totalOldPrice if the campaign is applied and totalPriceBeforeCampaigns if
                // not; an undiscounted entry shows totalPriceBeforeCampaigns only when no campaign
                // is applied. Without a campaign text, only discounted entries show it, using
                // totalOldPrice. Every branch sets visibility explicitly because the row may have
                // shown another entry before.
                if (basketModel.campaignDesc != null) {
                    vhBasket.tvBasketItemExtraDescription.setVisibility(View.VISIBLE);
                    vhBasket.tvBasketItemExtraDescription.setText(basketModel.campaignDesc);

                    if (basketModel.isDiscounted) {
                        if (basketModel.isCampaignApplied()) {
                            vhBasket.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                            vhBasket.spvBeforeDiscountTotal.setPriceAsDeprecated(basketModel.totalOldPrice);
                        } else {
                            vhBasket.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                            vhBasket.spvBeforeDiscountTotal.setPriceAsDeprecated(basketModel.totalPriceBeforeCampaigns);
                        }
                    } else {
                        if (basketModel.isCampaignApplied()) {
                            vhBasket.spvBeforeDiscountTotal.setVisibility(View.GONE);
                        } else {
                            vhBasket.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                            vhBasket.spvBeforeDiscountTotal.setPriceAsDeprecated(basketModel.totalPriceBeforeCampaigns);
                        }
                    }
                } else {
                    // Example: campaignDesc null and isDiscounted false hides both the description
                    // and the old total.
                    vhBasket.tvBasketItemExtraDescription.setVisibility(View.GONE);
                    if (basketModel.isDiscounted) {
                        vhBasket.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                        vhBasket.spvBeforeDiscountTotal.setPriceAsDeprecated(basketModel.totalOldPrice);
                    } else {
                        vhBasket.tvBasketItemExtraDescription.setVisibility(View.GONE);
                        vhBasket.spvBeforeDiscountTotal.setVisibility(View.GONE);
                    }
                }

                // Set again on each bind so a recycled holder uses the adapter's listener; when
                // the adapter's listener is null, the holder keeps whatever it had before.
                if (listener != null) {
                    vhBasket.setListener(listener);
                }
            }
        } else if (holder instanceof VHBottomButtons) {
            VHBottomButtons vhBottomButtons = (VHBottomButtons) holder;
            if (listener != null) {
                vhBottomButtons.setListener(listener);
            }
            // With no summary yet, the field keeps its previous status; a null code resets it to
            // not-added with empty text.
            if (summary != null) {
                if (summary.promotionCode != null) {
                    vhBottomButtons.promotionCodeEditText.updateStatus(PromotionCodeEditText.PromotionCodeStatus.ADDED, summary.promotionCode);
                } else {
                    vhBottomButtons.promotionCodeEditText.updateStatus(PromotionCodeEditText.PromotionCodeStatus.NOT_ADDED, "");
                }
            }

        } else if (holder instanceof VHCampaignProduct) {
            //campaing products
            final VHCampaignProduct vhCampaignProduct = (VHCampaignProduct) holder;

            // Cleared on every bind so product views and separators from an earlier bind do not
            // pile up in a recycled holder.
            vhCampaignProduct.llDontMissProductContainer.removeAllViews();
            Context context = vhCampaignProduct.llDontMissProductContainer.getContext();
            // getItemViewType only yields this row when isTotalOverThreshold holds, and that check
            // requires products to be non-null.
            for (int index = 0; index < products.size(); index++) {

                ProductItemView pProductView = new ProductItemView(context);
                pProductView.setProductModel(products.get(index));
                // With more than two products, each card wraps its content and the strip scrolls.
                // With one or two, each card is half the screen width minus 20 px, e.g. 520 px on
                // a 1080 px wide screen.
                if (products.size() > 2) {
                    pProductView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    pProductView.setLayoutParams(new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth(context) / 2) - 20, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                pProductView.setProductItemClickListener(productClickListener);
                vhCampaignProduct.llDontMissProductContainer.addView(pProductView);

                //Seperator image
                if (index != products.size() - 1 && products.size() > 1) {
                    ImageView imageView = new ImageView(context);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(3, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(5, 0, 5, 0);
                    imageView.setLayoutParams(params);
                    imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.line_light_gray));
                    vhCampaignProduct.llDontMissProductContainer.addView(imageView);
                }
            }

            // Uses the product count only; separators added above are not counted.
            vhCampaignProduct.tvCampaignProductsCount.setText(products.size() + " ürün");

        } else if (holder instanceof VHNoDataCase) {
            VHNoDataCase vhNoData = (VHNoDataCase) holder;
            if (listener != null) {
                vhNoData.setListener(listener);
            }
        }
    }

    /**
     * Removes the leading-row offset: 2 when both the warning and the strip come first, 1 when
     * only one of them does, 0 otherwise. Example: both on, position 3 maps to index 1. Returns
     * null only when the list is null; a position outside the list makes get throw.
     */
    private BasketModel getBasketModelAt(int position) {
        if (basketModels != null) {
            if (isTotalOverThreshold()) {
                if (isInstallmentEnabled()){
                    return basketModels.get(position - 2);
                }else {
                    return basketModels.get(position - 1);
                }

            } else {
                if (isInstallmentEnabled()){
                    return basketModels.get(position-1);
                }else {
                    return basketModels.get(position);
                }

            }
        }
        return null;
    }

    /**
     * True only when a summary exists and its installmentDescription is exactly 1; this flag puts
     * the warning row at position 0.
     */
    private boolean isInstallmentEnabled(){
        if (summary != null &&
                summary.installmentDescription == 1){
            return true;
        }else {
            return false;
        }
    }

    /**
     * True only when products is set, a summary exists and grandTotal.whole is at least 25. For
     * example, 30 with products set adds the strip, while 24 or a null products list leaves it
     * out.
     */
    private boolean isTotalOverThreshold(){
        if (products != null && summary != null && summary.grandTotal.whole >= 25){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the basket items plus one row each for the warning, the campaign strip and
        // the bottom buttons. Example: 3 items with both extras gives 6 rows: the warning at 0,
        // campaign at 1, items at 2 to 4 and buttons at 5. A null or empty list gives the single
        // no-data row.
        if (basketModels != null && !basketModels.isEmpty()) {
            if (isTotalOverThreshold()) {
                if (isInstallmentEnabled()){
                    return basketModels.size() + 3;
                }else {
                    return basketModels.size() + 2;
                }
            } else {
                if (isInstallmentEnabled()){
                    return basketModels.size() + 2;
                }else {
                    return basketModels.size() + 1;
                }

            }
        } else {
            return 1;
        }
    }

    /**
     * Uses the same layout as getItemCount: warning first when on, then the strip, items in
     * between and the bottom buttons at the last position. Example: 3 items, strip on, warning off
     * gives the strip at 0, items at 1 to 3 and the buttons at 4.
     */
    @Override
    public int getItemViewType(int position) {
        // An empty basket shows only the no-data row, even when the summary and products would
        // enable the extra rows.
        if (basketModels == null || basketModels.isEmpty()){
            return TYPE_NODATA;
        }else {
            if (isTotalOverThreshold()){
                return isInstallmentEnabled() ?
                        (position == 0 ?   //instalment enabled
                                TYPE_INSTALMENT_WARNING : (position == 1 ? TYPE_CAMPAING_PRODUCTS : (position == basketModels.size() + 2 ? TYPE_BOTTOM_BUTTONS : TYPE_BASKET))) :
                        (position == 0 ? TYPE_CAMPAING_PRODUCTS : (position == basketModels.size() + 1 ? TYPE_BOTTOM_BUTTONS : TYPE_BASKET)) ;
            }else {
                return isInstallmentEnabled() ?
                        (position == 0 ? TYPE_INSTALMENT_WARNING : (position == basketModels.size() + 1 ? TYPE_BOTTOM_BUTTONS : TYPE_BASKET)) :
                        (position == basketModels.size() ? TYPE_BOTTOM_BUTTONS : TYPE_BASKET);
            }
        }
    }

    /**
     * Only the container is bound; onBindViewHolder has no branch for this holder, so the row
     * shows its layout as inflated.
     */
    public class VHInstalmentWarning extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_instalment_warning) LinearLayout llInstalmentWarning;

        public VHInstalmentWarning(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holds the horizontal product strip, which the adapter refills on each bind, and the two
     * arrow buttons that scroll it.
     */
    public class VHCampaignProduct extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_dont_miss_products_container) public LinearLayout llDontMissProductContainer;
        @BindView(R.id.hsc_campaign_products) public HorizontalScrollView hscCampaignProducts;
        @BindView(R.id.iv_scroll_back) public PImageView ivScrollBack;
        @BindView(R.id.iv_scrol_post) public PImageView ivScrollPost;
        @BindView(R.id.tv_campaign_product_count) public PTextView tvCampaignProductsCount;

        public VHCampaignProduct(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Steps the scroller left with HorizontalScrollView.arrowScroll; the boolean it returns is
         * ignored, and the forward arrow does the same to the right.
         */
        @OnClick(R.id.iv_scroll_back)
        public void onClickScrollBack(){
            hscCampaignProducts.arrowScroll(View.FOCUS_LEFT);
        }

        @OnClick(R.id.iv_scrol_post)
        public void onClickScrollPost(){
            hscCampaignProducts.arrowScroll(View.FOCUS_RIGHT);
        }
    }

    /**
     * Handles its own button clicks and resolves the clicked entry at click time from the
     * adapter's current flags and list, not from the entry seen at bind time.
     */
    public class VHBasket extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_basket_item_image) PImageView ivBasketItemImage;
        @BindView(R.id.ll_basket_item_add_btn) LinearLayout llBasketItemAddBtn;
        @BindView(R.id.ll_basket_item_update_btn) LinearLayout llBasketItemUpdateBtn;
        @BindView(R.id.ll_basket_item_delete_btn) LinearLayout llBasketItemDeleteBtn;
        @BindView(R.id.tv_basket_item_amount_title) PTextView tvBasketItemAmountTitle;
        @BindView(R.id.tv_basket_item_amount) PTextView tvBasketItemAmount;
        @BindView(R.id.ll_basket_item_price) PriceView llBasketItemPrice;
        @BindView(R.id.tv_basket_item_extra_description) PTextView tvBasketItemExtraDescription;
        @BindView(R.id.srl) SwipeRevealLayout srl;
        @BindView(R.id.iv_detail_dots) PImageView ivDetailDots;
        @BindView(R.id.spv_basket_per_piece_price) SmallPriceView spvBasketPiecePrice;
        @BindView(R.id.spv_before_discount_total) SmallPriceView spvBeforeDiscountTotal;
        @BindView(R.id.iv_basket_favorite_icon) PImageView ivBasketFavoriteIcon;
        @BindView(R.id.tv_basket_favorite_btn_txt) PTextView tvBasketFavoriteBtnText;
        @BindView(R.id.ll_cargo_from_store) LinearLayout llCargoFromStore;

        @BindView(R.id.ll_instalment_selections) LinearLayout llInstalmentSelections;

        /**
         * Loaded once when the holder is created; each bind then picks the full or empty heart and
         * the matching label for the entry.
         */
        @BindDrawable(R.drawable.ic_heart) Drawable drawableEmptyHeart;
        @BindDrawable(R.drawable.ic_heart_red) Drawable drawableFullHeart;
        @BindString(R.string.drop_from_list) String strDropFromList;
        @BindString(R.string.add_to_list) String strAddToList;

        /**
         * Copied from the adapter on each bind, and null until a bind runs with a non-null adapter
         * listener.
         */
        private BasketButtonListener listener;

        /**
         * ButterKnife.bind must run first, because it fills the button fields that get click
         * listeners below.
         */
        public VHBasket(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


            llBasketItemAddBtn.setOnClickListener(this);
            llBasketItemUpdateBtn.setOnClickListener(this);
            llBasketItemDeleteBtn.setOnClickListener(this);
            ivDetailDots.setOnClickListener(this);
        }

        public void setListener(BasketButtonListener listener) {
            this.listener = listener;
        }

        /**
         * Returns null for a negative or too-large index instead of throwing; for example,
         * NO_POSITION (-1) minus an offset of 2 gives -3 and yields null.
         */
        private BasketModel basketAtIndex(int index) {
            return index >= 0 && index < basketModels.size() ? basketModels.get(index) : null;
        }

        /**
         * Uses the same position-to-index offsets as getBasketModelAt. The lookup runs before the
         * switch, and a dots click works without a valid basket index.
         */
        @Override
        public void onClick(View v) {
            BasketModel basket;

            if (isTotalOverThreshold()){
                if (isInstallmentEnabled()){
                    basket = basketAtIndex(getAdapterPosition() - 2);
                }else {
                    basket = basketAtIndex(getAdapterPosition() - 1);
                }
            }else {
                if (isInstallmentEnabled()){
                    basket = basketAtIndex(getAdapterPosition() - 1);
                }else {
                    basket = basketAtIndex(getAdapterPosition());
                }
            }
            if (basket == null && v.getId() != R.id.iv_detail_dots) {
                return;
            }


            // The add button always reports ADD_FAVORITE, whatever the entry's wish-list state;
            // the listener decides what that means.
            switch (v.getId()) {
                case R.id.ll_basket_item_add_btn:
                    listener.onButtonClick(BasketButtonSetEnum.ADD_FAVORITE, basket);
                    break;
                case R.id.ll_basket_item_update_btn:
                    listener.onButtonClick(BasketButtonSetEnum.UPDATE, basket);
                    break;
                case R.id.ll_basket_item_delete_btn:
                    listener.onButtonClick(BasketButtonSetEnum.DELETE, basket);
                    break;
                // The dots click only acts on srl and never calls the listener, which is why it
                // needs no entry.
                case R.id.iv_detail_dots:
                    if (srl.a()) {
                        srl.a(true);
                    } else {
                        srl.b(true);
                    }
                    break;
            }
        }
    }


    /**
     * Empty-basket row; its only action sends TURN_SHOPPING with no entry, the same action as the
     * footer's turn-shopping button.
     */
    public class VHNoDataCase extends RecyclerView.ViewHolder {

        private BasketButtonListener listener;

        public VHNoDataCase(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setListener(BasketButtonListener listener) {
            this.listener = listener;
        }

        @OnClick(R.id.btn_add_product)
        public void onClickBasketNoDataCaseAddProductButton() {
            listener.onButtonClick(BasketButtonSetEnum.TURN_SHOPPING, null);
        }
    }

    /**
     * Footer row; the promotion listener is attached once, when the holder is created, and only if
     * it is non-null.
     */
    public class VHBottomButtons extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_add_products_shop_list) RippleLinearLayout llAddProductsShopList;
        @BindView(R.id.et_promotion_code) PromotionCodeEditText promotionCodeEditText;

        private BasketButtonListener listener;


        public VHBottomButtons(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            if (promotionListener != null){
                promotionCodeEditText.setPromotionCodeListener(promotionListener);
            }

        }

        public void setListener(BasketButtonListener listener) {
            this.listener = listener;
        }

        /**
         * Both footer actions send null as the entry.
         */
        @OnClick(R.id.ll_add_products_shop_list)
        public void onClickAddProductsShopList(){
            listener.onButtonClick(BasketButtonSetEnum.ADD_PRODUCTS_TO_SHOP_LIST, null);
        }

        @OnClick(R.id.ll_turn_shopping)
        public void onClickTurnShopping() {
            listener.onButtonClick(BasketButtonSetEnum.TURN_SHOPPING, null);
        }


    }

    /**
     * Single callback for every row action; basketModel is null for footer and empty-state
     * actions, and for item buttons it is the entry resolved at click time.
     */
    public interface BasketButtonListener {
        void onButtonClick(BasketButtonSetEnum buttonEnum, BasketModel basketModel);
    }

    public enum BasketButtonSetEnum {
        ADD_FAVORITE, UPDATE, DELETE, ADD_PRODUCTS_TO_SHOP_LIST, TURN_SHOPPING, ADD_PROMOTION
    }

}
