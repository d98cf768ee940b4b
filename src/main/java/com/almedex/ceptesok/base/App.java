package com.almedex.ceptesok.base;

import android.content.Context;
import android.provider.Settings;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.network.model.UserModel;
import com.almedex.ceptesok.network.model.response.BasketResponse;
import com.squareup.otto.Bus;

import ecommerce.Tracker;

/**
 * The old version's application state: the event bus and, through SessionManager, the session
 * (token, user, selected store) and a few one-shot flags. The app runs under the main version's
 * Application, so the first old screen attaches it (BaseActivity.onCreate); the static getters
 * read that instance.
 */
public class App {

    private static App instance;

    private final Bus eventBus = new Bus();
    private SessionManager sessionManager;
    private BasketResponse basketResponse;

    private final Context context;

    private App(Context context) {
        this.context = context;
        sessionManager = new SessionManager(context);
    }

    public static App getInstance() {
        return instance;
    }

    /** Makes the instance on first use, on the application context. */
    public static synchronized void attach(Context context) {
        if (instance == null) instance = new App(context.getApplicationContext());
    }

    public Bus getEventBus() {
        return eventBus;
    }

    public Bus getBus() {
        return eventBus;
    }

    public static SessionManager getSessionManager() {
        return instance.sessionManager;
    }

    /** The Retrofit set-up that ApiClient builds; ErrorConverter reads error bodies with it. */
    public static AppComponent getAppComponent() {
        return ApiClient::getRetrofit;
    }

    public static Tracker.Builder getTracker() {
        return new Tracker.Builder(instance.context);
    }

    public static String getAccessToken() {
        return getSessionManager().getToken();
    }

    public static void setToken(String token) {
        getSessionManager().saveToken(token);
    }

    /** The token of a signed-in user; null for a guest. */
    public static String getUserToken() {
        return getSessionManager().getUser() != null ? getSessionManager().getToken() : null;
    }

    /** Any token, a guest's too; null until users/init or a login gave one. */
    public static String getGuestToken() {
        return getSessionManager().getToken();
    }

    public static UserModel getUser() {
        return getSessionManager().getUser();
    }

    public static UserModel getCurrentUser() {
        return getUser();
    }

    public static UserModel getUserModel() {
        return getUser();
    }

    public static void setUser(UserModel user) {
        getSessionManager().saveUser(user);
    }

    /** The user's store when signed in, else the store picked as a guest. */
    public static StoreModel getSelectedStore() {
        UserModel user = getUser();
        if (user != null && user.store != null) return user.store;
        return getSessionManager().getStore();
    }

    public static StoreModel getSelectedMarket() {
        return getSelectedStore();
    }

    public static void setSelectedStore(StoreModel store) {
        getSessionManager().saveStore(store);
        UserModel user = getUser();
        if (user != null) {
            user.store = store;
            setUser(user);
        }
    }

    public static BasketResponse getBasketResponse() {
        return instance.basketResponse;
    }

    public static void setBasketResponse(BasketResponse basketResponse) {
        instance.basketResponse = basketResponse;
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(instance.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The wallet's client id for this install: made once and kept. */
    public static String getClientId() {
        return getSessionManager().getClientId();
    }

    public static String getCampaignPopupKey() {
        return getSessionManager().getString("campaign_popup_key");
    }

    public static void setCampaignPopupKey(String key) {
        getSessionManager().putString("campaign_popup_key", key);
    }

    public static long getCampaignPopupTime() {
        return getSessionManager().getLong("campaign_popup_time");
    }

    public static void setCampaignPopupTime(long time) {
        getSessionManager().putLong("campaign_popup_time", time);
    }

    public static boolean isMarketWelcomeShown() {
        return getSessionManager().getLong("market_welcome_shown") != 0;
    }

    public static void setMarketWelcomeShown(boolean shown) {
        getSessionManager().putLong("market_welcome_shown", shown ? 1 : 0);
    }
}
