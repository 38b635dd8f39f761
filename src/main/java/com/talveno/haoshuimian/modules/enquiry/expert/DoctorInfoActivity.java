/*
 * Shows one doctor's profile page. initView or onNewIntent reads the doctorid extra, builds a
 * blank 8-by-4 weekly schedule grid and requests the doctor's data. A "200" response then fills
 * the header, service list, privileges, videos, announcement and schedule ticks. Tapping a service
 * goes by its type to chat, the revisit agreement flow or doAskAction, which opens the matching
 * booking or payment screen or sends a logged-out user to login. The static showDialog builds a
 * bottom-sheet booking dialog that also ends in doAskAction. EventBus events reload the data, and
 * a second top bar fades in as the page scrolls.
 */
package com.talveno.haoshuimian.modules.enquiry.expert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.MedicalRevisitDoctorModel;
import com.talveno.haoshuimian.MVP.viewmodel.MedicalRevisitDocViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.UserAgreeActivity;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorDateAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorPrivilegeAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorServiceAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorVideoAdapter;
import com.talveno.haoshuimian.main.view.popup.PopupWebView;
import com.talveno.haoshuimian.model.DocInfo;
import com.talveno.haoshuimian.model.DoctorDate;
import com.talveno.haoshuimian.model.DoctorDateModelTwo;
import com.talveno.haoshuimian.model.DoctorInfoData;
import com.talveno.haoshuimian.model.DoctorVideoInfo;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PayTWAskModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.MentalHealthReserveActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.PhoneCallActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.VisitCallActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.expandtextview.ExpandTextView;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;
import com.talveno.haoshuimian.view.scrollview.ObservableScrollView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * description：  界面细节
 */
public class DoctorInfoActivity extends BaseActivity {

    @BindView(R.id.img_header_bg)
    ImageView img_header_bg;
    @BindView(R.id.iv_doctor_avatar)
    ImageView iv_doctor_avatar;
    @BindView(R.id.tv_post_title)
    TextView tv_post_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_doctor_desc)
    ExpandTextView tv_doctor_desc;
    @BindView(R.id.schedule_recyclerview)
    RecyclerView schedule_recyclerview;
    @BindView(R.id.sleep_course_recyclerview)
    RecyclerView sleep_course_recyclerview;

    @BindView(R.id.serviceRecyclerView)
    RecyclerView serviceRecyclerView;
    /**
     * Lists the inquiry items from the response; its click handler picks an action from each
     * item's status and type.
     */
    private DoctorServiceAdapter doctorServiceAdapter;

    @BindView(R.id.privilege_recyclerview)
    RecyclerView privilege_recyclerview;
    @BindView(R.id.tv_privilege_title)
    TextView tv_privilege_title;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.outpatient_announcement)
    TextView outpatientAnnouncement;

    @BindView(R.id.tv_outpatient_announcement)
    TextView tvOutpatientAnnouncement;
    /**
     * Lists the privilege items; tapping any row opens BuyVipActivity no matter which row it is.
     */
    private DoctorPrivilegeAdapter doctorPrivilegeAdapter;

    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;

    @BindView(R.id.top_bar)
    ConstraintLayout top_bar;
    /**
     * Second top bar whose alpha follows the scroll offset, from fully transparent at the top to
     * opaque once the header has scrolled under the first bar.
     */
    @BindView(R.id.top_bar_2)
    View top_bar_2;
    @BindView(R.id.tv_sleep_course_title)
    TextView tv_sleep_course_title;

    /**
     * Cells of the schedule grid in row-major order, TABLE_COUNT of them; initDoctorData rebuilds
     * it and doctorDateConvert ticks cells in place.
     */
    private List<DoctorDateModelTwo> doctorDateModelTwoList;
    private DoctorDateAdapter doctorDateAdapter;


    /**
     * Column headers of the schedule grid, Monday first, so index i of the server's section list
     * maps to column i + 1.
     */
    private static final String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    public static final int DAYS_PER_WEEK = weeks.length;
    private static final String[] DAY_SECTIONS = {"上午", "下午", "晚上"};
    public static final int SECTIONS_PER_DAY = DAY_SECTIONS.length;
    /**
     * One extra column and one extra row hold the labels, so the grid is 8 wide and 4 high, which
     * gives TABLE_COUNT = 32 cells with cell 0 as the blank corner.
     */
    public static final int TABLE_WIDTH = DAYS_PER_WEEK + 1;
    public static final int TABLE_HEIGHT = SECTIONS_PER_DAY + 1;
    public static final int TABLE_COUNT = TABLE_WIDTH * TABLE_HEIGHT;

    /**
     * Set from the last successful response and null before it; chat and booking calls read it, so
     * a tap before the data arrives passes null.
     */
    private String doctorName;
    /**
     * Current doctor, replaced by onNewIntent or by a refresh event that carries a non-empty id;
     * every reload and booking reads this value.
     */
    private String doctorid;
    /**
     * Set with tempDialog by onClickProtocolListener when the agreement link in a booking dialog
     * is tapped, so that onResume can reopen that dialog once the agreement screen closes.
     */
    private boolean isFromProtocol = false;
    private Dialog tempDialog;

    private MedicalRevisitDocViewModel viewModel;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_doctor_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the dialog is shown, so only the first resume after an
        // agreement tap reopens it; the 300 ms delay puts the show after the activity has come
        // back to the foreground.
        if (isFromProtocol) {
            isFromProtocol = false;
            if (tempDialog != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tempDialog.show();
                    }
                }, 300);
            }
        }
    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        // The default title bar is hidden and both custom bars are padded by the status bar
        // height, so their content starts below the status bar under the immersive bar.
        hideTitleBar();
        ImmersionBar.with(this).init();
        top_bar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        top_bar_2.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        doctorid = getIntent().getStringExtra("doctorid");
        // initData only starts the request; the response handler calls doctorDateConvert, which
        // needs the list and adapter that initDoctorData builds on the next line.
        initData(doctorid);

        initDoctorData();
        this.serviceRecyclerView.setHasFixedSize(true);
        this.serviceRecyclerView.setNestedScrollingEnabled(false);
        this.serviceRecyclerView.setLayoutManager(new LinearLayoutManager(DoctorInfoActivity.this));
        int space = QMUIDisplayHelper.dp2px(this, 15);
        // Space is 15 dp converted to pixels; each item gets a quarter of that on two sides and
        // the full amount on the other two.
        this.serviceRecyclerView.addItemDecoration(new SpaceItemDecoration(space / 4, space / 4, space, space));
        this.doctorServiceAdapter = new DoctorServiceAdapter(this);
        this.doctorServiceAdapter.setOnItemClickListener(new DoctorPrivilegeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DoctorInfoData.Inquiry inquiry = doctorServiceAdapter.getItem(position);
                // An item whose status is anything other than "Y" only shows a centered warning
                // toast; an item type that matches no branch below does nothing.
                if (!"Y".equals(inquiry.status)) {
                    UniversalToast.makeText(DoctorInfoActivity.this, "医生暂未开通该服务", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0).showWarning();
                    return;
                }
                if ("imgtext".equals(inquiry.type)) {
                    // Image-text chat needs a logged-in user; otherwise the login is started with
                    // source code "4", the same code doAskAction uses for type 0.
                    if ("Y".equals(App.getUserData().getIslogin())) {
                        RongCloudUtil.getInstance().startChat(DoctorInfoActivity.this, doctorName, inquiry.extra.doctorunquid);
                    } else {
                        LoginUtil.login(DoctorInfoActivity.this, "4", false);
                    }
                } else if ("appoint".equals(inquiry.type)) {
                    appointClick(inquiry);
                } else if ("visit".equals(inquiry.type)) {
                    visitClick(inquiry);
                } else if ("revisit".equals(inquiry.type)) {
                    if ("Y".equals(App.getUserData().getIslogin())) {
                        // For a revisit, a non-empty tips value in the loaded doctor data blocks
                        // the flow and is shown in a plain alert; only when tips is empty does the
                        // agreement popup appear.
                        if (mDoctorInfoData != null && !TextUtils.isEmpty(mDoctorInfoData.getTips())) {
                            new AlertDialog(DoctorInfoActivity.this, 0).builder().
                                    setMsg(mDoctorInfoData.getTips()).setCancelable(false).setNegativeButton("知道啦", v -> {
                            }).show();
                        } else {
                            new PopupWebView(DoctorInfoActivity.this, "https://service.sleepclinic.example/v3/patient/Challenge/revisitXieyi", "", "取消", "同意该协议",
                                    v -> {
                                        // Agreeing starts the view model request, whose result is
                                        // handled by the observer registered further down in
                                        // initView.
                                        viewModel.getBaseHttpData();
                                    }).showPopupWindow();
                        }
                    } else {
                        LoginUtil.login(DoctorInfoActivity.this, "36", false);
                    }
                } else if ("mental".equals(inquiry.type)) {
                    mentalClick(inquiry);
                }
            }
        });
        this.serviceRecyclerView.setAdapter(doctorServiceAdapter);

        this.privilege_recyclerview.setHasFixedSize(true);
        this.privilege_recyclerview.setNestedScrollingEnabled(false);
        this.privilege_recyclerview.setLayoutManager(new LinearLayoutManager(DoctorInfoActivity.this));
        this.doctorPrivilegeAdapter = new DoctorPrivilegeAdapter(this);
        this.doctorPrivilegeAdapter.setOnItemClickListener(new DoctorPrivilegeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(DoctorInfoActivity.this, BuyVipActivity.class);
                startActivity(intent);
            }
        });
        this.privilege_recyclerview.setAdapter(this.doctorPrivilegeAdapter);


        scrollview.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The fade distance is the header image height minus the top bar height. With a
                // 600 px header and a 200 px bar, scrolling 200 px gives alpha 0.5, and 400 px or
                // more is clamped to 1.
                float per = (float) t / (float) (img_header_bg.getHeight() - top_bar.getHeight());
                if (per > 1f) {
                    per = 1f;
                }
                top_bar_2.setAlpha(per);
            }
        });

        viewModel = ViewModelProviders.of(this).get(MedicalRevisitDocViewModel.class);

        viewModel.getData().observe(this, new Observer<MedicalRevisitDoctorModel>() {
            @Override
            public void onChanged(MedicalRevisitDoctorModel revisitDoc) {
                // Only the SUCCESS status is acted on, and a null model is ignored. Non-empty tips
                // are shown in a dialog in place of moving on; otherwise the revisit step screen
                // opens with the returned stage and revisit id.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        if (revisitDoc != null) {
                            if (!TextUtils.isEmpty(revisitDoc.tips)) {
                                showDialog(revisitDoc.tips);
                            } else {
                                MedicalRevisitStepActivity.start(DoctorInfoActivity.this, false, revisitDoc.stage, revisitDoc.revisitid);
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the revisit tips as a non-cancelable alert whose only button just closes it.
     */
    private void showDialog(String tips) {
        new AlertDialog(this, 0).builder().setCancelable(false).setMsg(tips).setTitle("提示").setPositiveButton("确定", v -> {
        }).show();
    }

    /**
     * 预约点击事件
     * @param inquiry
     */
    private void appointClick(DoctorInfoData.Inquiry inquiry) {
        // Type 1 sends doAskAction to the phone-call booking screen.
        doAskAction(DoctorInfoActivity.this, inquiry.extra.pocket, inquiry.extra.favour, 1,
                doctorName, doctorid);
    }

    /**
     * 面对面咨询点击事件
     * @param inquiry
     */
    private void visitClick(DoctorInfoData.Inquiry inquiry) {
        // Type 2 sends doAskAction to the face-to-face visit booking screen.
        doAskAction(DoctorInfoActivity.this, inquiry.extra.pocket, inquiry.extra.favour, 2,
                doctorName, doctorid);
    }

    /**
     * 心理健康预约点击事件
     * @param inquiry
     */
    private void mentalClick(DoctorInfoData.Inquiry inquiry) {
        // Type 3 sends doAskAction to the mental-health booking screen; a logged-out user gets a
        // null login source, because doAskAction maps only types 0 to 2 to a code.
        doAskAction(DoctorInfoActivity.this, inquiry.extra.pocket, inquiry.extra.favour, 3,
                doctorName, doctorid);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new doctor id arriving on the existing instance reloads the data and rebuilds the
        // blank grid, so ticks from the previous doctor don't remain; the page is then scrolled
        // back to the top.
        doctorid = intent.getStringExtra("doctorid");
        initData(doctorid);
        initDoctorData();

        scrollview.fullScroll(ScrollView.FOCUS_UP);//ScrollView滑动到顶端
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Posts the doctor id and parses the reply into DoctorInfoData. Only code "200" updates the
     * screen; any other code leaves the old content, and a network failure is only logged.
     */
    private void initData(String doctorid) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", doctorid);
        httpUtils.setFastParseJsonType(1, DoctorInfoData.class);
        httpUtils.request("https://service.sleepclinic.example/v3/patient/Advicemain/doctorByFourThree", params, new Callback<DoctorInfoData>() {
            @Override
            public void onSucceed(String msg, String code, DoctorInfoData bean) {
                if (code.equals("200")) {
                    // Kept for the revisit branch of the service click handler, which reads its
                    // tips.
                    mDoctorInfoData = bean;
                    DocInfo info = bean.getInfo();
                    Glide.with(DoctorInfoActivity.this).load(info.getPic())
                            .error(R.drawable.doctor_icon)
                            .into(iv_doctor_avatar);


                    tv_post_title.setText(info.getPostitle());
                    tv_name.setText(info.getName());
                    tv_title.setText(info.getName());
                    tv_hospital.setText(info.getHospital());
                    tv_doctor_desc.updateText(info.getPer_intro());
                    doctorName = info.getName();
                    doctorServiceAdapter.setItems(bean.getInquiry());
                    // The privilege title is hidden when the list is empty, while the adapter
                    // still receives the empty list.
                    tv_privilege_title.setVisibility(bean.getPrivilege().size() == 0 ? View.GONE : View.VISIBLE);
                    doctorPrivilegeAdapter.setItems(bean.getPrivilege());
                    List<DoctorDate> doctorDateList = info.getSection();
                    // Marks which morning, afternoon and evening cells of the schedule are
                    // available.
                    doctorDateConvert(doctorDateList);
                    List<DoctorVideoInfo> doctorVideoInfoList = bean.getVideos();
                    // An empty video list prints as "[]"; in that case the course title is hidden
                    // and the adapter is given null in place of the list.
                    if (!doctorVideoInfoList.toString().equals("[]")) {
                        tv_sleep_course_title.setVisibility(View.VISIBLE);
                        initVideoRecyclerview(doctorVideoInfoList, info.getName());
                    } else {
                        tv_sleep_course_title.setVisibility(View.GONE);
                        initVideoRecyclerview(null, info.getName());
                    }

                    final String servicedesc = bean.getServicedesc();
                    // The announcement label and its text are shown or hidden together, depending
                    // on whether servicedesc is empty.
                    if (!TextUtils.isEmpty(servicedesc)) {
                        outpatientAnnouncement.setVisibility(View.VISIBLE);
                        tvOutpatientAnnouncement.setVisibility(View.VISIBLE);
                        outpatientAnnouncement.setText(servicedesc);
                    } else {
                        tvOutpatientAnnouncement.setVisibility(View.GONE);
                        outpatientAnnouncement.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Log.d("doctor_info", response.toString());
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }

        });
    }

    /**
     * Each entry of the section list is one weekday in order. Day i (0-based) ticks column i + 1
     * in rows 1 to 3, at offsets TABLE_WIDTH, 2·TABLE_WIDTH and 3·TABLE_WIDTH. For Wednesday, i =
     * 2, the cells are 11 (morning), 19 (afternoon) and 27 (evening).
     */
    private void doctorDateConvert(List<DoctorDate> doctorDateList) {
        for (int i = 0; i < doctorDateList.size(); i++) {
            DoctorDate doctorDate = doctorDateList.get(i);
            doctorDateModelTwoList.get(i + 1 + TABLE_WIDTH).setCurrent(doctorDate.isAm());
            doctorDateModelTwoList.get(i + 1 + TABLE_WIDTH * 2).setCurrent(doctorDate.isPm());
            doctorDateModelTwoList.get(i + 1 + TABLE_WIDTH * 3).setCurrent(doctorDate.isWm());
        }
        // Cells are changed in place, so the whole adapter is told to redraw.
        doctorDateAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new blank list each time, so a reload starts with no ticks. Index 0 is the blank
     * corner, indices 1 to 7 are the weekday headers (grey, 11 sp) and every multiple of
     * TABLE_WIDTH is a section label (lighter grey, 13 sp). Index 16, for example, gets section 16
     * / 8 − 1 = 1, the afternoon label.
     */
    private void initDoctorData() {
        doctorDateModelTwoList = new ArrayList<>();
        for (int index = 0; index < TABLE_COUNT; index++) {
            DoctorDateModelTwo dateInfo = new DoctorDateModelTwo();
            if (index > 0 && index < TABLE_WIDTH) {
                dateInfo.setText(weeks[index - 1]);
                dateInfo.setTextSize(11);
                dateInfo.setTextColor(Color.parseColor("#666666"));
            }
            if (index > 0 && index % TABLE_WIDTH == 0) {
                dateInfo.setText(DAY_SECTIONS[index / TABLE_WIDTH - 1]);
                dateInfo.setTextSize(13);
                dateInfo.setTextColor(Color.parseColor("#999999"));
            }
            doctorDateModelTwoList.add(dateInfo);
        }
        initDoctorDateRecyclerview(doctorDateModelTwoList);
    }


    private void initDoctorDateRecyclerview(List<DoctorDateModelTwo> doctorDateModelTwoList) {
        // A vertical grid with TABLE_WIDTH columns lays the flat list out as rows, so the indexes
        // used by doctorDateConvert line up with row and column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, TABLE_WIDTH, GridLayoutManager.VERTICAL, false);
        schedule_recyclerview.setLayoutManager(layoutManager);
        doctorDateAdapter = new DoctorDateAdapter(this, doctorDateModelTwoList);
        schedule_recyclerview.setAdapter(doctorDateAdapter);
    }

    /**
     * A new adapter is created on every response. The doctor's name is passed along with the list,
     * which may be null when there are no videos.
     */
    private void initVideoRecyclerview(List<DoctorVideoInfo> doctorVideoInfoList, String info) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sleep_course_recyclerview.setLayoutManager(layoutManager);
        DoctorVideoAdapter doctorVideoAdapter = new DoctorVideoAdapter(doctorVideoInfoList, this, info);
        sleep_course_recyclerview.setAdapter(doctorVideoAdapter);
        doctorVideoAdapter.setOnItemClickListener(new DoctorVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String videoid) {
                Intent intent = new Intent(DoctorInfoActivity.this, VideoDetailActivity.class);
                intent.putExtra("page", "doctorinfo");
                intent.putExtra("key", "0");
                intent.putExtra("videoid", videoid);
                // The "fresh_video" event carrying the video id is posted before the detail screen
                // starts.
                EventBus.getDefault().post(new EventBusModel("fresh_video",videoid));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.rl_view_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_view_back) {
            finish();
        }
    }

    /**
     * The return value tells the booking dialog whether to dismiss itself after the agreement
     * screen has been opened.
     */
    interface OnClickProtocolListener {
        boolean onClickProtocol(Dialog dialog);
    }

    /**
     * Remembers the dialog and asks for it to be dismissed; onResume reopens it after the
     * agreement screen.
     */
    private OnClickProtocolListener onClickProtocolListener = new OnClickProtocolListener() {
        @Override
        public boolean onClickProtocol(Dialog dialog) {
            isFromProtocol = true;
            tempDialog = dialog;
            return true;
        }
    };

    /**
     * 弹 框 选 择
     * @param context
     * @param zxPrice      原价
     * @param vipPrice     优惠价
     * @param type         0：图文 1：电话 2：面对面
     */
    public static void showDialog(final Context context, final String zxPrice, final String vipPrice, final int type,
                                  OnClickProtocolListener onClickProtocolListener,
                                  String name, String doctorid) {
        // Builds and shows the bottom-sheet booking dialog. The price label always shows zxPrice;
        // a vipPrice of "0" swaps the discount text for a membership hint. Types 0 to 2 set the
        // icon, texts and button label; any other type keeps the layout's defaults.
        final Dialog dialog = new Dialog(context, R.style.BottomPullDialogStyle);
        //加载视图资源
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.view_ask_layout, null);
        ImageView iv_dialog_icon = root.findViewById(R.id.iv_dialog_icon);
        TextView tv_dialog_ask = root.findViewById(R.id.tv_dialog_ask);
        TextView tv_dialog_info = root.findViewById(R.id.tv_dialog_info);
        TextView tv_ask_progress = root.findViewById(R.id.tv_ask_progress);
        TextView tv_dialog_desc = root.findViewById(R.id.tv_dialog_desc);
        TextView protocol_consult = root.findViewById(R.id.con_protocol);

        TextView tv_price = root.findViewById(R.id.tv_price);
        TextView tv_yh_money = root.findViewById(R.id.tv_yh_money);
        Button bt_enter = root.findViewById(R.id.bt_enter);
        tv_price.setText("¥" + zxPrice);
        if (!"0".equals(vipPrice)) {
            tv_yh_money.setText("优惠¥" + vipPrice);
        } else {
            tv_yh_money.setText("购买会员享受8~9折");
        }
        switch (type) {
            case 0:
                //图 文
                iv_dialog_icon.setImageResource(R.drawable.tw_ask_dialog);
                tv_dialog_ask.setText("服务内容");
                tv_dialog_info.setText("1、名医线上每次最多对话3次不限天数图文咨询\n" +
                        "2、本服务由医生本人亲自回复\n" +
                        "3、协助线下睡眠康复训练\n");
                tv_ask_progress.setText("服务保障");
                tv_dialog_desc.setText("在线客服保证24小时内响应，全程协助\n");
                bt_enter.setText(context.getString(R.string.button_doctor_service_buy_now));
                break;
            case 1:
                //电 话
                iv_dialog_icon.setImageResource(R.drawable.phone_dialog_ask);
                tv_dialog_ask.setText("电话咨询");
                tv_dialog_info.setText("与医生通过电话进行咨询");
                tv_ask_progress.setText("电话咨询流程");
                tv_dialog_desc.setText("1、选择预约电话时间并填写预约信息;\n" +
                        "2、确认预约信息并完成支付;\n" +
                        "3、医生确认您的预约，在预约时间段内会给您来电;\n" +
                        "4、若医生未来电，费用将退回到您的账户;");
                bt_enter.setText(context.getString(R.string.button_doctor_service_appoint_now));
                break;
            case 2:
                //面对面
                iv_dialog_icon.setImageResource(R.drawable.face_dialog_ask);
                tv_dialog_ask.setText("面对面咨询");
                tv_dialog_info.setText("与医生进行线下面对面咨询");
                tv_ask_progress.setText("线下咨询流程");
                tv_dialog_desc.setText("1、选择预约时间并填写预约信息;\n" +
                        "2、确认预约信息并完成支付;\n" +
                        "3、医生确认您的预约，请您在预约时间段内至预约指定地点就诊;\n" +
                        "4、若医生因故取消咨询，费用将退回到您的账户;");
                bt_enter.setText(context.getString(R.string.button_doctor_service_appoint_now));
                break;
        }
        // The agreement link opens UserAgreeActivity and then hands the dialog to the listener.
        // With a null listener, or one that returns false, the dialog stays open behind the new
        // screen.
        protocol_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserAgreeActivity.class);
                intent.putExtra("comefrom", "DoctorInfoActivity");
                context.startActivity(intent);
                boolean isNeedDismiss = false;
                if (onClickProtocolListener != null) {
                    isNeedDismiss = onClickProtocolListener.onClickProtocol(dialog);
                }
                if (isNeedDismiss) {
                    dialog.dismiss();
                }
            }
        });
        bt_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the same price, type, name and id are passed
                // on to doAskAction.
                dialog.dismiss();
                doAskAction(context, zxPrice, vipPrice, type, name, doctorid);
            }
        });


        dialog.setContentView(root);
        // Bottom gravity with full width and wrap-content height makes the window a sheet anchored
        // to the bottom edge; tapping outside it closes it.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * A logged-in user goes to the screen for the type: 1 phone booking, 2 visit booking and 3
     * mental-health booking, each given the doctor id; type 0 goes to payment. Any other type does
     * nothing. A logged-out user is sent to login with a source code chosen by the type.
     */
    public static void doAskAction(Context context, String zxPrice, String vipPrice, int type, String name, String doctorid) {
        if ("Y".equals(App.getUserData().getIslogin())) {
            switch (type) {
                case 1:
                    Intent intent = new Intent(context, PhoneCallActivity.class);
                    intent.putExtra("doctorid", doctorid);
                    context.startActivity(intent);
                    break;
                case 2:
                    Intent intent2 = new Intent(context, VisitCallActivity.class);
                    intent2.putExtra("doctorid", doctorid);
                    context.startActivity(intent2);
                    break;
                case 0:
                    Intent intent3 = new Intent(context, PaymentActivity.class);
                    // Image-text consulting skips booking and goes straight to payment. The
                    // doctor's name and id go in as a JSON string built from PayTWAskModel, next
                    // to both prices.
                    intent3.putExtra("paymentData", new PaymentData("tw_ask", zxPrice, vipPrice, "ZX", "ZX_4", "0", JSONObject.toJSONString(new PayTWAskModel(name, doctorid))));
                    context.startActivity(intent3);
                    break;
                case 3:
                    Intent intent4 = new Intent(context, MentalHealthReserveActivity.class);
                    intent4.putExtra("doctorid", doctorid);
                    context.startActivity(intent4);
                    break;
            }
        } else {
            String from;
            // Source codes are "6" for visit, "5" for phone and "4" for image-text; type 3 and
            // unknown types pass null.
            if (type == 2) {
                from = "6";
            } else if (type == 1) {
                from = "5";
            } else if (type == 0) {
                from = "4";
            } else {
                from = null;
            }
            LoginUtil.login(context, from, false);
        }
    }

    /**
     * Runs on the main thread because initData's response updates views. The "buy_vip_activity"
     * code reloads the current doctor, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshDoctorInfo(EventBusModel eventBusModel) {
            // "refresh_doctor_info" may carry a doctor id. A missing or empty id reloads the
            // current doctor. A non-empty id replaces the stored doctorid, so later refreshes
            // and bookings use it.
            String code = eventBusModel.getCode();
            if ("refresh_doctor_info".equals(code)) {
                if (eventBusModel.getObject() != null) {
                    String doctorid = (String) eventBusModel.getObject();
                    if (!TextUtils.isEmpty(doctorid)) {
                        this.doctorid = doctorid;
                        initData(doctorid);
                    } else {
                        initData(this.doctorid);
                    }
                } else {
                    initData(this.doctorid);
                }
            } else if ("buy_vip_activity".equals(code)) {
                initData(this.doctorid);
            }
    }

    /**
     * Starts this activity with the given doctor id in the "doctorid" extra that initView and
     * onNewIntent read.
     */
    private void goToMyDoctor(String doctorid) {
        System.out.println("goToMyDoctor");
        Intent intent = new Intent(this, DoctorInfoActivity.class);
        intent.putExtra("doctorid", doctorid);
        startActivity(intent);
    }

    /**
     * Last successful response; null until the first "200" reply arrives, and read only by the
     * revisit branch.
     */
    DoctorInfoData mDoctorInfoData;
}
