package app.sales.list

import app.repository.SearchListTracker
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.layout.sales.SalesLayout
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference bound to a SalesLayout; forwards the call to its tracker if one is set.
class SalesLayoutClickHandler(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int)
    : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
        Function4<SkuOffer?, Int?, String?, String?, Any?> {
    /**
     * The bound receiver must be a SalesLayout or the cast throws; a null tracker drops the event.
     */
    override fun invoke(offer: SkuOffer?, position: Int?, listId: String?, listName: String?) {
        (receiver as SalesLayout).eventTracker?.addItem(offer, position, listId, listName)
    }
}
