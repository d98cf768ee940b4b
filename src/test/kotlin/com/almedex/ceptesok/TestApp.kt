package com.almedex.ceptesok

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.lang.reflect.Modifier
import java.security.Permission

/**
 * Robolectric runs Test<ApplicationName> in place of the manifest's App. On a device the manifest's content providers
 * (the analytics SDK's init provider) are created before Application.onCreate; Robolectric creates them later, so
 * this creates them first, then runs App.onCreate unchanged. The choreographer is paused: frames run only as the
 * test advances the clock (Screenshots.frames), so an endless animation (the wallet card's shimmer) cannot keep the
 * looper busy for ever. The app ends its process in a few places (exitProcess): that throws ProcessExit instead of
 * ending the test JVM. Robolectric makes a new Application for each test but keeps the classes loaded, so the app's
 * singletons (ApiManager, LoginManager, ...) would carry one test's state into the next: they are dropped first, as a
 * new process would start without them.
 */
class TestApp : App() {
    override fun onCreate() {
        ShadowChoreographer.setPaused(true)
        // the managers of the previous test's app end as the app ends them when its last activity closes
        app.permission.BaseManager.allManagers.toList().forEach { it.destroy() }
        dropSingletons()
        // a new process follows no courier: the previous test's feed and its order are dropped
        courier.CourierSocketManager.disconnect(false)
        // screens of the previous test that never unregistered would still hear this test's events
        app.permission.EventBus.listeners.clear()
        app.permission.EventBus.internalListeners.clear()
        // a new install's inbox is empty: the previous test's pushes go
        (com.telnenix.sdk.Telnenix::class.java.getDeclaredField("inbox").apply { isAccessible = true }.get(com.telnenix.sdk.Telnenix) as MutableList<*>).clear()
        @Suppress("DEPRECATION", "removal")
        if (System.getSecurityManager() == null) System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                // the test runner's own exit (surefire's forked JVM) goes through
                if (Thread.currentThread().stackTrace.none { it.className.startsWith("org.apache.maven.surefire") }) throw ProcessExit(status)
            }
            override fun checkPermission(perm: Permission) {}
        })
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (provider in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        }
        super.onCreate()
    }

    /** Nulls each static field of an app class that holds an instance of that class or of its outer class. */
    private fun dropSingletons() {
        val loader = App::class.java.classLoader!!
        val appClass = loader.getResource("com/almedex/ceptesok/App.class") ?: return
        val root = File(appClass.toURI()).parentFile.parentFile.parentFile.parentFile
        val sources = File("src/main/java")
        sources.walkTopDown().filter { it.isDirectory }.forEach { dir ->
            val pkg = dir.relativeTo(sources).path
            if (pkg.isEmpty() || LIBRARY_PACKAGES.any { pkg.startsWith(it) }) return@forEach
            File(root, pkg).listFiles { f -> f.name.endsWith(".class") }?.forEach { file ->
                val cls = try {
                    Class.forName(pkg.replace('/', '.') + "." + file.name.removeSuffix(".class"), false, loader)
                } catch (e: Throwable) { return@forEach }
                if (UNSAFE.shouldBeInitialized(cls)) return@forEach   // never used yet: nothing to drop
                val owners = generateSequence(cls) { it.enclosingClass }.toList()
                for (field in try { cls.declaredFields } catch (e: Throwable) { emptyArray() }) {
                    val mods = field.modifiers
                    if (!Modifier.isStatic(mods) || Modifier.isFinal(mods) || field.type !in owners) continue
                    try { field.isAccessible = true; field.set(null, null) } catch (e: Throwable) { }
                }
            }
        }
    }

    private companion object {
        @Suppress("DEPRECATION")
        val UNSAFE: sun.misc.Unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let { it.isAccessible = true; it.get(null) as sun.misc.Unsafe }
        val LIBRARY_PACKAGES = listOf("androidx", "com/google", "com/facebook", "com/airbnb", "com/android", "kotlin")
    }
}

class ProcessExit(val status: Int) : SecurityException("exit($status)")
