/*
 * Response listing custom product lists. Each CustomListModel carries an id, full and short
 * titles, a page url, urls for its products and filters, long and short banner images and a
 * product count.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomListResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {

        @SerializedName(value = "custom_lists")
        public List<CustomListModel> customLists;
    }


    public static class CustomListModel{
        @SerializedName(value = "id")
        public int id;

        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "short_title")
        public String shortTitle;

        @SerializedName(value = "url")
        public String url;

        @SerializedName(value = "products_url")
        public String productsUrl;

        @SerializedName(value = "filters_url")
        public String filtersUrl;

        @SerializedName(value = "banner_image_url")
        public String bannerImageUrl;

        @SerializedName(value = "short_banner_image_url")
        public String shortBannerImageUrl;

        /**
         * Primitive int, so a missing product_count reads as 0, as a missing id does.
         */
        @SerializedName(value = "product_count")
        public int productCount;
    }
}
