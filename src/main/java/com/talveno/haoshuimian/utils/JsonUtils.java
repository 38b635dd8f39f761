/*
 * Reads top-level fields of JSON replies as strings, and turns maps into JSON with fastjson. Every
 * field getter goes through getSinglePara.
 */
package com.talveno.haoshuimian.utils;

import com.alibaba.fastjson.JSON;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端Json响应数据 解析
 * code,msg 两个字段是服务端Json最外层的必要信息
 * 其他信息一般在data里面 ,解析的时候用data做参数		
 */

public class JsonUtils {
    public static String mapToJson(Map pair) {
        return JSON.toJSONString(pair);
    }
    /**
     * Returns "" when json is null, is not a valid object, or lacks the field, and logs the text
     * to Bugly on a parse error. Android's getString turns numbers into text, so {"code":200}
     * yields "200".
     */
    public static String getSinglePara(String json, String name) {
        String value = "";
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                value = jsonObject.getString(name);
            } catch (JSONException e) {
                BuglyLog.v("JsonUtils","BuglyLog json="+json);
                e.printStackTrace();
            }
        }
        return value;
    }
    //获取code
    public static String getCode(String json) {
        return getSinglePara(json,"code");
    }

    //获取msg
    public static String getMsg(String json) {
        return getSinglePara(json,"msg");
    }

    //获取data
    public static String getData(String json) {
        return getSinglePara(json,"data");
    }

    //判断响应码是否成功
    public static boolean isGoodCode(String json){
        // This works whether code arrives as the number 200 or the string "200", because getCode
        // returns text either way.
        if("200".equals(JsonUtils.getCode(json))){
            return true;
        }
        return false;
    }
}
