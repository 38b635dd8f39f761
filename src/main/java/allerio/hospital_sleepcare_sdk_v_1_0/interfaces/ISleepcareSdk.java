/*
 * Declares the SDK's asynchronous operations: each returns void and hands its outcome to a
 * SleepcareSdkResultListener. The listener is used raw, so the result type is not fixed here.
 * Operations cover server setup, hospital and bed lookup, sign-in and sign-out, alarm records and
 * alarm settings, device notifications, and monitoring history. Several are overloaded, with the
 * longer form adding one parameter such as a device list, a device type or a function string.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.interfaces;

import allerio.hospital_sleepcare_sdk_v_1_0.achieves.SleepcareSdkResultListener;

public interface ISleepcareSdk {

    /******************************************Common***********************************/

    //===========================================异步函数=====================================//

    //覆盖安装后需要初始化下服务器设置, 若只想修改端口,不做修改处理传其相应默认值
    public void ModifyServerSetting(String serverIp, int apiServerPort, int pushServerPort, String appKey, String appSecret,SleepcareSdkResultListener listener);
    /**
     * Takes a single URL string and a listener, with no token.
     */
    public void SetNoticeURL(String strNoticeUrl,SleepcareSdkResultListener listener);

    /**
     * The lookups from here to GetBedInfosOfPart take plain id or type strings and no token.
     */
    public void GetHospitalParts(String strHospitalId, SleepcareSdkResultListener listener);
    public void GetAllHospital(SleepcareSdkResultListener listener);
    public void GetSpecificBedInfo(String strHospitalid,String strType,SleepcareSdkResultListener listener);
    public void GetBedInfo(String strDeviceid,SleepcareSdkResultListener listener);
    public void GetBedInfosOfPart(String strPartid,SleepcareSdkResultListener listener);

    /**
     * Device login takes a device id and one int flag.
     */
    public void Login(String strDeviceid, int mainObject_sleep_1, SleepcareSdkResultListener listener);

    /**
     * Account login takes a phone, a password, an int and a time string;
     * BaseSdkHandle.CheckInvalidParam can validate the phone with type 1 and the password with
     * type 2.
     */
    public void LoginAccount(String psphone, String possword, int mainObject_sleep_3, String dttime,SleepcareSdkResultListener listener);

    /**
     * Takes no token or id, only the listener.
     */
    public void Logout(SleepcareSdkResultListener listener);


    //**************************************app  ***************************************//
    //===================================Alarm=============================//
    public void GetAlarmHistory(String strToken,int pagenum,int pagesize,String strBegintime,String strEndtime,SleepcareSdkResultListener listener);
    /**
     * Alarm calls take the token string first; paged history uses a page number and size plus
     * begin and end time strings.
     */
    public void GetUnhandleAlarms(String strToken,SleepcareSdkResultListener listener);
    /**
     * This overload of the paged history adds a device list string ahead of the page arguments.
     */
    public void GetAlarmHistory(String strToken,String strDeviceList,int pagenum,int pagesize,String strBegintime,String strEndtime,SleepcareSdkResultListener listener);
    /**
     * Ids to delete are passed as one list string rather than an array, as are the set ids in
     * DeleteAlarmSet.
     */
    public void DeleteAlarm(String strToken,String strAlarmIdList,SleepcareSdkResultListener listener);
    public void GetAlarmSets(String strToken,SleepcareSdkResultListener listener);
    public void DeleteAlarmSet(String strToken,String strIdList,SleepcareSdkResultListener listener);

    /**
     * This form of AddAlarmSet ends with a deviceType int, which the shorter overload below omits.
     */
    public void  AddAlarmSet(String strToken,String strName,int enabletag,String strTimeLists,String strLevelList,int eventTag,int smsTag,int deviceType,SleepcareSdkResultListener listener);
    public void AddAlarmSet(String strToken,String strName,int enabletag,String strTimeLists,String strLevelList,int eventTag,int smsTag,SleepcareSdkResultListener listener);
    /**
     * ModifyAlarmSet mirrors AddAlarmSet but names the set by strId instead of a name, again with
     * and without deviceType.
     */
    public void  ModifyAlarmSet(String strToken,String strId,int enabletag,String strTimeLists,String strLevelList,int eventTag,int smsTag,int deviceType,SleepcareSdkResultListener listener);
    public void ModifyAlarmSet(String strToken,String strId,int enabletag,String strTimeLists,String strLevelList,int eventTag,int smsTag,SleepcareSdkResultListener listener);

    //====================================device===============================//
    public void OpenNotification(String strToken,String strEquipmentId,String strCloseStartTime,String strCloseEndTime,SleepcareSdkResultListener listener);
    /**
     * Closing needs only the equipment id, while OpenNotification also takes close start and end
     * time strings.
     */
    public void CloseNotification(String strToken,String strEquipmentId,SleepcareSdkResultListener listener);

    //====================================Monitor====================================//
    public void GetEquipmentID(String strToken,String strBedId,SleepcareSdkResultListener listener);
    /**
     * From here on, the monitoring calls are keyed by a device or equipment id and take no token.
     */
    public void GetSleepchart(String strEquipmentId, String strTimeName,SleepcareSdkResultListener listener);
    /**
     * Leave-bed history has two forms, and the second appends a strFun string; the hour and day
     * sign history calls repeat this pattern.
     */
    public void GetLeavebedHistory(String strDeviceid,String strQueryTimeBegin,String strQueryTimeEnd, SleepcareSdkResultListener listener);
    public void GetLeavebedHistory(String strDeviceid,String strQueryTimeBegin,String strQueryTimeEnd,String  strFun,
                                   SleepcareSdkResultListener listener);

    /**
     * Sleep history can be asked for by one date string or by a begin and end range.
     */
    public void GetSleepHistory(String strDeviceid,String strDate,SleepcareSdkResultListener listener);
    public void GetSleepHistory(String strDeviceid,String strQueryTimeBegin,String strQueryTimeEnd,SleepcareSdkResultListener listener);

    /**
     * The base form of hour sign history takes from and to dates, and the overload adds strFun.
     */
    public void GetHourSignHistory(String strDeviceid,String fromdate,String todate,SleepcareSdkResultListener listener);
    public void GetHourSignHistory(String strDeviceId,String strFromDate,String strToDate,String strFun,SleepcareSdkResultListener listener);

    /**
     * Day sign history follows the same two-form shape as hour sign history.
     */
    public void GetDaySignHistory(String strDeviceid,String fromdate,String todate,SleepcareSdkResultListener listener);
    public void GetDaySignHistory(String strDeviceId,String strFromDate,String strToDate,String strFun,
                                  SleepcareSdkResultListener listener);


}
