package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ProductModel;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonName;

public class BannerResponse extends BaseResponse{

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {
        @JsonName(value = "banners")
        public List<BannerModel> banners;
    }


    /**
     * Also holds the campaign popup and deeplink payloads, so a change to a field here affects all
     * three responses.
     */
    public static class BannerModel implements Serializable{
        @JsonName(value = "id")
        public int id;

        @JsonName(value = "type")
        public String type;

        @JsonName(value = "url")
        public String url;

        @JsonName(value = "products_url")
        public String productsUrl;

        @JsonName(value = "filters_url")
        public String filtersUrl;

        @JsonName(value = "image_url")
        public String imageUrl;

        @JsonName(value = "title")
        public String title;

        @JsonName(value = "cache_key")
        public String cacheKey;

        /**
         * Primitive long, so a missing time reads as 0.
         */
        @JsonName(value = "time")
        public long time;

        /**
         * A single embedded product, left null when the banner carries none.
         */
        @JsonName(value = "product")
        public ProductModel product;
    }
}
