package com.almedex.ceptesok.model.request

/** The G2M product page's name for [AddToFavouriteRequest] (adds a favourite). */
typealias AddRemoveFavoriteRequest = AddToFavouriteRequest
