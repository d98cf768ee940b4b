package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.controller.fragment.address.MapFragment
import com.almedex.ceptesok.databinding.ActivityMapBinding
import com.almedex.ceptesok.model.entity.Address
import app.checkout.AddressManager

class MapActivity : BaseCepteSokActivity<ActivityMapBinding>() {

    companion object {
        /**
         * Each key comes from nextExtraKey, so the three extras can't collide.
         */
        private val EXTRA_UPDATING_ADDRESS: String = nextExtraKey()
        private val EXTRA_NEXT_STEP: String = nextExtraKey()
        private val EXTRA_IS_OPENED_NOT_VALID_PIN: String = nextExtraKey()

        /**
         * Static method to start the activity
         *
         * @param activity         the activity
         * @param requestCode      the request code
         * @param updatingAddress  updating address
         * @param nextStep         check for nextStep parameter
         * @param isOpenedNotValid if the map is opened because of an invalid pin
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            updatingAddress: Address? = null,
            nextStep: Boolean = false,
            isOpenedNotValid: Boolean = false,
        ) {
            val intent = Intent(activity, MapActivity::class.java)
            // The address is sent only when present. nextStep and the invalid-pin flag are always sent.
            if (updatingAddress != null) {
                intent.putExtra(EXTRA_UPDATING_ADDRESS, updatingAddress)
            }
            intent.apply {
                putExtra(EXTRA_NEXT_STEP, nextStep)
                putExtra(EXTRA_IS_OPENED_NOT_VALID_PIN, isOpenedNotValid)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    // updating address
    private var updatingAddress: Address? = null

    // nextStep
    private var nextStep: Boolean = false

    // is Opened Not Valid Pin
    private var isOpenedNotValidPin: Boolean = false

    @Override
    override fun assignObjects() {
        super.assignObjects()

        // On API 33 and later the typed getSerializable is used. Earlier versions cast the result,
        // so a non-Address value becomes null.
        updatingAddress =
            if (intent.extras?.containsKey(EXTRA_UPDATING_ADDRESS) == true) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.extras?.getSerializable(
                EXTRA_UPDATING_ADDRESS, Address::class.java
            ) else intent.extras?.getSerializable(EXTRA_UPDATING_ADDRESS) as? Address
            else {
                null
            }
        // A missing extra reads as false.
        nextStep = getBooleanArg(EXTRA_NEXT_STEP) == true
        isOpenedNotValidPin = getBooleanArg(EXTRA_IS_OPENED_NOT_VALID_PIN) == true
    }

    @Override
    override fun prepareUI() {
        super.prepareUI()

        MapFragment.show(activity, updatingAddress, nextStep)
    }

    /**
     * Get view that is used for fragment container
     *
     * @return the view that is used for fragment container
     */
    @Override
    override fun getFragmentContainer(): View {
        return binding.flFragmentContainer
    }

    /**
     * On Back Pressed
     */
    @Override
    override fun onBackPressed() {
        if (previousFragment == null) {
            /* Set delivery address to null */
            if (isOpenedNotValidPin) {
                AddressManager.getInstance().setDeliveryAddress(null)
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

}
