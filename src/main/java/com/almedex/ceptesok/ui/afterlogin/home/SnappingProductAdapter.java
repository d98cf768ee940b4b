/*
 * RecyclerView adapter that shows product cells, each sized to half the screen width. The
 * constructor keeps the caller's list reference and the click listener. Counts and binds read that
 * list directly, so the caller's later changes to it show up in both. onCreateViewHolder and
 * onBindViewHolder delegate to typed helpers that build and fill VHProductList holders.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.widget.ProductItemView;

import java.util.ArrayList;

import com.almedex.ceptesok.util.ScreenUtils;

class SnappingProductAdapter extends RecyclerView.Adapter {

  private ArrayList<ProductModel> products;
  /**
   * Optional; when null, bound cells keep whatever listener they already had.
   */
  private ProductItemView.ProductClickListener productItemClickListener;

  public SnappingProductAdapter(ArrayList<ProductModel> products, ProductItemView.ProductClickListener productItemClickListener) {
    this.products = products;
    this.productItemClickListener = productItemClickListener;
  }

  public VHProductList createHolder(ViewGroup parent, int viewType) {
    View cellView = LayoutInflater.from(parent.getContext()).inflate(2131427475, parent, false);
    // each cell takes half of the screen width
    ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(parent.getContext())/ 2, LinearLayout.LayoutParams.WRAP_CONTENT);
    cellView.setLayoutParams(lp);
    return new VHProductList(cellView);
  }

  public void bindHolder(VHProductList holder, int position) {
    ProductModel product = getProduct(position);
    // A null product leaves a recycled holder showing whatever it displayed before.
    if (product != null) {
      holder.pivProduct.setProductModel(product);
      if (productItemClickListener != null) {
        holder.pivProduct.setProductItemClickListener(productItemClickListener);
      }
    }
  }

  private ProductModel getProduct(int position) {
    // A null list or a position at or past the end returns null instead of throwing.
    if (products != null && products.size() > position) {
      return products.get(position);
    }
    return null;
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero items, so the RecyclerView shows nothing.
    return products != null ? products.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates VHProductList instances.
    bindHolder((VHProductList) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  public static class VHProductList extends RecyclerView.ViewHolder {

    @BindView(R.id.pivProduct)
    ProductItemView pivProduct;

    public VHProductList(View itemView) {
      super(itemView);
      // Fills pivProduct through the generated binding, so the cell layout must contain that id.
      ButterKnife.bind(this, itemView);
    }
  }
}
