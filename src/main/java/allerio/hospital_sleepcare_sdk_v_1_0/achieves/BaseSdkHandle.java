/*
 * Provides shared helpers for SDK implementations: argument checks, string storage in a private
 * SharedPreferences file, and conversion between Date and "yyyy-MM-dd HH:mm:ss" text. Each check
 * either returns normally or throws SleepcareException with an ExceptionEnum that names the
 * failure. CheckSDKInit reads the static Constants fields, so it passes only when server IP, key
 * and secret are non-empty and both ports are non-zero. The storage helpers and CheckInvalidParam
 * work on strings alone, and the date helpers use one fixed pattern.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.achieves;

import android.content.Context;
import android.content.SharedPreferences;

import allerio.hospital_sleepcare_sdk_v_1_0.FastFuncs;
import allerio.hospital_sleepcare_sdk_v_1_0.GloablVariable;
import allerio.hospital_sleepcare_sdk_v_1_0.exception.ExceptionEnum;
import allerio.hospital_sleepcare_sdk_v_1_0.exception.SleepcareException;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.common.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseSdkHandle {

    //检测是否传入空参数
    public void CheckNullParam(String strParam) throws SleepcareException {
        // Null and empty both map to ArgsIsNull; a string of only spaces passes.
        if(strParam==null){
            throw new SleepcareException(ExceptionEnum.ArgsIsNull);
        }
        if(strParam.equals("")){
            throw new SleepcareException(ExceptionEnum.ArgsIsNull);
        }
    }

    public void CheckZeroParam(int intParam) throws SleepcareException {
        // Zero counts as missing and raises ArgsIsNull too; negative values pass.
        if(intParam==0){
            throw new SleepcareException(ExceptionEnum.ArgsIsNull);
        }
    }

    //判断SDK是不是没初始化
    public void CheckSDKInit() throws SleepcareException {
        // The checks run in order, and the first empty field or zero port throws SDKUnInit.
        if(Constants.SERVER_IP.equals("")){
            throw new SleepcareException(ExceptionEnum.SDKUnInit);
        }
        if(Constants.APPKEY.equals("")){
            throw new SleepcareException(ExceptionEnum.SDKUnInit);
        }
        if(Constants.APPSECRET.equals("")){
            throw new SleepcareException(ExceptionEnum.SDKUnInit);
        }
        if(Constants.API_SERVER_PORT==0){
            throw new SleepcareException(ExceptionEnum.SDKUnInit);
        }
        if(Constants.PUSH_SERVER_PORT==0){
            throw new SleepcareException(ExceptionEnum.SDKUnInit);
        }
    }

    //判断参数是不是非法的
    public void CheckInvalidParam(String strParam, int type) throws SleepcareException {
        // Type 1 validates a phone number and type 2 a password; any other type returns without
        // checking the value.
        if(type==1){
            //判断手机号
            if(!FastFuncs.isValidPhonenum(strParam)){
                throw new SleepcareException(ExceptionEnum.ArgsIsInvalid);
            }
        } else if(type==2) {
            //判断密码
            if(!FastFuncs.isValidPwd(strParam)){
                throw new SleepcareException(ExceptionEnum.ArgsIsInvalid);
            }
        }
    }

    public void SaveValueIntoShared(String strKey, String myValue, Context context){
        SharedPreferences shared = context.getSharedPreferences(GloablVariable.PLISTFILENAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString(strKey, myValue);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }
    //返回空字符表示没获取到
    public String GetValueFromShared(String strKey, Context context){
        SharedPreferences spf= context.getSharedPreferences(GloablVariable.PLISTFILENAME, Context.MODE_PRIVATE);
        return spf.getString(strKey,"");
    }


    public String DateToStr(Date my_date) {
        // A new formatter is built on each call rather than shared, since SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(my_date);
    }

    public Date StrToDate(String str_date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d_date=null;
        try {
            // Text that lacks the dash-and-colon layout makes parse throw; the error is printed
            // and null is returned, so callers must handle null.
            d_date=sf.parse(str_date);
        }catch (ParseException e){
            e.printStackTrace();
        }
        return d_date;
    }
}
