// Stand-in for Huawei HMS location (com.huawei.hms / com.huawei.hmf): told of a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
