/*
 * Holds a deeplink's path segments and query parameters, either parsed from a URL string or taken
 * as given; both constructors then derive appType from the first path segment.
 */
package com.almedex.ceptesok.model.entity

import deeplink.BaseDeeplinkData
import android.net.Uri
import app.checkout.DeeplinkRouter.DeeplinkType
import com.almedex.ceptesok.model.enum_.AppType
import kotlin.collections.ArrayList
import kotlin.collections.HashMap

class CepteSokDeeplinkData : BaseDeeplinkData {
    var type: DeeplinkType? = null
    var value: String? = null
    var pathSegments: ArrayList<String> = arrayListOf()
    var queryParams: HashMap<String, String> = hashMapOf()
    var appType: AppType? = null

    constructor(url: String) {
        parseUrl(url)
        appType = parseAppType()
    }

    constructor(pathSegments: ArrayList<String>, queryParams: HashMap<String, String>) {
        this.pathSegments = pathSegments
        this.queryParams = queryParams
        appType = parseAppType()
    }

    /**
     * Matches by substring, so a first segment like "ekstra-list" gives DROPSHIPPING; an empty
     * path or any other first segment gives MARKET.
     */
    private fun parseAppType(): AppType {
        return if (pathSegments.firstOrNull()?.contains("ekstra") == true) {
            AppType.DROPSHIPPING
        } else
            AppType.MARKET
    }

    private fun parseUrl(url: String) = with(Uri.parse(url)) {
        this@CepteSokDeeplinkData.pathSegments = ArrayList(this.pathSegments)

        queryParams = hashMapOf<String, String>().apply {
            // Keys whose getQueryParameter returns null are left out, and a repeated key keeps
            // only its first value.
            queryParameterNames?.forEach { key ->
                this@with.getQueryParameter(key)?.let { value ->
                    put(key, value)
                }
            }
        }
    }

    // Path segments joined with "/"
    fun getPath(): String = pathSegments.joinToString("/")

    fun getQueries(): HashMap<String, String> {
        return queryParams
    }
}
