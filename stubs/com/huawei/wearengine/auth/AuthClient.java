/* Stand-in for the Huawei Wear Engine: com.huawei.wearengine.auth.AuthClient. Permissions are granted. */
package com.huawei.wearengine.auth;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public class AuthClient {
    public Task<Boolean> checkPermission(Permission permission) {
        return Task.succeeded(true);
    }

    public void requestPermission(AuthCallback callback, Permission... permissions) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onOk(permissions));
    }
}
