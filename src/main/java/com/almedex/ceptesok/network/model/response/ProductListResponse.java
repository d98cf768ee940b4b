package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ProductModel;

import java.util.List;

import unnamed.JsonName;

public class ProductListResponse extends BaseResponse {

    @JsonName(value = "payload")
    public ProductListPayload payload;

    /**
     * "filters" sits at the top level beside "payload", not inside it.
     */
    @JsonName(value = "filters")
    public FilterObject filters;

    public static class FilterObject {

        /**
         * Prices are Strings here, unlike the PriceModel values in ProductFilterListResponse.
         */
        @JsonName(value = "min_price")
        public String min_price;

        @JsonName(value = "max_price")
        public String max_price;

        @JsonName(value = "order")
        public List<String> order;

        @JsonName(value = "brand")
        public String brand;



    }

    public static class ProductListPayload {
        @JsonName(value = "products")
        public List<ProductModel> products;
    }
}
