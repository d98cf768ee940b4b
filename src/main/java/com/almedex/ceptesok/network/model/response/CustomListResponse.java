package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import java.util.List;

import unnamed.JsonName;

public class CustomListResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {

        @JsonName(value = "custom_lists")
        public List<CustomListModel> customLists;
    }


    /**
     * One list entry with separate product and filter URLs and both a full and a short banner
     * image.
     */
    public static class CustomListModel{
        @JsonName(value = "id")
        public int id;

        @JsonName(value = "title")
        public String title;

        @JsonName(value = "short_title")
        public String shortTitle;

        @JsonName(value = "url")
        public String url;

        @JsonName(value = "products_url")
        public String productsUrl;

        @JsonName(value = "filters_url")
        public String filtersUrl;

        @JsonName(value = "banner_image_url")
        public String bannerImageUrl;

        @JsonName(value = "short_banner_image_url")
        public String shortBannerImageUrl;

        /**
         * Primitive, so a missing count reads as 0.
         */
        @JsonName(value = "product_count")
        public int productCount;
    }
}
