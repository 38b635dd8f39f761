/*
 * Searches doctors and videos live as the user types. Each text change that leaves the field
 * non-empty posts its whole text as "keyword". A reply that still matches the field refills both
 * lists and hides whichever section came back empty. The two model lists are created once, handed
 * to their adapters and from then on only changed in place. Tapping a row opens
 * VideoDetailActivity with "page" set to "search", a "key" of "1" for a doctor or "0" for a video,
 * and that row's id.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.SleepClassSearchDoctorAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.SleepClassSearchVideoAdapter;
import com.talveno.haoshuimian.model.SleepClassDoctorModel;
import com.talveno.haoshuimian.model.SleepClassVideoModel;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 睡眠课堂医生与视频搜索
 */
public class SleepClassSearchActivity extends BaseActivity {

    @BindView(R.id.sleep_class_search_edit)
    EditText sleepClassSearchEdit;
    @BindView(R.id.sleep_class_search_no_click)
    TextView sleepClassSearchNoClick;
    @BindView(R.id.sleep_class_search_doctor_rcy)
    RecyclerView sleepClassSearchDoctorRcy;
    @BindView(R.id.sleep_class_search_doctor_show)
    LinearLayout sleepClassSearchDoctorShow;
    @BindView(R.id.sleep_class_search_video_rcy)
    RecyclerView sleepClassSearchVideoRcy;
    @BindView(R.id.sleep_class_search_video_show)
    LinearLayout sleepClassSearchVideoShow;
    private SleepClassSearchDoctorAdapter sleepClassSearchDoctorAdapter;
    private SleepClassSearchVideoAdapter sleepClassSearchVideoAdapter;

    /**
     * Both lists are owned jointly with their adapters; replace their contents, not the
     * references, or the adapters keep showing the old lists.
     */
    private List<SleepClassDoctorModel> sleepClassDoctorModels;
    private List<SleepClassVideoModel> sleepClassVideoModels;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_class_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        hideTitleBar();
        // The recycler views and lists must exist before the watcher is added, because any reply
        // writes into them.
        initDoctorRecyclerView();
        initVideoRecyclerView();

        sleepClassSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. Clearing the field sends nothing, so the last
                // results stay on screen. Each keystroke that leaves text sends its own request:
                // typing "ab" sends "a" and then "ab".
                String content = sleepClassSearchEdit.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    sendHttpData(content);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    private void initDoctorRecyclerView() {
        sleepClassDoctorModels = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        sleepClassSearchDoctorRcy.setLayoutManager(linearLayoutManager);
        sleepClassSearchDoctorAdapter = new SleepClassSearchDoctorAdapter(sleepClassDoctorModels, this);
        sleepClassSearchDoctorRcy.setAdapter(sleepClassSearchDoctorAdapter);
        sleepClassSearchDoctorAdapter.setOnItemClickListener(new SleepClassSearchDoctorAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(View view, int position) {
                Intent intent = new Intent(SleepClassSearchActivity.this, VideoDetailActivity.class);
                intent.putExtra("page", "search");
                intent.putExtra("key", "1");
                // position indexes sleepClassDoctorModels directly, so it relies on the adapter
                // showing exactly that list.
                intent.putExtra("doctorid", sleepClassDoctorModels.get(position).doctorid);
                startActivity(intent);
            }
        });
    }

    private void initVideoRecyclerView() {
        sleepClassVideoModels = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        sleepClassSearchVideoRcy.setLayoutManager(linearLayoutManager);
        sleepClassSearchVideoAdapter = new SleepClassSearchVideoAdapter(sleepClassVideoModels, this);
        sleepClassSearchVideoRcy.setAdapter(sleepClassSearchVideoAdapter);
        sleepClassSearchVideoAdapter.setOnItemClickListener(new SleepClassSearchVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SleepClassSearchActivity.this, VideoDetailActivity.class);
                intent.putExtra("page", "search");
                // "0" marks a video and carries videoid, where the doctor listener above sends "1"
                // with doctorid.
                intent.putExtra("key", "0");
                intent.putExtra("videoid", sleepClassVideoModels.get(position).videoid);
                startActivity(intent);
            }
        });
    }

    /**
     * keyword is final so the callback can compare it with the field's current text. If the reply
     * for "a" arrives after "ab" was typed, "a" differs from "ab" and the reply is ignored.
     */
    private void sendHttpData(final String keyword) {
        // A new HttpUtils instance is created for each request.
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        String url = "https://service.app-backend.example/v3/patient/DoctorVideo/search";
        httpUtils.request(url, params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String what, String code, String body) {

                // The code is compared as the string "200". Any other code, a response whose
                // keyword no longer matches the field's text, and onFailed, leave the lists and
                // section visibility as they were.
                if (code.equals("200") && keyword.equals(sleepClassSearchEdit.getText().toString())) {
                    // The doctor and video arrays are read from the "doctorlists" and "videolists"
                    // keys of the body and parsed by fastjson into model objects.
                    String doctorList = JsonUtils.getSinglePara(body, "doctorlists");
                    List<SleepClassDoctorModel> doctorInfo = JSONObject.parseArray(doctorList, SleepClassDoctorModel.class);
                    sleepClassDoctorModels.clear();
                    sleepClassDoctorModels.addAll(doctorInfo);
                    sleepClassSearchDoctorAdapter.notifyDataSetChanged();


                    String videoList = JsonUtils.getSinglePara(body, "videolists");
                    List<SleepClassVideoModel> videoInfo = JSONObject.parseArray(videoList, SleepClassVideoModel.class);
                    sleepClassVideoModels.clear();
                    sleepClassVideoModels.addAll(videoInfo);
                    sleepClassSearchVideoAdapter.notifyDataSetChanged();

                    // Visibility is set only after both lists are refilled; each section is hidden
                    // when its list has zero entries.
                    if (sleepClassDoctorModels.size() == 0) {
                        sleepClassSearchDoctorShow.setVisibility(View.GONE);
                    } else {
                        sleepClassSearchDoctorShow.setVisibility(View.VISIBLE);
                    }
                    if (sleepClassVideoModels.size() == 0) {
                        sleepClassSearchVideoShow.setVisibility(View.GONE);
                    } else {
                        sleepClassSearchVideoShow.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });


    }

    /**
     * The binding class attaches a debounced click listener on the cancel text that calls this
     * method.
     */
    @OnClick(R.id.sleep_class_search_no_click)
    public void onViewClicked() {
        removeActivity(this);
    }
}
