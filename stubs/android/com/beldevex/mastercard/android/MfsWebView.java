// Stand-in for the old card-wallet (MFS) SDK that the old payment screens and MfsRunner call; the SDK
// is not served. It holds no cards and reaches no wallet service: every service call answers with a
// failed MfsResponse (code 9999), so no payment or card change ever completes.
package com.beldevex.mastercard.android;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.beldevex.common.MfsResponse;
import com.beldevex.mfs.IMfsAction;

public class MfsWebView extends WebView {
    public MfsWebView(Context context) { super(context); }
    public MfsWebView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The 3-D Secure step: with no wallet service there is no bank page, so it fails at once. */
    public void loadUrl(MfsResponse response, IMfsAction callback, MfsManager manager, FragmentActivity activity) {
        MfsResponse failed = new MfsResponse();
        failed.setResult(false);
        failed.setResponseCode("9999");
        failed.setResponseDescription("Ödeme servisine şu anda ulaşılamıyor.");
        callback.onCompleted(failed);
    }
}
