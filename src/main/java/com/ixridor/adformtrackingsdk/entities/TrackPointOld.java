/*
 * Parcelable holder of a track point id, app name, parameter name, section name and a string map.
 * Each field goes out as an int presence flag: either 1 followed by the value, or 0 alone. The
 * private Parcel constructor, reached only through CREATOR, reads the fields back in the same
 * order.
 */
package com.ixridor.adformtrackingsdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class TrackPointOld implements Parcelable {


    /**
     * Unique identifier for tracking point
     */
    private String trackPointId;
    /**
     * Value for app name field, specific to current tracking
     */
    private String appName;

    /**
     * Value for track parameter name, specific to current tracking
     */
    private String parametersName;

    /**
     * Name of the section, where current tracking is happening
     */
    private String sectionName;

    /**
     * Key-value pairs to track
     */
    private Map<String, String> parameters;

    // Parcel create
    private TrackPointOld(Parcel in) {
        // The flag must be read before the value; a flag of 0 means no string follows, so the next
        // read is the following field's flag.
        trackPointId = in.readInt() == 1 ? in.readString() : null;
        appName = in.readInt() == 1 ? in.readString() : null;
        parametersName = in.readInt() == 1 ? in.readString() : null;
        sectionName = in.readInt() == 1 ? in.readString() : null;
        // The map is rebuilt by readHashMap using HashMap's class loader, and a 0 flag leaves it
        // null.
        parameters  = in.readInt() == 1 ? in.readHashMap(HashMap.class.getClassLoader()) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Field order and the int width of each flag must match the constructor exactly, or every
        // later field is read from the wrong position.
        if(trackPointId == null){
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(trackPointId);
        }

        if(appName == null){
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(appName);
        }

        if(parametersName == null){
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(parametersName);
        }

        if(sectionName == null){
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(sectionName);
        }

        if(parameters == null){
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeMap(parameters);
        }
    }

    public static final Creator<TrackPointOld> CREATOR = new Creator<TrackPointOld>() {
        @Override
        public TrackPointOld createFromParcel(Parcel in) {
            return new TrackPointOld(in);
        }

        @Override
        public TrackPointOld[] newArray(int size) {
            return new TrackPointOld[size];
        }
    };
}
