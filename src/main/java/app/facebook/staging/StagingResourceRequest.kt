/*
 * Builds a Facebook Graph POST to me/staging_resources that uploads one local resource under the
 * key file. The Uri's scheme decides how it is read: file Uris are opened as a read-only file
 * descriptor, content Uris are handed to the SDK as they are, and any other scheme throws
 * FacebookException. The request is only built here, not sent; the caller runs it and receives the
 * result through callback.
 */
package app.facebook.staging

import http.HttpMethod
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import graph.GraphRequestCallback
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import java.io.File
import java.io.FileNotFoundException

object StagingResourceRequest {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        accessToken: AccessToken?,
        uri: Uri,
        callback: GraphRequestCallback?
    ): GraphRequest {

        var type : GraphRequest.ParcelableResourceWithMimeType<*>
        val path = uri.path
        var bundle : Bundle
        // The scheme checks ignore case. A file Uri with a null path skips this branch, then fails
        // the content check below, and so throws.
        if (
            "file".equals(uri.scheme, ignoreCase = true) &&
            path != null
        ) {
            // The file is opened now, so a missing file fails while the request is being built
            // rather than when it is sent.
            type = GraphRequest.ParcelableResourceWithMimeType(
                ParcelFileDescriptor.open(
                    File(path),
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
            )
            // A capacity of 1 fits the single file entry.
            bundle = Bundle(1)
            bundle.putParcelable("file", type)
            return GraphRequest(
                accessToken,
                "me/staging_resources",
                bundle,
                HttpMethod.POST,
                callback
            )

        } else {
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                // The Uri itself is wrapped, so the content is read only when the request is sent.
                type = GraphRequest.ParcelableResourceWithMimeType(uri)
                bundle = Bundle(1)
                bundle.putParcelable("file", type)
                return GraphRequest(
                    accessToken,
                    "me/staging_resources",
                    bundle,
                    HttpMethod.POST,
                    callback
                )
            } else {
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
        }
    }
}
