package com.almedex.ceptesok.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports each new text length at once, and searches half a second after typing stops for a
 * term of two characters or more: onSearchTextChanged, which by default calls onSearch.
 */
public abstract class SearchTextWatcher implements TextWatcher {

    private static final long DELAY = 500L;
    private static final int MIN_LENGTH = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public void onTextLengthChanged(int length) {
    }

    public void onSearchTextChanged(String term) {
        onSearch(term);
    }

    public void onSearch(String term) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String term = s.toString().trim();
        onTextLengthChanged(term.length());
        if (pending != null) handler.removeCallbacks(pending);
        if (term.length() < MIN_LENGTH) return;
        pending = () -> onSearchTextChanged(term);
        handler.postDelayed(pending, DELAY);
    }
}
