// Stand-in for Huawei HMS location (com.huawei.hms / com.huawei.hmf): receives location updates.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
