/*
 * Bundles an id, an int list type, a category title, and list, filter and image URLs. These are
 * set through the constructors rather than by Gson annotations, and Serializable lets the object
 * be passed along whole.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

public class ProductListTypeTransactionModel implements Serializable {
    public int id;
    public int productListType;
    public String categoryTitle;
    public String url;
    public String filterUrl;
    public String imageUrl;

    /**
     * The parameters put imageUrl before filterUrl, the reverse of the field order, so passing the
     * two strings swapped still compiles.
     */
    public ProductListTypeTransactionModel(int id,
                                           int productListType,
                                           String categoryTitle,
                                           String url,
                                           String imageUrl,
                                           String filterUrl) {
        this.id = id;
        this.productListType = productListType;
        this.categoryTitle = categoryTitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.filterUrl = filterUrl;
    }

    /**
     * Works like the six-argument form but leaves imageUrl null.
     */
    public ProductListTypeTransactionModel(int id,
                                           int productListType,
                                           String categoryTitle,
                                           String url,
                                           String filterUrl) {

        this.id = id;
        this.productListType = productListType;
        this.categoryTitle = categoryTitle;
        this.url = url;
        this.filterUrl = filterUrl;

    }

    /**
     * Holds int constants for productListType. They are compile-time constants, so they can be
     * read without any instance.
     */
    public class ProductListType {
        public static final int BANNER = 0;
        public static final int CUSTOM_LIST = 1;
        public static final int CATEGORIES = 2;
    }
}
