/*
 * Shows a product list followed by one footer row in a RecyclerView. Positions below the list size
 * are product cards bound to ProductItemView, and the last position is the footer, whose load-more
 * button follows a flag the owner sets before notifying. The adapter keeps the caller's list
 * reference, so the owner changes products in place and then calls notifyDataSetChanged.
 * onBasketUpdated also rewrites basket fields on those same objects.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.event.UpdateBasketEvent;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.widget.ProductItemView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import java.util.ArrayList;

public class ProductListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View.OnClickListener loadMoreListener;
    private ArrayList<ProductModel> products;
    /**
     * Read only when the footer is bound, so a change shows up after the owner notifies the
     * adapter.
     */
    private boolean showLoadMore = false;
    private ProductItemView.ProductClickListener itemClickListener;

    public ProductListAdapter(ArrayList<ProductModel> products,
                              ProductItemView.ProductClickListener itemClickListener) {
        this.products = products;
        this.itemClickListener = itemClickListener;
        // Because getItemId returns the position, stable ids here only let RecyclerView match rows
        // by position.
        setHasStableIds(true);
    }

    public void setLoadMoreListener(View.OnClickListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadMoreVisible(boolean show) {
        this.showLoadMore = show;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        // Type 0 is the footer and type 1 a product card, as getItemViewType returns; any other
        // type throws.
        switch (type) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_product_list_bottom_padding, parent, false);
                holder = new VHBottomPadding(view);
                break;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_product_list_item, parent, false);
                holder = new VHProductList(view);
                break;
            }
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + type + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof VHProductList) {
            ProductModel currentProduct = getItem(position);
            // getItem returns null for the footer position and for any index past the list, and
            // then the card keeps whatever it was bound to before.
            if (currentProduct != null) {
                ((VHProductList) viewHolder).pivProduct.setProductModel(currentProduct);
                if (itemClickListener != null) {
                    ((VHProductList) viewHolder).pivProduct.setProductItemClickListener(itemClickListener);
                }
            }
        } else if (viewHolder instanceof VHBottomPadding) {
            ((VHBottomPadding) viewHolder).llLoadMoreButton.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
            if (loadMoreListener != null) {
                ((VHBottomPadding) viewHolder).llLoadMoreButton.setOnClickListener(loadMoreListener);
            }
        }
    }

    private ProductModel getItem(int index) {
        if (products == null || products.size() <= index)
            return null;
        return products.get(index);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still gives one row, and a null list
        // gives none.
        return products != null ? products.size() + 1 : 0;
    }

    public void onBasketUpdated(UpdateBasketEvent updateBasketEvent) {
        // For each product, the quantity and the basket fields of the unit keyed by
        // addBasketOption as a string (option 1 uses key "1") are first set to zero. The quantity
        // and the whole units map are then copied from the basket product with the same id, so
        // products that are not in the basket end up at zero.
        for (ProductModel model : products) {
            model.quantity = 0.0;
            model.units.get(model.addBasketOption + "").basketQuantity = 0.0;
            model.units.get(model.addBasketOption + "").isInBasket = false;
            for (ProductModel newModel : updateBasketEvent.getBasketPayload().products) {
                if (model.id.intValue() == newModel.id.intValue()) {
                    model.quantity = newModel.quantity;
                    model.units = newModel.units;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Index products.size() and beyond is the footer; for example, with 10 products, position
        // 10 is type 0.
        return position >= products.size() ? 0 : 1;
    }

    public static class VHProductList extends RecyclerView.ViewHolder {
        @BindView(R.id.piv_product)
        ProductItemView pivProduct;

        public VHProductList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class VHBottomPadding extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_load_more_button)
        RippleLinearLayout llLoadMoreButton;

        public VHBottomPadding(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
