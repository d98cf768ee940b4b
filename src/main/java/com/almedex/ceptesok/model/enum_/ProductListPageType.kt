/*
 * Names the kind of product listing page: category, SKU group, promotion group, brand or default.
 */
package com.almedex.ceptesok.model.enum_

enum class ProductListPageType {
    CATEGORY_LISTING, SKU_GROUP_LISTING, PROMOTION_GROUP_LISTING, BRAND_LISTING, DEFAULT_PAGE
}
