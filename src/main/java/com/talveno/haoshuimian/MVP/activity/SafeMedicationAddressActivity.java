/*
 * Lets the user confirm a delivery address for a medicine order tied to a revisit id, save it and
 * go on to payment. On load it fetches the user's default address with Retrofit. It then shows
 * either the address card or the "no address" prompt. Picking another address from the list
 * screen, or a "finish_address" event, refreshes the shared mMedicalPatientAddressModel field.
 * Confirming sends that field's values through PatientAddressViewModel. The view model's LiveData
 * then opens MedicalPaymentActivity or shows a failure toast, and a payment-success event closes
 * this screen.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.talveno.haoshuimian.MVP.medical.model.MedicalPatientAddressModel;
import com.talveno.haoshuimian.MVP.medical.viewmodel.PatientAddressViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MarketAdressModel;
import com.talveno.haoshuimian.modules.diary.drag.MedicalPaymentActivity;
import com.talveno.haoshuimian.modules.mall.MarketAdressActivity;
import com.talveno.haoshuimian.modules.mall.MarketAdressListActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.UserSPUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import xyz.bboylin.universialtoast.UniversalToast;

public class SafeMedicationAddressActivity extends BaseActivity {
    @BindView(R.id.no_add)
    TextView noAdd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.address_layout)
    ConstraintLayout addressLayout;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private PatientAddressViewModel viewModel;

    /**
     * Read in initView from the "revisitid" extra and passed both to saveAddress and to the
     * payment screen.
     */
    private String revisitId;

    /**
     * The extra key here must match the getStringExtra key in initView, or revisitId arrives as
     * null.
     */
    public static void start(Activity activity, String revisitId) {
        Intent intent = new Intent(activity, SafeMedicationAddressActivity.class);
        intent.putExtra("revisitid", revisitId);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_safe_medication_address;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 512 is the request code used when the address card opens the list screen; any other
        // request, a cancelled result or a result without the extra is ignored.
        if (requestCode == 512 && resultCode == Activity.RESULT_OK && data.hasExtra("MarketAdressModel")) {
            MarketAdressModel mMockAddressModel = (MarketAdressModel) data.getSerializableExtra("MarketAdressModel");
            // A new model is needed when the default fetch returned null; otherwise the fetched
            // model is overwritten in place, so any of its fields not copied below keep their old
            // values.
            if (mMedicalPatientAddressModel == null) {
                mMedicalPatientAddressModel = new MedicalPatientAddressModel();
            }
            mMedicalPatientAddressModel.name = mMockAddressModel.getName();
            mMedicalPatientAddressModel.mobile = mMockAddressModel.getMobile();
            mMedicalPatientAddressModel.province = mMockAddressModel.getProvince();
            mMedicalPatientAddressModel.city = mMockAddressModel.getCity();
            mMedicalPatientAddressModel.area = mMockAddressModel.getArea();
            mMedicalPatientAddressModel.address = mMockAddressModel.getAddress();

            mMedicalPatientAddressModel.provincename = mMockAddressModel.getProvincename();
            mMedicalPatientAddressModel.cityname = mMockAddressModel.getCityname();
            mMedicalPatientAddressModel.areaname = mMockAddressModel.getAreaname();
            // Same UI state as the non-null branch of getAddressDefault, so both routes leave the
            // screen consistent.
            btnOk.setEnabled(true);
            noAdd.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            // The parts are joined with no separator, so the province, city and area names and the
            // street run together as one string.
            tvAddress.setText(mMedicalPatientAddressModel.provincename + mMedicalPatientAddressModel.cityname + mMedicalPatientAddressModel.areaname + mMedicalPatientAddressModel.address);
            tvPhone.setText(mMedicalPatientAddressModel.name + "   " + mMedicalPatientAddressModel.mobile);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAutoSignBus(EventBusModel mMessageEvent) {
        // The noAdd path starts MarketAdressActivity without a request code, so this event, rather
        // than onActivityResult, is what makes that flow reload the default address.
        if (mMessageEvent.getCode().equals("finish_address")) {
            getAddressDefault();
        }
    }

    @Override
    protected void initView() {
        setMyTitle("确认收货地址");
        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(PatientAddressViewModel.class);
        revisitId = getIntent().getStringExtra("revisitid");
        // debounce waits 400 ms after the last tap before emitting, so a burst of taps opens one
        // screen. It emits off the main thread, so observeOn is needed before starting an
        // activity.
        RxView.clicks(noAdd)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(SafeMedicationAddressActivity.this, MarketAdressActivity.class);
                    intent.putExtra("key", "0");
                    startActivity(intent);
                });

        RxView.clicks(addressLayout)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    startActivityForResult(new Intent(SafeMedicationAddressActivity.this, MarketAdressListActivity.class).putExtra("isReturn", true), 512);
                });

        RxView.clicks(btnOk)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Null means neither a default nor a picked address exists, so nothing is
                    // sent.
                    if (mMedicalPatientAddressModel == null) {
                        UniversalToast.makeText(SafeMedicationAddressActivity.this, "请选择添加地址或选择地址", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showError();
                        return;
                    }
                    // Only the six stored fields are sent; the province, city and area display
                    // names are used only for showing the address.
                    viewModel.saveAddress(revisitId
                            , new MedicalPatientAddressModel.Addressdata(mMedicalPatientAddressModel.name
                                    , mMedicalPatientAddressModel.mobile
                                    , mMedicalPatientAddressModel.province
                                    , mMedicalPatientAddressModel.city
                                    , mMedicalPatientAddressModel.area
                                    , mMedicalPatientAddressModel.address));
                });

        // A null order model is how the view model reports a failed save; a non-null one carries
        // the order into payment.
        viewModel.orderModelMutableLiveData.observe(this, orderModel -> {
            dismissProgressDialog();
            if (orderModel != null) {
                MedicalPaymentActivity.start(SafeMedicationAddressActivity.this, orderModel, "order_medicine",revisitId);
            } else {
                showToast("保存收货地址失败");
            }
        });
    }

    @Override
    protected void initHttpData() {
        getAddressDefault();
    }


    /**
     * Shared by the default fetch, the picker result and the confirm click; null means no address,
     * which also keeps btnOk disabled.
     */
    MedicalPatientAddressModel mMedicalPatientAddressModel;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asynchronous: the callback replaces the field even with null, so a response arriving after
     * the user picked an address overwrites that choice.
     */
    public void getAddressDefault() {
        HsmCallback<MedicalPatientAddressModel> callback = new HsmCallback<MedicalPatientAddressModel>() {
            @Override
            public void onSuccessful(Call<MedicalPatientAddressModel> call,
                                     MedicalPatientAddressModel mMedicalPatientAddressModel) {
                // Qualified with the class name because the callback parameter has the same name
                // as the field.
                SafeMedicationAddressActivity.this.mMedicalPatientAddressModel = mMedicalPatientAddressModel;
                btnOk.setEnabled(mMedicalPatientAddressModel != null);
                if (mMedicalPatientAddressModel != null) {
                    noAdd.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.VISIBLE);
                    tvAddress.setText(mMedicalPatientAddressModel.provincename + mMedicalPatientAddressModel.cityname + mMedicalPatientAddressModel.areaname + mMedicalPatientAddressModel.address);
                    tvPhone.setText(mMedicalPatientAddressModel.name + "   " + mMedicalPatientAddressModel.mobile);
                } else {
                    noAdd.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(Call<MedicalPatientAddressModel> call, Throwable t) {
                // Only the base handling runs; the views and btnOk keep whatever state they
                // already had.
                super.onFail(call, t);
            }
        };
        // The request is keyed by the user id kept in shared preferences.
        RetrofitSingleton.get().getAddressDefault(UserSPUtil.getString("user_id")).enqueue(callback);
    }



    @Subscribe(threadMode = ThreadMode.MainThread)
    public void paySuccessed(EventBusModel mMessageEvent){
        // Constant-first equals, so an event with a null code is simply ignored here.
        if("patient_medicine_pay_success".equals(mMessageEvent.getCode())){
            removeActivity(this);
        }
    }

}
