/*
 * One product entry for wish-list requests; quantity is a double, so fractional amounts fit.
 */
package com.almedex.ceptesok.network.model.request;

public class WishItemReqModel {

    public int product_id;
    public int product_serial_id;
    public int quantity_type;
    public double quantity;
}
