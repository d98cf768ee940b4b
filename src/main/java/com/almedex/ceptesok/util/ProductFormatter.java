package com.almedex.ceptesok.util;

import com.almedex.ceptesok.network.enums.UnitTypeEnum;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.UnitModel;

import java.util.Locale;

/** Texts of product amounts and units, and the product image to show. */
public class ProductFormatter {

    /** A whole amount without decimals, else up to three decimals ("1", "0,75"). */
    public static String formatQuantity(Double quantity) {
        if (quantity == null) return "0";
        if (quantity == Math.floor(quantity)) return String.valueOf(quantity.longValue());
        String text = String.format(new Locale("tr", "TR"), "%.3f", quantity);
        return text.replaceAll("0+$", "").replaceAll(",$", "");
    }

    private static String unitText(ProductModel product) {
        return UnitTypeEnum.parse(product.addBasketOption).getUnitText();
    }

    /** The amount in the basket, with its unit. */
    public static String formatAmount(ProductModel product) {
        return formatQuantity(product.basketQuantity) + unitText(product);
    }

    /** The ordered or listed amount, with its unit. */
    public static String getAmountText(ProductModel product) {
        return formatQuantity(product.quantity != null ? product.quantity : product.basketQuantity) + unitText(product);
    }

    public static String getQuantityText(ProductModel product) {
        return formatQuantity(product.basketQuantity) + unitText(product);
    }

    public static String getMinAmountText(ProductModel product) {
        return formatQuantity(product.minBasketAddAmount) + unitText(product);
    }

    /** The unit in the basket for a badge: "2", or "1,5 kg" for a weight. */
    public static String formatBasketQuantity(UnitModel unit) {
        if (unit == null || unit.basketQuantity == null || unit.basketQuantity <= 0) return null;
        String text = formatQuantity(unit.basketQuantity);
        return unit.title != null && unit.basketQuantity != Math.floor(unit.basketQuantity) ? text + " " + unit.title : text;
    }

    /** The default unit, else the first one; null for a product without units. */
    public static UnitModel getSelectedUnit(ProductModel product) {
        if (product.units == null || product.units.isEmpty()) return null;
        for (UnitModel unit : product.units.values()) {
            if (Boolean.TRUE.equals(unit.isDefault)) return unit;
        }
        return product.units.values().iterator().next();
    }

    /** The original-size or the thumbnail image; else the first image; else null. */
    public static String getImageUrl(ProductModel product, boolean original) {
        if (product.imageTypes != null) {
            String url = original ? product.imageTypes.original : product.imageTypes.thumbnail;
            if (url != null) return url;
        }
        if (product.images != null && !product.images.isEmpty()) return product.images.get(0).url;
        return null;
    }
}
