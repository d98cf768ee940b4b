/*
 * Binds the pesticide-analysis report list layout to its RelativeLayout root, a reports
 * RecyclerView and a toolbar. Either inflate method inflates the layout and hands the root to
 * bind. bind returns a binding only when both children exist and otherwise throws, naming the
 * missing one.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentPesticideAnalysisReportListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView rvReports;

  public final DefaultToolbarLayout toolbar;

  private FragmentPesticideAnalysisReportListBinding(RelativeLayout rootView,
      RecyclerView rvReports, DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.rvReports = rvReports;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPesticideAnalysisReportListBinding inflate(
      LayoutInflater inflater) {
    // No parent and no attach, so the root is left standalone for the caller to add.
    return inflate(inflater, null, false);
  }

  public static FragmentPesticideAnalysisReportListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so bind receives the layout root and not the
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_pesticide_analysis_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPesticideAnalysisReportListBinding bind(View rootView) {
    int id;
    // Lookups go rvReports then toolbar; the first null breaks out with id still set to that
    // view's id.
    missingId: {
      id = R.id.rvReports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPesticideAnalysisReportListBinding((RelativeLayout) rootView, rvReports,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
