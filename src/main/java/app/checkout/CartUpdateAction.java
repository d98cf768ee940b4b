/*
 * Completes one pending cart quantity change. It removes the pending entry from the manager and
 * adds its quantity to the quantity already held for the SKU offer. When the sum is zero it
 * deletes the item; otherwise it records the ids, fires an event and sends an UpdateCartRequest
 * carrying the new total. Kind 0 drives CartManager from this package and any other kind drives
 * app.cart.CartManager, using each manager's own fields and event. The ObjectRef element is cast
 * to the matching entry type, so kind and target must agree or the casts throw.
 */
package app.checkout;

import app.actions.ApiFragment;
import app.actions.BaseActivity;
import app.permission.BaseManager;
import app.permission.EventBus;
import app.cart.OrderCartHandler;
import app.repository.PreferencesStore;

import com.almedex.ceptesok.model.entity.Address;
import com.almedex.ceptesok.model.entity.Product;
import com.almedex.ceptesok.model.enum_.ProductType;
import com.almedex.ceptesok.model.request.UpdateCartRequest;
import com.almedex.ceptesok.model.response.SkuOffer;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

// Applies a pending quantity change to the cart: deletes the item when the new quantity
// is zero, otherwise sends an update request. kind 0 works on CartManager, other kinds on app.cart.CartManager
public final class CartUpdateAction implements Function0<Unit> {
    /**
     * 0 casts target to CartManager and item.element to CartEntry; any other value casts to
     * app.cart.CartManager and its PendingItem.
     */
    public final int kind;
    public final BaseManager target;  // CartManager or app.cart.CartManager
    /**
     * Kotlin reference cell whose element is the pending entry removed at the start of invoke.
     */
    public final ObjectRef item;
    /**
     * May be null; the update path then falls back to the offer's id.
     */
    public final String skuId;
    /**
     * May be null; the product id then stays null and the request's product type is NORMAL.
     */
    public final SkuOffer offer;
    /**
     * Passed to deleteCartItem and to the request's called-from-cart flag.
     */
    public final boolean fromCart;

    public CartUpdateAction(BaseManager baseManager, ObjectRef item, String skuId, SkuOffer skuOffer, boolean fromCart, int kind) {
        this.kind = kind;
        this.target = baseManager;
        this.item = item;
        this.skuId = skuId;
        this.offer = skuOffer;
        this.fromCart = fromCart;
    }

    @Override
    public final Unit invoke() {
        // Holds the product id in whichever branch runs; it stays null when the offer or its
        // product is missing.
        String id = null;
        switch (kind) {
            case 0:
                CartManager cartManager = (CartManager) target;
                // The pending entry is dropped first, whichever way the change ends.
                cartManager.pendingEntries.remove(item.element);
                BigDecimal quantityForSkuOffer = cartManager.getQuantityForSkuOffer(skuId);
                BigDecimal bigDecimal = ((CartManager.CartEntry) item.element).quantity;
                Intrinsics.checkNotNull(bigDecimal);
                // For example, a held quantity of 2 plus an entry quantity of -2 gives 0 and takes
                // the delete path. A held 2 plus 1 gives 3, which becomes the request quantity.
                Object add = quantityForSkuOffer.add(bigDecimal);
                Intrinsics.checkNotNullExpressionValue(add, "add(...)");
                // compareTo is used rather than equals because BigDecimal.equals also compares
                // scale, so 0 and 0.0 would not match.
                if (((BigDecimal) add).compareTo(BigDecimal.valueOf(0.0d)) == 0) {
                    SkuOffer skuOffer = offer;
                    if (skuOffer != null) {
                        Product product = skuOffer.getProduct();
                        if (product != null) {
                            id = product.getId();
                        }
                    }
                    // Deletion is given the entry's own quantity, not the summed total.
                    cartManager.deleteCartItem(skuId, id, fromCart, ((CartManager.CartEntry) item.element).quantity);
                } else {
                    String skuOfferId = skuId;
                    // A null skuId falls back to the offer id; if both are null nothing is
                    // recorded, fired or sent.
                    if (skuOfferId == null) {
                        SkuOffer skuOffer2 = offer;
                        skuOfferId = skuOffer2 != null ? skuOffer2.getId() : null;
                    }
                    if (skuOfferId != null) {
                        // The offer id and product id are recorded before the request goes out,
                        // and the product id may be added as null.
                        cartManager.removedSkuOfferIds.add(skuOfferId);
                        ArrayList arrayList = cartManager.removedProductIds;
                        SkuOffer skuOffer3 = offer;
                        if (skuOffer3 != null) {
                            Product product2 = skuOffer3.getProduct();
                            if (product2 != null) {
                                id = product2.getId();
                            }
                        }
                        arrayList.add(id);
                        EventBus.ReceiveType mode = EventBus.ReceiveType.IMMEDIATELY;
                        Object[] args = {skuOfferId};
                        // Listeners receive the offer id immediately, before the request is sent.
                        cartManager.sendEvent(CartManager.itemDeletedEvent, mode, args);
                        UpdateCartRequest updateCartRequest = new UpdateCartRequest();
                        updateCartRequest.setRequestCalledFromCart(fromCart);
                        updateCartRequest.setSkuOffer(offer);
                        // The summed total is sent, not the entry's own quantity.
                        updateCartRequest.setQuantity((BigDecimal) add);
                        updateCartRequest.setSkuOfferId(skuOfferId);
                        BaseActivity currentActivity2 = cartManager.getCurrentActivity();
                        Intrinsics.checkNotNull(currentActivity2);
                        Address deliveryAddress = PreferencesStore.Provider.getInstance(currentActivity2).getDeliveryAddress();
                        updateCartRequest.setAddressId(deliveryAddress != null ? deliveryAddress.getId() : null);
                        updateCartRequest.setReceiver(cartManager);
                        updateCartRequest.setShowAutoErrorMessageInSnackBar(true);
                        // Creates CartDetailsManager lazily if no instance exists, so the
                        // pendingLoad read below always has an object.
                        if (CartDetailsManager.sInstance == null) {
                            CartDetailsManager.sInstance = new CartDetailsManager();
                        }
                        CartDetailsManager cartDetailsManager = CartDetailsManager.sInstance;
                        Intrinsics.checkNotNull(cartDetailsManager);
                        // The order id is attached only while CartDetailsManager has a pending
                        // load; otherwise the request carries none.
                        if (cartDetailsManager.pendingLoad) {
                            if (CartDetailsManager.sInstance == null) {
                                CartDetailsManager.sInstance = new CartDetailsManager();
                            }
                            CartDetailsManager cartDetailsManager2 = CartDetailsManager.sInstance;
                            Intrinsics.checkNotNull(cartDetailsManager2);
                            updateCartRequest.setOrderId(cartDetailsManager2.orderId);
                        }
                        SkuOffer skuOffer4 = offer;
                        // A non-null hot product id on the offer marks the request HOT; a null
                        // offer or a null id gives NORMAL.
                        updateCartRequest.setProductType((skuOffer4 != null ? skuOffer4.getHotProductId() : null) != null ? ProductType.HOT : ProductType.NORMAL);
                        ApiFragment apiFragment = cartManager.getCurrentActivity();
                        // The request is sent through the current activity, with this cart manager
                        // set above as the receiver of its response.
                        if (apiFragment != null) {
                            apiFragment.sendRequest(updateCartRequest, false);
                        }
                    }
                }
                return Unit.INSTANCE;
            // Follows the same steps as kind 0 against app.cart.CartManager. It uses that class's
            // getters, fires cartItemAddedEvent, and sets no order id on the request.
            default:
                app.cart.CartManager cartManager2 = (app.cart.CartManager) target;
                cartManager2.getPendingItems().remove(item.element);
                BigDecimal skuOfferQuantity = cartManager2.getSkuOfferQuantity(skuId);
                BigDecimal bigDecimal2 = ((app.cart.CartManager.PendingItem) item.element).getQuantity();
                Intrinsics.checkNotNull(bigDecimal2);
                Object add2 = skuOfferQuantity.add(bigDecimal2);
                Intrinsics.checkNotNullExpressionValue(add2, "add(...)");
                if (((BigDecimal) add2).compareTo(BigDecimal.valueOf(0.0d)) == 0) {
                    SkuOffer skuOffer5 = offer;
                    if (skuOffer5 != null) {
                        Product product3 = skuOffer5.getProduct();
                        if (product3 != null) {
                            id = product3.getId();
                        }
                    }
                    cartManager2.deleteCartItem(skuId, id, fromCart, ((app.cart.CartManager.PendingItem) item.element).getQuantity());
                } else {
                    String skuOfferId = skuId;
                    if (skuOfferId == null) {
                        SkuOffer skuOffer6 = offer;
                        skuOfferId = skuOffer6 != null ? skuOffer6.getId() : null;
                    }
                    if (skuOfferId != null) {
                        cartManager2.getPendingSkuOfferIds().add(skuOfferId);
                        ArrayList arrayList2 = cartManager2.getPendingProductIds();
                        SkuOffer skuOffer7 = offer;
                        if (skuOffer7 != null) {
                            Product product4 = skuOffer7.getProduct();
                            if (product4 != null) {
                                id = product4.getId();
                            }
                        }
                        arrayList2.add(id);
                        EventBus.ReceiveType mode2 = EventBus.ReceiveType.IMMEDIATELY;
                        Object[] args2 = {skuOfferId};
                        cartManager2.sendEvent(app.cart.CartManager.Companion.getCartItemAddedEvent(), mode2, args2);
                        final UpdateCartRequest updateCartRequest2 = new UpdateCartRequest();
                        updateCartRequest2.setRequestCalledFromCart(fromCart);
                        updateCartRequest2.setSkuOffer(offer);
                        updateCartRequest2.setQuantity((BigDecimal) add2);
                        updateCartRequest2.setSkuOfferId(skuOfferId);
                        final BaseActivity currentActivity4 = cartManager2.getCurrentActivity();
                        Intrinsics.checkNotNull(currentActivity4);
                        Address deliveryAddress2 = PreferencesStore.Provider.getInstance(currentActivity4).getDeliveryAddress();
                        updateCartRequest2.setAddressId(deliveryAddress2 != null ? deliveryAddress2.getId() : null);
                        updateCartRequest2.setReceiver(cartManager2);
                        updateCartRequest2.setShowAutoErrorMessageInSnackBar(true);
                        // Makes sure an OrderCartHandler instance exists before the request is
                        // sent.
                        if (OrderCartHandler.Companion.instanceOrNull() == null) {
                            OrderCartHandler.Companion.setInstance(new OrderCartHandler());
                        }
                        Intrinsics.checkNotNull(OrderCartHandler.Companion.instanceOrNull());
                        ApiFragment apiFragment2 = cartManager2.getCurrentActivity();
                        if (apiFragment2 != null) {
                            apiFragment2.sendRequest(updateCartRequest2, false);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
