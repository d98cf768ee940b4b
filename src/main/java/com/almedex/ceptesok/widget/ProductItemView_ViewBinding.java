/*
 * Binds ProductItemView's nine child views by id and loads its five drawables through
 * ContextCompat, using the source's context. Building this fails if any id is missing or holds an
 * unexpected view type. unbind nulls only the view fields, leaving the drawables on the target,
 * and refuses to run a second time.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.Utils;

public class ProductItemView_ViewBinding implements Unbinder {
  private ProductItemView target;

  public ProductItemView_ViewBinding(ProductItemView target) {
    this(target, target);
  }

  public ProductItemView_ViewBinding(ProductItemView target, View source) {
    this.target = target;

    // PriceView and BageView are checked by class as well, so the layout must put those custom
    // types under these ids.
    target.ivProductItemPhoto = Utils.findRequiredViewAsType(source, R.id.ivProductItemPhoto, "field 'ivProductItemPhoto'", PImageView.class);
    target.pvProductItemPrice = Utils.findRequiredViewAsType(source, R.id.pvProductItemPrice, "field 'pvProductItemPrice'", PriceView.class);
    target.tvProductItemName = Utils.findRequiredViewAsType(source, R.id.tvProductItemName, "field 'tvProductItemName'", PTextView.class);
    target.tvProductItemAmount = Utils.findRequiredViewAsType(source, R.id.tvProductItemAmount, "field 'tvProductItemAmount'", PTextView.class);
    target.ivProductItemChartIcon = Utils.findRequiredViewAsType(source, R.id.ivProductItemChartIcon, "field 'ivProductItemChartIcon'", PImageView.class);
    target.bvProductItemBage = Utils.findRequiredViewAsType(source, R.id.bvProductItemBage, "field 'bvProductItemBage'", BageView.class);
    target.tvProductItemDiscountView = Utils.findRequiredViewAsType(source, R.id.tvProductItemDiscountView, "field 'tvProductItemDiscountView'", PTextView.class);
    target.ivProductItemLikeIcon = Utils.findRequiredViewAsType(source, R.id.ivProductItemLikeIcon, "field 'ivProductItemLikeIcon'", PImageView.class);
    target.flProContainer = Utils.findRequiredViewAsType(source, R.id.flProContainer, "field 'flProContainer'", RippleLinearLayout.class);
    Context context = source.getContext();
    // The drawables are loaded once here, when the binding is built. The view then reuses these
    // objects on each later state change instead of loading them again.
    target.emptyStateChartImage = ContextCompat.getDrawable(context, R.drawable.ic_cart_black_empty);
    target.fullStateChartImage = ContextCompat.getDrawable(context, R.drawable.ic_basket_green);
    target.storeRequiredImage = ContextCompat.getDrawable(context, R.drawable.ic_card_store);
    target.heartFullImage = ContextCompat.getDrawable(context, R.drawable.ic_heart_filled);
    target.heartEmptyImage = ContextCompat.getDrawable(context, R.drawable.ic_heart);
  }

  @Override
  public void unbind() {
    ProductItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above instead of nulling the
    // fields a second time.
    this.target = null;

    target.ivProductItemPhoto = null;
    target.pvProductItemPrice = null;
    target.tvProductItemName = null;
    target.tvProductItemAmount = null;
    target.ivProductItemChartIcon = null;
    target.bvProductItemBage = null;
    target.tvProductItemDiscountView = null;
    target.ivProductItemLikeIcon = null;
    target.flProContainer = null;
  }
}
