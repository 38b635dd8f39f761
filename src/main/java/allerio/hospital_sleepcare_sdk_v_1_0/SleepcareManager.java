/*
 * Hands out one shared ISleepcareSdk, built lazily under double-checked locking on the class lock.
 */
package allerio.hospital_sleepcare_sdk_v_1_0;

import allerio.hospital_sleepcare_sdk_v_1_0.achieves.SleepcareSdk_V_1_0;
import allerio.hospital_sleepcare_sdk_v_1_0.interfaces.ISleepcareSdk;

public class SleepcareManager {
    static ISleepcareSdk instance;

    /**
     * Only the first call's arguments build the SDK; later calls return the existing instance and
     * ignore their server, port and key arguments.
     */
    public static ISleepcareSdk GetInstance(String serverIP, int apiPort, int pushPort, String appkey, String appsecrect){
        if (instance == null){
            synchronized (SleepcareManager.class){
                if (instance == null){
                    instance = new SleepcareSdk_V_1_0(serverIP, apiPort, pushPort, appkey, appsecrect);
                }
            }
        }
        return instance;
    }
}
