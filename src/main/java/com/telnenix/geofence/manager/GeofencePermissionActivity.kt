/*
 * Requests location permissions step by step and closes itself when done: foreground fine or
 * coarse access first, then background access on SDK versions after P. onCreate checks what is
 * already granted and either starts one of the two requests or finishes.
 * onRequestPermissionsResult repeats the same classification after the foreground answer to decide
 * whether the background request follows. A result for the background request finishes the
 * activity whatever the user chose.
 */
package com.telnenix.geofence.manager

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telnenix.sdk.data.cache.Prefs
import com.telnenix.sdk.domain.geofence.model.TelnenixLocationPermission

internal class GeofencePermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val hasFinePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasCoarsePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Either fine or coarse access counts as foreground access.
        val hasForegroundPermission = hasFinePermission || hasCoarsePermission

        if (!hasForegroundPermission) {
            // The request code 19000001 routes the answer to the foreground branch of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                19000001
            )
        } else {

            // Up to and including SDK P, foreground access is treated as ALWAYS and no separate
            // background permission is checked. For example, SDK 28 gives ALWAYS, while SDK 29
            // checks ACCESS_BACKGROUND_LOCATION.
            val isBackgroundRestricted = (0..Build.VERSION_CODES.P).contains(Build.VERSION.SDK_INT)

            val locationPermissionStatus = if (isBackgroundRestricted) {
                TelnenixLocationPermission.ALWAYS
            } else {
                val hasBackgroundPermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (hasBackgroundPermission) {
                    TelnenixLocationPermission.ALWAYS
                } else {
                    if (hasForegroundPermission)
                        TelnenixLocationPermission.APP_OPEN
                    else TelnenixLocationPermission.NONE
                }
            }

            // With ALWAYS nothing more is needed, so the activity closes. Otherwise background
            // access is requested under code 19000002 when the SDK is above P.
            if (locationPermissionStatus == TelnenixLocationPermission.ALWAYS) {
                finish()
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                        19000002
                    )
                }
            }
        }
    }

    /**
     * Handles both request codes, and any other code is ignored and leaves the activity open.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            19000001 -> {
                // Proceeds when the first or second result, fine or coarse, was granted. An empty
                // array, as on a cancelled request, falls through to finish.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED || (grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    val isBackgroundRestricted =
                        (0..Build.VERSION_CODES.P).contains(Build.VERSION.SDK_INT)
                    val locationPermissionStatus = if (isBackgroundRestricted) {
                        TelnenixLocationPermission.ALWAYS
                    } else {
                        val hasBackgroundPermission =
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                        if (hasBackgroundPermission) {
                            TelnenixLocationPermission.ALWAYS
                        } else {
                            val hasFinePermission =
                                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            val hasCoarsePermission =
                                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            if (hasFinePermission || hasCoarsePermission) {
                                TelnenixLocationPermission.APP_OPEN
                            } else {
                                TelnenixLocationPermission.NONE
                            }
                        }
                    }
                    // Only a non-ALWAYS status on an SDK above P leads to the background request,
                    // and every other case closes the activity.
                    if (locationPermissionStatus != TelnenixLocationPermission.ALWAYS && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                            19000002
                        )
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
            19000002 -> {
                // Only the first entry of the background answer is checked, and both outcomes
                // finish the activity.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        finish()
                    Prefs.geofenceEnabled
                } else {
                    finish()
                }
            }
        }
    }
}
