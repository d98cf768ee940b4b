/*
 * Gives callers typed access to a recommended-products item: a background image, a "see all" row
 * and text, a title, and a horizontal product list, all under a RelativeLayout root. The inflate
 * methods build the tree and hand its root to bind. bind looks up five views by id in a fixed
 * order and takes one more field from the root itself. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.horizontalproductlistlarge.HorizontalProductListLargeLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecommendedProductListWithBgImageItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final LinearLayout llSeeAll;

    @NonNull
    public final HorizontalProductListLargeLayout lytRecommendedProducts;

    /**
     * The root itself under a second name, so rlMain and getRoot return the same object.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextView tvSeeAll;

    @NonNull
    public final TextView tvTitle;

    private LayoutRecommendedProductListWithBgImageItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBackground, @NonNull LinearLayout llSeeAll,
            @NonNull HorizontalProductListLargeLayout lytRecommendedProducts,
            @NonNull RelativeLayout rlMain, @NonNull TextView tvSeeAll, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.llSeeAll = llSeeAll;
        this.lytRecommendedProducts = lytRecommendedProducts;
        this.rlMain = rlMain;
        this.tvSeeAll = tvSeeAll;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecommendedProductListWithBgImageItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecommendedProductListWithBgImageItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind always receives this layout's root. A given parent
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_recommended_product_list_with_bg_image_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecommendedProductListWithBgImageItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break carries the failed id out of this block, and the lookups after it are not
        // run.
        missingId: {
            id = R.id.ivBackground;
            ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.llSeeAll;
            LinearLayout llSeeAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSeeAll == null) {
                break missingId;
            }

            id = R.id.lytRecommendedProducts;
            // The cast requires the view with this id to be a HorizontalProductListLargeLayout or
            // a subclass; any other type throws ClassCastException.
            HorizontalProductListLargeLayout lytRecommendedProducts =
                    (HorizontalProductListLargeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lytRecommendedProducts == null) {
                break missingId;
            }

            // Performs no search and cannot break, so it does not change which missing id is
            // reported. The root is cast here before tvSeeAll and tvTitle are looked up.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.tvSeeAll;
            TextView tvSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAll == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutRecommendedProductListWithBgImageItemBinding((RelativeLayout) rootView, ivBackground,
                    llSeeAll, lytRecommendedProducts, rlMain, tvSeeAll, tvTitle);
        }
        // For example, if ivBackground, llSeeAll and the product list are found but tvSeeAll is
        // not, id holds R.id.tvSeeAll and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
