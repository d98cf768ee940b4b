/*
 * Declares an HttpEngine built from an OkHttpClient, with an empty body.
 */
package http

import okhttp3.OkHttpClient

internal class OkHttpEngine(okHttpClient: OkHttpClient) : HttpEngine {

}
