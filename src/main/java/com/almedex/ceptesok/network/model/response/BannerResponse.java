/*
 * Response listing banners. Each BannerModel holds an id and type, a target url, urls for its
 * product and filter lists, an image url, a title, a cache key, a numeric time and an optional
 * embedded product. Other responses reuse BannerModel for popups and deep links.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ProductModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BannerResponse extends BaseResponse{

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {
        @SerializedName(value = "banners")
        public List<BannerModel> banners;
    }


    /**
     * Serializable, but Java serialization of a banner only succeeds if the embedded ProductModel
     * is serializable too. Payload itself is not Serializable.
     */
    public static class BannerModel implements Serializable{
        @SerializedName(value = "id")
        public int id;

        @SerializedName(value = "type")
        public String type;

        @SerializedName(value = "url")
        public String url;

        @SerializedName(value = "products_url")
        public String productsUrl;

        @SerializedName(value = "filters_url")
        public String filtersUrl;

        @SerializedName(value = "image_url")
        public String imageUrl;

        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "cache_key")
        public String cacheKey;

        @SerializedName(value = "time")
        public long time;

        @SerializedName(value = "product")
        public ProductModel product;
    }
}
