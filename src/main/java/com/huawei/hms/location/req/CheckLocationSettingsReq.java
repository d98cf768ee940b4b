/*
 * Carries the inputs of a location-settings check: a list of location requests and two flags,
 * stored as plain fields with getters and setters. Each of the three fields is marked with the HMS
 * @Packed annotation.
 */
package com.huawei.hms.location.req;

import com.huawei.hms.core.aidl.annotation.Packed;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.common.LocationBaseRequest;

import java.util.List;

public class CheckLocationSettingsReq extends LocationBaseRequest {

    @Packed
    private boolean alwaysShow;

    @Packed
    private boolean needBle;

    @Packed
    private List<LocationRequest> requests;

    public List<LocationRequest> getRequests() {
        return requests;
    }

    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    public boolean isNeedBle() {
        return needBle;
    }

    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public void setNeedBle(boolean needBle) {
        this.needBle = needBle;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getRequests.
     */
    public void setRequests(List<LocationRequest> requests) {
        this.requests = requests;
    }
}
