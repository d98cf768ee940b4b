/*
 * Runs one of nine small jobs chosen by `kind`, reading its three Object slots as whatever types
 * that job needs. Kind 0 invokes a callback and re-posts a pending runnable after eight seconds;
 * kind 1 reloads cached app settings, fetches and caches fresh settings and gatekeepers, may start
 * automatic event logging, and publishes a loading state to listeners. The other kinds finish a
 * custom-tab login, hand a callback to a delegate executor, dismiss a dialog once, submit banner
 * or product lists to adapters, or push a media period queue to an analytics collector. Nothing
 * checks the slot types when the object is built, so a mismatch surfaces as a ClassCastException
 * only when `run()` reaches the cast.
 */
package app.tasks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import appevents.ActivateAppTracker;
import appevents.AppEventsTask;
import appevents.AutoLoggingManager;
import appevents.EventQueue;

import banners.ProductListPostRunnable;

import com.facebook.FacebookException;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.common.collect.f_2;
import com.almedex.ceptesok.databinding.LayoutCategoryPageBannersBinding;
import com.almedex.ceptesok.databinding.LayoutG2mHorizontalProductListBinding;
import com.almedex.ceptesok.model.entity.Promotion;
import com.almedex.ceptesok.model.response.GetCategoryPageBannersResponse;
import com.almedex.ceptesok.view.layout.CategoryPageBannersLayout;

import app.addressdetail.MessageDialog;

import app.callback2.DispatchRunnable;
import app.callback2.TaskRunnable;

import executors.DelegatedTask;
import executors.DelegatingExecutor;
import executors.ScheduledTaskFuture;

import fbinternal.AppSettings;
import fbinternal.AppSettingsManager;
import fbinternal.FbUtils;
import fbinternal.FeatureFlags;
import fbinternal.GateKeepers;

import fbsdk.SdkContext;
import fbsdk.UserSettings;

import g2m.view.layout.G2MCategoryPageBannersLayout;
import g2m.view.layout.horizontalproductlist.G2MHorizontalProductListLayout;

import installs.InstallTracker;
import installs.SdkInitializer;

import app.obrenix.LeakTracker;

import app.ui.product.HorizontalProductListScrollListener;

import app.ui.adapter.PromotionOffersAdapter;

import app.analytics2.ReportingGate;

import runtime.BooleanHolder;
import runtime.NullChecks;

import app.ui.action.DismissRunnable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Values 0 to 7 have their own branches; any other value runs the default branch, which fills
     * category page banners.
     */
    public final int kind;
    /**
     * The three slots hold different types per kind; see the casts in the matching branch of
     * run().
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes the slots in any order of types, so the caller must pair each kind with the types its
     * branch casts to.
     */
    public BackgroundTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ((Function0) first).invoke();
                // The holder is read at run time, not at construction, so whatever runnable it
                // holds when this runs is the one re-posted.
                Object pending = ((kotlin.jvm.internal.Ref.ObjectRef) third).element;
                // A holder still empty at this point fails here, after the callback has already
                // run but before anything is posted.
                NullChecks.checkNotNull(pending);
                ((Handler) second).postDelayed((Runnable) pending, 8000L);
                return;
            }
            case 1: {
                // Case 1: context, preferences key of the cached settings JSON, and the key passed
                // to both parsers and later looked up in settingsByAppId.
                final Context context = (Context) first;
                final String  settingsKey = (String) second;
                final String  devOverridesKey = (String) third;
                SharedPreferences preferences = context.getSharedPreferences(
                        "com.facebook.internal.preferences.APP_SETTINGS", Context.MODE_PRIVATE);
                // Null when nothing has been cached under this key yet.
                String  settingsJson = preferences.getString(settingsKey, null);
                AppSettings settings = null;
                // With no cached JSON, settings stays null and the update-message step further
                // down is skipped.
                if (!FbUtils.isNullOrEmpty(settingsJson)) {
                    JSONObject response = null;
                    if (settingsJson == null) { throw new IllegalStateException("Required value was null."); }
                    try {
                        response = new JSONObject(settingsJson);
                    } catch (JSONException je) {
                        FbUtils utils = FbUtils.INSTANCE;
                        SdkContext sdkContext = SdkContext.INSTANCE;
                        response = null;
                    }
                    if (response != null) {
                        AppSettingsManager.INSTANCE.getClass();
                        settings = AppSettingsManager.parseAppSettings(devOverridesKey, response);
                    }
                }

                AppSettingsManager.INSTANCE.getClass();
                // The freshly fetched settings are parsed under the same key, and that parse
                // decides the SUCCESS or ERROR state set at the end.
                JSONObject fetchedAppSettings = AppSettingsManager.queryAppSettings();
                AppSettingsManager.parseAppSettings(devOverridesKey, fetchedAppSettings);

                // Overwrites the cache read above, so the next run starts from these fetched
                // settings; apply() updates memory at once and writes to disk in the background.
                preferences.edit().putString(settingsKey, fetchedAppSettings.toString()).apply();

                // Uses the settings parsed from the cache, not the fetched ones.
                if (settings != null) {
                    final String  eventBindings = settings.updateMessage;
                    // The flag only goes from false to true, so later runs skip this step; an
                    // empty update message leaves it unchanged.
                    if (!AppSettingsManager.updateMessageShown && eventBindings.length() > 0) {
                        AppSettingsManager.updateMessageShown = true;
                    }
                }

                GateKeepers.INSTANCE.getClass();
                JSONObject gateKeepers = GateKeepers.queryGateKeepers();
                Context context2 = SdkContext.getApplicationContext();
                // Builds the per-key cache name; a key of "abc" gives
                // "com.facebook.internal.APP_GATEKEEPERS.abc".
                String  gateKeeperCacheKey = String.format(
                        "com.facebook.internal.APP_GATEKEEPERS.%s",
                        Arrays.copyOf(new Object[] { devOverridesKey }, 1));
                context2.getSharedPreferences(
                        "com.facebook.internal.preferences.APP_GATEKEEPERS",
                        Context.MODE_PRIVATE).edit().putString(gateKeeperCacheKey,
                            gateKeepers.toString()).apply();

                // Parsed after caching, so the stored copy exists even if parsing throws.
                GateKeepers.parseGateKeepers(devOverridesKey, gateKeepers);

                SdkInitializer initializer = SdkInitializer.INSTANCE;
                Context appContext = SdkContext.getApplicationContext();
                String applicationId = SdkContext.getApplicationId();
                // Auto-logging is set up only when it is enabled and the application context is an
                // Application, which lifecycle tracking below needs.
                if (UserSettings.isAutoLogAppEventsEnabled() && appContext instanceof Application) {
                    Application application = (Application) appContext;
                    ScheduledThreadPoolExecutor scheduledExecutor = EventQueue.scheduledExecutor;
                    // Throws when the SDK is not initialized, which also skips the loading-state
                    // update and listener notification at the end of this case.
                    if (!SdkContext.initialized.get()) {
                        throw new FacebookException("The Facebook sdk must be initialized before calling activateApp");
                    }
                    ActivateAppTracker tracker = ActivateAppTracker.INSTANCE;
                    // The executor is created on first need, and the startup task is queued only
                    // while the tracker has not started.
                    if (!ActivateAppTracker.started) {
                        if (EventQueue.getExecutor() == null) {
                            EventQueue.Setup.createExecutor();
                        }
                        Executor executor = EventQueue.getExecutor();
                        if (executor == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        executor.execute(new AppEventsTask(0));
                    }
                    com.facebook.appevents.UserDataStore autoLogging = com.facebook.appevents.UserDataStore.INSTANCE;
                    // Each retained-class check guards its block; a Throwable thrown inside is
                    // reported for that class instead of ending this run.
                    if (!LeakTracker.isRetained(com.facebook.appevents.UserDataStore.class)) {
                        try {
                            if (com.facebook.FacebookSdk.isInitialized()) {
                                com.facebook.appevents.UserDataStore.initStore();
                            }
                        } catch (Throwable e) {
                            LeakTracker.reportLeak(e, com.facebook.appevents.UserDataStore.class);
                        }
                    }
                    com.facebook.FacebookSdk sdkContext = com.facebook.FacebookSdk.INSTANCE;
                    if (!LeakTracker.isRetained(com.facebook.FacebookSdk.class)) {
                        try {
                            Context applicationContext = application.getApplicationContext();
                            if (applicationContext != null) {
                                com.facebook.internal.FetchedAppGateKeepersManager gateKeeperManager = com.facebook.internal.FetchedAppGateKeepersManager.INSTANCE;
                                // Missing gatekeeper counts as false, so the DismissRunnable job
                                // runs unless the killswitch is explicitly on.
                                if (!com.facebook.internal.FetchedAppGateKeepersManager.getGateKeeperForKey("app_events_killswitch", com.facebook.FacebookSdk.getApplicationId(), false)) {
                                    com.facebook.FacebookSdk.getExecutor().execute(new DismissRunnable(applicationContext, 4, applicationId));
                                }
                                com.facebook.internal.FeatureManager featureFlags = com.facebook.internal.FeatureManager.INSTANCE;
                                // On-device processing is queued only when the feature is on,
                                // auto-logging is on, and ReportingGate is not retained.
                                if (com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.OnDeviceEventProcessing)
                                        && ReportingGate.isAutoLoggingEnabled() && !LeakTracker.isRetained(ReportingGate.class)) {
                                    try {
                                        Context context3 = com.facebook.FacebookSdk.getApplicationContext();
                                        com.facebook.FacebookSdk.getExecutor().execute(new TaskRunnable(context3, 15, applicationId));
                                    } catch (Throwable e) {
                                        LeakTracker.reportLeak(e, ReportingGate.class);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            LeakTracker.reportLeak(e, com.facebook.FacebookSdk.class);
                        }
                    }
                    // Starts lifecycle tracking whatever happened in the guarded blocks above.
                    com.facebook.appevents.internal.ActivityLifecycleTracker.startTracking(application, applicationId);
                }

                AtomicReference<AppSettingsManager.LoadingState> atomicReference = AppSettingsManager.loadingState;
                // SUCCESS only if the fetched settings were registered under this key; anything
                // else, including a failed parse, gives ERROR.
                AppSettingsManager.LoadingState result =
                        AppSettingsManager.settingsByAppId.containsKey(devOverridesKey) ? AppSettingsManager.LoadingState.SUCCESS : AppSettingsManager.LoadingState.ERROR;

                atomicReference.set(result);

                // Runs after the state is set, so listeners read the new value.
                AppSettingsManager.INSTANCE.notifyListeners();
                return;
            }
            case 2: {
                // Case 2: handler, request and result bundle of a finished custom-tab login.
                CustomTabLoginMethodHandler logInHandler = ((CustomTabLoginMethodHandler) first);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logInHandler, "this$0");
                LoginClient.Request finalRequest = ((LoginClient.Request) second);
                final Bundle result = (Bundle) third;

                try {
                    // A FacebookException from these steps is passed to onComplete with a null
                    // result bundle instead of the bundle.
                    com.facebook.login.NativeAppLoginSteps.j(logInHandler, finalRequest, result);
                    logInHandler.onComplete(finalRequest, result, null);
                } catch (FacebookException ex) {
                    logInHandler.onComplete(finalRequest, null, ex);
                }
                return;
            }
            case 3: {
                // Case 3: the callback and its completer are wrapped together in a DelegatedTask
                // of kind 1.
                DelegatingExecutor owner = (DelegatingExecutor) first;
                ScheduledTaskFuture.Completer task = (ScheduledTaskFuture.Completer) third;
                Runnable callback = (Runnable) second;

                DelegatedTask runnable = new DelegatedTask(callback, task, 1);
                // Runs on the delegate executor's threads, not on the thread calling this run().
                owner.delegate.execute(runnable);
                return;
            }
            case 4: {
                // Case 4: runs that share this flag invoke the callback at most once; a null
                // callback still sets the flag.
                final kotlin.jvm.internal.Ref.BooleanRef invokedFlag = (kotlin.jvm.internal.Ref.BooleanRef) second;
                if (!invokedFlag.element) {
                    invokedFlag.element = true;
                    final Function0 callback = (Function0) third;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                ((MessageDialog) first).dismiss();
                return;
            }
            case 5: {
                // Case 5: without an adapter nothing is submitted and the commit callback is never
                // built.
                G2MCategoryPageBannersLayout layout = (G2MCategoryPageBannersLayout) first;
                androidx.recyclerview.widget.ListAdapter adapter = layout.getAdapter();
                if (adapter != null) {
                    GetCategoryPageBannersResponse response = (GetCategoryPageBannersResponse) second;
                    // A null response submits a null list, which clears the adapter.
                    List banners = response != null ? response.getContent() : null;
                    LayoutCategoryPageBannersBinding binding = (LayoutCategoryPageBannersBinding) third;

                    ProductListPostRunnable commitCallback = new ProductListPostRunnable(binding, layout, response, 3);
                    // The ProductListPostRunnable of kind 3 runs once the adapter has committed
                    // the new list.
                    adapter.submitList(banners, commitCallback);
                }
                return;
            }
            case 6: {
                // Case 6: the list goes in first, then the footer text, the layout's promotion and
                // the footer flag are set, and the recycler view's seen-item tracking is attached
                // last.
                G2MHorizontalProductListLayout layout = (G2MHorizontalProductListLayout) first;

                androidx.recyclerview.widget.ListAdapter adapter = layout.adapter;
                if (adapter != null) {
                    adapter.submitList((List) second);
                }

                PromotionOffersAdapter adapter2 = layout.adapter;
                if (adapter2 != null) {
                    Promotion promotion = layout.promotion;
                    String footerText = (String) third;
                    adapter2.setFooterText(footerText);
                    adapter2.setPromotion(promotion);
                    adapter2.setShowFooter(true);
                }

                LayoutG2mHorizontalProductListBinding binding = layout.getBinding();
                binding.recyclerView.setOneTimeSight(true);
                binding.recyclerView.setItemSeenListener(new HorizontalProductListScrollListener(layout));
                return;
            }
            case 7: {
                // Case 7: getClass() serves as a null check on the collector.
                final androidx.media3.exoplayer.analytics.AnalyticsCollector player = (androidx.media3.exoplayer.analytics.AnalyticsCollector) first;
                player.getClass();
                // Built at run time, so every period added to the builder before this runs is
                // included.
                com.google.common.collect.ImmutableList periods = ((com.google.common.collect.ImmutableList.Builder) second).build();
                player.updateMediaPeriodQueueInfo(periods, (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) third);
                return;
            }
            default: {
                // Default: like case 5, but reads bannerLoader and commits through a
                // DispatchRunnable of kind 5.
                CategoryPageBannersLayout layout = (CategoryPageBannersLayout) first;
                androidx.recyclerview.widget.ListAdapter adapter = layout.bannerLoader;
                if (adapter != null) {
                    GetCategoryPageBannersResponse response = (GetCategoryPageBannersResponse) second;
                    List banners = response != null ? response.getContent() : null;
                    LayoutCategoryPageBannersBinding binding = (LayoutCategoryPageBannersBinding) third;

                    DispatchRunnable commitCallback = new DispatchRunnable(binding, layout, response, 5);
                    adapter.submitList(banners, commitCallback);
                }
                return;
            }
        }
    }

    /**
     * This is the kind 0 form. function0 must be a FunctionReference or the cast throws.
     */
    public BackgroundTaskRunnable(Function0 function0, Handler handler, kotlin.jvm.internal.Ref.ObjectRef pendingHolder) {
        // Kind is fixed at 0, so run() invokes the function, then posts the holder's runnable on
        // this handler.
        this.kind = 0;
        this.first = (kotlin.jvm.internal.FunctionReference) function0;
        this.second = handler;
        this.third = pendingHolder;
    }
}
