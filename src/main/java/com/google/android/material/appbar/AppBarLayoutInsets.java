package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/**
 * The insets last applied to an app bar by the app's own insets listener, and the app bar's top
 * inset, which the served AppBarLayout keeps to its package.
 */
public final class AppBarLayoutInsets {
    private static final WeakHashMap<AppBarLayout, WindowInsetsCompat> lastApplied = new WeakHashMap<>();

    private AppBarLayoutInsets() {
    }

    public static WindowInsetsCompat lastInsets(AppBarLayout appBarLayout) {
        return lastApplied.get(appBarLayout);
    }

    public static void setLastInsets(AppBarLayout appBarLayout, WindowInsetsCompat insets) {
        lastApplied.put(appBarLayout, insets);
        appBarLayout.onWindowInsetChanged(insets == null ? WindowInsetsCompat.CONSUMED : insets);
    }

    public static int topInset(AppBarLayout appBarLayout) {
        return appBarLayout.getTopInset();
    }
}
