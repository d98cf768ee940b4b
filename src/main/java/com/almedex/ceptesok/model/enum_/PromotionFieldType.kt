/*
 * Maps each promotion placement to its string key, and valueWithIndex builds a numbered key for
 * placements that repeat.
 */
package com.almedex.ceptesok.model.enum_

enum class PromotionFieldType(val value: String) {
    TOP_LINE_BANNER("topLineBanner"),
    MAIN_PAGE_BANNER("mainPageBanner"),
    MAIN_PAGE_SALES("mainPageSales"),
    MAIN_PAGE_EXTRA_BANNERS("mainPageExtraBanners"),
    MAIN_PAGE_THEME_BANNERS("mainPageThemeBanners"),
    MAIN_PAGE_BRAND_BANNERS("mainPageBrandBanners"),
    MAIN_PAGE_DUAL_BANNERS("mainPageDualBanners"),
    CATEGORY_PAGE_BANNER("categoryPageBanner");

    fun valueWithIndex(index: Int?): String {
        // A null index gives the bare key; otherwise the zero-based index is shown one-based, so
        // MAIN_PAGE_BANNER with index 0 gives mainPageBanner-1.
        return if (index == null) {
            value
        } else {
            "$value-${index + 1}"
        }
    }
}
