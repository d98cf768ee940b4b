package com.ixridor.adformtrackingsdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps a list of ProductItem. getItms returns the list itself, so callers' changes affect this
 * object.
 */
public final class Products implements Parcelable ,Serializable {

    /**
     * ArrayList of all product item that have been added
     */
    private ArrayList<ProductItem> itms = new ArrayList<>();

    /**
     * Empty constructor for Products class
     */
    public Products() {
    }

    /**
     * Products copy constructor for Products class
     * @param src products whose item list is shared
     */
    public Products(Products src) {
        // Shares the source's list rather than copying it, so adding to either object changes
        // both; a null source leaves a new empty list.
        if (src != null) {
            this.itms = src.getItms();
        }
    }

    /**
     * Method for adding a new product item into an existing list
     * @param item ProductItem
     */
    public void addProductItem(ProductItem item) {
        if (item != null) {
            itms.add(item);
        }
    }

    /**
     * Method for adding new product items into an existing list
     * @param items ArrayList<ProductItem>
     */
    public void addProductItems(ArrayList<ProductItem> items) {
        // items must not be null. Unlike addProductItem, null elements inside it are added as they
        // are.
        itms.addAll(items);
    }

    /**
     * Getter for already added product items
     * @return ArrayList<ProductItem> itms
     */
    public ArrayList<ProductItem> getItms() {
        return itms;
    }

    /**
     * Method for deleting a product item from an existing list
     * @param item ProductItem
     */
    public void removeProductItem(ProductItem item) {
        // Removes the first element equal to item. ProductItem does not override equals, so this
        // matches the same instance only.
        itms.remove(item);
    }

    /**
     * Method for removing a product item at a specific position,
     * shifting everything afterward left
     * @param index int
     */
    public void removeProductItem(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to size-1.
        itms.remove(index);
    }

    /**
     * Method clear all items from product list
     */
    public void clearProductItems() {
        itms.clear();
    }

    @Override
    public String toString() {
        return "Products{" +
                ", itms=" + itms +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A leading byte marks whether the list is present: 1 then the list, 0 for null. The Parcel
     * constructor restores null from 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (itms == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(itms);
        }
    }

    protected Products(Parcel in) {
        if (in.readByte() == 1) {
            itms = new ArrayList<>();
            // The ProductItem class loader lets readList rebuild the items.
            in.readList(itms, ProductItem.class.getClassLoader());
        } else {
            itms = null;
        }
    }

    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };
}
