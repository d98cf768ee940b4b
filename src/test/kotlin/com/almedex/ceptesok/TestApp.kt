package com.almedex.ceptesok

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Robolectric runs Test<ApplicationName> in place of the manifest's App. On a device the manifest's content providers
 * (the analytics SDK's init provider) are created before Application.onCreate; Robolectric creates them later, so
 * this creates them first, then runs App.onCreate unchanged.
 */
class TestApp : App() {
    override fun onCreate() {
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (provider in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        }
        super.onCreate()
    }
}
