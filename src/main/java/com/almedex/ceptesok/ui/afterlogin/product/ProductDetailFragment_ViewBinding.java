/*
 * Connects ProductDetailFragment to its inflated layout. The constructor finds each view by id,
 * checks its type and assigns it to the fragment field; it also wires four clickable views to
 * fragment methods and loads five drawables from the layout's context. unbind undoes this by
 * clearing the view fields and removing the click listeners, and it may run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.BageView;
import com.almedex.ceptesok.widget.CircleIndicator;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private ProductDetailFragment target;

    /**
     * The click targets are kept so unbind can detach their listeners.
     */
    private View chartIconView;
    private View likeView;
    private View backView;
    private View shareView;

    public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, and the description string names the field in that error.
        target.vpProductDetail = Utils.findRequiredViewAsType(source, R.id.vp_product_detail, "field 'vpProductDetail'", ViewPager.class);
        target.tvProductDetailDiscountView = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_discount_view, "field 'tvProductDetailDiscountView'", PTextView.class);
        target.tvProductDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_desc, "field 'tvProductDetailDesc'", WebView.class);
        target.ciProductDetail = Utils.findRequiredViewAsType(source, R.id.ci_product_detail, "field 'ciProductDetail'", CircleIndicator.class);
        target.pvProductDetailPrice = Utils.findRequiredViewAsType(source, R.id.pv_product_detail_price, "field 'pvProductDetailPrice'", PriceView.class);
        target.tvProductDetailName = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_name, "field 'tvProductDetailName'", PTextView.class);
        target.tvProductDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_amount, "field 'tvProductDetailAmount'", PTextView.class);
        // The chart icon is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_product_detail_chart_icon, "field 'ivProductDetailChartIcon' and method 'onClickAddToBasket'");
        target.ivProductDetailChartIcon = Utils.castView(view, R.id.iv_product_detail_chart_icon, "field 'ivProductDetailChartIcon'", PImageView.class);
        chartIconView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that come in quick
        // succession, so a double tap opens a single dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddToBasket();
            }
        });
        target.bvProductDetailBage = Utils.findRequiredViewAsType(source, R.id.bv_product_detail_bage, "field 'bvProductDetailBage'", BageView.class);
        target.tvProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_title, "field 'tvProductDetailTitle'", PTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_product_detail_like, "field 'ivProductDetailLike' and method 'onViewClicked'");
        target.ivProductDetailLike = Utils.castView(view, R.id.iv_product_detail_like, "field 'ivProductDetailLike'", PImageView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.llCargoFromStore = Utils.findRequiredViewAsType(source, R.id.ll_cargo_from_store, "field 'llCargoFromStore'", LinearLayout.class);
        target.llInstalmentSelections = Utils.findRequiredViewAsType(source, R.id.ll_instalment_selections, "field 'llInstalmentSelections'", LinearLayout.class);
        // Back and share have no fields; they are looked up only to attach click handlers.
        view = Utils.findRequiredView(source, R.id.iv_back_detail, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The drawables are loaded from the layout view's context.
        Context context = source.getContext();
        target.emptyStateChartImage = ContextCompat.getDrawable(context, R.drawable.empty_chart_for_button);
        target.fullStateChartImage = ContextCompat.getDrawable(context, R.drawable.filled_chart_for_button);
        target.storeRequiredImage = ContextCompat.getDrawable(context, R.drawable.load_location);;
        target.drwEmptyHeart = ContextCompat.getDrawable(context, R.drawable.ic_heart_empty_white);;
        target.drwFullHeart = ContextCompat.getDrawable(context, R.drawable.ic_heart_full_red);;
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so a second call fails the
        // null check and throws.
        ProductDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpProductDetail = null;
        target.tvProductDetailDiscountView = null;
        target.tvProductDetailDesc = null;
        target.ciProductDetail = null;
        target.pvProductDetailPrice = null;
        target.tvProductDetailName = null;
        target.tvProductDetailAmount = null;
        target.ivProductDetailChartIcon = null;
        target.bvProductDetailBage = null;
        target.tvProductDetailTitle = null;
        target.ivProductDetailLike = null;
        target.llCargoFromStore = null;
        target.llInstalmentSelections = null;

        // Removing the listeners stops the views from calling back into the fragment after
        // unbinding.
        chartIconView.setOnClickListener(null);
        chartIconView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
