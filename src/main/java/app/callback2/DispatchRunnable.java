/*
 * Bundles a target, an argument and an extra value with an integer type, and on run casts the
 * three objects to the types that case expects and performs one deferred action. Cases 0 to 5
 * forward a media format change, start an emoji font config load, run native login steps, hand an
 * intent to a messaging helper, pass a key/value pair to a nested object and bind category
 * banners; any other type refreshes a horizontal product list. Callers must pass objects matching
 * the chosen type, since a mismatch fails with ClassCastException when run, not at construction.
 */
package app.callback2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.emoji2.text.d_2;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import app.adapter.PromotionOffersAdapter;
import app.product.horizontal.ItemSeenTracker;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginSteps;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.almedex.ceptesok.databinding.LayoutCategoryPageBannersBinding;
import com.almedex.ceptesok.databinding.LayoutHorizontalProductListLargeBinding;
import com.almedex.ceptesok.model.response.GetCategoryPageBannersResponse;
import com.almedex.ceptesok.view.layout.CategoryPageBannersLayout;
import com.almedex.ceptesok.view.layout.horizontalproductlistlarge.HorizontalProductListLargeLayout;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs one of several deferred callbacks, selected by {@code type}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; 0 to 5 are explicit cases and every other value, negatives
     * included, takes the default branch.
     */
    public final int type;
    /**
     * Untyped so one class serves every case; each slot's meaning depends on type, e.g. in case 5
     * target is the banners binding while argument is the layout.
     */
    public final Object target,argument,extra;

    public DispatchRunnable(Object target, Object argument, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }


    @Override
    public final void run() {
        switch (type) {
            case 0:
                MediaSourceEventListener.EventDispatcher holder = (MediaSourceEventListener.EventDispatcher)target;
                MediaSourceEventListener eventListener = (MediaSourceEventListener)argument;
                MediaLoadData mediaLoadData = (MediaLoadData) extra;
                // Window index and period id come from the dispatcher and the load data from
                // extra.
                eventListener.onDownstreamFormatChanged(holder.windowIndex, holder.mediaPeriodId, mediaLoadData);
                break;
            case 1:
                androidx.emoji2.text.BackgroundDefaultLoader __this = (androidx.emoji2.text.BackgroundDefaultLoader) target;
                androidx.emoji2.text.c_2.h __listener = (androidx.emoji2.text.c_2.h) argument;
                ThreadPoolExecutor __executor = (ThreadPoolExecutor) extra;
                __this.getClass();
                try {
                    // A null config becomes a RuntimeException inside the try, so it reaches the
                    // same catch: the listener's a gets the error and the executor is shut down.
                    androidx.emoji2.text.c_2.c_3 __fontRequestEmojiCompatConfig = androidx.emoji2.text.a_2.a(__this.a);
                    if (__fontRequestEmojiCompatConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.e_2.b_2 __fontProviderHelper = (androidx.emoji2.text.e_2.b_2) __fontRequestEmojiCompatConfig.a;
                    // The executor is assigned while holding the helper's lock d.
                    synchronized (__fontProviderHelper.d) {
                        __fontProviderHelper.f = __executor;
                    }
                    d_2 __metadataRepoLoaderCallback = new d_2(__listener, __executor);
                    __fontRequestEmojiCompatConfig.a.a(__metadataRepoLoaderCallback);
                } catch (Throwable __t) {
                    __listener.a(__t);
                    // The executor is shut down only on this failure path; on success it keeps
                    // running.
                    __executor.shutdown();
                }
                break;
            case 2:
                NativeAppLoginMethodHandler nativeAppLoginMethodHandler = (NativeAppLoginMethodHandler)target;
                LoginClient.Request request = (LoginClient.Request)argument;
                Bundle extras = (Bundle)extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAppLoginMethodHandler, "this$0");
                try {
                    // j must run before q; if j throws, q is skipped and the error goes to p.
                    NativeAppLoginSteps.j(nativeAppLoginMethodHandler, request, extras);
                    NativeAppLoginSteps.q(nativeAppLoginMethodHandler, request, extras);
                } catch (FacebookServiceException e) {
                    FacebookRequestError requestError = e.getRequestError();
                    NativeAppLoginSteps.p(nativeAppLoginMethodHandler, request, requestError.getErrorType(), requestError.getErrorMessage(), String.valueOf(requestError.getErrorCode()));
                } catch (FacebookException e) {
                    // Other login errors carry only a message, so type and code are passed as
                    // null.
                    NativeAppLoginSteps.p(nativeAppLoginMethodHandler, request, null, e.getMessage(), null);
                }
                break;
            case 3:
                com.google.firebase.messaging.h.a((com.google.firebase.messaging.h) target, (Intent) argument, (com.google.android.gms.tasks.TaskCompletionSource) extra);
                break;
            case 4:
                n5.t_2 owner = (n5.t_2)target;
                String key = (String)argument;
                String value = (String)extra;

                n5.p_2 handler = owner.g;
                handler.getClass();
                try {
                    // Only IllegalArgumentException is handled here; any other exception from a
                    // propagates out of run.
                    handler.d.d.a(key, value);
                } catch (IllegalArgumentException e) {
                    // A null context is treated like a non-debuggable build, so the error is
                    // swallowed.
                    Context context = handler.a;
                    // Rethrow only in debuggable builds
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw e;
                    }
                }
                break;
            case 5:
                CategoryPageBannersLayout bannersLayout = (CategoryPageBannersLayout)argument;
                GetCategoryPageBannersResponse getCategoryPageBannersResponse = (GetCategoryPageBannersResponse) extra;
                LayoutCategoryPageBannersBinding layoutCategoryPageBannersBinding = (LayoutCategoryPageBannersBinding)target;

                // The adapter is set only when it differs, so a repeated run with the same loader
                // keeps the pager's current adapter.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(layoutCategoryPageBannersBinding.viewPager.getAdapter(), bannersLayout.bannerLoader)){
                    layoutCategoryPageBannersBinding.viewPager.setAdapter(bannersLayout.bannerLoader);
                }

                // A null response or null content counts as zero banners.
                int totalCount = getCategoryPageBannersResponse != null &&
                        getCategoryPageBannersResponse.getContent() != null ? getCategoryPageBannersResponse.getContent().size() : 0;

                // With exactly one banner, swiping is disabled and the pager stays on item 0.
                if (totalCount == 1){
                    layoutCategoryPageBannersBinding.viewPager.setUserInputEnabled(false);
                    layoutCategoryPageBannersBinding.viewPager.setCurrentItem(0, false);
                }
                else{
                    layoutCategoryPageBannersBinding.viewPager.setUserInputEnabled(true);
                    // The start item is 1000 times the count, e.g. 3 banners start at item 3000, a
                    // multiple of the count; zero banners give item 0 with swiping enabled.
                    layoutCategoryPageBannersBinding.viewPager.setCurrentItem(1000 * totalCount, false);
                }

                // Auto-scroll depends on hasMultipleBanners, checked separately from totalCount.
                if (bannersLayout.hasMultipleBanners()) {
                    bannersLayout.postDelayedTask(() -> {
                        bannersLayout.setCurrentItemForAutoScroll();
                        return kotlin.Unit.INSTANCE;
                    });
                }
                break;

            default:
                // Any type outside 0 to 5 lands here, so target must be the product list layout
                // and argument the list to show.
                HorizontalProductListLargeLayout productListLayout = (HorizontalProductListLargeLayout) target;
                PromotionOffersAdapter productAdapter = productListLayout.adapter;
                if (productAdapter != null) {
                    productAdapter.submitList((List) argument);
                }
                // adapter is read again and null-checked separately; when it is null the list and
                // promotion are skipped but the recycler view is still configured.
                PromotionOffersAdapter currentAdapter = productListLayout.adapter;
                if (currentAdapter != null) {
                    currentAdapter.setPromotion(productListLayout.getPromotion());
                }
                LayoutHorizontalProductListLargeBinding binding = productListLayout.getBinding();
                binding.recyclerView.setOneTimeSight(true);
                // Each run installs a new ItemSeenTracker bound to this layout.
                binding.recyclerView.setItemSeenListener(new ItemSeenTracker(productListLayout));
                break;
        }
    }
}
