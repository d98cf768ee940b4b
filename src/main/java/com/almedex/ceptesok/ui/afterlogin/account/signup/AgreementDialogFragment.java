/*
 * Shows one agreement text in a dialog. The factory stores a type code and a sale id in the
 * fragment arguments. initViews reads them back, picks one of five agreement requests by type and
 * enqueues it. A shared callback then fills the title and the HTML body once a payload arrives. A
 * click on the root layout dismisses the dialog.
 */
package com.almedex.ceptesok.ui.afterlogin.account.signup;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.network.endpointinterface.AgreementNetwork;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.AgreementInfoResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PTextView;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;

public class AgreementDialogFragment extends BaseDialogFragment {
    /**
     * Type code chosen by the caller: 0 and 1 are sale-bound texts that use saleId, and 2 to 4
     * need no sale. Both fields are reloaded from the arguments in initViews.
     */
    private int type = 0;
    private int saleId = 0;

    /**
     * The values go into the argument Bundle so they survive the fragment being recreated. Callers
     * not tied to a sale pass 0 for saleId.
     */
    public static AgreementDialogFragment newInstance(int type, int saleId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("saleId", saleId);

        AgreementDialogFragment fragment = new AgreementDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_agreement_title)
    PTextView tvAgreementTitle;
    @BindView(R.id.tv_agreement_desc)
    PTextView tvAgreementDesc;

    @Override
    protected Page getPage() {
        return Page.AGREEMENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agreement_dialog;
    }

    @Override
    protected void initViews() {
        type = getArguments().getInt("type");
        saleId = getArguments().getInt("saleId");

        AgreementNetwork agreementNetwork = ApiClient.getAgreementNetwork();
        // One callback serves every type, since all five requests return AgreementInfoResponse.
        ResponseCallback<AgreementInfoResponse> responseCallback = new ResponseCallback<AgreementInfoResponse>(getContext(), false) {
            @Override
            public void onFailure(BaseResponse response) {
            }

            @Override
            public void onSuccess(AgreementInfoResponse response) {
                // With no payload the text views keep whatever the layout gave them.
                if (response.payload != null) {
                    tvAgreementTitle.setText(response.payload.header);

                    // Android N and later take a flags argument. Older releases only have the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvAgreementDesc.setText(Html.fromHtml(response.payload.body, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvAgreementDesc.setText(Html.fromHtml(response.payload.body));
                    }
                }
            }
        };

        // Any type outside 0 to 4 sends no request, so nothing is loaded.
        if (type == 0) {
            agreementNetwork.getPreInfo(saleId).enqueue(responseCallback);
        } else if (type == 1) {
            agreementNetwork.getDistanceAgreements(saleId).enqueue(responseCallback);
        } else if (type == 2) {
            agreementNetwork.getUserAgreement().enqueue(responseCallback);
        } else if (type == 3) {
            agreementNetwork.getPrivacyPolicy().enqueue(responseCallback);
        } else if (type == 4) {
            agreementNetwork.getTermsConditions().enqueue(responseCallback);
        }
    }

    @Override
    protected String getPageName() {
        return "Sözleşmeler";
    }

    /**
     * dismissAllowingStateLoss still closes the dialog when the tap comes after the host state has
     * been saved, where plain dismiss would throw.
     */
    @OnClick(R.id.ll_root)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
