/*
 * Slides the tab indicator between two tabs, moving its left and right edges along different
 * easing curves so it stretches toward the target and then catches up; top and bottom stay as they
 * are.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

import com.google.android.material.tabs.TabLayout;

public final class SlideTabIndicatorInterpolator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(TabLayout tabLayout, View startView, View endView, float fraction, Drawable indicator) {
        RectF startFrame = com.google.android.material.tabs.a_2.a(tabLayout, startView);
        RectF endFrame = com.google.android.material.tabs.a_2.a(tabLayout, endView);

        float left;
        float right;

        // Moving right, the right edge uses sin (fast start) and the left edge 1 − cos (slow
        // start); at fraction 0.5 these are about 0.707 and 0.293. Moving left swaps the two.
        if (startFrame.left < endFrame.left) {
            left = (float) (1.0 - Math.cos(fraction * Math.PI / 2));
            right = (float) Math.sin(fraction * Math.PI / 2);
        } else {
            left = (float) Math.sin(fraction * Math.PI / 2);
            right = (float) (1.0 - Math.cos(fraction * Math.PI / 2));
        }

        // Passes each edge's eased fraction with its start and end positions to
        // Interpolation.lerp; both curves reach 1 at fraction 1.
        indicator.setBounds(Interpolation.lerp(left, (int) startFrame.left, (int) endFrame.left),
                indicator.getBounds().top,
                Interpolation.lerp(right, (int) startFrame.right, (int) endFrame.right),
                indicator.getBounds().bottom);
    }
}
