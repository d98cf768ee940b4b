/*
 * A compact header bar with a title and a left and right slot, each showing either an icon or a
 * text, plus an optional market-selection mode on the right. initView reads the Header attributes,
 * inflates and binds through SmallHeader_ViewBinding, then fills each slot.
 * setRightIconAsMarketSelection turns on market mode: when App.getSelectedMarket is non-null,
 * tapping the right icon toggles an animated panel whose state is kept in marketSelectionOpen.
 * Expanding and collapsing slide the icon and the market name together and swap the icon when the
 * animation ends, and refreshMarketSelection and refreshMarketName re-read the selection to update
 * the icon and text.
 */
package com.almedex.ceptesok.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;

import android.animation.AnimatorListenerAdapter;
import com.almedex.ceptesok.util.ScreenUtils;
import com.almedex.ceptesok.util.ViewAnimator;

public class SmallHeader extends RelativeLayout {

    @BindView(R.id.iv_small_header_back_button) PImageView ivSmallHeaderBackButton;
    @BindView(R.id.tv_small_header_title) PTextView tvSmallHeaderTitle;
    @BindView(R.id.iv_small_header_right_button) PImageView ivSmallHeaderRightButton;
    @BindView(R.id.tv_small_header_left_text) PTextView tvSmallHeaderLeftText;
    @BindView(R.id.tv_small_header_right_text) PTextView tvSmallHeaderRightText;
    @BindView(R.id.tv_selected_market_name) PTextView tvSelectedMarketName;
    /**
     * This sentinel marks an icon attribute that was not given, and getResourceId returns it as
     * the default in that case.
     */
    private final int unsetValue = -1;
    /**
     * The title stays empty when no attributes are passed. If attributes are passed without a
     * title, getString returns null and the title shows blank.
     */
    private String title = "";
    private int leftIconResId = unsetValue;
    private int rightIconResId = unsetValue;
    private String rightText;
    private String leftText;
    /**
     * This flag is true from the start of an expand until the start of a collapse, and the right
     * icon's tap handler reads it to choose the direction.
     */
    private boolean marketSelectionOpen;

    /**
     * The binding loads these drawables once from the view's context, and they are swapped onto
     * the right icon as the panel opens or closes.
     */
    @BindDrawable(R.drawable.ic_selected_market) Drawable icSelectedMarket;
    @BindDrawable(R.drawable.ic_back_market_change) Drawable icBackMarket;
    @BindDrawable(R.drawable.ic_market_header_change) Drawable icMarket;

    public SmallHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public SmallHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SmallHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Method to inflate the layout and init title view
     *
     * @param context of current context
     * @param attrs extra attribute bundle
     */
    private void initView(Context context, AttributeSet attrs) {

        View rootView = inflate(context, R.layout.view_small_header, this);
        ButterKnife.bind(rootView);

        if (attrs != null) {
            // The attributes are read and recycled before the slots are filled, and the recycle
            // call in finally runs even if a read throws.
            TypedArray styledAttributes =
                    context.obtainStyledAttributes(attrs, R.styleable.Header);

            try {
                title = styledAttributes.getString(R.styleable.Header_title);

                leftIconResId =
                        styledAttributes.getResourceId(R.styleable.Header_left_icon, unsetValue);
                rightIconResId =
                        styledAttributes.getResourceId(R.styleable.Header_right_icon, unsetValue);
                rightText =
                        styledAttributes.getString(R.styleable.Header_right_text);
                leftText = styledAttributes.getString(R.styleable.Header_left_text);
            } finally {
                styledAttributes.recycle();
            }
        }

        tvSmallHeaderTitle.setText(title);

        // Each side shows its icon if one was given, otherwise its text, which is blank when no
        // text attribute is set. For example, with both left_icon and left_text set, only the icon
        // is shown.
        if (leftIconResId != unsetValue) {
            ivSmallHeaderBackButton.setVisibility(VISIBLE);
            ivSmallHeaderBackButton
                    .setImageDrawable(ContextCompat.getDrawable(context, leftIconResId));
        } else {
            tvSmallHeaderLeftText.setVisibility(VISIBLE);
            tvSmallHeaderLeftText.setText(leftText != null ? leftText : "");
        }

        if (rightIconResId != unsetValue) {
            ivSmallHeaderRightButton.setVisibility(VISIBLE);
            ivSmallHeaderRightButton
                    .setImageDrawable(ContextCompat.getDrawable(context, rightIconResId));
        } else {
            tvSmallHeaderRightText.setVisibility(VISIBLE);
            tvSmallHeaderRightText.setText(rightText != null ? rightText : "");
        }
    }

    public void setTitleText(String newTitle) {

        if (newTitle != null) {

            title = newTitle;
            tvSmallHeaderTitle.setText(title);
        }
    }

    public PTextView getTitleTextView() {
        return tvSmallHeaderTitle;
    }

    public void setLeftIconClickListener(OnClickListener listener) {

        if (listener != null) {
            ivSmallHeaderBackButton.setOnClickListener(listener);
        }
    }

    public void setRightIconDrawable(int resourceId) {
        // This makes the right icon visible whatever its previous visibility was, then loads the
        // drawable by its resource id.
        ivSmallHeaderRightButton.setVisibility(VISIBLE);
        ivSmallHeaderRightButton
                .setImageDrawable(ContextCompat.getDrawable(getContext(), resourceId));
    }

    public void setLeftTextClickListener(OnClickListener listener) {

        if (listener != null) {
            tvSmallHeaderLeftText.setOnClickListener(listener);
        }
    }

    public void setRightTextClickListener(OnClickListener listener) {

        if (listener != null) {
            tvSmallHeaderRightText.setOnClickListener(listener);
        }
    }

    public void setLeftIconVisibility(int visibility) {

        ivSmallHeaderBackButton.setVisibility(visibility);
    }

    public void setRightIconClickListener(OnClickListener listener) {

        if (listener != null) {
            ivSmallHeaderRightButton.setOnClickListener(listener);
        }
    }

    public void setRightIconAsMarketSelection(final OnClickListener listener) {

        // The icon and the name text are set from the current selection before the name view is
        // made visible.
        refreshMarketName();

        tvSelectedMarketName.setVisibility(VISIBLE);
        tvSelectedMarketName.setOnClickListener(listener);

        ivSmallHeaderRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selection is checked on each tap, not at setup. With a selection the tap
                // toggles the panel; without one the tap goes straight to listener, which must
                // then be non-null.
                if (App.getSelectedMarket() != null) {

                    if (!marketSelectionOpen) {
                        expandMarketSelection();
                    } else {
                        collapseMarketSelection();
                    }
                } else {
                    listener.onClick(ivSmallHeaderRightButton);
                }
            }
        });
    }

    private void expandMarketSelection() {

        try {
            // The width is read at tap time, so the view must already have been laid out. offset
            // is the screen width minus the icon width, for example 1080 - 120 = 960.
            final float iconWidth = ivSmallHeaderRightButton.getWidth();

            final float offset = ScreenUtils.getScreenWidth(getContext()) - iconWidth;

            // set icon as back
            ViewAnimator.translateX(ivSmallHeaderRightButton, 0, 300, 0, -offset, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    ivSmallHeaderRightButton.setImageDrawable(icBackMarket);
                }
            });
            // slide market name
            ViewAnimator.translateXWithoutListener(tvSelectedMarketName, 0, 300, 0, -offset);

            // The flag is set when the animation starts, so a tap during the animation already
            // collapses the panel. If a call above throws, this line is skipped and the state
            // stays unchanged.
            marketSelectionOpen = true;
        } catch (Exception ignored){

        }
    }

    public void collapseMarketSelection() {

        try {
            final float iconWidth = ivSmallHeaderRightButton.getWidth();
            final float offset = ScreenUtils.getScreenWidth(getContext()) - iconWidth;

            // set icon as market
            ViewAnimator.translateX(ivSmallHeaderRightButton, -offset, 300, 0, 0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {

                    // The icon is chosen from the selection at the moment the animation ends, not
                    // when the collapse began.
                    if (App.getSelectedMarket() == null) {
                        ivSmallHeaderRightButton.setImageDrawable(icMarket);
                    } else {
                        ivSmallHeaderRightButton.setImageDrawable(icSelectedMarket);
                    }
                }
            });
            // slide market name
            ViewAnimator.translateXWithoutListener(tvSelectedMarketName, -offset, 300, 0, 0);

            // As in expand, the flag is cleared when the animation starts and is skipped if an
            // animation call throws.
            marketSelectionOpen = false;
        } catch (Exception ignored){

        }
    }

    public void animateTitleIn(){

        try {
            // This call passes -200 and 0, while animateTitleOut passes them in reverse, so the
            // two methods mirror each other.
            ViewAnimator.translateXWithoutListener(tvSmallHeaderTitle, -200, 200, 0, 0);
        } catch (Exception ignored){

        }
    }

    public void animateTitleOut(){

        try {
            ViewAnimator.translateXWithoutListener(tvSmallHeaderTitle, 0, 200, 0, -200);
        } catch (Exception ignored){

        }
    }

    public void setTitleVisibility(int visibility) {

        tvSmallHeaderTitle.setVisibility(visibility);
    }

    /**
     * Unlike refreshMarketName, having no selection triggers the animated collapse when the panel
     * is open. Having a
     * selection only resets the icon and text and leaves marketSelectionOpen unchanged.
     */
    public void refreshMarketSelection() {
        if (App.getSelectedMarket() != null) {

            // set icon as selected market
            ivSmallHeaderRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_selected_market));
            // The label is the market name in bold followed by a fixed suffix in small text, and
            // fromHtml turns the tags into styling.
            tvSelectedMarketName.setText(Html.fromHtml("<b>" + App.getSelectedMarket().name + "</b><small> (" + "Değiştir" + ")</small>"));

        } else if (marketSelectionOpen) {
            collapseMarketSelection();
        } else {
            // With no selection and the panel closed, only the icon is reset, and the name text
            // keeps whatever it showed before.
            ivSmallHeaderRightButton.setImageDrawable(icMarket);
        }
    }

    private void refreshMarketName(){

        if (App.getSelectedMarket() != null) {

            // set icon as selected market
            ivSmallHeaderRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_selected_market));
            // This builds the same label as refreshMarketSelection. Without a selection only the
            // icon changes, and the name text is left as it was.
            tvSelectedMarketName.setText(Html.fromHtml("<b>" + App.getSelectedMarket().name + "</b><small> (" + "Değiştir" + ")</small>"));

        } else {
            ivSmallHeaderRightButton.setImageDrawable(icMarket);
        }
    }
}
