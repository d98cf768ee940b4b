package ui.sales2

import app.checkout.DeeplinkRouter
import com.almedex.ceptesok.model.entity.CmsMainPage

/** The see-all tap of the sales row at position: opens the row's page path. */
class SeeAllClickListener(private val page: CmsMainPage, private val position: Int) : () -> Unit {
    override fun invoke() {
        DeeplinkRouter.instance.handleUri(page.path)
    }
}
