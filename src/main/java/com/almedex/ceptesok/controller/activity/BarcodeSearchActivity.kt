/*
 * Scans a barcode with the device camera and returns its text to the calling screen as an activity
 * result. The result starts as canceled. The camera is started with this activity as its result
 * handler on every resume and stopped on every pause. The first result handed back ends the
 * screen.
 */
package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.hardware.Camera.CameraInfo
import com.google.zxing.Result
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.databinding.ActivityBarcodeSearchBinding
import com.almedex.ceptesok.model.enum_.AppType
import app.actions.BasePage
import app.repository.AnalyticsTracker as AnalyticsUtils
import app.repository.AnalyticsTracker
import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeSearchActivity : BaseCepteSokActivity<ActivityBarcodeSearchBinding>(),
    ZXingScannerView.ResultHandler {

    companion object {
        /**
         * Key under which handleResult stores the decoded barcode text in the result intent;
         * callers read the text back with this same key.
         */
        val EXTRA_RESULT = BasePage.nextExtraKey()
    }

    override fun onCreated() {
        super.onCreated()
        // Set up front so that leaving with back, or a null scan result, reports RESULT_CANCELED
        // to the caller.
        setResult(Activity.RESULT_CANCELED)
    }

    private fun startCamera() {
        binding.scannerView.run {
            setResultHandler(this@BarcodeSearchActivity)
            startCamera(findCamera())
        }
    }

    // First back-facing camera; otherwise the last camera, or -1 when there is none.
    private fun ZXingScannerView.findCamera(): Int {
        var cameraId = -1
        val numberOfCameras = Camera.getNumberOfCameras()
        val cameraInfo = CameraInfo()
        for (i in 0 until numberOfCameras) {
            // Assigned before the facing check so that, with no back camera, the last index
            // survives the loop: cameras [front, front] give 1, while [back, front] break early
            // and give 0.
            cameraId = i
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
                break
            }
        }
        return cameraId
    }

    override fun onPaused() {
        super.onPaused()
        // Releases the camera while the screen is in the background; onResumed starts it again.
        binding.scannerView.stopCamera()
    }

    override fun onResumed() {
        super.onResumed()
        startCamera()
        when {
            App.getInstance().appType == AppType.G2M -> AnalyticsTracker.getInstance().trackScreenView(BarcodeSearchActivity::class.java.name, null)
            else -> AnalyticsUtils.getInstance().trackScreenView(BarcodeSearchActivity::class.java.name, null)
        }
    }

    override fun handleResult(result: Result?) {
        if (result != null) {
            with(Intent()) {
                putExtra(EXTRA_RESULT, result.text)
                setResult(Activity.RESULT_OK, this)
            }
        }
        finish()
    }
}
