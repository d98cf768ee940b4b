/*
 * Builds one Retrofit instance lazily on the shared OkHttp client with a Gson converter, and gives
 * the old screens service proxies for its endpoint interfaces. Every accessor goes through create,
 * so all of them share the base URL and client held by the current Retrofit. setBaseUrl drops that
 * instance, so it must be called before the services it should affect are created; proxies made
 * earlier keep the old address.
 */
package com.almedex.ceptesok.network;

import com.almedex.ceptesok.network.endpointinterface.AgreementNetwork;
import com.almedex.ceptesok.network.endpointinterface.BannerNetwork;
import com.almedex.ceptesok.network.endpointinterface.BasketNetwork;
import com.almedex.ceptesok.network.endpointinterface.CategoriesNetwork;
import com.almedex.ceptesok.network.endpointinterface.FavoriteNetwork;
import com.almedex.ceptesok.network.endpointinterface.ParametersNetwork;
import com.almedex.ceptesok.network.endpointinterface.PaymentNetwork;
import com.almedex.ceptesok.network.endpointinterface.ReceiptNetwork;
import com.almedex.ceptesok.network.endpointinterface.SearchNetwork;
import com.almedex.ceptesok.network.endpointinterface.StoresNetwork;
import com.almedex.ceptesok.network.endpointinterface.UserNetwork;
import com.almedex.ceptesok.network.endpointinterface.VersionNetwork;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The old screens' Retrofit client: one Retrofit on the shared OkHttp client (HttpClientProvider),
 * and an accessor for each endpoint group. The old callers reach some groups under several names.
 */
public class ApiClient {

    /** The groups that getService() and getInstance() answer for. */
    public interface Service extends UserNetwork, FavoriteNetwork, PaymentNetwork, StoresNetwork {
    }

    /** The product calls: category listings and filters, campaign products. */
    public interface ProductService extends CategoriesNetwork, BannerNetwork {
    }

    /** The old API's address; a test or a debug set-up may point it elsewhere before the first call. */
    private static String baseUrl = "https://www.market.example/api/";
    /**
     * Cached Retrofit built from baseUrl; it is null until the first getRetrofit call, and null
     * again after setBaseUrl.
     */
    private static Retrofit retrofit;

    public static synchronized void setBaseUrl(String url) {
        // Retrofit rejects a base URL whose path does not end in a slash, so one is added here. A
        // value ending in "/api" becomes "/api/", while one already ending in "/" is kept as is.
        baseUrl = url.endsWith("/") ? url : url + "/";
        // Clearing the cache makes the next getRetrofit rebuild with the new address.
        retrofit = null;
    }

    /**
     * Synchronized on the class together with setBaseUrl, so two threads cannot each build an
     * instance. Each build reads the URL from the latest setBaseUrl.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(HttpClientProvider.getInstance().getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Makes a new proxy on each call rather than caching it. The proxy stays tied to the Retrofit
     * that was current at that moment, even after a later setBaseUrl.
     */
    private static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * Returns the combined Service, which covers the user, favourite, payment and store groups.
     * getService below returns the same kind of proxy.
     */
    public static Service getInstance() {
        return create(Service.class);
    }

    public static Service getService() {
        return create(Service.class);
    }

    /**
     * This accessor and the next four all create a UserNetwork proxy; the name the caller uses
     * does not change what it gets.
     */
    public static UserNetwork getApi() {
        return create(UserNetwork.class);
    }

    public static UserNetwork getUserNetwork() {
        return create(UserNetwork.class);
    }

    public static UserNetwork getUserService() {
        return create(UserNetwork.class);
    }

    public static UserNetwork getOrderNetwork() {
        return create(UserNetwork.class);
    }

    public static UserNetwork getOrderService() {
        return create(UserNetwork.class);
    }

    public static VersionNetwork getVersionApi() {
        return create(VersionNetwork.class);
    }

    public static AgreementNetwork getAgreementNetwork() {
        return create(AgreementNetwork.class);
    }

    /**
     * Four accessors from here return BannerNetwork, and the three after them return
     * BasketNetwork; within each set they differ only in name.
     */
    public static BannerNetwork getBannerNetwork() {
        return create(BannerNetwork.class);
    }

    public static BannerNetwork getBannerService() {
        return create(BannerNetwork.class);
    }

    public static BannerNetwork getCustomListService() {
        return create(BannerNetwork.class);
    }

    public static BannerNetwork showCaseService() {
        return create(BannerNetwork.class);
    }

    public static BasketNetwork getBasketService() {
        return create(BasketNetwork.class);
    }

    public static BasketNetwork getBasketApi() {
        return create(BasketNetwork.class);
    }

    public static BasketNetwork getSaleService() {
        return create(BasketNetwork.class);
    }

    public static CategoriesNetwork getCategoryService() {
        return create(CategoriesNetwork.class);
    }

    public static CategoriesNetwork productService() {
        return create(CategoriesNetwork.class);
    }

    /**
     * The two accessors above give CategoriesNetwork alone; this one returns the combined
     * ProductService, which adds the banner calls.
     */
    public static ProductService getProductService() {
        return create(ProductService.class);
    }

    public static SearchNetwork getApiService() {
        return create(SearchNetwork.class);
    }

    public static PaymentNetwork getFeedbackNetwork() {
        return create(PaymentNetwork.class);
    }

    public static ParametersNetwork getLocationService() {
        return create(ParametersNetwork.class);
    }

    public static ReceiptNetwork getReceiptService() {
        return create(ReceiptNetwork.class);
    }

    public static StoresNetwork getStoreService() {
        return create(StoresNetwork.class);
    }

    public static FavoriteNetwork getWishListService() {
        return create(FavoriteNetwork.class);
    }

    public static FavoriteNetwork getWishService() {
        return create(FavoriteNetwork.class);
    }
}
