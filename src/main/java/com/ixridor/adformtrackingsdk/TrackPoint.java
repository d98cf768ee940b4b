/*
 * Represents one tracked event with app, section and parameter names, an order, a product list and
 * a type, and can be written to a Parcel, serialized to a private app file and cloned. The static
 * restoreInfo and saveInfo share staticLock and the isLoaded flag. restoreInfo reads a persisted
 * list from the file, deletes the file and appends the entries to the caller's list. saveInfo
 * writes a copy of the caller's list to that file. The Parcel constructor must read fields in the
 * same order that writeToParcel writes them.
 */
package com.ixridor.adformtrackingsdk;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixridor.adformtrackingsdk.entities.DatabaseEntity;
import com.ixridor.adformtrackingsdk.entities.Order;
import com.ixridor.adformtrackingsdk.entities.ProductItem;
import com.ixridor.adformtrackingsdk.entities.Products;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TrackingEvent;
import unnamed.ReferrerHelper;

public class TrackPoint extends DatabaseEntity implements Parcelable, TrackingEvent, Serializable, Cloneable{

    private static final String PERSISTED_INFO_FILENAME = "AdformTrackingSdk.info";


    /**
     * Each constant carries an integer code; writeToParcel stores that code and parseType maps it
     * back.
     */
    public enum TrackType {
        UNDEFINED(-1),
        REGULAR(0),
        START(1),
        DOWNLOAD(2),
        UPDATE(3);

        int value;

        TrackType(int newValue) {
            this.value = newValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a stored code back to a constant; any code outside -1..3 falls back to REGULAR, so
         * 7 gives REGULAR.
         */
        public static TrackType parseType(int value) {
            TrackType type = REGULAR;

            switch (value) {
                case -1:
                    type = UNDEFINED;
                    break;

                case 0:
                    type = REGULAR;
                    break;

                case 1:
                    type = START;
                    break;

                case 2:
                    type = DOWNLOAD;
                    break;

                case 3:
                    type = UPDATE;
                    break;
            }

            return type;
        }

        /**
         * Only START, DOWNLOAD and UPDATE have a fixed name; REGULAR and UNDEFINED give null.
         */
        public String sectionNameByType() {
            String sectionName = null;

            switch (this.value) {
                case 1:
                    sectionName = "Start";
                    break;

                case 2:
                    sectionName = "Download";
                    break;

                case 3:
                    sectionName = "Update";
                    break;
            }

            return sectionName;
        }
    }

    /**
     * Shared by restoreInfo and saveInfo so that a read and a write of the persisted file never
     * interleave.
     */
    private static final Object staticLock = new Object();
    /**
     * Set true after restoreInfo has run, even if nothing was read or reading failed; saveInfo
     * sets it false again.
     */
    private static boolean isLoaded = false;

    public static boolean isLoaded() {
        return isLoaded;
    }

    /**
     * A null context or list returns at once, without touching the file or the flag.
     */
    public static void restoreInfo(Context context, List<TrackPoint> list) {
        if (context == null || list == null) return;

        synchronized (staticLock) {
            ObjectInputStream inputStream = null;
            ArrayList restored = null;

            try {
                inputStream = new ObjectInputStream (context.openFileInput(PERSISTED_INFO_FILENAME));
                restored = (ArrayList) inputStream.readObject();
                ReferrerHelper.log("Restored: " + restored);
            } catch (FileNotFoundException fnf) {
                // Nothing to do
            } catch (Exception ex) {
                ReferrerHelper.logError("Got unexpected exception: " + ex.toString());
            } finally {
                ReferrerHelper.closeQuietly(inputStream);
                // The file is deleted after every attempt, whether reading succeeded, found no
                // file or threw, so the same points are not restored twice.
                context.deleteFile(PERSISTED_INFO_FILENAME);
                isLoaded = true;

            }

            // Entries are added outside the try block, so a failed read leaves the caller's list
            // unchanged.
            if (restored != null) {
                list.addAll(restored);
            }
        }
    }

    /**
     * A null context or list returns at once; otherwise the file is overwritten with the current
     * contents of the list.
     */
    public static void saveInfo(Context context, List<TrackPoint> list) {
        if (context == null || list == null) return;

        synchronized (staticLock) {

            ObjectOutputStream outputStream = null;
            try {

                outputStream =
                        new ObjectOutputStream(new BufferedOutputStream(context.openFileOutput(PERSISTED_INFO_FILENAME, Context.MODE_PRIVATE)));
                // Copies into an ArrayList so the written object has the concrete type that
                // restoreInfo casts back to.
                ArrayList<TrackPoint> saveList = new ArrayList<>(list);
                outputStream.writeObject(saveList);
                ReferrerHelper.log("Saved: " + saveList);
            } catch (Exception ex) {
                ReferrerHelper.logError("Got unexpected exception: " + ex.toString());
            } finally {
                // The flag is cleared even when writing failed.
                isLoaded = false;
                ReferrerHelper.closeQuietly(outputStream);
            }
        }
    }

    private String ui;

    private String appName;
    private String sectionName;
    protected String trackPointId;
    private String parametersName;

    private Order order;
    private Products products;
    /**
     * Zero means the time is unset, and getLogTime then reports the current clock instead.
     */
    private long logTime;
    private TrackType type = TrackType.REGULAR;

    TrackPoint() {
        products = new Products();
    }

    /**
     * Uses the given time as text for the id, so a time of 1500 gives the id "1500".
     */
    public TrackPoint(long time) {
        trackPointId = String.valueOf(time);
        products = new Products();
    }

    void setTrackPointId(String trackPointId) {
        this.trackPointId = trackPointId;
    }

    public String getParametersName() {
        return parametersName;
    }

    public String getTrackPointId() {
        return trackPointId;
    }

    public String getAppName() {
        return appName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Products getProducts() {
        return products;
    }

    public void setProducts(Products products) {
        this.products = products;
    }

    /**
     * Null or empty input is stored as null; any other input passes through sanitizeString first.
     */
    public void setSectionName(String sectionName) {
        if (TextUtils.isEmpty(sectionName)) {
            this.sectionName = null;
        } else {
            this.sectionName = sanitizeString(sectionName);
        }
    }

    public void setAppName(String appName) {
        if (TextUtils.isEmpty(appName)) {
            this.appName = null;
        } else {
            this.appName = sanitizeString(appName);
        }
    }

    public void setParametersName(String parametersName) {
        if (TextUtils.isEmpty(parametersName)) {
            this.parametersName = null;
        } else {
            this.parametersName = sanitizeString(parametersName);
        }
    }

    private String sanitizeString(String in) {
        if (in == null) return null;
        // Removes every |, /, <, >, ;, @, &, =, %, ?, # and backslash, so "a/b?c" becomes "abc".
        return in.replaceAll("[|/<>;@&=%?#\\\\]", "");
    }

    /**
     * Replaces all entries of the order with the map's entries, creating the order on first use; a
     * null map leaves an empty order.
     */
    @Deprecated
    public void setParameters(HashMap<String, String> parameter) {
        if (order == null) {
            order = new Order();
        } else {
            order.clear();
        }

        if (parameter != null) {
            for (Map.Entry<String, String> entry : parameter.entrySet()) {
                order.addValueByKey(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Creates the order on first use, then adds to the existing entries without clearing them.
     */
    @Deprecated
    public void addParameter(String key, String value) {
        if (order == null) {
            order = new Order();
        }

        order.addValueByKey(key, value);
    }

    /**
     * Recreates the product list if setProducts left it null.
     */
    public void addProductItem(ProductItem productsItem) {
        if (products == null) {
            products = new Products();
        }

        products.addProductItem(productsItem);
    }

    public void clearProductItems() {
        if (products == null) {
            products = new Products();
        }

        products.clearProductItems();
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public TrackType getType() {
        return type;
    }

    protected void setType(TrackType type) {
        this.type = type;
    }

    // Begin parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The superclass part is written first; each nullable field follows as a 0 or 1 presence
     * marker and, when the marker is 1, its value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        if (trackPointId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(trackPointId);
        }

        if (appName == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(appName);
        }

        if (sectionName == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(sectionName);
        }

        if (parametersName == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(parametersName);
        }

        if (order == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeParcelable(order, flags);
        }

        if (products == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeParcelable(products, flags);
        }

        // The type is written last as its integer code with no presence marker, and parseType
        // decodes it on read.
        dest.writeInt(type.getValue());

    }

    /**
     * Reads the superclass part and then each field in exactly the order writeToParcel wrote them;
     * a marker of 1 means a value follows, and anything else yields null.
     */
    protected TrackPoint(Parcel in) {
        super(in);
        trackPointId = in.readInt() == 1 ? in.readString() : null;
        appName = in.readInt() == 1 ? in.readString() : null;
        sectionName = in.readInt() == 1 ? in.readString() : null;
        parametersName = in.readInt() == 1 ? in.readString() : null;
        order = in.readInt() == 1 ? in.<Order>readParcelable(Order.class.getClassLoader()) : null;
        products = in.readInt() == 1 ? in.<Products>readParcelable(Products.class.getClassLoader()) : null;
        type = TrackType.parseType(in.readInt());
    }

    public static final Parcelable.Creator<TrackPoint> CREATOR = new Parcelable.Creator<TrackPoint>() {
        @Override
        public TrackPoint[] newArray(int size) {
            return new TrackPoint[size];
        }

        @Override
        public TrackPoint createFromParcel(Parcel source) {
            return new TrackPoint(source);
        }
    };

    // End Parcelable implementation

    @Override
    public TrackPoint clone() throws CloneNotSupportedException {
        // Builds a new instance rather than copying fields: the names pass through the setters
        // again, the order and products are rebuilt through their copying constructors, and the
        // type is re-derived from its code. An id that does not parse as an int becomes a
        // CloneNotSupportedException.
        try {
            int parsedTrackPointId = Integer.parseInt(trackPointId);
            TrackPoint cloned = new TrackPoint(parsedTrackPointId);
            cloned.setAppName(appName);
            cloned.setParametersName(parametersName);
            cloned.setSectionName(sectionName);

            Order newOrder = new Order(order);
            cloned.setOrder(newOrder);

            Products newProducts = new Products(products);
            cloned.setProducts(newProducts);

            cloned.setType(TrackType.parseType(type.getValue()));
            return cloned;

        } catch (NumberFormatException ne) {
            throw new CloneNotSupportedException("Error parsing track point id");
        }
    }

    @Override
    public String toString() {
        return "TrackPoint{" +
                "trackPointId='" + trackPointId + '\'' +
                ", appName='" + appName + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", order=" + order + '\'' +
                ", parametersName='" + parametersName + '\'' +
                ", products=" + products +
                '}';
    }

    /**
     * START reports "Start", REGULAR reports the section name, and DOWNLOAD, UPDATE and UNDEFINED
     * report the parameters name.
     */
    @Override
    public String getEventName() {

        if (getType() == TrackType.START) {
            return "Start";
        } else if (getType() == TrackType.REGULAR) {
            return getSectionName();
        } else {
            return parametersName;
        }
    }

    @Override
    public long getLogTime() {
        // While logTime is zero, each call returns a fresh clock reading, so two calls on the same
        // point can differ.
        if (logTime == 0) {
            return now();
        }

        return logTime;
    }

    /**
     * Clock source for getLogTime; subclasses can override it.
     */
    protected long now(){
        return System.currentTimeMillis();
    }

    /**
     * A base track point contributes zero to any sum.
     */
    public int getValueToSum() {
        return 0;
    }

    @Override
    public String getUi() {
        return ui;
    }
}
