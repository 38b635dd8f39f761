/*
 * Lists the scales the doctor requested and routes a tap on each. setdata stores the doctor's init
 * model and loads at once only when the views are bound. initHttpData fetches the list, rebuilds
 * every row and posts the count as a badge event; pull-to-refresh and a return from a tapped row
 * run the same load. Every row click sets isRefresh, so the next onResume reloads once.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talveno.haoshuimian.MVP.activity.AgentWebX5Activity;
import com.talveno.haoshuimian.MVP.activity.EvaluateNewActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.YiZhuInitModel;
import com.talveno.haoshuimian.model.YizhuEvaluateModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Evaluation tab: the scales the doctor asked for (Yizhu/evaluate). A scale not done yet opens the
 * questionnaire; a finished one with a gourl opens that page. The count goes out as the
 * "evaluate" badge.
 */
public class DoctorAdviceEvaluateFragment extends BaseFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_evaluate)
    LinearLayout ll_evaluate;

    /**
     * Supplies evaids for a row that has none; null until setdata.
     */
    private YiZhuInitModel initModel;
    /**
     * Set when a scale is opened, so the list and the badge are fetched again on return.
     */
    private boolean isRefresh = false;

    public void setdata(YiZhuInitModel iniModel) {
        initModel = iniModel;
        // ll_evaluate is null before binding, so data given early is only stored and the load
        // waits for initHttpData.
        if (ll_evaluate != null) {
            initHttpData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before loading, so one return triggers one reload.
        if (isRefresh) {
            isRefresh = false;
            initHttpData();
        }
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(() -> initHttpData());
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_doctor_advice_evaluate;
    }

    @Override
    protected void initHttpData() {
        HttpUtils mhttp = new HttpUtils(getActivity());
        mhttp.request("https://api.sleepapp.example/v3/patient/Yizhu/evaluate", new HashMap<>(), new Callback<String>() {
            @Override
            public void onSucceed(String json, String code, String data) {
                // Non-200 replies and replies arriving after the views are unbound change nothing;
                // onFinish still stops the spinner.
                if (!"200".equals(code) || ll_evaluate == null) {
                    return;
                }
                YizhuEvaluateModel model = new Gson().fromJson(data, YizhuEvaluateModel.class);
                // Rows are rebuilt from scratch on each load, so repeated refreshes do not stack
                // duplicates.
                ll_evaluate.removeAllViews();
                if (model.sleepeva != null) {
                    for (YizhuEvaluateModel.SleepevaBean bean : model.sleepeva) {
                        ll_evaluate.addView(itemView(bean));
                    }
                }
                // Posted even when there are no rows, carrying the server's num with the
                // "evaluate" key.
                EventBus.getDefault().post(new EventBusModel("badge", model.num, "evaluate"));
            }

            @Override
            public void onFinish(int what) {
                // Stops the refresh spinner; the view is null once unbound.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private View itemView(final YizhuEvaluateModel.SleepevaBean bean) {
        View v = LayoutInflater.from(getFragmentContext()).inflate(R.layout.item_doctor_advice_evaluate, ll_evaluate, false);
        ((TextView) v.findViewById(R.id.tv_title)).setText(bean.title);
        ((TextView) v.findViewById(R.id.tv_content)).setText(bean.content);
        // Only status "Y" counts as finished; any other value, null included, gets the to-do
        // label.
        final boolean done = "Y".equals(bean.status);
        ((TextView) v.findViewById(R.id.tv_status)).setText(done ? "已完成" : "去评估");
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A finished row without gourl falls through to the questionnaire, like an
                // unfinished one.
                if (done && !TextUtils.isEmpty(bean.gourl)) {
                    AgentWebX5Activity.start(getActivity(), bean.gourl);
                } else {
                    // The questionnaire for this scale, or for the doctor's set when the row has none.
                    Intent intent = new Intent(getActivity(), EvaluateNewActivity.class);
                    // Example: a row with empty evaids and initModel.evaids "3,5" passes "3,5";
                    // with initModel null the row's own empty value is passed.
                    intent.putExtra("evaids", TextUtils.isEmpty(bean.evaids) && initModel != null ? initModel.evaids : bean.evaids);
                    startActivity(intent);
                }
                // Set on both routes so onResume reloads after either screen closes.
                isRefresh = true;
            }
        });
        return v;
    }
}
