// Stand-in for Huawei HMS location (com.huawei.hms / com.huawei.hmf): told of a task's failure.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
