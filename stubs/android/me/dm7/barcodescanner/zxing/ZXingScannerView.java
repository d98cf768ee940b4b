// Stand-in for the barcode scanner view of me.dm7.barcodescanner:zxing (not served by the registry
// this build reaches). The camera is a device host: this view opens none. Whatever hands it a
// scanned text (deliverScan) reaches the result handler as a ZXing Result while the camera is on.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result result);
    }

    private ResultHandler resultHandler;
    private boolean cameraOn;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void startCamera(int cameraId) {
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
    }

    /** Hands a scanned code to the result handler, as the camera preview does on a real device. */
    public void deliverScan(String text, BarcodeFormat format) {
        if (cameraOn && resultHandler != null) {
            resultHandler.handleResult(new Result(text, null, null, format, System.currentTimeMillis()));
        }
    }
}
