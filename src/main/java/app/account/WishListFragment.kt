package app.account

import com.almedex.ceptesok.controller.fragment.FavoriteProductListFragment

/** The G2M account menu's name for the favourites list; the market screen serves both modes. */
typealias WishListFragment = FavoriteProductListFragment
