/*
 * Tracked event record (name, integer value, log time, ui string, parameter map) that can be
 * passed through a Parcel, and whose pending list is saved to and restored from one private app
 * file with Java serialization. The static side shares two flags under one lock: hasChanges gates
 * saveInfo, and isLoaded stops restoreInfo from rereading the file. saveInfo writes the list and
 * resets isLoaded, so the next restoreInfo reads the list back and then deletes the file. Unless
 * notifyChanged(true) was called since the last save or restore, saveInfo writes nothing.
 */
package com.ixridor.adformtrackingsdk.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.EventInfo;
import unnamed.EventParameters;
import unnamed.ReferrerHelper;

/**
 * DatabaseEntity is not Serializable, so Java deserialization runs its no-arg constructor and
 * every event restored from the file has _id -1.
 */
public class FBEvent extends DatabaseEntity implements Parcelable, EventInfo, EventParameters, Serializable, Cloneable {

    private static final String PERSISTED_INFO_FILENAME = "AdformTrackingSdk.fb_events";

    /**
     * Serialises restoreInfo and saveInfo so the file and both flags are not read and written by
     * two threads at once.
     */
    private static final Object staticLock = new Object();
    private static boolean hasChanges = false;
    private static boolean isLoaded = false;

    public static boolean isLoaded() {
        return isLoaded;
    }

    public static void notifyChanged(boolean isChanged) {
        hasChanges = isChanged;
    }

    public static void restoreInfo(Context context, List<FBEvent> eventsToBeRestored){
        if (context != null && eventsToBeRestored != null) {
            List<FBEvent> restoredObject = null;
            synchronized (staticLock) {
                // After a restore and before the next save, the file is not read, restoredObject
                // stays null and the caller's list is replaced with an empty one.
                if (!isLoaded) {
                    ObjectInputStream inputStream = null;

                    try {
                        // A missing file means nothing was saved; that case is ignored and the
                        // caller's list ends up empty.
                        inputStream = new ObjectInputStream(context.openFileInput(PERSISTED_INFO_FILENAME));
                        // The cast holds because saveInfo only writes an ArrayList; a file holding
                        // another type ends in the generic catch below.
                        restoredObject = (ArrayList<FBEvent>) inputStream.readObject();
                    } catch (FileNotFoundException e) {
                        //ignore
                    } catch (Exception e) {
                        ReferrerHelper.logError("Got unexpected exception: " + e.toString());
                    } finally {
                        ReferrerHelper.closeQuietly(inputStream);
                        // The file is deleted even when reading failed, so saved events live on
                        // disk only until the next restore.
                        context.deleteFile(PERSISTED_INFO_FILENAME);
                        isLoaded = true;
                        hasChanges = false;
                    }
                }
            }

            if (restoredObject == null) {
                restoredObject = Collections.synchronizedList(new ArrayList<FBEvent>());
            }
            eventsToBeRestored.clear();
            eventsToBeRestored.addAll(restoredObject);
        }
    }

    public static void saveInfo(Context context, List<FBEvent> eventsToBeSaved) {
        if (context != null && eventsToBeSaved != null) {
            synchronized (staticLock) {
                // With no pending change nothing is written, and isLoaded keeps its value.
                if (hasChanges) {
                    ObjectOutputStream output = null;
                    try {
                        output = new ObjectOutputStream(new BufferedOutputStream(context.openFileOutput(PERSISTED_INFO_FILENAME, Context.MODE_PRIVATE)));
                        // Copying into a plain ArrayList matches the cast in restoreInfo whatever
                        // List type the caller passes; every parameter value must be Serializable,
                        // or writeObject throws and the error is only logged.
                        output.writeObject(new ArrayList<FBEvent>(eventsToBeSaved));
                        // Cleared only on success, so after a failed write the next call tries
                        // again.
                        hasChanges = false;
                    } catch (Exception e) {
                        ReferrerHelper.logError("Got unexpected exception: " + e.toString());
                    } finally {
                        // Reset so the next restoreInfo reads back the file just written.
                        isLoaded = false;
                        ReferrerHelper.closeQuietly(output);
                    }
                }
            }
        }
    }

    protected String eventName;
    protected int valueToSum;
    protected long logTime;
    protected String ui;
    protected HashMap<String, Object> parameters;

    /**
     * A null valueToSum leaves the field at 0; other values are truncated toward zero by intValue,
     * e.g. 12.9 becomes 12 and -3.7 becomes -3.
     */
    public FBEvent(String eventName, Double valueToSum, long logTime, String ui, HashMap<String, Object> parameters) {
        this.eventName = eventName;
        if (valueToSum != null) {
            this.valueToSum = valueToSum.intValue();
        }
        this.logTime = logTime;
        this.ui = ui;
        this.parameters = parameters;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public long getLogTime() {
        return logTime;
    }

    @Override
    public String getUi() {
        return ui;
    }

    public int getValueToSum() {
        return valueToSum;
    }

    @Override
    public HashMap<String, Object> getParams() {
        return parameters;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the inherited id first, then name, value,
     * time, ui and map.
     */
    protected FBEvent(Parcel in) {
        super(in);
        eventName = in.readString();
        valueToSum = in.readInt();
        logTime = in.readLong();
        ui = in.readString();
        parameters = (HashMap<String, Object>) in.readHashMap(FBEvent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(eventName);
        dest.writeInt(valueToSum);
        dest.writeLong(logTime);
        dest.writeString(ui);
        dest.writeMap(parameters);
    }

    public static final Creator<FBEvent> CREATOR = new Creator<FBEvent>() {
        @Override
        public FBEvent createFromParcel(Parcel in) {
            return new FBEvent(in);
        }

        @Override
        public FBEvent[] newArray(int size) {
            return new FBEvent[size];
        }
    };

    @Override
    public String toString() {
        return "FBEvent{" +
                "eventName='" + eventName + '\'' +
                ", valueToSum=" + valueToSum +
                ", logTime=" + logTime +
                ", ui='" + ui + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
