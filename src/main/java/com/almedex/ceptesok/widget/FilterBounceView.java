/*
 * Shows a selectable filter label whose background switches between two gradient drawables
 * according to a stored flag. Tapping the label flips the flag through setBounceSelected and then
 * tells the registered listener the new value, while calling setBounceSelected directly updates
 * the look and flag without notifying anyone. The layout must be inflated and bound in init before
 * the click listener is attached.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;

public class FilterBounceView extends LinearLayout {
    @BindView(R.id.tv_filter_row_filter_text) PTextView tvFilterText;
    @BindView(R.id.ll_root_view) LinearLayout llRootView;

    /**
     * Starts false, but init applies no background, so the layout's own background shows until the
     * first setBounceSelected call.
     */
    private boolean bounceSelected = false;
    private OnSelectedChangeListener selectedChangeListener;

    public FilterBounceView(Context context) {
        super(context);
        init(context);
    }

    public FilterBounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterBounceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener selectedChangeListener) {
        this.selectedChangeListener = selectedChangeListener;
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.filter_list_row, this);
        ButterKnife.bind(view);

        tvFilterText.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called after the state change, so isBounceSelected already
                // returns the new value.
                setBounceSelected(!bounceSelected);

                if (selectedChangeListener != null) {
                    selectedChangeListener.onSelectedChanged(isBounceSelected());
                }
            }
        });
    }

    /**
     * Also sets the text view's selected state, letting selector-based text colours follow the
     * same flag.
     */
    public void setBounceSelected(boolean bounceSelected) {
        if (bounceSelected) {
            llRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.label_gradient));
        } else {
            llRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_category_gradient));
        }
        tvFilterText.setSelected(bounceSelected);
        this.bounceSelected = bounceSelected;
    }

    public void setTvFilterText(String text) {
        tvFilterText.setText(text);
    }

    public boolean isBounceSelected() {
        return bounceSelected;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChanged(boolean newSelection);
    }
}
