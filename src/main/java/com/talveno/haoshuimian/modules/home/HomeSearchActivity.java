/*
 * Home search screen: before any query it shows suggested music chips and a doctor list fetched
 * from the server, and after a keyword search it swaps to a result view split into music, doctor,
 * course and sleep-school sections. initView wires every list and its item-click navigation,
 * initHttpData loads the suggestions into setDataView, and the keyboard search action sends the
 * keyword through search, whose JSON response setSearchResult parses section by section. The two
 * ScrollView containers act as the screen's state: setDataView shows the initial one, and
 * setSearchResult hides it and shows the results.
 */
package com.talveno.haoshuimian.modules.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.HomeSearchClassAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.HomeSearchDoctorAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.HomeSearchDoctorResultAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.HomeSearchMusicAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.HomeSearchSchoolAdapter;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.HomeSearchClassResult;
import com.talveno.haoshuimian.model.HomeSearchData;
import com.talveno.haoshuimian.model.HomeSearchDoctorResult;
import com.talveno.haoshuimian.model.HomeSearchMusicResult;
import com.talveno.haoshuimian.model.HomeSearchSchoolResult;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.modules.diary.drag.RecordMedicineActivity;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepDiaryActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.bboylin.universialtoast.UniversalToast;

public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.music_flowLayout)
    FlowLayout music_flowLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_music)
    RecyclerView rv_music;
    @BindView(R.id.rv_doctor)
    RecyclerView rv_doctor;
    @BindView(R.id.rv_course)
    RecyclerView rv_course;
    @BindView(R.id.rv_smjt)
    RecyclerView rv_smjt;
    @BindView(R.id.home_search_init_container)
    ScrollView home_search_init_container;
    @BindView(R.id.home_search_result_container)
    ScrollView home_search_result_container;
    @BindView(R.id.tv_music_title)
    TextView tv_music_title;
    @BindView(R.id.tv_doctor_title)
    TextView tv_doctor_title;
    @BindView(R.id.tv_class_title)
    TextView tv_class_title;
    @BindView(R.id.tv_school_title)
    TextView tv_school_title;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;

    @BindView(R.id.divider_music)
    View divider_music;
    @BindView(R.id.divider_doctor)
    View divider_doctor;
    @BindView(R.id.divider_class)
    View divider_class;
    @BindView(R.id.divider_school)
    View divider_school;

    /**
     * Adapter for the suggested-doctor list on the initial screen, filled from setDataView.
     */
    private HomeSearchDoctorAdapter adapter;
    /**
     * Loading indicator shown while a keyword search runs and dismissed in that request's
     * onFinish.
     */
    private QMUITipDialog loadingDialog;
    /**
     * One adapter per result section; setSearchResult clears all four before filling any, so
     * sections missing from a new response come up empty.
     */
    private HomeSearchMusicAdapter homeSearchMusicAdapter;
    private HomeSearchDoctorResultAdapter homeSearchDoctorResultAdapter;
    private HomeSearchClassAdapter homeSearchClassAdapter;
    private HomeSearchSchoolAdapter homeSearchSchoolAdapter;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeSearchDoctorAdapter(HomeSearchActivity.this);
        // Taps on an initial-screen doctor open the doctor profile keyed by the bean's doctorid.
        adapter.setOnItemClickListener(bean -> {
            Intent intent = new Intent(HomeSearchActivity.this, DoctorInfoActivity.class);
            intent.putExtra("doctorid", bean.doctorid);
            startActivity(intent);
        });
        recyclerview.setAdapter(adapter);
        // Only the keyboard's search action is handled; returning true consumes it whether or not
        // a search starts, and returning false passes every other action to default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String s = et_search.getText().toString().trim();
                // A blank or whitespace-only keyword shows a centered toast asking for a search
                // keyword and sends no request.
                if (TextUtils.isEmpty(s)) {
                    UniversalToast.makeText(this,
                            "请输入搜索关键字", Toast.LENGTH_SHORT)
                            .setGravity(Gravity.CENTER, 0, 0).show();
                    return true;
                }
                search(s);
                return true;
            }
            return false;
        });
        // Built once here and reused by every search.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载...").create();
        rv_music.setLayoutManager(new LinearLayoutManager(this));
        homeSearchMusicAdapter = new HomeSearchMusicAdapter(this);
        rv_music.setAdapter(homeSearchMusicAdapter);
        // Music results open the player with the same extras as the initial music chips, including
        // fromactivity set to "1".
        homeSearchMusicAdapter.setOnItemClickListener(result -> {
            BuyMusicModel music = new BuyMusicModel();
            music.major_type = result.extra.major_type;
            music.did = result.extra.did;
            Intent intent2 = new Intent(this, MusicNew2Activity.class);
            intent2.putExtra("major_type", result.extra.major_type);
            intent2.putExtra("did", result.extra.did);
            intent2.putExtra("title", result.title);
            intent2.putExtra("fromactivity", "1");
            startActivity(intent2);
        });
        rv_doctor.setLayoutManager(new LinearLayoutManager(this));
        homeSearchDoctorResultAdapter = new HomeSearchDoctorResultAdapter(this);
        rv_doctor.setAdapter(homeSearchDoctorResultAdapter);
        // did is passed through String.valueOf so the doctorid extra is put as a String.
        homeSearchDoctorResultAdapter.setOnItemClickListener(result -> {
            Intent intent4 = new Intent(this, DoctorInfoActivity.class);
            intent4.putExtra("doctorid", String.valueOf(result.extra.did));
            startActivity(intent4);
        });
        rv_course.setLayoutManager(new LinearLayoutManager(this));
        homeSearchClassAdapter = new HomeSearchClassAdapter(this);
        rv_course.setAdapter(homeSearchClassAdapter);
        // Course results open the training video with the item's type and with its did sent as
        // nowid.
        homeSearchClassAdapter.setOnItemClickListener(result -> {
            Intent intent5 = new Intent(this, TrainVideoActivity.class);
            intent5.putExtra("type", result.extra.type);
            intent5.putExtra("nowid", result.extra.did);
            startActivity(intent5);
        });
        rv_smjt.setLayoutManager(new LinearLayoutManager(this));
        homeSearchSchoolAdapter = new HomeSearchSchoolAdapter(this);
        rv_smjt.setAdapter(homeSearchSchoolAdapter);
        // Sleep-school results open the video detail screen with fixed page and key extras and the
        // item's videoid.
        homeSearchSchoolAdapter.setOnItemClickListener(result -> {
            Intent intent5 = new Intent(this, VideoDetailActivity.class);
            intent5.putExtra("page", "sleepclass");
            intent5.putExtra("key", "0");
            intent5.putExtra("videoid", result.extra.videoid);
            startActivity(intent5);
        });
    }

    @Override
    protected void initHttpData() {
        // Requests the suggestion data with no parameters; only a successful response changes the
        // UI, and onFailed does nothing.
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        httpUtils.request("https://api.sleepclinic.example/v3/patient/Home/searchInit", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String tag, String url, String s) {
                Gson gson = new Gson();
                // The whole body is mapped onto HomeSearchData by Gson; its music and doctorlists
                // fields feed setDataView.
                HomeSearchData homeSearchData = gson.fromJson(s, HomeSearchData.class);
                setDataView(homeSearchData);
            }

            @Override
            public void onFailed(int what, Response response) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * Sends the trimmed keyword as the content parameter and shows the loading dialog until the
     * request ends; a failed request leaves the current view unchanged.
     */
    private void search(String s) {
        loadingDialog.show();
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        params.put("content", s);
        httpUtils.request("https://api.sleepclinic.example/v3/patient/Home/searchDataByKeyword", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String tag, String url, String s) {
                // s here is the response body, not the keyword, which this callback parameter
                // shadows.
                setSearchResult(s);
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {
                // The dialog is closed only here, so closing it depends on HttpUtils calling
                // onFinish once the request ends.
                loadingDialog.dismiss();
            }
        });
    }

    private void setSearchResult(String s) {
        // The result view is shown before parsing, so a body that is not a valid JSON array leaves
        // the result container visible with whatever it held before, and the exception is only
        // printed.
        home_search_init_container.setVisibility(View.GONE);
        home_search_result_container.setVisibility(View.VISIBLE);
        try {
            JSONArray jsonArray = new JSONArray(s);
            // The empty-result message appears only when the array has no sections at all;
            // sections whose lists are empty do not trigger it.
            if (jsonArray.length() == 0) {
                tv_search_result.setVisibility(View.VISIBLE);
            } else {
                tv_search_result.setVisibility(View.GONE);
            }
            // Every divider and title is hidden and every adapter cleared first, so only sections
            // present in this response become visible.
            divider_music.setVisibility(View.GONE);
            divider_doctor.setVisibility(View.GONE);
            divider_class.setVisibility(View.GONE);
            divider_school.setVisibility(View.GONE);
            tv_music_title.setVisibility(View.GONE);
            tv_class_title.setVisibility(View.GONE);
            tv_doctor_title.setVisibility(View.GONE);
            tv_school_title.setVisibility(View.GONE);
            homeSearchMusicAdapter.clear();
            homeSearchClassAdapter.clear();
            homeSearchDoctorResultAdapter.clear();
            homeSearchSchoolAdapter.clear();
            // These flags record which section types appeared earlier in the array; a divider is
            // shown only when its own list is non-empty and the preceding section type was seen,
            // even if that earlier list was empty. For example, sections music (3 items), doctor
            // (0), classes (2) give a visible music divider, a hidden doctor divider and a visible
            // class divider.
            boolean isMusic = false;
            boolean isDoctor = false;
            boolean isClass = false;
            for (int i = 0; i < jsonArray.length(); i++) {
                // A missing type, title or lists key throws JSONException, which stops processing
                // of the remaining sections.
                JSONObject object = jsonArray.getJSONObject(i);
                String type = object.getString("type");
                String title = object.getString("title");
                // lists is read back as raw JSON text and parsed again below with a TypeToken so
                // Gson keeps the element type of the list.
                String lists = object.getString("lists");
                // Section types are matched by exact string; any other type is skipped without
                // touching the flags.
                if ("music".equals(type)) {
                    isMusic = true;
                    Type jsonObjectType = new TypeToken<List<HomeSearchMusicResult>>() {
                    }.getType();
                    List<HomeSearchMusicResult> list = new Gson().fromJson(lists, jsonObjectType);
                    tv_music_title.setText(title);
                    tv_music_title.setVisibility(View.VISIBLE);
                    homeSearchMusicAdapter.setList(list);
                    if (list != null && list.size() > 0) {
                        divider_music.setVisibility(View.VISIBLE);
                    } else {
                        divider_music.setVisibility(View.GONE);
                    }
                } else if ("doctor".equals(type)) {
                    isDoctor = true;
                    Type jsonObjectType = new TypeToken<List<HomeSearchDoctorResult>>() {
                    }.getType();
                    List<HomeSearchDoctorResult> list = new Gson().fromJson(lists, jsonObjectType);
                    tv_doctor_title.setText(title);
                    tv_doctor_title.setVisibility(View.VISIBLE);
                    homeSearchDoctorResultAdapter.setList(list);
                    if (list != null && list.size() > 0 && isMusic) {
                        divider_doctor.setVisibility(View.VISIBLE);
                    } else {
                        divider_doctor.setVisibility(View.GONE);
                    }
                } else if ("classes".equals(type)) {
                    isClass = true;
                    Type jsonObjectType = new TypeToken<List<HomeSearchClassResult>>() {
                    }.getType();
                    List<HomeSearchClassResult> list = new Gson().fromJson(lists, jsonObjectType);
                    tv_class_title.setText(title);
                    tv_class_title.setVisibility(View.VISIBLE);
                    // Only the course adapter also receives the section title.
                    homeSearchClassAdapter.setTitle(title);
                    homeSearchClassAdapter.setList(list);
                    if (list != null && list.size() > 0 && isDoctor) {
                        divider_class.setVisibility(View.VISIBLE);
                    } else {
                        divider_class.setVisibility(View.GONE);
                    }
                } else if ("school".equals(type)) {
                    // The school section sets no flag because no section type after it checks one.
                    Type jsonObjectType = new TypeToken<List<HomeSearchSchoolResult>>() {
                    }.getType();
                    List<HomeSearchSchoolResult> list = new Gson().fromJson(lists, jsonObjectType);
                    tv_school_title.setText(title);
                    tv_school_title.setVisibility(View.VISIBLE);
                    homeSearchSchoolAdapter.setList(list);
                    if (list != null && list.size() > 0 && isClass) {
                        divider_school.setVisibility(View.VISIBLE);
                    } else {
                        divider_school.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the initial screen: each music bean becomes a chip inflated into the flow layout, and
     * the doctor list goes to the initial adapter. Chips are appended without removing existing
     * ones, so each call adds to what the layout already holds.
     */
    public void setDataView(HomeSearchData data) {
        home_search_init_container.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(HomeSearchActivity.this);
        for (int i = 0; i < data.music.size(); i++) {
            HomeSearchData.MusicBean bean = data.music.get(i);
            String name = bean.title;
            // Inflated with attachToRoot false so the chip gets the flow layout's layout params
            // but is added explicitly below.
            View itemfriend = inflater.inflate(R.layout.item_home_search_music, music_flowLayout, false);
            TextView itemName = (TextView) itemfriend.findViewById(R.id.tv_music);
            itemName.setText(name);
            // The lambda captures this iteration's bean, so each chip opens its own track with the
            // same extras the music results use.
            itemfriend.setOnClickListener(v -> {
                BuyMusicModel music = new BuyMusicModel();
                music.major_type = bean.extra.major_type;
                music.did = bean.extra.did;
                Intent intent = new Intent(HomeSearchActivity.this, MusicNew2Activity.class);
                intent.putExtra("major_type", bean.extra.major_type);
                intent.putExtra("did", bean.extra.did);
                intent.putExtra("title", bean.title);
                intent.putExtra("fromactivity", "1");
                startActivity(intent);
            });
            music_flowLayout.addView(itemfriend);
        }
        adapter.setList(data.doctorlists);
    }

    /**
     * Shortcut buttons open their feature screens; the cancel button closes the search screen.
     */
    @OnClick({R.id.rl_cancel, R.id.tv_medicine_diary, R.id.tv_sleep_diary, R.id.tv_cbt_train, R.id.tv_relax_music})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_relax_music:
                startActivity(MusicNew2Activity.class);
                break;
            case R.id.tv_cbt_train:
                startActivity(TrainVideoListActivity.class);
                break;
            case R.id.tv_sleep_diary:
                startActivity(SleepDiaryActivity.class);
                break;
            case R.id.tv_medicine_diary:
                startActivity(RecordMedicineActivity.class);
                break;
            case R.id.rl_cancel:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
    }
}
