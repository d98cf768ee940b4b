package app.orders.ui;

import app.repository.AnalyticsTracker;
import app.checkout.PromotionManager;
import app.cart.DeeplinkHandler;

import com.almedex.ceptesok.model.entity.Promotion;

import g2m.view.layout.G2MCategoryPageBannersLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Handles a category page banner click: tracks the promotion, stores it, sets the market flag and
 * opens its link.
 */
public final class CategoryBannerClickHandler
        implements Function3<String, Promotion, Integer, Unit> {
    public final G2MCategoryPageBannersLayout banners;

    public CategoryBannerClickHandler(G2MCategoryPageBannersLayout banners) {
        this.banners = banners;
    }

    @Override
    public Unit invoke(String link, Promotion promotion, Integer position) {
        // Banner tıklandığında promoName ve promoPosition bilgilerini kaydet
        AnalyticsTracker.Provider.getInstance().trackPromotionView(promotion, position, null, false, null);
        PromotionManager.Companion.getInstance().setPromotion(promotion, position);
        // Unlike the plain banner handler, this also sets the market flag. It is set before the
        // link is handled, so it is already true when handleLink runs.
        PromotionManager.Companion.getInstance().setMarketFlag(true);
        DeeplinkHandler.Companion.getInstance().handleLink(link);
        return Unit.INSTANCE;
    }
}
