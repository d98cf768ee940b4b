/*
 * Fills ZoomViewActivity's view fields by looking up each required id under a root view and
 * checking its type. It also wires the cancel icon's click to OnClickCancel. unbind undoes this
 * once, and clears the fields and the click listener.
 */
package com.almedex.ceptesok.widget;

import android.view.View;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.almedex.ceptesok.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZoomViewActivity_ViewBinding implements Unbinder {
  private ZoomViewActivity target;

  private View cancelIconView;

  public ZoomViewActivity_ViewBinding(ZoomViewActivity target) {
    // The window's decor view is the root, so the activity's layout must already be set when this
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public ZoomViewActivity_ViewBinding(final ZoomViewActivity target, View source) {
    this.target = target;

    View view;
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", PProgressBar.class);
    target.ivImageView = Utils.findRequiredViewAsType(source, R.id.ivImageView, "field 'ivImageView'", PhotoView.class);
    // The view is looked up untyped and kept in cancelIconView, so unbind can later remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivCancelIcon, "field 'ivCancelIcon' and method 'OnClickCancel'");
    target.ivCancelIcon = Utils.castView(view, R.id.ivCancelIcon, "field 'ivCancelIcon'", PImageView.class);
    cancelIconView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not call OnClickCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ZoomViewActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.ivImageView = null;
    target.ivCancelIcon = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    cancelIconView.setOnClickListener(null);
    cancelIconView = null;
  }
}
