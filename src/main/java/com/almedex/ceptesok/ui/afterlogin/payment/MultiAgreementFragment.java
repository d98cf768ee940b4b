/*
 * Shows a dialog with three agreement tabs for one sale. Two tabs show agreement texts loaded from
 * the agreement endpoints, and the third shows a web page in a WebView. initViews starts both
 * requests and the page load at once, and the results land in introAgreement and
 * distanceAgreement. Each tab handler switches which container is visible, fills the text from the
 * stored string and restyles the three buttons so the chosen one is highlighted. When the pre-info
 * request succeeds with a payload, the intro tab is selected automatically.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import com.almedex.ceptesok.R;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.network.endpointinterface.AgreementNetwork;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.AgreementInfoResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PTextView;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;

public class MultiAgreementFragment extends BaseDialogFragment {

    @BindView(R.id.svScroll)
    ScrollView svScroll;
    @BindView(R.id.wvMasterpass)
    WebView wvMasterpass;
    @BindView(R.id.tvAgreementDesc)
    PTextView tvAgreementDesc;

    @BindView(R.id.tvIntroAgreementBtn)
    PTextView tvIntroAgreementBtn;
    @BindView(R.id.tvDistanceAgreementBtn)
    PTextView tvDistanceAgreementBtn;
    @BindView(R.id.tvMasterpassAgreementBtn)
    PTextView tvMasterpassAgreementBtn;

    /**
     * These values style the tabs. The selected tab has a white background with colorAccent text;
     * the others have white text on whiteRectangle.
     */
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.colorAccent)
    int colorAccent;
    @BindDrawable(R.drawable.white_rectangle)
    Drawable whiteRectangle;

    /**
     * introAgreement and distanceAgreement stay null until their requests succeed with a payload,
     * and the tab handlers show an empty text while they are null.
     */
    private int saleId;
    private String introAgreement;
    private String distanceAgreement;

    /**
     * saleId goes into the arguments so initViews can read it back and pass it to both agreement
     * requests.
     */
    public static MultiAgreementFragment newInstance(int saleId) {
        Bundle args = new Bundle();
        args.putInt("saleId", saleId);
        MultiAgreementFragment fragment = new MultiAgreementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Page getPage() {
        return Page.MULTI_AGREEMENT;
    }

    @Override
    protected int getLayoutId() {
        return 2131427434;
    }

    @Override
    protected void initViews() {
        saleId = getArguments().getInt("saleId");

        AgreementNetwork network = ApiClient.getAgreementNetwork();

        // A successful response here is only stored. It appears when the user taps the distance
        // tab; if that tab is already showing, the text is not redrawn.
        network.getDistanceAgreements(saleId)
                .enqueue(new ResponseCallback<AgreementInfoResponse>(getContext(), null) {
                    @Override
                    public void onSuccess(AgreementInfoResponse response) {
                        if (response.payload != null) {
                            distanceAgreement = response.payload.body;
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {

                    }
                });

        // Unlike the distance callback, success here also calls onTvIntroAgreementBtnClicked. The
        // intro tab is therefore selected as soon as its text arrives, even if the user picked
        // another tab in the meantime.
        network.getPreInfo(saleId).enqueue(new ResponseCallback<AgreementInfoResponse>(getContext(), false) {
            @Override
            public void onSuccess(AgreementInfoResponse response) {
                if (response.payload != null) {
                    introAgreement = response.payload.body;
                    onTvIntroAgreementBtnClicked();
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
            }
        });

        // The page starts loading at once. In this class, only onTvMasterpassAgreementBtnClicked
        // makes the WebView visible.
        wvMasterpass.loadUrl("https://www.masterpassturkiye.com/TermsAndConditions.aspx");
    }

    @Override
    protected String getPageName() {
        return "Sözleşmeler";
    }

    /**
     * The fromHtml overload with a mode flag exists only from API 24 (N), so older devices use the
     * one-argument form.
     */
    private void showAgreementText(String bodyText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAgreementDesc.setText(Html.fromHtml(bodyText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvAgreementDesc.setText(Html.fromHtml(bodyText));
        }
    }

    @OnClick(R.id.ivAgreementCancelBtn)
    public void onIvAgreementCancelBtnClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tvIntroAgreementBtn)
    public void onTvIntroAgreementBtnClicked() {
        // The WebView is hidden and the scroll container shown before the text is filled, so
        // switching back from the web tab brings the text view back.
        wvMasterpass.setVisibility(View.GONE);
        svScroll.setVisibility(View.VISIBLE);
        // A null string, meaning the request is pending or failed, is replaced by an empty body
        // rather than passed to fromHtml.
        if (introAgreement != null) {
            showAgreementText(introAgreement);
        } else {
            showAgreementText("");
        }
        // This button gets the selected style and the other two the unselected style. The distance
        // and web handlers mirror this with their own button.
        tvIntroAgreementBtn.setBackgroundColor(white);
        tvIntroAgreementBtn.setTextColor(colorAccent);
        tvDistanceAgreementBtn.setTextColor(white);
        tvDistanceAgreementBtn.setBackgroundDrawable(whiteRectangle);
        tvMasterpassAgreementBtn.setTextColor(white);
        tvMasterpassAgreementBtn.setBackgroundDrawable(whiteRectangle);
    }

    @OnClick(R.id.tvDistanceAgreementBtn)
    public void onTvDistanceAgreementBtnClicked() {
        wvMasterpass.setVisibility(View.GONE);
        svScroll.setVisibility(View.VISIBLE);
        if (distanceAgreement != null) {
            showAgreementText(distanceAgreement);
        } else {
            showAgreementText("");
        }
        tvIntroAgreementBtn.setTextColor(white);
        tvIntroAgreementBtn.setBackgroundDrawable(whiteRectangle);
        tvDistanceAgreementBtn.setTextColor(colorAccent);
        tvDistanceAgreementBtn.setBackgroundColor(white);
        tvMasterpassAgreementBtn.setTextColor(white);
        tvMasterpassAgreementBtn.setBackgroundDrawable(whiteRectangle);
    }

    @OnClick(R.id.tvMasterpassAgreementBtn)
    public void onTvMasterpassAgreementBtnClicked() {
        // No text is set here, so the hidden scroll view keeps whatever agreement was last shown.
        wvMasterpass.setVisibility(View.VISIBLE);
        svScroll.setVisibility(View.GONE);
        tvIntroAgreementBtn.setTextColor(white);
        tvIntroAgreementBtn.setBackgroundDrawable(whiteRectangle);
        tvDistanceAgreementBtn.setTextColor(white);
        tvDistanceAgreementBtn.setBackgroundDrawable(whiteRectangle);
        tvMasterpassAgreementBtn.setTextColor(colorAccent);
        tvMasterpassAgreementBtn.setBackgroundColor(white);
    }
}
