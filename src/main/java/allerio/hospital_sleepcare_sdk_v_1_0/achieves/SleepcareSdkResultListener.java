/*
 * Callback with one method that receives a result of type T.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.achieves;

/**
 * 结果回调
 */

public interface SleepcareSdkResultListener<T> {

    void onResult(T t);
}
