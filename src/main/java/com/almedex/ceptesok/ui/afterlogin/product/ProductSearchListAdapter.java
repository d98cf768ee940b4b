/*
 * Shows search results in a RecyclerView, one row per product, reading directly from the list
 * handed in by the activity, so changes appear after a notify. Rows come from a single layout
 * whatever the view type. Binding fills the image, title, amount and price views, shows an old
 * price when the product is discounted and a campaign description when one exists. A row tap looks
 * up the product at the row's current position and passes it to the listener set at bind time.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.enums.CampaignTypeEnum;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.SmallPriceView;

import java.util.ArrayList;

import com.almedex.ceptesok.ui.afterlogin.product.ProductClickListener;
import com.almedex.ceptesok.util.ProductFormatter;

public class ProductSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ProductModel> products;
    private ProductClickListener listener;

    /**
     * The list is kept by reference, not copied, so the caller owns it and must notify the adapter
     * after changing it.
     */
    public ProductSearchListAdapter(ArrayList<ProductModel> products, ProductClickListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductViewHolder(parent, viewType);
    }

    public VHProductList createProductViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take its layout parameters
        // from the RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_item, parent, false);
        return new VHProductList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProductViewHolder((VHProductList) holder, position);
    }

    public void bindProductViewHolder(VHProductList holder, int position) {
        ProductModel product = getProduct(position);
        // Without a product or a listener, nothing in the row is set.
        if (product == null || listener == null) return;

        // The listener is handed to the holder on each bind, so taps only reach it once the row
        // has been bound with a listener.
        holder.setListener(this.listener);
        holder.ivItemProductImage.loadImage(ProductFormatter.getImageUrl(product, false));

        holder.pvItemListProductPrice.setPriceModel(product.price);
        holder.spvUnitPrice.setPrice(product.price);

        // Visibility is set in both branches because rows are recycled; otherwise a row used
        // earlier for a discounted product would keep showing its old price.
        if (product.isDiscounted) {
            holder.spvItemListProductDeprecatedPrice.setVisibility(View.VISIBLE);
            holder.spvItemListProductDeprecatedPrice.setPriceAsDeprecated(product.oldPrice);
        } else {
            holder.spvItemListProductDeprecatedPrice.setVisibility(View.GONE);
        }

        if (product.campaign != null) {
            CampaignTypeEnum campaignType = CampaignTypeEnum.getTypeByValue(product.campaign.typeId);
            holder.tvSearchItemExtraDescription.setVisibility(View.VISIBLE);
            holder.tvSearchItemExtraDescription.setText(product.campaign.description);

            // This campaign type overrides the prices set above. The regular price moves to the
            // struck-through view and the campaign price fills both price views, even when the
            // product is not discounted.
            if (campaignType == CampaignTypeEnum.TWENTY_FIVE) {
                // the campaign price replaces the regular one, which is shown struck through
                holder.spvItemListProductDeprecatedPrice.setVisibility(View.VISIBLE);
                holder.spvItemListProductDeprecatedPrice.setPriceAsDeprecated(product.price);

                holder.pvItemListProductPrice.setPriceModel(product.campaign.price);
                holder.spvUnitPrice.setPrice(product.campaign.price);
            }

        } else {
            holder.tvSearchItemExtraDescription.setVisibility(View.GONE);
        }

        holder.tvItemProductListTitle.setText(product.title);
        holder.tvItemProductListAmount.setText(ProductFormatter.getAmountText(product));
    }

    private ProductModel getProduct(int position) {
        // A position at or past the end yields null, as does a null list, instead of throwing.
        return (products != null && position < products.size()) ? products.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return products != null ? products.size() : 0;
    }

    /**
     * Declared as an inner class so that onClick can read the adapter's products list directly.
     */
    class VHProductList extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_item_product_image)
        PImageView ivItemProductImage;
        @BindView(R.id.tv_item_product_list_title)
        PTextView tvItemProductListTitle;
        @BindView(R.id.tv_item_product_list_amount)
        PTextView tvItemProductListAmount;
        @BindView(R.id.pv_item_list_product_price)
        PriceView pvItemListProductPrice;
        @BindView(R.id.spv_item_list_product_deprecated_price)
        SmallPriceView spvItemListProductDeprecatedPrice;
        @BindView(R.id.spv_unit_price)
        SmallPriceView spvUnitPrice;

        @BindView(R.id.tv_search_item_extra_description)
        PTextView tvSearchItemExtraDescription;

        private ProductClickListener listener;

        public VHProductList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is no longer tied to an item in the adapter, as during a
            // removal, so the tap is dropped.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The size check guards against a list that has shrunk since the last layout; in
                // that case the listener receives null.
                ProductModel product = products.size() > getAdapterPosition() ? products.get(getAdapterPosition()) : null;
                listener.onProductClick(product);
            }
        }

        public void setListener(ProductClickListener listener) {
            this.listener = listener;
        }
    }
}
