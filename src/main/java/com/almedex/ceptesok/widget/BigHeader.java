/*
 * Builds the header's children in code instead of inflating a layout: a 48dp left icon, a 48dp
 * right icon that stays hidden until a drawable is given, and a 28sp title placed below the left
 * icon. Every constructor calls initView, which creates the three children and then reads the XML
 * attributes when attrs is present. The one-argument constructor therefore leaves the title and
 * icons empty. Callers change the title and attach click handlers through the setters, which rely
 * on initView having created the views.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.almedex.ceptesok.R;

/**
 * The tall page header: back icon on the left, an optional icon on the right, and a large title
 * below them. Reads the same Header attributes as SmallHeader (title, left_icon, right_icon).
 */
public class BigHeader extends RelativeLayout {

    private PImageView ivLeftIcon;
    private PImageView ivRightIcon;
    private PTextView tvTitle;

    public BigHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public BigHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BigHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // 48dp in pixels for this screen, e.g. 144px at density 3.0. It sizes both icon squares,
        // and a third of it (48px at that density) is the title's start margin.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        ivLeftIcon = new PImageView(context);
        // The title is laid out BELOW this view's id, so the left icon needs a generated id;
        // nothing refers to the right icon, so it gets none.
        ivLeftIcon.setId(generateViewId());
        ivLeftIcon.setScaleType(PImageView.ScaleType.CENTER);
        LayoutParams left = new LayoutParams(iconSize, iconSize);
        left.addRule(ALIGN_PARENT_START);
        addView(ivLeftIcon, left);

        ivRightIcon = new PImageView(context);
        ivRightIcon.setScaleType(PImageView.ScaleType.CENTER);
        // Stays GONE unless the right_icon attribute names a drawable; setting a click listener
        // does not make it visible.
        ivRightIcon.setVisibility(GONE);
        LayoutParams right = new LayoutParams(iconSize, iconSize);
        right.addRule(ALIGN_PARENT_END);
        addView(ivRightIcon, right);

        tvTitle = new PTextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        tvTitle.setGravity(Gravity.START);
        LayoutParams title = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        title.addRule(BELOW, ivLeftIcon.getId());
        title.setMarginStart(iconSize / 3);
        addView(tvTitle, title);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Header);
            try {
                tvTitle.setText(a.getString(R.styleable.Header_title));
                // 0 is the default for an absent attribute and is never a valid resource id, so it
                // means no icon.
                int leftRes = a.getResourceId(R.styleable.Header_left_icon, 0);
                if (leftRes != 0) ivLeftIcon.setImageDrawable(ContextCompat.getDrawable(context, leftRes));
                int rightRes = a.getResourceId(R.styleable.Header_right_icon, 0);
                if (rightRes != 0) {
                    ivRightIcon.setImageDrawable(ContextCompat.getDrawable(context, rightRes));
                    ivRightIcon.setVisibility(VISIBLE);
                }
            } finally {
                // Recycled in finally, so the TypedArray is released even when reading an
                // attribute throws.
                a.recycle();
            }
        }
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setLeftIconClickListener(OnClickListener listener) {
        ivLeftIcon.setOnClickListener(listener);
    }

    public void setRightIconClickListener(OnClickListener listener) {
        ivRightIcon.setOnClickListener(listener);
    }
}
