package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/**
 * Dropdown end-icon state (SwitchRunnable kind 22): the end icon's checked state follows whether
 * the dropdown popup of {@link #h} is showing; {@link #m} marks the popup state as read.
 */
public class h {
    public final TextInputLayout textInputLayout;
    public AutoCompleteTextView h;
    public boolean m;
    public boolean endIconChecked;

    public h(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public void t(boolean checked) {
        if (endIconChecked != checked) {
            endIconChecked = checked;
            textInputLayout.refreshEndIconDrawableState();
        }
    }
}
