package com.almedex.ceptesok

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Draws the activity's whole window (decor view) into a PNG under target/screenshots/. */
object Screenshots {
    @JvmStatic
    fun capture(activity: Activity, name: String): File {
        frames()
        val root = activity.window.decorView
        // The host runs a view's leaving animation (a closed page's) to its end on its own and clears it, but only a
        // device's drawn frame takes the view out of its parent's disappearing children: take them out here.
        fun clear(v: View) { if (v is ViewGroup) { v.clearDisappearingChildren(); for (i in 0 until v.childCount) clear(v.getChildAt(i)) } }
        clear(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    /** Runs the main looper for a few frames (TestApp pauses the choreographer, so endless animations end each run). */
    @JvmStatic
    fun frames(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Runs the main looper while background replies arrive, starting each activity that the app asks for,
     * until nothing changes for a while; returns the activity started last (null when none was).
     */
    @JvmStatic
    fun settle(timeoutMs: Long = 8000, until: () -> Boolean = { false }): Activity? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var last: Activity? = null
        var quiet = 0
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && quiet < 30 && !until()) {
            frames()
            val next = app.nextStartedActivity?.takeIf { it.component != null }   // a permission request has no component
            if (next != null) {
                last = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                quiet = 0
            } else {
                Thread.sleep(100); quiet++
            }
        }
        frames()
        return last
    }
}
