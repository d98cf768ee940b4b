/*
 * Holds the result of a location-settings check as two mutable fields, the settings states and the
 * call status, each null until its setter runs.
 */
package com.huawei.hms.location.resp;

import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.support.api.client.Status;

public class LocationSettingsResponseInfo {

    private LocationSettingsStates settings;
    private Status status;

    public LocationSettingsStates getSettings() {
        return settings;
    }

    public Status getStatus() {
        return status;
    }

    public void setSettings(LocationSettingsStates settings) {
        this.settings = settings;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
