/*
 * Lets the user view and change six sleep-history answers, saved on the server under keys t1 to
 * t6. initView builds one option picker per question, then fills each result text from the
 * MyMedicalHistory in the intent extra "history". Where the stored value is empty, it shows the
 * "请选择" prompt instead. Tapping a row opens its picker; a selection sends the key and the chosen
 * label to the save endpoint. Only a "200" reply writes the label into the matching TextView, so
 * the screen shows what the server accepted. When the screen is destroyed, an EventBus event named
 * "refresh_mybaseinfo_activity" is posted for subscribers.
 */
package com.talveno.haoshuimian.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MyMedicalHistory;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 病史了解
 */

public class MedicineHistoryDescActivity extends BaseActivity {

    /**
     * Each picker is created once in initOptionDialog and reused every time its row is tapped.
     */
    private OptionsPickerView loseSleepOptions;//失眠时间
    private OptionsPickerView eatMedicineOptions;//是否服用催眠药物
    private OptionsPickerView historyOptions;//既往史
    private OptionsPickerView familyOptions;//家族史
    private OptionsPickerView dhOptions;//打鼾次数
    private OptionsPickerView legOptions;//睡眠抽动

    /**
     * Server keys in question order: insomnia duration, hypnotic medication, past history, family
     * history, snoring, leg twitching. saveInfo maps the same strings back to the text views.
     */
    private String[] keys = {"t1", "t2", "t3", "t4", "t5", "t6"};
    @BindView(R.id.tv_lose_sleep_result)
    TextView tv_lose_sleep_result;
    @BindView(R.id.tv_eat_medicine_result)
    TextView tv_eat_medicine_result;
    @BindView(R.id.tv_history_result)
    TextView tv_history_result;
    @BindView(R.id.tv_family_history)
    TextView tv_family_history;
    @BindView(R.id.tv_dh_result)
    TextView tv_dh_result;
    @BindView(R.id.tv_leg_result)
    TextView tv_leg_result;

    @Override
    protected void initView() {
        setMyTitle("病史了解");

        // The pickers must exist before any row can be tapped, so they are built first; they do
        // not depend on the stored answers.
        initOptionDialog();
        // This screen expects its caller to put a MyMedicalHistory under the "history" key.
        MyMedicalHistory history = getIntent().getParcelableExtra("history");
        String t1 = history.getT1();
        // TextUtils.isEmpty treats null and "" alike, so either one shows the prompt; the same
        // rule is repeated for all six answers below.
        if (!TextUtils.isEmpty(t1))
            tv_lose_sleep_result.setText(t1);
        else
            tv_lose_sleep_result.setText("请选择");
        String t2 = history.getT2();
        if (!TextUtils.isEmpty(t2))
            tv_eat_medicine_result.setText(t2);
        else
            tv_eat_medicine_result.setText("请选择");
        String t3 = history.getT3();
        if (!TextUtils.isEmpty(t3))
            tv_history_result.setText(t3);
        else
            tv_history_result.setText("请选择");
        String t4 = history.getT4();
        if (!TextUtils.isEmpty(t4))
            tv_family_history.setText(t4);
        else
            tv_family_history.setText("请选择");
        String t5 = history.getT5();
        if (!TextUtils.isEmpty(t5))
            tv_dh_result.setText(t5);
        else
            tv_dh_result.setText("请选择");
        String t6 = history.getT6();
        if (!TextUtils.isEmpty(t6))
            tv_leg_result.setText(t6);
        else
            tv_leg_result.setText("请选择");
    }

    /**
     * 初始化弹框
     */
    private void initOptionDialog() {
        // The label lists are final locals so each listener can capture its own list and turn a
        // picked index back into a label.
        final ArrayList<String> loseSleeps;
        final ArrayList<String> eat_medicines;
        final ArrayList<String> historys;
        final ArrayList<String> familys;
        final ArrayList<String> dhs;
        final ArrayList<String> legs;
        loseSleepOptions = new OptionsPickerView(this);
        loseSleeps = new ArrayList<>();
        // Insomnia-duration choices; picking index 2 sends "3~6个月" under t1.
        loseSleeps.add("<1个月");
        loseSleeps.add("1~3个月");
        loseSleeps.add("3~6个月");
        loseSleeps.add("6个月~1年");
        loseSleeps.add("1年~3年");
        loseSleeps.add("3年~5年");
        loseSleeps.add("5年~10年");
        loseSleepOptions.setTitle("失眠时间");
        loseSleepOptions.setPicker(loseSleeps);
        // Not cyclic, so the wheel stops at the first and last items instead of wrapping.
        loseSleepOptions.setCyclic(false);
        loseSleepOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only options1 is read, because each picker has a single column.
                saveInfo(keys[0], loseSleeps.get(options1));
            }
        });

        eatMedicineOptions = new OptionsPickerView(this);
        eat_medicines = new ArrayList<>();
        // "否" (no) is index 0 and "是" (yes) is index 1; the past-history and family-history
        // pickers use the same order.
        eat_medicines.add("否");
        eat_medicines.add("是");
        eatMedicineOptions.setTitle("是否服用催眠药物");
        eatMedicineOptions.setPicker(eat_medicines);
        eatMedicineOptions.setCyclic(false);
        eatMedicineOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[1], eat_medicines.get(options1));
            }
        });

        historyOptions = new OptionsPickerView(this);
        historys = new ArrayList<>();
        historys.add("否");
        historys.add("是");
        historyOptions.setTitle("既往史");
        historyOptions.setPicker(historys);
        historyOptions.setCyclic(false);
        historyOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[2], historys.get(options1));
            }
        });
        familyOptions = new OptionsPickerView(this);
        familys = new ArrayList<>();
        familys.add("否");
        familys.add("是");
        familyOptions.setTitle("家族史");
        familyOptions.setPicker(familys);
        familyOptions.setCyclic(false);
        familyOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[3], familys.get(options1));
            }
        });

        dhOptions = new OptionsPickerView(this);
        dhs = new ArrayList<>();
        // Snoring frequency runs from none to three or more times a week; the leg picker below
        // uses the same four labels.
        dhs.add("没有");
        dhs.add("每周一次");
        dhs.add("每周二次");
        dhs.add("每周三次及以上");
        dhOptions.setTitle("是否打鼾");
        dhOptions.setPicker(dhs);
        dhOptions.setCyclic(false);
        dhOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[4], dhs.get(options1));
            }
        });
        legOptions = new OptionsPickerView(this);
        legs = new ArrayList<>();
        legs.add("没有");
        legs.add("每周一次");
        legs.add("每周二次");
        legs.add("每周三次及以上");
        legOptions.setTitle("睡觉腿是否抽动?");
        legOptions.setPicker(legs);
        legOptions.setCyclic(false);
        legOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[5], legs.get(options1));
            }
        });

    }

    /**
     * A single handler serves all six rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_lose_sleep, R.id.ll_is_eat_medicine, R.id.ll_history, R.id.ll_family_history, R.id.ll_is_dh, R.id.ll_leg_s})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lose_sleep://失眠时间
                openOption(loseSleepOptions);
                break;
            case R.id.ll_is_eat_medicine://是否服用催眠药物
                openOption(eatMedicineOptions);
                break;
            case R.id.ll_history://既往史
                openOption(historyOptions);
                break;
            case R.id.ll_family_history://家族史
                openOption(familyOptions);
                break;
            case R.id.ll_is_dh://打鼾
                openOption(dhOptions);
                break;
            case R.id.ll_leg_s://睡眠腿是否抽动
                openOption(legOptions);
                break;
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_history_desc;
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Each pick is saved at once as a single key/val pair. Both parameters are final so the
     * callback can update the view that belongs to key with val.
     */
    private void saveInfo(final String key, final String val) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("val", val);
        String url = "https://service.sleepcare.example/v3/patient/Personal/savebasic";
        httpUtils.request(url, map, new Callback<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String result, String code, String msg) {
                // Any code other than "200", and onFailed, leave the previously shown text
                // unchanged.
                if (code.equals("200")) {
                    // Every string in keys has a case here; any other key updates nothing.
                    switch (key) {
                        case "t1":
                            tv_lose_sleep_result.setText(val);
                            break;
                        case "t2":
                            tv_eat_medicine_result.setText(val);
                            break;
                        case "t3":
                            tv_history_result.setText(val);
                            break;
                        case "t4":
                            tv_family_history.setText(val);
                            break;
                        case "t5":
                            tv_dh_result.setText(val);
                            break;
                        case "t6":
                            tv_leg_result.setText(val);
                            break;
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

    private void openOption(OptionsPickerView optionsPickerView) {
        // A tap while the picker is already visible does nothing, so it is never shown twice.
        if (optionsPickerView != null && !optionsPickerView.isShowing()) {
            optionsPickerView.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Posted every time this screen is destroyed, whether or not anything was saved, before
        // the base class tears down.
        EventBus.getDefault().post(new EventBusModel("refresh_mybaseinfo_activity", ""));
        super.onDestroy();
    }
}
