/*
 * Fills SearchHeaderView's six view fields by id from the source view, checking each one's class,
 * and wires the clear button's click. unbind undoes both and may run only once.
 */
package com.almedex.ceptesok.widget;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the header's views, and routes clear-button clicks through a DebouncingOnClickListener to
 * onClearClicked.
 */
public class SearchHeaderView_ViewBinding implements Unbinder {
  private SearchHeaderView target;

  /**
   * This holds a separate reference to the clear button, so unbind can still remove its listener
   * after target.ivClearButton has been nulled.
   */
  private View viewClearButton;

  public SearchHeaderView_ViewBinding(SearchHeaderView target) {
    // The single-argument form searches the target itself for the views.
    this(target, target);
  }

  public SearchHeaderView_ViewBinding(final SearchHeaderView target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent, and the typed variants also throw if the
    // view has another class. The string names the field in that error message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", PEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_button, "field 'ivClearButton' and method 'onClearClicked'");
    target.ivClearButton = Utils.castView(view, R.id.iv_clear_button, "field 'ivClearButton'", PImageView.class);
    viewClearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClearClicked();
      }
    });
    target.tvCloseButton = Utils.findRequiredViewAsType(source, R.id.tv_close_button, "field 'tvCloseButton'", PTextView.class);
    target.tvResultText = Utils.findRequiredViewAsType(source, R.id.tv_result_text, "field 'tvResultText'", PTextView.class);
    target.tvNoDataCaseText = Utils.findRequiredViewAsType(source, R.id.tv_no_data_case_text, "field 'tvNoDataCaseText'", PTextView.class);
    target.llNoDataCaseBackButton = Utils.findRequiredViewAsType(source, R.id.ll_no_data_case_back_button, "field 'llNoDataCaseBackButton'", RippleLinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHeaderView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClearButton = null;
    target.tvCloseButton = null;
    target.tvResultText = null;
    target.tvNoDataCaseText = null;
    target.llNoDataCaseBackButton = null;

    // Removing the listener releases the anonymous listener's captured reference to target.
    viewClearButton.setOnClickListener(null);
    viewClearButton = null;
  }
}
