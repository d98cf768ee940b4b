/*
 * Bundles several unrelated callback bodies into one class, SwitchCallback, which implements many
 * interfaces at once. The constructor's kind value picks which body each interface method runs, so
 * one instance answers every interface it implements, but most methods only look at kind to choose
 * between two or three branches. The other methods ignore kind. The companion object holds static
 * helpers that build strings, bundles, iterators and view models for callers. None of the methods
 * share mutable instance state; the only state they touch is static flags on other classes inside
 * g.
 */
package app.integration

import A1.k_2
import K2.h
import R.T_2
import R.s_2
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.M
import androidx.lifecycle.O_2
import androidx.recyclerview.widget.RecyclerView
import app.actions.BaseActivity
import com.telnenix.sdk.util.TelnenixLogger
import com.telnenix.sdk.util.EdgeToEdgeUtils
import com.facebook.GraphRequest
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.lang.reflect.Constructor
import org.json.JSONException

/**
 * kind is fixed at construction, and every branching method reads it. A value that no branch names
 * falls through to that method's else branch.
 */
class SwitchCallback(@JvmField val kind: Int) :
    k_2.e_2, V4.f_2, r4.d_2,
    h5.d_2, J0.j_2.a_2.a_3, b3.j_2.a_2, W0.a_2.a_3,
    P5.e_2.a_2, s_2 {

    /**
     * Looks up the FLAC library class by name and calls its static isAvailable, which is why
     * invoke gets null as the receiver. Lookup and invocation exceptions are not caught here.
     */
    override fun a(): Constructor<*>? {
        val isAvailable = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
            .getMethod("isAvailable")
            .invoke(null)
        // The reflective result is Any?, so a null or non-Boolean result also takes the null
        // branch. Only a true result returns the extractor constructor.
        return if (isAvailable == true) {
            // asSubclass makes the lookup fail at once if the loaded class is not a J0.n_2.
            // Otherwise the constructor taking one primitive int is returned.
            Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(J0.n_2::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }

    /**
     * Kind 2 and kind 3 each read field c from their own argument type. Every other kind hands obj
     * back unchanged after a nullable cast, so a null obj passes through as null.
     */
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            2 -> (obj as n0.u_2).c
            3 -> (obj as d1.c_2).c
            else -> (obj as a1.k_2?)
        }
    }

    /**
     * Kind 0 calls e with source on the listener. Every other kind calls f with no argument.
     */
    override fun b(listener: k_2.d_2, source: k_2) {
        when (kind) {
            0 -> listener.e(source)
            else -> listener.f()
        }
    }

    override fun c(
        version: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        // Kind 18 always answers false. Other kinds match either of two four-id sequences, and
        // version 2 waives the fourth id. For example, version 2 with ids 67, 79, 77, 0 gives
        // true, while version 3 with the same ids gives false because id3 must then be 77.
        return when (kind) {
            18 -> false
            else -> ((
                    id0 == 67 && id1 == 79 && id2 == 77
                            && (id3 == 77 || version == 2)
                    ) || (
                    id0 == 77 && id1 == 76 && id2 == 76
                            && (id3 == 84 || version == 2)
                    ))
        }
    }

    override fun d(container: h5.o_2): Any {
        // Kind 6 delegates to the installations registrar and kind 15 to the sessions registrar's
        // d. Every other kind uses the sessions registrar's b.
        return when (kind) {
            6 -> FirebaseInstallationsRegistrar.a(container)
            15 -> FirebaseSessionsRegistrar.d(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun e(ctx: Context): String {
        return when (kind) {
            // Kind 26 reports the target SDK as text, so a target of 34 yields "34". A missing
            // ApplicationInfo yields an empty string.
            26 -> {
                val applicationInfo: ApplicationInfo? = ctx.applicationInfo
                if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }

            else -> {
                // The package manager gives null when no installer is recorded for this package.
                // In that case an empty string is returned without calling the registrar.
                val installThirdPartyStore: String? =
                    ctx.packageManager.getInstallerPackageName(ctx.packageName)
                if (installThirdPartyStore != null) FirebaseCommonRegistrar.a(installThirdPartyStore) else ""
            }
        }
    }

    /**
     * Each branch does nothing unless isChecked is true.
     */
    override fun g(isChecked: Boolean) {
        when (kind) {
            9 -> {
                if (isChecked) {
                    val tag = N2.d_2.b

                    try {
                        val callback = N2.c_2()
                        val createCloudBridgeUrl = "/cloudbridge_settings" + h.b()
                        // The request path is the fixed settings prefix followed by whatever h.b()
                        // returns. N2.c_2 is passed in as the request callback.
                        val graphRequest = GraphRequest(
                            null, createCloudBridgeUrl, null,
                            K2.n_2.GET, callback, 32
                        )

                        // The request is logged before d() is called on it, so the log entry
                        // appears even if that call fails.
                        b3.q_2.a_2.b(
                            K2.o_2.APP_EVENTS, tag as String,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            graphRequest
                        )
                        graphRequest.d()
                    } catch (e: JSONException) {
                        b3.q_2.a_2.b(
                            K2.o_2.APP_EVENTS, tag as String,
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            L8.j_2.b(e)
                        )
                    }
                }
            }

            8 -> {
                if (isChecked) h.n = true
            }

            10 -> {
                if (isChecked) {
                    // Returns at once when g3.a_2.b reports true for Q2.a_2's class. Otherwise the
                    // flag b is set before a() runs.
                    if (g3.a_2.b(Q2.a_2::class.java)) return

                    try {
                        Q2.a_2.b = true
                        Q2.a_2.a()
                    } catch (e: Throwable) {
                        g3.a_2.a(e, Q2.a_2::class.java)
                    }
                }
            }

            else -> if (isChecked) {
                // This is the same early-return guard used by kind 10, applied to S2.c_2's class.
                if (g3.a_2.b(S2.c_2::class.java)) return

                try {
                    // the instance itself is checked here, not the class
                    if (!g3.a_2.b(S2.c_2)) {
                        try {
                            // Loads settings with h.b() and false. When the result is non-null,
                            // its n is copied into S2.c_2.c.
                            val settings = b3.m_2.h(h.b(), false)
                            if (settings != null) {
                                S2.c_2.c = settings.n
                            }
                        } catch (e: Throwable) {
                            g3.a_2.a(e, S2.c_2)
                        }
                    }

                    // b is set only when c holds a value, whether freshly loaded or left over from
                    // earlier.
                    if (S2.c_2.c != null) {
                        S2.c_2.b = true
                    }
                } catch (e: Throwable) {
                    g3.a_2.a(e, S2.c_2::class.java)
                }
            }
        }
    }

    override fun i(view: View, insets: T_2): T_2 {
        // Passes the view and insets straight through and returns the utility's result unchanged.
        return EdgeToEdgeUtils.a(view, insets)
    }

    override fun onFailure(exception: Exception) {
        // Only logs the failure's message at debug level. A null message is printed as "null".
        TelnenixLogger.debug("Error adding moving bubble geofence | message = ${exception.message}")
    }

    companion object {
        @JvmStatic
        fun getViewModel(
            store: O_2,
            modelClass: Y8.d_2,
            extras: j0.b_2
        ): M {
            // modelClass is converted through B6.g_2.r before the store lookup with the given
            // extras.
            return store.d(B6.g_2.r(modelClass), extras)
        }

        @JvmStatic
        fun createArgumentsBundle(activity: BaseActivity, key: String?): Bundle {
            return Bundle()
        }

        @JvmStatic
        fun appendViewText(recyclerView: RecyclerView, stringBuilder: StringBuilder): String {
            // The caller's builder is mutated in place, so it keeps the appended text after the
            // call. The method returns the builder's full contents.
            stringBuilder.append(recyclerView.C())
            return stringBuilder.toString()
        }

        @JvmStatic
        fun concatWithFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            // Null values are appended as the text "null". For example, "a", null, "b" produces
            // "anullb".
            return buildString {
                append(prefix)
                append(fragment)
                append(suffix)
            }
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
            // The builder is mutated in place. For example, a builder holding "x=" with 5 and ';'
            // returns "x=5;".
            builder.append(value)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendStringAndChar(builder: StringBuilder, str: String?, c: Char): String {
            // A null str is appended as "null" before the char. The builder keeps the change.
            builder.append(str)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun iterateList(
            lengths: ArrayList<*>,
            prefix: String?,
            kind: ArrayList<*>
        ): Iterator<*> {
            // The iterator comes from M8.n_2.U0 applied to the kind list.
            return M8.n_2
                .U0(kind).iterator()
        }

        @JvmStatic
        fun logError(prefix: String, msg: String?, logger: TelnenixLogger) {
            // String concatenation turns a null msg into "null", so "E: " with null logs "E:
            // null".
            logger.error(prefix + msg)
        }
    }
}
