package app.config2

/**
 * An alert button action picked by kind. Kind 6 is the close button of the additional-order alert:
 * it does nothing beyond the dialog's own dismiss (the market checkout passes an empty action there).
 */
class Callback2(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
