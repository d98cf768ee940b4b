package g2m.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.account.CheckoutFragment2
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.databinding.ActivityCheckoutBinding

/**
 * G2M checkout host: like CheckoutActivity it only provides the container; CheckoutFragment2 holds
 * the delivery and payment pages. CheckoutManager resets its selections when this activity is created.
 */
class G2MCheckoutActivity : BaseCepteSokActivity<ActivityCheckoutBinding>() {

    override fun getFragmentContainer(): View {
        return binding.flFragmentContainer
    }

    override fun createViews() {
        super.createViews()
        showActivityFragment(CheckoutFragment2::class.java)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, G2MCheckoutActivity::class.java))
        }
    }
}
