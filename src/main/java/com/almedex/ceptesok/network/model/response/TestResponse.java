package com.almedex.ceptesok.network.model.response;

import java.util.List;

import unnamed.JsonKey;

/**
 * Unlike the other responses, this one does not extend BaseResponse, so it declares meta and
 * pagination itself.
 */
public class TestResponse {

    @JsonKey(value = "meta")
    public Meta meta;

    @JsonKey(value = "payload")
    public Payload payload;

    @JsonKey(value = "pagination")
    public Pagination pagination;

    public static class Pagination {
        @JsonKey(value = "total")
        public int total;

        @JsonKey(value = "pageCount")
        public int pageCount;

        @JsonKey(value = "page")
        public int page;

        /**
         * Boxed, so a missing limit stays null, while the int fields above default to 0.
         */
        @JsonKey(value = "limit")
        public Integer limit;
    }

    public static class Meta {
        @JsonKey(value = "status")
        public String status;

        @JsonKey(value = "messages")
        public Messages messages;
    }

    public static class Messages {
        @JsonKey(value = "error")
        public List<String> error;

        @JsonKey(value = "success")
        public List<String> success;

        @JsonKey(value = "warning")
        public List<String> warning;
    }

    public static class Payload {
        @JsonKey(value = "categories")
        public String categories;

        @JsonKey(value = "brands")
        public String brands;

        @JsonKey(value = "collections")
        public int collections;

        /**
         * Primitive flags read as false when the key is absent.
         */
        @JsonKey(value = "enes")
        public boolean enes;

        @JsonKey(value = "priceRanges")
        public boolean priceRanges;

        @JsonKey(value = "products")
        public List<Products> products;
    }

    /**
     * No fields are mapped, so product entries carry no data.
     */
    public static class Products {

    }
}
