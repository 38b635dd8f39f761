/*
 * Callback contract for asynchronous requests: success delivers result, failure delivers code and
 * message.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.sc;

public interface SCResponseListener<T> {

	void onResult(T t);

	void onError(int error_code, String error_msg);
}
