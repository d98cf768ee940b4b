package app.callbacks

import android.view.View

/**
 * Enabled-check handed to WinCardAnimator by SwitchRunnable; [kind] picks what is checked on [target].
 * Kind 0: the payment options layout is still attached to its window.
 */
class SwitchCallback(@JvmField val kind: Int, @JvmField val target: Any) : () -> Boolean {
    override fun invoke(): Boolean = (target as View).isAttachedToWindow
}
