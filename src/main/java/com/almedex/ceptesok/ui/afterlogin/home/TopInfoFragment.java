/*
 * Defines a fragment for the top-info page that takes no arguments, sets up no views, does nothing
 * on back press and returns false from shouldRegister and interceptBackPress.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.os.Bundle;

import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.viewtransaction.Page;

public class TopInfoFragment extends BaseFragment {
    /**
     * Sets an empty Bundle so getArguments() returns a bundle rather than null for this fragment.
     */
    public static TopInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        TopInfoFragment fragment = new TopInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean shouldRegister() {
        return false;
    }

    @Override
    public Page getPage() {
        return Page.TOP_INFO;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 2131427448;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }
}
