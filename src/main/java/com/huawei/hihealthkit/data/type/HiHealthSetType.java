package com.huawei.hihealthkit.data.type;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Set data type's unique identifier of Hi Health Data.
 */
public class HiHealthSetType extends HiHealthDataType {
    /**
     * DataSetType of blood sugar.
     */
    public static final int DATA_SET_BLOOD_SUGAR = 10001;

    /**
     * DataSetType of blood pressure.
     */
    public static final int DATA_SET_BLOOD_PRESSURE = 10002;

    /**
     * DataSetType of weight.
     */
    public static final int DATA_SET_WEIGHT_EX = 10006;

    /**
     * DataSetType of core sleep record.
     */
    public static final int DATA_SET_CORE_SLEEP = 10007;

    /**
     * DataSetType of heart rate.
     */
    public static final int DATA_SET_HEART = 10008;

    /**
     * DataSetType of ECG activate status.
     */
    public static final int DATA_SET_ECG_ACTIVATE_STATUS = 10065;

    /**
     * DataSetType of ECGCE activate status.
     */
    public static final int DATA_SET_ECGCE_ACTIVATE_STATUS = 10067;

    /**
     * DataSetType of PPG activate status.
     */
    public static final int DATA_SET_PPG_ACTIVATE_STATUS = 10068;

    /**
     * DataSetType of vascular health activate status.
     */
    public static final int DATA_SET_VASCULAR_HEALTH_ACTIVATE_STATUS = 10069;

    /**
     * Data set type of walk sport metadata.
     */
    public static final int DATA_SET_WALK_METADATA = 30005;

    /**
     * Data set type of run sport metadata.
     */
    public static final int DATA_SET_RUN_METADATA = 30006;

    /**
     * Data set type of ride sport metadata.
     */
    public static final int DATA_SET_RIDE_METADATA = 30007;

    /**
     * <p>DATA_SET_DRINK_WATER.</p>
     */
    public static final int DATA_SET_DRINK_WATER = 200004;

    /**
     * Data set type of core sleep record.
     */
    public static final int DATA_SET_SLEEP_RECORD = 500005;

    /**
     * Data set type of physiological cycle.
     */
    public static final int DATA_SET_PHYSIOLOGICAL_CYCLE = 400018;

    /**
     * Data set type of vascular health.
     */
    public static final int DATA_VASCULAR_HEALTH = 400017;

    /**
     * body shape data define.
     */
    public static final int DATA_SET_BODY_SHAPE = 400020;

    /**
     * carefor OSA data.
     */
    public static final int DATA_OSA_SET = 500002;

    /**
     * Data set of sleep on/off bed record.
     */
    public static final int DATA_SET_SLEEP_ON_OFF_BED_RECORD = 500010;

    /**
     * Data set type of pulse arrhythmia risk detection record.
     */
    public static final int DATA_SET_ARRHYTHMIA_RESULT = 500007;

    /**
     * Statistics type for Rem.
     */
    public static final int CONTENT_SLEEP_REM = 44101;

    /**
     * Statistics type for Deep.
     */
    public static final int CONTENT_SLEEP_DEEP = 44102;

    /**
     * Statistics type for Light.
     */
    public static final int CONTENT_SLEEP_LIGHT = 44103;

    /**
     * Statistics type for Whole day sleep amount.
     */
    public static final int CONTENT_SLEEP_WHOLE_DAY_AMOUNT = 44209;

    /**
     * Statistics type for DeepContinuity.
     */
    public static final int CONTENT_SLEEP_DEEP_CONTINUITY = 44106;

    /**
     * Statistics type for AwakeTimes.
     */
    public static final int CONTENT_SLEEP_AWAKE_TIMES = 44107;

    /**
     * Statistics type for BedTime.
     */
    public static final int CONTENT_SLEEP_BED_TIME = 44201;

    /**
     * Statistics type for RiseTime.
     */
    public static final int CONTENT_SLEEP_RISE_TIME = 44202;

    /**
     * Statistics type for Score.
     */
    public static final int CONTENT_SLEEP_SCORE = 44203;

    /**
     * Statistics type for NightSleepAmount.
     */
    public static final int CONTENT_SLEEP_NIGHT_SLEEP_AMOUNT = 44105;
    /**
     * Statistics type for daily minimum sleep amount.
     */
    public static final int STAT_DAY_SLEEP_MIN = 44000;
    /**
     * Statistics type for daily maximum heart rate.
     */
    public static final int CONTENT_HEART_RATE_MAX = 46016;
    /**
     * Statistics type for daily minimum heart rate.
     */
    public static final int CONTENT_HEART_RATE_MIN = 46017;
    /**
     * Statistics type for daily resting heart rate.
     */
    public static final int CONTENT_HEART_RATE_REST = 46018;

    /**
     * The public maps below wrap these in their own initialisers, so these must be declared first,
     * because static fields initialise in textual order. These stay private and mutable; only the
     * static block writes to them. The capacity only sizes the initial table: 3 rounds up to 4
     * buckets with a resize threshold of 3 at the default 0.75 load factor, so the three entries
     * fit without growth.
     */
    private static final HashMap<Integer, String> bloodPressureContentMap =
           new HashMap<Integer, String>(3);

    /**
     * Capacity is only a starting size. The eight entries put below fit regardless, since the map
     * grows as needed.
     */
    private static final HashMap<Integer, String> bloodSugarContentMap =
            new HashMap<Integer, String>(8);

    /**
     * Fourteen entries are put below. Keys here and in the blood maps are bare literals, not
     * constants of this class.
     */
    private static final HashMap<Integer, String> weightExContentMap =
            new HashMap<Integer, String>(14);

    /**
     * Keys are the CONTENT_SLEEP_* constants, so looking up any of those public values finds a
     * label. STAT_DAY_SLEEP_MIN is not a key.
     */
    private static final HashMap<Integer, String> coreSleepContentMap =
            new HashMap<Integer, String>(10);

    /**
     * Keys are the three CONTENT_HEART_RATE_* constants.
     */
    private static final HashMap<Integer, String> heartContentMap =
            new HashMap<Integer, String>(3);

    /**
     *  Set type for blood pressure statistics data.
     */
    public static final Map<Integer, String> BLOOD_PRESSURE_CONTENT =
           Collections.unmodifiableMap(bloodPressureContentMap);

    /**
     *  Set type for blood sugar statistics data.
     */
    public static final Map<Integer, String> BLOOD_SUGAR_CONTENT =
            Collections.unmodifiableMap(bloodSugarContentMap);

    /**
     *  Set type for weight statistics data.
     */
    public static final Map<Integer, String> WEIGHT_EX_CONTENT =
            Collections.unmodifiableMap(weightExContentMap);

    /**
     *  Set type for core sleep statistics data.
     */
    public static final Map<Integer, String> CORE_SLEEP_CONTENT =
            Collections.unmodifiableMap(coreSleepContentMap);

    /**
     * Read-only view of heartContentMap for daily heart rate statistics, like the views above. It
     * shows the entries added in the static block, and put or remove on it throws
     * UnsupportedOperationException.
     */
    public static final Map<Integer, String> HEART_CONTENT =
            Collections.unmodifiableMap(heartContentMap);

    static {
       // blood pressure
       bloodPressureContentMap.put(2006, "Systolic");
       // Within one map a repeated key would replace the earlier label rather than add a second
       // one, so each key must stay unique per map.
       bloodPressureContentMap.put(2007, "Diastolic");
       bloodPressureContentMap.put(2018, "Pulse");
       // blood sugar
       bloodSugarContentMap.put(2008, "Before breakfast");
       bloodSugarContentMap.put(2009, "After breakfast");
       bloodSugarContentMap.put(2010, "Before lunch");
       bloodSugarContentMap.put(2011, "After lunch");
       bloodSugarContentMap.put(2012, "Before dinner");
       bloodSugarContentMap.put(2013, "After dinner");
       bloodSugarContentMap.put(2014, "Before bedtime");
       bloodSugarContentMap.put(2015, "Early morning");
       // weight
       weightExContentMap.put(2004, "Weight");
       weightExContentMap.put(2022, "BMI");
       weightExContentMap.put(2023, "Muscle mass");
       weightExContentMap.put(2024, "Basal metabolic rate");
       weightExContentMap.put(2025, "Water content");
       weightExContentMap.put(2026, "Visceral fat");
       weightExContentMap.put(2027, "Bone mineral content");
       weightExContentMap.put(2028, "Protein");
       // Score also labels CONTENT_SLEEP_SCORE. The two maps are separate, so the shared label
       // causes no key clash.
       weightExContentMap.put(2029, "Score");
       weightExContentMap.put(2030, "Body age");
       weightExContentMap.put(2031, "Body fat rate");
       weightExContentMap.put(2032, "Impedance");
       weightExContentMap.put(2033, "Body water");
       weightExContentMap.put(2053, "Skeletal muscle mass");
       // core sleep
       coreSleepContentMap.put(CONTENT_SLEEP_REM, "REM sleep");
       coreSleepContentMap.put(CONTENT_SLEEP_DEEP, "Deep sleep");
       coreSleepContentMap.put(CONTENT_SLEEP_LIGHT, "Light sleep");
       coreSleepContentMap.put(CONTENT_SLEEP_WHOLE_DAY_AMOUNT, "Whole day sleep amount");
       coreSleepContentMap.put(CONTENT_SLEEP_DEEP_CONTINUITY, "Deep sleep continuity");
       coreSleepContentMap.put(CONTENT_SLEEP_AWAKE_TIMES, "Awake times");
       coreSleepContentMap.put(CONTENT_SLEEP_BED_TIME, "Bed time");
       coreSleepContentMap.put(CONTENT_SLEEP_RISE_TIME, "Rise time");
       coreSleepContentMap.put(CONTENT_SLEEP_SCORE, "Score");
       coreSleepContentMap.put(CONTENT_SLEEP_NIGHT_SLEEP_AMOUNT, "Night sleep amount");
       // heart rate
       heartContentMap.put(CONTENT_HEART_RATE_MAX, "Daily maximum heart rate");
       heartContentMap.put(CONTENT_HEART_RATE_MIN, "Daily minimum heart rates");
       heartContentMap.put(CONTENT_HEART_RATE_REST, "Daily Resting heart rate");
    }
}
