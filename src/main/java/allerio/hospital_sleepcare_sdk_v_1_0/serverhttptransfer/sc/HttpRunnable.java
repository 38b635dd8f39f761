/*
 * Sends one signed HTTP POST and reports the server's JSON reply to a listener. A caller sets the
 * URL, form body, a type string and an optional SCResponseListener through the setters, then calls
 * run(). run() attaches AppKey, Nonce, CurTime and a CheckSum computed from the app secret, that
 * nonce and that time, and writes the body as UTF-8. On HTTP 200 it reads the whole reply, chooses
 * an SCResult class by the type string and decodes into it, then calls onResult when the decoded
 * code is 200 or onError with that code otherwise. A non-200 HTTP status and any exception are
 * also reported through onError.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.sc;

import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.common.Constants;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.model.SCResult;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.util.CheckSumBuilder;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.util.Json;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.util.StringUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The settings are plain fields read only inside run(), so sendurl, sendbody and type have to be
 * set before run(); the connection and streams are local to run(), so nothing carries over between
 * runs.
 */
public class HttpRunnable implements Runnable {

    /**
     * Full URL of the endpoint; if it is null or malformed, new URL(...) throws and the caller
     * sees onError(600, ...).
     */
    private String sendurl;
    /**
     * Form-encoded request text sent as the body; it must be non-null, since getBytes on null
     * throws and is reported as code 600.
     */
    private String sendbody;
    /**
     * Selects which SCResult class the reply is decoded into; it is compared with equals, so case
     * matters, and it is only read when a listener is set and HTTP returned 200.
     */
    private String type;
    /**
     * Optional; when null the request is still sent and the reply printed, but the outcome is
     * reported to no one.
     */
    private SCResponseListener listener;


    public void setSendurl(String sendurl) {
        this.sendurl = sendurl;
    }

    public void setSendbody(String sendbody) {
        this.sendbody = sendbody;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setListener(SCResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Declared before the try so the finally block can release whichever of the three got
        // created before a failure.
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        DataOutputStream out = null;
        try {
            URL url = new URL(sendurl);
            connection = (HttpURLConnection) url.openConnection();
            // Output must be enabled before getOutputStream() can be used to send the body; input
            // is needed to read the reply.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            // HttpURLConnection follows redirects only within the same protocol, so an
            // http-to-https redirect arrives as a 3xx status and is reported through onError.
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(7000);// 连接超时 单位毫秒
            connection.setReadTimeout(12000);// 读取超时 单位毫秒

            connection.setRequestProperty("AppKey", Constants.APPKEY);

            // A new nonce and time are drawn for each request, and the same two values go into
            // both the headers and the checksum, so the headers carry exactly the inputs that were
            // hashed; the secret itself is never sent.
            String nonce = StringUtils.getRandomNonce();
            String curtime = StringUtils.getCurrentTime();
            connection.setRequestProperty("Nonce", nonce);
            connection.setRequestProperty("CurTime", curtime);
            connection.setRequestProperty("CheckSum", CheckSumBuilder.getCheckSum(Constants.APPSECRET, nonce, curtime));

            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            // Content-Length counts encoded bytes, not characters: a body "a=中" is 3 characters
            // but 5 UTF-8 bytes, so the length is taken from this array.
            byte[] Bodybyte = sendbody.getBytes("UTF-8");
            connection.setRequestProperty("Content-Length",String.valueOf(Bodybyte.length));
            // 连接，从上述至此的配置必须要在connect之前完成，实际上它只是建立了一个与服务器的TCP连接
            connection.connect();
            // The same byte array measured for Content-Length is written here, so the header and
            // the body agree.
            out = new DataOutputStream(connection.getOutputStream());
            out.write(Bodybyte);
            out.flush();

            // 取得输入流，并使用Reader读取
            if (connection.getResponseCode() == 200) {
                // readLine strips line breaks, so a reply split over several lines is joined
                // without separators; JSON parses the same either way.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder sbf = new StringBuilder();
                String temp = null;
                while ((temp = reader.readLine()) != null) {
                    sbf.append(temp);
                }

                String responsemessage = sbf.toString();
                // The raw reply goes to standard output before decoding, whether or not a listener
                // is set.
                System.out.println("\n返回数据:" + responsemessage);

                // Without a listener the reply is read and printed but never decoded.
                if (listener != null) {
                    // Every branch decodes the reply into the class for its type and then applies
                    // the same rule: the code field inside the JSON, not the HTTP status, decides
                    // between onResult and onError, and the message passed to onError is always
                    // empty. LOGIN, LOGOUT, AddAlarmSet, ModifyAlarmSet, DeleteAlarmSet,
                    // SetNoticeURL, DeleteAlarm, OpenNotification and CloseNotification share the
                    // plain Result class; the other types each use their own result class.
                    if (type.equals("LOGIN")) {
                        SCResult.Result result = Json.decode(responsemessage, SCResult.Result.class);
                        // Example: HTTP 200 with a body whose code is 500 leads to onError(500,
                        // ""); onResult is only reached with code 200.
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("LOGOUT")) {
                        SCResult.Result result = Json.decode(responsemessage, SCResult.Result.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("UnhandleAlarm")) {
                        SCResult.UnhandleAlarmResult result = Json.decode(responsemessage, SCResult.UnhandleAlarmResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetAlarmSets")) {
                        SCResult.AlarmSetResult result = Json.decode(responsemessage, SCResult.AlarmSetResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("AddAlarmSet")) {
                        SCResult.Result result = Json.decode(responsemessage, SCResult.Result.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("ModifyAlarmSet")) {
                        SCResult.Result result = Json.decode(responsemessage, SCResult.Result.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("DeleteAlarmSet")) {
                        SCResult.Result result = Json.decode(responsemessage, SCResult.Result.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("SetNoticeURL")) {
                        SCResult.Result result = Json.decode(responsemessage, SCResult.Result.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetEquipmentID")) {
                        SCResult.EquipmentIDResult result = Json.decode(responsemessage, SCResult.EquipmentIDResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetDaySignHistory")) {
                        SCResult.SignDayHistoryResult result = Json.decode(responsemessage, SCResult.SignDayHistoryResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetHourSignHistory")) {
                        SCResult.SignHourHistoryResult result = Json.decode(responsemessage, SCResult.SignHourHistoryResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetBedHistory")) {
                        SCResult.LeavebedHistoryResult result = Json.decode(responsemessage, SCResult.LeavebedHistoryResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetAlarmHistory")) {
                        SCResult.AlarmHistoryResult result = Json.decode(responsemessage, SCResult.AlarmHistoryResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetSleepHistory")) {
                        SCResult.SleepHistoryResult result = Json.decode(responsemessage, SCResult.SleepHistoryResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    }else if (type.equals("GetBedInfo")) {
                        SCResult.BedInfoResult result = Json.decode(responsemessage, SCResult.BedInfoResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetHospitalParts")) {
                        SCResult.HospitalPartsResult result = Json.decode(responsemessage, SCResult.HospitalPartsResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetBedInfosOfPart")) {
                        SCResult.BedInfosResult result = Json.decode(responsemessage, SCResult.BedInfosResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GetSpecialBedInfo")) {
                        SCResult.SpecificBedInfoResult result = Json.decode(responsemessage, SCResult.SpecificBedInfoResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("LoginAccount")) {
                        SCResult.LoginAccountResult result = Json.decode(responsemessage, SCResult.LoginAccountResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("DeleteAlarm")) {
                        SCResult.Result result = Json.decode(responsemessage, SCResult.Result.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GETALLHOSPITAL")) {
                        SCResult.HospitalResult result = Json.decode(responsemessage, SCResult.HospitalResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("GETSLEEPCHART")) {
                        SCResult.SleepchartResult result = Json.decode(responsemessage, SCResult.SleepchartResult.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("OpenNotification")) {
                        SCResult.Result result = Json.decode(responsemessage, SCResult.Result.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    } else if (type.equals("CloseNotification")) {
                        // CloseNotification is the last type recognised; any other string,
                        // including a case variant such as "login", matches no branch and the
                        // listener gets neither callback.
                        SCResult.Result result = Json.decode(responsemessage, SCResult.Result.class);
                        if (result.code != 200) {
                            listener.onError(result.code, "");
                        } else {
                            listener.onResult(result);
                        }
                    }


                }
            } else if (listener != null) {
                // A non-200 HTTP status is passed on as the error code, e.g. 404 gives
                // onError(404, ""), and the body is not read.
                listener.onError(connection.getResponseCode(), "");
            }

        } catch (Exception e) {
            // Any exception lands here: a malformed URL, a connect or read timeout, an I/O
            // failure, an exception from decoding, or one thrown by the listener's own callback,
            // in which case the listener is called again, with 600.
            e.printStackTrace();
            if (listener != null)
                listener.onError(600,"网络无法到达");
        } finally {
            // Each close sits in its own try, so a failure closing one stream still lets the other
            // stream and the connection be released.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                // Runs last, after both streams are closed, on success and on failure alike.
                connection.disconnect();
            }
        }
    }

}
