// Stand-in for the old card-wallet (MFS) SDK that the old payment screens and MfsRunner call; the SDK
// is not served. It holds no cards and reaches no wallet service: every service call answers with a
// failed MfsResponse (code 9999), so no payment or card change ever completes.
package com.beldevex.mastercard.android;

import com.beldevex.common.MfsResponse;
import com.beldevex.mfs.IMfsAction;

/** IMfsAction with empty steps, for callers that need only some of them. */
public abstract class MfsCallback implements IMfsAction {
    @Override public void onShowProgress() { }
    @Override public void onFragmentShown(MfsResponse response) { }
    @Override public void onCompleted(MfsResponse response) { }
    @Override public void onCanceled() { }
    @Override public void onShowTermsAndConditions() { }
    @Override public void onGetCardType(int cardType) { }
    @Override public void onGetFirst6Digits(String bin) { }
    @Override public void onMobileNoEntered(String msisdn) { }
}
