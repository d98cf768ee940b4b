/*
 * Connects HelpFragment to its layout by finding each bound view by id and storing it in the
 * fragment, and routes spinner selections to onHelpTopicSelected. unbind clears the fields and the
 * selection listener, and it may run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.account.help;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.AnimatedExpandableListView;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.PSpinner;

import butterknife.internal.Utils;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  private View spinnerView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    target.bhHelpHeader = Utils.findRequiredViewAsType(source, R.id.bhHelpHeader, "field 'bhHelpHeader'", BigHeader.class);
    // The spinner is fetched once and used both as the field value and for the listener, then kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.spHelp, "field 'spHelp' and method 'onHelpTopicSelected'");
    target.spHelp = Utils.castView(view, R.id.spHelp, "field 'spHelp'", PSpinner.class);
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on; showTopic uses it as an index into the loaded topics.
        target.onHelpTopicSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.lvHelpExpandable = Utils.findRequiredViewAsType(source, R.id.lvHelpExpandable, "field 'lvHelpExpandable'", AnimatedExpandableListView.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bhHelpHeader = null;
    target.spHelp = null;
    target.lvHelpExpandable = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerView = null;
  }
}
