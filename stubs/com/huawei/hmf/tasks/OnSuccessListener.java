// Stand-in for the Huawei hmf tasks OnSuccessListener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
