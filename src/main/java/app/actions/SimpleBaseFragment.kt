package app.actions

import androidx.viewbinding.ViewBinding

/**
 * Base page class.
 *
 * @param T Type of [ViewBinding] class.
 */
open class SimpleBaseFragment<T : ViewBinding> : FragmentStackController<T>()
