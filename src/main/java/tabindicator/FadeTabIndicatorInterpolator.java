/*
 * Fades the tab indicator out over the first half of a transition while it keeps the start tab's
 * span, then moves it to the end tab's span and fades it back in over the second half; only its
 * alpha and horizontal bounds change.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorInterpolator extends com.google.android.material.tabs.a_2 {

    @Override
    public final void b(TabLayout tabLayout, View startView, View endView,
                  float fraction,
                  Drawable indicator) {
        // A fraction of exactly 0.5 already uses the end tab.
        RectF rect = com.google.android.material.tabs.a_2.a(tabLayout, fraction < 0.5f ? startView : endView);
        float alpha;
        if (fraction < 0.5f) {
            alpha = Interpolation.lerpInRange(1.0f, 0.0F, 0, 0.5f, fraction);
        } else {
            alpha = Interpolation.lerpInRange(0.0F, 1.0f, 0.5f, 1, fraction);
        }

        indicator.setBounds((int) rect.left,
                indicator.getBounds().top,
                (int) rect.right,
                indicator.getBounds().bottom);
        // Scales 0..1 to Drawable alpha 0..255, truncated; an alpha of 0.5 gives 127.
        indicator.setAlpha((int) (255.0f * alpha));
    }
}
