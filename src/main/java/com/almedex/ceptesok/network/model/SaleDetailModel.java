/*
 * Describes one sale: its delivery code, date, hours and id, the recipient and mobile number, the
 * store name and address, and a summary block. Its products come in three lists of BasketModel:
 * products, not-found products and returned products. The last two lists each have their own
 * PriceModel total, and OrderDetailModel extends this class.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SaleDetailModel implements Serializable {
    /**
     * This is a String here, while OrderModel reads the same key as an int.
     */
    @SerializedName(value = "delivery_code")
    public String deliveryCode;

    @SerializedName(value = "delivery_date")
    public String deliveryDate;

    @SerializedName(value = "delivery_hours")
    public String deliveryHours;

    @SerializedName(value = "delivery_id")
    public int deliveryId;

    @SerializedName(value = "fix_status")
    public int fixStatus;

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "invoice_id")
    public int invoiceId;

    @SerializedName(value = "mobile_number")
    public String mobileNumber;

    /**
     * Each product list stays null when its key is absent, so check it before iterating.
     */
    @SerializedName(value = "not_found_products")
    public List<BasketModel> notFoundProducts;

    @SerializedName(value = "not_found_products_total_price")
    public PriceModel notFoundProductsTotalPrice;

    @SerializedName(value = "products")
    public List<BasketModel> products;

    @SerializedName(value = "recipient_name")
    public String recipientName;

    @SerializedName(value = "returned_products")
    public List<BasketModel> returnedProducts;

    @SerializedName(value = "returned_products_total_price")
    public PriceModel returnedProductsTotalPrice;

    @SerializedName(value = "sale_code")
    public String saleCode;

    @SerializedName(value = "store_address")
    public String storeAddress;

    @SerializedName(value = "store_name")
    public String storeName;

    /**
     * The field is named summaryModel but is read from the "summary" key.
     */
    @SerializedName(value = "summary")
    public SummaryModel summaryModel;

}
