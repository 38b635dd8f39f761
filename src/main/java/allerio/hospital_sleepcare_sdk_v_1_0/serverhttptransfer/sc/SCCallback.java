/*
 * Receives push messages decoded by PushDataClient, one method per datatype: 1 realtime, 2
 * equipment, 3 alarm, 4 bed; calls arrive on a listener thread.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.sc;

import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.model.SCResult;

public interface SCCallback {

    void receiveRealtimePushData(SCResult.RealtimePushData realtimeData);

    void receiveEquipmentPushData(SCResult.EquipmentPushData equipmentData);

    void receiveAlarmPushData(SCResult.AlarmPushData alarmData);

    void receiveBedPushData(SCResult.BedPushData bedData);

}
