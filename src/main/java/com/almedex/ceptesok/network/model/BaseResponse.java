/*
 * Wraps the envelope shared by server replies. meta holds a status string and lists of error,
 * success and warning messages, and pagination carries the limit, page, page count, schema and
 * total for paged results.
 */
package com.almedex.ceptesok.network.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName(value = "meta")
    public Meta meta;
    @SerializedName(value = "pagination")
    public Pagination pagination;

    public class Pagination {
        @SerializedName(value = "limit")
        public int limit;
        @SerializedName(value = "page")
        public int page;
        @SerializedName(value = "page_count")
        public int pageCount;
        @SerializedName(value = "schema")
        public String schema;
        @SerializedName(value = "total")
        public int total;
    }

    /**
     * Gson leaves each list null when the reply omits its key, so check a list for null before
     * iterating it.
     */
    public class Messages {
        @SerializedName(value = "error")
        public List<String> error;
        @SerializedName(value = "success")
        public List<String> success;
        @SerializedName(value = "warning")
        public List<String> warning;
    }

    public class Meta {
        @SerializedName(value = "messages")
        public Messages messages;
        @SerializedName(value = "status")
        public String status;
    }
}
