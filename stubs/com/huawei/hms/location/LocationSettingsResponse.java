// Stand-in for Huawei HMS location (com.huawei.hms / com.huawei.hmf): the answer to a settings check.
package com.huawei.hms.location;

public class LocationSettingsResponse {
}
