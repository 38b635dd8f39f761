/*
 * Fetches report data as a raw string and assembles a SleepReportModel by hand. The "x" array
 * becomes a list of strings, and each of six lists under "charts" becomes a list of MyChartModel.
 * All parsing happens inside onSucceed, and only on code "200". The listener therefore sees either
 * the finished model or no success call from this callback.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.MVP.model.SleepReportModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.MyChartModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

public class SleepReportManager implements HttpFirstManager{

    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.setBaseActivity(activity);
        // No parse type is set here because the reply is split field by field below instead of
        // being mapped onto one class.
        httpUtils.request("https://service.sleepapp.example/v3/patient/Sleepdata/diaryesDataForAPP", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseMsg, String t) {
                if (responseMsg.equals("200")) {
                    // For a body such as {"x":["1","2"],"charts":{...}}, this yields the text
                    // ["1","2"], which parseArray turns into a two-element list of strings.
                    String strX = JsonUtils.getSinglePara(t,"x");
                    List<String> x= JSONObject.parseArray(strX,String.class);
                    String strChart = JsonUtils.getSinglePara(t,"charts");
                    // Every chart list is read from the "charts" object held in strChart, not from
                    // the top-level body t.
                    String strChartD = JsonUtils.getSinglePara(strChart,"d");
                    List<MyChartModel> listChartD= JSONObject.parseArray(strChartD,MyChartModel.class);
                    String strChartC = JsonUtils.getSinglePara(strChart,"c");
                    List<MyChartModel> listChartC= JSONObject.parseArray(strChartC,MyChartModel.class);
                    String strChartB = JsonUtils.getSinglePara(strChart,"b");
                    List<MyChartModel> listChartB= JSONObject.parseArray(strChartB,MyChartModel.class);
                    String strChartH = JsonUtils.getSinglePara(strChart,"h");
                    List<MyChartModel> listChartH= JSONObject.parseArray(strChartH,MyChartModel.class);
                    String strChartE = JsonUtils.getSinglePara(strChart,"e");
                    List<MyChartModel> listChartE= JSONObject.parseArray(strChartE,MyChartModel.class);
                    String strChartA = JsonUtils.getSinglePara(strChart,"a");
                    List<MyChartModel> listChartA= JSONObject.parseArray(strChartA,MyChartModel.class);

                    // Arguments must follow the constructor's parameter order: x, then d, c, b, h,
                    // e, a. Because all six chart values are List<MyChartModel>, the compiler
                    // cannot catch two of them being swapped.
                    SleepReportModel sleepReportModel=new SleepReportModel(x,listChartD,listChartC,listChartB,listChartH,listChartE,listChartA);
                    onHttpDataListener.onSuccess(sleepReportModel);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                onHttpDataListener.onFailed();
            }

            @Override
            public void onFinish(int what) {
                onHttpDataListener.onFinish();
            }

            @Override
            public void onStart(int what) {

            }
        });
    }

}
