package app.actions

import D1.BaseBinding

/**
 * Base page class.
 *
 * @param T Type of [BaseBinding] class.
 */
open class SimpleBaseFragment<T : BaseBinding> : FragmentStackController<T>()
