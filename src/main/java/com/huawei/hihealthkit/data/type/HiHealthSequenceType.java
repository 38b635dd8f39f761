package com.huawei.hihealthkit.data.type;

/**
 * Sequence data type's unique identifier of Hi Health Data.
 */
public class HiHealthSequenceType extends HiHealthDataType {
    /**
     * Data/raw type of ECG.
     */
    public static final int DATA_SEQUENCE_ECG = 31001;

    /**
     * Data/raw type of ECG metadata read type for own use.
     */
    public static final int DATA_SEQUENCE_ECG_META_READ = 31002;

    /**
     * Data/raw type of ECG metadata sinus type.
     */
    public static final int DATA_SEQUENCE_ECG_METADATA_SINUS = 31003;

    /**
     * Data/raw type of ECG metadata fibrillation type.
     */
    public static final int DATA_SEQUENCE_ECG_METADATA_FIBRILLATION = 31004;

    /**
     * Data/raw type of ECG metadata ventricle type.
     */
    public static final int DATA_SEQUENCE_ECG_METADATA_VENTRICLE = 31005;

    /**
     * Data/raw type of ECG metadata atrium type.
     */
    public static final int DATA_SEQUENCE_ECG_METADATA_ATRIUM = 31006;

    /**
     * Data/raw type of ECG metadata others type.
     */
    public static final int DATA_SEQUENCE_ECG_METADATA_OTHERS = 31007;

    /**
     * Data/raw type of Jump Rope sport metadata.
     */
    public static final int DATA_SEQUENCE_ROPE_SKIPPING_METADATA = 30029;

    /**
     * Data/raw type of electrocardiogram.
     */
    public static final int DATA_SEQUENCE_ELECTROCARDIOGRAM = 700009;

    /**
     * Data type of PPG which is a part of high errhythmia risk health data.
     */
    public static final int DATA_SEQUENCE_PPG_OF_VASCULAR_HEALTH = 700002;

    /**
     * Data type of ECG which is a part of high errhythmia risk health data.
     */
    public static final int DATA_SEQUENCE_ECG_OF_VASCULAR_HEALTH = 700003;

    /**
     * Data type of PPG which is a part of arrhythmia detection data.
     */
    public static final int DATA_SEQUENCE_PPG_OF_ARRHYTHMIA = 700004;

    /**
     * Data type of SpO2 which is a part of infection of upper respiratory tract data.
     */
    public static final int DATA_SEQUENCE_SPO2_RESP_INFECTION = 700005;

    /**
     * Data type of RRI which is a part of infection of upper respiratory tract data.
     */
    public static final int DATA_RRI_RESP_INFECTION = 700006;

    /**
     * Data type of body temperature current which is a part of infection of upper respiratory tract data.
     */
    public static final int DATA_SEQUENCE_TEMPERATURE_RESP_INFECTION = 700007;

    /**
     * Data type of sleeping respiratory rate which is a part of infection of upper respiratory tract data.
     */
    public static final int DATA_SEQUENCE_SLEEP_FRAGMENT_RESP_INFECTION = 700008;

    /**
     * Data type of cntbpppg which is a part of body input(中医).
     */
    public static final int DATA_SEQUENCE_CNTBP_PPG_DATA = 700010;

    /**
     * <p>Sport type: Run.</p>
     */
    public static final int SPORT_TYPE_RUN = 30258;

    /**
     * <p>Sport type: Walk.</p>
     */
    public static final int SPORT_TYPE_WALK = 30257;

    /**
     * <p>Sport type: Bike.</p>
     */
    public static final int SPORT_TYPE_BIKE = 30259;

    /**
     * <p>Sport type: climb hill.</p>
     */
    public static final int SPORT_TYPE_CLIMB_HILL = 30260;

    /**
     * <p>Sport type: cross trainer.</p>
     */
    public static final int SPORT_TYPE_CROSS_TRAINER = 30273;

    /**
     * <p>Sport type: row machine.</p>
     */
    public static final int SPORT_TYPE_ROW_MACHINE = 30274;

    /**
     * <p>Sport type: treadmill.</p>
     */
    public static final int SPORT_TYPE_TREADMILL = 30264;

    /**
     * <p>Sport type: indoor bike.</p>
     */
    public static final int SPORT_TYPE_INDOOR_BIKE = 30265;

    /**
     * <p>Sport type: swim.</p>
     */
    public static final int SPORT_TYPE_SWIM = 30262;

    /**
     * <p>Sport type: open area swim.</p>
     */
    public static final int SPORT_TYPE_OPEN_AREA_SWIM = 30266;

    /**
     * <p>Sport type: Jump rope.</p>
     */
    public static final int SPORT_TYPE_ROPE_SKIPPING = 30283;

    /**
     * <p>Sport type: Indoor walking.</p>
     */
    public static final int SPORT_TYPE_INDOOR_WALKING = 30281;
}
