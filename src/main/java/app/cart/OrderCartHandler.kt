/*
 * Holds the cart handler singleton, whose companion helpers drive the shared CartManager and
 * report to a Listener. clearCart and cancelAdditionalOrder call onSuccess with HTTP_OK right
 * after starting the CartManager call, without waiting for its server result.
 */
package app.cart

import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.permission.BaseManager
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.response.GetOrderCartDetailsResponse
import java.net.HttpURLConnection

class OrderCartHandler : BaseManager() {

    /** Result callback of the order-cart actions; failures are ignored unless overridden. */
    interface Listener<T> {
        fun onSuccess(response: T, statusCode: Int)
        fun onFailure(response: T, message: String, statusCode: Int) {}
    }

    internal companion object {
        /**
         * Reading instance creates the handler on first access, like the address handler.
         */
        @get:JvmName("instanceOrNull")
        var instance: OrderCartHandler? = null
            get() {
                if (field == null) {
                    field = OrderCartHandler()
                }
                return field
            }

        @JvmStatic
        fun getInstance(): OrderCartHandler = instance!!

        @JvmStatic
        fun get(): OrderCartHandler = getInstance()

        /** Empties the G2M cart; the listener hears that the delete was sent. */
        fun clearCart(listener: Listener<Unit>) {
            CartManager.getInstance().clearCart()
            listener.onSuccess(Unit, HttpURLConnection.HTTP_OK)
        }

        /** Leaves the additional-order mode: the plain cart is loaded again. */
        fun cancelAdditionalOrder(listener: Listener<Unit>) {
            CartManager.getInstance().requestCartDetail()
            listener.onSuccess(Unit, HttpURLConnection.HTTP_OK)
        }

        @JvmStatic
        fun resetBagToPlastic(handler: OrderCartHandler) {
            val cartDetailEvent = CartManager.cartDetailEvent
            val cartManager = CartManager.getInstance()
            cartManager.bagType = BagType.PLASTIC
            cartManager.requestCartDetail()
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean) {
        // Everything except the cast is left to the base class.
        super.onApiResponseReceive(endpoint, response, isSuccess)
        if (endpoint == ApiEndpoint.G2M_GET_ORDER_CART_DETAILS_V2 && isSuccess) {
            response as GetOrderCartDetailsResponse
        }
    }
}
