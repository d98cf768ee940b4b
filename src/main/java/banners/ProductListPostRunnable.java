package banners;

import com.almedex.ceptesok.databinding.LayoutCategoryPageBannersBinding;
import com.almedex.ceptesok.model.response.GetCategoryPageBannersResponse;

import g2m.view.layout.G2MCategoryPageBannersLayout;

/**
 * Commit callback of a banner list submit (kind 3): shows the banners adapter in the pager, sets
 * the start page for the new banner count and restarts auto-scroll when there is more than one.
 */
public final class ProductListPostRunnable implements Runnable {
    private final LayoutCategoryPageBannersBinding binding;
    private final G2MCategoryPageBannersLayout layout;
    private final GetCategoryPageBannersResponse response;
    private final int kind;

    public ProductListPostRunnable(LayoutCategoryPageBannersBinding binding, G2MCategoryPageBannersLayout layout,
            GetCategoryPageBannersResponse response, int kind) {
        this.binding = binding;
        this.layout = layout;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (binding.viewPager.getAdapter() != layout.getAdapter()) {
            binding.viewPager.setAdapter(layout.getAdapter());
        }
        int count = response != null && response.getContent() != null ? response.getContent().size() : 0;
        // A single banner locks swiping on page 0; otherwise the pager starts far from both ends.
        binding.viewPager.setUserInputEnabled(count != 1);
        binding.viewPager.setCurrentItem(count == 1 ? 0 : 1000 * count, false);
        if (layout.hasMultipleBanners()) {
            layout.postDelayedTask(() -> {
                layout.setCurrentItemForAutoScroll();
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
