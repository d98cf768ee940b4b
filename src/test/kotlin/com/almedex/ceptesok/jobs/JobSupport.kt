package com.almedex.ceptesok.jobs

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.repository.PreferencesStore
import backend.BackendStandIn
import com.almedex.ceptesok.ProcessExit
import com.almedex.ceptesok.R
import com.almedex.ceptesok.Screenshots
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the job tests share: the stand-in's seeded user signed in, and the app started the way a user starts it. */
object JobSupport {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    fun buyerClient(backend: BackendStandIn): String =
        backend.seed.getAsJsonObject("clients").getAsJsonArray("buyer")[0].asString

    /** Stores a session for the seeded user the way the login screen leaves it. */
    fun signIn(backend: BackendStandIn, userId: String = "1001", seconds: Long? = null) {
        val tokens = backend.signIn(userId, buyerClient(backend), seconds)
        PreferencesStore.Provider.getInstance(context).apply {
            putString("ACCESS_TOKEN", tokens["access_token"].asString)
            putString("REFRESH_TOKEN", tokens["refresh_token"].asString)
            putString("TOKEN_TYPE", "Bearer")
        }
    }

    /** Starts the launcher activity and lets the start chain run to its next screen. */
    fun startApp(): Activity? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return Screenshots.settle()
    }

    /** From the landing screen, taps a service card (R.id.cvMarket, R.id.cvExtraProducts, R.id.cvG2M). */
    fun chooseService(cardId: Int = R.id.cvMarket): Activity? {
        val landing = startApp() as LandingActivity
        tapShown(landing.findViewById(cardId))
        return Screenshots.settle()
    }

    fun openMarket(): MainActivity = chooseService(R.id.cvMarket) as MainActivity

    /** Taps [v] as a person can, after the 600 ms that the app needs between taps: it must be shown, with a size. */
    fun tapShown(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        if (!v.isShown || v.width == 0 || v.height == 0)
            throw AssertionError("a person can't tap ${idName(v)}: shown=${v.isShown}, ${v.width}x${v.height} px")
        v.performClick()
    }

    private fun idName(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)

    /** Runs block; returns the ProcessExit (TestApp's answer to exitProcess) that it ended with, or null. */
    fun trapExit(block: () -> Unit): ProcessExit? = try {
        block()
        null
    } catch (e: Throwable) {
        generateSequence(e) { it.cause }.filterIsInstance<ProcessExit>().firstOrNull() ?: throw e
    }
}
