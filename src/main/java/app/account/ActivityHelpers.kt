package app.account

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.actions.BaseActivity
import app.dialog.AlertDialogFragment
import app.dialog.DialogConstant
import com.almedex.ceptesok.R

/** True when the active network has a Wi-Fi, cellular or Ethernet transport. */
fun BaseActivity<*>.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/** Shows the stock dialog with the given DialogConstant id (Activity.showDialog would need onCreateDialog). */
fun BaseActivity<*>.showStockDialog(dialogId: Int) {
    if (dialogId == DialogConstant.NETWORK_ERROR) {
        AlertDialogFragment().apply {
            setMessage(this@showStockDialog.getString(R.string.message_network_error))
            setPositiveButton(this@showStockDialog.getString(R.string.ok))
        }.show(this)
    }
}
