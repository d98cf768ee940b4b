package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Restarts the app from its start chain (SplashActivity) in a fresh task, e.g. after a login that
 * changed the session in a way the open screens can't follow (REASON_APP_RESTART). It shows nothing.
 */
class InitActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra(EXTRA_REASON, getIntent().getIntExtra(EXTRA_REASON, REASON_APP_RESTART))
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    companion object {
        const val EXTRA_REASON = "init_reason"
        const val REASON_APP_RESTART = 1
    }
}
