/*
 * Describes a whole reply envelope without BaseResponse: a meta block with a status string and
 * error, success and warning message lists, a payload, and pagination counters. Gson maps each
 * field by the key in its annotation, and keys the reply lacks leave defaults such as 0, false or
 * null.
 */
package com.almedex.ceptesok.network.model.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TestResponse {

    @SerializedName(value = "meta")
    public Meta meta;

    @SerializedName(value = "payload")
    public Payload payload;

    @SerializedName(value = "pagination")
    public Pagination pagination;

    public static class Pagination {
        @SerializedName(value = "total")
        public int total;

        @SerializedName(value = "pageCount")
        public int pageCount;

        @SerializedName(value = "page")
        public int page;

        /**
         * limit is an Integer rather than an int, so a missing or null limit stays null instead of
         * turning into 0.
         */
        @SerializedName(value = "limit")
        public Integer limit;
    }

    public static class Meta {
        @SerializedName(value = "status")
        public String status;

        @SerializedName(value = "messages")
        public Messages messages;
    }

    public static class Messages {
        @SerializedName(value = "error")
        public List<String> error;

        @SerializedName(value = "success")
        public List<String> success;

        @SerializedName(value = "warning")
        public List<String> warning;
    }

    public static class Payload {
        @SerializedName(value = "categories")
        public String categories;

        @SerializedName(value = "brands")
        public String brands;

        @SerializedName(value = "collections")
        public int collections;

        @SerializedName(value = "enes")
        public boolean enes;

        @SerializedName(value = "priceRanges")
        public boolean priceRanges;

        @SerializedName(value = "products")
        public List<Products> products;
    }

    /**
     * With no fields, Gson builds one empty object per products array element and ignores every
     * key inside it, so only the number of products survives.
     */
    public static class Products {

    }
}
