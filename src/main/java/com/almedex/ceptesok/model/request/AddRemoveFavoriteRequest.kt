package com.almedex.ceptesok.model.request

/** The G2M product page's name for [RemoveAndAddFavoriteRequest] (toggles a favourite). */
typealias AddRemoveFavoriteRequest = RemoveAndAddFavoriteRequest
