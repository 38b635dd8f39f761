/*
 * Builds one HTTP request for each server operation and passes it to a new HttpRunnable, which is
 * then submitted through ThreadPoolUtils.execute. Every public method follows the same steps. It
 * builds a key=value body joined by &, escapes each string argument through encode, and forms the
 * URL from Constants.SERVER_IP, Constants.API_SERVER_PORT and a fixed /api/znc path. It then sets
 * URL, body, listener and type tag on the runnable before submitting it. The class has no fields
 * and every method returns void, so the only link back to the caller is the listener carried by
 * the runnable. Many operations come in overload pairs that address a bed either by part and bed
 * number or by equipment id, using the same path and type tag.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.sc;

import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.common.Constants;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.util.ThreadPoolUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Holds no state, so one instance can serve any number of calls, including calls from different
 * threads.
 */
public class BusinessManager {
    /**
     * Percent-encodes one form value so that characters such as &, = or spaces cannot split or
     * corrupt the body; for example "a b&c" becomes "a+b%26c".
     */
    private static String encode(String value) {
        // A null argument is sent as the literal text null, the same text plain string
        // concatenation would give.
        if (value == null)
            return "null";
        // UTF-8 is a charset every Java platform must support, so the fallback below only returns
        // the value unescaped if that lookup somehow fails.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
    /**
     * Requests the hospital list; there are no parameters, so the body is empty.
     */
    public void getAllHospital(SCResponseListener listener) {
        // An empty body is still set on the runnable, so it holds an empty string rather than null
        // for this request.
        String sendbuf = "";
        // Each call reads Constants.SERVER_IP and Constants.API_SERVER_PORT at that moment, so the
        // host and port in use are whatever those constants hold at that time.
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/gethospitals";

        // A fresh runnable is made for every request, so requests share no URL, body or listener
        // even when they overlap.
        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(sendbuf);
        runnable.setListener(listener);
        // The type string is a tag passed to the runnable with the request; overloads of one
        // operation set the same tag, so the tag does not show which form was used.
        runnable.setType("GETALLHOSPITAL");
        // Submission is the last step, after URL, body, listener and type have all been set on the
        // runnable.
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Sends equipment id and date to the getsleephistorywithoutlogin path, a different path from
     * getSleepHistory below, which sends the same fields.
     */
    public void getSleepchart(String equipmentid, String date, SCResponseListener listener) {
        // Each string value goes through encode; only the literal keys and separators are written
        // unescaped.
        String body = "equipmentid=" + encode(equipmentid) + "&date=" + encode(date);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getsleephistorywithoutlogin";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GETSLEEPCHART");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Sends the client version and client type code to the login path.
     */
    public void login(String version, int clienttype, SCResponseListener listener) {
        // Integer arguments are appended as plain decimal text without encode, since digits and a
        // minus sign need no escaping; clienttype 2 is sent as clienttype=2.
        String body = "version=" + encode(version) + "&clienttype=" + clienttype;
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/login";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("LOGIN");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Sends an empty body to the loginout path.
     */
    public void logout(SCResponseListener listener) {
        String sendbuf = "";
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/loginout";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(sendbuf);
        runnable.setListener(listener);
        runnable.setType("LOGOUT");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Sends user name, password and device type code to the loginsleepcare path under the
     * LoginAccount tag.
     */
    public void loginaccount(String userName, String userPwd, int deviceType, SCResponseListener listener) {
        String body = "username=" + encode(userName) + "&userpwd=" + encode(userPwd) + "&devicetype=" + deviceType;
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/loginsleepcare";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("LoginAccount");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Same path and tag as the three-argument form, with a deviceid field added after devicetype.
     */
    public void loginaccount(String userName, String userPwd, int deviceType
            , String deviceId,SCResponseListener listener) {
        String body = "username=" + encode(userName) + "&userpwd=" + encode(userPwd) + "&devicetype="
                + deviceType + "&deviceid=" + encode(deviceId);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/loginsleepcare";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("LoginAccount");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Requests the alarm settings for one part number.
     */
    public void getAlarmSets(String partNo, SCResponseListener listener) {
        String body = "partno=" + encode(partNo);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getalarmsets";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetAlarmSets");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Creates an alarm setting for the beds of one part; bedNos is sent as one encoded string, so
     * any separator inside it is escaped along with the rest.
     */
    public void addAlarmSet(String partno, String bedNos, int type, String beginTime
            , String endTime, int compareType, int timeout,SCResponseListener listener) {
        // Field order in the body is partno, bednos, type, begintime, endtime, comparetype,
        // timeout; the three int fields are sent as decimal text.
        String body = "partno=" + encode(partno) +
                "&bednos=" + encode(bedNos) +
                "&type=" + type +
                "&begintime=" + encode(beginTime) +
                "&endtime=" + encode(endTime) +
                "&comparetype=" + compareType +
                "&timeout=" + timeout;

        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/addalarmset";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("AddAlarmSet");
        ThreadPoolUtils.execute(runnable);

    }

    /**
     * Same as the form above but appends hrcompare as the last field; both forms post to
     * addalarmset with the AddAlarmSet tag.
     */
    public void addAlarmSet(String partno, String bedNos, int type, String beginTime
            , String endTime, int compareType, int timeout, int hrCompare,SCResponseListener listener) {
        String body = "partno=" + encode(partno) +
                "&bednos=" + encode(bedNos) +
                "&type=" + type +
                "&begintime=" + encode(beginTime) +
                "&endtime=" + encode(endTime) +
                "&comparetype=" + compareType +
                "&timeout=" + timeout+
                "&hrcompare=" + hrCompare;

        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/addalarmset";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("AddAlarmSet");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Changes an existing setting identified by setcode instead of partno; otherwise the fields
     * match addAlarmSet.
     */
    public void modifyAlarmSet(String setcode, String bedNos, int type, String beginTime
            , String endTime, int compareType, int timeout,SCResponseListener listener) {

        String body = "setcode=" + encode(setcode) +
                "&bednos=" + encode(bedNos) +
                "&type=" + type +
                "&begintime=" + encode(beginTime) +
                "&endtime=" + encode(endTime) +
                "&comparetype=" + compareType +
                "&timeout=" + timeout;

        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/modifyalarmset";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("ModifyAlarmSet");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Adds hrcompare as the last field, after timeout, to the modifyAlarmSet body.
     */
    public void modifyAlarmSet(String setcode, String bedNos, int type, String beginTime
            , String endTime, int compareType, int timeout, int hrCompare,SCResponseListener listener) {

        String body = "setcode=" + encode(setcode) +
                "&bednos=" + encode(bedNos) +
                "&type=" + type +
                "&begintime=" + encode(beginTime) +
                "&endtime=" + encode(endTime) +
                "&comparetype=" + compareType +
                "&timeout=" + timeout +
                "&hrcompare=" + hrCompare;

        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/modifyalarmset";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("ModifyAlarmSet");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Sends setcode and partno to the deletalarmset path with the DeleteAlarmSet tag.
     */
    public void deleteAlarmSet(String setcode, String partNo,SCResponseListener listener) {
        String body = "setcode=" + encode(setcode) + "&partno=" + encode(partNo);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/deletalarmset";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("DeleteAlarmSet");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Requests the unhandled alarms for one part number under the UnhandleAlarm tag.
     */
    public void getUnhandleAlarm(String partNo,SCResponseListener listener) {
        String body = "partno=" + encode(partNo);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getunhandlealarms";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("UnhandleAlarm");
        ThreadPoolUtils.execute(runnable);
    }

    public void setNoticeURL(String callbackurl, SCResponseListener listener) {
        String body = "callbackurl=" + encode(callbackurl);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/setnoticeurl";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("SetNoticeURL");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Looks up an equipment id from a part and bed number pair, the value the equipment-id
     * overloads below take.
     */
    public void getEquipmentID(String partno, String bedno,SCResponseListener listener) {
        String body = "partno=" + encode(partno) + "&bedno=" + encode(bedno);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getequipmentid";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetEquipmentID");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Day history for a range, with the bed given by part and bed number.
     */
    public void getDaySignHistory(String partNo, String bedNo, String beginDate, String endDate,SCResponseListener listener) {
        String body = "partno=" + encode(partNo) + "&bedno=" + encode(bedNo) + "&begindate=" + encode(beginDate) + "&enddate=" + encode(endDate);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getdaysignhistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetDaySignHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Day history for a range, with the bed given by equipment id; same path and tag as the
     * part/bed form.
     */
    public void getDaySignHistory(String equipmentid, String beginDate, String endDate,SCResponseListener listener) {
        String body = "equipmentid=" + encode(equipmentid) + "&begindate=" + encode(beginDate) + "&enddate=" + encode(endDate);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getdaysignhistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetDaySignHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Hour history addressed by part and bed number; begin and end hour are sent as encoded
     * strings.
     */
    public void getHourSignHistory(String partNo, String bedNo, String beginHour, String endHour,SCResponseListener listener) {
        String body = "partno=" + encode(partNo)
                + "&bedno=" + encode(bedNo)
                + "&beginhour=" + encode(beginHour)
                + "&endhour=" + encode(endHour);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/gethoursignhistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetHourSignHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Hour history addressed by equipment id instead of part and bed number.
     */
    public void getHourSignHistory(String equipmentid, String beginHour, String endHour,SCResponseListener listener) {
        String body = "equipmentid=" + encode(equipmentid)
                + "&beginhour=" + encode(beginHour)
                + "&endhour=" + encode(endHour);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/gethoursignhistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetHourSignHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Bed history for a time range, with the bed given by part and bed number.
     */
    public void getBedHistory(String partNo, String bedNo, String beginTime, String endTime,SCResponseListener listener) {
        String body = "partno=" + encode(partNo) + "&bedno=" + encode(bedNo) + "&begintime=" + encode(beginTime) + "&endtime=" + encode(endTime);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getbedhistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetBedHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Bed history for a time range, with the bed given by equipment id.
     */
    public void getBedHistory(String equipmentId, String beginTime, String endTime,SCResponseListener listener) {
        String body = "equipmentid=" + encode(equipmentId) + "&begintime=" + encode(beginTime) + "&endtime=" + encode(endTime);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getbedhistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetBedHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Alarm history by part and bed number; type is always sent, while handleFlag is sent only
     * when it is 0 or 1.
     */
    public void getAlarmHistory(String partNo, String bedNo, int type, int handleFlag
            , String beginTime, String endTime,SCResponseListener listener) {
        String body = "partno=" + encode(partNo)
                + "&bedno=" + encode(bedNo)
                + "&type=" + type
                + "&begintime=" + encode(beginTime)
                + "&endtime=" + encode(endTime);

        // Any other handleFlag value leaves the field out of the body; for example 1 appends
        // &handleflag=1, while -1 or 2 sends nothing for it.
        if (handleFlag == 0 || handleFlag == 1)
            body += "&handleflag=" + handleFlag;

        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getalarmhistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetAlarmHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Alarm history by equipment id, using the same handleFlag rule as the part/bed form.
     */
    public void getAlarmHistory(String equipmentId, int type, int handleFlag
            , String beginTime, String endTime,SCResponseListener listener) {
        String body = "equipmentid=" + encode(equipmentId)
                + "&type=" + type
                + "&begintime=" + encode(beginTime)
                + "&endtime=" + encode(endTime);

        // Only 0 and 1 reach the body; every other value drops the field.
        if (handleFlag == 0 || handleFlag == 1)
            body += "&handleflag=" + handleFlag;

        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getalarmhistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetAlarmHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Sleep history for one date, with the bed given by part and bed number.
     */
    public void getSleepHistory(String partNo, String bedNo, String date,SCResponseListener listener) {
        String body = "partno=" + encode(partNo)
                + "&bedno=" + encode(bedNo)
                + "&date=" + encode(date);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getsleephistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetSleepHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Sleep history for one date, with the bed given by equipment id.
     */
    public void getSleepHistory(String equipmentId, String date,SCResponseListener listener) {
        String body = "equipmentid=" + encode(equipmentId)
                + "&date=" + encode(date);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getsleephistory";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetSleepHistory");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Requests bed information for one equipment id.
     */
    public void getBedInfo(String equipmentId,SCResponseListener listener) {
        String body = "equipmentid=" + encode(equipmentId);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getbedinfo";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetBedInfo");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Requests the parts belonging to one hospital code.
     */
    public void getHospitalParts(String hospitalcode,SCResponseListener listener)
    {
        String body = "hospitalcode=" + encode(hospitalcode);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/gethospitalparts";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetHospitalParts");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Requests the bed information for every bed in one part.
     */
    public void getBedInfosOfPart(String partno,SCResponseListener listener)
    {
        String body = "partno=" + encode(partno);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getbedinfosofpart";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetBedInfosOfPart");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Posts to getspecialbedinfo with the GetSpecialBedInfo tag, even though the method name says
     * Specific.
     */
    public void getSpecificBedInfo(String partno, String bedno, SCResponseListener listener) {
        String body = "partno=" + encode(partno) + "&bedno=" + encode(bedno);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/getspecialbedinfo";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("GetSpecialBedInfo");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Deletes one alarm, identified by alarmcode together with its partno.
     */
    public void deleteAlarm(String alarmcode, String partNo,SCResponseListener listener) {
        String body = "alarmcode=" + encode(alarmcode) + "&partno=" + encode(partNo);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/deletealarm";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("DeleteAlarm");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Sends login name, device id, token and part number, all escaped through encode, to the
     * opennotification path.
     */
    public void openNotification(String loginname, String deviceid, String token, String partno, SCResponseListener listener) {
        String body = "loginname=" + encode(loginname)
                + "&deviceid=" + encode(deviceid)
                + "&token=" + encode(token)
                + "&partno=" + encode(partno);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/opennotification";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("OpenNotification");
        ThreadPoolUtils.execute(runnable);
    }

    /**
     * Sends only login name and device id, without token or part number, to the closenotification
     * path.
     */
    public void closeNotification(String loginname, String deviceid, SCResponseListener listener) {
        String body = "loginname=" + encode(loginname)
                + "&deviceid=" + encode(deviceid);
        String sendurl = "http://" + Constants.SERVER_IP
                + ":" + Constants.API_SERVER_PORT + "/api/znc/closenotification";

        HttpRunnable runnable = new HttpRunnable();
        runnable.setSendurl(sendurl);
        runnable.setSendbody(body);
        runnable.setListener(listener);
        runnable.setType("CloseNotification");
        ThreadPoolUtils.execute(runnable);
    }
}
