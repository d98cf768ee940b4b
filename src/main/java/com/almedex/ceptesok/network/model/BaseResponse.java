package com.almedex.ceptesok.network.model;

import java.util.List;

import unnamed.JsonField;

/**
 * Common envelope for API replies. ErrorConverter also returns it, with meta and pagination null
 * when the error body cannot be read.
 */
public class BaseResponse {

    @JsonField(value = "meta")
    public Meta meta;
    @JsonField(value = "pagination")
    public Pagination pagination;

    public class Pagination {
        @JsonField(value = "limit")
        public int limit;
        @JsonField(value = "page")
        public int page;
        @JsonField(value = "page_count")
        public int pageCount;
        @JsonField(value = "schema")
        public String schema;
        @JsonField(value = "total")
        public int total;
    }

    public class Messages {
        @JsonField(value = "error")
        public List<String> error;
        @JsonField(value = "success")
        public List<String> success;
        @JsonField(value = "warning")
        public List<String> warning;
    }

    public class Meta {
        @JsonField(value = "messages")
        public Messages messages;
        @JsonField(value = "status")
        public String status;
    }
}
