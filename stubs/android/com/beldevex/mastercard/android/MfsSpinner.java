// Stand-in for the old card-wallet (MFS) SDK that the old payment screens and MfsRunner call; the SDK
// is not served. It holds no cards and reaches no wallet service: every service call answers with a
// failed MfsResponse (code 9999), so no payment or card change ever completes.
package com.beldevex.mastercard.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class MfsSpinner extends Spinner {
    public MfsSpinner(Context context) { super(context); }
    public MfsSpinner(Context context, AttributeSet attrs) { super(context, attrs); }
}
