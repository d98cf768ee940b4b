package ui.landing

/** Runs once the landing card's logo entrance has finished: starts the logo's height pulse. */
class CardAnimatorCallback(private val owner: LandingCardAnimator, private val mode: Int) : () -> Unit {
    override fun invoke() {
        owner.expand()
    }
}
