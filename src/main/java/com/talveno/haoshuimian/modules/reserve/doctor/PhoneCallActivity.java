/*
 * Lets a patient pick a time slot for a phone consultation with one doctor, then asks the server
 * whether that slot can be booked. initView reads the doctorid extra, and initHttpData sends it in
 * the appointment-list request. That response fills the doctor header, the answering phone number,
 * the notice text and a ViewPager with one page per inner list of days. Each page shows up to two
 * day columns, and their slot adapters are collected in doctorDateAdapters. Every slot tap clears
 * them all before recording calldate, teltime and appointid in the shared phoneDateSelected, which
 * the order button checks and posts.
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

public class PhoneCallActivity extends BaseActivity {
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
    @BindView(R.id.tv_yyxz)
    TextView tv_yyxz;
    @BindView(R.id.tv_phone_or_place)
    TextView tv_phone_or_place;
    /**
     * Statistics reporter created in initView; onResume and onPause use it to bracket the visible
     * time of this screen under the same code p006, and skip reporting while it is still null.
     */
    private StatisticsHttpUtils utils;
    /**
     * Taken from the launching intent's doctorid extra; it is null if the extra is absent and is
     * sent as-is in the appointment-list request.
     */
    private String doctorid;
    /**
     * Number of ViewPager pages, set from the size of the appoint list; the right-arrow handler
     * treats pageNum - 1 as the last valid index.
     */
    private int pageNum = 0;
    /**
     * Single slot choice shared by every column's click listener; each tap overwrites all three
     * fields, and the order button requires all three to be non-empty.
     */
    private PhoneDateSelected phoneDateSelected=new PhoneDateSelected();
    /**
     * Every slot adapter created in dataToView, across all pages and both columns, so that
     * clearAllSelected can reset them and at most one slot stays marked.
     */
    private List<DoctorPhoneDateAdapter> doctorDateAdapters=new ArrayList<>();
    /**
     * Doctor name from the list response, forwarded as doctorname to the next screen; it stays
     * null until that response arrives with code 200.
     */
    private String name;
    protected void onResume() {
        super.onResume();
        if (utils != null)
            utils.pageBegin(this, "p006");
    }

    protected void onPause() {
        super.onPause();
        if (utils != null)
            utils.pageEnd(this, "p006");
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_call;
    }

    @Override
    protected void initView() {
        utils = new StatisticsHttpUtils();
        // initHttpData sends this value, so it must be read here before the list request is made.
        doctorid=getIntent().getStringExtra("doctorid");
        setMyTitle("选择预约时段");
        tv_phone_or_place.setText("接听手机号：");
    }

    @Override
    protected void initHttpData() {
        // This local shadows the statistics field utils and serves only this one request.
        HttpUtils utils = new HttpUtils(this);
        Map<String, String> para = new HashMap<>();
        para.put("doctorid",doctorid);
        utils.setFastParseJsonType(1, PhoneDateData.class);
        utils.request("https://api.example/v3/patient/Appoint/appointList", para, new Callback<PhoneDateData>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, PhoneDateData data) {
                // Only code 200 updates the screen; with any other code the layout keeps its
                // default contents.
                if (code.equals("200")) {
                    PhoneOrderDoctor doctor = data.getDoctor();
                    String pic = doctor.getPic();
                    Glide.with(PhoneCallActivity.this).load(pic).into(iv_doc_icon);
                    name = doctor.getName();
                    tv_doc_name.setText(name);
                    String postitle = doctor.getPostitle();
                    tv_doc_postitle.setText(postitle);
                    String hospital = doctor.getHospital();
                    tv_doc_hospital.setText(hospital);
                    String price = doctor.getPrice();
                    // An empty or null price leaves tv_price as it was; otherwise the value is
                    // formatted through the pocket_price string resource.
                    if (!TextUtils.isEmpty(price)) {
                        tv_price.setText(getString(R.string.pocket_price, price));
                    }
                    String remarkname = doctor.getRemarkname();
                    String remark = doctor.getRemark();
                    // The remark line needs both parts; if either is empty the view is left
                    // unchanged.
                    if (!TextUtils.isEmpty(remarkname) && !TextUtils.isEmpty(remark)) {
                        tv_price_remark.setText(getString(R.string.price_remark, remarkname, remark));
                    }

                    String mobile = data.getMobile();
                    if (!TextUtils.isEmpty(mobile)) {
                        tv_phone_num.setText(mobile);
                    }

                    List<List<PhoneTelDate>> appoint = data.getAppoint();
                    // Kept for the right-arrow bound: with 3 pages the last reachable index is 2.
                    pageNum = appoint.size();
                    showDate(appoint);

                    List<String> notice = data.getNotice();
                    StringBuilder sb = new StringBuilder();
                    // Newlines go only between entries, so notices a and b become a, a line break,
                    // then b, with no trailing break; an empty list yields an empty string.
                    if (!CommentUtil.isEmpty(notice)) {
                        for (int i = 0; i < notice.size(); i++) {
                            if (i == 0) {
                                sb.append(notice.get(i));
                            } else {
                                sb.append("\n");
                                sb.append(notice.get(i));
                            }
                        }
                    }
                    tv_yyxz.setText(sb.toString());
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
     * Builds all page views first and then installs them in a new pager adapter; dataToView also
     * appends each new slot adapter to doctorDateAdapters.
     */
    private void showDate(List<List<PhoneTelDate>> dateLists) {
        List<View> views = dataToView(dateLists);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this, views);
        my_viewpager_date.setAdapter(adapter);
    }

    /**
     * Inflates one page per inner list. Element 0 always fills the left column, and element 1
     * fills the right column when present; entries after index 1 are not shown. Each inner list
     * must hold at least one day, because get(0) is read unconditionally. For example, [[d1, d2],
     * [d3]] gives two pages, and the second page has only its left column filled.
     */
    private List<View> dataToView(List<List<PhoneTelDate>> dataList) {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            List<PhoneTelDate> phoneTelDates = dataList.get(i);
            int size = phoneTelDates.size();
            View view = View.inflate(this, R.layout.view_phone_ask_date, null);
            PhoneTelDate phoneTelDateLift = phoneTelDates.get(0);
            String teldateLeft = phoneTelDateLift.getTeldate();
            // Captured as final so that the click listener below can record this day's calldate
            // long after the page is built.
            final String calldateLeft = phoneTelDateLift.getCalldate();
            TextView tv_date_left = view.findViewById(R.id.tv_date_left);
            tv_date_left.setText(teldateLeft);

            final List<PhoneDate> teldataListLeft = phoneTelDateLift.getTeldata();
            RecyclerView rcy_left = view.findViewById(R.id.rcy_left);
            // A 10 dp value, converted to pixels, is passed as the decoration's second spacing
            // argument.
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, (int) CommentUtil.dpToPx(this, 10), 0, 0);
            rcy_left.addItemDecoration(spaceItemDecoration);
            rcy_left.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            final DoctorPhoneDateAdapter doctorLeftDateAdapter=new DoctorPhoneDateAdapter(this, teldataListLeft);
            rcy_left.setAdapter(doctorLeftDateAdapter);

            // Registered here so that a tap in any other column or page can clear this adapter's
            // selection.
            doctorDateAdapters.add(doctorLeftDateAdapter);
            doctorLeftDateAdapter.setOnItemClickListener(new DoctorPhoneDateAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Clearing every adapter first keeps the selection single across pages and
                    // columns; the tapped adapter then marks its own position, and the slot's
                    // teltime and appointid are stored together with this column's calldate.
                    clearAllSelected();
                    doctorLeftDateAdapter.setPositionSelected(position);
                    PhoneDate phoneDate = teldataListLeft.get(position);
                    phoneDateSelected.setCalldate(calldateLeft);
                    phoneDateSelected.setTeltime(phoneDate.getTeltime());
                    phoneDateSelected.setAppointid(phoneDate.getAppointid());
                }
            });

            // The right column is built only when the inner list has a second day; otherwise
            // tv_date_right and rcy_right keep their layout state and get no adapter.
            if (size >= 2) {
                PhoneTelDate phoneTelDateRight = phoneTelDates.get(1);
                String teldateRight = phoneTelDateRight.getTeldate();
                final String calldateRight = phoneTelDateRight.getCalldate();
                TextView tv_date_right = view.findViewById(R.id.tv_date_right);
                tv_date_right.setText(teldateRight);

                final List<PhoneDate> teldataListRight = phoneTelDateRight.getTeldata();
                RecyclerView rcy_right = view.findViewById(R.id.rcy_right);
                SpaceItemDecoration rightSpaceItemDecoration = new SpaceItemDecoration(0, (int) CommentUtil.dpToPx(this, 10), 0, 0);
                rcy_right.addItemDecoration(rightSpaceItemDecoration);
                rcy_right.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                final DoctorPhoneDateAdapter doctorRightDateAdapter=new DoctorPhoneDateAdapter(this, teldataListRight);
                rcy_right.setAdapter(doctorRightDateAdapter);

                doctorDateAdapters.add(doctorRightDateAdapter);
                doctorRightDateAdapter.setOnItemClickListener(new DoctorPhoneDateAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        clearAllSelected();
                        doctorRightDateAdapter.setPositionSelected(position);
                        PhoneDate phoneDate=teldataListRight.get(position);
                        phoneDateSelected.setCalldate(calldateRight);
                        phoneDateSelected.setTeltime(phoneDate.getTeltime());
                        phoneDateSelected.setAppointid(phoneDate.getAppointid());
                    }
                });
            }
            list.add(view);
        }
        return list;
    }
    /**
     * Resets the clicked state in every collected adapter on every page, not just the visible one.
     */
    private void clearAllSelected(){
        for (int i = 0; i < doctorDateAdapters.size(); i++) {
            DoctorPhoneDateAdapter adapter=doctorDateAdapters.get(i);
            adapter.clearClicked();
        }
    }
    @OnClick({R.id.rl_selected_left, R.id.rl_selected_right, R.id.bt_right_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_selected_left:
                // Target is the previous page index; at page 0 this is -1, so a toast is shown
                // instead of moving.
                int currentItemLeft = my_viewpager_date.getCurrentItem() - 1;
                if (currentItemLeft >= 0) {
                    my_viewpager_date.setCurrentItem(currentItemLeft);
                } else {
                    showToast("没有上一个时间段了");
                }
                break;
            case R.id.rl_selected_right:
                int currentItemRight = my_viewpager_date.getCurrentItem() + 1;
                // With pageNum 3, moving from index 2 gives 3, which is greater than 2, so the
                // toast is shown instead.
                if (currentItemRight <= pageNum - 1) {
                    my_viewpager_date.setCurrentItem(currentItemRight);
                } else {
                    showToast("没有下一个时间段了");
                }
                break;
            case R.id.bt_right_order:
                // TextUtils.isEmpty treats null as empty, so the toast appears until a slot tap
                // has set all three values to non-empty strings.
                if(TextUtils.isEmpty(phoneDateSelected.getAppointid())
                    ||TextUtils.isEmpty(phoneDateSelected.getCalldate())
                    ||TextUtils.isEmpty(phoneDateSelected.getTeltime())){
                    showToast("请选择预约时段");
                }else{
                    appointDoctor(phoneDateSelected);

                }
                break;
        }
    }
    /**
     * Posts the chosen calldate, teltime and appointid for a booking check. Code 200 opens
     * PhoneAskDescActivity with the parsed reply under phoneOrderBackData and the doctor name
     * under doctorname. Any other code shows the reply's msg in a dialog.
     */
    private void appointDoctor(PhoneDateSelected phoneDateSelected){
        HttpUtils utils = new HttpUtils(this);
        Map<String, String> para = new HashMap<>();
        para.put("calldate", phoneDateSelected.getCalldate());
        para.put("teltime", phoneDateSelected.getTeltime());
        para.put("appointid", phoneDateSelected.getAppointid());
        utils.setFastParseJsonType(1, PhoneOrderBackData.class);
        utils.request("https://api.example/v3/patient/Appoint/checkIsAllow", para, new Callback<PhoneOrderBackData>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, PhoneOrderBackData data) {
                if(code.equals("200")){
                    Intent intent=new Intent(PhoneCallActivity.this,PhoneAskDescActivity.class);
                    intent.putExtra("phoneOrderBackData",data);
                    intent.putExtra("doctorname",name);
                    startActivity(intent);
                }else{
                    // The message is read from the raw result string's msg field, not from the
                    // parsed data object.
                    String msg = JsonUtils.getSinglePara(result, "msg");
                    new AlertDialog(PhoneCallActivity.this, 0)
                            .builder()
                            .setMsg(msg)
                            .setNegativeButton("知道啦", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();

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
     * Runs on the main thread for each EventBusModel received; only the code finish_ask makes this
     * screen pass itself to removeActivity, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishActivity(EventBusModel eventBusModel) {
        if (eventBusModel.getCode().equals("finish_ask")) {
            removeActivity(this);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
