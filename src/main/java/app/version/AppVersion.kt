/*
 * Exposes the version code read from VersionProvider as an Int.
 */
package app.version

import security.VersionProvider

object AppVersion {
    fun getVersionCode(): Int = VersionProvider.versionCode()
}
