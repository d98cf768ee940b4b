/*
 * Connects HeaderOrderFragment's annotated fields and click handlers to an inflated view. The
 * constructor looks up each required view by id and casts it to the field's type. Three views, the
 * two score icons and the delivery code, also get debouncing listeners that call the fragment's
 * handlers. It resolves one color and two strings from the view's context. The clickable views are
 * kept in private fields so unbind can detach their listeners; unbind clears everything and may
 * run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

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

public class HeaderOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private HeaderOrderFragment target;

  /**
   * This field and the next two keep the clickable views so unbind can remove their listeners.
   */
  private View scoreSmileView;

  private View scoreSadView;

  private View deliveryCodeView;

  public HeaderOrderFragment_ViewBinding(final HeaderOrderFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target.
    View view;
    target.tvHeaderOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvHeaderOrderStatus, "field 'tvHeaderOrderStatus'", PTextView.class);
    target.tvHeaderOrderMarketNameDate = Utils.findRequiredViewAsType(source, R.id.tvHeaderOrderMarketNameDate, "field 'tvHeaderOrderMarketNameDate'", PTextView.class);
    target.spvPrice = Utils.findRequiredViewAsType(source, R.id.spvPrice, "field 'spvPrice'", SmallPriceView.class);
    target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.llPriceContainer, "field 'llPriceContainer'", LinearLayout.class);
    target.llDetailContainer = Utils.findRequiredViewAsType(source, R.id.llDetailContainer, "field 'llDetailContainer'", LinearLayout.class);
    // The view is found once and then used both as the field value and as the listener host. The
    // description string only feeds the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ivScoreSmile, "field 'ivScoreSmile' and method 'onIvScoreSmileClicked'");
    target.ivScoreSmile = Utils.castView(view, R.id.ivScoreSmile, "field 'ivScoreSmile'", PImageView.class);
    scoreSmileView = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not open two
    // surveys.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvScoreSmileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScoreSad, "field 'ivScoreSad' and method 'onIvScoreSadClicked'");
    target.ivScoreSad = Utils.castView(view, R.id.ivScoreSad, "field 'ivScoreSad'", PImageView.class);
    scoreSadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvScoreSadClicked();
      }
    });
    // Plain field lookups throw if the id is missing or the view has a different type, so the
    // layout must contain every one of these ids.
    target.llScoreContainer = Utils.findRequiredViewAsType(source, R.id.llScoreContainer, "field 'llScoreContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeliveryCode, "field 'tvDeliveryCode' and method 'onTvDeliveryCodeClicked'");
    target.tvDeliveryCode = Utils.castView(view, R.id.tvDeliveryCode, "field 'tvDeliveryCode'", PTextView.class);
    deliveryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDeliveryCodeClicked();
      }
    });
    target.spvTotalAmount = Utils.findRequiredViewAsType(source, R.id.spvTotalAmount, "field 'spvTotalAmount'", SmallPriceView.class);
    target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tvMarketName, "field 'tvMarketName'", PTextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tvDeliveryDate, "field 'tvDeliveryDate'", PTextView.class);
    // Resources come from the source view's context. ContextCompat.getColor picks the right color
    // lookup for the platform version.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorGray = ContextCompat.getColor(context, 2131099739);
    target.strDeliveryCodePopup = res.getString(2131624110);
    target.strStroreDelivery = res.getString(2131624247);
  }

  @Override
  public void unbind() {
    HeaderOrderFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds views from a hierarchy that has
    // been torn down.
    target.tvHeaderOrderStatus = null;
    target.tvHeaderOrderMarketNameDate = null;
    target.spvPrice = null;
    target.llPriceContainer = null;
    target.llDetailContainer = null;
    target.ivScoreSmile = null;
    target.ivScoreSad = null;
    target.llScoreContainer = null;
    target.tvDeliveryCode = null;
    target.spvTotalAmount = null;
    target.tvMarketName = null;
    target.tvDeliveryDate = null;

    // The anonymous listeners capture target, so clearing them releases the fragment from these
    // views. The colorGray and string fields are not reset.
    scoreSmileView.setOnClickListener(null);
    scoreSmileView = null;
    scoreSadView.setOnClickListener(null);
    scoreSadView = null;
    deliveryCodeView.setOnClickListener(null);
    deliveryCodeView = null;
  }
}
