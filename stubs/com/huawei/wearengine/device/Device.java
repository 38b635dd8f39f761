/* Stand-in for the Huawei Wear Engine: com.huawei.wearengine.device.Device. */
package com.huawei.wearengine.device;

public class Device {
    private final boolean connected;

    public Device(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
