/*
 * Function0 that runs one of fourteen actions chosen by `kind`, returning Unit.INSTANCE whenever
 * it returns: cart summary, refresh and clearing, auth revocation, process exit, a full session
 * reset, a deeplink reroute, agreement requests, static-field reads, and no-ops.
 */
package ui.util;

import android.content.Context;

import app.manager.InitConfigManager;
import app.checkout.CartDetailsManager;
import app.checkout.DeeplinkRouter;

import app.core.BaseApplication;

import com.almedex.ceptesok.controller.activity.MainActivity;
import com.almedex.ceptesok.controller.fragment.AccountFragment;
import com.almedex.ceptesok.controller.fragment.CartFragment;
import com.almedex.ceptesok.controller.fragment.SplashFragment;
import com.almedex.ceptesok.helper.TelnenixPushNotificationReceiver;
import com.almedex.ceptesok.model.enum_.AgreementType;
import com.almedex.ceptesok.model.response.GetInitConfigResponse;
import com.almedex.ceptesok.view.layout.CheckoutOrderSummaryLayout;

import g2m.controller.activity.G2MMainActivity;
import g2m.view.layout.G2MCheckoutOrderSummaryLayout;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.cart.AddressSelectionHandler;
import app.cart.G2MSession;



import kotlin.jvm.internal.Intrinsics;


/**
 * Function0 whose body is chosen by {@code kind}.
 */
public final class ScreenActionFunction implements Function0 {
    /**
     * Kinds 0 to 12 have their own branches; any other value requests distance-sales agreements on
     * CheckoutOrderSummaryLayout.
     */
    public final int kind;

    public ScreenActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: app.checkout.CartManager.Companion.requestCartSummary(app.checkout.CartManager.Companion.getInstance()); return Unit.INSTANCE;
            case 1: app.checkout.LoginManager.getInstance().revokeAuth(); return Unit.INSTANCE;
            case 2: app.checkout.CartManager.Companion.getInstance().clearCart(); return Unit.INSTANCE;
            // System.exit ends the process, so the return after it is not reached normally.
            case 3: System.exit(0); return Unit.INSTANCE;
            case 4: {
                // reading the static field makes sure the class is initialized
                int marker = G2MMainActivity.initMarker;
                return Unit.INSTANCE;
            }
            case 5: {
                int providerMarker = G2MMainActivity.initMarker;
                // Null when there is no current activity; then nothing is cancelled.
                app.actions.BaseActivity<?> requestClient = app.checkout.LoginManager.getInstance().getCurrentActivity();
                if (requestClient != null) requestClient.cancelAllRequests();
                // The session is created on first use, so the reset below always has an instance
                // to clear.
                if (G2MSession.instance == null) {
                    G2MSession.instance = new G2MSession();
                }
                G2MSession session = G2MSession.instance;
                Intrinsics.checkNotNull(session);
                BaseApplication holder = BaseApplication.Companion.getInstance();
                Context context = BaseApplication.ContextHolder2.getContext();
                session.setBuyerId(null);
                // The delivery address and its store are cleared together.
                AddressSelectionHandler.getInstance().clearDeliverySelection(false);
                session.setAccessToken(null);
                session.setRefreshToken(null);
                // Without tokens the session counts as a guest one (G2MSession.isLoggedIn).
                session.saveToPreferences(context);
                int orderMarker = G2MMainActivity.initMarker;
                // The order response and the cart are cleared after saving and are not part of the
                // stored session.
                app.cart.CheckoutManager.getInstance().setOrderResponse(null);
                int accountMarker = G2MMainActivity.initMarker;
                app.cart.CartManager.getInstance().reset();
                return Unit.INSTANCE;
            }
            case 6: {
                int marker = TelnenixPushNotificationReceiver.initMarker;
                return Unit.INSTANCE;
            }
            case 7: {
                // Case 7: resets cart details, refreshes the cart, then routes the web base URL; a
                // missing init config hands null to handleUri.
                if (CartDetailsManager.sInstance == null) {
                    CartDetailsManager.sInstance = new CartDetailsManager();
                }
                CartDetailsManager stateManager = CartDetailsManager.sInstance;
                Intrinsics.checkNotNull(stateManager);
                CartDetailsManager.Companion.reset(stateManager);
                int listMarker = app.checkout.CartManager.itemDeletedEvent;
                app.checkout.CartManager.Companion.getInstance().refreshCart();
                if (DeeplinkRouter.sInstance == null) {
                    DeeplinkRouter.sInstance = new DeeplinkRouter();
                }
                DeeplinkRouter webUrlManager = DeeplinkRouter.sInstance;
                Intrinsics.checkNotNull(webUrlManager);
                GetInitConfigResponse initConfig = InitConfigManager.getInstance().getInitConfig();
                webUrlManager.handleUri(initConfig != null ? initConfig.getWebBaseUrl() : null);
                return Unit.INSTANCE;
            }
            case 8: {
                // Case 8 is the cart refresh of case 7 on its own.
                int marker = app.checkout.CartManager.itemDeletedEvent;
                app.checkout.CartManager.Companion.getInstance().refreshCart();
                return Unit.INSTANCE;
            }
            // Kinds 9 and 10 do nothing.
            case 9: return Unit.INSTANCE;
            case 10: return Unit.INSTANCE;
            case 11: {
                int marker = G2MCheckoutOrderSummaryLayout.initMarker;
                // Kind 11 asks the G2M order summary for distance sales; kind 12 asks the regular
                // one for sale information.
                G2MCheckoutOrderSummaryLayout.requestAgreement(AgreementType.DISTANCE_SALES);
                return Unit.INSTANCE;
            }
            case 12: {
                int marker = CheckoutOrderSummaryLayout.initMarker;
                CheckoutOrderSummaryLayout.requestAgreements(AgreementType.SALE_INFORMATION);
                return Unit.INSTANCE;
            }
            default: {
                int marker = CheckoutOrderSummaryLayout.initMarker;
                CheckoutOrderSummaryLayout.requestAgreements(AgreementType.DISTANCE_SALES);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The host argument is ignored; this behaves like the single-argument constructor.
     */
    public ScreenActionFunction(Object host, int kind) {
        this.kind = kind;
    }
}
