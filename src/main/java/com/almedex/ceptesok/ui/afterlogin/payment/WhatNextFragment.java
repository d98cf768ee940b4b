/*
 * Information dialog with no arguments and no setup, whose single button closes it.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.os.Bundle;

import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.viewtransaction.Page;

public class WhatNextFragment extends BaseDialogFragment {

	public static WhatNextFragment newInstance() {
		Bundle args = new Bundle();

		WhatNextFragment fragment = new WhatNextFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected Page getPage() {
		return Page.WHAT_NEXT;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_fragment_what_next;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected String getPageName() {
		return "Bundan Sonra Ne Olacak";
	}

	@OnClick(R.id.btn_what_next_dismiss)
	public void onViewClicked() {
		// dismissAllowingStateLoss closes the dialog even if the fragment state has already been
		// saved, where a plain dismiss would throw.
		dismissAllowingStateLoss();
	}
}
