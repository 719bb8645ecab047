// Stand-in for Huawei HMS location (com.huawei.hms / com.huawei.hmf): what location updates are asked for.
package com.huawei.hms.location;

/**
 * Setters return void here, where the HMS setters return the request so calls can be chained.
 */
public class LocationRequest {
    private long interval;
    private long fastestInterval;
    private int numUpdates = Integer.MAX_VALUE;
    private int priority;

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public void setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
