/*
 * Runs a single voice search and hands the recognized text back to the caller. assignObjects
 * creates the recognizer and attaches VoiceRecognitionListener. onCreated sets RESULT_CANCELED as
 * the default result, and onLayoutReady starts listening. From then on the listener's callbacks
 * set any result and finish the activity. Listening depends on assignObjects having assigned
 * mSpeechRecognizer, and onDestroyed releases the recognizer.
 */
package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.databinding.ActivityVoiceSearchBinding
import com.almedex.ceptesok.model.enum_.AppType
import app.repository.AnalyticsTracker
import app.actions.BasePage.Ids
import java.util.Locale

class VoiceSearchActivity : BaseCepteSokActivity<ActivityVoiceSearchBinding>() {

    companion object {
        /**
         * Keys for the extras the listener puts on the result Intent: the recognized text, and a
         * true flag for a no-match error.
         */
        val EXTRA_RESULT = Ids.nextExtraKey()
        val EXTRA_NO_MATCH_ERROR = Ids.nextExtraKey()
    }

    private lateinit var mSpeechRecognizer: SpeechRecognizer
    /**
     * Starts true and is set false by the listener at end of speech or on an error.
     */
    var mIsSpeeching = true

    /**
     * Built with this activity so its callbacks can drive the ripple view, set the result and
     * finish the screen.
     */
    private val mRecognitionListener = VoiceRecognitionListener(this)

    override fun assignObjects() {
        super.assignObjects()

        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this).apply {
            setRecognitionListener(mRecognitionListener)
        }
    }

    override fun onCreated() {
        super.onCreated()

        setResult(Activity.RESULT_CANCELED)
    }

    override fun onDestroyed() {
        super.onDestroyed()

        // Guards against teardown before assignObjects ran, since reading an unassigned lateinit
        // property throws.
        if (::mSpeechRecognizer.isInitialized) {
            mSpeechRecognizer.destroy()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        startSpeechRecognizerListening()
    }

    private fun startSpeechRecognizerListening() {
        val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        // The recognition language is forced to Turkish
        val locale = Locale("tr").language
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale)
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Partial results are requested, but the listener's onPartialResults does nothing with
        // them.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)

        mSpeechRecognizer.startListening(recognizerIntent)
    }

    override fun onResumed() {
        super.onResumed()

        // G2M builds report the screen view to app.repository.AnalyticsTracker. All other app types use
        // app.repository.AnalyticsTracker.
        if (App.getInstance().appType == AppType.G2M) {
            AnalyticsTracker.getInstance().trackScreenView(VoiceSearchActivity::class.java.name, null)
        } else {
            app.repository.AnalyticsTracker.getInstance().trackScreenView(VoiceSearchActivity::class.java.name, null)
        }
    }

}
