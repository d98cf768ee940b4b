/*
 * Casts the argument to String and passes it to ProductDetailSokExtraFragment.openCampaignLink,
 * returning that call's result; a non-String argument throws ClassCastException.
 */
package app.campaigns;

import com.almedex.ceptesok.controller.fragment.ProductDetailSokExtraFragment;

import kotlin.jvm.functions.Function1;

public final class ProductDetailAction implements Function1 {
  @Override
  public final Object invoke(final Object it) {
    return ProductDetailSokExtraFragment.openCampaignLink((String) it);
  }
}
