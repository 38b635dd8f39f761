/*
 * Lists the user's doctor-advice tasks for the current day, driven by a MissionHavePresenter that
 * reports back through the MissionHaveView callbacks. initView builds the presenter on a
 * MissionHaveViewModel and computes the date string. Every onResume and refreshView then asks the
 * presenter for that date's data. Results fill a RecyclerView whose adapter is created once and
 * afterwards only updated. Item taps route by linktype to course, music, diary, medicine, video or
 * evaluation screens. Other callbacks toggle the no-data view, the buy-VIP banner and the tips.
 * One callback stores the sleep-class JSON that the fixed shortcut buttons use.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.presenter.MissionHavePresenter;
import com.talveno.haoshuimian.MVP.presenter.MissionHavePresenterImpl;
import com.talveno.haoshuimian.MVP.view.MissionHaveView;
import com.talveno.haoshuimian.MVP.viewmodel.MissionHaveViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorAdviceAdapter;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.DoctorAdviceIndexModel;
import com.talveno.haoshuimian.model.DoctorAdviceListModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.modules.diary.drag.RecordMedicineActivity;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepReport4Activity;
import com.talveno.haoshuimian.utils.JsonUtils;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MyDoctorAdviceMissionActivity extends BaseActivity implements MissionHaveView {

    @BindView(R.id.rcy_mission)
    RecyclerView rcyMission;
    @BindView(R.id.mission_buy_show)
    LinearLayout missionBuyShow;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.view_no_data)
    View viewNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private DoctorAdviceAdapter adapter;
    /**
     * Set once in initData and reused by every request made while this activity lives.
     */
    private String dateStr;
    private MissionHavePresenter presenter;
    /**
     * JSON handed over by the presenter through setSMWS. The sleep-class button does nothing while
     * this is empty.
     */
    private String smwsJsonStr;
    /**
     * Kept so the item listener, which is created only once, reads the latest list rather than the
     * first one.
     */
    private List<DoctorAdviceIndexModel> adviceList;

    private Animation shakeAnimation;
    private boolean isFirstShow = true;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_doctor_advice_mission;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        setStatueBarColor("#ffffff");
        initData();
    }

    private void initData() {
        MissionHaveViewModel missionHaveViewModel = ViewModelProviders.of(this).get(MissionHaveViewModel.class);
        presenter = new MissionHavePresenterImpl(MyDoctorAdviceMissionActivity.this, missionHaveViewModel);
        // The presenter is created here, and getHttpData, called from onResume, relies on it being
        // set.
        presenter.initView();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Rebuilds the date from Calendar fields and round-trips it through the formatter to
            // zero-pad, so month 3 and day 5 become "03" and "05". If parsing fails, dateStr stays
            // null.
            dateStr = dateFormat.format(dateFormat.parse(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests data every time the screen returns to the front, not only when it is first
        // created.
        getHttpData();
    }

    @Override
    protected void initHttpData() {

    }

    private void getHttpData() {
        presenter.requestData(dateStr);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        getHttpData();
    }

    @Override
    public void onGetAdviceSuccess(int state, List<DoctorAdviceIndexModel> doctorAdviceList) {
        // Any successful result hides the no-data view before the list is shown.
        viewNoData.setVisibility(View.GONE);
        adviceList = doctorAdviceList;
        // The layout manager and adapter are set up on the first result only; later results just
        // replace the adapter's models.
        if (adapter != null) {
            adapter.setModels(doctorAdviceList);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rcyMission.setLayoutManager(manager);
            rcyMission.setNestedScrollingEnabled(false);
            adapter = new DoctorAdviceAdapter(doctorAdviceList, this);
            rcyMission.setAdapter(adapter);
            adapter.setOnItemClickListener(new DoctorAdviceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only the first datalist entry decides where a tap leads, and an empty
                    // datalist makes get(0) throw.
                    List<DoctorAdviceListModel> datalistBeans = adviceList.get(position).datalist;
                    DoctorAdviceListModel doctorAdviceListModel = datalistBeans.get(0);
                    String linktype = doctorAdviceListModel.linktype;
                    // Codes not listed here fall through with no action.
                    switch (linktype) {
                        case "1000": /// 课程列表
                            startActivity(TrainVideoListActivity.class);
                            break;
                        case "0011":
                            // linkarr holds JSON. Its did and major_type fill the BuyMusicModel
                            // sent as "model", with "key" set to 1.
                            String linkarr = doctorAdviceListModel.linkarr;
                            String did = JsonUtils.getSinglePara(linkarr, "did");
                            String majorType = JsonUtils.getSinglePara(linkarr, "major_type");
                            BuyMusicModel buyMusicModel = new BuyMusicModel();
                            buyMusicModel.major_type = majorType;
                            buyMusicModel.did = did;
                            Intent gotoActivityIntent = new Intent(MyDoctorAdviceMissionActivity.this, MusicNew2Activity.class);
                            gotoActivityIntent.putExtra("key", 1);
                            gotoActivityIntent.putExtra("model", buyMusicModel);
                            startActivity(gotoActivityIntent);
                            break;
                        case "0012": /// 睡眠日记
                            // The diary is not opened here; a "goto_record" event is posted for
                            // whichever subscriber handles it.
                            EventBus.getDefault().post(new EventBusModel("goto_record", null));
                            break;
                        case "0013": /// 用药记录
                            startActivity(RecordMedicineActivity.class);
                            break;
                        case "0014": /// 播放视频
                            linkarr = doctorAdviceListModel.linkarr;
                            did = JsonUtils.getSinglePara(linkarr, "did");
                            String stagesname = JsonUtils.getSinglePara(linkarr, "stagesname");
                            String nowclass = JsonUtils.getSinglePara(linkarr, "nowclass");
                            String tcode = JsonUtils.getSinglePara(linkarr, "tcode");
                            String open = JsonUtils.getSinglePara(linkarr, "open");
                            Intent intent = new Intent(MyDoctorAdviceMissionActivity.this, TrainVideoActivity.class);
                            intent.putExtra("stagesname", stagesname);
                            intent.putExtra("nowclass", nowclass);
                            // The course code goes under "type", and did goes under "nowid".
                            intent.putExtra("type", tcode);
                            intent.putExtra("open", open);
                            intent.putExtra("nowid", did);
                            startActivity(intent);
                            break;
                        case "0001": /// 评估量表
                            intent = new Intent(MyDoctorAdviceMissionActivity.this, EvaluateNewActivity.class);
                            // For evaluations, the raw linkarr string is passed unchanged as
                            // "evaids".
                            intent.putExtra("evaids", doctorAdviceListModel.linkarr);
                            startActivity(intent);
                            break;
                    }
                }

                @Override
                public void onMoreClick(View view, int position) {
                    DoctorAdviceListModel model = adviceList.get(position).datalist.get(0);
                    // Only icontype "train" and "music" navigate; any other value is ignored.
                    if ("train".equals(model.icontype)) { /// 课程标签跳转到课程列表
                        startActivity(TrainVideoListActivity.class);
                    } else if ("music".equals(model.icontype)) { /// 音乐标签
                        startActivity(MusicNew2Activity.class);
                    }
                }
            });
        }
    }

    @Override
    public void onNoAdviceToday() {
        // Shows the empty-state view with a fixed message, while the list keeps whatever it last
        // held.
        viewNoData.setVisibility(View.VISIBLE);
        tvNoData.setText("今日暂无提醒");
    }

    @Override
    public void onNotGetFutureAdvice() {
    }

    @Override
    public void judgeIsVip(String isbuy) {
        // "N" shows the buy banner and any other value hides it, so isbuy must not be null.
        if (isbuy.equals("N")) {
            missionBuyShow.setVisibility(View.VISIBLE);
        } else {
            missionBuyShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTips(String str) {
        // The tips row is made visible here and is not hidden anywhere in this class.
        ll_tips.setVisibility(View.VISIBLE);
        tv_tips.setText(str);
    }

    @Override
    public void setSMWS(String smwsJsonStr) {
        this.smwsJsonStr = smwsJsonStr;
    }

    /**
     * One handler serves the back arrow, the shortcut rows and the buy button, switching on the
     * clicked view's id.
     */
    @OnClick({R.id.img_mission_back, R.id.ll_medicine_record, R.id.ll_sleep_diary, R.id.ll_sleep_health, R.id.ll_sleep_report, R.id.btn_buy_vip})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_mission_back:
                finish();
                break;
            case R.id.ll_medicine_record: /// 用药记录
                startActivity(RecordMedicineActivity.class);
                break;
            case R.id.ll_sleep_diary: /// 睡眠日记
                EventBus.getDefault().post(new EventBusModel("goto_record", null));
                break;
            case R.id.ll_sleep_health: /// 睡眠课堂
                // This button acts only after setSMWS has stored non-empty JSON. Unlike the list's
                // video path, it passes tcode under both "tcode" and "type" and sends no "nowid".
                if (!TextUtils.isEmpty(smwsJsonStr)) {
                    String stagesname = JsonUtils.getSinglePara(smwsJsonStr, "stagesname");
                    String nowclass = JsonUtils.getSinglePara(smwsJsonStr, "nowclass");
                    String tcode = JsonUtils.getSinglePara(smwsJsonStr, "tcode");
                    String open = JsonUtils.getSinglePara(smwsJsonStr, "open");
                    Intent intent = new Intent(MyDoctorAdviceMissionActivity.this, TrainVideoActivity.class);
                    intent.putExtra("stagesname", stagesname);
                    intent.putExtra("nowclass", nowclass);
                    intent.putExtra("tcode", tcode);
                    intent.putExtra("type", tcode);
                    intent.putExtra("open", open);
                    startActivity(intent);
                }
                break;
            case R.id.ll_sleep_report: /// 睡眠报告
                startActivity(SleepReport4Activity.class);
                break;
            // Opens the VIP purchase screen; the banner holding this button is visible only when
            // judgeIsVip received "N".
            case R.id.btn_buy_vip:
                Intent intent = new Intent(MyDoctorAdviceMissionActivity.this, BuyVipActivity.class);
                startActivity(intent);
                break;
        }
    }
}
