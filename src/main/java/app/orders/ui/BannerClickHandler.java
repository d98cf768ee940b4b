/*
 * Handles a banner tap using the tapped link, promotion and position. It reports the promotion to
 * analytics, stores it with its position in the promotion manager, and then passes the link to the
 * deeplink handler.
 */
package app.orders.ui;

import app.repository.AnalyticsTracker;
import app.checkout.PromotionManager;
import app.cart.DeeplinkHandler;

import com.almedex.ceptesok.model.entity.Promotion;

import g2m.view.layout.G2MBannersLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Handles a banner click: tracks the promotion, stores it and opens its link.
 */
public final class BannerClickHandler implements Function3<String, Promotion, Integer, Unit> {
    public final G2MBannersLayout banners;

    public BannerClickHandler(G2MBannersLayout banners) {
        this.banners = banners;
    }

    @Override
    public Unit invoke(String link, Promotion promotion, Integer position) {
        AnalyticsTracker.Provider.getInstance().trackPromotionView(promotion, position, null, false, null);
        PromotionManager.Companion.getInstance().setPromotion(promotion, position);
        // This runs last, so the promotion and position are already stored when the link is
        // handled.
        DeeplinkHandler.Companion.getInstance().handleLink(link);
        return Unit.INSTANCE;
    }
}
