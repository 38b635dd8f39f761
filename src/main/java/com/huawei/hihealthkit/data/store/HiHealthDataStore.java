package com.huawei.hihealthkit.data.store;

import android.content.Context;
import android.util.Log;

import com.huawei.hihealth.DataReportModel;
import com.huawei.hihealth.HealthKitCommonApi;
import com.huawei.hihealth.HealthKitDictQuery;
import com.huawei.hihealth.HiHealthAggregateQuery;
import com.huawei.hihealth.HiHealthDataQuery;
import com.huawei.hihealth.HiHealthKitApi;
import com.huawei.hihealth.HiHealthKitExtendApi;
import com.huawei.hihealth.HiUserPreferenceData;
import com.huawei.hihealth.StartSportParam;
import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.HiSubscribeCallback;
import com.huawei.hihealth.listener.IuniversalCallback;
import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealth.model.EventTypeInfo;
import com.huawei.hihealth.model.Notification;
import com.huawei.hihealth.model.SubscribeModel;
import com.huawei.hihealth.model.Subscriber;
import com.huawei.hihealthkit.HiHealthDataQueryOption;
import com.huawei.hihealthkit.context.b;
import com.huawei.hihealthkit.data.HiHealthData;
import com.huawei.hihealthkit.data.type.HiHealthDataType;
import com.huawei.hihealthkit.util.CheckAppUtil;
import com.huawei.hihealthkit.util.a;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * health data store entrance.
 */
public class HiHealthDataStore {
    private HiHealthDataStore() {
    }

    /**
     * Register a callback for Healthkit's real-time sport data.
     *
     * @param context the context provided by Healthkit.
     * @param sportDataCallback this parameter is used to return real time sport data.
     */
    public static void registerSportData(Context context, HiSportDataCallback sportDataCallback) {
        Log.i("HiHealthDataStore", "enter startRealTimeSportData");
        int resultCode;

        if (sportDataCallback == null) {
            Log.w("HiHealthDataStore", "startRealTimeSportData sportDataCallback is null");
            return;
        }

        if (context == null) {
            resultCode = 4;
            Log.w("HiHealthDataStore", "startRealTimeSportData context is null");
        } else {
            if (CheckAppUtil.b(context, CheckAppUtil.a())) {
                if (context instanceof b) {
                    HiHealthKitExtendApi.a((b) context).c(sportDataCallback);
                } else {
                    HiHealthKitApi.a(context).c(sportDataCallback);
                }

                return;
            }

            resultCode = 1;
        }

        sportDataCallback.dispatchResult(resultCode);
    }

    /**
     * UnRegister a callback for Healthkit's real-time sport data.
     *
     * @param context the context provided by Healthkit.
     * @param sportDataCallback this parameter is used to return real time sport data.
     */
    public static void unregisterSportData(Context context,HiSportDataCallback sportDataCallback) {
        Log.i("HiHealthDataStore", "enter stopRealTimeSportData");
        int resultCode;
        if (sportDataCallback == null) {
            Log.w("HiHealthDataStore", "stopRealTimeSportData sportDataCallback is null");
            return;
        }

        if (context == null) {
            resultCode = 4;
            Log.w("HiHealthDataStore", "stopRealTimeSportData context is null");
        } else {
            if (CheckAppUtil.b(context, CheckAppUtil.a())) {
                if (context instanceof b) {
                    HiHealthKitExtendApi.a((b) context).d(sportDataCallback);
                } else {
                    HiHealthKitApi.a(context).d(sportDataCallback);
                }

                return;
            }

            resultCode = 1;
        }
        sportDataCallback.dispatchResult(resultCode);

    }

    private static HiHealthDataQuery toHealthDataQuery(com.huawei.hihealthkit.HiHealthDataQuery hiHealthDataQuery) {
        HiHealthDataQueryOption hiHealthDataQueryOption = hiHealthDataQuery.getHiHealthDataQueryOption();
        com.huawei.hihealth.HiHealthDataQueryOption dataQueryOption = null;

        if (hiHealthDataQueryOption != null) {
            dataQueryOption =
                    new com.huawei.hihealth.HiHealthDataQueryOption(hiHealthDataQueryOption.getLimit(),
                hiHealthDataQueryOption.getOffset(), hiHealthDataQueryOption.getOrder());
        }

        return new HiHealthDataQuery(hiHealthDataQuery.getSampleType(),
            hiHealthDataQuery.getStartTime(), hiHealthDataQuery.getEndTime(), dataQueryOption);
    }

    /**
     *
     * delete sample.
     *
     * @param context the context provided by Healthkit.
     * @param hiHealthData the data to delete.
     * @param resultCallback this parameter is used to return result delete sample.
     *
     */
    public static void deleteSample(Context context, HiHealthData hiHealthData, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter deleteSample");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "deleteSample callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "deleteSample context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else if (hiHealthData == null) {
            Log.w("HiHealthDataStore", "deleteSample hiHealthData is null or empty");
            resultCallback.a(4, "hiHealthData is null or empty");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).a(hiHealthData, resultCallback);
            } else {
                HiHealthKitApi.a(context).a(hiHealthData, resultCallback);
            }

        }
    }

    /**
     *
     * delete multiple samples.
     *
     * @param context the context provided by Healthkit.
     * @param hiHealthDataList list of data to delete.
     * @param resultCallback this parameter is used to return result delete sample.
     *
     */
    public static void deleteSamples(Context context, List<HiHealthData> hiHealthDataList, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter deleteSamples");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "deleteSamples callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "deleteSamples context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else if (hiHealthDataList != null && !hiHealthDataList.isEmpty()) {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).a(hiHealthDataList, resultCallback);
            } else {
                HiHealthKitApi.a(context).a(hiHealthDataList, resultCallback);
            }
        } else {
            Log.w("HiHealthDataStore", "deleteSamples hiHealthDataList is null or empty");
            resultCallback.a(4, "hiHealthDataList is null or empty");
        }
    }

    /**
     * Destroy context and corresponding services.
     *
     * @param context the context provided by Healthkit.
     */
    public static void disConnect(Context context) {
        Log.i("HiHealthDataStore", "enter disConnect");
        if (context == null) {
            Log.w("HiHealthDataStore", "contxt is null");
        } else if (CheckAppUtil.b(context, "")) {
            HealthKitCommonApi.a(context).e();
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).d();
            } else {
                HiHealthKitApi.a(context).d();
            }
        } else {
            Log.w("HiHealthDataStore", "Health application does not exist");
        }
    }

    /**
     *
     *  execute health data query
     *
     * @param context the context provided by Healthkit.
     * @param hiHealthDataQuery the query parameter may be [Data Type/Unit] or [Data Type].
     * @param statisticsQueryTyp statistics query type.
     * @param resultCallback this parameter is used to return execute query.
     *
     */
    public static void execQuery(Context context, com.huawei.hihealthkit.HiHealthDataQuery hiHealthDataQuery, int statisticsQueryTyp, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter execQuery");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "execQuery callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "execQuery context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else if (hiHealthDataQuery == null) {
            Log.w("HiHealthDataStore", "execQuery hiHealthDataQuery is null");
            resultCallback.a(4, "hiHealthDataQuery is null");
        } else {
            HiHealthDataQueryOption hiHealthDataQueryOption = hiHealthDataQuery.getHiHealthDataQueryOption();
            HiHealthDataQuery hiHealthDataQuery1;
            // aggregate or device-specific queries are only supported through the extended context
            if (hiHealthDataQueryOption != null && (hiHealthDataQueryOption.getAggregateType() != null
                || !hiHealthDataQueryOption.getDeviceUuid().isEmpty())) {
                HiHealthAggregateQuery hiHealthAggregateQuery = new HiHealthAggregateQuery(hiHealthDataQuery);
                if (context instanceof b) {
                    HiHealthKitExtendApi.a((b) context).a(hiHealthAggregateQuery, statisticsQueryTyp, resultCallback);
                } else {
                    resultCallback.a(2, "unsupported query option");
                }
            } else {
                hiHealthDataQuery1 = new HiHealthDataQuery(hiHealthDataQuery);
                if (context instanceof b) {
                    HiHealthKitExtendApi.a((b) context).a(hiHealthDataQuery1, statisticsQueryTyp, resultCallback);
                } else {
                    HiHealthKitApi.a(context).a(hiHealthDataQuery1, statisticsQueryTyp, resultCallback);
                }
            }
        }
    }

    /**
     *
     *  execute health data query and write the result to an output stream
     *
     * @param context the context provided by Healthkit.
     * @param hiHealthDataQuery the query parameter may be [Data Type/Unit] or [Data Type].
     * @param statisticsQueryTyp statistics query type.
     * @param outputStream output stream that receives the result.
     * @param resultCallback this parameter is used to return result.
     *
     */
    public static void execQuery(Context context, com.huawei.hihealthkit.HiHealthDataQuery hiHealthDataQuery, int statisticsQueryTyp, OutputStream outputStream, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter execQuery");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "execQuery callback is null");
        } else if (context instanceof b) {
            if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
                resultCallback.a(1, "Health application does not exist");
            } else if (hiHealthDataQuery == null) {
                Log.w("HiHealthDataStore", "execQuery hiHealthDataQuery is null");
                resultCallback.a(4, "hiHealthDataQuery is null");
            } else if (outputStream == null) {
                Log.w("HiHealthDataStore", "execQuery outputStream is null");
                resultCallback.a(4, "outputStream is null");
            } else {
                HiHealthDataQueryOption hiHealthDataQueryOption = hiHealthDataQuery.getHiHealthDataQueryOption();
                com.huawei.hihealth.HiHealthDataQueryOption dataQueryOption = null;

                if (hiHealthDataQueryOption != null) {
                    dataQueryOption =
                            new com.huawei.hihealth.HiHealthDataQueryOption(hiHealthDataQueryOption.getLimit(),
                                    hiHealthDataQueryOption.getOffset(), hiHealthDataQueryOption.getOrder());
                }

                HiHealthDataQuery hiHealthDataQuery1 =
                        new HiHealthDataQuery(hiHealthDataQuery.getSampleType(),
                                hiHealthDataQuery.getStartTime(), hiHealthDataQuery.getEndTime(), dataQueryOption);
                HiHealthKitExtendApi.a((b) context).a(hiHealthDataQuery1, statisticsQueryTyp, outputStream, resultCallback);
            }
        } else {
            Log.w("HiHealthDataStore", "execQuery context error");
            resultCallback.a(4, "unsupported context type");
        }
    }

    /**
     *
     * Get the interface level of the health service.
     *
     * @param context the context provided by Healthkit.
     * @param resultCallback this parameter is used to return result.
     *
     * HealthKit will trigger to call resultCallback upon the result of the service level.
     */
    public static void getApiLevel(Context context, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter getApiLevel");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "context is null");
            resultCallback.a(2, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).e(resultCallback);
            } else {
                HiHealthKitApi.a(context).e(resultCallback);
            }
        }
    }

    /**
     *
     * Obtains the birthday in the user information table.
     *
     * @param context the context provided by Healthkit.
     * @param birthdayCallback this parameter is used to return result.
     *
     * HealthKit will trigger to call birthdayCallback upon the result of the birthday in the user profile table.
     */
    public static void getBirthday(Context context, ResultCallback birthdayCallback) {
        Log.i("HiHealthDataStore", "enter getBirthday");
        if (birthdayCallback == null) {
            Log.w("HiHealthDataStore", "getBirthday birthdayCallback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "getBirthday context is null");
            birthdayCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            birthdayCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).a(birthdayCallback);
            } else {
                HiHealthKitApi.a(context).a(birthdayCallback);
            }
        }
    }

    /**
     *
     * get Category.
     *
     * @param context the context provided by Healthkit.
     * @param sampleType health data type.
     *
     * @return the category of the data type, UNKOWN if the context is null or the health application does not exist
     *
     */
    public static HiHealthDataType.Category getCategory(Context context, int sampleType) {
        Log.i("HiHealthDataStore", "enter getCategory");
        if (context == null) {
            Log.w("HiHealthDataStore", "saveSample context is null");
            return HiHealthDataType.Category.UNKOWN;
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            Log.w("HiHealthDataStore", "Health application does not exist");
            return HiHealthDataType.Category.UNKOWN;
        } else {
            return context instanceof b ? HiHealthKitExtendApi.a((b) context).a(sampleType) : HiHealthKitApi.a(context).a(sampleType);
        }
    }

    /**
     *
     * get Count.
     *
     * @param context the context provided by Healthkit.
     * @param hiHealthDataQuery the query parameter may be [Data Type/Unit] or [Data Type].
     * @param resultCallback this parameter is used to return count.
     *
     * HealthKit will trigger to call resultCallback upon the result of the count number.
     */
    public static void getCount(Context context, com.huawei.hihealthkit.HiHealthDataQuery hiHealthDataQuery, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter getCount");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "getCount callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "getCount context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else if (hiHealthDataQuery == null) {
            Log.w("HiHealthDataStore", "getCount hiHealthDataQuery is null");
            resultCallback.a(4, "hiHealthDataQuery is null");
        } else {
            HiHealthDataQuery hiHealthDataQuery1 = toHealthDataQuery(hiHealthDataQuery);
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).a(hiHealthDataQuery1, resultCallback);
            } else {
                HiHealthKitApi.a(context).a(hiHealthDataQuery1, resultCallback);
            }
        }
    }

    /**
     *
     * Obtains the device list in the user information table.
     *
     * @param context the context provided by Healthkit.
     * @param deviceListCallback this parameter is used to return result.
     *
     * HealthKit will trigger to call deviceListCallback upon the result of the device list in the user profile table.
     */
    public static void getDeviceList(Context context, ResultCallback deviceListCallback) {
        Log.i("HiHealthDataStore", "enter getDeviceList");
        if (deviceListCallback == null) {
            Log.w("HiHealthDataStore", "getDeviceList deviceListCallback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "getDeviceList context is null");
            deviceListCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            deviceListCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).b(deviceListCallback);
            } else {
                HiHealthKitApi.a(context).b(deviceListCallback);
            }
        }
    }

    /**
     *
     * Obtains the gender in the user information table.
     *
     * @param context the context provided by Healthkit.
     * @param genderCallback this parameter is used to return result.
     *
     * HealthKit will trigger to call genderCallback upon the result of the gender in the user profile table.
     */
    public static void getGender(Context context, ResultCallback genderCallback) {
        Log.i("HiHealthDataStore", "enter getGender");
        if (genderCallback == null) {
            Log.w("HiHealthDataStore", "getGender genderCallback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "getGender context is null");
            genderCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            genderCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).c(genderCallback);
            } else {
                HiHealthKitApi.a(context).c(genderCallback);
            }
        }
    }

    /**
     *
     * Obtains the height in the user information table.
     *
     * @param context the context provided by Healthkit.
     * @param heightCallback this parameter is used to return result.
     *
     * HealthKit will trigger to call heightCallback upon the result of the height in the user profile table.
     */
    public static void getHeight(Context context, ResultCallback heightCallback) {
        Log.i("HiHealthDataStore", "enter getHeight");
        if (heightCallback == null) {
            Log.w("HiHealthDataStore", "getHeight heightCallback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "getHeight context is null");
            heightCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            heightCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).d(heightCallback);
            } else {
                HiHealthKitApi.a(context).d(heightCallback);
            }
        }
    }

    /**
     *
     * get the switch status of user data collection type.
     *
     * @param context the context provided by Healthkit.
     * @param key the user data collection item whose switch status is to be queried.
     * @param resultCallback this parameter is used to return the switch status.
     *
     * HealthKit will trigger to call resultCallback upon the result of the switch status.
     */
    public static void getSwitch(Context context, String key, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter getSwitch");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "getSwitch weightCallback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "getSwitch context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else if (key == null) {
            Log.w("HiHealthDataStore", "getSwitch key is null");
            resultCallback.a(2, HiHealthError.getErrorMessage(2));
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).a(key, resultCallback);
            } else {
                HiHealthKitApi.a(context).a(key, resultCallback);
            }
        }
    }

    /**
     *
     * get user info.
     *
     * @param context the context provided by Healthkit.
     * @param userInfos user information. It can obtain multiple types of user information.
     * @param resultCallback this parameter is used to return user information.
     *
     * HealthKit will trigger to call resultCallback upon the result of user information.
     */
    public static void getUserInfo(Context context, List<String> userInfos, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter getUserInfo");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "getUserInfo callback is null");
            return;
        }

        if (context == null || !a.a(userInfos)) {
            Log.w("HiHealthDataStore", "getUserInfo param invalid");
            resultCallback.a(2, HiHealthError.getErrorMessage(2));
            return;
        }

        if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
            return;
        }

        HealthKitCommonApi.a(context).a(userInfos, resultCallback);
    }

    /**
     *
     * get user preference.
     *
     * @param context the context provided by Healthkit.
     * @param userPreferences user preferences. It can obtain multiple types of users preferences.
     * @param resultCallback this parameter is used to return user preferences.
     *
     * HealthKit will trigger to call resultCallback upon the result of user preferences.
     */
    public static void getUserPreference(Context context, List<String> userPreferences, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter setUserPreference");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "setUserPreference callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "setUserPreference context is null");
            resultCallback.a(2, null);
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, null);
        } else {
            HealthKitCommonApi.a(context).b(userPreferences, resultCallback);
        }
    }

    /**
     *
     * Obtains the weight in the user information table.
     *
     * @param context the context provided by Healthkit.
     * @param weightCallback this parameter is used to return result.
     *
     * HealthKit will trigger to call weightCallback upon the result of the weight in the user profile table.
     */
    public static void getWeight(Context context, ResultCallback weightCallback) {
        Log.i("HiHealthDataStore", "enter getWeight");
        if (weightCallback == null) {
            Log.w("HiHealthDataStore", "getWeight weightCallback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "getWeight context is null");
            weightCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            weightCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).f(weightCallback);
            } else {
                HiHealthKitApi.a(context).f(weightCallback);
            }
        }
    }

    /**
     *
     *  push message to wearable.
     *
     * @param context the context provided by Healthkit.
     * @param tag tag can be used to add some labels for classification and query.
     * @param msg message body.
     * @param resultCallback this parameter is used to return result.
     *
     * HealthKit will trigger to call resultCallback upon the message.
     */
    @Deprecated
    public static void pushMsgToWearable(Context context, String tag, String msg, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter pushMsgToWearable");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "pushMsgToWearable callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "pushMsgToWearable context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).a(tag, msg, resultCallback);
            } else {
                HiHealthKitApi.a(context).a(tag, msg, resultCallback);
            }
        }
    }

    /**
     *
     *  Query data from health kit.
     *
     * @param context the context provided by Healthkit.
     * @param healthKitDictQuery type interface parameters.
     * @param hiUniversalCallback callback interface.
     *
     * HealthKit will trigger to call hiUniversalCallback upon the details.
     */
    public static void queryData(Context context, HealthKitDictQuery healthKitDictQuery, IuniversalCallback hiUniversalCallback) {
        Log.i("HiHealthDataStore", "enter queryData");
        if (hiUniversalCallback == null) {
            Log.w("HiHealthDataStore", "queryData callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "queryData context is null");
            hiUniversalCallback.a(2, null, HiHealthError.getErrorMessage(2));
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            hiUniversalCallback.a(1, null, "Health application does not exist");
        } else if (healthKitDictQuery == null) {
            Log.w("HiHealthDataStore", "queryData healthKitDictQuery is null");
            hiUniversalCallback.a(2, null, HiHealthError.getErrorMessage(2));
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).a(healthKitDictQuery, hiUniversalCallback);
            } else {
                HiHealthKitApi.a(context).a(healthKitDictQuery, hiUniversalCallback);
            }
        }
    }

    /**
     *
     *  query sleep wake Time .
     *
     * @param context the context provided by Healthkit.
     * @param hiHealthDataQuery the query parameter may be [Data Type/Unit] or [Data Type].
     * @param type query type.
     * @param resultCallback this parameter is used to return sleep wake time .
     *
     * HealthKit will trigger to call resultCallback upon the details.
     */
    public static void querySleepWakeTime(Context context, com.huawei.hihealthkit.HiHealthDataQuery hiHealthDataQuery, int type, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter querySleepWakeTime");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "querySleepWakeTime callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "querySleepWakeTime context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else if (hiHealthDataQuery == null) {
            Log.w("HiHealthDataStore", "querySleepWakeTime hiHealthDataQuery is null");
            resultCallback.a(4, "querySleepWakeTime hiHealthDataQuery is null");
        } else {
            HiHealthDataQuery hiHealthDataQuery1 = toHealthDataQuery(hiHealthDataQuery);
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).b(hiHealthDataQuery1, type, resultCallback);
            } else {
                HiHealthKitApi.a(context).b(hiHealthDataQuery1, type, resultCallback);
            }
        }
    }

    public static void readFromWearable(Context context, String path, String fileName, OutputStream outputStream, ResultCallback writeCallback) {
        Log.i("HiHealthDataStore", "enter readFromWearable");
        if (writeCallback == null) {
            Log.w("HiHealthDataStore", "readFromWearable writeCallback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "readFromWearable context is null");
            writeCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            writeCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).a(path, fileName, outputStream, writeCallback);
            } else {
                HiHealthKitApi.a(context).a(path, fileName, outputStream, writeCallback);
            }
        }
    }

    /**
     *
     *  Register  DataAutoReport.
     *
     * @param context the context provided by Healthkit.
     * @param dataReportModel data report model.
     * @param hiRealTimeCallback register callback to return DataAutoReport.
     *
     * HealthKit will trigger to call hiRealTimeCallback upon data auto report.
     */
    public static void registerDataAutoReport(Context context, DataReportModel dataReportModel, HiRealTimeCallback hiRealTimeCallback) {
        Log.i("HiHealthDataStore", "enter registerTargetAutoReport");
        if (hiRealTimeCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "context is null");
            hiRealTimeCallback.a(2, HiHealthError.getErrorMessage(2));
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            hiRealTimeCallback.a(1, "Health application does not exist");
        } else {
            HealthKitCommonApi.a(context).a(dataReportModel, hiRealTimeCallback);
        }
    }

    /**
     *
     * save sample.
     *
     * @param context the context provided by Healthkit.
     * @param hiHealthData the data to save.
     * @param resultCallback this parameter is used to return the save result.
     *
     * HealthKit will trigger to call resultCallback upon the details.
     */
    public static void saveSample(Context context, HiHealthData hiHealthData, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter saveSample");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "saveSample callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "saveSample context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else if (hiHealthData == null) {
            Log.w("HiHealthDataStore", "saveSample hiHealthDataQuery is null");
            resultCallback.a(4, "hiHealthData is null");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).b(hiHealthData, resultCallback);
            } else {
                HiHealthKitApi.a(context).b(hiHealthData, resultCallback);
            }
        }
    }

    /**
     *
     * save multiple samples.
     *
     * @param context the context provided by Healthkit.
     * @param hiHealthDataList list of data to save.
     * @param resultCallback this parameter is used to return the save result.
     *
     * HealthKit will trigger to call resultCallback upon the details.
     */
    public static void saveSamples(Context context, List<HiHealthData> hiHealthDataList, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter saveSamples");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "saveSamples callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "saveSamples context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else if (hiHealthDataList != null && !hiHealthDataList.isEmpty()) {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).c(hiHealthDataList, resultCallback);
            } else {
                HiHealthKitApi.a(context).c(hiHealthDataList, resultCallback);
            }
        } else {
            Log.w("HiHealthDataStore", "saveSamples hiHealthDataList is null or empty");
            resultCallback.a(4, "hiHealthDataList is null or empty");
        }
    }

    /**
     *
     * Send device command.
     *
     * @param context the context provided by Healthkit.
     * @param commandOptions command setting options.
     * @param resultCallback this parameter is used to return send Device Command.
     *
     * HealthKit will trigger to call resultCallback upon the details.
     */
    public static void sendDeviceCommand(Context context, String commandOptions, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter sendDeviceCommand");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "sendDeviceCommand callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "sendDeviceCommand context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else if (commandOptions == null) {
            Log.w("HiHealthDataStore", "sendDeviceCommand commandOptions is null");
            resultCallback.a(4, "commandOptions is null");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).b(commandOptions, resultCallback);
            } else {
                HiHealthKitApi.a(context).b(commandOptions, resultCallback);
            }

        }
    }

    /**
     *
     * Sets whether a user data collection item is enabled.
     *
     * @param context the context provided by Healthkit.
     * @param preferenceData the user data collection item for which the switch needs to be set.
     * @param isOpen shows whether enable the switch. true indicates the switch is ON, and false indicates the switch is OFF.
     * @param resultCallback this parameter is used to return result.
     *
     * HealthKit will trigger to call resultCallback upon result.
     *
     */
    public static void setUserPreference(Context context, HiUserPreferenceData preferenceData, boolean isOpen, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter setUserPreference");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "setUserPreference callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "setUserPreference context is null");
            resultCallback.a(2, null);
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, null);
        } else {
            HealthKitCommonApi.a(context).a(preferenceData, isOpen, resultCallback);
        }
    }

    /**
     *
     * Start reading atrial data.
     *
     * @param context the context provided by Healthkit.
     * @param resultCallback this parameter is used to return result.
     *
     * HealthKit will trigger to call resultCallback upon result
     *
     */
    public static void startReadingAtrial(Context context, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter startReadingAtrial");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "startReadingAtrial callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "startReadingAtrial context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).o(resultCallback);
            } else {
                HiHealthKitApi.a(context).o(resultCallback);
            }
        }
    }


    /**
     *
     * start mearsure heartrate in real time
     *
     * @param context the context provided by Healthkit.
     * @param hiRealTimeListener this parameter is used to return result.
     *
     * HealthKit will trigger to call hiRealTimeListener upon result.
     *
     */
    public static void startReadingHeartRate(Context context, HiRealTimeListener hiRealTimeListener) {
        Log.i("HiHealthDataStore", "enter startReadingHeartRate");
        if (hiRealTimeListener == null) {
            Log.w("HiHealthDataStore", "startReadingHeartRate hiRealTimeListener is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "startReadingHeartRate context is null");
            hiRealTimeListener.dispatchResult(4);
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            hiRealTimeListener.dispatchResult(1);
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).e(hiRealTimeListener);
            } else {
                HiHealthKitApi.a(context).e(hiRealTimeListener);
            }
        }
    }

    /**
     *
     * start mearsure RRI in real time
     *
     * @param context the context provided by Healthkit.
     * @param hiRealTimeListener this parameter is used to return result.
     *
     * HealthKit will trigger to call hiRealTimeListener upon result.
     *
     */
    public static void startReadingRri(Context context, HiRealTimeListener hiRealTimeListener) {
        Log.i("HiHealthDataStore", "enter startReadingRri");
        if (hiRealTimeListener == null) {
            Log.w("HiHealthDataStore", "startReadingRri hiRealTimeListener is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "startReadingRri context is null");
            hiRealTimeListener.dispatchResult(4);
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            hiRealTimeListener.dispatchResult(1);
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).f(hiRealTimeListener);
            } else {
                HiHealthKitApi.a(context).f(hiRealTimeListener);
            }
        }
    }

    /**
     *
     * start a sport of the given type.
     *
     * @param context the context provided by Healthkit.
     * @param sportType sport type
     * @param resultCallback this parameter is used to return result.
     *
     *
     */
    public static void startSport(Context context, int sportType, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter start sport");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else {
            HiHealthKitApi.a(context).b(sportType, resultCallback);
        }
    }

    /**
     *
     *  start sport with extra params.
     *
     * @param context the context provided by Healthkit.
     * @param startSportParam sport parameters.
     * @param resultCallback this parameter is used to return result.
     *
     */
    public static void startSportEx(Context context, StartSportParam startSportParam, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter start sport extra");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else {
            HealthKitCommonApi.a(context).a(startSportParam, resultCallback);
        }
    }

    /**
     *
     *  Stop reading atrial data.
     *
     * @param context the context provided by Healthkit.
     * @param resultCallback callback interface
     *
     * HealthKit will trigger to call resultCallback upon result
     *
     */
    public static void stopReadingAtrial(Context context, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter stopReadingAtrial");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "stopReadingAtrial callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "stopReadingAtrial context is null");
            resultCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            resultCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).p(resultCallback);
            } else {
                HiHealthKitApi.a(context).p(resultCallback);
            }
        }
    }

    /**
     *
     * Stop measuring heart rate in real time
     *
     * @param context the context provided by Healthkit.
     * @param hiRealTimeListener this parameter is used to return result.
     *
     * HealthKit will trigger to call hiRealTimeListener upon result.
     *
     */
    public static void stopReadingHeartRate(Context context, HiRealTimeListener hiRealTimeListener) {
        Log.i("HiHealthDataStore", "enter stopReadingHeartRate");
        if (hiRealTimeListener == null) {
            Log.w("HiHealthDataStore", "stopReadingHeartRate hiRealTimeListener is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "stopReadingHeartRate context is null");
            hiRealTimeListener.dispatchResult(4);
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            hiRealTimeListener.dispatchResult(1);
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).g(hiRealTimeListener);
            } else {
                HiHealthKitApi.a(context).g(hiRealTimeListener);
            }
        }
    }

    /**
     *
     * Stop measuring RRI in real time
     *
     * @param context the context provided by Healthkit.
     * @param hiRealTimeListener this parameter is used to return result.
     *
     * HealthKit will trigger to call hiRealTimeListener upon result.
     *
     */
    public static void stopReadingRri(Context context, HiRealTimeListener hiRealTimeListener) {
        Log.i("HiHealthDataStore", "enter stopReadingRri");
        if (hiRealTimeListener == null) {
            Log.w("HiHealthDataStore", "stopReadingRri hiRealTimeListener is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "stopReadingRri context is null");
            hiRealTimeListener.dispatchResult(4);
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            hiRealTimeListener.dispatchResult(1);
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).h(hiRealTimeListener);
            } else {
                HiHealthKitApi.a(context).h(hiRealTimeListener);
            }
        }
    }

    /**
     * stop sport.
     *
     * @param context the context provided by Healthkit.
     * @param stopSportCallback this parameter is used to return stop sport information.
     */
    public static void stopSport(Context context, ResultCallback stopSportCallback) {
        Log.i("HiHealthDataStore", "enter stop sport");
        if (stopSportCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "context is null");
            stopSportCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            stopSportCallback.a(1, "Health application does not exist");
        } else {
            HealthKitCommonApi.a(context).b(stopSportCallback);
        }
    }

    /**
     *
     * subscribe observer.
     *
     * @param context the context provided by Healthkit.
     * @param subscribeModel data information to be observed
     * @param subscribeCallback async,get the observer returns success.
     *
     */
    public static void subscribeData(Context context, SubscribeModel subscribeModel, HiSubscribeCallback subscribeCallback) {
        Log.i("HiHealthDataStore", "enter subscribeData");
        if (subscribeCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
            return;
        }

        final Notification tempNotification = new Notification(0, 1, HiHealthError.getErrorMessage(1));
        boolean resultHanle = CheckAppUtil.b(context, CheckAppUtil.a());
        if (!resultHanle) {
            subscribeCallback.onResultHandler(new ArrayList<>(), Arrays.asList(new Notification[]{tempNotification}));
            return;
        }

        resultHanle = a.a((code, msg) -> {
            tempNotification.setErrorInfo(2, HiHealthError.getErrorMessage(2));
            subscribeCallback.onResultHandler(new ArrayList<>(), Arrays.asList(new Notification[]{tempNotification}));
        }, new Object[]{});
        if(resultHanle) {
            return;
        }

        HealthKitCommonApi.a(context).a(subscribeModel, subscribeCallback, tempNotification);
    }

    /**
     * subscribe observer with an event type.
     *
     * @param context the context provided by Healthkit.
     * @param subscriber data information to be observed
     * @param eventTypeInfo event type
     * @param resultCallback async,get the observer returns success.
     *
     */
    public static void subscribeDataEx(Context context, Subscriber subscriber, EventTypeInfo eventTypeInfo, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter subscribeDataEx");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
            return;
        }

        boolean resultHandle = CheckAppUtil.b(context, CheckAppUtil.a());
        if (!resultHandle) {
            resultCallback.a(1, "Health application does not exist");
            return;
        }

        resultHandle = a.a(resultCallback, context, subscriber, subscriber.getFilter(), eventTypeInfo);
        if (resultHandle) {
            return;
        }

        HealthKitCommonApi.a(context).a(subscriber, eventTypeInfo, resultCallback);
    }

    /**
     * unSubscribe observer.
     *
     * @param context the context provided by Healthkit.
     * @param subscribeModel data information to be observed
     * @param subscribeCallback async,get the observer returns success.
     *
     */
    public static void unSubscribeData(Context context, SubscribeModel subscribeModel, HiSubscribeCallback subscribeCallback) {
        Log.i("HiHealthDataStore", "enter unSubscribeData");
        if (subscribeCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
            return;
        }

        final Notification tempNotification = new Notification(0, 1, HiHealthError.getErrorMessage(4));
        tempNotification.setSubscribeTag(false);

        boolean resultHandle = CheckAppUtil.b(context, CheckAppUtil.a());
        if (!resultHandle) {
            tempNotification.setErrorInfo(1, HiHealthError.getErrorMessage(1));
            subscribeCallback.onResultHandler(new ArrayList<>(), Arrays.asList(new Notification[]{tempNotification}));
            return;
        }

        resultHandle = a.a((code, msg) -> {
            tempNotification.setErrorInfo(2, HiHealthError.getErrorMessage(2));
            subscribeCallback.onResultHandler(new ArrayList<>(), Arrays.asList(new Notification[]{tempNotification}));
        }, new Object[]{});
        if (resultHandle) {
            return ;
        }
        HealthKitCommonApi.a(context).b(subscribeModel, subscribeCallback, tempNotification);
    }

    /**
     * unSubscribe observer with an event type.
     *
     * @param context the context provided by Healthkit.
     * @param subscriber data information to be observed
     * @param eventTypeInfo event type
     * @param resultCallback async,get the observer returns success.
     *
     */
    public static void unSubscribeDataEx(Context context, Subscriber subscriber, EventTypeInfo eventTypeInfo, ResultCallback resultCallback) {
        Log.i("HiHealthDataStore", "enter unSubscribeDataEx");
        if (resultCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
            return;
        }

        boolean resultHandle = CheckAppUtil.b(context, CheckAppUtil.a());
        if (!resultHandle) {
            resultCallback.a(1, "Health application does not exist");
            return;
        }

        resultHandle = a.a(resultCallback, context, subscriber, subscriber.getFilter(), eventTypeInfo);
        if (resultHandle) {
            return;
        }

        HealthKitCommonApi.a(context).b(subscriber, eventTypeInfo, resultCallback);
    }

    /**
     *
     *  unregster  DataAutoReport.
     *
     * @param context the context provided by Healthkit.
     * @param dataReportModel data report model.
     * @param hiRealTimeCallback callback to return the result.
     *
     * HealthKit will trigger to call hiRealTimeCallback upon result.
     *
     */
    public static void unregisterDataAutoReport(Context context, DataReportModel dataReportModel, HiRealTimeCallback hiRealTimeCallback) {
        Log.i("HiHealthDataStore", "enter unregisterDataAutoReport");
        if (hiRealTimeCallback == null) {
            Log.w("HiHealthDataStore", "callback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "context is null");
            hiRealTimeCallback.a(2, HiHealthError.getErrorMessage(2));
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            hiRealTimeCallback.a(1, "Health application does not exist");
        } else {
            HealthKitCommonApi.a(context).b(dataReportModel, hiRealTimeCallback);
        }
    }

    public static void writeToWearable(Context context, String path, String targetFileName, InputStream inputStream, ResultCallback writeCallback) {
        Log.i("HiHealthDataStore", "enter writeToWearable");
        if (writeCallback == null) {
            Log.w("HiHealthDataStore", "writeToWearable writeCallback is null");
        } else if (context == null) {
            Log.w("HiHealthDataStore", "writeToWearable context is null");
            writeCallback.a(4, "context is null");
        } else if (!CheckAppUtil.b(context, CheckAppUtil.a())) {
            writeCallback.a(1, "Health application does not exist");
        } else {
            if (context instanceof b) {
                HiHealthKitExtendApi.a((b) context).a(path, targetFileName, inputStream, writeCallback);
            } else {
                HiHealthKitApi.a(context).a(path, targetFileName, inputStream, writeCallback);
            }
        }
    }
}
