package com.almedex.ceptesok.network.enums;

/** The product list tabs: the "order" value sent for the listing, and the tab title. */
public enum ProductListTabEnum {
    BEST_SELLERS("best_sellers", "Çok Satanlar"),
    LOWEST_PRICE("lowest_price", "En Düşük Fiyat"),
    NEWS("news", "Yeniler");

    private final String key;
    private final String name;

    ProductListTabEnum(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
