/*
 * Dialog that shows the feedback thank-you layout with a single OK button that closes it. It
 * reports Page.FEEDBACK to its base class and needs no arguments or view setup.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.os.Bundle;

import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.viewtransaction.Page;

public class FeedbackThanksPopupFragment extends BaseDialogFragment {

    public static FeedbackThanksPopupFragment newInstance() {
        // The argument bundle is set but left empty; the fragment reads nothing from it.
        Bundle args = new Bundle();
        FeedbackThanksPopupFragment fragment = new FeedbackThanksPopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Page getPage() {
        return Page.FEEDBACK;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_success_popup;
    }

    @OnClick({R.id.bt_ok})
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
