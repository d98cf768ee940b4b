package com.almedex.ceptesok.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.ForceUpdateActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Every view-binding class in the build inflates its layout, and its bind() finds every
 * view it names (a layout without one of them, or with another type, fails here). The app's own custom
 * views inflate too, under the app's Application.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // the app's custom views take their activity from the context (a BaseActivity), as in the app
        val context = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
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
            }.exceptionOrNull()?.let { e -> "$name: ${generateSequence(e) { it.cause }.last().let { "${it.javaClass.simpleName}: ${it.message}" }.take(300)}" }
        }
        assertTrue("${failures.size} of ${names.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
