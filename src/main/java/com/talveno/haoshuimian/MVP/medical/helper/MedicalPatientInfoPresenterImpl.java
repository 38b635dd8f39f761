/*
 * Connects a patient-info view to two view models: it subscribes the view to their LiveData and
 * turns user actions into view-model calls. Results reach the view only through the observers
 * registered in initView, each tied to the view's lifecycle because the view is itself a
 * LifecycleOwner. Patient data is routed by the view model's status rather than by the value,
 * while saved-info and doctor results are routed by whether the value is null. Changing the main
 * doctor copies the doctor id held by the doctor view model into the patient view model.
 */
package com.talveno.haoshuimian.MVP.medical.helper;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;
import com.talveno.haoshuimian.MVP.medical.model.SaveInfoResponseModel;
import com.talveno.haoshuimian.MVP.medical.viewmodel.GetAllDoctorViewModel;
import com.talveno.haoshuimian.MVP.medical.viewmodel.MedicalPatientInfoViewModel;
import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.List;

public class MedicalPatientInfoPresenterImpl implements MedicalPatientInfoPresenter {
    private MedicalPatientInfoView patientInfoView;
    private MedicalPatientInfoViewModel viewModel;
    private GetAllDoctorViewModel doctorViewModel;

    public MedicalPatientInfoPresenterImpl(MedicalPatientInfoViewModel viewModel, MedicalPatientInfoView patientInfoView,
                                           GetAllDoctorViewModel doctorViewModel) {
        this.patientInfoView = patientInfoView;
        this.viewModel = viewModel;
        this.doctorViewModel = doctorViewModel;
    }

    @Override
    public void initView() {
        viewModel.getData().observe(patientInfoView, new Observer<RevisitPatientInfo>() {
            @Override
            public void onChanged(RevisitPatientInfo data) {
                // The branch comes from viewModel.getStatus() read at delivery time, not from
                // data; on FAILED the emitted data is ignored, and any other status makes no view
                // call.
                switch (viewModel.getStatus()) {
                    case LOADING:
                        patientInfoView.loading();
                        break;
                    case SUCCESS:
                        patientInfoView.onGetPatientInfoSuccess(data);
                        break;
                    case FAILED:
                        patientInfoView.onGetPatiengInfoFailed();
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.patientInfoReturnData.observe(patientInfoView, new Observer<SaveInfoResponseModel>() {
            @Override
            public void onChanged(SaveInfoResponseModel model) {
                // A null value means the save failed and a non-null value means it succeeded.
                if (model != null) {
                    patientInfoView.onSaveInfoSuccess(model);
                } else {
                    patientInfoView.onSaveInfoFailed();
                }
            }
        });

        doctorViewModel.getData().observe(patientInfoView, new Observer<List<DoctorInfoModel>>() {
            @Override
            public void onChanged(List<DoctorInfoModel> models) {
                // A null list means failure; an empty but non-null list still goes to
                // onGetDoctorInfoSuccess.
                if (models != null) {
                    patientInfoView.onGetDoctorInfoSuccess(models);
                } else {
                    patientInfoView.onGetDoctorInfoFailed();
                }
            }
        });
    }

    @Override
    public void requestPatientInfo() {
        viewModel.getPatientInfo();
    }

    @Override
    public void sendPatientInfoToServer(RevisitPatientInfo info) {
        viewModel.sendPatientInfo(info);
    }

    @Override
    public void getAllDoctorInfo() {
        doctorViewModel.getDoctorInfo();
    }

    @Override
    public void onChangeMainDoctor() {
        // A null or empty doctor id leaves the main doctor unchanged; the LiveData value is read
        // twice, once for the check and once to pass on.
        if(!TextUtils.isEmpty(doctorViewModel.doctorIdLiveData.getValue())){
            viewModel.changeMainDoctorId(doctorViewModel.doctorIdLiveData.getValue());
        }
    }
}
