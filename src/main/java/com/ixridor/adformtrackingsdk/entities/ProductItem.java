package com.ixridor.adformtrackingsdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.ParameterName;

/**
 * {@code ProductItem} is a class that represents all the data about a single
 * product.<br>
 * It can be one of various products in the category.
 */
public class ProductItem implements Parcelable, Serializable {

    /**
     * Category name maps to "categoryname" parameter<br>
     */
    @ParameterName(name = "categoryname")
    private String categoryName;

    /**
     * Category id maps to "categoryid" parameter<br>
     */
    @ParameterName(name = "categoryid")
    private String categoryId;

    /**
     * Product name maps to "productname" parameter<br>
     */
    @ParameterName(name = "productname")
    private String productName;

    /**
     * The id of the product maps to "productid" parameter<br>
     */
    @ParameterName(name = "productid")
    private String productId;

    /**
     * Weight of current product in order, used in conjunction with
     * {@code step} to place product on proper position in sales funnel maps to
     * "weight" parameter<br>
     */
    @ParameterName(name = "weight")
    private Integer weight;

    /**
     * Indicates step in sales funnel where action happened maps to
     * "step" parameter<br>
     */
    @ParameterName(name = "step")
    private Byte step;

    /**
     * Sales amount maps to "productsales" parameter<br>
     */
    @ParameterName(name = "productsales")
    private Double productSales;

    /**
     * Number of purchased items maps to "productcount" parameter<br>
     */
    @ParameterName(name = "productcount")
    private Integer productCount;

    /**
     * Custom tracking parameter maps to "custom" parameter<br>
     */
    @ParameterName(name = "custom")
    private String custom;

    /**
     * Constructor for ProductItem class.
     */
    public ProductItem() {
    }

    /**
     * Constructor for ProductItem class.
     *
     * @param categoryName
     *            Category name maps to "categoryname" parameter<br>
     * @param categoryId
     *            Category id maps to "categoryid" parameter<br>
     * @param productName
     *            Product name maps to "productname" parameter<br>
     * @param productId
     *            The id of the product maps to "productid" parameter<br>
     * @param weight
     *            Weight of current product in order, used in conjunction with
     *            {@code step} to place product on proper position in sales
     *            funnel maps to "weight" parameter<br>
     * @param step
     *            Indicates step in sales funnel where action happened maps to
     *            "step" parameter<br>
     * @param productSales
     *            Sales amount maps to "productsales" parameter<br>
     * @param productCount
     *            Number of purchased items maps to "productcount" parameter
     *            <br>
     * @param custom
     *            Custom tracking parameter maps to "custom" parameter<br>
     */
    public ProductItem(String categoryName, String categoryId, String productName, String productId, int weight,
                       Byte step, Double productSales, Integer productCount, String custom) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.productName = productName;
        this.productId = productId;
        // Boxed from the int argument, so this constructor never leaves weight null, while the
        // other numeric fields may be null.
        this.weight = weight;
        this.step = step;
        this.productSales = productSales;
        this.productCount = productCount;
        this.custom = custom;
    }

    /**
     * Getter for categoryName
     *
     * @return Category name maps to "categoryname" parameter<br>
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Setter for categoryName
     *
     * @param categoryName
     *            Category name maps to "categoryname" parameter<br>
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Getter for categoryId
     *
     * @return Category id maps to "categoryid" parameter<br>
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Setter for categoryId
     *
     * @param categoryId
     *            Category id maps to "categoryid" parameter<br>
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Getter for productName
     *
     * @return Product name maps to "productname" parameter<br>
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Setter for productName
     *
     * @param productName
     *            Product name maps to "productname" parameter<br>
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Getter for productId
     *
     * @return The id of the product maps to "productid" parameter<br>
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Setter for productId
     *
     * @param productId
     *            The id of the product maps to "productid" parameter<br>
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Getter for weight
     *
     * @return Weight of current product in order, used in conjunction with
     *         {@code step} to place product on proper position in sales funnel
     *         maps to "weight" parameter<br>
     */
    public Integer getWeight() {
        return weight;
    }

    /**
     * Setter for weight
     *
     * @param weight
     *            Weight of current product in order, used in conjunction with
     *            {@code step} to place product on proper position in sales
     *            funnel maps to "weight" parameter<br>
     */
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * Getter for step
     *
     * @return Indicates step in sales funnel where action happened maps to
     *         "step" parameter<br>
     */
    public Byte getStep() {
        return step;
    }

    /**
     * Setter for step
     *
     * @param step
     *            Indicates step in sales funnel where action happened maps to
     *            "step" parameter<br>
     */
    public void setStep(Byte step) {
        this.step = step;
    }

    /**
     * Getter for productSales
     *
     * @return Sales amount maps to "productsales" parameter<br>
     */
    public Double getProductSales() {
        return productSales;
    }

    /**
     * Setter for productSales
     *
     * @param productSales
     *            Sales amount maps to "productsales" parameter<br>
     */
    public void setProductSales(Double productSales) {
        this.productSales = productSales;
    }

    /**
     * Getter for productCount
     *
     * @return Number of purchased items maps to "productcount" parameter<br>
     */
    public Integer getProductCount() {
        return productCount;
    }

    /**
     * Setter for productCount
     *
     * @param productCount
     *            Number of purchased items maps to "productcount" parameter<br>
     */
    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    /**
     * Getter for custom
     *
     * @return Custom tracking parameter maps to "custom" parameter<br>
     */
    public String getCustom() {
        return custom;
    }

    /**
     * Setter for custom
     *
     * @param custom
     *            Custom tracking parameter maps to "custom" parameter<br>
     */
    public void setCustom(String custom) {
        this.custom = custom;
    }

    /**
     * Every field, numbers included, is quoted, and unset fields print as 'null'.
     */
    @Override
    public String toString() {
        return "ProductItem{" +
                "categoryName='" + categoryName + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", productName='" + productName + '\'' +
                ", productId='" + productId + '\'' +
                ", weight='" + weight + '\'' +
                ", step='" + step + '\'' +
                ", productSales='" + productSales + '\'' +
                ", productCount='" + productCount + '\'' +
                ", custom='" + custom + '\'' +
                '}';
    }

    /**
     * Reads in the exact order writeToParcel writes. Each nullable number is preceded by a
     * presence byte, 0 for null and otherwise the value follows.
     */
    protected ProductItem(Parcel in) {
        categoryName = in.readString();
        categoryId = in.readString();
        productName = in.readString();
        productId = in.readString();
        if (in.readByte() == 0) {
            weight = null;
        } else {
            weight = in.readInt();
        }
        if (in.readByte() == 0) {
            step = null;
        } else {
            // step travels as a single byte, so only values from -128 to 127 can be stored.
            step = in.readByte();
        }
        if (in.readByte() == 0) {
            productSales = null;
        } else {
            productSales = in.readDouble();
        }
        if (in.readByte() == 0) {
            productCount = null;
        } else {
            productCount = in.readInt();
        }
        // custom comes last, after the four flagged numbers; moving any field means moving it in
        // both methods.
        custom = in.readString();
    }

    /**
     * Field order and presence bytes must match the Parcel constructor; a new field has to be
     * added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeString(categoryId);
        dest.writeString(productName);
        dest.writeString(productId);
        // Writes 0 with no value for null, otherwise 1 followed by the value, so an unset number
        // comes back as null rather than 0.
        if (weight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(weight);
        }
        if (step == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeByte(step);
        }
        if (productSales == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productSales);
        }
        if (productCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(productCount);
        }
        dest.writeString(custom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel in) {
            return new ProductItem(in);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };
}
