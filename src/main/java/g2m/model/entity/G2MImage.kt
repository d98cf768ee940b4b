/*
 * Builds image URLs from a host and path, joining them with exactly one slash. When the host
 * contains either known substring, the resize methods insert a cdn-cgi/image segment with size,
 * fit, quality and webp options; otherwise, and for GIFs, they return the plain joined URL.
 */
package g2m.model.entity

import java.io.Serializable

data class G2MImage(
    val host: String? = null,
    val path: String? = null
) : Serializable {

    /**
     * Drops any query and fragment before checking the extension, so "/a.GIF?v=2" counts as a GIF;
     * a null path gives false.
     */
    private fun isGif(): Boolean {
        return path?.substringBefore('?')?.substringBefore('#')?.endsWith(".gif", ignoreCase = true) == true
    }

    fun getImageUrl(): String {
        return if (host?.endsWith(suffix = "/") == true && path?.startsWith(prefix = "/") == true) {
            host + path.substring(1)
        } else if (host?.endsWith(suffix = "/") == false && path?.startsWith(prefix = "/") == false) {
            "$host/$path"
        } else if (host?.endsWith(suffix = "/") == false && path?.startsWith(prefix = "/") == true) {
            host + path
        } else if (host?.endsWith(suffix = "/") == true && path?.startsWith(prefix = "/") == false) {
            host + path
        } else ""
    }

    /**
     * Square pad fit, e.g. size 400 yields "width=400,height=400,fit=pad,quality=60,format=webp".
     */
    fun getResizableImageUrl(size: Int = 400): String {
        return if (isCdnResizeSupported()) {
            buildResizableImageUrl("width=$size,height=$size,fit=pad,quality=60,format=webp")
        } else {
            getImageUrl()
        }
    }

    /**
     * Passes only width plus the caller's fit, e.g. defaults give
     * "width=400,fit=contain,quality=60,format=webp".
     */
    fun getResizableImageUrlWithFit(size: Int = 400, fit: String = "contain"): String {
        return if (isCdnResizeSupported()) {
            buildResizableImageUrl("width=$size,fit=$fit,quality=60,format=webp")
        } else {
            getImageUrl()
        }
    }

    /**
     * Builds the CDN resize URL without double slashes.
     * A "/" is added only where the host does not end with one or the path does not start with one.
     * GIFs are not resized and get the plain image URL.
     */
    private fun buildResizableImageUrl(transformation: String): String {
        if (isGif()) return getImageUrl()

        // neither host ends nor path starts with "/" → add both separators
        if (host?.endsWith(suffix = "/") == false && path?.startsWith(prefix = "/") == false) {
            return "$host/cdn-cgi/image/$transformation/$path"
        }
        if (host?.endsWith(suffix = "/") == false && path?.startsWith(prefix = "/") == true) {
            return "$host/cdn-cgi/image/$transformation$path"
        }
        if (host?.endsWith(suffix = "/") == true && path?.startsWith(prefix = "/") == false) {
            return "${host}cdn-cgi/image/$transformation/$path"
        }
        if (host?.endsWith(suffix = "/") == true && path?.startsWith(prefix = "/") == true) {
            return "${host}cdn-cgi/image/$transformation$path"
        }
        // Reached only when path is null.
        return ""
    }

    private fun isCdnResizeSupported(): Boolean {
        return host != null && (host.contains("images.example") || host.contains("media.example"))
    }

}
