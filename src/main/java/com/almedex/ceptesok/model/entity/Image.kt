/*
 * Builds image URLs by joining a host and path with exactly one slash between them. For hosts
 * containing shop.example, the resizable variants insert a cdn-cgi/image options segment before
 * the path. Other hosts and GIFs get the plain URL. A null host or path yields an empty string.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Image(
    val host: String? = null,
    val path: String? = null
): Serializable {

    val imageUrl:String
        get()  = buildImageUrl()?:""

    fun getResizableImageUrl(size: Int = 400): String {
        return if (host?.contains("shop.example") == true) {
            buildResizableImageUrl("width=$size,height=$size,fit=pad,quality=60,format=webp")
        } else {
            imageUrl
        }
    }

    /**
     * Unlike getResizableImageUrl, this passes only a width, along with caller-chosen fit and
     * quality, which go into the options as given.
     */
    fun getResizableImageUrlWithFit(width: Int = 400, fit: String = "contain", quality: Int = 60): String {
        return if (host?.contains("shop.example") == true) {
            buildResizableImageUrl("width=$width,fit=$fit,quality=$quality,format=webp")
        } else {
            imageUrl
        }
    }

    // Puts the CDN resize options between host and path; GIFs are returned without resizing.
    private fun buildResizableImageUrl(options: String): String {
        if (isGif()) {
            return imageUrl
        }
        // These are the same four slash cases as buildImageUrl, but with the options segment
        // between host and path, so each branch adds only the slashes that are missing.
        return if (host?.endsWith("/") == true && path?.startsWith("/") == true) {
            host + "cdn-cgi/image/" + options + path
        } else if (host?.endsWith("/") == false && path?.startsWith("/") == false) {
            "$host/cdn-cgi/image/$options/$path"
        } else if (host?.endsWith("/") == false && path?.startsWith("/") == true) {
            "$host/cdn-cgi/image/$options$path"
        } else if (host?.endsWith("/") == true && path?.startsWith("/") == false) {
            "${host}cdn-cgi/image/$options/$path"
        } else {
            ""
        }
    }

    // Checks the extension with query and fragment cut off.
    private fun isGif(): Boolean {
        return path?.let { it.substringBefore('?').substringBefore('#').endsWith(".gif", true) } ?: false
    }

    private fun buildImageUrl(): String? {
        return if (host?.endsWith("/") == true && path?.startsWith("/") == true) {
            // Drops the path's leading slash so only one slash remains at the join, so "h/" and
            // "/p" give "h/p".
            host + path.substring(1)
        } else if (host?.endsWith("/") == false && path?.startsWith("/") == false) {
            "$host/$path"
        } else if (host?.endsWith("/") == false && path?.startsWith("/") == true) {
            host + path
        } else if (host?.endsWith("/") == true && path?.startsWith("/") == false) {
            host + path
        } else {
            ""
        }
    }
}
