/*
 * Handles a broadcast by logging its action and extras. For the install-referrer action with
 * extras present, it parses the "referrer" string extra and passes the result to the tracking
 * manager, calling init with the receiving context before getInstance.
 */
package com.ixridor.adformtrackingsdk.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ReferrerHelper;
import unnamed.TrackingManager;

public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            ReferrerHelper.logReceivedIntent(intent.getAction(), context, ReferrerHelper.extrasToString(intent.getExtras()));
            if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER") && (intent.getExtras() != null) ) {
                String rawReferral = ReferrerHelper.parseReferrer(intent.getStringExtra("referrer"));
                TrackingManager.init(context);
                TrackingManager.getInstance().setReferrer(rawReferral);
            }
        }
    }
}
