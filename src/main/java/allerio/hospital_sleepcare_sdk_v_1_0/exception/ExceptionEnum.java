/*
 * Lists the failure kinds carried by SleepcareException; BaseSdkHandle raises ArgsIsNull for null,
 * empty or zero arguments.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.exception;

public enum ExceptionEnum {
    ArgsIsNull,
    SDKUnInit, //SDK未初始化
    ArgsIsInvalid //参数非法
}
