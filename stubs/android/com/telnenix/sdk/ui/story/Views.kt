// Stand-in for a view helper of the Telnenix SDK's story UI (the vendor SDK is not served).
package com.telnenix.sdk.ui.story

import android.view.View

fun View.hide() {
    visibility = View.GONE
}
