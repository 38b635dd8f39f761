/* Stand-in for the Huawei Wear Engine: com.huawei.wearengine.device.DeviceClient. No device is paired. */
package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.WearEngineException;

import java.util.ArrayList;
import java.util.List;

public class DeviceClient {
    public Task<List<Device>> getCommonDevice() {
        return Task.succeeded(new ArrayList<Device>());
    }

    /** Only a connected device can answer, and there is none. */
    public Task<Integer> queryDeviceCapability(Device device, int capability) {
        return Task.failed(new WearEngineException(WearEngineException.DEVICE_NOT_CONNECTED));
    }
}
