/*
 * Turns each Retrofit response body into a parsed object or a thrown exception, based on the code,
 * msg, errormsg and data fields of the JSON. A code of 200 with a non-empty msg and no errormsg
 * gives data parsed by fastjson into the requested type. A popup object inside data is also shown
 * as an award toast on the main thread. Every other outcome maps to one of the exception classes,
 * so callers tell results apart by exception type.
 */
package com.talveno.haoshuimian.retrofit.converter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.AwardToastModel;
import com.talveno.haoshuimian.retrofit.exception.OperationCoinException;
import com.talveno.haoshuimian.retrofit.exception.OperationFailedException;
import com.talveno.haoshuimian.retrofit.exception.OperationLogoutException;
import com.talveno.haoshuimian.retrofit.exception.OperationMsgException;
import com.talveno.haoshuimian.retrofit.exception.ResponseMsgException;
import com.talveno.haoshuimian.retrofit.exception.SystemException;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.view.toast.AwardToast;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DecryptConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert( final ResponseBody body) throws IOException {
                // The body is read into a string once here, and every field below is taken from
                // this copy.
                String bodys = body.string();
                String code = JsonUtils.getSinglePara(bodys, "code");
                String data = JsonUtils.getSinglePara(bodys, "data");
                String msg = JsonUtils.getSinglePara(bodys, "msg");
                if (code.equals("200")) {
                    // This substring test comes before extracting the popup field, and the isEmpty
                    // check below skips the toast when the extracted value is empty.
                    if(data.contains("popup")){
                        String popupData = JsonUtils.getSinglePara(data, "popup");
                        if(!TextUtils.isEmpty(popupData)){
                            final AwardToastModel awardToastModel = JSON.parseObject(popupData,AwardToastModel.class);
                            // The converter may run off the main thread, so the toast is posted to
                            // the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    AwardToast.makeText(App.getInstance(),awardToastModel,Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                    // Even with code 200, an empty msg counts as a failure, and the raw body is
                    // logged to Bugly before throwing.
                    if (TextUtils.isEmpty(msg)) {
                        BuglyLog.v("DecryptConverterFactory","Empty(msg)="+bodys);
                        throw new SystemException("");
                    } else {
                        try {
                            // A non-empty errormsg overrides success and is thrown instead of
                            // parsing data.
                            String errormsg = JsonUtils.getSinglePara(bodys, "errormsg");
                            if (!TextUtils.isEmpty(errormsg)) {
                                throw new ResponseMsgException(errormsg);
                            } else {
                                return JSON.parseObject(data, type);
                            }
                        } catch (ResponseMsgException e) {
                            // It is rethrown unchanged so the generic catch below does not wrap it
                            // in an IOException.
                            throw e;
                        } catch (Exception e) {
                            // When parsing fails and the caller asked for String, the raw data
                            // text is returned instead of an error.
                            if (type == String.class) {
                                return data;
                            }
                            throw new IOException(e);
                        }
                    }
                } else {
                    // Example: code 430 with App.isReLogin false throws OperationLogoutException.
                    // With isReLogin true it falls through to OperationFailedException, while 440
                    // falls through to OperationMsgException.
                    if (code.equals("420") || code.equals("410") || code.equals("430") || code.equals("440")) {
                        if (!App.isReLogin) {
                            throw new OperationLogoutException(msg); //帐号异常，请重新登录
                        }

                    }
                    if (code.equals("440")) {
                        throw new OperationMsgException(msg);
                    }
                    if (code.equals("201")) {
                        throw new ResponseMsgException(msg);//自定义异常
                    }
                    if (code.equals("222")) {
                        throw new OperationCoinException(msg);//自定义异常
                    }
                    throw new OperationFailedException(msg);

                }
            }
        };
    }
}
