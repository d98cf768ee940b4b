/*
 * Carries an optional list of images, null by default when the value is omitted.
 */
package com.almedex.ceptesok.model.response

import com.almedex.ceptesok.model.entity.Image

data class GetInitImageResourcesResponseItem(
    val images: List<Image>? = null,
)
