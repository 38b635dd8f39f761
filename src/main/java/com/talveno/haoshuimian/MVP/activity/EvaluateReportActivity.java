/*
 * Shows an evaluation report and lets the user switch between past reports. initView takes an
 * optional "time" extra as the default report time and creates a presenter backed by an
 * activity-scoped ViewModel. initHttpData passes the current time to the presenter, which answers
 * through onGetDataSuccess or onGetDataFailed. A successful result fills the header, the detail
 * list and the doctor card, and rebuilds the history picker entries. Picking an entry replaces
 * time with that entry's evatime and refetches; refreshView returns to the default time.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.EvaluateReportDocModel;
import com.talveno.haoshuimian.MVP.model.EvaluateReportInfoDetail;
import com.talveno.haoshuimian.MVP.model.EvaluateReportInfoModel;
import com.talveno.haoshuimian.MVP.model.EvaluateReportListModel;
import com.talveno.haoshuimian.MVP.model.EvaluateReportModel;
import com.talveno.haoshuimian.MVP.model.EvaluateReportNextStageModel;
import com.talveno.haoshuimian.MVP.presenter.EvaluateReportPresenter;
import com.talveno.haoshuimian.MVP.presenter.EvaluateReportPresenterImpl;
import com.talveno.haoshuimian.MVP.view.EvaluateReportView;
import com.talveno.haoshuimian.MVP.viewmodel.EvalueteReportViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.EvaluateReportAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.utils.db.EvaluateUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: EvaluateReportActivity
 * @Description: 评估报告
 */
public class EvaluateReportActivity extends BaseActivity implements EvaluateReportView {
    private static final String TAG = "EvaluateReportActivity";
    @BindView(R.id.tv_eva_report_days)
    TextView tvEvaReportDays;
    @BindView(R.id.img_eva_report_chart)
    ImageView imgEvaReportChart;
    @BindView(R.id.img_eva_report_history)
    ImageView imgEvaReportHistory;
    @BindView(R.id.tv_eva_report_period_time)
    TextView tvEvaReportPeriodTime;
    @BindView(R.id.rcy_eva_report)
    RecyclerView rcyEvaReport;
    @BindView(R.id.img_eva_report_doctor_pic)
    ImageView imgEvaReportDoctorPic;
    @BindView(R.id.tv_eva_report_doc_title)
    TextView tvEvaReportDocTitle;
    @BindView(R.id.tv_eva_report_doc_subtitle)
    TextView tvEvaReportDocSubtitle;
    @BindView(R.id.eva_report_recommend_music)
    LinearLayout evaReportRecommendMusic;
    @BindView(R.id.eva_report_recommend_live)
    LinearLayout evaReportRecommendLive;
    @BindView(R.id.eva_report_recommend_CBT)
    LinearLayout evaReportRecommendCBT;
    @BindView(R.id.tv_eva_report_back)
    ImageView tvEvaReportBack;
    @BindView(R.id.ll_eva_report_eva_days)
    LinearLayout llEvaReportEvaDays;
    @BindView(R.id.tv_eva_report_period)
    TextView tvEvaReportPeriod;
    @BindView(R.id.tv_eva_report_consult_doc)
    TextView tvEvaReportConsultDoc;
    @BindView(R.id.tv_eva_report_evaluate_now)
    TextView tvEvaReportEvaluateNow;
    /**
     * Reports back through the EvaluateReportView callbacks implemented below.
     */
    private EvaluateReportPresenter presenter;
    /**
     * Null when the report has no doctor; this decides which path the consult button takes.
     */
    private String doctorId;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_evaluate_report;
    }

    /**
     * The picker overwrites this with a past report's evatime, and refreshView resets it.
     */
    private String time = "";//由上个页面传进来
    /**
     * Either "" or the non-empty intent extra; it is never changed after initView.
     */
    private String defaultTime = "";
    private String evaids;
    /**
     * Set in selectTitleList from the history entry whose title matches the current report.
     */
    private String eva_id;
    private List<EvaluateReportListModel> listModels;
    private String typeTitle;

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");

        String t = getIntent().getStringExtra("time");
        // A missing or empty extra leaves defaultTime as "", so the first request is sent with an
        // empty time.
        if (!TextUtils.isEmpty(t)) {
            defaultTime = t;
        }
        time = defaultTime;
        hideTitleBar();
        // ViewModelProviders.of(this) scopes the ViewModel to this activity, so it survives
        // configuration changes.
        presenter = new EvaluateReportPresenterImpl(this, ViewModelProviders.of(this).get(EvalueteReportViewModel.class));
        presenter.initView();
    }

    @Override
    protected void initHttpData() {
        presenter.getHttpData(time);
    }


    @Override
    protected void refreshView() {
        super.refreshView();
        // Both branches give the current value of defaultTime, which drops any earlier picker
        // choice before the refetch.
        if (!TextUtils.isEmpty(defaultTime)) {
            time = defaultTime;
        } else {
            time = "";
        }
        initHttpData();
    }


    @OnClick({R.id.tv_eva_report_back, R.id.tv_eva_report_consult_doc, R.id.img_eva_report_chart,
            R.id.eva_report_recommend_CBT, R.id.tv_eva_report_evaluate_now, R.id.eva_report_recommend_live, R.id.eva_report_recommend_music,
            R.id.img_eva_report_history,R.id.tv_report_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_eva_report_back://返回
                removeActivity(this);
                break;
            case R.id.tv_eva_report_consult_doc://咨询医生
                // With a doctor id, it opens that doctor's page. Without one, it posts a
                // goto_hospitalize event for whatever screen listens for it, then closes this one.
                if (!TextUtils.isEmpty(doctorId)) {
                    Intent intent = new Intent(this, DoctorInfoActivity.class);
                    intent.putExtra("doctorid", doctorId);
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post(new EventBusModel("goto_hospitalize", ""));
                    removeActivity(this);
                }
                break;
            case R.id.tv_eva_report_evaluate_now://立即评测
                // evaids comes from the last successful response's nextstage, so it is null before
                // the first load.
                EvaluateUtil.startEvaluate(this, evaids, null);
                break;
            case R.id.img_eva_report_chart://评测图表
                EvaluateReportChartsActivity.start(this, evaids);
                break;
            case R.id.img_eva_report_history://历史评测
            // The history icon and the report title share the same handler by falling through to
            // the picker.
            case R.id.tv_report_title:
                showEvaPeriodPicker();
                break;
            case R.id.eva_report_recommend_CBT://CBT课程
                startActivity(TrainVideoListActivity.class);
                break;
            case R.id.eva_report_recommend_live://直播课程
                startActivity(LiveAndVideoActivity.class);
                break;
            case R.id.eva_report_recommend_music://推荐音乐
                startActivity(MusicNew2Activity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetDataSuccess(EvaluateReportModel data) {
        // Also dismisses the dialog shown when a picker choice starts a refetch.
        dismissProgressDialog();
        //设置时间
        EvaluateReportNextStageModel nextstage = data.nextstage;
        if (!TextUtils.isEmpty(nextstage.days)) {
            tvEvaReportDays.setText(nextstage.days);
        }
        //当前阶段（如第一阶段第一次评估），测评id
        evaids = nextstage.ids;
        //医生id，可以为空
        doctorId = data.doctor != null ? data.doctor.doctorid : null;

        //评测信息
        EvaluateReportInfoModel evainfo = data.evainfo;
        if (!TextUtils.isEmpty(evainfo.title)) {
            // typeTitle is set here before selectTitleList reads it. If a later response has an
            // empty title, the previous typeTitle is kept.
            typeTitle = evainfo.title;
            tvEvaReportPeriod.setText(typeTitle);
        }
        if (!TextUtils.isEmpty(evainfo.time)) {
            tvEvaReportPeriodTime.setText("评测时间：" + evainfo.time);
        }
        initRecyclerView(evainfo.lists);

        // listModels must be assigned before selectTitleList, which iterates it.
        listModels = data.lists;
        selectTitleList();

        //医生信息
        EvaluateReportDocModel doctor = data.doctor;
        if (doctor != null) {
            if (!TextUtils.isEmpty(doctor.pic)) {
                Glide.with(this).load(doctor.pic).into(imgEvaReportDoctorPic);
            }
            if (!TextUtils.isEmpty(doctor.title)) {
                tvEvaReportDocTitle.setText(doctor.title);
            }
            if (!TextUtils.isEmpty(doctor.subtitle)) {
                tvEvaReportDocSubtitle.setText(doctor.subtitle);
            }
        }


    }

    /**
     * Filled in the same order as listModels, so a picker index is also an index into listModels.
     */
    ArrayList<String> pickList = new ArrayList<>();
    private int defaultPos = 0;

    /**
     * Rebuilds the picker titles and selects the current report. For example, titles [A, B, C]
     * with typeTitle B give defaultPos 1 and the eva_id of listModels[1]. With duplicate titles,
     * indexOf picks the first one. If there is no match, defaultPos keeps its earlier value.
     */
    private void selectTitleList() {
        pickList.clear();
        for (EvaluateReportListModel model : listModels) {
            pickList.add(model.title);
        }
        if (!TextUtils.isEmpty(typeTitle) && pickList.contains(typeTitle)) {
            defaultPos = pickList.indexOf(typeTitle);
            eva_id = listModels.get(defaultPos).eva_id;
        }
    }

    private void initRecyclerView(List<EvaluateReportInfoDetail> list) {
        // A new adapter is created on each load, replacing the previous list contents.
        EvaluateReportAdapter evaluateReportAdapter = new EvaluateReportAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcyEvaReport.setLayoutManager(manager);
        rcyEvaReport.setAdapter(evaluateReportAdapter);
    }

    @Override
    public void onGetDataFailed() {
        dismissProgressDialog();
    }

    private void showEvaPeriodPicker() {
        // Skips the picker when CommentUtil.isEmpty reports no history list, for example before
        // the first successful load.
        if (CommentUtil.isEmpty(listModels)) {
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerView(EvaluateReportActivity.this);
        pickerView.setTitle("请选择");
        pickerView.setPicker(pickList);
        // Opens the picker on the entry of the report currently shown.
        pickerView.setSelectOptions(defaultPos);
        pickerView.setCyclic(false);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes listModels directly because pickList mirrors it. The following
                // load rebuilds pickList and defaultPos from the new response.
                time = listModels.get(options1).evatime;
                showProgressDialog();
                initHttpData();
            }
        });
        pickerView.show();
    }

}
