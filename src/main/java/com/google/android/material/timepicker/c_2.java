package com.google.android.material.timepicker;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Radial (clock-face) view group; h() re-applies its children's layout (SwitchRunnable kind 24). */
public class c_2 extends ConstraintLayout {
    public c_2(Context context) {
        super(context);
    }

    public void h() {
        requestLayout();
    }
}
