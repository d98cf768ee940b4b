/*
 * Binds the image view of ProductDetailImagePager and sends taps on it to onViewClicked; unbind
 * clears the field and the listener, and it may run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailImagePager_ViewBinding implements Unbinder {
    private ProductDetailImagePager target;

    private View imageItemView;

    public ProductDetailImagePager_ViewBinding(final ProductDetailImagePager target, View source) {
        this.target = target;

        View view;
        // The image view is both a field and a click target, so it is found once and then cast to
        // PImageView.
        view = Utils.findRequiredView(source, R.id.iv_product_detail_image_item, "field 'ivProductDetailImageItem' and method 'onViewClicked'");
        target.ivProductDetailImageItem = Utils.castView(view, R.id.iv_product_detail_image_item, "field 'ivProductDetailImageItem'", PImageView.class);
        imageItemView = view;
        // Repeat taps in quick succession are dropped, so one tap opens one zoom screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailImagePager target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivProductDetailImageItem = null;

        // Detaching the listener stops taps from reaching the fragment after unbinding.
        imageItemView.setOnClickListener(null);
        imageItemView = null;
    }
}
