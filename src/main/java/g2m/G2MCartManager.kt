package g2m

/** The market cart screen's name for the G2M cart manager (app.cart.CartManager). */
typealias G2MCartManager = app.cart.CartManager
