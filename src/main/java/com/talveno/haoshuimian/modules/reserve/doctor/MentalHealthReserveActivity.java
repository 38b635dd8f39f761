/*
 * Lets the user book a mental training time slot with one doctor, then hands off to payment.
 * initHttpData fetches the doctor's profile, the notices and a list of date pages, and showDate
 * turns each page into a view for the horizontal pager with one or two date columns of slot lists.
 * Tapping a slot clears the selection in every adapter and copies that slot's date, price, time
 * and id into the shared dateSelected object. The order button checks that object and asks the
 * server whether the booking is allowed. On success it opens PaymentActivity and passes the chosen
 * slot back to its adapter.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.MyViewPagerAdapter;
import com.talveno.haoshuimian.model.DocInfo;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.PhoneCallModel;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.adapter.MentalDateAdapter;
import com.talveno.haoshuimian.modules.reserve.doctor.model.MentalDate;
import com.talveno.haoshuimian.modules.reserve.doctor.model.MentalDateData;
import com.talveno.haoshuimian.modules.reserve.doctor.model.MentalDateSelected;
import com.talveno.haoshuimian.modules.reserve.doctor.model.MentalOrderRes;
import com.talveno.haoshuimian.modules.reserve.doctor.model.MentalReserveModel;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.statistics.StatisticsHttpUtils;
import com.talveno.haoshuimian.utils.LoggerUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.imageview.MyImageView;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;
import com.talveno.haoshuimian.view.viewpager.MyWrapViewPager;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心智培训预约页面
 */
public class MentalHealthReserveActivity extends BaseActivity {
    private StatisticsHttpUtils           utils;
    @BindView(R.id.iv_doc_icon)
    MyImageView iv_doc_icon;//头像
    @BindView(R.id.tv_doc_name)
    TextView    tv_doc_name;//名字
    @BindView(R.id.tv_doc_postitle)
    TextView    tv_doc_postitle;//职位
    @BindView(R.id.tv_doc_hospital)
    TextView    tv_doc_hospital;//医院

    @BindView(R.id.my_viewpager_date)
    MyWrapViewPager    my_viewpager_date;//日期水平列表
    @BindView(R.id.tv_note)
    TextView           tv_note;

    /**
     * Read from the launching intent's "doctorid" extra and sent with both the slot list request
     * and the booking check.
     */
    private String doctorid;

    private String name;
    private String note;
    /**
     * Number of date pages from the last successful load. The right arrow uses it as its upper
     * bound, so while it is 0 that arrow only shows its toast.
     */
    private int    pageNum = 0;
    private DocInfo           doctor;
    /**
     * Single shared record of the current pick: every slot listener overwrites it and the order
     * button reads it.
     */
    private MentalDateSelected dateSelected         = new MentalDateSelected();//选中的项目
    /**
     * Index of the picked slot inside dateAdapterSelected; -1 means nothing has been picked, which
     * disDateSelected checks.
     */
    private int                 dateSelectedPosition = -1;
    /**
     * Every slot adapter built by dataToView, across all pages and both columns, so
     * clearAllSelected can clear the pick everywhere and not just on the visible page.
     */
    private List<MentalDateAdapter> doctorDateAdapters   = new ArrayList<>();
    /**
     * Adapter that owns the current pick, paired with dateSelectedPosition.
     */
    private MentalDateAdapter       dateAdapterSelected;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mental_reserve;
    }

    @Override
    protected void initView() {
        utils = new StatisticsHttpUtils();
        Intent intent = getIntent();
        doctorid = intent.getStringExtra("doctorid");
        setMyTitle("选择预约时段");
    }

    @Override
    protected void initHttpData() {
        HttpUtils    httpUtils    = new HttpUtils(this);
        Map params       = new HashMap<>();
        params.put("doctorid", doctorid);
        // Passes parse type 1 with MentalReserveModel.class, the type that onSucceed then receives
        // as its third argument.
        httpUtils.setFastParseJsonType(1,MentalReserveModel.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Mental/mentalList", params, new Callback<MentalReserveModel>() {
            @Override
            public void onSucceed(String message, String code, MentalReserveModel mentalReserveModel) {
                // The screen is updated only for a "200" code with a non-null model; any other
                // result leaves the views unchanged.
                if (code.equals("200")) {
                    if(mentalReserveModel==null)
                        return;
                    LoggerUtil.v(mentalReserveModel.toString());
                    // Joins the notices with newlines between them but none after the last, e.g.
                    // ["a","b","c"] becomes "a\nb\nc"; an empty list gives an empty text.
                    String notiString = "";
                    for (int i = 0; i < mentalReserveModel.getNotice().size(); i++) {
                        notiString += mentalReserveModel.getNotice().get(i);
                        if (i != mentalReserveModel.getNotice().size() - 1) {
                            notiString += "\n";
                        }
                    }
                    tv_note.setText(notiString);
                    doctor = mentalReserveModel.getDoctor();
                    // Only the first notice is kept in note and later forwarded to the payment
                    // page; with no notices, note stays null.
                    if (!mentalReserveModel.getNotice().isEmpty()) {
                        note = mentalReserveModel.getNotice().get(0);
                    }
                    String pic = doctor.getPic();
                    // Glide loads the doctor's picture into the avatar view asynchronously, tied
                    // to this activity's lifecycle.
                    Glide.with(MentalHealthReserveActivity.this).load(pic).into(iv_doc_icon);
                    name = doctor.getName();
                    tv_doc_name.setText(name);
                    String postitle = doctor.getPostitle();
                    tv_doc_postitle.setText(postitle);//职位
                    String hospital = doctor.getHospital();
                    tv_doc_hospital.setText(hospital);

                    // Each inner list becomes one pager page, and its count is stored in pageNum
                    // before the pages are built.
                    List<List<MentalDate>> data = mentalReserveModel.getMental();
                    pageNum = data.size();
                    showDate(data);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }
        });

    }

    @OnClick({R.id.rl_selected_left, R.id.rl_selected_right, R.id.bt_right_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_selected_left:
                // Steps one page back; on page 0 the target is -1, so the toast is shown instead
                // of moving.
                int currentItem = my_viewpager_date.getCurrentItem() - 1;
                if (currentItem >= 0) {
                    my_viewpager_date.setCurrentItem(currentItem);
                } else {
                    showToast("没有上一个时间段了");
                }
                break;
            case R.id.rl_selected_right:
                // Steps forward only while the target is at most pageNum-1; e.g. with 3 pages,
                // moving from page 2 gives a target of 3, which fails the check and shows the
                // toast.
                int currentItem2 = my_viewpager_date.getCurrentItem() + 1;
                if (currentItem2 <= pageNum-1) {
                    my_viewpager_date.setCurrentItem(currentItem2);
                } else {
                    showToast("没有下一个时间段了");
                }
                break;
            case R.id.bt_right_order:
                // Booking needs a slot id other than -1 plus a non-empty date and time; the price
                // is not checked here.
                if (dateSelected.getMentalid() != -1&&!TextUtils.isEmpty(dateSelected.getCalldate())&&!TextUtils.isEmpty(dateSelected.getTeltime())) {
                    appointDoctor(dateSelected);

                } else {
                    showToast("请选择预约时段");
                }
                break;
        }
    }

    /**
     * Gives the pager a new adapter over the page views built by dataToView.
     */
    private void showDate(List<List<MentalDate>> data) {
        List<View>         views          = dataToView(data);
        MyViewPagerAdapter ordersAdapter3 = new MyViewPagerAdapter(this, views);
        my_viewpager_date.setAdapter(ordersAdapter3);
    }

    /**
     * 预约所选时段，校验通过后进入支付页面
     */
    private void appointDoctor(MentalDateSelected dateSelected1) {
        // The server receives the slot id under the key "ruleid"; the other keys mirror the fields
        // of dateSelected.
        HashMap<String, Object> params = new HashMap<>();
        params.put("doctorid", doctorid);
        params.put("price", dateSelected1.getCallPrice());
        params.put("calldate", dateSelected1.getCalldate());
        params.put("ruleid", dateSelected1.getMentalid());
        params.put("teltime", dateSelected1.getTeltime());
        // mentalCheckIsAllow returns a stream that runs through the project's io_main transformer;
        // its MentalOrderRes result drives the payment step.
        RetrofitSingleton.get().mentalCheckIsAllow(params)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RequestCallBack<MentalOrderRes>() {
                    @Override
                    public void onNext(MentalOrderRes mentalOrderRes) {
                        Intent intent = new Intent(MentalHealthReserveActivity.this, PaymentActivity.class);
                        // PaymentData carries fixed code strings, the slot price and a fastjson
                        // string of a PhoneCallModel built from the returned busid and the name of
                        // the doctor set by the last successful load.
                        intent.putExtra("paymentData", new PaymentData("buymental", dateSelected1.getCallPrice(), "", "ZX", "ZX_6", "0", JSONObject.toJSONString(new PhoneCallModel(mentalOrderRes.getBusid(), doctor.getName()))));
                        intent.putExtra("note", note);
                        startActivity(intent);
                        // After payment is launched, the picked slot is passed to its adapter's
                        // disPositionSelected; dateSelected itself is left as it was.
                        disDateSelected();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds one page per inner list. get(0) requires every inner list to be non-empty. The second
     * entry fills the right column; a third entry is ignored.
     */
    private List<View> dataToView(List<List<MentalDate>> listList) {
        List<View> phoneAskReserveViews = new ArrayList<>();
        for (int i = 0; i < listList.size(); i++) {
            // Each inner list yields one inflated page whose left column is built from its first
            // entry.
            List<MentalDate> mentalDates = listList.get(i);
            int      integer     = mentalDates.size();
            View      allDateTime = View.inflate(this, R.layout.view_phone_ask_date, null);
            MentalDate mentalDate = mentalDates.get(0);
            String    teldate     = mentalDate.getTeldate();
            // calldate is captured per column, so a tapped slot takes its date from the column's
            // entry and not from the slot data.
            String    calldate    = mentalDate.getCalldate();
            TextView tv_date_left = allDateTime.findViewById(R.id.tv_date_left);
            tv_date_left.setText(teldate);
            List<MentalDateData> teldata  = mentalDate.getTeldata();
            RecyclerView         rcy_left = allDateTime.findViewById(R.id.rcy_left);
            // The slot column gets a spacing decoration built from 10dp converted to pixels, and a
            // vertical list layout.
            rcy_left.addItemDecoration(new SpaceItemDecoration(0, (int) CommentUtil.dpToPx(this, 10), 0, 0));
            rcy_left.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            MentalDateAdapter dateReserveAdapter = new MentalDateAdapter(this, teldata);
            rcy_left.setAdapter(dateReserveAdapter);
            // Adding the adapter to doctorDateAdapters lets clearAllSelected reach it whenever any
            // slot on any page is tapped.
            doctorDateAdapters.add(dateReserveAdapter);
            dateReserveAdapter.setOnItemClickListener((view, position) -> {
                // Clearing every adapter first means at most one slot across all pages and columns
                // shows as picked; the tapped position is then marked and recorded.
                clearAllSelected();
                dateReserveAdapter.setPositionSelected(position);
                dateAdapterSelected = dateReserveAdapter;
                dateSelectedPosition = position;
                MentalDateData mentalDateData = teldata.get(position);
                dateSelected.setCalldate(calldate);
                dateSelected.setCallPrice(mentalDateData.getCallprice());
                dateSelected.setTeltime(mentalDateData.getTeltime());
                dateSelected.setMentalid(mentalDateData.getMentalid());
            });
            ///判断是否是两条
            if (integer >= 2) {
                // The right column repeats the left column's setup and listener using the second
                // entry; with only one entry, the right side stays as inflated.
                MentalDate mentalDate2 = mentalDates.get(1);
                String    teldate2     = mentalDate2.getTeldate();
                String    calldate2    = mentalDate2.getCalldate();
                TextView  tv_date_two  = allDateTime.findViewById(R.id.tv_date_right);
                tv_date_two.setText(teldate2);
                List<MentalDateData> datatwo           = mentalDate2.getTeldata();
                RecyclerView         recyclerViewRight = allDateTime.findViewById(R.id.rcy_right);
                recyclerViewRight.addItemDecoration(new SpaceItemDecoration(0, (int) CommentUtil.dpToPx(this, 10), 0, 0));
                recyclerViewRight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                MentalDateAdapter dateReserveAdapterTwo = new MentalDateAdapter(this, datatwo);
                recyclerViewRight.setAdapter(dateReserveAdapterTwo);
                doctorDateAdapters.add(dateReserveAdapterTwo);
                dateReserveAdapterTwo.setOnItemClickListener((view, position) -> {
                    clearAllSelected();
                    dateReserveAdapterTwo.setPositionSelected(position);
                    dateAdapterSelected = dateReserveAdapterTwo;
                    dateSelectedPosition = position;
                    MentalDateData mentalDateData = datatwo.get(position);
                    dateSelected.setCalldate(calldate2);
                    dateSelected.setCallPrice(mentalDateData.getCallprice());
                    dateSelected.setTeltime(mentalDateData.getTeltime());
                    dateSelected.setMentalid(mentalDateData.getMentalid());
                });
            }
            phoneAskReserveViews.add(allDateTime);
        }
        return phoneAskReserveViews;
    }

    /**
     * Calls clearClicked on every adapter built so far, including those on pages that are not on
     * screen.
     */
    private void clearAllSelected() {
        for (int i = 0; i < doctorDateAdapters.size(); i++) {
            doctorDateAdapters.get(i).clearClicked();
        }
    }

    private void disDateSelected() {
        // Does nothing until a slot has been picked, that is, while the adapter is null or the
        // position is -1.
        if ((dateAdapterSelected != null) && (dateSelectedPosition != -1)) {
            dateAdapterSelected.disPositionSelected(dateSelectedPosition);
        }
    }

    //finish相关
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishActivity(final EventBusModel start) {
        if (start.getCode().equals("finish_faceTOface_call")) {
            removeActivity(this);
        }
    }

    private void refreshAllow() {
    }
}
