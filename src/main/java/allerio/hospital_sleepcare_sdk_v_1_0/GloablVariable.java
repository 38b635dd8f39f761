/*
 * Holds process-wide settings: a default timeout, one shared SCSDK instance taken when the class
 * loads, and a preferences file name.
 */
package allerio.hospital_sleepcare_sdk_v_1_0;

import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.sc.SCSDK;

public class GloablVariable {
    public static final int Default_Timeout=10;
    //全局共享的服务端交互实例
    public static SCSDK Gloabl_HttServer=SCSDK.getInstance();

    /**
     * Name of the private SharedPreferences file that BaseSdkHandle reads and writes.
     */
    public static final String PLISTFILENAME="sleepcaresetting";
}
