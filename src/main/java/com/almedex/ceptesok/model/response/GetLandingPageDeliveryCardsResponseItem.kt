/*
 * Pairs a card's images with its AppType; both constructor arguments have no defaults and must be
 * passed, though either may be null.
 */
package com.almedex.ceptesok.model.response

import com.almedex.ceptesok.model.entity.Image
import com.almedex.ceptesok.model.enum_.AppType

data class GetLandingPageDeliveryCardsResponseItem(
    val images: List<Image>?,
    val serviceType: AppType?,
)
