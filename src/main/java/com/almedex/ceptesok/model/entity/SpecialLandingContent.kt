/*
 * Groups one landing page's title, bottom title, button, page title and image lists. Every field
 * is nullable, so a missing part is simply null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class SpecialLandingContent(
    val id: String?,
    val path: String?,
    val title: SpecialLandingTitle?,
    val bottomTitle: SpecialLandingBottomTitle?,
    val pageTitle: String?,
    val button: SpecialLandingButton?,
    val images: List<Image>?,
    val topImage: List<Image>?,
): Serializable
