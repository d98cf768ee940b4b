/*
 * Builds a tappable list row with optional left and right icons around a label, all configured
 * from XML attributes. Each constructor calls the superclass first, then inflates the row layout
 * into this view, binds its three child views and applies the attribute values. When no attributes
 * are given, the text stays empty and both icons keep the visibility set in the layout.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;

public class ListActionButton extends RippleLinearLayout {
    @BindView(R.id.iv_item_list_action_left_icon) PImageView ivItemListActionLeftIcon;
    @BindView(R.id.tv_item_list_action_text) PTextView tvItemListActionText;
    @BindView(R.id.iv_item_list_action_right_icon) PImageView ivItemListActionRightIcon;

    /**
     * Sentinel meaning no icon resource was supplied.
     */
    private final int unsetValue = -1;
    /**
     * Field initializers run after the superclass constructor returns but before
     * inflateAndApplyAttributes, so these defaults are in place when the attributes are read.
     */
    private int leftIconRes = unsetValue;
    private int rightIconRes = unsetValue;
    private String text = "";

    public ListActionButton(Context context) {
        super(context);
        inflateAndApplyAttributes(context, null);
    }

    public ListActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndApplyAttributes(context, attrs);
    }

    public ListActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndApplyAttributes(context, attrs);
    }

    /**
     * Inflates and binds the row layout, then applies the text and icon attributes. The layout
     * must be bound before the views are touched.
     */
    private void inflateAndApplyAttributes(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.item_list_action_button, this);
        ButterKnife.bind(view);

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ListActionButton);
            try {
                // Attributes are read by index in the ListActionButton styleable array; an unset
                // text comes back as null, which the label shows as empty.
                text = attributes.getString(2);
                leftIconRes = attributes.getResourceId(0, unsetValue);
                rightIconRes = attributes.getResourceId(1, unsetValue);
            } finally {
                attributes.recycle();
            }
        }

        tvItemListActionText.setText(text);

        // Icons are only ever made visible here, never hidden; without a resource each keeps
        // whatever visibility the layout gives it.
        if (leftIconRes != unsetValue) {
            ivItemListActionLeftIcon.setVisibility(View.VISIBLE);
            ivItemListActionLeftIcon.setImageDrawable(ContextCompat.getDrawable(context, leftIconRes));
        }

        if (rightIconRes != unsetValue) {
            ivItemListActionRightIcon.setVisibility(View.VISIBLE);
            ivItemListActionRightIcon.setImageDrawable(ContextCompat.getDrawable(context, rightIconRes));
        }
    }
}
