package g2m.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.account.G2MDashboardFragment
import app.cart.AddressSelectionHandler
import app.cart.DeeplinkHandler
import app.manager.InitConfigManager
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.SplashActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.databinding.ActivityG2mMainBinding
import com.almedex.ceptesok.model.enum_.AppType

/**
 * Host of the G2M mode: the fragment container with G2MBottomNavigationViewLayout under it
 * (the layout wires its own tabs). In-app G2M links are routed by DeeplinkHandler only while this
 * activity is current.
 */
class G2MMainActivity : BaseCepteSokActivity<ActivityG2mMainBinding>() {

    /**
     * Actions held back while the G2M login flow runs: G2mLoginFlow runs them through finishFlow
     * when the login completes and clears them when it is cancelled.
     */
    val pendingActions = arrayListOf<() -> Unit>()

    fun finishFlow() {
        val actions = pendingActions.toList()
        pendingActions.clear()
        actions.forEach { it() }
    }

    override fun assignObjects() {
        super.assignObjects()
        // Registers the G2M deeplink handler, so links parked before the layout was ready are routed.
        DeeplinkHandler.Holder.getInstance()
        // Registers the address handler, so the dashboard's address list picks the first delivery
        // address (through its lookup) when none is stored yet.
        AddressSelectionHandler.getInstance()
    }

    override fun createViews() {
        super.createViews()
        // As in MainActivity: without init config, or when the app type is no longer G2M, control
        // goes back to the splash screen.
        if (InitConfigManager.getInstance().initConfig == null || appType != AppType.G2M) {
            SplashActivity.start(activity)
        } else {
            showActivityFragment(G2MDashboardFragment::class.java)
        }
    }

    override fun getFragmentContainer(): View {
        return binding.flFragmentContainer
    }

    override fun onBackPressed() {
        // If this is the first fragment, back opens LandingActivity instead of closing the app.
        if (previousFragment == null) {
            LandingActivity.start(activity)
            return
        }
        super.onBackPressed()
    }

    object Launcher {
        @JvmStatic
        fun launch(activity: Activity) = start(activity)
    }

    companion object {
        /** Read only to make sure the class is initialized. */
        @JvmField
        val initMarker = 0

        /**
         * Starts the G2M main screen as the only activity of the task and finishes the caller.
         */
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, G2MMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.finish()
        }

        /** Leaves checkout or a result screen for the G2M dashboard. */
        @JvmStatic
        fun goToMainPage(activity: Activity) = start(activity)
    }
}
