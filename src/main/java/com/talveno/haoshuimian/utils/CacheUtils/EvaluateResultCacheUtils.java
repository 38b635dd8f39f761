/*
 * Uploads evaluation answers saved in user preferences, together with their stored code, and
 * empties both preference values once the request reports success. Nothing is sent when no answers
 * are stored. A failed request leaves both values in place, so a later call sends them again.
 */
package com.talveno.haoshuimian.utils.CacheUtils;

import android.content.Context;
import android.text.TextUtils;

import com.talveno.haoshuimian.model.EvaluateBackResult;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

public class EvaluateResultCacheUtils {

    public static void initLocalEvaluateResult(Context context){
        String Base_Evaluate_Result= UserSPUtil.getString("evaluate_result");
        String evaluate_code= UserSPUtil.getString("evaluate_result-newcode");
        // Only the answers are checked, so the code value is sent whatever it holds.
        if(!TextUtils.isEmpty(Base_Evaluate_Result)){
            //有结果就提交即可
            HttpUtils httpUtils = new HttpUtils(context);
            Map params = new HashMap<>();
            params.put("answers",Base_Evaluate_Result);
            params.put("newcode",evaluate_code);
            httpUtils.setFastParseJsonType(1, EvaluateBackResult.class);
            httpUtils.request("https://service.app.example/v3/patient/Evaluation/addUserAnswerAndCalculateBaseScore",params,new Callback<EvaluateBackResult>(){

                @Override
                public void onSucceed(String url, String code, EvaluateBackResult data) {
                    //以及提交了
                    UserSPUtil.put("evaluate_result","");
                    UserSPUtil.put("evaluate_result-newcode","");
                }

                @Override
                public void onFailed(int errorCode, Response<String> response) {

                }

                @Override
                public void onStart(int errorCode) {

                }

                @Override
                public void onFinish(int errorCode) {

                }
            });
        }
    }
}
