/*
 * Shows a doctor's in-person appointment slots and lets the user pick one before booking. initView
 * reads the doctor id from the launching Intent, and initHttpData loads the doctor header, the
 * visit address and a paged list of dates. showDate turns that list into ViewPager pages of two
 * date columns, each column with its own slot adapter. Every slot adapter is kept in
 * doctorDateAdapters, and the single shared phoneDateSelected records the chosen slot. The order
 * button checks that selection with the server and, if allowed, opens the next booking step
 * carrying the doctor's name.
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

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorPhoneDateAdapter;
import com.talveno.haoshuimian.adapter.viewpager.MyViewPagerAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PhoneDate;
import com.talveno.haoshuimian.model.PhoneDateData;
import com.talveno.haoshuimian.model.PhoneDateSelected;
import com.talveno.haoshuimian.model.PhoneOrderBackData;
import com.talveno.haoshuimian.model.PhoneOrderDoctor;
import com.talveno.haoshuimian.model.PhoneTelDate;
import com.talveno.haoshuimian.statistics.StatisticsHttpUtils;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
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

public class VisitCallActivity extends BaseActivity {

    @BindView(R.id.iv_doc_icon)
    MyImageView iv_doc_icon;
    @BindView(R.id.tv_doc_name)
    TextView tv_doc_name;
    @BindView(R.id.tv_doc_postitle)
    TextView tv_doc_postitle;
    @BindView(R.id.tv_doc_hospital)
    TextView tv_doc_hospital;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_remark)
    TextView tv_price_remark;
    @BindView(R.id.my_viewpager_date)
    MyWrapViewPager my_viewpager_date;

    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;
    @BindView(R.id.tv_phone_or_place)
    TextView tv_phone_or_place;
    @BindView(R.id.tv_yyxz)
    TextView tv_yyxz;

    /**
     * Read from the "doctorid" Intent extra in initView and sent as the only parameter of the
     * slot-list request.
     */
    private String doctorid;
    /**
     * Number of date pages from the last successful slot response; the right arrow uses it as its
     * upper bound, so it stays 0 and blocks forward paging until data arrives.
     */
    private int pageNum = 0;
    private StatisticsHttpUtils utils;
    /**
     * One selection shared by every page and column; each slot tap overwrites all three of its
     * fields together.
     */
    private PhoneDateSelected phoneDateSelected = new PhoneDateSelected();
    /**
     * Grows by one or two adapters per page as pages are built, so clearAllSelected can reach
     * every column on every page.
     */
    private List<DoctorPhoneDateAdapter> doctorDateAdapters = new ArrayList<>();
    /**
     * Doctor name kept from the slot response so appointDoctor can pass it on; stays null if that
     * response never succeeded.
     */
    private String name;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_call;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // utils is only created in initView, so the null check keeps the page-timing calls out
        // until then.
        if (utils != null) {
            utils.pageBegin(this, "p007");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the same "p007" page timing begun in onResume, under the same null guard.
        if (utils != null) {
            utils.pageEnd(this, "p007");
        }
    }

    @Override
    protected void initView() {

        // Created here, and the lifecycle callbacks skip statistics while it is still null.
        utils = new StatisticsHttpUtils();
        doctorid = getIntent().getStringExtra("doctorid");
        setMyTitle("选择预约时段");
        // This screen reuses the phone-call layout, so the label is changed to a visit-place
        // caption and tv_phone_num later shows the address.
        tv_phone_or_place.setText("就诊地点：");
        // The remark line starts hidden, and nothing in this class changes its visibility later.
        tv_price_remark.setVisibility(View.GONE);
        tv_yyxz.setText("1、就诊时需携带本人的身份证及病例、近期检查报告等相关资料\n" +
                "2、请务必按约定时间到达就诊地点，如不能如约到达，需至少提前8小时操作取消或联系云康客服，否则将无法办理退款\n" +
                "3、为保证您的权益，请务必通过云康平台进行预约操作，不要私自与医院及医生单独脱离平台预约，平台将无法为您核实解决，如您单独预约出现风险将由自己承担");
    }

    @Override
    protected void initHttpData() {

        // Fetches the doctor and slot data for doctorid; every field is filled only when the body
        // code is "200", and failures leave the screen blank because onFailed is empty.
        HttpUtils httpUtils = new HttpUtils(this);
        Map params = new HashMap<>();
        params.put("doctorid", doctorid);
        httpUtils.setFastParseJsonType(1, PhoneDateData.class);
        httpUtils.request("https://api.example/v3/patient/Visit/appointList", params, new Callback<PhoneDateData>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, PhoneDateData object) {
                if (code.equals("200")) {
                    PhoneOrderDoctor doctor = object.getDoctor();
                    String pic = doctor.getPic();
                    Glide.with(VisitCallActivity.this).load(pic).into(iv_doc_icon);
                    name = doctor.getDoctorname();
                    tv_doc_name.setText(name);
                    String postitle = doctor.getPostitle();
                    tv_doc_postitle.setText(postitle);
                    String hospital = doctor.getHospital();
                    tv_doc_hospital.setText(hospital);
                    String price = doctor.getPrice();
                    // The price and remark lines are only set when their values are non-empty, so
                    // the layout text stays as it was otherwise.
                    if (!TextUtils.isEmpty(price)) {
                        tv_price.setText(getString(R.string.pocket_price, price));
                    }
                    String remarkname = doctor.getRemarkname();
                    String remark = doctor.getRemark();
                    if (!TextUtils.isEmpty(remarkname) && !TextUtils.isEmpty(remark)) {
                        tv_price_remark.setText(getString(R.string.price_remark, remarkname, remark));
                    }


                    String address = object.getAddress();
                    if (!TextUtils.isEmpty(address)) {
                        tv_phone_num.setText(address);
                    }
                    List<List<PhoneTelDate>> alist = object.getAppoint();
                    // Stored before the pages are built so the arrows match the page count, for
                    // example 3 pages allow current items 0 to 2.
                    pageNum = alist.size();
                    showDate(alist);
                }
            }

            @Override
            public void onFailed(int what, Response<String> rsp) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }


    /**
     * 获取到预约日期和时间后显示
     */
    private void showDate(List<List<PhoneTelDate>> alist) {

        // Builds a new adapter each time and replaces any earlier one on the pager.
        List<View> views = dataToView(alist);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this, views);
        my_viewpager_date.setAdapter(adapter);

    }

    /**
     * Each outer entry becomes one page, and each page shows at most two dates side by side. Every
     * inner list must hold at least one date, because index 0 is read without a size check. Slot
     * taps on any page write into phoneDateSelected.
     */
    private List<View> dataToView(List<List<PhoneTelDate>> alism) {
        List<View> customList = new ArrayList<>();
        int num = alism.size();
        for (int i = 0; i < num; i++) {
            List<PhoneTelDate> alis = alism.get(i);
            int length = alis.size();
            View view = View.inflate(this, R.layout.view_phone_ask_date, null);

            PhoneTelDate bean = alis.get(0);
            String teldate = bean.getTeldate();
            String calldateLeft = bean.getCalldate();
            TextView tv_date_left = (TextView) view.findViewById(R.id.tv_date_left);
            tv_date_left.setText(teldate);

            // The slot list of the first date feeds the left column, and the click listener below
            // reads slots from the same list by position.
            final List<PhoneDate> teldataListLeft = bean.getTeldata();
            RecyclerView rcy_left = (RecyclerView) view.findViewById(R.id.rcy_left);
            // Adds a 10 dp gap through SpaceItemDecoration, converted to pixels and truncated to
            // an int.
            rcy_left.addItemDecoration(new SpaceItemDecoration(0, (int) CommentUtil.dpToPx(this, 10), 0, 0));
            rcy_left.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            DoctorPhoneDateAdapter doctorLeftDateAdapter = new DoctorPhoneDateAdapter(this, teldataListLeft);
            rcy_left.setAdapter(doctorLeftDateAdapter);
            doctorDateAdapters.add(doctorLeftDateAdapter);

            doctorLeftDateAdapter.setOnItemClickListener(new DoctorPhoneDateAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    // Clearing every adapter first means only one slot across all pages and both
                    // columns stays marked. With 3 pages of two dates each there are 6 adapters to
                    // clear.
                    clearAllSelected();
                    doctorLeftDateAdapter.setPositionSelected(postion);
                    PhoneDate alis = teldataListLeft.get(postion);
                    // The call date comes from the column's date, while the time and appointment
                    // id come from the tapped slot.
                    phoneDateSelected.setCalldate(calldateLeft);
                    phoneDateSelected.setTeltime(alis.getTeltime());
                    phoneDateSelected.setAppointid(alis.getAppointid());
                }
            });


            // The second date fills the right column. With one date it keeps its layout defaults,
            // and dates past index 1 are never shown.
            if (length >= 2) {
                PhoneTelDate bean1 = alis.get(1);
                String teldate1 = bean1.getTeldate();
                String calldateRight = bean1.getCalldate();
                TextView tv_date_right = (TextView) view.findViewById(R.id.tv_date_right);
                tv_date_right.setText(teldate1);

                final List<PhoneDate> teldataListRight = bean1.getTeldata();
                RecyclerView rcy_right = (RecyclerView) view.findViewById(R.id.rcy_right);
                rcy_right.addItemDecoration(new SpaceItemDecoration(0, (int) CommentUtil.dpToPx(this, 10), 0, 0));
                rcy_right.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                DoctorPhoneDateAdapter doctorRightDateAdapter = new DoctorPhoneDateAdapter(this, teldataListRight);
                rcy_right.setAdapter(doctorRightDateAdapter);
                doctorDateAdapters.add(doctorRightDateAdapter);
                doctorRightDateAdapter.setOnItemClickListener(new DoctorPhoneDateAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // Same one-selection rule as the left column, applied before marking this
                        // slot.
                        clearAllSelected();
                        doctorRightDateAdapter.setPositionSelected(postion);
                        PhoneDate alis = teldataListRight.get(postion);
                        phoneDateSelected.setCalldate(calldateRight);
                        phoneDateSelected.setTeltime(alis.getTeltime());
                        phoneDateSelected.setAppointid(alis.getAppointid());
                    }
                });

            }

            customList.add(view);
        }
        return customList;

    }

    /**
     * Calls clearClicked on every slot adapter collected by dataToView, whichever page it belongs
     * to.
     */
    private void clearAllSelected() {
        int real = doctorDateAdapters.size();
        for (int i = 0; i < real; i++) {
            doctorDateAdapters.get(i).clearClicked();
        }
    }

    @OnClick({R.id.rl_selected_left, R.id.rl_selected_right, R.id.bt_right_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_selected_left:
                // Moving back from item 0 gives -1, so the toast shows instead of paging.
                int currentItem = my_viewpager_date.getCurrentItem();
                int nextPosition = currentItem - 1;
                if (nextPosition >= 0) {
                    my_viewpager_date.setCurrentItem(nextPosition);
                } else {
                    showToast("没有上一个时间段了");
                }
                break;
            case R.id.rl_selected_right:
                int currentItems = my_viewpager_date.getCurrentItem();
                int nextPositions = currentItems + 1;
                // Forward paging stops at the last page, pageNum - 1; with pageNum 0 before data
                // arrives, every tap shows the toast.
                if (nextPositions <= pageNum - 1) {
                    my_viewpager_date.setCurrentItem(nextPositions);
                } else {
                    showToast("没有下一个时间段了");
                }
                break;
            case R.id.bt_right_order:
                // All three fields must be non-empty, so a slot whose time or id came back empty
                // cannot be ordered.
                if (TextUtils.isEmpty(phoneDateSelected.getAppointid()) ||
                        TextUtils.isEmpty(phoneDateSelected.getCalldate()) ||
                        TextUtils.isEmpty(phoneDateSelected.getTeltime())) {
                    showToast("请选择预约时段");
                } else {
                    appointDoctor(phoneDateSelected);
                }
                break;
        }
    }

    /**
     * Asks the server whether the chosen slot may be booked. On code "200" it passes the returned
     * data and the doctor name to VisitAskDescActivity. Otherwise it shows the "msg" field of the
     * raw JSON in a dialog whose button listener does nothing.
     */
    private void appointDoctor(PhoneDateSelected phoneDate) {

        HttpUtils httpUtils = new HttpUtils(this);
        Map params = new HashMap<>();
        params.put("calldate", phoneDate.getCalldate());
        params.put("teltime", phoneDate.getTeltime());
        params.put("appointid", phoneDate.getAppointid());

        httpUtils.setFastParseJsonType(1, PhoneOrderBackData.class);
        httpUtils.request("https://api.example/v3/patient/Visit/checkIsAllow", params, new Callback<PhoneOrderBackData>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, PhoneOrderBackData object) {
                if (code.equals("200")) {
                    Intent intent = new Intent(VisitCallActivity.this, VisitAskDescActivity.class);
                    intent.putExtra("phoneOrderBackData", object);
                    intent.putExtra("doctorname", name);
                    startActivity(intent);
                } else {
                    // The message is taken from the raw response text rather than from the parsed
                    // object.
                    String msg = JsonUtils.getSinglePara(json, "msg");
                    new AlertDialog(VisitCallActivity.this, 0).builder().setMsg(msg).setNegativeButton("知道啦", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> rsp) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Runs on the main thread when an EventBusModel is posted, and only the
     * "finish_faceTOface_call" code closes this screen through removeActivity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishActivity(EventBusModel eventModel) {
        if (eventModel.getCode().equals("finish_faceTOface_call")) {
            removeActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
