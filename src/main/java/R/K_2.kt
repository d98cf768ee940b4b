/*
 * Lists a root view and every descendant in pre-order, using an explicit stack instead of
 * recursion.
 */
package R

import android.view.View
import android.view.ViewGroup

/** Yields a view and all views under it, depth first. */
class K_2(@JvmField val a: View, unused: Any?) {
    fun b(): List<View> {
        val out = ArrayList<View>()
        val stack = ArrayDeque<View>()
        stack.addLast(a)
        while (stack.isNotEmpty()) {
            val view = stack.removeLast()
            out.add(view)
            if (view is ViewGroup) {
                // Children are pushed in reverse, so child 0 pops first and document order is
                // kept.
                for (i in view.childCount - 1 downTo 0) {
                    stack.addLast(view.getChildAt(i))
                }
            }
        }
        return out
    }
}
