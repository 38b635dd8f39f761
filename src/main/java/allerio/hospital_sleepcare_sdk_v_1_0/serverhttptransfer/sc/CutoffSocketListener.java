/*
 * Single-method callback interface whose CutoffSocket takes no arguments and returns nothing.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.sc;

public interface CutoffSocketListener {
    void CutoffSocket();
}
