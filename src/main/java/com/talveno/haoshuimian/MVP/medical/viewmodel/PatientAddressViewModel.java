/*
 * Loads the patient's address and saves addresses through two separate endpoints. getAddress fills
 * the inherited status and data. saveAddress and addMallAddressSave each publish their reply to
 * their own LiveData field and leave the loaded address unchanged. Both save methods serialise the
 * address with fastjson before sending it, but the mall variant first copies the fields into a
 * SendAddressModel.
 */
package com.talveno.haoshuimian.MVP.medical.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.MVP.medical.model.MedicalPatientAddressModel;
import com.talveno.haoshuimian.MVP.medical.model.SaveAddressResponseModel;
import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.model.SendAddressModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class PatientAddressViewModel  extends BaseViewModel<MedicalPatientAddressModel> {
    /**
     * Reply to saveAddress, or null when that request fails.
     */
    public MutableLiveData<SaveAddressResponseModel> orderModelMutableLiveData = new MutableLiveData<>();
    /**
     * Reply string from addMallAddressSave, or null on failure; it shares its name with the method
     * that fills it.
     */
    public MutableLiveData<String> addMallAddressSave = new MutableLiveData<>();

    public PatientAddressViewModel(Application application) {
        super(application);
    }

    public void getAddress(){
        HsmCallback<MedicalPatientAddressModel> hsmCallback = new HsmCallback<MedicalPatientAddressModel>() {
            @Override
            public void onSuccessful(Call<MedicalPatientAddressModel> call, MedicalPatientAddressModel medicalPatientAddressModel) {
                setStatus(Status.SUCCESS);
                setData(medicalPatientAddressModel);
            }

            @Override
            public void onFail(Call<MedicalPatientAddressModel> call, Throwable error) {
                super.onFail(call,error);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        Call<MedicalPatientAddressModel> call = RetrofitSingleton.get().getAddress();
        call.enqueue(hsmCallback);
    }

    /**
     * The id is sent unchanged next to the address as JSON; the loaded data is neither read nor
     * updated.
     */
    public void saveAddress(String id, MedicalPatientAddressModel.Addressdata addressdata) {
        HsmCallback<SaveAddressResponseModel> hsmCallback = new HsmCallback<SaveAddressResponseModel>() {
            @Override
            public void onSuccessful(Call<SaveAddressResponseModel> call, SaveAddressResponseModel orderIdModel) {
                orderModelMutableLiveData.setValue(orderIdModel);
            }

            @Override
            public void onFail(Call<SaveAddressResponseModel> call, Throwable error) {
                super.onFail(call,error);
                orderModelMutableLiveData.setValue(null);
            }
        };
        // The whole Addressdata object is serialised, so every field fastjson picks up goes into
        // the request.
        String addressdataStr = JSONObject.toJSONString(addressdata);
        Call<SaveAddressResponseModel> call = RetrofitSingleton.get().saveAddress(id,addressdataStr);
        call.enqueue(hsmCallback);
    }

    public void addMallAddressSave(MedicalPatientAddressModel.Addressdata addressdata){
        HsmCallback<String> hsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                addMallAddressSave.setValue(s);
            }

            @Override
            public void onFail(Call<String> call, Throwable error) {
                super.onFail(call,error);
                addMallAddressSave.setValue(null);
            }
        };

        // Only seven fields are copied into the mall model, and the nickname is sent under the
        // name field.
        SendAddressModel sendAddressModel = new SendAddressModel();
        sendAddressModel.name = addressdata.nickname;
        sendAddressModel.mobile = addressdata.mobile;
        sendAddressModel.address = addressdata.address;
        sendAddressModel.province = addressdata.province;
        sendAddressModel.city = addressdata.city;
        sendAddressModel.area = addressdata.area;
        sendAddressModel.status = addressdata.status;

        // The first parameter is always an empty string on this path.
        Call<String> call = RetrofitSingleton.get().addMallAddressSave("",JSONObject.toJSONString(sendAddressModel));
        call.enqueue(hsmCallback);
    }

}
