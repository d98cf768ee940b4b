/*
 * Wires MultiAgreementFragment to its layout. The constructor looks up each required view under
 * the given root and stores it in the fragment's fields. It attaches click listeners that forward
 * to the fragment's handler methods, and it resolves two colors and a drawable from the root's
 * context. unbind reverses this once by nulling the fragment fields and detaching every listener;
 * a second call throws.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MultiAgreementFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private MultiAgreementFragment fragment;

  /**
   * Kept as a plain View so unbind can detach the listener after the fragment's own fields are
   * nulled; the three fields below follow the same pattern.
   */
  private View introAgreementBtnView;

  private View distanceAgreementBtnView;

  private View masterpassAgreementBtnView;

  private View ivAgreementCancelBtnView;

  public MultiAgreementFragment_ViewBinding(final MultiAgreementFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredView throws if the id is absent under source, and this text names the field and
    // method in the message; castView then throws if the view is not a PTextView.
    view = Utils.findRequiredView(source, R.id.tvIntroAgreementBtn, "field 'tvIntroAgreementBtn' and method 'onTvIntroAgreementBtnClicked'");
    fragment.tvIntroAgreementBtn = Utils.castView(view, R.id.tvIntroAgreementBtn, "field 'tvIntroAgreementBtn'", PTextView.class);
    introAgreementBtnView = view;
    // The debouncing listener drops repeat clicks that arrive before the main looper runs again,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTvIntroAgreementBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDistanceAgreementBtn, "field 'tvDistanceAgreementBtn' and method 'onTvDistanceAgreementBtnClicked'");
    fragment.tvDistanceAgreementBtn = Utils.castView(view, R.id.tvDistanceAgreementBtn, "field 'tvDistanceAgreementBtn'", PTextView.class);
    distanceAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTvDistanceAgreementBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMasterpassAgreementBtn, "field 'tvMasterpassAgreementBtn' and method 'onTvMasterpassAgreementBtnClicked'");
    fragment.tvMasterpassAgreementBtn = Utils.castView(view, R.id.tvMasterpassAgreementBtn, "field 'tvMasterpassAgreementBtn'", PTextView.class);
    masterpassAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTvMasterpassAgreementBtnClicked();
      }
    });
    fragment.tvAgreementDesc = Utils.findRequiredViewAsType(source, R.id.tvAgreementDesc, "field 'tvAgreementDesc'", PTextView.class);
    fragment.wvMasterpass = Utils.findRequiredViewAsType(source, R.id.wvMasterpass, "field 'wvMasterpass'", WebView.class);
    fragment.svScroll = Utils.findRequiredViewAsType(source, R.id.svScroll, "field 'svScroll'", ScrollView.class);
    // Only the click handler is bound for this id; the fragment gets no field for the cancel
    // image, so only ivAgreementCancelBtnView keeps it.
    view = Utils.findRequiredView(source, R.id.ivAgreementCancelBtn, "method 'onIvAgreementCancelBtnClicked'");
    ivAgreementCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onIvAgreementCancelBtnClicked();
      }
    });
    // The colors and the drawable are resolved once at bind time from the root view's context, not
    // on each use.
    Context context = source.getContext();
    fragment.white = ContextCompat.getColor(context, R.color.white);
    fragment.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    fragment.whiteRectangle = ContextCompat.getDrawable(context, R.drawable.white_rectangle);
  }

  @Override
  public void unbind() {
    MultiAgreementFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the rest so that a repeated unbind is stopped by the check above rather than
    // by the now-null views.
    this.fragment = null;

    fragment.tvIntroAgreementBtn = null;
    fragment.tvDistanceAgreementBtn = null;
    fragment.tvMasterpassAgreementBtn = null;
    fragment.tvAgreementDesc = null;
    fragment.wvMasterpass = null;
    fragment.svScroll = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // stop referencing it.
    introAgreementBtnView.setOnClickListener(null);
    introAgreementBtnView = null;
    distanceAgreementBtnView.setOnClickListener(null);
    distanceAgreementBtnView = null;
    masterpassAgreementBtnView.setOnClickListener(null);
    masterpassAgreementBtnView = null;
    ivAgreementCancelBtnView.setOnClickListener(null);
    ivAgreementCancelBtnView = null;
  }
}
