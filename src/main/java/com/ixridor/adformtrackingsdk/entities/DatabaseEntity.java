/*
 * Base parcelable record that holds only a row id, starting at -1, and writes it to and reads it
 * from a Parcel as a single long; FBEvent extends it and writes its own fields after this id.
 */
package com.ixridor.adformtrackingsdk.entities;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

public class DatabaseEntity implements Parcelable {
    protected long _id = -1;

    public DatabaseEntity() {
    }

    protected DatabaseEntity(Parcel in) {
        _id = in.readLong();
    }

    public long getId() {
        return _id;
    }

    /**
     * Returns an empty ContentValues here, so no columns are supplied unless a subclass overrides
     * this method.
     */
    public ContentValues getContentValues() {
        return new ContentValues();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
    }

    public static final Creator<DatabaseEntity> CREATOR = new Creator<DatabaseEntity>() {
        @Override
        public DatabaseEntity createFromParcel(Parcel in) {
            return new DatabaseEntity(in);
        }

        @Override
        public DatabaseEntity[] newArray(int size) {
            return new DatabaseEntity[size];
        }
    };

    @Override
    public String toString() {
        return "DatabaseEntity{" +
                "_id=" + _id +
                '}';
    }
}
