/*
 * Binds one order row's view holder. It finds each text, price, image and layout view in the row's
 * root view and assigns it to the holder's fields, and hooks the two score images' clicks to the
 * holder's smile and sad handlers. It also reads six colours and four strings from the row's
 * context into holder fields, which the adapter's bindShopping later uses to style the row. unbind
 * nulls the view fields and detaches both click listeners but leaves the colour and string fields
 * as they are.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountMyShoppingAdapter$VHShopping_ViewBinding
        implements Unbinder {
    private AccountMyShoppingAdapter.VHShopping target;
    /**
     * Only the two score images get listeners here, so only they are kept for detaching in unbind.
     */
    private View scoreSmileView;
    private View scoreSadView;

    /**
     * The holder calls ButterKnife.bind with its item view, which arrives here as source.
     */
    public AccountMyShoppingAdapter$VHShopping_ViewBinding(final AccountMyShoppingAdapter.VHShopping target, View source) {
        this.target = target;

        View view;
        target.tvAccountMyShoppingState = Utils.findRequiredViewAsType(source, R.id.tvAccountMyShoppingState, "field 'tvAccountMyShoppingState'", PTextView.class);
        target.tvAccountMyShoppingDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tvAccountMyShoppingDeliveryCode, "field 'tvAccountMyShoppingDeliveryCode'", PTextView.class);
        target.tvTotalPriceText = Utils.findRequiredViewAsType(source, R.id.tvTotalPriceText, "field 'tvTotalPriceText'", PTextView.class);
        target.tvAccountMyShoppingMarketName = Utils.findRequiredViewAsType(source, R.id.tvAccountMyShoppingMarketName, "field 'tvAccountMyShoppingMarketName'", PTextView.class);
        target.tvAccountMyShoppingDate = Utils.findRequiredViewAsType(source, R.id.tvAccountMyShoppingDate, "field 'tvAccountMyShoppingDate'", PTextView.class);
        target.tvScoreInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvScoreInfoTitle, "field 'tvScoreInfoTitle'", PTextView.class);
        target.spvAccountMyShoppingPrice = Utils.findRequiredViewAsType(source, R.id.spvAccountMyShoppingPrice, "field 'spvAccountMyShoppingPrice'", SmallPriceView.class);
        // The description names both the field and the click method, and ButterKnife puts it in
        // the error it raises if the id is missing.
        view = Utils.findRequiredView(source, R.id.ivAccountMyShoppingScoreSmile, "field 'ivAccountMyShoppingScoreSmile' and method 'onIvAccountMyShoppingScoreSmileClicked'");
        target.ivAccountMyShoppingScoreSmile = Utils.castView(view, R.id.ivAccountMyShoppingScoreSmile, "field 'ivAccountMyShoppingScoreSmile'", PImageView.class);
        scoreSmileView = view;
        // Debounced, so quick repeat taps on the smile image deliver one call to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvAccountMyShoppingScoreSmileClicked();
            }
        });
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", PImageView.class);
        view = Utils.findRequiredView(source, R.id.ivAccountMyShoppingScoreSad, "field 'ivAccountMyShoppingScoreSad' and method 'onIvAccountMyShoppingScoreSadClicked'");
        target.ivAccountMyShoppingScoreSad = Utils.castView(view, R.id.ivAccountMyShoppingScoreSad, "field 'ivAccountMyShoppingScoreSad'", PImageView.class);
        scoreSadView = view;
        // Same debounced wiring for the sad image, forwarding to its own handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvAccountMyShoppingScoreSadClicked();
            }
        });
        target.llScoreContainer = Utils.findRequiredViewAsType(source, R.id.llScoreContainer, "field 'llScoreContainer'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);

        // Colours and strings are resolved from the row's context, so that context's configuration
        // decides their values, once per holder.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorGray = ContextCompat.getColor(context, 2131099739);
        target.white = ContextCompat.getColor(context, 2131099827);
        target.textBlack = ContextCompat.getColor(context, 2131099822);
        target.yellow = ContextCompat.getColor(context, 2131099829);
        target.textBlackLight = ContextCompat.getColor(context, 2131099823);
        target.colorAccent = ContextCompat.getColor(context, 2131099702);
        // The adapter later joins this string with ": " and the order's delivery code.
        target.strDeliveyCode = res.getString(2131624109);
        target.strScoreThisSale = res.getString(2131624270);
        target.strScoredThisSale = res.getString(2131624272);
        target.strStoreDelivery = res.getString(2131624247);
    }

    @Override
    public void unbind() {
        AccountMyShoppingAdapter.VHShopping target = this.target;
        // A second call fails here, since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccountMyShoppingState = null;
        target.tvAccountMyShoppingDeliveryCode = null;
        target.tvTotalPriceText = null;
        target.tvAccountMyShoppingMarketName = null;
        target.tvAccountMyShoppingDate = null;
        target.tvScoreInfoTitle = null;
        target.spvAccountMyShoppingPrice = null;
        target.ivAccountMyShoppingScoreSmile = null;
        target.ivArrow = null;
        target.ivAccountMyShoppingScoreSad = null;
        target.llScoreContainer = null;
        target.llContainer = null;

        // Detached through the saved views because the holder's image fields were nulled just
        // above.
        scoreSmileView.setOnClickListener(null);
        scoreSmileView = null;
        scoreSadView.setOnClickListener(null);
        scoreSadView = null;
    }
}
