/*
 * Connects AgreementDialogFragment to its inflated layout. The constructor assigns the two text
 * views and routes root-layout clicks to onViewClicked, and unbind reverses this once.
 */
package com.almedex.ceptesok.ui.afterlogin.account.signup;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreementDialogFragment_ViewBinding implements Unbinder
{
    private AgreementDialogFragment target;

    /**
     * Kept so unbind can detach the click listener from the root layout.
     */
    private View dismissView;

    public AgreementDialogFragment_ViewBinding(final AgreementDialogFragment target, View source)
    {
        this.target = target;

        View view;
        // Required lookups throw if the layout lacks the id or the view is of another class.
        target.tvAgreementTitle = Utils.findRequiredViewAsType(source, R.id.tv_agreement_title, "field 'tvAgreementTitle'", PTextView.class);
        target.tvAgreementDesc = Utils.findRequiredViewAsType(source, R.id.tv_agreement_desc, "field 'tvAgreementDesc'", PTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        AgreementDialogFragment target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgreementTitle = null;
        target.tvAgreementDesc = null;

        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
