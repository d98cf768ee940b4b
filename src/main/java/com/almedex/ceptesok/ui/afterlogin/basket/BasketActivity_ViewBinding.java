/*
 * Binds BasketActivity's annotated view, colour and string fields and the buy button's click
 * handler to a source view and its resources, and unbind undoes it. Building with only the
 * activity uses its window's decor view as the source, so the layout must already be set.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BasketActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View basketBuyView;

  public BasketActivity_ViewBinding(BasketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasketActivity_ViewBinding(final BasketActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the source or
    // the view has another type, so a layout change shows up at bind time.
    target.rvBasketList = Utils.findRequiredViewAsType(source, R.id.rv_basketList, "field 'rvBasketList'", PRecyclerView.class);
    target.shHeaderBasket = Utils.findRequiredViewAsType(source, R.id.sh_headerBasket, "field 'shHeaderBasket'", SmallHeader.class);
    target.tbToolbarBasket = Utils.findRequiredViewAsType(source, R.id.tb_toolbarBasket, "field 'tbToolbarBasket'", Toolbar.class);
    target.tvBigTitleBasket = Utils.findRequiredViewAsType(source, R.id.tv_bigTitleBasket, "field 'tvBigTitleBasket'", PTextView.class);
    target.collapsingToolbarBasket =
        Utils.findRequiredViewAsType(source, R.id.collapsingToolbarBasket, "field 'collapsingToolbarBasket'", CollapsingToolbarLayout.class);
    target.appbarBasket = Utils.findRequiredViewAsType(source, R.id.appbarBasket, "field 'appbarBasket'", AppBarLayout.class);
    target.tvTotalAmountDescription =
        Utils.findRequiredViewAsType(source, R.id.tv_totalAmountDescription, "field 'tvTotalAmountDescription'", PTextView.class);
    target.tvTotalAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalAmountPrice, "field 'tvTotalAmountPrice'", SmallPriceView.class);
    target.spvTotalAmountPriceDeprecated =
        Utils.findRequiredViewAsType(source, R.id.spv_totalAmountPriceDeprecated, "field 'spvTotalAmountPriceDeprecated'", SmallPriceView.class);
    target.llPriceArea = Utils.findRequiredViewAsType(source, R.id.ll_priceArea, "field 'llPriceArea'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottomContainer, "field 'llBottomContainer'", LinearLayout.class);
    target.flBasketContainer = Utils.findRequiredViewAsType(source, R.id.fl_basketContainer, "field 'flBasketContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_basketBuy, "method 'onBasketBuyClicked'");
    basketBuyView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onBasketBuyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBasketBuyClicked();
      }
    });
    // Colour and strings are resolved once from the source view's context; ContextCompat.getColor
    // works across API levels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.redColor = ContextCompat.getColor(context, 2131099802);
    target.title = res.getString(2131623998);
    target.strFixStatusPopupWarningTitle = res.getString(2131624139);
    target.strFixStatusPopupWarning = res.getString(2131624138);
    target.strPopupCancel = res.getString(2131624010);
    target.strPopupContiue = res.getString(2131624026);
  }

  @Override public void unbind() {
    BasketActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.rvBasketList = null;
    target.shHeaderBasket = null;
    target.tbToolbarBasket = null;
    target.tvBigTitleBasket = null;
    target.collapsingToolbarBasket = null;
    target.appbarBasket = null;
    target.tvTotalAmountDescription = null;
    target.tvTotalAmountPrice = null;
    target.spvTotalAmountPriceDeprecated = null;
    target.llPriceArea = null;
    target.llBottomContainer = null;
    target.flBasketContainer = null;

    basketBuyView.setOnClickListener(null);
    basketBuyView = null;
  }
}
