/*
 * Shows a phone consultation booking passed in through the intent, and lets the user toggle
 * symptom tags, write a description and attach up to six photos before creating the order and
 * opening payment. initView reads the intent extras, fills the summary fields and builds the
 * symptom chips. The chips write their selection straight into symptomList, which
 * getSelectedSymptom reads on submit. Each onResume reloads the user's basic info into
 * mUserBasicInfoModel, and submission is refused until that model is present and marked as proven.
 * With photos, the upload runs first and its returned picture ids feed confirmOrder; without
 * photos confirmOrder runs directly, and a 200 reply opens PaymentActivity.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MedicalSymptom;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.PhoneAskUploadResult;
import com.talveno.haoshuimian.model.PhoneCallModel;
import com.talveno.haoshuimian.model.PhoneOrderBackData;
import com.talveno.haoshuimian.model.PhoneOrderInfo;
import com.talveno.haoshuimian.model.UserBasicInfoModel;
import com.talveno.haoshuimian.modules.account.AccountVerificationActivity;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.ResponseBean;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.FileUtils;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lyc.picture_selector.PictureSelectorUtil;
import com.lyc.picture_selector.adapter.GridImageAdapter;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PhoneAskDescActivity extends BaseActivity {
    @BindView(R.id.tv_phone_d_date)
    TextView tv_phone_d_date;
    @BindView(R.id.tv_phone__d_length)
    TextView tv_phone__d_length;
    @BindView(R.id.tv_phone_d_money)
    TextView tv_phone_d_money;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_person_info)
    TextView tv_person_info;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_my_medical_book)
    LinearLayout ll_my_medical_book;
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.tv_time_or_place)
    TextView tv_time_or_place;
    @BindView(R.id.ll_appoint_time_length)
    LinearLayout ll_appoint_time_length;
    /**
     * Booking data from the previous screen under the extra key phoneOrderBackData; initView
     * dereferences it at once, so the extra must be present.
     */
    private PhoneOrderBackData phoneOrderBackData;
    /**
     * Symptoms taken from phoneOrderBackData; each item's status is its selection state, "current"
     * meaning selected and empty meaning not.
     */
    private List<MedicalSymptom> symptomList;
    private List<View> viewList;
    /**
     * Filled once in showSymptomList with each chip's initial selection; later taps change only
     * the symptom status, not this list.
     */
    private List<Boolean> stateList;
    /**
     * Holds the chosen LocalMedia items; its data list feeds the preview, the picker's
     * preselection and the files uploaded on submit.
     */
    GridImageAdapter mGridImageAdapter;
    /**
     * Doctor name from the intent, passed to the payment screen inside the PhoneCallModel JSON.
     */
    private String doctorname;
    /**
     * Latest user info from userBasicInfo; null until the first response arrives, and its prove
     * flag gates both the verification link and order submission.
     */
    UserBasicInfoModel mUserBasicInfoModel;

    @Override
    protected void initView() {
        setMyTitle("预约详情");
        // Must be read before showPrePageData, which takes the order info and symptoms from this
        // object.
        phoneOrderBackData = getIntent().getParcelableExtra("phoneOrderBackData");
        doctorname = getIntent().getStringExtra("doctorname");
        showPrePageData();
        initWidget();
        ll_appoint_time_length.setVisibility(View.GONE);

    }

    @Override
    protected void initHttpData() {
    }

    private void initWidget() {
        mGridImageAdapter = new GridImageAdapter(this, new ArrayList<>(), recyclerview);
        // Caps the grid at six images, the same maximum the picker call below uses together with a
        // minimum of 1.
        mGridImageAdapter.setSelectMax(6);
        recyclerview.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Previews the tapped image at its index in the current data; a delete from the
                // preview removes it from the adapter and rechecks whether the medical-book hint
                // should show.
                PictureSelectorUtil.INSTANCE.preview(PhoneAskDescActivity.this, position, mGridImageAdapter.getData(), new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        mGridImageAdapter.delete(position);
                        showDoctorCallAskText();
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                });
            }

            @Override
            public void openPicture() {
                // The current data is passed as the preselection, so the result is the complete
                // new selection rather than an addition, which is why the list is cleared and
                // refilled instead of appended to.
                PictureSelectorUtil.INSTANCE.picture(PhoneAskDescActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //清空后重新赋值
                        mGridImageAdapter.getData().clear();
                        mGridImageAdapter.getData().addAll(result);
                        mGridImageAdapter.notifyDataSetChanged();
                        showDoctorCallAskText();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, mGridImageAdapter.getData(), 1, 6, false);
            }
        });
        // delItem fires after the adapter removes a tile itself; only emptiness matters for the
        // hint, so list_size is ignored.
        mGridImageAdapter.setOnItemChildClickListener(new GridImageAdapter.OnItemChildClickListener() {
            @Override
            public void delItem(int list_size) {
                showDoctorCallAskText();
            }
        });
    }

    /**
     * Shows the medical-book hint only while no photo is attached, e.g. 0 photos shows it and 1 or
     * more hide it; called after every change to the photo list.
     */
    private void showDoctorCallAskText() {
        if (mGridImageAdapter.getData().isEmpty()) {
            ll_my_medical_book.setVisibility(View.VISIBLE);
        } else {
            ll_my_medical_book.setVisibility(View.GONE);
        }
    }

    private void showPrePageData() {
        PhoneOrderInfo orderinfo = phoneOrderBackData.getOrderinfo();
        tv_phone_d_date.setText(orderinfo.getCalldate());
        tv_time_or_place.setText("预约时长:");
        tv_phone__d_length.setText(orderinfo.getLength());
        // The yuan unit is appended to the raw price, e.g. "80" is shown as "80元".
        tv_phone_d_money.setText(orderinfo.getPrice() + "元");
        symptomList = phoneOrderBackData.getSymptom();
        showSymptomList();
    }

    /**
     * Inflates one chip per symptom into flowLayout, styled as selected (purple text, filled
     * background) when the status is "current" and unselected (grey) when it is empty.
     */
    private void showSymptomList() {
        LayoutInflater inflater = LayoutInflater.from(this);
        viewList = new ArrayList();
        stateList = new ArrayList<>();
        for (int i = 0; i < symptomList.size(); i++) {
            MedicalSymptom symptom = symptomList.get(i);
            View view = inflater.inflate(R.layout.item_flow_text_phone_ask, flowLayout, false);
            RelativeLayout rl_item = view.findViewById(R.id.rl_item);
            TextView tv_text = view.findViewById(R.id.tv_text);
            tv_text.setText(symptom.getName());

            // A status that is neither empty nor "current" adds no stateList entry and keeps the
            // layout's default styling.
            String status = symptom.getStatus();
            if (TextUtils.isEmpty(status)) {
                stateList.add(false);
                rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
                tv_text.setTextColor(Color.parseColor("#999999"));
            } else if (status.equals("current")) {
                stateList.add(true);
                rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
                tv_text.setTextColor(getResources().getColor(R.color.doctor_info_purple_text_color));

            }
            // Copied into an effectively final local so the click listener captures this
            // iteration's index.
            int position = i;
            // 点击切换症状的选中状态
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is read at click time, not build time, so repeated taps alternate
                    // empty to "current" and back, updating the chip style and the model together.
                    String state = symptomList.get(position).getStatus();
                    if (TextUtils.isEmpty(state)) {
                        rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
                        tv_text.setTextColor(getResources().getColor(R.color.doctor_info_purple_text_color));
                        symptomList.get(position).setStatus("current");
                    } else if (state.equals("current")) {
                        rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
                        tv_text.setTextColor(Color.parseColor("#999999"));
                        symptomList.get(position).setStatus("");
                    }
                }
            });

            flowLayout.addView(view);
            viewList.add(view);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_ask_desc;
    }

    /**
     * Collects names of symptoms whose status is "current", in list order, e.g. statuses current,
     * empty, current on A, B, C give [A, C]; the emptiness check runs before equals.
     */
    private List<String> getSelectedSymptom() {
        List<String> selectedSymptomList = new ArrayList<>();
        for (MedicalSymptom symptom : symptomList) {
            String state = symptom.getStatus();
            if (!TextUtils.isEmpty(state) && state.equals("current")) {
                selectedSymptomList.add(symptom.getName());
            }
        }
        return selectedSymptomList;
    }

    /**
     * Sends all files in one multipart request under the field name photo[], then hands the
     * returned picture ids with the form values to confirmOrder; the progress dialog shown by the
     * caller is dismissed in each callback.
     */
    private void uploadPhoto(ArrayList<File> photoData, List<String> selectedSymptoms, String sickDesc, String orderdate) {
        FileUtils.getInstance().uploadImageFile("https://service.sleepclinic.example/v3/patient/Appoint/uploadImageFile", "photo[]", photoData, true, new FileUtils.UploadImageFileCallBack<PhoneAskUploadResult>() {
            @Override
            public void success(PhoneAskUploadResult model) {
                dismissProgressDialog();
            }

            @Override
            public void success(String string) {
                showToast("上传成功");
                dismissProgressDialog();
                // The raw body is parsed as a ResponseBean wrapping a list with one
                // PhoneAskUploadResult per picture, and the picid values are collected in response
                // order.
                ResponseBean<List<PhoneAskUploadResult>> responseBean = new Gson().fromJson(string, new TypeToken<ResponseBean<List<PhoneAskUploadResult>>>() {
                }.getType());
                List<PhoneAskUploadResult> phoneAskUploadResult = responseBean.getData();
                List<String> picIdList = new ArrayList<>();
                for (PhoneAskUploadResult result : phoneAskUploadResult) {
                    picIdList.add(result.getPicid());
                }
                confirmOrder(selectedSymptoms, sickDesc, orderdate, picIdList);
            }

            @Override
            public void error(Throwable throwable) {
                // On upload failure no order is created; the user stays here and can submit again.
                showToast("上传失败");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Symptoms and picture ids are sent as JSON array strings via fastjson, e.g. [A, C] becomes
     * ["A","C"], alongside the trimmed description and the booking date as form parameters.
     */
    private void confirmOrder(List<String> selectedSymptoms, String sickDesc, String orderdate, List<String> picIdList) {
        HttpUtils httpUtils = new HttpUtils(this);

        Map<String, String> keyValue = new HashMap<>();
        keyValue.put("symptom", JSONObject.toJSONString(selectedSymptoms));
        keyValue.put("content", sickDesc);
        keyValue.put("orderdata", orderdate);
        keyValue.put("pics", JSONObject.toJSONString(picIdList));

        httpUtils.request("https://service.sleepclinic.example/v3/patient/Appoint/createOrder", keyValue, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String tag, String command, String body) {
                // Only a command of "200" proceeds: busid from the body becomes the order id; any
                // other command does nothing here.
                if (command.equals("200")) {
                    String phoneOrderId = JsonUtils.getSinglePara(body, "busid");

                    Intent intent = new Intent(PhoneAskDescActivity.this, PaymentActivity.class);
                    PhoneOrderInfo orderinfo = phoneOrderBackData.getOrderinfo();
                    String price = orderinfo.getPrice();
                    String market_price = orderinfo.getFavour();
                    // PaymentData carries the sale price, the favour value as market price, fixed
                    // type codes, and the order id and doctor name serialized as PhoneCallModel
                    // JSON.
                    intent.putExtra("paymentData", new PaymentData("phone_ask", price, market_price, "ZX", "ZX_2", "0", JSONObject.toJSONString(new PhoneCallModel(phoneOrderId, doctorname))));
                    startActivity(intent);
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

    @OnClick({R.id.rl_open_info, R.id.bt_confirm_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_open_info:
                // The verification screen opens only once user info has loaded and shows the
                // account as unproven; before the first response a tap does nothing.
                if (mUserBasicInfoModel != null && !mUserBasicInfoModel.prove)
                    AccountVerificationActivity.start(PhoneAskDescActivity.this);
                break;
            case R.id.bt_confirm_order:
                ArrayList<File> photoData = new ArrayList<>();
                for (LocalMedia media : mGridImageAdapter.getData()) {
                    photoData.add(new File(media.getRealPath()));
                }
                List<String> selectedSymptoms = getSelectedSymptom();
                String sickDesc = et_des.getText().toString().trim();
                String orderdate = phoneOrderBackData.getOrderdata();

                // Checks run in order: verified account, at least one symptom, non-empty trimmed
                // description; the first failure shows a toast and stops submission.
                if (mUserBasicInfoModel == null || !mUserBasicInfoModel.prove) {
                    showToast("请前往账号认证");
                    return;
                }

                if (selectedSymptoms.isEmpty()) {
                    showToast("至少选择一个症状");
                    return;
                }

                if (TextUtils.isEmpty(sickDesc)) {
                    showToast("请填写一些症状描述");
                    return;
                }

                // Photos present means upload first and create the order in the upload callback;
                // otherwise the order is created straight away.
                if (!photoData.isEmpty()) {
                    showProgressDialog();
                    uploadPhoto(photoData, selectedSymptoms, sickDesc, orderdate);
                } else {
                    confirmOrder(selectedSymptoms, sickDesc, orderdate, null);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume means returning from the verification screen updates the
        // proven flag and the info line.
        super.onResume();
        userBasicInfo();
    }

    private void userBasicInfo() {
        HsmCallback hsmCallback = new HsmCallback<UserBasicInfoModel>() {


            @Override
            public void onSuccessful(Call<UserBasicInfoModel> call, UserBasicInfoModel mUserBasicInfoModel) {
                // Builds the info line from name and sex, each followed by a space, plus the
                // verification prompt when unproven, e.g. both set and unproven gives name, space,
                // sex, space, then the prompt.
                StringBuffer stringBuffer = new StringBuffer();
                String realname = mUserBasicInfoModel.getRealname();
                String sex = mUserBasicInfoModel.getSex();
                if (!TextUtils.isEmpty(realname)) {
                    stringBuffer.append(realname + " ");
                }

                if (!TextUtils.isEmpty(sex)) {
                    stringBuffer.append(sex + " ");
                }
                if (!mUserBasicInfoModel.prove) {
                    stringBuffer.append("账号认证");
                }
                // The callback parameter shadows the field, so the outer reference is needed to
                // store it.
                PhoneAskDescActivity.this.mUserBasicInfoModel = mUserBasicInfoModel;
                tv_person_info.setText(stringBuffer.toString());
            }

            @Override
            public void onFail(Call<UserBasicInfoModel> call, Throwable t) {
                super.onFail(call, t);
            }
        };

        RetrofitSingleton.get().userBasicInfo().enqueue(hsmCallback);
    }


    /**
     * Handles EventBus events on the main thread; a "finish_ask" code removes this activity, any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishActivity(EventBusModel model) {
        if (model.getCode().equals("finish_ask")) {
            removeActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
