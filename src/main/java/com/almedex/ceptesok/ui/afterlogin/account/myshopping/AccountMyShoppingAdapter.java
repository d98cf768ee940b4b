/*
 * Lists orders in a RecyclerView, one row per OrderModel, and reports row taps and the two
 * score-image taps to an OrderActionListener along with the order at the tapped position. Each row
 * holder is bound through ButterKnife, which also loads its colours and strings. bindShopping then
 * fills the texts, picks the delivery-date or store-delivery text by fixStatus, shows the score
 * area only for delivered or returned orders, and switches between an accent and a white colour
 * scheme by status. The order list is held by reference from the constructor.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.enums.ShoppingStatusEnum;
import com.almedex.ceptesok.network.model.OrderModel;
import com.almedex.ceptesok.util.DateUtil;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallPriceView;

import java.util.ArrayList;

public class AccountMyShoppingAdapter
        extends RecyclerView.Adapter {

    /**
     * Each method receives the order at the holder's current adapter position, or null when that
     * position is at or past the end of the list.
     */
    public interface OrderActionListener {
        void onScoreSmileClicked(OrderModel order);
        void onScoreSadClicked(OrderModel order);
        void onOrderClicked(OrderModel order);
    }

    private OrderActionListener listener;
    /**
     * The caller's list is stored by reference; null is allowed and counts as empty.
     */
    private ArrayList<OrderModel> orders;

    public AccountMyShoppingAdapter(
            OrderActionListener listener,
            ArrayList<OrderModel> orders) {
        this.listener = listener;
        this.orders = orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, and createShoppingViewHolder does not use viewType.
        return createShoppingViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns VHShopping.
        bindShopping((VHShopping) holder, position);
    }

    /**
     * An inner (non-static) class, so click handlers read the adapter's listener and orders
     * directly at tap time.
     */
    class VHShopping
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.tvAccountMyShoppingState)
        PTextView tvAccountMyShoppingState;
        @BindView(R.id.tvAccountMyShoppingDeliveryCode)
        PTextView tvAccountMyShoppingDeliveryCode;
        @BindView(R.id.tvTotalPriceText)
        PTextView tvTotalPriceText;
        @BindView(R.id.tvAccountMyShoppingMarketName)
        PTextView tvAccountMyShoppingMarketName;
        @BindView(R.id.tvAccountMyShoppingDate)
        PTextView tvAccountMyShoppingDate;
        @BindView(R.id.tvScoreInfoTitle)
        PTextView tvScoreInfoTitle;
        @BindView(R.id.spvAccountMyShoppingPrice)
        SmallPriceView spvAccountMyShoppingPrice;
        @BindView(R.id.ivAccountMyShoppingScoreSmile)
        PImageView ivAccountMyShoppingScoreSmile;
        @BindView(R.id.ivArrow)
        PImageView ivArrow;
        @BindView(R.id.ivAccountMyShoppingScoreSad)
        PImageView ivAccountMyShoppingScoreSad;
        @BindView(R.id.llScoreContainer)
        LinearLayout llScoreContainer;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;
        /**
         * These colour and string fields are filled by the binding class from the row's context,
         * not from the bound views.
         */
        @BindColor(2131099739)
        int colorGray;
        @BindColor(2131099827)
        int white;
        @BindColor(2131099822)
        int textBlack;
        @BindColor(2131099829)
        int yellow;
        @BindColor(2131099823)
        int textBlackLight;
        @BindColor(2131099702)
        int colorAccent;
        @BindString(2131624109)
        String strDeliveyCode;
        @BindString(2131624270)
        String strScoreThisSale;
        @BindString(2131624272)
        String strScoredThisSale;
        @BindString(2131624247)
        String strStoreDelivery;

        VHShopping(View itemView) {
            super(itemView);
            // Binds the fields and the two score-image click handlers; the whole-row click is set
            // next, through this class's onClick.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.ivAccountMyShoppingScoreSmile})
        public void onIvAccountMyShoppingScoreSmileClicked() {
            // getAdapterPosition returns a negative value when the holder has no position, such as
            // during removal, and those taps are ignored. The size check covers a list that shrank
            // without a refresh; in that case the listener gets null.
            if (listener != null && getAdapterPosition() >= 0) {
                listener.onScoreSmileClicked(orders != null && orders.size() > getAdapterPosition() ? orders.get(getAdapterPosition()) : null);
            }
        }

        @OnClick({R.id.ivAccountMyShoppingScoreSad})
        public void onIvAccountMyShoppingScoreSadClicked() {
            if (listener != null && getAdapterPosition() >= 0) {
                listener.onScoreSadClicked(orders != null && orders.size() > getAdapterPosition() ? orders.get(getAdapterPosition()) : null);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null && getAdapterPosition() >= 0) {
                listener.onOrderClicked(orders != null && orders.size() > getAdapterPosition() ? orders.get(getAdapterPosition()) : null);
            }
        }
    }

    public VHShopping createShoppingViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(2131427453, parent, false);
        return new VHShopping(v);
    }

    public void bindShopping(VHShopping shoppingHolder, int position) {
        // For a position past the list's end the model is null and nothing is set, so a recycled
        // row keeps the previous order's content.
        OrderModel model = getOrderAt(position);

        if (model != null) {
            // set state text
            shoppingHolder.tvAccountMyShoppingState.setText(model.statusText);

            // set delivery code text
            shoppingHolder.tvAccountMyShoppingDeliveryCode.setText(shoppingHolder.strDeliveyCode + ": " + model.deliveryCode);

            // set market name
            shoppingHolder.tvAccountMyShoppingMarketName.setText(model.storeName);

            // fixStatus 0 shows deliveryDate converted from the first pattern to the second, then
            // " / " and deliveryHours; any other value shows the store-delivery string instead of
            // a date.
            if (model.fixStatus == 0) {
                shoppingHolder.tvAccountMyShoppingDate.setText(DateUtil.formatDateBetweenPatterns(DateUtil.DatePatternEnums.yyy_MM_dd.getPattern(), DateUtil.DatePatternEnums.dd_MMMM_EEEE.getPattern(), model.deliveryDate) + " / " + model.deliveryHours);
            } else {
                shoppingHolder.tvAccountMyShoppingDate.setText(shoppingHolder.strStoreDelivery);
            }

            // set payment
            shoppingHolder.spvAccountMyShoppingPrice.setPrice(model.saleTotal);

            // Looked up once and reused by the visibility, score and colour checks below.
            ShoppingStatusEnum status = ShoppingStatusEnum.getStatusByValue(model.status);

            // Only delivered or returned orders show the score area; for every other status it is
            // hidden and the score images below are left untouched.
            if (status == ShoppingStatusEnum.ORDER_DELIVERED || status == ShoppingStatusEnum.RETURNED_ORDER) {
                shoppingHolder.llScoreContainer.setVisibility(View.VISIBLE);
            } else {
                shoppingHolder.llScoreContainer.setVisibility(View.GONE);
            }

            // set Score
            if (status == ShoppingStatusEnum.ORDER_DELIVERED || status == ShoppingStatusEnum.RETURNED_ORDER) {
                // An existing score locks both images against taps. Status 1 keeps only the sad
                // image and 5 keeps only the smile, each tinted grey. Any other score value
                // changes just the title and clickability, leaving visibility and tint as this row
                // last had them.
                if (model.score != null) {
                    shoppingHolder.tvScoreInfoTitle.setText(shoppingHolder.strScoredThisSale);
                    shoppingHolder.ivAccountMyShoppingScoreSmile.setClickable(false);
                    shoppingHolder.ivAccountMyShoppingScoreSad.setClickable(false);
                    if (model.score.getStatus() == 1) {
                        shoppingHolder.ivAccountMyShoppingScoreSmile.setVisibility(View.GONE);
                        shoppingHolder.ivAccountMyShoppingScoreSad.setVisibility(View.VISIBLE);
                        shoppingHolder.ivAccountMyShoppingScoreSad.setColorFilter(shoppingHolder.colorGray);
                    } else if (model.score.getStatus() == 5) {
                        shoppingHolder.ivAccountMyShoppingScoreSad.setVisibility(View.GONE);
                        shoppingHolder.ivAccountMyShoppingScoreSmile.setVisibility(View.VISIBLE);
                        shoppingHolder.ivAccountMyShoppingScoreSmile.setColorFilter(shoppingHolder.colorGray);
                    }
                } else {
                    // No score yet: both images are reset to visible, tappable and untinted,
                    // undoing any greyed or hidden state left from a recycled row.
                    shoppingHolder.tvScoreInfoTitle.setText(shoppingHolder.strScoreThisSale);
                    shoppingHolder.ivAccountMyShoppingScoreSmile.setClickable(true);
                    shoppingHolder.ivAccountMyShoppingScoreSad.setClickable(true);
                    shoppingHolder.ivAccountMyShoppingScoreSmile.setVisibility(View.VISIBLE);
                    shoppingHolder.ivAccountMyShoppingScoreSad.setVisibility(View.VISIBLE);
                    shoppingHolder.ivAccountMyShoppingScoreSmile.clearColorFilter();
                    shoppingHolder.ivAccountMyShoppingScoreSad.clearColorFilter();
                }
            }

            // set delivery code visibility
            if (model.deliveryCode == 0) {
                // A delivery code of 0 hides the line, even though its text was set above.
                shoppingHolder.tvAccountMyShoppingDeliveryCode.setVisibility(View.GONE);
            } else {
                shoppingHolder.tvAccountMyShoppingDeliveryCode.setVisibility(View.VISIBLE);

            }

            // Preparing, ready and IN_CARGO_61 orders get the accent background with a yellow
            // state and white text. Every other status, including one that maps to no enum value,
            // gets a white background with dark text. Both branches set every coloured view, so a
            // recycled row never keeps the other scheme.
            if (ShoppingStatusEnum.isOrderPreparing(status) || status == ShoppingStatusEnum.ORDER_READY || status == ShoppingStatusEnum.IN_CARGO_61) {
                shoppingHolder.llContainer.setBackgroundColor(shoppingHolder.colorAccent);
                shoppingHolder.tvAccountMyShoppingState.setTextColor(shoppingHolder.yellow);
                shoppingHolder.tvAccountMyShoppingDeliveryCode.setTextColor(shoppingHolder.white);
                shoppingHolder.tvAccountMyShoppingMarketName.setTextColor(shoppingHolder.white);
                shoppingHolder.tvAccountMyShoppingDate.setTextColor(shoppingHolder.white);
                shoppingHolder.spvAccountMyShoppingPrice.setTextColor(shoppingHolder.white);
                shoppingHolder.tvTotalPriceText.setTextColor(shoppingHolder.white);
            } else {
                shoppingHolder.llContainer.setBackgroundColor(shoppingHolder.white);
                shoppingHolder.tvAccountMyShoppingState.setTextColor(shoppingHolder.textBlackLight);
                shoppingHolder.tvAccountMyShoppingDeliveryCode.setTextColor(shoppingHolder.textBlack);
                shoppingHolder.tvAccountMyShoppingMarketName.setTextColor(shoppingHolder.textBlack);
                shoppingHolder.tvAccountMyShoppingDate.setTextColor(shoppingHolder.textBlackLight);
                shoppingHolder.spvAccountMyShoppingPrice.setTextColor(shoppingHolder.textBlack);
                shoppingHolder.tvTotalPriceText.setTextColor(shoppingHolder.textBlack);
            }
        }
    }

    private OrderModel getOrderAt(int pos) {
        // Only the upper bound is checked, because RecyclerView passes non-negative positions; a
        // null list yields null.
        return orders != null && orders.size() > pos ? orders.get(pos) : null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return orders != null ? orders.size() : 0;
    }
}
