// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout is not served by
// the registry this build reaches). The last child is the main view; the first child lies behind it
// and is revealed by sliding the main view aside. Member names are the ones the app's callers use:
// a() is "closed", a(animate) opens, b(animate) closes.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private boolean opened;
    ViewBinderHelper.State state;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @return true while the main view covers the view behind it */
    public boolean a() {
        return !opened;
    }

    /** Opens: slides the main view aside by the width of the view behind it. */
    public void a(boolean animation) {
        setOpened(true, animation);
    }

    /** Closes: the main view covers the view behind it again. */
    public void b(boolean animation) {
        setOpened(false, animation);
    }

    void setOpened(boolean open, boolean animation) {
        opened = open;
        if (state != null) state.opened = open;
        if (getChildCount() < 2) return;
        View main = getChildAt(getChildCount() - 1);
        View behind = getChildAt(0);
        float target = open ? -behind.getWidth() : 0f;
        if (animation && isLaidOut()) {
            main.animate().translationX(target).setDuration(200).start();
        } else {
            main.setTranslationX(target);
        }
    }
}
