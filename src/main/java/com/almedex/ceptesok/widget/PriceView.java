/*
 * Shows a price as a whole part with its separator, plus a separate fractional part. It can also
 * show a second price in its own container, and a store text that takes the main price's place.
 * Each constructor inflates the price_view layout into this frame and binds its child views, so
 * every setter relies on that binding having run first. setPriceModel and showStoreText switch
 * between the main price row and the store text. The second price container is shown or hidden on
 * its own, by setDeprecatedPriceModel or setDeprecatedViewVisibility.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.model.PriceModel;

public class PriceView extends FrameLayout {

    @BindView(R.id.tvDeprecatedMainPrice)
    PTextView tvDeprecatedMainPrice;
    @BindView(R.id.tvDeprecatedDecimalPrice)
    PTextView tvDeprecatedDecimalPrice;
    @BindView(R.id.flDeprecatedPriceContainer)
    FrameLayout flDeprecatedPriceContainer;
    @BindView(R.id.tvMainPrice)
    PTextView tvMainPrice;
    @BindView(R.id.tvDecimalPrice)
    PTextView tvDecimalPrice;
    @BindView(R.id.llPriceMain)
    LinearLayout llPriceMain;

    @BindView(R.id.llPriceStoreText)
    PTextView llPriceStoreText;

    public PriceView(Context context) {
        super(context);
        initView(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // inflate attaches the layout to this view and returns this view, so ButterKnife binds the
        // fields from the view's own children.
        ButterKnife.bind(inflate(context, R.layout.price_view, this));
    }

    public void setDeprecatedViewVisibility(int visibility) {
        this.flDeprecatedPriceContainer.setVisibility(visibility);
    }

    public void setDeprecatedMainPrice(String mainPrice) {
        this.tvDeprecatedMainPrice.setText(mainPrice);
    }

    public void setDeprecatedDecimalPrice(String decimalPrice) {
        this.tvDeprecatedDecimalPrice.setText(decimalPrice);
    }

    public void setMainPrice(String mainPrice) {
        this.tvMainPrice.setText(mainPrice);
    }

    public void setDecimalPrice(String decimalPrice) {
        this.tvDecimalPrice.setText(decimalPrice);
    }

    public void setPriceModel(PriceModel priceModel) {

        // A null model changes nothing, so visibility and text stay as the previous call left
        // them, including the store text if showStoreText ran earlier.
        if (priceModel != null) {
            llPriceMain.setVisibility(VISIBLE);
            llPriceStoreText.setVisibility(GONE);
            // The separator is appended to the whole part. For wholeStr "12", separator "," and
            // fractionStr "99", the main view shows "12," and the decimal view shows "99".
            setMainPrice(priceModel.wholeStr + priceModel.decimalSeperator);
            setDecimalPrice(priceModel.fractionStr);
        }
    }


    public void setDeprecatedPriceModel(PriceModel deprecatedPriceModel) {

        // Unlike setPriceModel, a null model here hides the container instead of leaving it as it
        // was.
        if (deprecatedPriceModel == null) {

            setDeprecatedViewVisibility(GONE);
        } else {

            setDeprecatedViewVisibility(VISIBLE);
            setDeprecatedMainPrice(deprecatedPriceModel.wholeStr + deprecatedPriceModel.decimalSeperator);
            setDeprecatedDecimalPrice(deprecatedPriceModel.fractionStr);
        }
    }

    public void showStoreText() {
        // INVISIBLE rather than GONE keeps the price row's space in the layout while the store
        // text is shown.
        llPriceMain.setVisibility(INVISIBLE);
        llPriceStoreText.setVisibility(VISIBLE);
    }
}
