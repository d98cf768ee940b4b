package app.callback2;



import app.adapter.PromotionOffersAdapter;
import app.product.horizontal.ItemSeenTracker;

import com.almedex.ceptesok.databinding.LayoutCategoryPageBannersBinding;
import com.almedex.ceptesok.databinding.LayoutHorizontalProductListLargeBinding;
import com.almedex.ceptesok.model.response.GetCategoryPageBannersResponse;
import com.almedex.ceptesok.view.layout.CategoryPageBannersLayout;
import com.almedex.ceptesok.view.layout.horizontalproductlistlarge.HorizontalProductListLargeLayout;

import java.util.List;

/**
 * Runs one of several deferred callbacks, selected by {@code type}.
 */
public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target,argument,extra;

    /**
     * The casts in run() expect target, argument and extra to have the types that the chosen case
     * reads. A mismatch fails with ClassCastException only when run() executes.
     */
    public DispatchRunnable(Object target, int type) {
        this(target, null, null, type);
    }

    public DispatchRunnable(Object target, Object argument, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }


    @Override
    public final void run() {
        // Only 0 to 5 have their own case. Every other type value falls through to the product
        // list branch.
        switch (type) {
            case 0:
                // R8 copy of media3 internals; the served library runs its own code.
                throw new IllegalStateException("DispatchRunnable type 0: media3 internal");
            case 1:
                // Runs the wrapped action (e.g. the courier subscription reply). The emoji2 loader that
                // shared this id in the shrunk build is run by the served emoji2 itself.
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            case 2:
                // R8 copy of facebook-login internals; the served library runs its own code.
                throw new IllegalStateException("DispatchRunnable type 2: facebook-login internal");
            case 3:
                // R8 copy of firebase-messaging internals; the served library runs its own code.
                throw new IllegalStateException("DispatchRunnable type 3: firebase-messaging internal");
            case 4:
                // R8 copy of firebase-crashlytics internals; the served library runs its own code.
                throw new IllegalStateException("DispatchRunnable type 4: firebase-crashlytics internal");
            case 5:
                CategoryPageBannersLayout bannersLayout = (CategoryPageBannersLayout)argument;
                GetCategoryPageBannersResponse getCategoryPageBannersResponse = (GetCategoryPageBannersResponse) extra;
                LayoutCategoryPageBannersBinding layoutCategoryPageBannersBinding = (LayoutCategoryPageBannersBinding)target;

                // The adapter is set only when it is not already bannerLoader, so repeated runs do
                // not replace an adapter that is already in place.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(layoutCategoryPageBannersBinding.viewPager.getAdapter(), bannersLayout.bannerLoader)){
                    layoutCategoryPageBannersBinding.viewPager.setAdapter(bannersLayout.bannerLoader);
                }

                // A null response or null content counts as zero banners.
                int totalCount = getCategoryPageBannersResponse != null &&
                        getCategoryPageBannersResponse.getContent() != null ? getCategoryPageBannersResponse.getContent().size() : 0;

                // A single banner locks swiping and stays on page 0.
                if (totalCount == 1){
                    layoutCategoryPageBannersBinding.viewPager.setUserInputEnabled(false);
                    layoutCategoryPageBannersBinding.viewPager.setCurrentItem(0, false);
                }
                else{
                    layoutCategoryPageBannersBinding.viewPager.setUserInputEnabled(true);
                    // Three banners start at page 3000. Zero banners give page 0, with swiping
                    // still enabled.
                    layoutCategoryPageBannersBinding.viewPager.setCurrentItem(1000 * totalCount, false);
                }

                // The delayed task is posted only when hasMultipleBanners() is true.
                if (bannersLayout.hasMultipleBanners()) {
                    bannersLayout.postDelayedTask(() -> {
                        bannersLayout.setCurrentItemForAutoScroll();
                        return kotlin.Unit.INSTANCE;
                    });
                }
                break;

            default:
                HorizontalProductListLargeLayout productListLayout = (HorizontalProductListLargeLayout) target;
                PromotionOffersAdapter productAdapter = productListLayout.adapter;
                if (productAdapter != null) {
                    productAdapter.submitList((List) argument);
                }
                // The adapter field is read again here, and the listener is copied only when an
                // adapter exists.
                PromotionOffersAdapter currentAdapter = productListLayout.adapter;
                if (currentAdapter != null) {
                    currentAdapter.listener = productListLayout.listener;
                }
                LayoutHorizontalProductListLargeBinding binding = productListLayout.getBinding();
                // Sight tracking is set up even when there is no adapter.
                binding.recyclerView.setOneTimeSight(true);
                binding.recyclerView.setItemSeenListener(new ItemSeenTracker(productListLayout));
                break;
        }
    }
}
