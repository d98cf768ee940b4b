/*
 * Connects SurveyFragment to its inflated layout. The constructor looks up each required view and
 * stores it in the fragment's field. It also attaches click listeners that forward to the
 * fragment's handler methods, and fills the color, drawable and string fields from resources. The
 * View references kept here exist so unbind can detach those listeners later. unbind clears the
 * fragment's view fields and the listeners, and a second call throws.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PEditText;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target until unbind sets it to null, and that null is also how a repeated unbind is
 * detected.
 */
public class SurveyFragment_ViewBinding implements Unbinder {
    private SurveyFragment target;

    /**
     * Each field keeps a view that received a click listener, so unbind can remove it without
     * looking the view up again.
     */
    private View deliveryTimeView;
    private View staffBehaviorView;
    private View wrongPackagingView;
    private View productQualityView;
    private View marketLocationView;
    private View lossTimeView;
    private View surveyOkView;
    private View cancelView;

    public SurveyFragment_ViewBinding(final SurveyFragment target, View source) {
        this.target = target;

        // view is reused for each clickable lookup; views that need no listener go through
        // findRequiredViewAsType instead.
        View view;
        target.tvSurveyTitle = Utils.findRequiredViewAsType(source, R.id.tv_survey_title, "field 'tvSurveyTitle'", PTextView.class);
        // findRequiredView fails when the id is missing from the layout, and the description names
        // the field and method in that error. castView then checks that the view is a PTextView.
        view = Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime' and method 'onTvDeliveryTimeClicked'");
        target.tvDeliveryTime = Utils.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'", PTextView.class);
        deliveryTimeView = view;
        // The debouncing listener ignores a click that comes before the previous one has been
        // reset, so a fast double tap runs the toggle handler once instead of undoing it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvDeliveryTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_staff_behavior, "field 'tvStaffBehavior' and method 'onTvStaffBehaviorClicked'");
        target.tvStaffBehavior = Utils.castView(view, R.id.tv_staff_behavior, "field 'tvStaffBehavior'", PTextView.class);
        staffBehaviorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvStaffBehaviorClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wrong_packaging, "field 'tvWrongPackaging' and method 'onTvWrongPackagingClicked'");
        target.tvWrongPackaging = Utils.castView(view, R.id.tv_wrong_packaging, "field 'tvWrongPackaging'", PTextView.class);
        wrongPackagingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvWrongPackagingClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_quality, "field 'tvProductQuality' and method 'onTvProductQualityClicked'");
        target.tvProductQuality = Utils.castView(view, R.id.tv_product_quality, "field 'tvProductQuality'", PTextView.class);
        productQualityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvProductQualityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_market_location, "field 'tvMarketLocation' and method 'onTvMarketLocationClicked'");
        target.tvMarketLocation = Utils.castView(view, R.id.tv_market_location, "field 'tvMarketLocation'", PTextView.class);
        marketLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvMarketLocationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_loss_time, "field 'tvLossTime' and method 'onTvLossTimeClicked'");
        target.tvLossTime = Utils.castView(view, R.id.tv_loss_time, "field 'tvLossTime'", PTextView.class);
        lossTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvLossTimeClicked();
            }
        });
        target.etAddInfo = Utils.findRequiredViewAsType(source, R.id.et_add_info, "field 'etAddInfo'", PEditText.class);
        // The OK and cancel views are bound for clicks only, because the fragment has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.ll_survey_btn_ok, "method 'onLlSurveyBtnOkClicked'");
        surveyOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlSurveyBtnOkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });

        // Colors and the drawable come through ContextCompat using the source view's context; the
        // strings come from that context's Resources.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.white = ContextCompat.getColor(context, 2131099827);
        target.colorAccent = ContextCompat.getColor(context, 2131099702);
        target.whiteRectangle = ContextCompat.getDrawable(context, 2131231056);
        target.strSurveyPositive = resources.getString(2131624293);
        target.strSurveyNegative = resources.getString(2131624292);
    }

    @Override
    public void unbind() {
        SurveyFragment target = this.target;
        // A second unbind fails here with a clear message instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets the views be collected while the fragment object
        // lives on. After this, any handler that touches these fields gets null.
        target.tvSurveyTitle = null;
        target.tvDeliveryTime = null;
        target.tvStaffBehavior = null;
        target.tvWrongPackaging = null;
        target.tvProductQuality = null;
        target.tvMarketLocation = null;
        target.tvLossTime = null;
        target.etAddInfo = null;

        // The listeners are removed because each anonymous listener holds a reference to target.
        deliveryTimeView.setOnClickListener(null);
        deliveryTimeView = null;
        staffBehaviorView.setOnClickListener(null);
        staffBehaviorView = null;
        wrongPackagingView.setOnClickListener(null);
        wrongPackagingView = null;
        productQualityView.setOnClickListener(null);
        productQualityView = null;
        marketLocationView.setOnClickListener(null);
        marketLocationView = null;
        lossTimeView.setOnClickListener(null);
        lossTimeView = null;
        surveyOkView.setOnClickListener(null);
        surveyOkView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
