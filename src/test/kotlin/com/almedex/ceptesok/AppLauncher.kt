package com.almedex.ceptesok

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * "Starts the program": starts the backend stand-in on a free loopback port, points the app at it,
 * launches the manifest's launcher activity (or -Dlaunch.activity=FQCN) under Robolectric, lets the
 * start chain run and writes target/screenshots/launch.png. Not matched by surefire's default
 * includes, so it runs only on request:  mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        val backend = BackendStandIn.start().pointAppHere()
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
            ?: error("no launcher activity in the manifest")
        val name = System.getProperty("launch.activity") ?: intent.component!!.className
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        Robolectric.buildActivity(cls, intent).use { controller ->
            controller.setup()
            // the start chain answers from the stand-in on Volley's threads: let it reach its next screen
            val shown = Screenshots.settle()
            val png = Screenshots.capture(shown ?: controller.get(), "launch")
            println("launched $name, showing ${(shown ?: controller.get()).javaClass.name} -> $png")
        }
        backend.stop()
    }
}
