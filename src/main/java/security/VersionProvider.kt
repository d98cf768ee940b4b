package security

import androidx.core.content.pm.PackageInfoCompat
import com.almedex.ceptesok.App

/** The installed app's version code, read from the package manager on every call. */
object VersionProvider {
    fun versionCode(): Int {
        val app = App.instance.applicationContext
        return PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0)).toInt()
    }
}
