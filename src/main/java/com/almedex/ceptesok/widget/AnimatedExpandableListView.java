/*
 * Fades in an ExpandableListView group's children when it opens, using a marker kept on the
 * adapter. expandGroupAnimated marks the group only when the list's adapter is an AnimatedAdapter,
 * then expands it normally. As the list binds that group's children, getChildView starts a
 * DURATION-long alpha animation on each one. Subclasses supply rows through getChildItemView and
 * getChildItemCount, because getChildView and getChildrenCount are final. Collapsing is not
 * animated.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/** An expandable list whose groups fade their children in when opened. */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final long DURATION = 250L;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean expandGroupAnimated(int groupPos) {
        // With any other adapter the group still expands, just without the fade.
        AnimatedAdapter adapter = getExpandableListAdapter() instanceof AnimatedAdapter ? (AnimatedAdapter) getExpandableListAdapter() : null;
        if (adapter != null) adapter.animateGroup = groupPos;
        return expandGroup(groupPos);
    }

    public boolean collapseGroupAnimated(int groupPos) {
        return collapseGroup(groupPos);
    }

    /** Adapter side: children come from getChildItemView / getChildItemCount. */
    public static abstract class AnimatedAdapter extends BaseExpandableListAdapter {

        /**
         * -1 means no group is fading. Only one group can be marked, so a second
         * expandGroupAnimated before the first group's last child is bound replaces the mark.
         */
        private int animateGroup = -1;

        public abstract View getChildItemView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getChildItemCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getChildItemView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (groupPosition == animateGroup) {
                AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(DURATION);
                view.startAnimation(fade);
                // Clearing the mark at the last child ends the fade for this group, so later binds
                // of its rows, for instance while scrolling, appear without animation.
                if (isLastChild) animateGroup = -1;
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getChildItemCount(groupPosition);
        }
    }
}
