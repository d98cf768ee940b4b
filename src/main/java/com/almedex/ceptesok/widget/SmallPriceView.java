/*
 * A price display split into a currency, a whole part and a decimal part, with a line that is
 * shown for a deprecated price. initView reads the typeface, text sizes and color from attributes,
 * inflates and binds through SmallPriceView_ViewBinding, then styles the three texts and the line
 * the same way. The setPrice methods take a PriceModel and write its pieces, with
 * setPriceAsOverLimit capping large values and setPriceAsDeprecated also showing the line.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.enums.TypefaceEnum;
import com.almedex.ceptesok.network.model.PriceModel;

public class SmallPriceView extends LinearLayout {

    @BindView(R.id.tv_main_price) PTextView tvMainPrice;
    @BindView(R.id.tv_decimal_price) PTextView tvDecimalPrice;
    @BindView(R.id.tv_currency) PTextView tvCurrency;
    @BindView(R.id.view_deprecated_line) View viewDeprecatedLine;

    public SmallPriceView(Context context) {
        super(context);
        initView(context, null);
    }

    public SmallPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SmallPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Reads the typeface, text sizes and color attributes and applies them to the price texts.
     *
     * @param context of current context
     * @param attrs extra attribute bundle
     */
    private void initView(Context context, AttributeSet attrs) {

        // Both attribute arrays are read before the layout exists. The values are kept in locals
        // and applied only after binding, because the fields are null until then.
        TypedArray styledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.TextContent);

        TypedArray priceStyledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.SmallPriceView);

        int typeface = 0;
        int currencySize = 0;
        int priceSize = 0;
        int decimalSize = 0;
        int textColorResId = 0;

        try {

            typeface = styledAttributes
                    .getInt(R.styleable.TextContent_typeface_style,
                            TypefaceEnum.TYPEFACE_AVENIR_BLACK.getIndex());

            // The sizes are plain integers that are later passed to setTextSize, which treats them
            // as sp. The defaults are 16 for the currency, 22 for the whole part and 11 for the
            // decimal part.
            currencySize = priceStyledAttributes
                    .getInt(R.styleable.SmallPriceView_currency_textSize,
                            16);

            priceSize = priceStyledAttributes
                    .getInt(R.styleable.SmallPriceView_price_textSize,
                            22);

            decimalSize = priceStyledAttributes
                    .getInt(R.styleable.SmallPriceView_decimal_textSize,
                            11);

            // A color resource id, resolved with ContextCompat.getColor below.
            textColorResId = priceStyledAttributes.getResourceId(R.styleable.SmallPriceView_priceColor, R.color.black);

        } finally {
            styledAttributes.recycle();
            priceStyledAttributes.recycle();
        }

        View rootView = inflate(getContext(), R.layout.view_small_price, this);
        ButterKnife.bind(rootView);

        // The same parsed typeface is applied to all three texts.
        tvDecimalPrice.setTypeface(TypefaceEnum.getTypeface(context, TypefaceEnum.parse(typeface)));
        tvMainPrice.setTypeface(TypefaceEnum.getTypeface(context, TypefaceEnum.parse(typeface)));
        tvCurrency.setTypeface(TypefaceEnum.getTypeface(context, TypefaceEnum.parse(typeface)));

        tvCurrency.setTextSize(currencySize);

        // The deprecated line below also takes this color, so the line matches the text.
        tvCurrency.setTextColor(ContextCompat.getColor(getContext(), textColorResId));

        tvMainPrice.setTextSize(priceSize);
        tvMainPrice.setTextColor(ContextCompat.getColor(getContext(), textColorResId));

        tvDecimalPrice.setTextSize(decimalSize);
        tvDecimalPrice.setTextColor(ContextCompat.getColor(getContext(), textColorResId));

        viewDeprecatedLine.setBackgroundColor(ContextCompat.getColor(getContext(), textColorResId));
    }

    /**
     * This takes an already resolved color value, not a resource id, and leaves the deprecated
     * line's color unchanged.
     */
    public void setTextColor(int textColor){
        tvMainPrice.setTextColor(textColor);
        tvDecimalPrice.setTextColor(textColor);
        tvCurrency.setTextColor(textColor);
    }

    public void setMainPrice(String mainPrice){

        // A null value leaves the current text in place rather than clearing it.
        if (mainPrice != null){
            tvMainPrice.setText(mainPrice);
        }
    }

    public void setDecimalPrice(String decimalPrice){

        if (decimalPrice != null){
            tvDecimalPrice.setText(decimalPrice);
        }
    }

    public void setPriceAsDeprecated(PriceModel priceModel){
        setPrice(priceModel);
        // The price is written as setPrice does, and then the line is made visible.
        viewDeprecatedLine.setVisibility(VISIBLE);
    }

    public void setPriceAsOverLimit(PriceModel priceModel){
        // priceModel must be non-null here, and whole is compared as an int. For example, 150
        // shows the currency with 100+ and an empty decimal part, while 100 falls through to
        // setPrice.
        if (priceModel.whole.intValue()>100){
            tvCurrency.setText(priceModel.currencySybol);
            setMainPrice("100+");
            // An empty string is used rather than null, so the previous decimal text is actually
            // cleared.
            setDecimalPrice("");
        }else {
            setPrice(priceModel);
        }
    }

    public void setPrice(PriceModel priceModel){
        // A null model changes nothing.
        if (priceModel != null){
            tvCurrency.setText(priceModel.currencySybol);
            // The separator is appended to the whole part. For example, wholeStr "12", separator
            // "," and fractionStr "99" show as "12," and "99".
            setMainPrice(priceModel.wholeStr + priceModel.decimalSeperator);
            setDecimalPrice(priceModel.fractionStr);
        }
    }
}
