package com.almedex.ceptesok.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.almedex.ceptesok.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Issue "Resources": every view-binding class in the build inflates its layout, and its bind() finds every
 * view it names (a layout without one of them, or with another type, fails here). The application class is
 * the framework's, as the app's own is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflationTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val dir = File(javaClass.classLoader!!.getResource("com/almedex/ceptesok/R.class")!!.toURI()).resolveSibling("databinding")
        val names = dir.list()!!.filter { it.endsWith("Binding.class") && '$' !in it }.map { it.removeSuffix(".class") }
        assertTrue("no binding classes found in $dir", names.size > 100)
        val failures = names.sorted().mapNotNull { name ->
            val cls = Class.forName("com.almedex.ceptesok.databinding.$name")
            runCatching {
                // a layout whose root is <merge> has only inflate(inflater, parent), which attaches to the parent
                val three = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (three != null) three.invoke(null, inflater, FrameLayout(context), false)
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
            }.exceptionOrNull()?.let { e -> "$name: ${(e.cause ?: e).let { "${it.javaClass.simpleName}: ${it.message}" }.take(300)}" }
        }
        assertTrue("${failures.size} of ${names.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
