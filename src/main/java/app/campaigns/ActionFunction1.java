/*
 * Runs one of four single-argument actions picked by the kind fixed at construction. It can open a
 * product variant for a SkuOffer, open a campaign link string, follow an offer's variant path as a
 * deeplink, or build a search URL from a query and follow it.
 */
package app.campaigns;

import com.almedex.ceptesok.controller.fragment.FavoriteProductListFragment;
import com.almedex.ceptesok.controller.fragment.ProductCampaignsTabFragment;
import com.almedex.ceptesok.model.entity.Product;
import com.almedex.ceptesok.model.entity.ProductVariant;
import com.almedex.ceptesok.model.response.GetInitConfigResponse;
import com.almedex.ceptesok.model.response.SkuOffer;

import android.net.Uri;

import app.manager.InitConfigManager;
import app.cart.DeeplinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import productlist.ProductListFragment2;

public final class ActionFunction1 implements Function1 {
  public final int kind;

  public ActionFunction1(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object it) {
    String url = null;
    switch (kind) {
      case 0:
        // The argument is cast to the type each kind expects, so passing another type throws
        // ClassCastException.
        return FavoriteProductListFragment.openProductVariant((SkuOffer) it);
      case 1:
        return ProductCampaignsTabFragment.openCampaignLink((String) it);
      case 2: {
        final SkuOffer offer = (SkuOffer) it;
        final DeeplinkHandler handler = DeeplinkHandler.Companion.getInstance();
        if (offer != null) {
          final Product product = offer.getProduct();
          if (product != null) {
            final ProductVariant variant = product.getVariant();
            if (variant != null) {
              url = variant.getPath();
            }
          }
        }
        // A null offer, product or variant leaves url null, and handleLink still runs with null.
        handler.handleLink(url);
        return Unit.INSTANCE;
      }
      default: {
        final String query = (String) it;
        // A null query does nothing and only returns Unit.
        if (query != null) {
          final GetInitConfigResponse initConfig = InitConfigManager.Companion.getInstance().getInitConfig();
          // Example: query "milk box" becomes "milk%20box" through Uri.encode, giving the web base
          // URL followed by "/ekstra/arama?q=milk%20box".
          final String searchUrl =
              new StringBuilder()
                  .append(initConfig != null ? initConfig.getWebBaseUrl() : url)
                  .append("/ekstra/arama?q=")
                  .append(Uri.encode(query))
                  .toString();
          DeeplinkHandler.Companion.getInstance().handleLink(searchUrl);
        }
        return Unit.INSTANCE;
      }
    }
  }

  public ActionFunction1(final ProductListFragment2 fragment) {
    // Fixes kind 3, which falls to the default search branch; the fragment is not kept.
    kind = 3;
  }
}
