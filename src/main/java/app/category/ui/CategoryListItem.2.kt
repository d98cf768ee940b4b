package app.category.ui

import com.almedex.ceptesok.model.entity.CategoryTrees

/**
 * AllProducts wraps the parent category; Category wraps a single listed category.
 */
sealed class CategoryListItem {
    data class AllProducts(val parentCategory: CategoryTrees) : CategoryListItem()
    data class Category(val category: CategoryTrees) : CategoryListItem()
}
