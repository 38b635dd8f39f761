/*
 * Keeps sleep diary entries as one JSON array string in user preferences and uploads that array.
 * saveToLocal merges new entries into the stored array, replacing entries with the same date.
 * initLocalSleepDiaryResult posts the whole array and clears it only when the server answers 200
 * and the stored string has not changed during the request. A failed upload keeps the data for the
 * next attempt.
 */
package com.talveno.haoshuimian.utils.CacheUtils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.model.SleepDiaryResult;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepDiaryResultCacheUtils {

    public static void initLocalSleepDiaryResult(Context context){
        // Declared final so the callback can compare the text that was sent with what is stored
        // when the response arrives.
        final String Sleep_Diary_Result= UserSPUtil.getString("sleep_diary_result");
        if(!TextUtils.isEmpty(Sleep_Diary_Result)){
            //有结果就提交即可
            HttpUtils httpUtils = new HttpUtils(context);
            Map params = new HashMap<>();
            params.put("diarydata",Sleep_Diary_Result);
            httpUtils.request("https://service.app.example/v3/patient/Sleepdiary/save",params,new Callback<String>(){
                @Override
                public void onSucceed(String url, String code, String data) {
                    // If saveToLocal wrote new entries after this request started, the stored
                    // string differs and is kept, so those entries survive until the next upload.
                    if(code.equals("200") && Sleep_Diary_Result.equals(UserSPUtil.getString("sleep_diary_result"))){
                        UserSPUtil.put("sleep_diary_result","");
                    }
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


    public static void saveToLocal(List<SleepDiaryResult> result){
        String Sleep_Diary_Result = UserSPUtil.getString("sleep_diary_result");
        if(!TextUtils.isEmpty(Sleep_Diary_Result)){
            List<SleepDiaryResult> sleep_results = JSONObject.parseArray(Sleep_Diary_Result, SleepDiaryResult.class);
            // Walks backwards so remove(i) does not shift entries still to be checked; with stored
            // dates [d1, d2, d3] and new [d2], index 1 is removed and d1, d3 remain.
            for(int i=sleep_results.size()-1;i>=0;i--){
                for(int j=0;j<result.size();j++){
                    if(sleep_results.get(i).getDate().equals(result.get(j).getDate())){
                        //本地已有同一天的数据，先移除
                        sleep_results.remove(i);
                        break;
                    }
                }
            }
            //把时间段之外的全部加起来，然后把新填写的日记加入集合保存
            sleep_results.addAll(result);
            UserSPUtil.put("sleep_diary_result",JSONObject.toJSONString(sleep_results));
        }else{
            // With nothing stored, the new list is saved as given, including any same-date
            // duplicates inside it.
            UserSPUtil.put("sleep_diary_result",JSONObject.toJSONString(result));
        }

    }
}
