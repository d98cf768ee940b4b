/*
 * An abstract AppCompatActivity that the old screens extend. Subclasses supply the layout id, the
 * full-screen flag, the default page name and what to do when back finds an empty stack. Fragments
 * reach the screen through showFragment, which records a shown BaseFragment as the current one.
 * The back key and popFragment share the same stack rule, so a pop with nothing left ends in
 * handleEmptyBackStack(). One ProgressDialog is reused across showLoading calls. onDestroy
 * dismisses it and undoes the bus registration and the ButterKnife binding that onCreate made.
 */
package com.almedex.ceptesok.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.almedex.ceptesok.viewtransaction.FragmentBuilder;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the old screens: sets the layout from getLayoutId(), binds the views with ButterKnife,
 * joins the event bus, shows fragments from a FragmentBuilder, and routes the back key first to
 * the registered BackPressListener, then to the back stack, then to handleEmptyBackStack().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** A screen part that may take the back key before the activity does. */
    public interface BackPressListener {
        boolean interceptBackPress();

        void onBackPressed();
    }

    /**
     * Used only for the screen log line in trackScreen.
     */
    private static final String TAG = "BaseActivity";

    /**
     * Stays null when getLayoutId() returns 0, because binding happens only after setContentView;
     * onDestroy checks for that.
     */
    private Unbinder unbinder;
    /**
     * Only one listener is held, so a later setBackPressListener call replaces the earlier one;
     * null sends back straight to the fragment stack.
     */
    private BackPressListener backPressListener;
    /**
     * Changed only through setCurrentFragment, whether called directly or from showFragment or
     * popToFragment.
     */
    private BaseFragment currentFragment;
    /**
     * Created on the first showLoading and reused afterwards, so repeated calls never stack
     * several dialogs.
     */
    private ProgressDialog loadingDialog;
    /**
     * Last non-null name passed to trackScreen; null until the first call.
     */
    private String currentPageName;

    protected abstract int getLayoutId();

    protected abstract boolean isFullScreen();

    /** Back was pressed with nothing left to pop. */
    public abstract void handleEmptyBackStack();

    public abstract String getDefaultPageName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // App.attach is called before super.onCreate, ahead of any fragment restoring that
        // super.onCreate does.
        App.attach(this);
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // A screen that builds its views in code returns 0.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // ButterKnife binds after setContentView because it looks up the annotated views in
            // the inflated hierarchy.
            unbinder = ButterKnife.bind(this);
        }
        // Every screen registers, even one with no layout; onDestroy undoes it.
        App.getInstance().getEventBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so no bus event reaches the activity while its views are being
        // unbound below.
        App.getInstance().getEventBus().unregister(this);
        // dismissLoadingDialog does nothing when the dialog was never created or is not showing.
        dismissLoadingDialog();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public BackPressListener getBackPressListener() {
        return backPressListener;
    }

    public void setCurrentFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void onBackPressed() {
        // The listener acts only when interceptBackPress() returns true; otherwise the stack gets
        // one pop. For example, a registered BaseFragment whose child stack holds 2 entries loses
        // one child entry, and the activity stack is untouched.
        if (backPressListener != null && backPressListener.interceptBackPress()) {
            backPressListener.onBackPressed();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            handleEmptyBackStack();
        }
    }

    /** Shows the builder's fragment: a dialog fragment as a dialog unless it gets a container. */
    public void showFragment(FragmentBuilder builder) {
        // A builder may carry its own manager; without one the activity's support manager is used.
        FragmentManager manager = builder.getFragmentManager() != null ? builder.getFragmentManager() : getSupportFragmentManager();
        if (builder.isClearBackStack()) {
            // A null name with POP_BACK_STACK_INCLUSIVE empties the whole stack synchronously, so
            // the new fragment lands on an empty stack.
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // The type decides which builder field is read; a DIALOG builder whose dialog fragment is
        // null shows nothing.
        android.support.v4.app.Fragment fragment = builder.getFragmentType() == FragmentBuilder.FragmentType.DIALOG
                ? builder.getDialogFragment() : builder.getFragment();
        if (fragment == null) return;
        // The simple class name is both the tag and the back-stack name, so two instances of one
        // class share a tag.
        String tag = fragment.getClass().getSimpleName();
        // A dialog without a container floats as a dialog; none of the transaction steps below
        // apply, and it is not recorded as current.
        if (builder.getFragmentType() == FragmentBuilder.FragmentType.DIALOG && builder.getContainerId() == 0) {
            builder.getDialogFragment().show(manager, tag);
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Each pair is given for enter/exit and again for pop enter/pop exit, so going back plays
        // the same animation. Every right, bottom and alpha entry shares the fade, and any other
        // value adds no animation.
        switch (builder.getTransactionAnimation()) {
            case ENTER_FROM_LEFT:
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case ENTER_FROM_RIGHT:
            case ENTER_FROM_RIGHT_STACK:
            case ENTER_FROM_RIGHT_NO_ENTRANCE:
            case ENTER_FROM_BOTTOM:
            case ENTER_WITH_ALPHA:
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                break;
        }
        // Each map key is a transition name, and its value is the view that carries it.
        if (builder.getSharedElementData() != null) {
            for (Map.Entry<String, ? extends View> entry : builder.getSharedElementData().entrySet()) {
                transaction.addSharedElement(entry.getValue(), entry.getKey());
            }
        }
        // ADD keeps whatever is already in the container beneath the new fragment; any other type
        // replaces it.
        if (builder.getTransactionType() == FragmentBuilder.FragmentTransactionType.ADD) {
            transaction.add(builder.getContainerId(), fragment, tag);
        } else {
            transaction.replace(builder.getContainerId(), fragment, tag);
        }
        // The back-stack entry is named like the tag and is added only when the builder asks for
        // it.
        if (builder.isAddToBackStack()) transaction.addToBackStack(tag);
        // commitAllowingStateLoss goes through even after onSaveInstanceState, where commit would
        // throw; such a change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        // Current is set right after commit, before the asynchronous transaction has run.
        if (fragment instanceof BaseFragment) setCurrentFragment((BaseFragment) fragment);
    }

    /** Makes an already shown fragment the current one again. */
    public void showFragment(BaseFragment fragment) {
        setCurrentFragment(fragment);
    }

    public void popFragment() {
        // Same stack rule as onBackPressed but without asking the listener, so a fragment's own
        // back handling can call it without being consulted again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            handleEmptyBackStack();
        }
    }

    /** Unwinds the given fragment's own stack and makes it the current one. */
    public void popToFragment(BaseFragment fragment) {
        if (fragment == null) return;
        // The fragment's child stack is emptied before it becomes current.
        fragment.popAllChildBackStacks();
        setCurrentFragment(fragment);
    }

    public void openPage(String pageName) {
        trackScreen(pageName);
    }

    public void trackScreen(String pageName) {
        // A null name leaves the previous page name in place.
        if (pageName == null) return;
        currentPageName = pageName;
        Log.d(TAG, "screen: " + pageName);
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        // Cancelability is set on every call, so a reused dialog takes the latest value.
        loadingDialog.setCancelable(cancelable);
        // A dialog that is already showing is not shown again, so a second call only updates
        // cancelability; nothing is shown while the activity is finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * A two-button alert; a null button text leaves that button out. Each listener runs after the
     * dialog closes. The colours are color resources for the buttons, -1 for the theme's.
     */
    public void showAlertDialog(String title, String message, String positiveText, String negativeText,
                                final View.OnClickListener positiveListener, final View.OnClickListener negativeListener,
                                boolean cancelable, final int positiveColor, final int negativeColor) {
        // No dialog is built for a finishing activity.
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(cancelable);
        if (title != null && !title.isEmpty()) builder.setTitle(title);
        builder.setMessage(message);
        // Buttons get a null listener here; their real handlers are set in the show listener,
        // because getButton returns the views only once the dialog is shown.
        if (positiveText != null) builder.setPositiveButton(positiveText, null);
        if (negativeText != null) builder.setNegativeButton(negativeText, null);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> {
            bindButton(dialog, dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveListener, positiveColor);
            bindButton(dialog, dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeListener, negativeColor);
        });
        dialog.show();
    }

    private void bindButton(final AlertDialog dialog, Button button, final View.OnClickListener listener, int color) {
        // A button left out of the builder comes back null from getButton and is skipped.
        if (button == null) return;
        // -1 keeps the theme colour; any other value is read as a color resource id.
        if (color != -1) button.setTextColor(ContextCompat.getColor(this, color));
        button.setOnClickListener(v -> {
            // Dismissing first means the listener runs with the dialog already closed, even when
            // it opens another dialog.
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
    }
}
