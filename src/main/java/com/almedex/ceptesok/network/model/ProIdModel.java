package com.almedex.ceptesok.network.model;

import unnamed.JsonField;

/**
 * Product id and product serial id, both primitive ints.
 */
public class ProIdModel {
    @JsonField(value = "product_id")
    public int productId;
    @JsonField(value = "product_serial_id")
    public int productSerialId;
}
