/*
 * Attaches debouncing click listeners to the welcome activity's three tappable views; no fields
 * are bound. All three listeners call onViewClicked(View) with the tapped view, which dispatches
 * on its id. One view also calls the no-argument overload. unbind detaches the listeners and may
 * run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MarketWelcomeSelectionActivity_ViewBinding implements Unbinder {
  private MarketWelcomeSelectionActivity target;

  private View marketSelectionView;

  private View leaveMarketSelectionView;

  private View findMarketView;

  public MarketWelcomeSelectionActivity_ViewBinding(MarketWelcomeSelectionActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MarketWelcomeSelectionActivity_ViewBinding(final MarketWelcomeSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup only attaches a listener; its description names the handler for the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, 2131296668, "method 'onViewClicked'");
    marketSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeaveMarketSelection, "method 'onViewClicked'");
    leaveMarketSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296593, "method 'onViewClicked' and method 'onViewClicked'");
    findMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The View overload runs first, and it has already called finish, before the no-argument
        // overload runs.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Only listeners need clearing here, so target is checked and nulled directly without keeping
    // a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture target, so removing them releases the activity from these views.
    marketSelectionView.setOnClickListener(null);
    marketSelectionView = null;
    leaveMarketSelectionView.setOnClickListener(null);
    leaveMarketSelectionView = null;
    findMarketView.setOnClickListener(null);
    findMarketView = null;
  }
}
