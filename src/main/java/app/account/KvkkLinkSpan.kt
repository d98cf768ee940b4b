/*
 * Clickable link span over the KVKK policy title. A tap sets the fragment's flag and requests the
 * agreement so that it is shown, and the span is drawn underlined in the link colour.
 */
package app.account

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.almedex.ceptesok.R
import g2m.model.request.G2MAgreementsRequest

class KvkkLinkSpan(val fragment: G2mContactFormFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.showKvkkAgreement = true
        fragment.sendRequest(G2MAgreementsRequest().apply { agreementType = "KVKK" }, true)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = fragment.resources.getColor(R.color.text_link, null)
    }
}
