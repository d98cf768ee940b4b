package app.category.ui

import com.almedex.ceptesok.model.entity.CategoryTrees

/**
 * Items listed by [CategoryL2Adapter]: an "all products" entry for a parent category, or a single category.
 * AllProducts wraps the parent category; Category wraps a single listed category.
 */
sealed class CategoryListItem {
    /**
     * These are data classes, so the diff callback's == compares the wrapped CategoryTrees.
     */
    data class AllProducts(val parentCategory: CategoryTrees) : CategoryListItem()
    data class Category(val category: CategoryTrees) : CategoryListItem()
}
