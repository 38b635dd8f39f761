/*
 * Wraps a shared HTTP client held in GloablVariable.Gloabl_HttServer and exposes each remote call
 * as a method that reports back through a SleepcareSdkResultListener. Server address, ports and
 * app credentials are kept in static fields of Constants, which the constructor and
 * ModifyServerSetting overwrite and the HTTP layer reads. Nearly every method follows the same
 * path: create a typed SCResult inner object, run CheckSDKInit and CheckNullParam in order, then
 * start the request with a listener. That listener forwards a success payload as is, or on error
 * copies the server code into the prepared result. Failures raised before the request starts are
 * turned into numeric codes and reported through the same callback.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.achieves;

import android.util.Base64;

import allerio.hospital_sleepcare_sdk_v_1_0.GloablVariable;
import allerio.hospital_sleepcare_sdk_v_1_0.exception.ExceptionEnum;
import allerio.hospital_sleepcare_sdk_v_1_0.exception.SleepcareException;
import allerio.hospital_sleepcare_sdk_v_1_0.interfaces.ISleepcareSdk;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.common.Constants;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.model.SCResult;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.sc.SCResponseListener;

import java.net.URLEncoder;

/**
 * The error codes this class puts in result.code are 101 when CheckSDKInit reports SDKUnInit, 102
 * when a required argument is reported as ArgsIsNull, and 999 for any other exception thrown
 * before or while starting a request; a server-side failure instead carries the ecode passed to
 * onError. The callback argument is dereferenced without a null check on every reporting path, so
 * callers must always supply one.
 */
public class SleepcareSdk_V_1_0 extends BaseSdkHandle implements ISleepcareSdk {

	/**
	 * Because InitSDK writes to static Constants fields, creating a second instance replaces the
	 * settings for every instance already in use; the last constructor call wins.
	 */
	public SleepcareSdk_V_1_0(String serverIp,int apiPort,
							   int pushPort,String appKey,String appSecret) {

		InitSDK(serverIp, apiPort, pushPort, appKey, appSecret);
	}

	/**
	 * Copies the five settings into Constants without validation, so null or empty keys and any
	 * port number, including zero or a negative value, are stored exactly as given.
	 */
	private void InitSDK(String serverIp,int apiPort,int pushPort,String appKey,
			String appSecret) {

		Constants.APPKEY = appKey;
		Constants.APPSECRET = appSecret;
		Constants.SERVER_IP = serverIp;
		Constants.PUSH_SERVER_PORT = pushPort;
		Constants.API_SERVER_PORT = apiPort;
	}

	// ---------------ISleepcareSdk接口
	@Override
	public void ModifyServerSetting(String serverIp, int apiPort,
			int pushPort, String appKey, String appSecret,
			final SleepcareSdkResultListener callback) {
		// Unlike the other methods this one has no try/catch and no CheckSDKInit or
		// CheckNullParam, so an exception from login propagates to the caller instead of reaching
		// the callback. The Constants fields are overwritten before the login starts, so they keep
		// the new values even if that login fails. The result object is only used if the login
		// reports an error.
		final SCResult.Result result = new SCResult().new Result();

		Constants.SERVER_IP = serverIp;
		Constants.API_SERVER_PORT = apiPort;
		Constants.PUSH_SERVER_PORT = pushPort;
		Constants.APPKEY = appKey;
		Constants.APPSECRET = appSecret;
		
		// re-login against the new server settings
		GloablVariable.Gloabl_HttServer.login("1.0", 4,
				new SCResponseListener() {

					@Override
					public void onResult(Object o) {
						// The success object comes from the HTTP layer and is passed on untouched,
						// so its concrete type depends on that layer, not on the Result made
						// above.
						callback.onResult(o);
					}

					@Override
					public void onError(int ecode, String msg) {
						// Only the numeric code is kept; the msg text from the server is discarded
						// and never reaches the caller.
						result.code = ecode;
						callback.onResult(result);
					}

				});
	}

	/**
	 * Takes no arguments, so CheckSDKInit is the only check and 102 can never be reported here.
	 */
	@Override
	public void GetAllHospital(final SleepcareSdkResultListener callback) {
		// The error paths hand the caller this freshly made HospitalResult, and code is the only
		// field this method sets on it.
		final SCResult.HospitalResult result = new SCResult().new HospitalResult();
		try
		{
			// Runs before the request starts, so an uninitialised SDK is reported with 101 and no
			// network call is made.
			CheckSDKInit();
			GloablVariable.Gloabl_HttServer.getallhospital(new SCResponseListener() {

				@Override
				public void onResult(Object o) {
					callback.onResult(o);
				}

				@Override
				public void onError(int ecode, String msg) {
					result.code = ecode;
					callback.onResult(result);
				}

			});
		}
		catch (SleepcareException se)
		{
			// Only SDKUnInit is mapped; a SleepcareException with any other enum value still fires
			// the callback, but code keeps whatever value the result was created with.
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			// The catch runs on the calling thread, so in this case the callback fires before
			// GetAllHospital returns rather than later from the listener.
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * The checks run in order and the first one that throws decides the code: with the SDK
	 * uninitialised and sn null the caller gets 101, not 102; with the SDK ready and date null the
	 * caller gets 102.
	 */
	@Override
	public void GetSleepchart(String sn, String date,
			final SleepcareSdkResultListener callback) {
		final SCResult.SleepchartResult result = new SCResult().new SleepchartResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(sn);
			CheckNullParam(date);
			GloablVariable.Gloabl_HttServer.getSleepchart(sn, date,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							callback.onResult(o);
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			// The two enum checks are exclusive; any other SleepcareException leaves code at its
			// initial value.
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Skips CheckSDKInit, so the catch blocks here can only produce 102 or 999; platform is an int
	 * and is forwarded without any range check.
	 */
	@Override
	public void Login(String version, int platform,
			final SleepcareSdkResultListener callback) {
		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckNullParam(version);
			GloablVariable.Gloabl_HttServer.login(version, platform,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							callback.onResult(o);
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			// SDKUnInit is not tested here because nothing in this try block checks
			// initialisation.
			if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Only CheckSDKInit guards the request; there are no arguments to validate.
	 */
	@Override
	public void Logout(final SleepcareSdkResultListener callback) {
		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			GloablVariable.Gloabl_HttServer.logout(new SCResponseListener() {

				@Override
				public void onResult(Object o) {
					callback.onResult(o);
				}

				@Override
				public void onError(int ecode, String msg) {
					result.code = ecode;
					callback.onResult(result);
				}

			});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Checks account and password but not userType or ext, and skips CheckSDKInit, so 101 cannot
	 * come from this method.
	 */
	@Override
	public void LoginAccount(String account, String password,
			int userType, String ext,
			final SleepcareSdkResultListener callback) {
		final SCResult.LoginAccountResult result = new SCResult().new LoginAccountResult();
		try
		{
			CheckNullParam(account);
			CheckNullParam(password);
			
			// The choice of overload depends only on ext: null or "" uses the four-argument
			// loginaccount, while any other string, even a single space, uses the overload that
			// sends ext.
			if(ext!=null&&!ext.equals("")) {
				GloablVariable.Gloabl_HttServer.loginaccount(account, password, userType,ext,
						new SCResponseListener() {
	
							@Override
							public void onResult(Object o) {
								callback.onResult(o);
							}
	
							@Override
							public void onError(int ecode, String msg) {
								result.code = ecode;
								callback.onResult(result);
							}
	
						});
				
			}else {
				// Both branches use identical listeners, so the caller sees the same callback
				// behaviour whichever overload was chosen.
				GloablVariable.Gloabl_HttServer.loginaccount(account, password, userType,
						new SCResponseListener() {
	
							@Override
							public void onResult(Object o) {
								callback.onResult(o);
							}
	
							@Override
							public void onError(int ecode, String msg) {
								result.code = ecode;
								callback.onResult(result);
							}
	
						});
			}

		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}

	}

	/**
	 * The URL is URL-encoded and then Base64-encoded before it is sent, so the HTTP layer receives
	 * text that has already been transformed.
	 */
	@Override
	public void SetNoticeURL(String url,
			final SleepcareSdkResultListener callback) {
		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			CheckNullParam(url);
			String encode = URLEncoder.encode(url, "UTF-8");
			// The percent-encoded text is pure ASCII, so getBytes with the platform charset yields
			// the same bytes everywhere. Base64.DEFAULT inserts line breaks in long output and
			// ends it with a newline, and those characters become part of b64.
			String b64 = new String(Base64.encode(encode.getBytes(), Base64.DEFAULT));
			
			GloablVariable.Gloabl_HttServer.setNoticeURL(b64,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							callback.onResult(o);
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			// This also catches the checked UnsupportedEncodingException declared by
			// URLEncoder.encode, which would be reported as 999.
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Requires only sn after the init check; the AlarmSetResult made here is what the caller
	 * receives on every failure path.
	 */
	@Override
	public void GetAlarmSets(String sn,
			final SleepcareSdkResultListener callback) {
		final SCResult.AlarmSetResult result = new SCResult().new AlarmSetResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(sn);
			GloablVariable.Gloabl_HttServer.getAlarmSets(sn,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							callback.onResult(o);
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * The four string arguments are checked in order sn, name, startTime, endTime; type, threshold
	 * and duration are ints passed through unchecked, so 0 or negative values reach the server
	 * unchanged.
	 */
	@Override
	public void AddAlarmSet(String sn, String name, int type, String startTime,
			String endTime, int threshold, int duration,
			final SleepcareSdkResultListener callback) {
		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			CheckNullParam(sn);
			CheckNullParam(name);
			CheckNullParam(startTime);
			CheckNullParam(endTime);
			GloablVariable.Gloabl_HttServer.addAlarmSet(sn, name, type,
					startTime, endTime, threshold, duration,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							callback.onResult(o);
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}
	
	/**
	 * Validation is identical to the seven-value overload; the only difference is that
	 * snoozeTimeout is forwarded to the matching addAlarmSet overload, also without a range check.
	 */
	@Override
	public void AddAlarmSet(String sn, String name, int type, String startTime,
			String endTime, int threshold, int duration,
			int snoozeTimeout, final SleepcareSdkResultListener callback) {
		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			CheckNullParam(sn);
			CheckNullParam(name);
			CheckNullParam(startTime);
			CheckNullParam(endTime);
			GloablVariable.Gloabl_HttServer.addAlarmSet(sn, name, type,
					startTime, endTime, threshold, duration, snoozeTimeout,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							callback.onResult(o);
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Here id and sn are required but there is no name argument; the checks run sn first, then id,
	 * so with both null the first throw comes from sn and the result is still 102.
	 */
	@Override
	public void ModifyAlarmSet(String id, String sn, int type,
			String startTime, String endTime, int threshold,
			int duration, final SleepcareSdkResultListener callback) {

		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			CheckNullParam(sn);
			CheckNullParam(id);
			CheckNullParam(startTime);
			CheckNullParam(endTime);
			GloablVariable.Gloabl_HttServer.modifyAlarmSet(id, sn,
					type, startTime, endTime, threshold, duration,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							callback.onResult(o);
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}

	}
	
	/**
	 * Same checks as the overload above, with snoozeTimeout forwarded unchecked to the longer
	 * modifyAlarmSet call.
	 */
	@Override
	public void ModifyAlarmSet(String id, String sn, int type,
			String startTime, String endTime, int threshold,
			int duration, int snoozeTimeout, final SleepcareSdkResultListener callback) {

		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			CheckNullParam(sn);
			CheckNullParam(id);
			CheckNullParam(startTime);
			CheckNullParam(endTime);
			GloablVariable.Gloabl_HttServer.modifyAlarmSet(id, sn,
					type, startTime, endTime, threshold, duration, snoozeTimeout,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							callback.onResult(o);
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}

	}

	/**
	 * Both identifiers must pass CheckNullParam before the delete request is started.
	 */
	@Override
	public void DeleteAlarmSet(String id, String sn,
			final SleepcareSdkResultListener callback) {

		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			CheckNullParam(id);
			CheckNullParam(sn);
			GloablVariable.Gloabl_HttServer.deleteAlarmSet(id, sn,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							callback.onResult(o);
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}

	}

	/**
	 * From this method on, the success listener only forwards non-null payloads, so a success
	 * delivered with null means the callback is never invoked for that call.
	 */
	@Override
	public void GetUnhandleAlarms(String sn,
			final SleepcareSdkResultListener callback) {
		final SCResult.UnhandleAlarmResult result = new SCResult().new UnhandleAlarmResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(sn);
			GloablVariable.Gloabl_HttServer.getUnhandleAlarms(sn,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							// Without this guard a null payload would reach the caller as a
							// success; with it, the caller may never be notified at all.
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Both hospitalSN and department are required; a null success payload is dropped, as in
	 * GetUnhandleAlarms.
	 */
	@Override
	public void GetEquipmentID(String hospitalSN, String department,
			final SleepcareSdkResultListener callback) {
		final SCResult.EquipmentIDResult result = new SCResult().new EquipmentIDResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			GloablVariable.Gloabl_HttServer.getEquipmentID(hospitalSN,
					department, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * The range overload needs all four strings; startDate and endDate are passed as given, with
	 * no check of format or order between them.
	 */
	@Override
	public void GetDaySignHistory(String hospitalSN,
			String department, String startDate, String endDate,
			final SleepcareSdkResultListener callback) {
		final SCResult.SignDayHistoryResult result = new SCResult().new SignDayHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			CheckNullParam(startDate);
			CheckNullParam(endDate);
			GloablVariable.Gloabl_HttServer.getDaySignHistory(hospitalSN,
					department, startDate, endDate, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * The single-date overload checks three strings and calls the three-argument
	 * getDaySignHistory, reporting through the same SignDayHistoryResult type as the range form.
	 */
	@Override
	public void GetDaySignHistory(String hospitalSN,
			String department, String date,
			final SleepcareSdkResultListener callback) {
		final SCResult.SignDayHistoryResult result = new SCResult().new SignDayHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			CheckNullParam(date);
			GloablVariable.Gloabl_HttServer.getDaySignHistory(hospitalSN,
					department, date, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Same validation as the day-level range query, but it calls getHourSignHistory and reports
	 * failures in a SignHourHistoryResult.
	 */
	@Override
	public void GetHourSignHistory(String hospitalSN,
			String department, String startDate, String endDate,
			final SleepcareSdkResultListener callback) {
		final SCResult.SignHourHistoryResult result = new SCResult().new SignHourHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			CheckNullParam(startDate);
			CheckNullParam(endDate);
			GloablVariable.Gloabl_HttServer.getHourSignHistory(hospitalSN,
					department, startDate, endDate, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Single-date form of the hourly query; date is checked only by CheckNullParam, not parsed.
	 */
	@Override
	public void GetHourSignHistory(String hospitalSN,
			String department, String date,
			final SleepcareSdkResultListener callback) {
		final SCResult.SignHourHistoryResult result = new SCResult().new SignHourHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			CheckNullParam(date);
			GloablVariable.Gloabl_HttServer.getHourSignHistory(hospitalSN,
					department, date, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Reports through LeavebedHistoryResult but sends the request with getBedHistory; a null
	 * success payload is dropped.
	 */
	@Override
	public void GetLeavebedHistory(String hospitalSN,
			String department, String startDate, String endDate,
			final SleepcareSdkResultListener callback) {
		final SCResult.LeavebedHistoryResult result = new SCResult().new LeavebedHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			CheckNullParam(startDate);
			CheckNullParam(endDate);
			GloablVariable.Gloabl_HttServer.getBedHistory(hospitalSN,
					department, startDate, endDate, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Single-date form of the leave-bed query, forwarding to the three-argument getBedHistory.
	 */
	@Override
	public void GetLeavebedHistory(String hospitalSN,
			String department, String date,
			final SleepcareSdkResultListener callback) {
		final SCResult.LeavebedHistoryResult result = new SCResult().new LeavebedHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			CheckNullParam(date);
			GloablVariable.Gloabl_HttServer.getBedHistory(hospitalSN,
					department, date, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Paging values are ints passed straight to getAlarmHistory, so a pageIndex or pageSize of 0
	 * or below is not rejected here; only the four strings are checked.
	 */
	@Override
	public void GetAlarmHistory(String hospitalSN,
			String department, int pageIndex, int pageSize,
			String startDate, String endDate,
			final SleepcareSdkResultListener callback) {
		final SCResult.AlarmHistoryResult result = new SCResult().new AlarmHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			CheckNullParam(startDate);
			CheckNullParam(endDate);
			GloablVariable.Gloabl_HttServer.getAlarmHistory(hospitalSN,
					department, pageIndex, pageSize, startDate, endDate,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Same as the overload above minus hospitalSN, which is neither checked nor sent; it uses the
	 * five-argument getAlarmHistory.
	 */
	@Override
	public void GetAlarmHistory(String department,
			int pageIndex, int pageSize, String startDate, String endDate,
			final SleepcareSdkResultListener callback) {
		final SCResult.AlarmHistoryResult result = new SCResult().new AlarmHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(department);
			CheckNullParam(startDate);
			CheckNullParam(endDate);
			GloablVariable.Gloabl_HttServer.getAlarmHistory(department,
					pageIndex, pageSize, startDate, endDate, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Requires hospitalSN, department and date, and reports failures in a SleepHistoryResult.
	 */
	@Override
	public void GetSleepHistory(String hospitalSN,
			String department, String date,
			final SleepcareSdkResultListener callback) {
		final SCResult.SleepHistoryResult result = new SCResult().new SleepHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			CheckNullParam(date);
			GloablVariable.Gloabl_HttServer.getSleepHistory(hospitalSN,
					department, date, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Variant without hospitalSN; only department and date are checked before the two-argument
	 * getSleepHistory call.
	 */
	@Override
	public void GetSleepHistory(String department, String date,
			final SleepcareSdkResultListener callback) {
		final SCResult.SleepHistoryResult result = new SCResult().new SleepHistoryResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(department);
			CheckNullParam(date);
			GloablVariable.Gloabl_HttServer.getSleepHistory(department,
					date, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if (o != null)
							{
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Looks up a single bed by sn; a null success payload is dropped and the caller is not called
	 * back.
	 */
	@Override
	public void GetBedInfo(String sn,
			final SleepcareSdkResultListener callback) {
		final SCResult.BedInfoResult result = new SCResult().new BedInfoResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(sn);
			GloablVariable.Gloabl_HttServer.getBedInfo(sn,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if(o!=null) {
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Needs only hospitalSN; failures come back as a HospitalPartsResult.
	 */
	@Override
	public void GetHospitalParts(String hospitalSN,
			final SleepcareSdkResultListener callback) {
		final SCResult.HospitalPartsResult result = new SCResult().new HospitalPartsResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			GloablVariable.Gloabl_HttServer.getHospitalParts(hospitalSN,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if(o!=null) {
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Takes partSN, not a hospital serial, and reports failures through BedInfosResult.
	 */
	@Override
	public void GetBedInfosOfPart(String partSN,
			final SleepcareSdkResultListener callback) {
		final SCResult.BedInfosResult result = new SCResult().new BedInfosResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(partSN);
			GloablVariable.Gloabl_HttServer.getBedInfosOfPart(partSN,
					new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if(o!=null) {
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Both hospitalSN and department are required before getSpecificBedInfo is called.
	 */
	@Override
	public void GetSpecificBedInfo(String hospitalSN,
			String department, final SleepcareSdkResultListener callback) {
		final SCResult.SpecificBedInfoResult result = new SCResult().new SpecificBedInfoResult();
		try
		{
			CheckSDKInit();
			CheckNullParam(hospitalSN);
			CheckNullParam(department);
			GloablVariable.Gloabl_HttServer.getSpecificBedInfo(hospitalSN,
					department, new SCResponseListener() {

						@Override
						public void onResult(Object o) {
							if(o!=null) {
								callback.onResult(o);
							}
						}

						@Override
						public void onError(int ecode, String msg) {
							result.code = ecode;
							callback.onResult(result);
						}

					});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

	/**
	 * Only alarmID is checked; bedSN is forwarded to deleteAlarm as given, including null.
	 */
	@Override
	public void DeleteAlarm(String alarmID, String bedSN,
			final SleepcareSdkResultListener callback) {
		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			CheckNullParam(alarmID);
			GloablVariable.Gloabl_HttServer.deleteAlarm(alarmID, bedSN, new SCResponseListener() {

				@Override
				public void onResult(Object o) {
					if(o!=null) {
						callback.onResult(o);
					}
				}

				@Override
				public void onError(int ecode, String msg) {
					result.code = ecode;
					callback.onResult(result);
				}

			});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}


	/**
	 * Only pushAppKey and userAppKey are checked; deviceType and pushString go to openNotification
	 * unchecked, so null values reach the HTTP layer.
	 */
	@Override
	public void OpenNotification(String deviceType, String pushAppKey, String userAppKey,
			String pushString, final SleepcareSdkResultListener callback) {
		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			CheckNullParam(pushAppKey);
			CheckNullParam(userAppKey);
			GloablVariable.Gloabl_HttServer.openNotification(deviceType, pushAppKey,
					userAppKey, pushString,new SCResponseListener() {

				@Override
				public void onResult(Object o) {
					if(o!=null) {
						callback.onResult(o);
					}
				}

				@Override
				public void onError(int ecode, String msg) {
					result.code = ecode;
					callback.onResult(result);
				}
			});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}	
	}

	/**
	 * Only userId is checked; APPKey comes from the caller and is sent as given. It is separate
	 * from the Constants.APPKEY stored by InitSDK and ModifyServerSetting.
	 */
	@Override
	public void CloseNotification(String APPKey, String userId,
			final SleepcareSdkResultListener callback) {
		final SCResult.Result result = new SCResult().new Result();
		try
		{
			CheckSDKInit();
			CheckNullParam(userId);
			GloablVariable.Gloabl_HttServer.closeNotification(APPKey, userId, new SCResponseListener() {

				@Override
				public void onResult(Object o) {
					if(o!=null) {
						callback.onResult(o);
					}
				}

				@Override
				public void onError(int ecode, String msg) {
					result.code = ecode;
					callback.onResult(result);
				}

			});
		}
		catch (SleepcareException se)
		{
			if (se.getExceptionEnum() == ExceptionEnum.SDKUnInit)
			{
				result.code = 101;
			}
			else if (se.getExceptionEnum() == ExceptionEnum.ArgsIsNull)
			{
				result.code = 102;
			}
			callback.onResult(result);
		}
		catch (Exception e)
		{
			result.code = 999;
			callback.onResult(result);
		}
	}

}
