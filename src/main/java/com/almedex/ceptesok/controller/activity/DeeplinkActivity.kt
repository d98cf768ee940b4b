/*
 * Receives VIEW intents that carry a URI and turns the URI's path segments and query parameters
 * into a CepteSokDeeplinkData with a resolved type and value. It stores that data on
 * DeeplinkRouter as pending data and then opens SplashActivity. The activity shows no UI of its
 * own: it finishes in onCreate and then does the parsing.
 */
package com.almedex.ceptesok.controller.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.checkout.DeeplinkRouter
import app.checkout.DeeplinkRouter.DeeplinkType
import com.adjust.sdk.Adjust
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.entity.CepteSokDeeplinkData

class DeeplinkActivity : Activity() {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // finish() only marks the activity to close once onCreate returns, so the parsing and the
        // splash start below still run.
        finish()
        checkIntentForDeeplink()
    }

    private fun checkIntentForDeeplink() {
        if (intent.data != null && Intent.ACTION_VIEW == intent.action) {
            parseDeeplinkIntentData(intent)
        }
    }

    private fun parseDeeplinkIntentData(intent: Intent) {
        App.getInstance().clearLaunchParameters()

        // A missing URI gives an empty segment list rather than null.
        val pathSegments = ArrayList(intent.data?.pathSegments ?: listOf())
        val queryParams = prepareHashMapFromQueryParams()
        val deeplinkData = CepteSokDeeplinkData(pathSegments, queryParams)
        deeplinkData.type = DeeplinkType.resolveType(deeplinkData)
        deeplinkData.value = DeeplinkType.extractValue(deeplinkData)
        // Only links that carry an adjust_reftag query parameter are passed to the Adjust SDK.
        if (queryParams.containsKey("adjust_reftag")) {
            Adjust.appWillOpenUrl(intent.data, applicationContext)
        }
        DeeplinkRouter.getInstance().pendingData = deeplinkData
        SplashActivity.start(this)
    }

    private fun prepareHashMapFromQueryParams(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        // For a name repeated in the query, getQueryParameter yields its first value, so ?a=1&a=2
        // maps a to 1.
        intent.data?.queryParameterNames?.forEach {
            intent.data?.getQueryParameter(it)?.let { value ->
                hashMap[it] = value
            }
        }

        return hashMap
    }
}
