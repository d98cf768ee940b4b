package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Popup content. id is a boxed Integer that may be null, while time is a primitive int that stays
 * 0 when unset. Product, product list and filter URLs are kept apart.
 */
public class PopupModel implements Serializable {

    @JsonField(value = "cache_key")
    public String cacheKey;

    @JsonField(value = "filters_url")
    public String filtersUrl;

    @JsonField(value = "id")
    public Integer id;

    @JsonField(value = "image_url")
    public String imageUrl;

    @JsonField(value = "product")
    public ProductModel product;

    @JsonField(value = "product_url")
    public String productUrl;

    @JsonField(value = "products_url")
    public String productsUrl;

    @JsonField(value = "time")
    public int time;

    @JsonField(value = "title")
    public String title;

    @JsonField(value = "type")
    public String type;

    @JsonField(value = "url")
    public String url;

}
