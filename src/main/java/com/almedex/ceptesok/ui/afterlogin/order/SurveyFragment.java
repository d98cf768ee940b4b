/*
 * Shows a survey dialog for one sale. The user toggles any of six problem labels and may type a
 * note, and the OK button sends the choices to the feedback endpoint. newInstance stores status
 * and saleId in the arguments, and initViews reads them back and picks the title text from status.
 * Each label handler flips its own boolean and restyles its view, and onLlSurveyBtnOkClicked reads
 * all six booleans plus the note to build the request map. On success it posts a
 * RefreshShoppingListEvent, shows the thanks popup and dismisses itself.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import com.almedex.ceptesok.R;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.base.PWarningMessage;
import com.almedex.ceptesok.event.RefreshShoppingListEvent;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PEditText;
import com.almedex.ceptesok.widget.PTextView;

import java.util.HashMap;
import java.util.Map;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;

public class SurveyFragment extends BaseDialogFragment {

    /**
     * These fields are package-visible because SurveyFragment_ViewBinding assigns them directly;
     * they are null again after its unbind runs.
     */
    @BindView(R.id.tv_survey_title)
    PTextView tvSurveyTitle;
    @BindView(R.id.tv_delivery_time)
    PTextView tvDeliveryTime;
    @BindView(R.id.tv_staff_behavior)
    PTextView tvStaffBehavior;
    @BindView(R.id.tv_wrong_packaging)
    PTextView tvWrongPackaging;
    @BindView(R.id.tv_product_quality)
    PTextView tvProductQuality;
    @BindView(R.id.tv_market_location)
    PTextView tvMarketLocation;
    @BindView(R.id.tv_loss_time)
    PTextView tvLossTime;
    @BindView(R.id.et_add_info)
    PEditText etAddInfo;

    /**
     * Filled from the context by SurveyFragment_ViewBinding. An unselected label uses
     * whiteRectangle with white text, and a selected label uses a solid white background with
     * colorAccent text.
     */
    @BindColor(2131099827)
    int white;
    @BindColor(2131099702)
    int colorAccent;
    @BindDrawable(2131231056)
    Drawable whiteRectangle;

    /**
     * These are the title texts chosen in initViews: the negative one for status 1 and the
     * positive one for status 5.
     */
    @BindString(2131624293)
    String strSurveyPositive;
    @BindString(2131624292)
    String strSurveyNegative;

    /**
     * Copied from the arguments in initViews. status also becomes the value of every problem
     * parameter, and saleId is always sent as sale_id.
     */
    private int status;
    private int saleId;

    /**
     * There is one flag per label, and all start unselected. Each click handler flips only its own
     * flag, and the OK handler reads all six.
     */
    private boolean deliveryTimeSelected = false;
    private boolean lossTimeSelected = false;
    private boolean marketLocationSelected = false;
    private boolean staffBehaviorSelected = false;
    private boolean wrongPackagingSelected = false;
    private boolean productQualitySelected = false;

    /**
     * The values go into the argument Bundle rather than constructor fields, so a fragment
     * re-created by the framework still has them. initViews reads the same "status" and "saleId"
     * keys.
     */
    public static SurveyFragment newInstance(int status, int saleId) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("saleId", saleId);

        SurveyFragment fragment = new SurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Page getPage() {
        return Page.SURVEY;
    }

    @Override
    protected int getLayoutId() {
        return 2131427446;
    }

    @Override
    protected void initViews() {
        status = getArguments().getInt("status");
        saleId = getArguments().getInt("saleId");

        // Any status other than 1 or 5 leaves the title text as the layout set it.
        if (status == 1) {
            tvSurveyTitle.setText(strSurveyNegative);
        } else if (status == 5) {
            tvSurveyTitle.setText(strSurveyPositive);
        }
    }

    @Override
    protected String getPageName() {
        return "Alışverişi Oyla";
    }

    /**
     * Selecting and deselecting form a toggle that restores the exact previous look, so the view
     * style always matches the flag. The other five label handlers repeat this pattern with their
     * own flag and view.
     */
    @OnClick(R.id.tv_delivery_time)
    public void onTvDeliveryTimeClicked() {
        if (deliveryTimeSelected) {
            tvDeliveryTime.setBackgroundDrawable(whiteRectangle);
            tvDeliveryTime.setTextColor(white);
            deliveryTimeSelected = false;
        } else {
            tvDeliveryTime.setBackgroundColor(white);
            tvDeliveryTime.setTextColor(colorAccent);
            deliveryTimeSelected = true;
        }
    }

    @OnClick(R.id.tv_staff_behavior)
    public void onTvStaffBehaviorClicked() {
        if (staffBehaviorSelected) {
            tvStaffBehavior.setBackgroundDrawable(whiteRectangle);
            tvStaffBehavior.setTextColor(white);
            staffBehaviorSelected = false;
        } else {
            tvStaffBehavior.setBackgroundColor(white);
            tvStaffBehavior.setTextColor(colorAccent);
            staffBehaviorSelected = true;
        }
    }

    @OnClick(R.id.tv_wrong_packaging)
    public void onTvWrongPackagingClicked() {
        if (wrongPackagingSelected) {
            tvWrongPackaging.setBackgroundDrawable(whiteRectangle);
            tvWrongPackaging.setTextColor(white);
            wrongPackagingSelected = false;
        } else {
            tvWrongPackaging.setBackgroundColor(white);
            tvWrongPackaging.setTextColor(colorAccent);
            wrongPackagingSelected = true;
        }
    }

    @OnClick(R.id.tv_product_quality)
    public void onTvProductQualityClicked() {
        if (productQualitySelected) {
            tvProductQuality.setBackgroundDrawable(whiteRectangle);
            tvProductQuality.setTextColor(white);
            productQualitySelected = false;
        } else {
            tvProductQuality.setBackgroundColor(white);
            tvProductQuality.setTextColor(colorAccent);
            productQualitySelected = true;
        }
    }

    @OnClick(R.id.tv_market_location)
    public void onTvMarketLocationClicked() {
        if (marketLocationSelected) {
            tvMarketLocation.setBackgroundDrawable(whiteRectangle);
            tvMarketLocation.setTextColor(white);
            marketLocationSelected = false;
        } else {
            tvMarketLocation.setBackgroundColor(white);
            tvMarketLocation.setTextColor(colorAccent);
            marketLocationSelected = true;
        }
    }

    @OnClick(R.id.tv_loss_time)
    public void onTvLossTimeClicked() {
        if (lossTimeSelected) {
            tvLossTime.setBackgroundDrawable(whiteRectangle);
            tvLossTime.setTextColor(white);
            lossTimeSelected = false;
        } else {
            tvLossTime.setBackgroundColor(white);
            tvLossTime.setTextColor(colorAccent);
            lossTimeSelected = true;
        }
    }

    /**
     * canSend becomes true as soon as any flag is set or the note holds a non-blank character. One
     * selected label with an empty note sends; no labels with a note of only spaces shows the
     * warning instead.
     */
    @OnClick(R.id.ll_survey_btn_ok)
    public void onLlSurveyBtnOkClicked() {
        boolean canSend = false;
        // every selected problem is reported with the order status as its detail
        String remark = status + "";
        Map<String, String> params = new HashMap<>();

        // Keys do not match label names one-to-one: wrong packaging maps to service_problem_detail
        // and loss time to order_problem_detail. With delivery time and product quality selected
        // and status 5, the map holds cargo_problem_detail=5, product_problem_detail=5 and
        // sale_id.
        if (deliveryTimeSelected) {
            canSend = true;
            params.put("cargo_problem_detail", remark);
        }
        if (productQualitySelected) {
            canSend = true;
            params.put("product_problem_detail", remark);
        }
        if (staffBehaviorSelected) {
            canSend = true;
            params.put("client_executive_problem_detail", remark);
        }
        if (marketLocationSelected) {
            canSend = true;
            params.put("store_problem_detail", remark);
        }
        if (wrongPackagingSelected) {
            canSend = true;
            params.put("service_problem_detail", remark);
        }
        if (lossTimeSelected) {
            canSend = true;
            params.put("order_problem_detail", remark);
        }
        // Trimming only decides whether the note counts; the untrimmed text is what gets sent.
        if (etAddInfo.getText().toString().trim().length() > 0) {
            canSend = true;
            params.put("client_feedback_detail", etAddInfo.getText().toString());
        }
        // sale_id is added in every case, after the checks, so it never makes canSend true on its
        // own.
        params.put("sale_id", saleId + "");

        if (canSend) {
            ApiClient.getFeedbackNetwork().sendFeedback(params)
                    .enqueue(new ResponseCallback<BaseResponse>(getContext(), false, false, false) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // Listeners of the event refresh the shopping list, and the thanks
                            // popup is shown through the host activity before this dialog closes.
                            // dismissAllowingStateLoss does not throw if the activity state is
                            // already saved.
                            App.getInstance().getEventBus().post(new RefreshShoppingListEvent());
                            getHostActivity().showFragment(new FragmentBuilder(2131296483).setFragment(FeedbackThanksPopupFragment.newInstance()));
                            dismissAllowingStateLoss();
                        }

                        // Nothing happens here, so the dialog stays open with its current
                        // selections.
                        @Override
                        public void onFailure(BaseResponse baseResponse) {
                        }
                    });
        } else {
            // Reached only when no label is selected and the note is blank; no request is made.
            PWarningMessage.makeWarningToast(getHostActivity(), "Lütfen seçim yapın veya bir not ekleyin.", PWarningMessage.WarningType.ERROR,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes without sending anything, and the selections go away with the fragment.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }
}
