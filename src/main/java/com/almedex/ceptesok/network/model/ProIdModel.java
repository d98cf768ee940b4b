/*
 * Pairs a product id with its serial id, both read from snake_case keys.
 */
package com.almedex.ceptesok.network.model;

import com.google.gson.annotations.SerializedName;

public class ProIdModel {
    @SerializedName(value = "product_id")
    public int productId;
    @SerializedName(value = "product_serial_id")
    public int productSerialId;
}
