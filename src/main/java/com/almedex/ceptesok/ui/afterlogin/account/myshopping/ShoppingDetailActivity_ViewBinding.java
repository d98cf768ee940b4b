/*
 * Butter Knife binding for ShoppingDetailActivity. It assigns the annotated views to the
 * activity's fields, attaches click listeners that forward to the @OnClick methods, and resolves
 * the color and strings. Each view that gets a listener is also stored in a field of the binding,
 * so unbind can detach its listener later. unbind clears the view fields and listeners and may run
 * only once.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoppingDetailActivity_ViewBinding implements Unbinder {

    private ShoppingDetailActivity target;

    private View smileView;
    private View sadView;
    private View whatNextView;
    private View closeView;

    public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target) {
        // For an activity, the lookup root is the window's decor view, which contains the inflated
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingDetailActivity_ViewBinding(final ShoppingDetailActivity target, View source) {
        this.target = target;

        View view;

        // Each typed lookup fails at once with the quoted field description if the id is absent or
        // the view has a different type.
        target.rvShoppingListDetail = Utils.findRequiredViewAsType(source, R.id.rvShoppingListDetail, "field 'rvShoppingListDetail'", PRecyclerView.class);
        target.tvTotalAmountDescription = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountDescription, "field 'tvTotalAmountDescription'", PTextView.class);
        target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tvScoreText, "field 'tvScoreText'", PTextView.class);
        target.spvTotalAmountPriceDeprecated = Utils.findRequiredViewAsType(source, R.id.spvTotalAmountPriceDeprecated, "field 'spvTotalAmountPriceDeprecated'", SmallPriceView.class);
        target.spvTotalAmountPrice = Utils.findRequiredViewAsType(source, R.id.spvTotalAmountPrice, "field 'spvTotalAmountPrice'", SmallPriceView.class);
        target.llPriceArea = Utils.findRequiredViewAsType(source, R.id.llPriceArea, "field 'llPriceArea'", LinearLayout.class);
        // The untyped lookup comes first because the same view is needed as a plain View for the
        // listener; castView then checks its type for the field.
        view = Utils.findRequiredView(source, R.id.ivScoreSmile, "field 'ivScoreSmile' and method 'onIvScoreSmileClicked'");
        target.ivScoreSmile = Utils.castView(view, R.id.ivScoreSmile, "field 'ivScoreSmile'", PImageView.class);
        // Kept so that unbind can remove this listener.
        smileView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap opens only one survey.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvScoreSmileClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivScoreSad, "field 'ivScoreSad' and method 'onIvScoreSadClicked'");
        target.ivScoreSad = Utils.castView(view, R.id.ivScoreSad, "field 'ivScoreSad'", PImageView.class);
        sadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvScoreSadClicked();
            }
        });
        target.llBottomScoreContainer = Utils.findRequiredViewAsType(source, R.id.llBottomScoreContainer, "field 'llBottomScoreContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llWhatWillBtn, "field 'llWhatWillBtn' and method 'onLlWhatWillBtnClicked'");
        target.llWhatWillBtn = Utils.castView(view, R.id.llWhatWillBtn, "field 'llWhatWillBtn'", RippleLinearLayout.class);
        whatNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLlWhatWillBtnClicked();
            }
        });
        // ivClose has no field in the activity, only a method binding, so this binding holds the
        // only reference it keeps to the view.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat.getColor resolves the color resource to an int, which updateScoreView
        // passes to setColorFilter.
        target.colorGray = ContextCompat.getColor(context, R.color.gray_light);
        target.strDeliveryCodePopup = res.getString(R.string.str_shopping_detail_delivery_popup);
        target.strScoredText = res.getString(R.string.str_shopping_detail_scored);
        target.strScoreText = res.getString(R.string.str_shopping_detail_score);
        // Resource values are copied once at bind time and stay on the activity after unbind.
        target.phoneNumber = res.getString(R.string.tel_call);
    }

    @Override
    public void unbind() {
        ShoppingDetailActivity target = this.target;
        // target was nulled by the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShoppingListDetail = null;
        target.tvTotalAmountDescription = null;
        target.tvScoreText = null;
        target.spvTotalAmountPriceDeprecated = null;
        target.spvTotalAmountPrice = null;
        target.llPriceArea = null;
        target.ivScoreSmile = null;
        target.ivScoreSad = null;
        target.llBottomScoreContainer = null;
        target.llWhatWillBtn = null;

        // Removing each listener breaks the link from that view back to the activity through its
        // anonymous listener. All four stored views are non-null here because the constructor set
        // every one of them.
        smileView.setOnClickListener(null);
        smileView = null;
        sadView.setOnClickListener(null);
        sadView = null;
        whatNextView.setOnClickListener(null);
        whatNextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
