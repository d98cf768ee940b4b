package app.cart

/** The singleton the checkout rows touch before they handle a click; made on first use. */
class InteractionManager private constructor() {
    companion object {
        val instance: InteractionManager by lazy { InteractionManager() }
    }
}
