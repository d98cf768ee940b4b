package app.actions

import androidx.viewbinding.ViewBinding

/**
 * Base Activity.
 */
abstract class BaseActivity<T : ViewBinding> : BaseFragmentActivity<T>()
