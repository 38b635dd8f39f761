/*
 * Screen where the user reviews a visit booking passed in through the intent, marks symptoms,
 * writes a description and attaches up to six photos before placing the order. initView fills the
 * header from the intent's order data and builds one toggle chip per symptom; each chip writes its
 * state back into the shared symptomList, which getSelectedSymptom later reads. The user's profile
 * is reloaded every time the screen resumes, so the verification check sees fresh data. On
 * confirm, input is checked, any photos are uploaded first and their returned ids go into
 * confirmOrder, whose success opens PaymentActivity.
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

public class VisitAskDescActivity extends BaseActivity {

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
	/**
	 * Its data list is the one source for the photo grid, for the file list built on confirm and
	 * for the visibility of ll_my_medical_book.
	 */
	private GridImageAdapter mGridImageAdapter;

	/**
	 * Read unconditionally by showPrePageData and the confirm handler, so the launching intent
	 * must carry it under the key phoneOrderBackData.
	 */
	private PhoneOrderBackData phoneOrderBackData;
	/**
	 * Only used to build the PhoneCallModel sent to the payment screen.
	 */
	private String doctorname;
	private List<View> viewList;
	/**
	 * Holds the initial state of each chip whose status is empty (false) or "current" (true);
	 * clicks do not update it, because the live state is kept in symptomList.
	 */
	private List<Boolean> stateList;
	/**
	 * The status of each entry is the selection state: "current" means selected and empty means
	 * not. The chip listeners write it and getSelectedSymptom reads it.
	 */
	private List<MedicalSymptom> symptomList;
	/**
	 * Last profile loaded by userBasicInfo. It stays null until the first request succeeds; while
	 * it is null, confirm is refused and tapping the info row does nothing.
	 */
	UserBasicInfoModel mUserBasicInfoModel;
	@Override
	protected void initHttpData() {

	}

	@Override
	protected void initView() {
		setMyTitle("预约详情");
		phoneOrderBackData = getIntent().getParcelableExtra("phoneOrderBackData");
		doctorname = getIntent().getStringExtra("doctorname");
		// Must run after phoneOrderBackData is read, since it dereferences it.
		showPrePageData();

		initWidget();
	}

	private void initWidget() {
		mGridImageAdapter = new GridImageAdapter(this, new ArrayList<>(), recyclerview);
		// Same cap of six as the maximum passed to the picker in openPicture.
		mGridImageAdapter.setSelectMax(6);
		recyclerview.setAdapter(mGridImageAdapter);
		mGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				// Deleting inside the preview removes the item from the adapter, so the
				// placeholder block has to be rechecked.
				PictureSelectorUtil.INSTANCE.preview(VisitAskDescActivity.this, position, mGridImageAdapter.getData(), new OnExternalPreviewEventListener() {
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
				PictureSelectorUtil.INSTANCE.picture(VisitAskDescActivity.this, new OnResultCallbackListener<LocalMedia>() {
					@Override
					public void onResult(ArrayList<LocalMedia> result) {
						// The list is replaced by the picker's result rather than appended to,
						// because the current list is passed to the picker as its preselection.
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
		mGridImageAdapter.setOnItemChildClickListener(new GridImageAdapter.OnItemChildClickListener() {

			@Override
			public void delItem(int position) {
				// Rechecks the placeholder block after a delete made from the grid itself.
				showDoctorCallAskText();
			}
		});

	}

	/**
	 * Shows ll_my_medical_book only while no photo is attached; it is called after each change
	 * made through the picker, the preview or the grid.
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
		// Shares the activity_phone_ask_desc layout, so this label and the field named for call
		// length are reused to show the visit address.
		tv_time_or_place.setText("就诊地点:");
		tv_phone__d_length.setText(orderinfo.getAddress());
		tv_phone_d_money.setText(orderinfo.getPrice() + "元");
		symptomList = phoneOrderBackData.getSymptom();
		showSymptomList();
	}


	/**
	 * Inflates one chip per symptom into flowLayout, in list order. An empty status starts grey
	 * and unselected, "current" starts purple and selected, and any other status keeps the
	 * layout's default look and adds nothing to stateList.
	 */
	private void showSymptomList() {
		LayoutInflater inflater = LayoutInflater.from(this);
		viewList = new ArrayList<>();
		stateList = new ArrayList<>();
		for (int i = 0; i < symptomList.size(); i++) {
			MedicalSymptom medicalSymptom = symptomList.get(i);
			View inflate = inflater.inflate(R.layout.item_flow_text_phone_ask, flowLayout, false);
			RelativeLayout rl_item = inflate.findViewById(R.id.rl_item);
			TextView tv_text = inflate.findViewById(R.id.tv_text);
			tv_text.setText(medicalSymptom.getName());
			String status = medicalSymptom.getStatus();
			if (TextUtils.isEmpty(status)) {
				stateList.add(false);
				rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
				tv_text.setTextColor(Color.parseColor("#999999"));
			} else {
				if (status.equals("current")) {
					stateList.add(true);
					rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
					tv_text.setTextColor(getResources().getColor(R.color.doctor_info_purple_text_color));
				}
			}
			// The listener needs an effectively final index, so i is copied here.
			int position = i;
			inflate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Toggle the symptom's selection based on its current status
					String currentStatus = symptomList.get(position).getStatus();
					// Reads the status at click time rather than at build time, so repeated taps
					// alternate: empty, then "current", then empty again.
					if (TextUtils.isEmpty(currentStatus)) {
						rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
						tv_text.setTextColor(getResources().getColor(R.color.doctor_info_purple_text_color));
						symptomList.get(position).setStatus("current");
					} else if (currentStatus.equals("current")) {
						rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
						tv_text.setTextColor(Color.parseColor("#999999"));
						symptomList.get(position).setStatus("");
					}
				}
			});
			flowLayout.addView(inflate);
			viewList.add(inflate);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so that returning from AccountVerificationActivity shows the
		// new verification state.
		userBasicInfo();
	}

	private void userBasicInfo() {
		HsmCallback<UserBasicInfoModel> userBasicInfoModelHsmCallback = new HsmCallback<UserBasicInfoModel>() {
			@Override
			public void onSuccessful(Call<UserBasicInfoModel> call, UserBasicInfoModel mUserBasicInfoModel) {
				// Builds "realname sex " from the non-empty parts. When prove is false, the
				// verification prompt text is appended, so a name and sex with prove false gives
				// both words followed by that prompt.
				StringBuffer stringBuffer = new StringBuffer();
				String realname = mUserBasicInfoModel.getRealname();
				String sex = mUserBasicInfoModel.getSex();
				if (!TextUtils.isEmpty(realname))
					stringBuffer.append(realname + " ");
				if (!TextUtils.isEmpty(sex))
					stringBuffer.append(sex + " ");
				if(!mUserBasicInfoModel.prove){
					stringBuffer.append("账号认证");
				}
				// The callback parameter shadows the field, so the assignment has to be qualified.
				VisitAskDescActivity.this.mUserBasicInfoModel = mUserBasicInfoModel;
				tv_person_info.setText(stringBuffer.toString());
			}

			@Override
			public void onFail(Call<UserBasicInfoModel> call, Throwable t) {
				super.onFail(call, t);
			}
		};
		RetrofitSingleton.get().userBasicInfo().enqueue(userBasicInfoModelHsmCallback);
	}


	/**
	 * Returns the names of the symptoms whose status equals "current", in list order. The list is
	 * empty when none are selected.
	 */
	private List<String> getSelectedSymptom() {
		List<String> symlist = new ArrayList<>();
		for (MedicalSymptom medicalSymptom : symptomList) {
			String status = medicalSymptom.getStatus();
			if (TextUtils.isEmpty(status)) {
				continue;
			}
			if (status.equals("current")) {
				symlist.add(medicalSymptom.getName());
			}
		}
		return symlist;
	}

	/**
	 * Sends every file under the multipart field photo[]. The caller shows the progress dialog and
	 * each callback here dismisses it. The order is created only from the string-result path,
	 * after the returned picture ids are collected in response order; on error the user only sees
	 * a toast.
	 */
	private void uploadPhoto(ArrayList<File> files, List<String> symlist, String content, String ordrdata) {
		FileUtils fileUtils = FileUtils.getInstance();
		String uploadUrl = "https://service.example/v3/patient/Visit/uploadImageFile";
  		fileUtils.uploadImageFile(uploadUrl, "photo[]", files, true, new FileUtils.UploadImageFileCallBack<PhoneAskUploadResult>() {
			@Override
			public void success(PhoneAskUploadResult o) {
				dismissProgressDialog();
			}

			@Override
			public void success(String result) {
				dismissProgressDialog();
				Gson gson = new Gson();
				// The TypeToken keeps the generic element type so that Gson can build
				// PhoneAskUploadResult items inside the ResponseBean.
				ResponseBean<List<PhoneAskUploadResult>> listResponseBean = gson.fromJson(result, new TypeToken<ResponseBean<List<PhoneAskUploadResult>>>() {
				}.getType());
				showToast("上传成功");
				List<PhoneAskUploadResult> uploadResultList = listResponseBean.getData();
				List<String> picIds = new ArrayList<>();
				for (PhoneAskUploadResult uploadResult : uploadResultList) {
					picIds.add(uploadResult.getPicid());
				}
				confirmOrder(symlist, content, ordrdata, picIds);
			}

			@Override
			public void error(Throwable e) {
				dismissProgressDialog();
				VisitAskDescActivity.this.showToast("上传失败");
			}
		});
	}

	/**
	 * Symptoms and picture ids are sent as JSON array strings, next to the free text and the
	 * opaque orderdata taken from the booking.
	 */
	private void confirmOrder(List<String> symlist, String content, String ordrdata, List<String> picIds) {
		HttpUtils httpUtils = new HttpUtils(this);
		Map<String, Object> params = new HashMap<>();
		params.put("symptom", JSONObject.toJSONString(symlist));
		params.put("content", content);
		params.put("orderdata", ordrdata);
		params.put("pics", JSONObject.toJSONString(picIds));
		String url = "https://service.example/v3/patient/Visit/createOrder";
		httpUtils.request(url, params, new Callback<String>() {

			@Override
			public void onStart(int what) {

			}

			@Override
			public void onSucceed(String jsonObject, String code, String message) {
				// Only code "200" moves on to payment, and busid is read out of the message
				// string. Other codes and onFailed leave the user on this screen.
				if (code.equals("200")) {
					String busid = JsonUtils.getSinglePara(message, "busid");
					Intent intent = new Intent(VisitAskDescActivity.this, PaymentActivity.class);
					PhoneOrderInfo orderinfo = phoneOrderBackData.getOrderinfo();
					String price = orderinfo.getPrice();
					String favour = orderinfo.getFavour();
					// Price and favour come from the booking. The last argument is JSON holding
					// busid and doctorname for the payment screen.
					PaymentData paymentData = new PaymentData("visit_ask", price, favour, "ZX", "ZX_3", "0", JSONObject.toJSONString(new PhoneCallModel(busid, doctorname)));
					intent.putExtra("paymentData", paymentData);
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

	@Override
	protected int getContentLayoutRes() {
		return R.layout.activity_phone_ask_desc;
	}



	@OnClick({R.id.rl_open_info, R.id.bt_confirm_order})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_open_info:
				// Opens verification only when a profile has loaded and it is unverified.
				if(mUserBasicInfoModel != null && !mUserBasicInfoModel.prove){
					AccountVerificationActivity.start(VisitAskDescActivity.this);
				}
				break;
			case R.id.bt_confirm_order:
				ArrayList<File> files = new ArrayList<>();
				for (LocalMedia selectMedia : mGridImageAdapter.getData()) {
					File file = new File(selectMedia.getRealPath());
					files.add(file);
				}
				List<String> symlist = getSelectedSymptom();
				String content = et_des.getText().toString().trim();
				String ordrdata = phoneOrderBackData.getOrderdata();

				// Checks run in order: verification, then at least one symptom, then a non-empty
				// trimmed description. The first one that fails shows its toast and stops the
				// confirm.
				if(mUserBasicInfoModel==null||!mUserBasicInfoModel.prove){
					showToast("请前往账号认证");
					break;
				}
				if (symlist.isEmpty()) {
					showToast("至少选择一个症状");
					break;
				}
				if (TextUtils.isEmpty(content)) {
					showToast("请填写一些症状描述");
					break;
				}
				// With photos, the order is created only after the upload succeeds. Without
				// photos, confirmOrder is called at once with null picture ids.
				if (!files.isEmpty()) {
					showProgressDialog();
					uploadPhoto(files, symlist, content, ordrdata);
				} else {
					confirmOrder(symlist, content, ordrdata, null);
				}
				break;
			default:
		}
	}

	/**
	 * Runs on the main thread and closes this screen when an event with code
	 * "finish_faceTOface_call" is posted.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void finishActivity(EventBusModel event) {
		if (event.getCode().equals("finish_faceTOface_call")) {
			removeActivity(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
