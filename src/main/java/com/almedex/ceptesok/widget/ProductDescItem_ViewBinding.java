/*
 * Looks up the title text view and the WebView by id in the source hierarchy. It also reads the
 * no_data_case string from the source's resources into the target. unbind nulls the two view
 * fields and detaches the target, while the string field keeps its value. Calling unbind twice
 * throws.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.Utils;

public class ProductDescItem_ViewBinding implements Unbinder {
  private ProductDescItem target;

  public ProductDescItem_ViewBinding(ProductDescItem target) {
    this(target, target);
  }

  public ProductDescItem_ViewBinding(ProductDescItem target, View source) {
    this.target = target;

    target.tvProductDescTitle = Utils.findRequiredViewAsType(source, R.id.tvProductDescTitle, "field 'tvProductDescTitle'", PTextView.class);
    target.wvProductDesc = Utils.findRequiredViewAsType(source, R.id.wvProductDesc, "field 'wvProductDesc'", WebView.class);
    // The string is resolved through the source view's context, so it follows that context's
    // locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strNoDataCase = res.getString(R.string.no_data_case);
  }

  @Override
  public void unbind() {
    ProductDescItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductDescTitle = null;
    target.wvProductDesc = null;
  }
}
