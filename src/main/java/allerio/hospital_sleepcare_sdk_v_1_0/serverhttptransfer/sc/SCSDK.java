/*
 * Provides one process-wide object whose request methods each pass their arguments unchanged,
 * together with the caller's listener, to a single shared BusinessManager. The object is created
 * lazily by getInstance, and that manager is built inside the private constructor, so any request
 * must start from getInstance. Every request method follows the same guard: if the manager
 * reference is non-null the call is delegated, otherwise the listener, if present, receives
 * onError with code 101 and a message saying the SDK is not initialised and the user should exit
 * and log in again. No request method returns a value, so results reach callers only through the
 * listener.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.sc;

public class SCSDK {

	/**
	 * Marked volatile so that a thread that reads a non-null instance outside the lock also sees
	 * the fully built object, including businessManager; without it, the double-checked lock in
	 * getInstance could hand out a partly constructed SDK.
	 */
	private static volatile SCSDK instance = null;
	/**
	 * Set once in the constructor and shared by every request method below; each method tests it
	 * for null before delegating.
	 */
	private BusinessManager businessManager;

	/**
	 * Private, so instances come only from getInstance; the banner printed here therefore appears
	 * once, on the first getInstance call in a class loader.
	 */
	private SCSDK() {
		businessManager = new BusinessManager();
		System.out.println("==========初始化sdk=============");
	}

	public static SCSDK getInstance() {
		// The unlocked first check keeps later calls cheap; the second check inside the lock stops
		// two threads that both saw null from each building their own SDK.
		if (instance == null) {
			synchronized (SCSDK.class) {
				if (instance == null) {
					instance = new SCSDK();
				}
			}
		}
		return instance;
	}
	/**
	 * The listener is taken as the raw SCResponseListener type, so the compiler does not tie its
	 * result type to this request; every method below does the same.
	 */
	public void getallhospital(final SCResponseListener mscResponseListener){
		if (businessManager != null) {
			businessManager.getAllHospital(mscResponseListener);
		} else {
			if (mscResponseListener != null) {
				mscResponseListener.onError(101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}


	}

	/**
	 * client and time are forwarded exactly as given; nothing here parses or validates them.
	 */
	public void getSleepchart(String client,String time, final SCResponseListener mscResponseListener){
		if (businessManager != null) {
			businessManager.getSleepchart(client,time, mscResponseListener);
		} else {
			if (mscResponseListener != null) {
				mscResponseListener.onError(101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}


	}

	/**
	 * loginFlag and type go to the manager unchanged; how they are interpreted is decided there.
	 */
	public void login(String loginFlag,int type, final SCResponseListener mscResponseListener) {
		if (businessManager != null) {
			businessManager.login(loginFlag, type, mscResponseListener);
		} else {
			if (mscResponseListener != null) {
				mscResponseListener.onError(101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * Takes no arguments besides the listener, so any session state it ends is held by the
	 * manager, not by this class.
	 */
	public void logout(final SCResponseListener mscResponseListener) {
		if (businessManager != null) {
			businessManager.logout(mscResponseListener);
		} else {
			if (mscResponseListener != null) {
				mscResponseListener.onError(101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}


	/**
	 * Overload without a hospital name; the form below adds HospitalName and forwards to the
	 * manager's five-argument loginaccount in the same argument order.
	 */
	public void loginaccount(String Name, String Password,
                             int loginAction, final SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.loginaccount(Name, Password,
					loginAction, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void loginaccount(String Name, String Password,
                             int loginAction, String HospitalName, final SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.loginaccount(Name, Password, loginAction,
					HospitalName, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	//获取未处理报警
	public void getUnhandleAlarms(String hospitalId,
			final SCResponseListener scResponseListener) {
		// The public name is plural, but the call goes to the manager's getUnhandleAlarm with the
		// hospital id unchanged.
		if (businessManager != null) {
			businessManager.getUnhandleAlarm(hospitalId,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void getAlarmSets(String hospitalId,
			final SCResponseListener scResponseLinstener) {
		if (businessManager != null) {
			businessManager.getAlarmSets(hospitalId, scResponseLinstener);
		} else {
			if (scResponseLinstener != null) {
				scResponseLinstener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * The two addAlarmSet overloads differ only by ExtraParam, which the longer form passes as the
	 * manager's eighth argument; startTime and endTime are forwarded as unformatted strings.
	 */
	public void addAlarmSet(String hospitalId, String bedId,
                            int alarmType, String startTime, String endTime,
                            int alarmParam, int enabled,
                            final SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.addAlarmSet(hospitalId, bedId, alarmType,
					startTime, endTime, alarmParam, enabled,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void addAlarmSet(String hospitalId, String bedId,
                            int alarmType, String startTime, String endTime,
                            int alarmParam, int enabled, int ExtraParam,
                            final SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.addAlarmSet(hospitalId, bedId, alarmType,
					startTime, endTime, alarmParam, enabled, ExtraParam,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * Per the inline doc, id is the alarm set's id; the overload below adds ExtraParam just as
	 * addAlarmSet does and calls the matching manager overload.
	 */
	public void modifyAlarmSet(String hospitalId,
	/**
	 * alarmSetId
	 */
                               String id, int alarmType, String startTime,
                               String endTime, int alarmParam, int enabled,
                               final SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.modifyAlarmSet(hospitalId, id, alarmType,
					startTime, endTime, alarmParam, enabled,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void modifyAlarmSet(String hospitalId,
	/**
	 * alarmSetId
	 */
                               String id, int alarmType, String startTime,
                               String endTime, int alarmParam, int enabled,
                               int ExtraParam,
                               final SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.modifyAlarmSet(hospitalId, id, alarmType,
					startTime, endTime, alarmParam, enabled, ExtraParam,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * 删除某个报警策略
	 */
	public void deleteAlarmSet(String hospitalId,
	/**
	 * alarmId
	 */
                               String id, final SCResponseListener scResponseListener) {
		// Only the hospital id and alarm id are passed; nothing here confirms that the alarm set
		// exists before asking the manager to delete it.
		if (businessManager != null) {
			businessManager.deleteAlarmSet(hospitalId, id,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * Url is handed to the manager untouched; no format check is made here.
	 */
	public void setNoticeURL(String Url, final SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.setNoticeURL(Url, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * 获取该床位的设备信息
	 */
	public void getEquipmentID(String hospitalId, String bedId,
			SCResponseListener scResponseListener) {
		// Looks up by hospital id and bed id together, both passed through as strings.
		if (businessManager != null) {
			businessManager.getEquipmentID(hospitalId, bedId,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * getDaySignHistory comes in two shapes, a startTime to endTime range here and a single time
	 * below, each mapped to the manager overload with the same parameters; getHourSignHistory and
	 * getBedHistory repeat this pairing.
	 */
	public void getDaySignHistory(String hospitalId, String bedId,
			String startTime, String endTime,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getDaySignHistory(hospitalId, bedId, startTime,
					endTime, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void getDaySignHistory(String hospitalId, String bedId,
			String time, SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getDaySignHistory(hospitalId, bedId, time,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void getHourSignHistory(String hospitalId, String bedId,
			String startTime, String endTime,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getHourSignHistory(hospitalId, bedId, startTime,
					endTime, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void getHourSignHistory(String hospitalId, String bedId,
			String time, SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getHourSignHistory(hospitalId, bedId, time,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * Range form of the bed history lookup; the overload that follows swaps the range for one time
	 * string.
	 */
	public void getBedHistory(String hospitalId, String bedId,
			String startTime, String endTime,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getBedHistory(hospitalId, bedId, startTime,
					endTime, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void getBedHistory(String hospitalId, String bedId,
			String time, SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getBedHistory(hospitalId, bedId, time,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * Bed-specific form: bedId sits between the hospital id and categoryId, and the whole list
	 * goes to the manager in that order.
	 */
	public void getAlarmHistory(String hostpitalId, String bedId,
			int categoryId, int level, String startTime, String endTime,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getAlarmHistory(hostpitalId, bedId, categoryId,
					level, startTime, endTime, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * Hospital-wide form without bedId, forwarded to the manager's six-argument getAlarmHistory.
	 */
	public void getAlarmHistory(String hospitalId, int categoryId,
			int level, String startTime, String endTime,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getAlarmHistory(hospitalId, categoryId, level,
					startTime, endTime, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void getSleepHistory(String hospitalId, String bedId,
			String time, SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getSleepHistory(hospitalId, bedId, time,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * Overload with no time argument, forwarded to the manager's three-argument getSleepHistory.
	 */
	public void getSleepHistory(String hospitalId, String bedId,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getSleepHistory(hospitalId, bedId,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void getBedInfo(String hospitalId,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getBedInfo(hospitalId, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void getHospitalParts(String hospitalId,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getHospitalParts(hospitalId,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * Keyed by partId alone, with no hospital id, unlike the neighbouring bed lookups.
	 */
	public void getBedInfosOfPart(String partId,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getBedInfosOfPart(partId, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	public void getSpecificBedInfo(String hospitalId, String bedId,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.getSpecificBedInfo(hospitalId, bedId,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * alarmIds is one string forwarded as is; it is not split or checked here.
	 */
	public void deleteAlarm(String hospitalId, String alarmIds,
			SCResponseListener scResponseListener) {
		if (businessManager != null) {
			businessManager.deleteAlarm(hospitalId, alarmIds,
					scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * ip 目标地址
	 */
	public void openNotification(String ip, String msg,
			String type, String value,
			SCResponseListener scResponseListener) {
		// ip, msg, type and value go to the manager in the same order they arrive.
		if (businessManager != null) {
			businessManager.openNotification(ip, msg, type,
					value, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

	/**
	 * ip 目标地址
	 */
	public void closeNotification(String ip, String pkgName,
			SCResponseListener scResponseListener) {
		// Takes a package name in place of message fields and forwards it together with the target
		// ip.
		if (businessManager != null) {
			businessManager
					.closeNotification(ip, pkgName, scResponseListener);
		} else {
			if (scResponseListener != null) {
				scResponseListener.onError(
						101,
						"SDK未初始化,请退出应用后重新登录");
			}
		}
	}

}
