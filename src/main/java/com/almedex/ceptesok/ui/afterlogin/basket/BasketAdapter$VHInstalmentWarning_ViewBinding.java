/*
 * Binds the instalment-warning row holder by looking up its single container view and storing it
 * on the holder; unbind clears that field and throws if it was already called.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.Utils;

public class BasketAdapter$VHInstalmentWarning_ViewBinding implements Unbinder {
  private BasketAdapter.VHInstalmentWarning target;

  public BasketAdapter$VHInstalmentWarning_ViewBinding(BasketAdapter.VHInstalmentWarning target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a LinearLayout.
    target.llInstalmentWarning = Utils.findRequiredViewAsType(source, R.id.ll_instalment_warning, "field 'llInstalmentWarning'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BasketAdapter.VHInstalmentWarning target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInstalmentWarning = null;
  }
}
