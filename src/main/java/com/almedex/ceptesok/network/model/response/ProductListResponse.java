/*
 * Product list response. The payload holds the products, while a separate filters object carries
 * price bounds, an order list and a brand as strings.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ProductModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductListResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public ProductListPayload payload;

    /**
     * filters sits beside payload rather than inside it, so it is read from the top-level filters
     * key.
     */
    @SerializedName(value = "filters")
    public FilterObject filters;

    public static class FilterObject {

        @SerializedName(value = "min_price")
        public String min_price;

        @SerializedName(value = "max_price")
        public String max_price;

        @SerializedName(value = "order")
        public List<String> order;

        @SerializedName(value = "brand")
        public String brand;



    }

    public static class ProductListPayload {
        @SerializedName(value = "products")
        public List<ProductModel> products;
    }
}
