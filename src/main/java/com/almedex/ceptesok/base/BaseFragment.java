/*
 * An abstract support Fragment that ties its setup to the view lifecycle: the binding and bus
 * registration made in onCreateView and onViewCreated are undone in onDestroyView. As its
 * activity's BackPressListener it claims the back key only while its child manager holds
 * back-stack entries, and it pops them one at a time. Otherwise it hands back handling to the
 * activity's popFragment.
 */
package com.almedex.ceptesok.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almedex.ceptesok.viewtransaction.Page;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the old screens' fragments: inflates getLayoutId(), binds it with ButterKnife, calls
 * initViews(), and joins the event bus while shouldRegister() says so. It takes the back key
 * when registered with its activity and interceptBackPress() agrees.
 */
public abstract class BaseFragment extends Fragment implements BaseActivity.BackPressListener {

    private Unbinder unbinder;
    /**
     * A second onViewCreated without a destroy does not register twice, and onDestroyView
     * unregisters only what was registered.
     */
    private boolean registered;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract String getPageName();

    protected abstract Page getPage();

    protected abstract boolean shouldRegister();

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
        // When App.getInstance() is null, the fragment stays off the bus for this view.
        if (shouldRegister() && App.getInstance() != null && !registered) {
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

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public boolean interceptBackPress() {
        return getChildFragmentManager().getBackStackEntryCount() > 0;
    }

    @Override
    public void onBackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            popChildBackStack();
        } else if (getBaseActivity() != null) {
            getBaseActivity().popFragment();
        }
    }

    public void popChildBackStack() {
        // Pops a single entry, asynchronously.
        getChildFragmentManager().popBackStack();
    }

    public void popAllChildBackStacks() {
        // A null name with POP_BACK_STACK_INCLUSIVE removes every child entry.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
