package ui.util;

import android.content.Context;

import appconfig.InitConfigStore;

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

import lang.UnitValue;

import managers.AccountStateManager;
import managers.DataManager;
import managers.ListManager;
import managers.StateManager;
import managers.WebUrlManager;

import navigation.ScreenHost;

import network.RequestClient;

import runtime.NullChecks;

import session.ApiClientProvider;
import session.OrderStore;
import session.SessionStore;

/**
 * Function0 whose body is chosen by {@code kind}.
 */
public final class ScreenActionFunction implements Function0 {
    /**
     * This selects the branch in invoke. Any value not matched by a case, including negatives and
     * values above 12, takes the default branch.
     */
    public final int kind;

    public ScreenActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Cases 0 to 3 hand the whole result to the named static method.
            case 0: return MainActivity.lazyValue();
            case 1: return AccountFragment.logout();
            case 2: return CartFragment.lazyValue();
            case 3: return SplashFragment.haltApp();
            case 4: {
                // reading the static field makes sure the class is initialized
                int marker = G2MMainActivity.initMarker;
                return UnitValue.INSTANCE;
            }
            case 5: {
                // As in case 4, the marker reads only force class initialization before the
                // companion instance is used.
                int providerMarker = ApiClientProvider.initMarker;
                RequestClient requestClient = ApiClientProvider.Companion.getInstance().getRequestClient();
                // In-flight requests are cancelled before the session is cleared.
                if (requestClient != null) requestClient.cancelAllRequests();
                // The session store is created lazily, so logout works even if nothing has touched
                // it yet.
                if (SessionStore.instance == null) {
                    SessionStore.instance = new SessionStore();
                }
                SessionStore session = SessionStore.instance;
                NullChecks.checkNotNull(session);
                BaseApplication holder = BaseApplication.instance;
                Context context = BaseApplication.Companion.getContext();
                // Every credential field is cleared before save, so the persisted copy also holds
                // no user, tokens or store.
                session.currentUser = null;
                session.currentAddress = null;
                session.currentStore = null;
                session.accessToken = null;
                session.refreshToken = null;
                session.loggedIn = false;
                session.save(context);
                int orderMarker = OrderStore.initMarker;
                // Order and account state are cleared after the session is saved; only the current
                // order is dropped, not the store itself.
                OrderStore.Companion.getInstance().currentOrder = null;
                int accountMarker = AccountStateManager.initMarker;
                AccountStateManager.Companion.getInstance().clear();
                return UnitValue.INSTANCE;
            }
            case 6: {
                int marker = TelnenixPushNotificationReceiver.initMarker;
                return UnitValue.INSTANCE;
            }
            case 7: {
                // Like SessionStore above, these singletons are created on first use rather than
                // assumed present.
                if (StateManager.instance == null) {
                    StateManager.instance = new StateManager();
                }
                StateManager stateManager = StateManager.instance;
                NullChecks.checkNotNull(stateManager);
                // State and list data are reset before the base URL is reapplied.
                StateManager.reset(stateManager);
                int listMarker = ListManager.initMarker;
                ListManager.Companion.getInstance().clear();
                if (WebUrlManager.instance == null) {
                    WebUrlManager.instance = new WebUrlManager();
                }
                WebUrlManager webUrlManager = WebUrlManager.instance;
                NullChecks.checkNotNull(webUrlManager);
                int configMarker = InitConfigStore.initMarker;
                GetInitConfigResponse initConfig = InitConfigStore.Companion.getInstance().initConfig;
                // Without a loaded init config the base URL is set to null rather than kept.
                webUrlManager.setBaseUrl(initConfig != null ? initConfig.getWebBaseUrl() : null);
                return UnitValue.INSTANCE;
            }
            case 8: {
                int marker = DataManager.initMarker;
                DataManager.Companion.getInstance().reload();
                return UnitValue.INSTANCE;
            }
            // Kinds 9 and 10 do nothing and only return Unit.
            case 9: return UnitValue.INSTANCE;
            case 10: return UnitValue.INSTANCE;
            case 11: {
                int marker = G2MCheckoutOrderSummaryLayout.initMarker;
                G2MCheckoutOrderSummaryLayout.showAgreement(AgreementType.DISTANCE_SALES);
                return UnitValue.INSTANCE;
            }
            case 12: {
                int marker = CheckoutOrderSummaryLayout.initMarker;
                CheckoutOrderSummaryLayout.showAgreement(AgreementType.SALE_INFORMATION);
                return UnitValue.INSTANCE;
            }
            // The default shows the distance-sales agreement on the non-G2M layout, the same
            // agreement case 11 shows on the G2M one.
            default: {
                int marker = CheckoutOrderSummaryLayout.initMarker;
                CheckoutOrderSummaryLayout.showAgreement(AgreementType.DISTANCE_SALES);
                return UnitValue.INSTANCE;
            }
        }
    }

    public ScreenActionFunction(ScreenHost host, int kind) {
        this.kind = kind;
    }
}
