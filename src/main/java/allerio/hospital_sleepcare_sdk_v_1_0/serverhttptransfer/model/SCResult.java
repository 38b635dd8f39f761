/*
 * Groups plain data holders for server responses and pushed messages: each nested class holds only
 * public fields and no behaviour, and larger results nest smaller models, such as bed listings
 * that go part, then room, then bed. Every class whose name ends in Result carries an int code
 * beside its payload. The nested classes are inner, not static, so creating one with new needs an
 * enclosing SCResult instance, as in outer.new Result().
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.model;

import java.util.List;

/**
 * Acts only as a namespace; it declares no fields or methods of its own.
 */
public class SCResult {

    /**
     * 床位状态推送
     */
    public class BedPushData {
        /**
         * Each of the four push classes carries datatype, reporttimestamp, bedno, partno and
         * equipmentid; the remaining fields differ per message kind.
         */
        public int alarmtype;
        public int turnoverper;
        public String nextturnovertime;
        public String bedno;
        public String partno;
        /**
         * An int tops out at 2147483647, so a count in seconds fits here but a millisecond count
         * would not.
         */
        public int reporttimestamp;
        public int datatype;
        public int status;
        public int rr;
        public int hr;
        public int mv;
        public int bodyposture;
        public int bedstatus;
        public int angle;
        public int leavebedminutes;
        public int mvstatus;
        public String equipmentid;
    }

    /**
     * 报警推送
     */
    public class AlarmPushData {
        public int handleflag;
        public int alarmtype;
        public String alarmcontent;
        public String alarmcode;
        public String alarmtime;
        public String bedno;
        public String partno;
        public int reporttimestamp;
        public int datatype;
        public String equipmentid;
    }

    /**
     * 设备状态推送
     */
    public class EquipmentPushData {
        public int datatype;
        public int reporttimestamp;
        public int status;
        public String bedno;
        public String partno;
        public String equipmentid;
    }

    /**
     * 实时数据推送
     */
    public class RealtimePushData {
        public String bedno;
        public String partno;
        public String lastedbedtime;
        public int bedstatus;
        public int bodystatus;
        public int datatype;
        public int reporttimestamp;
        public int mv;
        public int hr;
        /**
         * Unlike the int leavebedminutes in BedPushData, this arrives as text, so numeric use
         * needs parsing.
         */
        public String leavebedminutes;
        public int rr;
        public String equipmentid;
    }

    /**
     * 睡眠信息实体类
     */
    public class SleepInfoModel {
        public int turntimes;
        /**
         * Heart-rate statistics and sleep minutes are kept as strings rather than numbers,
         * although turntimes is an int.
         */
        public String minhr, maxhr, avghr, sleepminutes;

        public String lightsleepminutes;//轻睡眠分钟数
        public String deepsleepminutes;//深睡眠分钟数
        // 入睡时间
        public String sleeptimespan, diffturntime, difflighttime, diffdeeptime;
    }

    /**
     * 呼吸信息实体类
     */
    public class MVInfoModel {
        public String hour;// 小时（如18时，19时）
        public int mv;// 当前小时最小值
    }

    /**
     * 心率信息实体类
     */
    public class HRInfoModel {
        public int hr;// 当前小时平均心率
        public String hour;// 时间与帧数的合体，用于hr图表x轴显示（如00:30:05? 表示当前点时间为00:30，从00:30点起第5帧数据）
    }

    /**
     * 睡眠信号信息Y轴实体类泛型
     */
    public class SleepDetailModel {
        public int status;// 睡眠状态：1清醒，2浅睡，3深睡（相关0无效数据，4呼吸暂停，5体动）
        public int minutes;// 此状态的持续时长，单位：分钟
    }

    /**
     * 上床和离床信息实体类
     */
    public class BedInfoModel {
        public String onbedminutes, maxleavebedminutes, diffonbed;
        public int leavebedtimes;
    }

    public class LeavebedInfoModel {
        public String timespan;// 离床时段
        public int status;// 离床原因：3-睡醒，4-站立，5-坐立
        public int minutes;// 本次离床时长（单位：分钟）
    }

    public class SleepchartResult {
        /**
         * Aggregates one sleep chart: summaries in sleepinfo and bedinfo, per-hour series in
         * mvinfos and hrinfos, sleep stage segments in sleepdetaildatas, and separate string lists
         * sleepdetailx, hrdetailx and mvdetailx.
         */
        public SleepInfoModel sleepinfo;
        public String onbedbegintime;
        public String bedtimespan;
        public String equipmentid;
        public int code;
        public List<MVInfoModel> mvinfos;
        public List<HRInfoModel> hrinfos;
        public List<SleepDetailModel> sleepdetaildatas;
        public List<String> sleepdetailx;
        public List<String> hrdetailx;
        public List<String> mvdetailx;
        public List<LeavebedInfoModel> leavebedinfos;
        public BedInfoModel bedinfo;
    }

    /**
     * 医院信息实体类
     */
    public class HospitalInfo {
        public String hospitalhiscode;
        public String hospitalname;
        public String hospitalcode;
    }

    public class HospitalResult {
        public int code;
        public List<HospitalInfo> hospitals;
    }

    public class PatientInfo {
        public String username;
        public String tel;
        public String address;
        public String usercode;
        public String usersex;
        public String casecode;
    }

    public class SpecificBedInfoResult {
        /**
         * Combines the occupant details in patientinfo with the location of one bed, given by
         * room, part and bed numbers plus its equipment id.
         */
        public PatientInfo patientinfo;
        public String equipmentid;
        public String roomno;
        public String partname;
        public String bedno;
        public String partno;
        public int code;
    }

    public class BedInfo {
        public String username;
        public String bedno;
        public String usersex;
        public String equipmentid;
        public String casecode;
    }

    public class RoomInfo {
        public String roomno;
        public List<BedInfo> bedinfos;
    }

    public class BedInfosResult {
        /**
         * Lists one part's beds grouped two levels deep: each RoomInfo in roominfos holds its own
         * bedinfos list.
         */
        public String partname;
        public String partno;
        public List<RoomInfo> roominfos;
        public int code;
    }

    public class PartInfo {
        public String partno;
        public String partname;
    }

    public class HospitalPartsResult {
        /**
         * Same PartInfo list shape as LoginAccountResult, alongside the hospital code and name.
         */
        public String hospitalcode;
        public int code;
        public String hospitalname;
        public List<PartInfo> partinfos;
    }

    public class BedInfoResult {
        public String bedno;
        public String equipmentid;
        public String partno;
        public int code;
    }

    public class AlarmSet {
        /**
         * bednos is a single string even though its name is plural, so several bed numbers would
         * share one field in whatever format the server sends.
         */
        public int type, comparetype, hrcompare, maxminutes;
        public String begintime, endtime;
        public String setcode, partno, bednos;
    }

    public class AlarmSetResult {
        public List<AlarmSet> alarmsets;
        public int code;
    }

    public class UnhandleAlarm {
        public int type;
        /**
         * alarmContent uses mixed case here, while AlarmPushData spells its field alarmcontent.
         */
        public String username, alarmcode, bedno, alarmtime, alarmContent, partno;
    }

    public class UnhandleAlarmResult {
        public List<UnhandleAlarm> alarminfos;
        public int code;
    }

    public class TurnoverChartModel {
        /**
         * Same shape as MVInfoModel: an hour label with one int per hour.
         */
        public String hour;// 小时（如18时，19时）
        public int turnover;// 当前小时翻身次数
    }

    public class HRChartModel {
        public String hour;// 小时（如18时，19时）
        public int hr;// 当前小时平均心率
    }

    public class SleepTimespanInfo {
        public String timespan;// 睡眠时间段（如00：00-00：30，00：30-00：40）
        public int minutes;// 该时间段时长（单位：分钟）
    }

    public class SleepSignInfo {
        /**
         * Six text values, three each for heart rate and respiration rate.
         */
        public String minhr, maxhr, avghr, minrr, maxrr, avgrr;
    }

    public class SleepHistoryResult {
        public String sleeptimespan;// 就寝时间段（如00：00-08:30）

        public String onbedbegintime;// 上床时刻（如15:30:08）
        public String getuptime;// 起床时刻（如08:32:30）
        public String sleepminutes;// 睡眠时长（单位：分钟，不包含清醒）
        public String onbedminutes;// 上床时长（单位：分钟，包含清醒）
        public String onbedtimespan;// 上床时段
        public int truntimes;// 翻身次数
        public SleepSignInfo signinfo;// 睡眠期间心率呼吸率信号值，仅最小值，最大值，平均值
        public String equipmentid, partno, bedno;
        /**
         * Stage totals wakeminutes, lightminutes and deepminutes are ints here, whereas
         * sleepminutes and onbedminutes above are strings.
         */
        public int code, wakeminutes, lightminutes, deepminutes, sleephideminutes, leavebedtimes;
        /**
         * With sleepminutes 420 and onbedminutes 480, the ratio in the trailing note would be 420
         * / 480 = 0.875; the value is received as text, not computed here.
         */
        public String sleepefficiency; // 睡眠效率（睡眠时长/上床时长）
        /**
         * Four separate lists share SleepTimespanInfo, so each stage's periods come as timespan
         * and minutes pairs.
         */
        public List<SleepTimespanInfo> leavebedinfos, wakesleepinfos, lightsleepinfos, deepsleepinfos;
        public List<HRChartModel> hrinfos;// 心率稀疏数据
        public List<TurnoverChartModel> turnoverinfos;// 翻身稀疏数据（10分钟）
    }

    /**
     * Holds the same fields as UnhandleAlarm plus handleflag.
     */
    public class AlarmHistory {
        public int type;
        public String alarmcode;
        public String bedno;
        public String username, alarmContent, alarmtime, partno;
        public int handleflag;
    }

    public class AlarmHistoryResult {
        public List<AlarmHistory> alarminfos;
        public int code;
    }

    public class LeavebedHistory {
        public String bedno, partno, username, timespan;
        public int status;
    }

    public class LeavebedHistoryResult {
        public List<LeavebedHistory> bedinfos;
        public int code;
    }

    public class SignHourHistory {
        /**
         * Mirrors SignDayHistory except that it is keyed by hour instead of date; counts and
         * averages are all strings.
         */
        public String bedno, partno, username, hour, turntimes;
        public String avgmv, avghr, avgrr;
    }

    public class SignHourHistoryResult {
        public List<SignHourHistory> signinfos;
        public int code;
    }

    public class SignDayHistory {
        public String bedno, partno, username, date, turntimes;
        public String avgmv, avghr, avgrr;
    }

    public class SignDayHistoryResult {
        public List<SignDayHistory> signinfos;
        public int code;
    }


    public class EquipmentIDResult {
        public String equipmentid;
        public int code;
    }

    public class LoginAccountResult {
        public int code;
        public List<PartInfo> partinfos;
        public String hospitalcode, hospitalname;
    }


    public class Result {
        /**
         * Carries only the response code, with no payload.
         */
        public int code;
    }
}
