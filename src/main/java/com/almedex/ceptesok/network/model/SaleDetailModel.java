package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonField;

/**
 * Sale details shared with OrderDetailModel. Ordered, not-found and returned items are separate
 * BasketModel lists, the last two each with its own total. delivery_code is a String here.
 */
public class SaleDetailModel implements Serializable {
    @JsonField(value = "delivery_code")
    public String deliveryCode;

    @JsonField(value = "delivery_date")
    public String deliveryDate;

    @JsonField(value = "delivery_hours")
    public String deliveryHours;

    @JsonField(value = "delivery_id")
    public int deliveryId;

    @JsonField(value = "fix_status")
    public int fixStatus;

    @JsonField(value = "id")
    public int id;

    @JsonField(value = "invoice_id")
    public int invoiceId;

    @JsonField(value = "mobile_number")
    public String mobileNumber;

    @JsonField(value = "not_found_products")
    public List<BasketModel> notFoundProducts;

    @JsonField(value = "not_found_products_total_price")
    public PriceModel notFoundProductsTotalPrice;

    @JsonField(value = "products")
    public List<BasketModel> products;

    @JsonField(value = "recipient_name")
    public String recipientName;

    @JsonField(value = "returned_products")
    public List<BasketModel> returnedProducts;

    @JsonField(value = "returned_products_total_price")
    public PriceModel returnedProductsTotalPrice;

    @JsonField(value = "sale_code")
    public String saleCode;

    @JsonField(value = "store_address")
    public String storeAddress;

    @JsonField(value = "store_name")
    public String storeName;

    /**
     * The JSON key is "summary", mapped to summaryModel.
     */
    @JsonField(value = "summary")
    public SummaryModel summaryModel;

}
