/*
 * RecyclerView adapter over the list it shares with FavoriteActivity. Each row shows the item's
 * image, price, amount and title inside a SwipeRevealLayout, whose open or closed state is tracked
 * by a ViewBinderHelper keyed by item id. Row buttons pass the item at the holder's current
 * position to an ItemActionListener, which decides what happens next. The list is changed only by
 * its owner, which must call notifyDataSetChanged afterwards.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.model.WishDetailModel;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;

import java.util.ArrayList;

import com.almedex.ceptesok.util.ProductFormatter;
import com.chauthai.swipereveallayout.ViewBinderHelper;

public class FavoriteAdapter extends RecyclerView.Adapter {

    /**
     * ViewBinderHelper keeps each row's swipe state under a key, so a recycled view does not show
     * the state left behind by another item.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private ArrayList<WishDetailModel> items;
    private ItemActionListener listener;

    /**
     * The caller's list reference is stored without a copy, so changes the owner makes show up
     * after it notifies the adapter.
     */
    public FavoriteAdapter(ArrayList<WishDetailModel> items, ItemActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFavoriteViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates VHFavorite holders.
            bindFavoriteViewHolder((VHFavorite) holder, position);

    }

    //wishItem view holder oluşturuluyor
    public VHFavorite createFavoriteViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favorite, parent, false);
        return new VHFavorite(itemView);
    }

    //wishItem view holdera data set ediliyor
    public void bindFavoriteViewHolder(VHFavorite holder, int position) {
        WishDetailModel item = getItem(position);
        // A null item, for a position past the end of the list, leaves the row as it was.
        if (item == null) {
            return;
        }

        // The key is the item id as a string, for example itemId 42 gives "42", so the same item
        // keeps its swipe state across rebinds and recycling.
        viewBinderHelper.bind(holder.srlFavorite, item.itemId + "");
        holder.ivFavoriteItemImage.loadImage(ProductFormatter.getImageUrl(item, false));
        holder.llFavoriteItemPrice.setPriceModel(item.price);
        holder.tvFavoriteItemAmount.setText(ProductFormatter.getAmountText(item));
        holder.tvFavoriteItemAmountTitle.setText(item.title);
        if (!holder.srlFavorite.a()) {
            holder.srlFavorite.b(true);
        }
    }

    private WishDetailModel getItem(int position) {
        // A position equal to or beyond the size returns null; for example, with 3 items position
        // 3 returns null.
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    public class VHFavorite extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_favorite_item_image)
        PImageView ivFavoriteItemImage;
        @BindView(R.id.ll_favorite_item_drop_btn)
        LinearLayout llFavoriteItemDropBtn;
        @BindView(R.id.ll_favorite_item_update_btn)
        LinearLayout llFavoriteItemUpdateBtn;
        @BindView(R.id.tv_favorite_item_amount_title)
        PTextView tvFavoriteItemAmountTitle;
        @BindView(R.id.tv_favorite_item_amount)
        PTextView tvFavoriteItemAmount;
        @BindView(R.id.ll_favorite_item_price)
        PriceView llFavoriteItemPrice;
        @BindView(R.id.iv_open_close_options_btn)
        PImageView ivOpenCloseOptionsBtn;
        @BindView(R.id.srl_favorite)
        SwipeRevealLayout srlFavorite;

        public VHFavorite(View view) {
            super(view);
            // This binding sets all the view fields and click handlers declared below.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.iv_open_close_options_btn)
        public void onClickOpenCloseBtn() {
            if (srlFavorite.a()) {
                srlFavorite.a(true);
            } else {
                srlFavorite.b(true);
            }
        }

        @OnClick(R.id.ll_favorite_item_drop_btn)
        public void onClickFavoriteItemDropBtn() {
            if (listener != null) {
                // getAdapterPosition gives the row's current place in the list, which may differ
                // from the position it had when it was last bound.
                listener.onItemDeleteClicked(items.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.ll_favorite_item_update_btn)
        public void onClickFavoriteItemUpdateBtn() {
            if (listener != null) {
                listener.onItemBasketClicked(items.get(getAdapterPosition()));
            }
        }

    }

    /**
     * Implemented by the screen that owns the list, such as FavoriteActivity, which performs the
     * delete or basket action for the given item.
     */
    public interface ItemActionListener {

        void onItemDeleteClicked(WishDetailModel wishItem);

        void onItemBasketClicked(WishDetailModel wishItem);

    }

}
