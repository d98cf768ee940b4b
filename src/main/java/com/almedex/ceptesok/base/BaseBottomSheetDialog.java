package com.almedex.ceptesok.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * A dialog pinned to getGravity() (the bottom by default) that shows getLayoutId(), bound with
 * ButterKnife; full width, and full height too when isFullScreen().
 */
public abstract class BaseBottomSheetDialog extends Dialog {

    private final Context ownerContext;

    public BaseBottomSheetDialog(Context context) {
        super(context);
        this.ownerContext = context;
    }

    public abstract int getLayoutId();

    public boolean isCancelable() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /** The context the dialog was made with, usually the activity. */
    public Context getOwnerContext() {
        return ownerContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setCancelable(isCancelable());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
