package com.ixridor.adformtrackingsdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * {@code Order} holds the order parameters of a tracking point as key and value pairs, in the
 * order they were added. Adding a key again replaces its value.
 */
public class Order implements Parcelable, Serializable {

    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public Order() {
    }

    /**
     * Copies the values of another order, so that a cloned tracking point does not share them.
     */
    public Order(Order other) {
        if (other != null) {
            values.putAll(other.values);
        }
    }

    public void addValueByKey(String key, String value) {
        values.put(key, value);
    }

    public Map<String, String> getValues() {
        return values;
    }

    public void clear() {
        values.clear();
    }

    protected Order(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            values.put(in.readString(), in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(values.size());
        for (Map.Entry<String, String> entry : values.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @Override
    public String toString() {
        return "Order{" + values + '}';
    }
}
