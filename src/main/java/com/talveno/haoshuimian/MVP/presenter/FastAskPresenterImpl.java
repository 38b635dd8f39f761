/*
 * Presents the quick-consultation screen. Each JSON string from the view model is parsed into
 * display content, and a step and busid are kept from it. gotoFastAsk later uses those two values
 * to open the activity for that step. The view serves both as the LiveData lifecycle owner and as
 * the Activity that launches intents. initHttpData starts the fetch that feeds the observer, and
 * gotoFastAsk does nothing until a response has been parsed.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.view.FastAskView;
import com.talveno.haoshuimian.MVP.viewmodel.FastAskViewModel;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallDescActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallResultActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallWaitActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FastAskPresenterImpl implements FastAskPresenter {
    private FastAskViewModel viewModel;
    private FastAskView view;
    /**
     * Set from the latest parsed response and read by gotoFastAsk; both stay null until a response
     * parses, so gotoFastAsk does nothing before then.
     */
    private String step, busid;

    public FastAskPresenterImpl(FastAskViewModel viewModel, FastAskView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void initView() {
        // The view acts as the LifecycleOwner, so updates are delivered only while it is active
        // and the observer is removed when it is destroyed.
        viewModel.getData().observe(view, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // An empty or null result is reported as a network problem, and the step and busid
                // from an earlier response are kept.
                if (TextUtils.isEmpty(result)) {
                    view.showToastMsg("请检查您的网络");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // step and busid are stored before the other keys are read. If a later key
                        // such as tips is missing, getString or getJSONArray throws JSONException;
                        // the new step and busid are kept, but nothing is rendered.
                        step = jsonObject.getString("step");
                        busid = jsonObject.getString("busid");
                        String type = jsonObject.getString("type");
                        String title = jsonObject.getString("title");
                        String subtitle = jsonObject.getString("subtitle");
                        String amount = jsonObject.getString("amonut");
                        String msg = jsonObject.getString("msg");
                        // Each element is read with getString, so an array such as ["a","b"]
                        // becomes a two-item list in the same order.
                        JSONArray arr = jsonObject.getJSONArray("tips");
                        List<String> tips = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            tips.add(arr.getString(i));
                        }
                        view.renderContent(title, subtitle, amount, tips);
                        // The call alert comes after the content is rendered, and only when msg is
                        // non-empty.
                        if (!TextUtils.isEmpty(msg)) {
                            view.showCallAlert(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void initHttpData() {
        viewModel.getHttpData();
    }

    @Override
    public void gotoFastAsk() {
        // Both values must come from an earlier response, otherwise the call does nothing.
        if (!TextUtils.isEmpty(step) && !TextUtils.isEmpty(busid)) {
            //step 1 获取可以详细填写到描述详情
            switch (step) {
                case "1":
                    // The cast requires the FastAskView implementation to be an Activity;
                    // otherwise a ClassCastException is thrown.
                    Intent intent = new Intent((Activity) view, NowCallDescActivity.class);
                    intent.putExtra("busid", busid);
                    intent.putExtra("type", "tel");
                    ((Activity) view).startActivity(intent);
                    break;
                case "3":
                    Intent intent2 = new Intent((Activity) view, NowCallWaitActivity.class);
                    intent2.putExtra("busid", busid);
                    intent2.putExtra("type", "tel");
                    ((Activity) view).startActivity(intent2);
                    break;
                case "4":
                    Intent intent4 = new Intent((Activity) view, NowCallResultActivity.class);
                    intent4.putExtra("busid", busid);
                    intent4.putExtra("type", "tel");
                    ((Activity) view).startActivity(intent4);
                    break;
            }

        }

    }
}
