/*
 * Reads sizes from the context's display metrics.
 */
package com.almedex.ceptesok.util;

import android.content.Context;

/** Screen sizes in pixels. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(int dp, Context context) {
        // Scales by density, e.g. 16 dp at density 2.0 gives 32.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
