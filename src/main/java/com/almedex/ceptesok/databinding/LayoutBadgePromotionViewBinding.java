/*
 * Binds the thirteen views of the layout_badge_promotion_view layout to typed final fields under a
 * FrameLayout root. Three mode containers, llCartMode, llCashbackMode and
 * llConditionalCashbackMode, are exposed together with their logos and text views. This class
 * changes no visibility or text, so callers decide what is shown. bind resolves every child in
 * field order and throws a NullPointerException naming the first missing id. That keeps the fields
 * complete whenever an instance exists.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutBadgePromotionViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivConditionalWinLogo;

    @NonNull
    public final ImageView ivWinLogo;

    @NonNull
    public final LinearLayout llCartMode;

    @NonNull
    public final LinearLayout llCashbackInnerPill;

    /**
     * Unlike the other ll fields, which are LinearLayout, this one is a ConstraintLayout, and bind
     * casts it to that type.
     */
    @NonNull
    public final ConstraintLayout llCashbackMode;

    @NonNull
    public final LinearLayout llConditionalCashbackMode;

    /**
     * All seven text fields are AppCompatTextView, so each matching view in the layout must be
     * that class or a subclass for the casts in bind to pass.
     */
    @NonNull
    public final AppCompatTextView tvCartLeftText;

    @NonNull
    public final AppCompatTextView tvCartRightText;

    @NonNull
    public final AppCompatTextView tvCashbackAmount;

    @NonNull
    public final AppCompatTextView tvCashbackLines;

    @NonNull
    public final AppCompatTextView tvConditionalText;

    @NonNull
    public final AppCompatTextView tvDefaultModeText;

    @NonNull
    public final AppCompatTextView tvProductModeText;

    /**
     * Reached only from bind after all thirteen lookups succeed, so every field is non-null and
     * set exactly once.
     */
    private LayoutBadgePromotionViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivConditionalWinLogo, @NonNull ImageView ivWinLogo, @NonNull LinearLayout llCartMode,
            @NonNull LinearLayout llCashbackInnerPill, @NonNull ConstraintLayout llCashbackMode,
            @NonNull LinearLayout llConditionalCashbackMode, @NonNull AppCompatTextView tvCartLeftText,
            @NonNull AppCompatTextView tvCartRightText, @NonNull AppCompatTextView tvCashbackAmount,
            @NonNull AppCompatTextView tvCashbackLines, @NonNull AppCompatTextView tvConditionalText,
            @NonNull AppCompatTextView tvDefaultModeText, @NonNull AppCompatTextView tvProductModeText) {
        this.rootView = rootView;
        this.ivConditionalWinLogo = ivConditionalWinLogo;
        this.ivWinLogo = ivWinLogo;
        this.llCartMode = llCartMode;
        this.llCashbackInnerPill = llCashbackInnerPill;
        this.llCashbackMode = llCashbackMode;
        this.llConditionalCashbackMode = llConditionalCashbackMode;
        this.tvCartLeftText = tvCartLeftText;
        this.tvCartRightText = tvCartRightText;
        this.tvCashbackAmount = tvCashbackAmount;
        this.tvCashbackLines = tvCashbackLines;
        this.tvConditionalText = tvConditionalText;
        this.tvDefaultModeText = tvDefaultModeText;
        this.tvProductModeText = tvProductModeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBadgePromotionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBadgePromotionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater so that parent only shapes layout params, and attaching
        // happens below. A true attachToParent needs a non-null parent, because addView runs on it
        // without a check.
        View root = inflater.inflate(R.layout.layout_badge_promotion_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBadgePromotionViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // All thirteen lookups run in field order. The first null breaks out of the block with id
        // still naming the failed view, and the later lookups are skipped. A cast to the wrong
        // type throws ClassCastException rather than leaving the block.
        missingId: {
            id = R.id.ivConditionalWinLogo;
            ImageView ivConditionalWinLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivConditionalWinLogo == null) {
                break missingId;
            }

            id = R.id.ivWinLogo;
            ImageView ivWinLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWinLogo == null) {
                break missingId;
            }

            id = R.id.llCartMode;
            LinearLayout llCartMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCartMode == null) {
                break missingId;
            }

            id = R.id.llCashbackInnerPill;
            LinearLayout llCashbackInnerPill = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCashbackInnerPill == null) {
                break missingId;
            }

            id = R.id.llCashbackMode;
            // This cast must be ConstraintLayout to match the field, even though its neighbours
            // are LinearLayouts.
            ConstraintLayout llCashbackMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCashbackMode == null) {
                break missingId;
            }

            id = R.id.llConditionalCashbackMode;
            LinearLayout llConditionalCashbackMode =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llConditionalCashbackMode == null) {
                break missingId;
            }

            id = R.id.tvCartLeftText;
            AppCompatTextView tvCartLeftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCartLeftText == null) {
                break missingId;
            }

            id = R.id.tvCartRightText;
            AppCompatTextView tvCartRightText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCartRightText == null) {
                break missingId;
            }

            id = R.id.tvCashbackAmount;
            AppCompatTextView tvCashbackAmount =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCashbackAmount == null) {
                break missingId;
            }

            id = R.id.tvCashbackLines;
            AppCompatTextView tvCashbackLines = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCashbackLines == null) {
                break missingId;
            }

            id = R.id.tvConditionalText;
            AppCompatTextView tvConditionalText =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConditionalText == null) {
                break missingId;
            }

            id = R.id.tvDefaultModeText;
            AppCompatTextView tvDefaultModeText =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultModeText == null) {
                break missingId;
            }

            id = R.id.tvProductModeText;
            AppCompatTextView tvProductModeText =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductModeText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, once every child is found, so a root of
            // another type fails with ClassCastException instead of the missing-view message.
            return new LayoutBadgePromotionViewBinding((FrameLayout) rootView, ivConditionalWinLogo, ivWinLogo,
                    llCartMode, llCashbackInnerPill, llCashbackMode, llConditionalCashbackMode, tvCartLeftText,
                    tvCartRightText, tvCashbackAmount, tvCashbackLines, tvConditionalText, tvDefaultModeText,
                    tvProductModeText);
        }
        // For example, if every view up to tvCashbackAmount is found but tvCashbackLines is not,
        // id is R.id.tvCashbackLines, the message carries its resource name, and the last three
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
