/*
 * Drives the profile screens of the running app under Robolectric against the test backend, so
 * each test signs in, taps through the real fragments and then checks both the screen and the
 * backend's stored data. Most tests reach the personal information page through
 * openPersonalInformation, and then change the e-mail or phone number by a one-time code, refuse
 * bad input or delete the account. The shown helper looks up the dialog or fragment under test by
 * type. The last test stays a guest and checks the intents that the customer service page starts.
 */
package com.almedex.ceptesok.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.actions.BaseFragmentActivity
import app.repository.PreferencesStore
import backend.BackendStandIn
import com.almedex.ceptesok.R
import com.almedex.ceptesok.Screenshots
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.dialog.ChangeEmailBottomSheet
import com.almedex.ceptesok.controller.dialog.ChangePhoneNumberBottomSheet
import com.almedex.ceptesok.controller.fragment.CustomerServiceFragment
import com.almedex.ceptesok.controller.fragment.DeletedAccountInformationFragment
import com.almedex.ceptesok.controller.fragment.HelpAndSupportFragment
import com.almedex.ceptesok.controller.fragment.MyPersonalInformationFragment
import com.almedex.ceptesok.controller.fragment.changeemail.ChangeEmailOtpFragment
import com.almedex.ceptesok.controller.fragment.changephonenumber.ChangePhoneNumberOtpFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** E-mail and phone changes by OTP, account deletion, customer service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileJobsTest : JobTest() {

    /**
     * Searches every fragment that all() returns for the supportFragmentManager and takes the last
     * one of type T that is still added, so a sheet that was dismissed but is still listed is
     * skipped. T must be reified because both filterIsInstance and the error message need the
     * class at run time. When no match exists, the test fails with the type's name and the whole
     * fragment list.
     */
    private inline fun <reified T : Fragment> shown(main: FragmentActivity): T =
        all(main.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded } ?: error("no ${T::class.simpleName} in ${all(main.supportFragmentManager)}")

    /** Signed in: Account tab → my profile information → personal information. */
    private fun openPersonalInformation(): MainActivity {
        JobSupport.signIn(backend)
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount))
        tap(current(main)!!.v(R.id.cl_my_profile_information))
        tap(current(main)!!.v(R.id.clMyPersonalInformation))
        // Fails early with the fragment actually shown, so a broken tap path shows up here rather
        // than as a missing view in the test.
        assertTrue("personal information expected, got ${current(main)}", current(main) is MyPersonalInformationFragment)
        return main
    }

    @Test
    fun emailIsChangedByOtpAfterAWrongCode() {
        val main = openPersonalInformation()
        tap(current(main)!!.v(R.id.tvChangeEmail))
        // The sheet holds its entry step as a child fragment; single() fails the test if there are
        // no children or more than one.
        val entry = shown<ChangeEmailBottomSheet>(main).childFragmentManager.fragments.single()
        entry.v<TextView>(R.id.etEmail).text = "yeni@example.test"
        tap(entry.v(R.id.btnContinue))
        // The e-mail step must ask the backend for a code before the code screen can be checked.
        assertTrue(paths().contains("api/v1/generate-update-email-otp"))

        val otp = shown<ChangeEmailOtpFragment>(main)
        val code = backend.market.lastOtp!!
        // Enters a code that cannot match the real one: if the backend issued "1111", the test
        // types "2222", and for any other code it types "1111".
        otp.v<TextView>(R.id.etOtp).text = if (code == "1111") "2222" else "1111"
        tap(otp.v(R.id.btnValidate))
        val error = otp.v<TextView>(R.id.tvVerificationError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Dogrulama kodu hatali", error.text.toString())
        // After the refused code, the stored e-mail of user 1001 must still be the old one.
        assertEquals("ayse@example.test", backend.market.people["1001"]!!["email"].asString)

        // The wrong try leaves the code valid: now the right one.
        otp.v<TextView>(R.id.etOtp).text = backend.market.lastOtp
        tap(otp.v(R.id.btnValidate))
        assertEquals("yeni@example.test", backend.market.people["1001"]!!["email"].asString)
        // On success the whole sheet is gone, not only its code step.
        assertTrue(all(main.supportFragmentManager).none { it is ChangeEmailBottomSheet && it.isAdded })
        // The personal information form shows the new address without being reopened.
        assertEquals("yeni@example.test", current(main)!!.v<TextView>(R.id.etEmail).text.toString())
    }

    @Test
    fun phoneNumberIsChangedByOtp() {
        val main = openPersonalInformation()
        tap(current(main)!!.v(R.id.tvChangePhoneNumber))
        val entry = shown<ChangePhoneNumberBottomSheet>(main).childFragmentManager.fragments.single()
        // The number is typed with spaces and a leading zero, and the assertion below expects it
        // stored as ten digits: "0532 123 45 67" becomes "5321234567".
        entry.v<TextView>(R.id.etPhoneNumber).text = "0532 123 45 67"
        tap(entry.v(R.id.btnContinue))
        // The message lists every path that was called, so a wrong endpoint shows up in the
        // failure.
        assertTrue(paths().toString(), paths().contains("api/v1/change-phone-number-generate-otp"))

        val otp = shown<ChangePhoneNumberOtpFragment>(main)
        otp.v<TextView>(R.id.et_otp).text = backend.market.lastOtp
        tap(otp.v(R.id.btn_validate))
        assertEquals("5321234567", backend.market.people["1001"]!!["phoneNumber"].asString)
        // A code that is accepted closes the phone sheet.
        assertTrue(all(main.supportFragmentManager).none { it is ChangePhoneNumberBottomSheet && it.isAdded })
    }

    @Test
    fun phoneCodeIsSentAgainFromTheResendLink() {   // the five minutes ran out
        val main = openPersonalInformation()
        tap(current(main)!!.v(R.id.tvChangePhoneNumber))
        val entry = shown<ChangePhoneNumberBottomSheet>(main).childFragmentManager.fragments.single()
        entry.v<TextView>(R.id.etPhoneNumber).text = "0532 123 45 67"
        tap(entry.v(R.id.btnContinue))
        val otp = shown<ChangePhoneNumberOtpFragment>(main)
        // Moves the main looper's clock 301 seconds ahead, one second past the five minutes (300
        // s) that the code stays valid, so the resend link can be used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        tap(otp.v(R.id.tv_resend))
        // Two requests are expected: the first code, and the one sent again from the resend link.
        assertEquals(2, paths().count { it == "api/v1/change-phone-number-generate-otp" })
    }

    @Test
    fun badEmailAndUnchangedPhoneAreRefused() {   // the server's answer, the app's own check
        val main = openPersonalInformation()
        tap(current(main)!!.v(R.id.tvChangeEmail))
        val entry = shown<ChangeEmailBottomSheet>(main).childFragmentManager.fragments.single()
        // The address has no "@", so it is sent and the backend's refusal is the text that appears
        // in tvError.
        entry.v<TextView>(R.id.etEmail).text = "yeni-at-example"
        tap(entry.v(R.id.btnContinue))
        assertEquals(View.VISIBLE, entry.v<View>(R.id.tvError).visibility)
        assertEquals("Gecersiz e-posta", entry.v<TextView>(R.id.tvError).text.toString())
        // A refused address must not move the sheet on to the code step.
        assertTrue(all(main.supportFragmentManager).none { it is ChangeEmailOtpFragment })
        tap(entry.v(R.id.iv_close))
        assertTrue(all(main.supportFragmentManager).none { it is ChangeEmailBottomSheet && it.isAdded })

        tap(current(main)!!.v(R.id.tvChangePhoneNumber))
        val phone = shown<ChangePhoneNumberBottomSheet>(main).childFragmentManager.fragments.single()
        // This is the user's current number, so the app's own check refuses it.
        phone.v<TextView>(R.id.etPhoneNumber).text = "0555 111 22 33"
        tap(phone.v(R.id.btnContinue))
        assertEquals(JobSupport.context.getString(R.string.changePhoneNumberEnterPhoneFragment_sameOldPhoneNumberErrorMessage),
            phone.v<TextInputLayout>(R.id.tilPhoneNumber).error.toString())
        // The app's check comes before any network call, so no code was requested for the phone.
        assertTrue(!paths().contains("api/v1/change-phone-number-generate-otp"))
    }

    @Test
    fun deletedAccountEndsTheSession() {
        val main = openPersonalInformation()
        // Kept so the test can check later that this token was dropped, even if a guest token
        // takes its place.
        val userToken = PreferencesStore.Provider.getInstance(JobSupport.context).getString("ACCESS_TOKEN")
        tap(current(main)!!.v(R.id.tvDeleteAccount))
        val dialog = shown<app.dialog.AlertDialogFragment>(main)
        tap(dialog.requireDialog().findViewById(R.id.btnPositive), 0)
        // When settle returns an activity, that one is checked; otherwise the checks go on against
        // main.
        val info = (Screenshots.settle(4000) ?: main) as FragmentActivity
        assertTrue(paths().toString(), paths().contains("api/v1/delete-account"))
        assertTrue("deleted-account info expected, got ${current(info)}", current(info) is DeletedAccountInformationFragment)
        assertTrue(current(info)!!.v<TextView>(R.id.tvWeWillMissYou).text.isNotEmpty())   // the page tells what happened
        // Logged out on arrival: the user's token is gone (a guest token may take its place).
        assertTrue(!app.checkout.LoginManager.getInstance().loggedIn)
        assertTrue(PreferencesStore.Provider.getInstance(JobSupport.context).getString("ACCESS_TOKEN") != userToken)
        // trapExit returns non-null when the restart button's tap leads to the exit that it traps.
        val exit = JobSupport.trapExit { tap(current(info)!!.v(R.id.btnRestart), 0) }
        assertTrue(exit != null)
    }

    @Test
    fun customerServiceDialsAndMails() {
        // No signIn here, so the account tab shows the guest items, and the help entry is looked
        // up inside their container.
        val main = JobSupport.openMarket()
        tap(main.findViewById(R.id.btnAccount))
        tap(current(main)!!.v<View>(R.id.llGuestProfileItemsContainer).findViewById(R.id.cl_helpAndSupport))
        assertTrue(current(main) is HelpAndSupportFragment)
        tap(current(main)!!.v(R.id.llCustomerServices))
        val service = current(main)!!
        assertTrue("customer service expected, got $service", service is CustomerServiceFragment)
        assertEquals("08502221000", service.v<TextView>(R.id.tvCallNumber).text.toString())
        // The application's shadow records started activities in order, so the next two reads
        // return the dial intent and then the mail intent.
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        tap(service.v(R.id.llCall), 0)
        val dial = app.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the same number that the page shows.
        assertEquals("tel:08502221000", dial.dataString)
        tap(service.v(R.id.llSendMail), 0)
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:destek@example.test", mail.dataString)
    }
}
