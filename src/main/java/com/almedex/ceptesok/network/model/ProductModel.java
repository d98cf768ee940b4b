/*
 * Describes one product as the server sends it. It holds the ids, titles and slug, the brand, the
 * category breadcrumb, the prices and discount, images, campaign details, basket state and limits,
 * the wishlist flag and a units map. Almost every field is a boxed type, so a missing key leaves
 * null, and unboxing that null throws. BasketModel extends this class with line totals.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ProductModel implements Serializable {

    /**
     * This is the only primitive field, so a missing key yields 0 here instead of null.
     */
    @SerializedName(value = "add_basket_option")
    public int addBasketOption;
    /**
     * Quantities and basket limits are Doubles, so fractional amounts can be held.
     */
    @SerializedName(value = "add_basket_size")
    public Double addBasketSize;
    @SerializedName(value = "add_basket_status")
    public Integer addBasketStatus;
    @SerializedName(value = "basket_id")
    public Integer basketId;
    @SerializedName(value = "basket_quantity")
    public Double basketQuantity;
    @SerializedName(value = "brand")
    public String brand;
    @SerializedName(value = "campaign")
    public CampaignModel campaign;
    @SerializedName(value = "campaign_description")
    public String campaignDesc;
    @SerializedName(value = "campaign_name")
    public String campaignName;
    @SerializedName(value = "category_breadcrumb")
    public String categoryBreadcrumb;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "discount_ratio")
    public String discountRatio;
    @SerializedName(value = "fix_status")
    public Integer fixStatus;
    @SerializedName(value = "has_multiple_units")
    public Boolean hasMultipleUnits;
    @SerializedName(value = "id")
    public Integer id;
    @SerializedName(value = "image_types")
    public ImageTypeModel imageTypes;
    @SerializedName(value = "images")
    public List<ImageModel> images;
    @SerializedName(value = "installment_status")
    public Integer installmentStatus;
    @SerializedName(value = "is_discounted")
    public Boolean isDiscounted;
    @SerializedName(value = "is_in_wishlist")
    public Boolean isInWishList;
    @SerializedName(value = "is_store_required")
    public Boolean isStoreRequired;
    @SerializedName(value = "max_basket_add_amount")
    public Double maxBasketAddAmount;
    @SerializedName(value = "min_basket_add_amount")
    public Double minBasketAddAmount;
    @SerializedName(value = "not_found_product_quantity")
    public Double notFoundProductQuantity;
    /**
     * oldPrice and price are separate PriceModel objects, and either can be null.
     */
    @SerializedName(value = "old_price")
    public PriceModel oldPrice;
    @SerializedName(value = "price")
    public PriceModel price;
    @SerializedName(value = "quantity")
    public Double quantity;
    @SerializedName(value = "serial_id")
    public Integer serialId;
    @SerializedName(value = "serial_title")
    public String serialTitle;
    @SerializedName(value = "slug")
    public String slug;
    @SerializedName(value = "title")
    public String title;
    /**
     * Gson builds this from a JSON object, using its property names as the map keys and turning
     * each value into a UnitModel.
     */
    @SerializedName(value = "units")
    public Map<String, UnitModel> units;

}
