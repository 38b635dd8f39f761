/* Stand-in for the Huawei Wear Engine: com.huawei.wearengine.auth.AuthCallback. */
package com.huawei.wearengine.auth;

public interface AuthCallback {
    void onOk(Permission[] permissions);

    void onCancel();
}
