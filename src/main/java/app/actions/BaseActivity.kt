package app.actions

import D1.BaseBinding

/**
 * Base Activity.
 */
abstract class BaseActivity<T : BaseBinding> : BaseFragmentActivity<T>()
