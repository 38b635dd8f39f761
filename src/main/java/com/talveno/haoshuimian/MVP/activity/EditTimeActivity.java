/*
 * Lets the user edit a sleep plan made of a sleep length, a bed time, a wake-up time derived from
 * those two, and a reminder before bed, then submit it. Server data arrives through initHttpTime,
 * which fills the views and the string fields that mirror them. Each row tap goes to the
 * presenter, and the init methods open a wheel picker whose selection is routed by status to the
 * presenter's affirm methods. The set methods write the chosen values into views and fields, and
 * recompute the wake-up time whenever the sleep length or bed time changes. The OK tap packs the
 * fields into a map for the presenter to send.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.EditTimeModel;
import com.talveno.haoshuimian.MVP.presenter.EditTimePresenter;
import com.talveno.haoshuimian.MVP.presenter.EditTimePresenterImpl;
import com.talveno.haoshuimian.MVP.view.EditTimeView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditTimeActivity extends BaseActivity implements EditTimeView {
    @BindView(R.id.edit_time1_text1)
    TextView editTime1Text1;
    @BindView(R.id.edit_time1_text2)
    TextView editTime1Text2;
    @BindView(R.id.edit_time1_img)
    ImageView editTime1Img;
    @BindView(R.id.edit_tiem_click1)
    LinearLayout editTiemClick1;
    @BindView(R.id.edit_time2_text)
    TextView editTime2Text;
    @BindView(R.id.edit_tiem_click2)
    LinearLayout editTiemClick2;
    @BindView(R.id.edit_time3_text)
    TextView editTime3Text;
    @BindView(R.id.edit_tiem_click3)
    LinearLayout editTiemClick3;
    @BindView(R.id.edit_time4_text)
    TextView editTime4Text;
    @BindView(R.id.edit_tiem_click4)
    LinearLayout editTiemClick4;
    @BindView(R.id.edit_time_ok_click)
    TextView editTimeOkClick;
    @BindView(R.id.edit_time1_text3)
    TextView editTime1Text3;
    @BindView(R.id.edit_time4_text1)
    TextView editTime4Text1;
    @BindView(R.id.edit_time4_text2)
    TextView editTime4Text2;
    private OptionsPickerView optionsPickerView;
    /**
     * First-wheel options, cleared and refilled by each init method, so setSleepTime, setBedTime
     * and setTime read positions against whatever list the last opened picker filled.
     */
    private ArrayList<String> hourList = new ArrayList<>();
    /**
     * Second-wheel options; holds one inner list at index 0 shared by every first-wheel entry, and
     * stays empty for the reminder picker.
     */
    private ArrayList<ArrayList<String>> minList = new ArrayList<>();
    /**
     * Server flag copied in initHttpTime; only "Y" lets initSleepTime open the picker, and "N"
     * also shows the lock icon.
     */
    private String isedit;
    private int status = 1; //1 编辑睡着时间，2 编辑上床时间，3 编辑闹铃时间时间
    /**
     * Bed time and sleep length are kept as the picker strings, e.g. "23", "05", "8", "30"; they
     * are parsed to ints when the wake-up time is recomputed and joined as "HH:mm" on submit.
     */
    private String bedHour = "";
    private String bedMin = "";
    private String sleepHour = "";
    private String sleepMin = "";
    /**
     * Reminder value sent as hasalarm: minutes as text such as "10", or "0" when no reminder is
     * chosen.
     */
    private String time = "";
    /**
     * Wake-up time as "HH:mm", sent as uptime and derived from bed time plus sleep length.
     */
    private String upTime = "";

    /**
     * Built in a field initializer, so the presenter exists before onCreate runs.
     */
    private EditTimePresenter editTimePresenter = new EditTimePresenterImpl(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        editTimePresenter.initView();
    }

    @Override
    protected void initHttpData() {
        editTimePresenter.initHttpData(this);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh reloads the server data by rerunning initHttpData.
        initHttpData();
    }

    @Override
    public void initData() {
        goneAllView();
        setMyTitle("睡眠时间");
    }

    @Override
    public void initSleepTime() {
        // Sleep length is editable only when the server flag is "Y"; otherwise a dialog is shown
        // whose button handler does nothing.
        if(CommentUtil.isEquals(isedit, "Y")) {
            // Status 1 routes the picker selection to affirmSleepTime.
            status=1;
            initPickerView();
            optionsPickerView.setTitle("选择睡眠时长");
            hourList.clear();
            minList.clear();
            // Current values are read back from the views so the picker can open on them.
            sleepHour = editTime1Text1.getText().toString();
            sleepMin = editTime1Text2.getText().toString();
            ArrayList<String> min = new ArrayList<>();
            min.add("0");
            min.add("10");
            min.add("20");
            min.add("30");
            min.add("40");
            min.add("50");
            // Hours run from 5 to 8, and minutes from 0 to 50 in steps of 10; the one minute list
            // is shared by all hours.
            for (int i = 0; i < 4; i++) {
                hourList.add("" + (i + 5));
            }
            minList.add(min);
            optionsPickerView.setPicker(hourList, minList, false);
            optionsPickerView.setCyclic(false);
            optionsPickerView.setLabels("小时", "分钟");
            optionsPickerView.setSelectOptions(hourList.indexOf(sleepHour), min.indexOf(sleepMin));
            optionsPickerView.show();
        }else {
            new AlertDialog(this, 0).builder()
                    .setMsg("您最近一次睡眠评测睡眠质量大于5分，请按照APP推荐的睡眠时长执行睡眠计划。您可以调整合适的上床时间")
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }

    }

    @Override
    public void setSleepTime(int options1, int options2) {
        editTime1Text1.setText(hourList.get(options1));
        // A whole-hour length ("0" minutes) hides the minute number and its label.
        if(minList.get(0).get(options2).equals("0")) {
            editTime1Text2.setVisibility(View.GONE);
            editTime1Text3.setVisibility(View.GONE);
        }else {
            editTime1Text2.setVisibility(View.VISIBLE);
            editTime1Text3.setVisibility(View.VISIBLE);
            editTime1Text2.setText(minList.get(0).get(options2));
        }
        sleepHour = hourList.get(options1);
        sleepMin = minList.get(0).get(options2);
        // Calendar is lenient by default, so overflow rolls forward: bed 23:50 plus 8 h 30 sets
        // hour 31 and minute 80, which normalizes to 08:20 the next day and formats as "08:20";
        // only hour and minute matter for the result.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(bedHour) + Integer.parseInt(sleepHour));
        calendar.set(Calendar.MINUTE, Integer.parseInt(bedMin) + Integer.parseInt(sleepMin));
        upTime = new SimpleDateFormat("HH:mm").format(calendar.getTime());
        editTime3Text.setText(upTime);
    }

    @Override
    public void initBedTime() {
        // Status is set to 2 by onViewClicked before the presenter is asked, so this picker's
        // selection goes to affirmBedTime.
        initPickerView();
        optionsPickerView.setTitle("选择上床时间");
        hourList.clear();
        minList.clear();
        // Expects "HH:mm" text; the split parts must match the zero-padded entries built below for
        // indexOf to find the current position.
        String hm = editTime2Text.getText().toString();
        bedHour = hm.split(":")[0];
        bedMin = hm.split(":")[1];
        ArrayList<String> min = new ArrayList<>();
        // Builds zero-padded entries "00" to "59" for minutes and "00" to "23" for hours.
        for (int i = 0; i < 60; i++) {
            if (i >= 0 && i < 10) {
                min.add("0" + i);
            } else {
                min.add("" + i);
            }
        }
        for (int i = 0; i < 24; i++) {
            if (i >= 0 && i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        minList.add(min);
        optionsPickerView.setPicker(hourList, minList, false);
        optionsPickerView.setLabels("点", "分");
        optionsPickerView.setCyclic(false);
        optionsPickerView.setSelectOptions(hourList.indexOf(bedHour), min.indexOf(bedMin));
        optionsPickerView.show();
    }

    @Override
    public void setBedTime(int options1, int options2) {
        bedHour = hourList.get(options1);
        bedMin = minList.get(0).get(options2);
        editTime2Text.setText(bedHour + ":" + bedMin);
        // Same lenient overflow as in setSleepTime: bed "22:40" with sleep "7" and "50" sets hour
        // 29 and minute 90, which gives "06:30".
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(bedHour) + Integer.parseInt(sleepHour));
        calendar.set(Calendar.MINUTE, Integer.parseInt(bedMin) + Integer.parseInt(sleepMin));
        Date time = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        upTime = format.format(time);
        editTime3Text.setText(upTime);
    }

    @Override
    public void initTime() {
        initPickerView();
        optionsPickerView.setTitle("选择提示时间");
        // The current reminder is read from the view text, either minutes such as "30" or the
        // "不提示" label, and turned into the matching list entry so the picker opens on it.
        time = editTime4Text.getText().toString();
        hourList.clear();
        minList.clear();
        hourList.add("不提示");
        hourList.add("10分钟");
        hourList.add("20分钟");
        hourList.add("30分钟");
        hourList.add("60分钟");
        // Single wheel: the null second list leaves only the first column.
        optionsPickerView.setPicker(hourList, null, false);
        String select = "";
        if(!time.equals("不提示")) {
            select = time + "分钟";
        }else {
            select = "不提示";
        }
        optionsPickerView.setLabels("", "");
        optionsPickerView.setCyclic(false);
        optionsPickerView.setSelectOptions(hourList.indexOf(select));
        optionsPickerView.show();
    }

    @Override
    public void setTime(int options1, int options2) {
        // Entries other than "不提示" end in a two-character unit, so dropping the last two
        // characters leaves the number: "30分钟" becomes "30".
        if(!hourList.get(options1).equals("不提示")) {
            editTime4Text2.setVisibility(View.VISIBLE);
            editTime4Text.setVisibility(View.VISIBLE);
            String s = hourList.get(options1);
            editTime4Text1.setText("上床前");
            editTime4Text.setText(s.substring(0, s.length() - 2));
            time = s.substring(0, s.length() - 2);
        }else {
            editTime4Text2.setVisibility(View.GONE);
            editTime4Text.setVisibility(View.GONE);
            editTime4Text1.setText("不提示");
            editTime4Text.setText("不提示");
            // "0" is the value that means no reminder, the same value initHttpTime checks for.
            time = "0";
        }
    }

    @Override
    public void showCanNotEdit() {
        showToast("起床时间不能编辑哦~");
    }

    @Override
    public void editSucceed() {
        // Other screens are notified through EventBus under the "updata_main_is_set" key before
        // this screen is closed.
        EventBus.getDefault().post(new EventBusModel("updata_main_is_set", ""));
        removeActivity(this);
    }

    @Override
    public void initHttpTime(EditTimeModel model) {
        // sleeplength is read as a two-element list of hour and minute strings, bedtime must
        // contain a colon, and a hasalarm of "0" means no reminder.
        editTime1Text1.setText(model.sleeplength.get(0));
        editTime1Text2.setText(model.sleeplength.get(1));
        sleepHour = model.sleeplength.get(0);
        sleepMin = model.sleeplength.get(1);
        isedit = model.isedit;
        if(isedit.equals("N")) {
            editTime1Img.setImageResource(R.drawable.no_setting_suo);
        }else {
            editTime1Img.setImageResource(R.drawable.jiantou_right_zi);
        }
        if(model.sleeplength.get(1).equals("0")) {
            editTime1Text2.setVisibility(View.GONE);
            editTime1Text3.setVisibility(View.GONE);
        }else {
            editTime1Text2.setVisibility(View.VISIBLE);
            editTime1Text3.setVisibility(View.VISIBLE);
        }
        String[] split = model.bedtime.split(":");
        bedHour = split[0];
        bedMin = split[1];
        editTime2Text.setText(model.bedtime);
        editTime3Text.setText(model.uptime);
        if(!model.hasalarm.equals("0")) {
            editTime4Text2.setVisibility(View.VISIBLE);
            editTime4Text.setVisibility(View.VISIBLE);
            editTime4Text.setText(model.hasalarm);
        }else {
            editTime4Text2.setVisibility(View.GONE);
            editTime4Text.setVisibility(View.GONE);
            editTime4Text.setText("不提示");
            editTime4Text1.setText("不提示");
        }
        // Keeps the fields in step with the views, so submitting without edits resends the server
        // values.
        time = model.hasalarm;
        upTime = model.uptime;
    }


    private void initPickerView() {
        // A fresh picker is built on each open; its listener reads status when an option is
        // selected, not when the picker is created, and it ignores the third option.
        optionsPickerView = new OptionsPickerView<String>(this);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                switch (status) {
                    case 1:
                        editTimePresenter.affirmSleepTime(options1, option2);
                        break;
                    case 2:
                        editTimePresenter.affirmBedTime(options1, option2);
                        break;
                    case 3:
                        editTimePresenter.affirmTime(options1, option2);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_edit_time;
    }

    /**
     * Status is set here before the presenter is asked about bed time and reminder; the
     * sleep-length path sets it inside initSleepTime.
     */
    @OnClick({R.id.edit_tiem_click1, R.id.edit_tiem_click2, R.id.edit_tiem_click3, R.id.edit_tiem_click4, R.id.edit_time_ok_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_tiem_click1:
                editTimePresenter.editSleepTime();
                break;
            case R.id.edit_tiem_click2:
                status=2;
                editTimePresenter.editBedTime();
                break;
            case R.id.edit_tiem_click3:
                editTimePresenter.editGetUpTime();
                break;
            case R.id.edit_tiem_click4:
                status=3;
                editTimePresenter.editTime();
                break;
            case R.id.edit_time_ok_click:
                // sleeplength is sent as a JSON array of the two strings, e.g. ["8","30"], and
                // bedtime is rebuilt from the fields, e.g. "23:00".
                Map<String, String> map = new HashMap<>();
                List<String> list = new ArrayList<>();
                list.add(sleepHour);
                list.add(sleepMin);
                map.put("bedtime", bedHour + ":" + bedMin);
                map.put("uptime", upTime);
                map.put("sleeplength", JSON.toJSONString(list));
                map.put("hasalarm", time);
                editTimePresenter.sendTime(map,this);
                break;
        }
    }
}
