/*
 * Carries the order's products to the payment service as fifteen parallel string lists, which Gson
 * writes under their SerializedName keys. The full constructor stores each list as given. The
 * masked constructor first turns into null the lists whose bit is set in its int argument, using
 * pick, and then delegates to the full constructor. Nothing here checks that the lists have the
 * same length, so whoever builds the object must keep index i aligned across them.
 */
package com.mirovia.turkiye.models.payment;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The order's products, one list per product value, index i of every list describing product i.
 * The app fills code, name, description and quantity.
 */
public class OrderProductsDetails {
    /**
     * Each list is final but may be null, and the object keeps the caller's list itself, so adding
     * to that list later changes what gets serialized.
     */
    @SerializedName("productAmount") private final ArrayList<String> productAmount;
    @SerializedName("productCode") private final ArrayList<String> productCode;
    @SerializedName("productCategory") private final ArrayList<String> productCategory;
    @SerializedName("productName") private final ArrayList<String> productName;
    @SerializedName("productType") private final ArrayList<String> productType;
    @SerializedName("productDescription") private final ArrayList<String> productDescription;
    @SerializedName("quantity") private final ArrayList<String> quantity;
    @SerializedName("unitPrice") private final ArrayList<String> unitPrice;
    @SerializedName("currency") private final ArrayList<String> currency;
    @SerializedName("brand") private final ArrayList<String> brand;
    @SerializedName("vendor") private final ArrayList<String> vendor;
    @SerializedName("discount") private final ArrayList<String> discount;
    @SerializedName("taxRate") private final ArrayList<String> taxRate;
    @SerializedName("variant") private final ArrayList<String> variant;
    @SerializedName("merchantProductId") private final ArrayList<String> merchantProductId;

    /**
     * Assigns every argument unchanged and accepts null for any list.
     */
    public OrderProductsDetails(ArrayList<String> productAmount, ArrayList<String> productCode,
                                ArrayList<String> productCategory, ArrayList<String> productName,
                                ArrayList<String> productType, ArrayList<String> productDescription,
                                ArrayList<String> quantity, ArrayList<String> unitPrice, ArrayList<String> currency,
                                ArrayList<String> brand, ArrayList<String> vendor, ArrayList<String> discount,
                                ArrayList<String> taxRate, ArrayList<String> variant,
                                ArrayList<String> merchantProductId) {
        this.productAmount = productAmount;
        this.productCode = productCode;
        this.productCategory = productCategory;
        this.productName = productName;
        this.productType = productType;
        this.productDescription = productDescription;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.currency = currency;
        this.brand = brand;
        this.vendor = vendor;
        this.discount = discount;
        this.taxRate = taxRate;
        this.variant = variant;
        this.merchantProductId = merchantProductId;
    }

    /**
     * The form the compiled callers use: bit i of {@code defaults} marks list i as left out, and it
     * is then null.
     */
    public OrderProductsDetails(ArrayList<String> productAmount, ArrayList<String> productCode,
                                ArrayList<String> productCategory, ArrayList<String> productName,
                                ArrayList<String> productType, ArrayList<String> productDescription,
                                ArrayList<String> quantity, ArrayList<String> unitPrice, ArrayList<String> currency,
                                ArrayList<String> brand, ArrayList<String> vendor, ArrayList<String> discount,
                                ArrayList<String> taxRate, ArrayList<String> variant,
                                ArrayList<String> merchantProductId, int defaults, DefaultConstructorMarker marker) {
        // Each argument goes through pick with its position as the bit, from productAmount at bit
        // 0 to merchantProductId at bit 14. For example, defaults = 9 sets bits 0 and 3, so
        // productAmount and productName become null and the other thirteen lists are kept; bits
        // above 14 have no effect.
        this(pick(productAmount, defaults, 0), pick(productCode, defaults, 1), pick(productCategory, defaults, 2),
                pick(productName, defaults, 3), pick(productType, defaults, 4), pick(productDescription, defaults, 5),
                pick(quantity, defaults, 6), pick(unitPrice, defaults, 7), pick(currency, defaults, 8),
                pick(brand, defaults, 9), pick(vendor, defaults, 10), pick(discount, defaults, 11),
                pick(taxRate, defaults, 12), pick(variant, defaults, 13), pick(merchantProductId, defaults, 14));
    }

    /**
     * Returns null when the given bit of the mask is set and the value otherwise; a set bit wins
     * even when a non-null list was passed.
     */
    private static ArrayList<String> pick(ArrayList<String> value, int defaults, int bit) {
        return (defaults & (1 << bit)) != 0 ? null : value;
    }
}
