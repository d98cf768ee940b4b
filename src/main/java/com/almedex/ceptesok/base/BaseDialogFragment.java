package com.almedex.ceptesok.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almedex.ceptesok.viewtransaction.Page;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the old screens' dialog fragments: inflates getLayoutId(), binds it with ButterKnife,
 * calls initViews() and joins the event bus while its view lives. Put into a container by
 * BaseActivity.showFragment it shows inline, else as a dialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;
    private boolean registered;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract String getPageName();

    protected abstract Page getPage();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (App.getInstance() != null && !registered) {
            App.getInstance().getEventBus().register(this);
            registered = true;
        }
        initViews();
    }

    @Override
    public void onDestroyView() {
        if (registered) {
            App.getInstance().getEventBus().unregister(this);
            registered = false;
        }
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    public BaseActivity getHostActivity() {
        return (BaseActivity) getActivity();
    }
}
