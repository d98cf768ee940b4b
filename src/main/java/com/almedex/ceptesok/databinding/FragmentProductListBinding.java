/*
 * Holds typed references to the views of the product list fragment layout, so callers never repeat
 * view lookups. Either inflate overload creates the layout and passes its root to bind. bind finds
 * nine required views below that root and wraps the two include containers and the toolbar in
 * their own binding objects. It then passes everything to the private constructor, or throws an
 * exception naming the first view it could not find. The result is immutable, since every
 * reference is final and is fixed once bind succeeds.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.CategoryPageBannersLayout;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.layout.productlist.ProductListMainCategoriesLayout;
import com.almedex.ceptesok.view.layout.productlist.ProductListSubCategoriesLayout;

public final class FragmentProductListBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout. bind casts the supplied root to this type, so a layout
     * whose top element is another class fails with ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CategoryPageBannersLayout categoryPageBannersLayout;

    @NonNull
    public final EmptyViewLayout emptyViewLayout;

    /**
     * This is not a view but the binding built over the view found under lyt_offers, so the
     * children of that include are reached through its fields.
     */
    @NonNull
    public final IncludeProductListOffersBinding lytOffers;

    @NonNull
    public final IncludeSkuGroupPromotionBinding lytSkuGroupPromotion;

    @NonNull
    public final ProductListMainCategoriesLayout mainCategoriesLayout;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final ProductListSubCategoriesLayout subCategoriesLayout;

    @NonNull
    public final NestedScrollView svBannersAndOffers;

    /**
     * Also a nested binding, built over the view with id toolbar, not the toolbar view itself.
     */
    @NonNull
    public final ProductListToolbarBinding toolbar;

    /**
     * Private, so an instance can only come from bind, and every argument has already been found
     * and checked for null.
     */
    private FragmentProductListBinding(@NonNull LinearLayout rootView,
            @NonNull CategoryPageBannersLayout categoryPageBannersLayout,
            @NonNull EmptyViewLayout emptyViewLayout,
            @NonNull IncludeProductListOffersBinding lytOffers,
            @NonNull IncludeSkuGroupPromotionBinding lytSkuGroupPromotion,
            @NonNull ProductListMainCategoriesLayout mainCategoriesLayout,
            @NonNull RelativeLayout rlMain,
            @NonNull ProductListSubCategoriesLayout subCategoriesLayout,
            @NonNull NestedScrollView svBannersAndOffers,
            @NonNull ProductListToolbarBinding toolbar) {
        this.rootView = rootView;
        this.categoryPageBannersLayout = categoryPageBannersLayout;
        this.emptyViewLayout = emptyViewLayout;
        this.lytOffers = lytOffers;
        this.lytSkuGroupPromotion = lytSkuGroupPromotion;
        this.mainCategoriesLayout = mainCategoriesLayout;
        this.rlMain = rlMain;
        this.subCategoriesLayout = subCategoriesLayout;
        this.svBannersAndOffers = svBannersAndOffers;
        this.toolbar = toolbar;
    }

    /**
     * Returns the LinearLayout passed at construction. The narrower return type lets callers use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment. The returned root is detached, and
     * the caller must add it to a container for it to be shown.
     */
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and attaches by hand afterwards, so during inflation
     * parent only supplies layout params. With attachToParent true, parent must be non-null
     * because addView is called on it.
     */
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if a view is missing the exception is thrown with
        // the root already inside parent.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and builds the binding. It throws
     * NullPointerException naming the first id it cannot find; if both rl_main and toolbar were
     * absent, the message would name rl_main.
     */
    @NonNull
    public static FragmentProductListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup assigns id first, so a break out of this labeled block leaves id holding
        // exactly the view that was not found. The block cannot fall through because it ends with
        // a return.
        missingId: {
            id = R.id.category_page_banners_layout;
            CategoryPageBannersLayout categoryPageBannersLayout = (CategoryPageBannersLayout) ViewBindings.findChildViewById(rootView, id);
            if (categoryPageBannersLayout == null) {
                break missingId;
            }

            id = R.id.emptyViewLayout;
            EmptyViewLayout emptyViewLayout = (EmptyViewLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyViewLayout == null) {
                break missingId;
            }

            id = R.id.lyt_offers;
            // Found as a plain View, then handed to the include's own bind, which gives access to
            // the views inside the include.
            View lytOffers = ViewBindings.findChildViewById(rootView, id);
            if (lytOffers == null) {
                break missingId;
            }
            IncludeProductListOffersBinding binding_lytOffers = IncludeProductListOffersBinding.bind(lytOffers);

            id = R.id.lyt_sku_group_promotion;
            View lytSkuGroupPromotion = ViewBindings.findChildViewById(rootView, id);
            if (lytSkuGroupPromotion == null) {
                break missingId;
            }
            IncludeSkuGroupPromotionBinding binding_lytSkuGroupPromotion = IncludeSkuGroupPromotionBinding.bind(lytSkuGroupPromotion);

            id = R.id.main_categories_layout;
            ProductListMainCategoriesLayout mainCategoriesLayout = (ProductListMainCategoriesLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainCategoriesLayout == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.sub_categories_layout;
            ProductListSubCategoriesLayout subCategoriesLayout = (ProductListSubCategoriesLayout) ViewBindings.findChildViewById(rootView, id);
            if (subCategoriesLayout == null) {
                break missingId;
            }

            id = R.id.sv_banners_and_offers;
            NestedScrollView svBannersAndOffers = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (svBannersAndOffers == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Same pattern as lyt_offers: the located view becomes the root of a nested
            // ProductListToolbarBinding.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ProductListToolbarBinding binding_toolbar = ProductListToolbarBinding.bind(toolbar);

            // The root cast happens only after every child is found, so a missing child is
            // reported before any type mismatch of the root itself.
            return new FragmentProductListBinding((LinearLayout) rootView, categoryPageBannersLayout,
                    emptyViewLayout, binding_lytOffers, binding_lytSkuGroupPromotion,
                    mainCategoriesLayout, rlMain, subCategoriesLayout, svBannersAndOffers,
                    binding_toolbar);
        }
        // Reached only by a break. getResourceName turns the numeric id into a readable
        // package:id/name string, for example one ending in id/rl_main, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
