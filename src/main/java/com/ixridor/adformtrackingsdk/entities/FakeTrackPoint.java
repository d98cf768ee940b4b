/*
 * Track point whose section name always comes from its type: setType pushes the type's section
 * name straight to the parent, and the overridden setSectionName ignores every other caller. A new
 * instance is built from NO_ID with the UNDEFINED type, and its Parcel form is just the parent's.
 */
package com.ixridor.adformtrackingsdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixridor.adformtrackingsdk.TrackPoint;

import java.io.Serializable;

public class FakeTrackPoint extends TrackPoint implements Parcelable, Serializable, Cloneable {
    public static final int NO_ID = -1;

    public FakeTrackPoint() {
        super(NO_ID);
        setType(TrackType.UNDEFINED);
    }

    public void setTrackPointId(long trackPointId) {
        this.trackPointId = String.valueOf(trackPointId);
    }

    @Override
    public void setType(TrackType type) {
        super.setType(type);
        // Calls the parent directly, because this class's own setSectionName discards its
        // argument.
        super.setSectionName(type.sectionNameByType());
    }

    /**
     * Reads section name from type
     * @param sectionName not used
     */
    @Override
    public void setSectionName(String sectionName) {
        // do nothing
    }

    @Override
    public FakeTrackPoint clone() throws CloneNotSupportedException {
        try {
            // Non-numeric ids, or ids outside int range such as one set from the long 3000000000,
            // fail here and are rethrown as CloneNotSupportedException.
            int tpId = Integer.parseInt(trackPointId);

            FakeTrackPoint copy = new FakeTrackPoint();

            copy.setTrackPointId(tpId);
            copy.setAppName(getAppName());
            copy.setParametersName(getParametersName());
            // Has no effect here; the copy's section name comes from the setType call that
            // follows.
            copy.setSectionName(getSectionName());
            copy.setOrder(getOrder());
            copy.setType(TrackType.parseType(getType().getValue()));

            return copy;
        } catch (NumberFormatException e) {
            throw new CloneNotSupportedException("Error parsing track point id");
        }
    }

    protected FakeTrackPoint(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<FakeTrackPoint> CREATOR = new Creator<FakeTrackPoint>() {
        @Override
        public FakeTrackPoint createFromParcel(Parcel in) {
            return new FakeTrackPoint(in);
        }

        @Override
        public FakeTrackPoint[] newArray(int size) {
            return new FakeTrackPoint[size];
        }
    };
}
