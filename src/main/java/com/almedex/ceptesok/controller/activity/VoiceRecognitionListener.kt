/*
 * Turns speech recognizer callbacks into the voice search screen's ripple animation and its
 * finishing result. When the recognizer is ready the ripple starts. At end of speech or on an
 * error the ripple stops and the activity's mIsSpeeching is cleared. A no-match error, a delivered
 * result or the OK button of the error dialog finishes the activity, and callbacks it has no use
 * for stay empty.
 */
package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.view.View
import com.almedex.ceptesok.R
import app.dialog.AlertDialogFragment

class VoiceRecognitionListener(private val activity: VoiceSearchActivity) : RecognitionListener {

    override fun onReadyForSpeech(bundle: Bundle?) {

        // The running check keeps a repeated ready callback from restarting an animation already
        // in progress.
        if (!activity.binding.rippleBackground.isRippleAnimationRunning) {
            activity.binding.rippleBackground.startRippleAnimation()
        }
    }

    override fun onBeginningOfSpeech() {

    }

    override fun onRmsChanged(rmsdB: Float) {

    }

    override fun onBufferReceived(buffer: ByteArray?) {

    }

    override fun onEndOfSpeech() {
        if (activity.binding.rippleBackground.isRippleAnimationRunning) {
            activity.binding.rippleBackground.stopRippleAnimation()
        }

        activity.mIsSpeeching = false
    }

    override fun onError(error: Int) {
        if (activity.binding.rippleBackground.isRippleAnimationRunning) {
            activity.binding.rippleBackground.stopRippleAnimation()
        }

        activity.mIsSpeeching = false

        // A no-match finishes at once with RESULT_CANCELED and the no-match extra set to true, so
        // the caller can tell it apart from a plain cancel.
        if (error == SpeechRecognizer.ERROR_NO_MATCH) {
            Intent().apply {
                putExtra(VoiceSearchActivity.EXTRA_NO_MATCH_ERROR, true)
            }.let {
                activity.setResult(Activity.RESULT_CANCELED, it)
                activity.finish()
            }
        } else {
            // Any other error code keeps the screen open behind a dialog, and the activity
            // finishes only when OK is pressed.
            AlertDialogFragment().also {
                it.setMessage(activity.getString(R.string.app_voiceRecognizeErrorSpeakAgain))
                it.setPositive(activity.getString(R.string.app_ok)) { activity.finish() }
            }.let {
                it.show(activity)
            }
        }
    }

    override fun onResults(bundle: Bundle?) {
        bundle?.apply {
            // Only the first entry of the recognition list is returned. With a null bundle or an
            // empty list no result is set here, so the RESULT_CANCELED set in onCreated is what
            // the caller gets.
            getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let {
                Intent().apply {
                    putExtra(VoiceSearchActivity.EXTRA_RESULT, it)
                }.let {
                    activity.setResult(Activity.RESULT_OK, it)
                }
            }
        }

        // Finishes whether or not a result was set above.
        activity.finish()
    }

    override fun onPartialResults(bundle: Bundle?) {

    }

    override fun onEvent(eventType: Int, params: Bundle?) {

    }

}
