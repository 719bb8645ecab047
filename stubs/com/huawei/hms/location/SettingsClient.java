// Stand-in for Huawei HMS location (com.huawei.hms / com.huawei.hmf): without HMS Core the settings check always fails.
package com.huawei.hms.location;

import com.huawei.hmf.tasks.Task;

public class SettingsClient {
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Task.forException(new IllegalStateException("HMS Core location is not available"));
    }
}
