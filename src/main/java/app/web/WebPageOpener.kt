package app.web

import app.actions.BaseActivity
import app.addressdetail.WebViewSheet

/** Opens a web page in the full-height web sheet, under the given title. */
object WebPageOpener {
    @JvmStatic
    fun open(activity: BaseActivity<*>, title: String?, url: String?) {
        val sheet = WebViewSheet()
        sheet.title = title
        sheet.url = url
        sheet.show(activity)
    }
}
