/*
 * Runs one of several no-argument actions, chosen by the kind fixed at construction, and returns
 * the callee's result or Unit. Kinds 0 and 1 pass the receiver to fragment helpers. Kind 2 builds
 * a main-thread Handler, and kinds 3 and 4 work on the CartManager instance. Kinds 6 and 7 reset
 * cart-related singletons, creating them first if absent, and then pass a web URL to a deeplink
 * object. Every kind outside 0 to 8 requests the sale-information agreement.
 */
package app.campaigns;

import com.almedex.ceptesok.controller.fragment.LandingFragment;
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment;
import com.almedex.ceptesok.controller.fragment.QrCodeFragment;
import com.almedex.ceptesok.model.enum_.AgreementType;
import com.almedex.ceptesok.model.response.GetInitConfigResponse;
import com.almedex.ceptesok.view.layout.CheckoutOrderSummaryLayout;

import app.manager.InitConfigManager;
import app.cart.CartManager;
import app.cart.DeeplinkHandler;
import app.cart.OrderCartHandler;
import app.checkout.CartDetailsManager;
import app.checkout.DeeplinkRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction0 implements Function0 {
  /**
   * Selects the branch in invoke; it is final, so one instance always runs the same action.
   */
  public final int kind;
  /** The fragment kinds 0 and 1 act on (LandingFragment, OrderDetailFragment); set by whoever builds those kinds. */
  public Object receiver;

  public ActionFunction0(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    String baseUrl = null;
    switch (kind) {
      case 0:
        // A null receiver passes through the cast as null; a receiver of another type throws
        // ClassCastException here.
        return LandingFragment.selectMarketService((LandingFragment) receiver);
      case 1:
        return OrderDetailFragment.callIdentificationManager((OrderDetailFragment) receiver);
      case 2:
        // Each call builds a new Handler bound to the main looper rather than reusing one.
        return new android.os.Handler(android.os.Looper.getMainLooper());
      case 3:
        CartManager.Companion.requestCartSummary(CartManager.Companion.getInstance());
        return Unit.INSTANCE;
      case 4:
        CartManager.Companion.getInstance().refreshCart();
        return Unit.INSTANCE;
      // Kinds 5 and 8 have no effect and only return Unit.
      case 5:
        return Unit.INSTANCE;
      case 6: {
        if (CartDetailsManager.sInstance == null) {
          CartDetailsManager.sInstance = new CartDetailsManager();
        }
        // The details singleton is reset before the router is handed the cart URL.
        CartDetailsManager.Companion.reset(CartDetailsManager.sInstance);
        if (DeeplinkRouter.sInstance == null) {
          DeeplinkRouter.sInstance = new DeeplinkRouter();
        }
        final DeeplinkRouter router = DeeplinkRouter.sInstance;
        final StringBuilder builder = new StringBuilder();
        final GetInitConfigResponse initConfig = InitConfigManager.getInstance().getInitConfig();
        // The URI is the web base URL, a slash, then the cart path: base B and path P give "B/P".
        // With no init config loaded the base is empty and the URI is "/P".
        router.handleUri(
            builder
                .append(initConfig != null ? initConfig.getWebBaseUrl() : "")
                .append('/')
                .append(DeeplinkRouter.DeeplinkType.CART.getPath())
                .toString());
        return Unit.INSTANCE;
      }
      case 7: {
        if (OrderCartHandler.Companion.instanceOrNull() == null) {
          OrderCartHandler.Companion.setInstance(new OrderCartHandler());
        }
        final OrderCartHandler orderCartHandler = OrderCartHandler.getInstance();
        // The bag reset and cart refresh both run before the link is handled.
        OrderCartHandler.resetBagToPlastic(orderCartHandler);
        CartManager.Companion.getInstance().refreshCart();
        if (DeeplinkHandler.instance == null) {
          DeeplinkHandler.instance = new DeeplinkHandler();
        }
        final DeeplinkHandler deeplinkHandler = DeeplinkHandler.instance;
        final GetInitConfigResponse appConfig = InitConfigManager.getInstance().getInitConfig();
        // baseUrl is never assigned, so without an init config handleLink receives null.
        deeplinkHandler.handleLink(appConfig != null ? appConfig.getWebBaseUrl() : baseUrl);
        return Unit.INSTANCE;
      }
      case 8:
        return Unit.INSTANCE;
      default:
        // Kind 9 and any kind not listed above end here.
        CheckoutOrderSummaryLayout.requestAgreements(AgreementType.SALE_INFORMATION);
        return Unit.INSTANCE;
    }
  }

  public ActionFunction0(final CheckoutOrderSummaryLayout layout) {
    // Only fixes kind 9, which takes the default branch; the layout is not kept.
    kind = 9;
  }
}
