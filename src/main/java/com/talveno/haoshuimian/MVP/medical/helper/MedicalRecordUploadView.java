/*
 * Lists the callbacks the presenter uses to push results to the record upload screen. It extends
 * LifecycleOwner so the presenter can pass the screen itself as the owner of its LiveData
 * observers, which stop receiving updates once the screen's lifecycle is destroyed.
 */
package com.talveno.haoshuimian.MVP.medical.helper;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;
import com.talveno.haoshuimian.MVP.medical.model.SaveInfoResponseModel;
import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.List;

public interface MedicalRecordUploadView extends LifecycleOwner {

    /**
     * 展示错误信息
     * @param errorMsg
     */
    void showErrorMsg(String errorMsg);

    /**
     * 获取医生列表成功
     * @param doctorInfoModelList
     */
    @Deprecated
    void onGetDoctorInfoSuccess(List<DoctorInfoModel> doctorInfoModelList);

    /**
     * 获取医生列表失败
     */
    @Deprecated
    void onGetDoctorInfoFailed();

    /**
     * 上传图片成功
     */
    void onUploadImgSuccess();

    /**
     * 上传图片失败
     */
    void onUploadImgFailed();

    /**
     * 删除图片成功
     */
    void onDeleteImgSuccess();

    /**
     * 删除图片失败
     */
    void onDeleteImgFailed(boolean isStatusFailed);

    /**
     * 保存病例信息（并为就诊人添加病例）成功信息
     */
    void onSaveRecordSuccess(SaveInfoResponseModel saveInfoResponseModel);

    /**
     * 医生复诊上传病历成功
     * @param isSuccess
     */
    void onSaveRecordSuccess(String isSuccess);

    /**
     * 保存病例信息（并为就诊人添加病例）失败信息
     */
    void onSaceRecordFailed();

    void initRecyclerView();

    /**
     * 初始化显示数据
     * @param patientInfo
     */
    void onGetPatientInfoSuccess(RevisitPatientInfo patientInfo,String isFirst);

    /**
     * Receives the current number of image URLs after each upload or list change.
     */
    void showItemRightText(int imgCount);

    /**
     * Receives the tips text from the patient-info result, or null if none has arrived yet.
     */
    void showDialog(String tips);
}
