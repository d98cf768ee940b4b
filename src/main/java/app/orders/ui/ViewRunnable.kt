/*
 * Runs deferred UI and bookkeeping work chosen by caseId against an untyped ctx, which each case
 * casts to the type it expects, so a wrong ctx type throws ClassCastException. Most cases call one
 * method on that object; case 4 flushes a marked metadata reference and case 5 builds and starts a
 * landing card entrance animation. Any id not listed, including negatives and those above 12,
 * falls through to LargeProductViewHolder.setItem.
 */
package app.orders.ui

import app.cart2.CartListItemView
import app.product.horizontal.LargeProductViewHolder
import com.almedex.ceptesok.view.layout.OrderSummaryLayout
import com.almedex.ceptesok.view.layout.ProductDetailSimilarProductsLayout
import com.almedex.ceptesok.view.layout.SearchRelatedResultLayout
import g2m.view.layout.G2MOrderSummaryLayout
import metadata.MetadataStore
import ui.landing.LandingCardAnimator
import ui.landing.LandingHolder

class ViewRunnable(val caseId: Int, val ctx: Any?) : Runnable {
   override fun run() {
      when (caseId) {
         // 0, 2, 3, 7 and 8 named views that the tree does not have, and nothing posts these ids.
         0 -> throw IllegalArgumentException("no view for case 0 (CheckoutItemLayout)")
         1 -> (ctx as G2MOrderSummaryLayout).updatePriceToPay()
         2 -> throw IllegalArgumentException("no view for case 2 (CheckoutGroupLayout)")
         3 -> throw IllegalArgumentException("no view for case 3 (CheckoutListLayout)")
         4 -> {
            // Writes the marked reference once and clears its mark
            val metadata = ctx as MetadataStore
            var needsUpdate = false
            var reference: String? = null
            // The mark is read and cleared under the lock on storedValue, so two runs of this case
            // cannot both see it set; the writer runs after the lock is released.
            synchronized(metadata.storedValue) {
               if (metadata.storedValue.isMarked) {
                  reference = metadata.storedValue.reference
                  metadata.storedValue.set(reference, false)
                  needsUpdate = true
               }
            }
            // An unmarked store leads to no write at all.
            if (needsUpdate) {
               metadata.writer(metadata.sessionId, reference)
            }
         }
         5 -> {
            val holder = ctx as LandingHolder
            val binding = holder.binding
            val animator = LandingCardAnimator(
               binding.cvWinCard,
               binding.clWinCardLoggedIn.root,
               binding.clWinCardLoggedIn.ivWinLogo,
               binding.clWinCardLoggedIn.ivQrCode,
               binding.clWinCardLoggedIn.tvShowQr,
               binding.clWinCardLoggedIn.ivWalletIcon,
               binding.clWinCardLoggedIn.tvWalletLabel,
               binding.clWinCardLoggedIn.tvWalletBalance,
               binding.clWinCardLoggedIn.viewSeparator,
               binding.clWinCardLoggedIn.viewShimmer,
               holder.resources,
               holder.isViewReady,
               LandingCardAnimator.SlideDirection.BOTTOM_TO_TOP
            )
            // The holder gets the animator before playEntrance, so it already references the
            // controller while the entrance plays.
            holder.cardController = animator
            animator.playEntrance()
         }
         6 -> (ctx as LandingCardAnimator).expand()
         7 -> throw IllegalArgumentException("no view for case 7 (ContentLayout)")
         8 -> throw IllegalArgumentException("no view for case 8 (SectionLayout)")
         9 -> (ctx as CartListItemView).bindOffer()
         10 -> (ctx as OrderSummaryLayout).updatePriceToPayView()
         11 -> ProductDetailSimilarProductsLayout.setData(ctx as ProductDetailSimilarProductsLayout)
         12 -> (ctx as SearchRelatedResultLayout).collapseAndRender()
         else -> (ctx as LargeProductViewHolder).setItem()
      }
   }
}
