package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Boxed Integer fields, so each one can be null when the value is absent, unlike a primitive int.
 */
public class ImageModel implements Serializable {

    @JsonField(value = "id")
    public Integer id;
    @JsonField(value = "order")
    public Integer order;
    @JsonField(value = "product_serialid")
    public Integer product_serialid;
    @JsonField(value = "productid")
    public Integer productid;
    @JsonField(value = "title")
    public String title;
    @JsonField(value = "type")
    public Integer type;
    @JsonField(value = "url")
    public String url;
}
