package app.cart

import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.permission.BaseManager
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.response.GetOrderCartDetailsResponse

class OrderCartHandler : BaseManager() {

    internal companion object {
        /**
         * Created lazily on first read and kept from then on. The getter has no locking.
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
        fun resetBagToPlastic(handler: OrderCartHandler) {
            val cartDetailEvent = CartManager.cartDetailEvent
            val cartManager = CartManager.getInstance()
            // Resets the shared cart manager to plastic bags, then asks for the cart details
            // again.
            cartManager.bagType = BagType.PLASTIC
            cartManager.requestCartDetail()
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, response, isSuccess)
        if (endpoint == ApiEndpoint.G2M_GET_ORDER_CART_DETAILS_V2 && isSuccess) {
            response as GetOrderCartDetailsResponse
        }
    }
}
