/*
 * Request payload that carries a user's code along with device and app details, and is signed when
 * it is constructed. The constructor fills the device fields from CommentUtil and App. It then
 * hashes the concatenation of every field plus a fixed suffix to produce sign. The nested bean
 * wraps an instance under a field named params.
 */
package com.talveno.haoshuimian.retrofit.request;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.utils.SafeUtils;

public class HealthkitCodeRequest {
    private String userid;
    private String code;
    private String utoken;
    private String sign;
    private String loginfrom;
    private String islogin;
    private String systemversion;
    private String systemtype;
    private String appversion;
    private String deviceid;
    private String devicemodel;
    /**
     * Unix time in whole seconds as a decimal string; for example, 1234567 ms gives "1234".
     */
    private String timestamp;


    public HealthkitCodeRequest(String userid, String scode, String utoken, String loginfrom, String islogin) {
        this.userid = userid;
        this.code = scode;
        this.utoken = utoken;
        this.loginfrom = loginfrom;
        this.islogin = islogin;
        // These device fields are read once here, so the signed values reflect the moment of
        // construction.
        this.systemversion = CommentUtil.getSystemVersion();
        this.systemtype = "android";
        this.appversion = CommentUtil.getAppVersionName(App.getInstance());
        // The constructor stores the device id as an MD5 hash rather than as the raw value.
        this.deviceid = SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance()));
        this.devicemodel = CommentUtil.getSystemModel();
        this.timestamp = (System.currentTimeMillis() / 1000) + "";
        // The field order is fixed, and reordering any append changes the resulting sign. A null
        // argument is appended as the text null and is signed that way.
        StringBuilder sb = new StringBuilder();
        sb.append(userid);
        sb.append(code);
        sb.append(utoken);
        sb.append(loginfrom);
        sb.append(islogin);
        sb.append(systemversion);
        sb.append(systemtype);
        sb.append(appversion);
        sb.append(deviceid);
        sb.append(devicemodel);
        sb.append(timestamp);
        // A constant suffix is appended last, before hashing.
        sb.append("SIGN_SALT_PLACEHOLDER");
        // Lowercasing makes sign lowercase hex whatever case SafeUtils.MD5 returns.
        String sign = SafeUtils.MD5(sb.toString()).toLowerCase();
        this.sign = sign;
    }

    /**
     * Concatenates the same fields in the same order as the signature input, but ends with sign in
     * place of the suffix.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(userid);
        stringBuilder.append(code);
        stringBuilder.append(utoken);
        stringBuilder.append(loginfrom);
        stringBuilder.append(islogin);
        stringBuilder.append(systemversion);
        stringBuilder.append(systemtype);
        stringBuilder.append(appversion);
        stringBuilder.append(deviceid);
        stringBuilder.append(devicemodel);
        stringBuilder.append(timestamp);
        stringBuilder.append(sign);

        return stringBuilder.toString();
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Setters do not recompute sign, so a field changed after construction is no longer covered by
     * it.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLoginfrom() {
        return loginfrom;
    }

    public void setLoginfrom(String loginfrom) {
        this.loginfrom = loginfrom;
    }

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public String getSystemversion() {
        return systemversion;
    }

    public void setSystemversion(String systemversion) {
        this.systemversion = systemversion;
    }

    public String getSystemtype() {
        return systemtype;
    }

    public void setSystemtype(String systemtype) {
        this.systemtype = systemtype;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDevicemodel() {
        return devicemodel;
    }

    public void setDevicemodel(String devicemodel) {
        this.devicemodel = devicemodel;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Holder that nests a request under params; the field is package-private, so outside code goes
     * through the accessors.
     */
    public static class HealthkitCodeRequestBean {

        HealthkitCodeRequest params;

        public HealthkitCodeRequest getParams() {
            return params;
        }

        public void setParams(HealthkitCodeRequest params) {
            this.params = params;
        }
    }
}
