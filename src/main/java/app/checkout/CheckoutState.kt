package app.checkout

/** Coupon state of the current checkout; CartManager.reset wipes it. */
class CheckoutState {
    var couponCode: String? = null
    var couponErrorText: String? = null
    var enteredCouponSuccessfullyOnce = false
    var enteredCouponSuccessfullyForTotalBasketOnce = false
    var applyCouponProcessStarted = false
    var thereIsAlreadyCouponInCart = false

    companion object {
        val instance = CheckoutState()
    }
}
