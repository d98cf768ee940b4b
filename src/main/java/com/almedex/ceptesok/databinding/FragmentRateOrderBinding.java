/*
 * Binds the order rating screen. It has a toolbar, order details (number, date, cargo company,
 * totals), three product image cards with a card counting other items, a recycler list, a free
 * text input, and a footer with a complete-review button. The inflate overloads create the
 * LinearLayout root and pass it to bind. bind finds all twenty-two views beneath the root in a
 * fixed order, and fails fast with a NullPointerException naming the first id it cannot find. On
 * success the private constructor stores each view in a public final field, so the binding never
 * repeats a lookup.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultCenteredToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentRateOrderBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. bind casts the passed view to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DefaultButton btnCompleteReview;

    /**
     * The three image cards and the count card are separate required fields. bind fails if any of
     * the four is absent, however many are made visible later.
     */
    @NonNull
    public final MaterialCardView cvFirstImageContainer;

    @NonNull
    public final MaterialCardView cvOtherItemsCountContainer;

    @NonNull
    public final MaterialCardView cvSecondImageContainer;

    @NonNull
    public final MaterialCardView cvThirdImageContainer;

    /**
     * Both the edit text and its TextInputLayout wrapper, tilWantYouSay, are bound, so callers can
     * reach the input and its Material container separately.
     */
    @NonNull
    public final TextInputEditText etWantYouSay;

    /**
     * Held as a plain View because bind does no cast for this id.
     */
    @NonNull
    public final View footerShadowView;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivThird;

    /**
     * The footer container and its shadow view are bound independently, and both are required.
     */
    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final LinearLayout llTotalPrice;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextInputLayout tilWantYouSay;

    /**
     * Found and cast directly as DefaultCenteredToolbarLayout, not wrapped in a nested binding.
     */
    @NonNull
    public final DefaultCenteredToolbarLayout toolbar;

    @NonNull
    public final TextView tvCargoCompany;

    @NonNull
    public final TextView tvFreeTextTitle;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOtherItemsCount;

    /**
     * tvTotalAmount and tvTotalPrice are distinct required text views, and bind fails unless both
     * exist.
     */
    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Takes twenty-three parameters: the root followed by the twenty-two views, in the same order
     * bind finds them. Many share the type TextView, MaterialCardView or ImageView, so reordering
     * them here without the same change in the call at the end of bind still compiles but swaps
     * views silently.
     */
    private FragmentRateOrderBinding(@NonNull LinearLayout rootView,
            @NonNull DefaultButton btnCompleteReview,
            @NonNull MaterialCardView cvFirstImageContainer,
            @NonNull MaterialCardView cvOtherItemsCountContainer,
            @NonNull MaterialCardView cvSecondImageContainer,
            @NonNull MaterialCardView cvThirdImageContainer,
            @NonNull TextInputEditText etWantYouSay, @NonNull View footerShadowView,
            @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
            @NonNull LinearLayout llFooter, @NonNull LinearLayout llTotalPrice,
            @NonNull RecyclerView recyclerView, @NonNull TextInputLayout tilWantYouSay,
            @NonNull DefaultCenteredToolbarLayout toolbar, @NonNull TextView tvCargoCompany,
            @NonNull TextView tvFreeTextTitle, @NonNull TextView tvOrderDate,
            @NonNull TextView tvOrderNumber, @NonNull TextView tvOtherItemsCount,
            @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.btnCompleteReview = btnCompleteReview;
        this.cvFirstImageContainer = cvFirstImageContainer;
        this.cvOtherItemsCountContainer = cvOtherItemsCountContainer;
        this.cvSecondImageContainer = cvSecondImageContainer;
        this.cvThirdImageContainer = cvThirdImageContainer;
        this.etWantYouSay = etWantYouSay;
        this.footerShadowView = footerShadowView;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.llFooter = llFooter;
        this.llTotalPrice = llTotalPrice;
        this.recyclerView = recyclerView;
        this.tilWantYouSay = tilWantYouSay;
        this.toolbar = toolbar;
        this.tvCargoCompany = tvCargoCompany;
        this.tvFreeTextTitle = tvFreeTextTitle;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOtherItemsCount = tvOtherItemsCount;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Returns the root LinearLayout unchanged from construction.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent.
     */
    @NonNull
    public static FragmentRateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, since the third argument is false. When attachment is asked for,
     * it is a separate addView on parent, which must then be non-null.
     */
    @NonNull
    public static FragmentRateOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rate_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a binding failure leaves the root already inside parent.
        return bind(root);
    }

    /**
     * Each view is looked up once, and the first absent id, in the order of the checks below, is
     * named in the thrown NullPointerException. For example, a layout lacking both ivSecond and
     * tvOrderDate reports ivSecond, because it is checked earlier.
     */
    @NonNull
    public static FragmentRateOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Setting id before every lookup keeps the message accurate: a break exits the block with
        // id still naming the view just checked.
        missingId: {
            id = R.id.btnCompleteReview;
            DefaultButton btnCompleteReview = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteReview == null) {
                break missingId;
            }

            id = R.id.cvFirstImageContainer;
            MaterialCardView cvFirstImageContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvFirstImageContainer == null) {
                break missingId;
            }

            id = R.id.cvOtherItemsCountContainer;
            MaterialCardView cvOtherItemsCountContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvOtherItemsCountContainer == null) {
                break missingId;
            }

            id = R.id.cvSecondImageContainer;
            MaterialCardView cvSecondImageContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvSecondImageContainer == null) {
                break missingId;
            }

            id = R.id.cvThirdImageContainer;
            MaterialCardView cvThirdImageContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvThirdImageContainer == null) {
                break missingId;
            }

            // The cast relies on the layout: a view with this id that is not a TextInputEditText
            // throws ClassCastException instead of the missing-view error.
            id = R.id.etWantYouSay;
            TextInputEditText etWantYouSay = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etWantYouSay == null) {
                break missingId;
            }

            id = R.id.footerShadowView;
            View footerShadowView = ViewBindings.findChildViewById(rootView, id);
            if (footerShadowView == null) {
                break missingId;
            }

            id = R.id.ivFirst;
            ImageView ivFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFirst == null) {
                break missingId;
            }

            id = R.id.ivSecond;
            ImageView ivSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSecond == null) {
                break missingId;
            }

            id = R.id.ivThird;
            ImageView ivThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivThird == null) {
                break missingId;
            }

            id = R.id.llFooter;
            LinearLayout llFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.llTotalPrice;
            LinearLayout llTotalPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTotalPrice == null) {
                break missingId;
            }

            // The id recyclerView is generic, but the search is confined to descendants of
            // rootView, so a view with that id elsewhere is not matched.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tilWantYouSay;
            TextInputLayout tilWantYouSay = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilWantYouSay == null) {
                break missingId;
            }

            // R.id.toolbar is used by other bindings with other view types. Here it must resolve
            // to a DefaultCenteredToolbarLayout under this root.
            id = R.id.toolbar;
            DefaultCenteredToolbarLayout toolbar = (DefaultCenteredToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCargoCompany;
            TextView tvCargoCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCargoCompany == null) {
                break missingId;
            }

            id = R.id.tvFreeTextTitle;
            TextView tvFreeTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTextTitle == null) {
                break missingId;
            }

            id = R.id.tvOrderDate;
            TextView tvOrderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tvOrderNumber;
            TextView tvOrderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tvOtherItemsCount;
            TextView tvOtherItemsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherItemsCount == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Last check; passing it means all twenty-two views are present.
            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly. The root cast to
            // LinearLayout happens only now, after every child was found.
            return new FragmentRateOrderBinding((LinearLayout) rootView, btnCompleteReview,
                    cvFirstImageContainer, cvOtherItemsCountContainer, cvSecondImageContainer,
                    cvThirdImageContainer, etWantYouSay, footerShadowView, ivFirst, ivSecond,
                    ivThird, llFooter, llTotalPrice, recyclerView, tilWantYouSay, toolbar,
                    tvCargoCompany, tvFreeTextTitle, tvOrderDate, tvOrderNumber,
                    tvOtherItemsCount, tvTotalAmount, tvTotalPrice);
        }
        // Reachable only by a break. getResourceName converts the numeric id into the
        // package:id/name form shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
