package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import unnamed.JsonField;

/**
 * Product as sent by the API, and the base of BasketModel. Most fields are boxed, so absent values
 * read as null. addBasketOption is a primitive int and stays 0. Quantities and basket limits are
 * Doubles, so fractional amounts are possible.
 */
public class ProductModel implements Serializable {

    @JsonField(value = "add_basket_option")
    public int addBasketOption;
    @JsonField(value = "add_basket_size")
    public Double addBasketSize;
    @JsonField(value = "add_basket_status")
    public Integer addBasketStatus;
    @JsonField(value = "basket_id")
    public Integer basketId;
    @JsonField(value = "basket_quantity")
    public Double basketQuantity;
    @JsonField(value = "brand")
    public String brand;
    @JsonField(value = "campaign")
    public CampaignModel campaign;
    @JsonField(value = "campaign_description")
    public String campaignDesc;
    @JsonField(value = "campaign_name")
    public String campaignName;
    @JsonField(value = "category_breadcrumb")
    public String categoryBreadcrumb;
    @JsonField(value = "description")
    public String description;
    /**
     * A String, not a number; parse it before comparing ratios.
     */
    @JsonField(value = "discount_ratio")
    public String discountRatio;
    @JsonField(value = "fix_status")
    public Integer fixStatus;
    @JsonField(value = "has_multiple_units")
    public Boolean hasMultipleUnits;
    @JsonField(value = "id")
    public Integer id;
    @JsonField(value = "image_types")
    public ImageTypeModel imageTypes;
    @JsonField(value = "images")
    public List<ImageModel> images;
    @JsonField(value = "installment_status")
    public Integer installmentStatus;
    @JsonField(value = "is_discounted")
    public Boolean isDiscounted;
    @JsonField(value = "is_in_wishlist")
    public Boolean isInWishList;
    @JsonField(value = "is_store_required")
    public Boolean isStoreRequired;
    @JsonField(value = "max_basket_add_amount")
    public Double maxBasketAddAmount;
    @JsonField(value = "min_basket_add_amount")
    public Double minBasketAddAmount;
    @JsonField(value = "not_found_product_quantity")
    public Double notFoundProductQuantity;
    @JsonField(value = "old_price")
    public PriceModel oldPrice;
    @JsonField(value = "price")
    public PriceModel price;
    @JsonField(value = "quantity")
    public Double quantity;
    @JsonField(value = "serial_id")
    public Integer serialId;
    @JsonField(value = "serial_title")
    public String serialTitle;
    @JsonField(value = "slug")
    public String slug;
    @JsonField(value = "title")
    public String title;
    @JsonField(value = "units")
    public Map<String, UnitModel> units;

}
