/*
 * Applies a boolean to one of several UI targets when run; the target and flag are fixed at
 * construction and the kind chooses how they are used. Kind 5 binds a search-result row from its
 * SkuOffer, filling name, image, price and up to two badges. It uses the flag only for the divider
 * and then dims or restores the row by stock state. The other kinds turn the flag into VISIBLE or
 * GONE on one view, or pass it to an adapter or a helper.
 */
package app.campaigns;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.telnenix.sdk.util.EdgeToEdgeUtils;
import com.almedex.ceptesok.controller.fragment.LandingFragment;
import com.almedex.ceptesok.databinding.LayoutCreditCardListBinding;
import com.almedex.ceptesok.databinding.LayoutCreditCardListItemBinding;
import com.almedex.ceptesok.databinding.LayoutG2mAddCreditCardBinding;
import com.almedex.ceptesok.databinding.LayoutG2mSearchResultItemBinding;
import com.almedex.ceptesok.model.entity.Balance;
import com.almedex.ceptesok.model.entity.Image;
import com.almedex.ceptesok.model.entity.Prices;
import com.almedex.ceptesok.model.entity.Product;
import com.almedex.ceptesok.model.entity.Specialities;
import com.almedex.ceptesok.model.entity.Value;
import com.almedex.ceptesok.model.response.SkuOffer;
import com.almedex.ceptesok.view.layout.creditcard.CreditCardListLayout;

import creditcard.CreditCardListItemView;

import app.orders.ui.CreditCardItemView;
import app.orders.ui.SearchResultItem;
import app.ui.adapter.PaymentOptionAdapter;
import app.ui.util.ViewExtensionsKt;

import g2m.model.entity.G2MImage;
import g2m.model.entity.G2MImageKt;
import g2m.view.layout.G2MAddCreditCardLayout;
import g2m.view.layout.G2MCreditCardListLayout;

import java.util.List;

public final class ViewUpdateRunnable implements Runnable {
  /**
   * Selects the branch in run; the target must be of the type that branch casts to, or run throws
   * ClassCastException.
   */
  public final int kind;
  public final Object target;
  /**
   * For most kinds true means show and false means hide; kind 5 uses it the other way round, for
   * the divider only.
   */
  public final boolean flag;

  public ViewUpdateRunnable(final KeyEvent.Callback target, final boolean flag, final int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    final boolean flag = this.flag;
    final Object target = this.target;
    switch (kind) {
      case 0:
        LandingFragment.animateWinCard(flag, (LandingFragment) target);
        return;
      case 1:
        // Only passes the activity and the flag through; the cast requires the target to be an
        // Activity.
        EdgeToEdgeUtils.i((Activity) target, flag);
        return;
      case 2:
        ((LayoutG2mAddCreditCardBinding) ((G2MAddCreditCardLayout) target).getBinding())
            .tilCardName.setVisibility(flag ? View.VISIBLE : View.GONE);
        return;
      case 3:
        ((LayoutCreditCardListItemBinding) ((CreditCardItemView) target).getBinding())
            .radioButton.setVisibility(flag ? View.VISIBLE : View.GONE);
        return;
      case 4: {
        // A layout whose adapter is still null is left unchanged.
        final PaymentOptionAdapter adapter = ((G2MCreditCardListLayout) target).adapter;
        if (adapter != null) {
          adapter.setRadioButtonVisible(flag);
        }
        return;
      }
      case 5: {
        final SearchResultItem item = (SearchResultItem) target;
        final LayoutG2mSearchResultItemBinding binding = item.getBinding();
        final SkuOffer offer = item.offer;
        // With no offer nothing in the row is touched, so it keeps whatever it showed before.
        if (offer != null) {
          final Product product = offer.getProduct();
          String secondBadgeUrl = null;
          binding.tvProductName.setText(product != null ? product.getName() : null);
          final List<Image> productImages = offer.getVariantImageOrOfferImage();
          Image productImage;
          G2MImage g2mProductImage;
          final String productImageUrl;
          // Uses the first image of getVariantImageOrOfferImage, converted to a G2MImage, at size
          // 300. A null or empty list, or a failed conversion, loads null into the image view.
          if (productImages != null
              && (productImage = CollectionsKt.firstOrNull(productImages)) != null
              && (g2mProductImage = G2MImageKt.toG2MImage(productImage)) != null) {
            productImageUrl = g2mProductImage.getResizableImageUrl(300);
          } else {
            productImageUrl = null;
          }
          ViewExtensionsKt.loadImage(binding.ivProductImage, productImageUrl);

          // Discounted price first, original price as fallback
          final Prices prices = offer.getPrices();
          Balance discounted;
          String priceText;
          // Example: with no discounted price text but an original price text present, the
          // original text is shown. If both are missing the price view gets null text.
          if (prices == null
              || (discounted = prices.getDiscounted()) == null
              || (priceText = discounted.getPriceText()) == null) {
            final Prices fallbackPrices = offer.getPrices();
            if (fallbackPrices != null) {
              final Balance original = fallbackPrices.getOriginal();
              if (original != null) {
                priceText = original.getPriceText();
              } else {
                priceText = null;
              }
            } else {
              priceText = null;
            }
          }
          binding.tvPrice.setText(priceText);

          // Badges come from the values of the first speciality
          final Product firstBadgeProduct = offer.getProduct();
          List<Specialities> firstSpecialities;
          Specialities firstSpeciality;
          List<Value> firstValues;
          final Value firstBadge;
          // Both badges read the first speciality's values list: index 0 gives the first badge and
          // index 1 the second. A list of one value shows only the first badge, and an empty list
          // shows neither.
          if (firstBadgeProduct != null
              && (firstSpecialities = firstBadgeProduct.getSpecialities()) != null
              && (firstSpeciality = CollectionsKt.firstOrNull(firstSpecialities)) != null
              && (firstValues = firstSpeciality.getValues()) != null) {
            firstBadge = (Value) CollectionsKt.getOrNull(firstValues, 0);
          } else {
            firstBadge = null;
          }
          final Product secondBadgeProduct = offer.getProduct();
          List<Specialities> secondSpecialities;
          Specialities secondSpeciality;
          List<Value> secondValues;
          final Value secondBadge;
          if (secondBadgeProduct != null
              && (secondSpecialities = secondBadgeProduct.getSpecialities()) != null
              && (secondSpeciality = CollectionsKt.firstOrNull(secondSpecialities)) != null
              && (secondValues = secondSpeciality.getValues()) != null) {
            secondBadge = (Value) CollectionsKt.getOrNull(secondValues, 1);
          } else {
            secondBadge = null;
          }

          // Visibility follows whether the badge value exists, not whether it has an image, so a
          // badge without a usable image stays visible with null loaded.
          binding.ivFirstBadge.setVisibility(firstBadge != null ? View.VISIBLE : View.GONE);
          if (firstBadge != null) {
            final List<Image> badgeImages = firstBadge.getImages();
            Image badgeImage;
            G2MImage g2mBadgeImage;
            final String firstBadgeUrl;
            if (badgeImages != null
                && (badgeImage = CollectionsKt.firstOrNull(badgeImages)) != null
                && (g2mBadgeImage = G2MImageKt.toG2MImage(badgeImage)) != null) {
              // Badge images are requested at size 72, against 300 for the product image.
              firstBadgeUrl = g2mBadgeImage.getResizableImageUrl(72);
            } else {
              firstBadgeUrl = null;
            }
            ViewExtensionsKt.loadImage(binding.ivFirstBadge, firstBadgeUrl);
          }
          binding.ivSecondBadge.setVisibility(secondBadge != null ? View.VISIBLE : View.GONE);
          if (secondBadge != null) {
            final List<Image> badgeImages = secondBadge.getImages();
            if (badgeImages != null) {
              final Image badgeImage = CollectionsKt.firstOrNull(badgeImages);
              if (badgeImage != null) {
                final G2MImage g2mBadgeImage = G2MImageKt.toG2MImage(badgeImage);
                if (g2mBadgeImage != null) {
                  secondBadgeUrl = g2mBadgeImage.getResizableImageUrl(72);
                }
              }
            }
            ViewExtensionsKt.loadImage(binding.ivSecondBadge, secondBadgeUrl);
          }
          // The divider is shown only when flag is false.
          binding.vDivider.setVisibility(!flag ? View.VISIBLE : View.GONE);

          // Only an explicit FALSE counts as out of stock; a null hasStock takes the in-stock
          // branch.
          if (Boolean.FALSE.equals(offer.getHasStock())) {
            binding.btnAddToCart.setEnabled(false);
            binding.btnAddToCart.setClickable(false);
            binding.btnAddToCart.setAlpha(0.4F);
            // The button label comes from a string resource looked up through the item's context.
            binding.btnAddToCart.setText(item.getContext().getString(2131887255));
            ViewExtensionsKt.setVisible(binding.btnAddToCart);
            ViewExtensionsKt.setGone(binding.llQuantityControl);
            binding.ivProductImage.setAlpha(0.4F);
            binding.tvProductName.setAlpha(0.4F);
            binding.tvPrice.setAlpha(0.4F);
          } else {
            // Alphas go back to 1.0 so a row dimmed to 0.4 by an earlier out-of-stock run shows at
            // full opacity again.
            binding.ivProductImage.setAlpha(1.0F);
            binding.tvProductName.setAlpha(1.0F);
            binding.tvPrice.setAlpha(1.0F);
            item.refreshQuantityControls();
          }
        }
        return;
      }
      case 6:
        ((LayoutCreditCardListItemBinding) ((CreditCardListItemView) target).getBinding())
            .radioButton.setVisibility(flag ? View.VISIBLE : View.GONE);
        return;
      // Kind 7 and any other unlisted kind toggle the add-new-card button.
      default:
        ((LayoutCreditCardListBinding) ((CreditCardListLayout) target).getBinding())
            .btnAddNewCard.setVisibility(flag ? View.VISIBLE : View.GONE);
        return;
    }
  }

  /**
   * Fixes kind 0, so run calls animateWinCard with this fragment and flag.
   */
  public ViewUpdateRunnable(final boolean flag, final LandingFragment target) {
    kind = 0;
    this.flag = flag;
    this.target = target;
  }
}
