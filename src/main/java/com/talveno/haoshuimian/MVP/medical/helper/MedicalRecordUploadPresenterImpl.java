/*
 * Connects a screen implementing MedicalRecordUploadView to two view models. Calls from the screen
 * go to MedicalUploadViewModel or MedicalStep1ViewModel. Results come back as view callbacks
 * through the LiveData observers that initView registers. initView must run first, because the
 * observers are registered only there and are tied to the view's lifecycle. The one piece of state
 * kept here is tips, taken from the patient-info result and shown later by clickYB.
 */
package com.talveno.haoshuimian.MVP.medical.helper;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;
import com.talveno.haoshuimian.MVP.medical.model.SaveInfoResponseModel;
import com.talveno.haoshuimian.MVP.medical.viewmodel.MedicalUploadViewModel;
import com.talveno.haoshuimian.MVP.model.MedicalRevisitStep1Model;
import com.talveno.haoshuimian.MVP.viewmodel.MedicalStep1ViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.utils.imageloader.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

public class MedicalRecordUploadPresenterImpl implements MedicalRecordUploadPresenter {

    private MedicalUploadViewModel viewModel;
    private MedicalRecordUploadView recordUploadView;
    private MedicalStep1ViewModel step1ViewModel;
    /**
     * Null until a successful patient-info result arrives; clickYB passes whatever it holds at
     * that moment.
     */
    private String tips;

    public MedicalRecordUploadPresenterImpl(MedicalStep1ViewModel step1ViewModel, MedicalUploadViewModel viewModel, MedicalRecordUploadView medicalRecordUploadView) {
        this.viewModel = viewModel;
        this.recordUploadView = medicalRecordUploadView;
        this.step1ViewModel = step1ViewModel;

    }

    @Override
    public void initView() {
        //初始化图片选择
        initImagePicker(1);

        //图片onChanged
        viewModel.getData().observe(recordUploadView, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // The branch is chosen by the view model's status, not by the posted string. On
                // SUCCESS the image list is already non-null, because startUploadOld assigns
                // mImgListLiveData before it posts the status string.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        //图片上传成功
                        recordUploadView.onUploadImgSuccess();
                        //刷新showItem
                        recordUploadView.showItemRightText(viewModel.mImgListLiveData.getValue().size());
                        break;
                    case FAILED:
                        //图片上传失败
                        recordUploadView.onUploadImgFailed();
                        break;
                    default:
                        break;
                }
            }
        });

        //保存就诊人信息
        viewModel.saveRecordResponseLiveData.observe(recordUploadView, new Observer<SaveInfoResponseModel>() {
            @Override
            public void onChanged(SaveInfoResponseModel saveInfoResponseModel) {
                if (saveInfoResponseModel != null){
                    recordUploadView.onSaveRecordSuccess(saveInfoResponseModel);
                }else {
                    recordUploadView.onSaceRecordFailed();
                }
            }
        });

        //获取就诊人信息
        step1ViewModel.getData().observe(recordUploadView, new Observer<MedicalRevisitStep1Model>() {
            @Override
            public void onChanged(MedicalRevisitStep1Model medicalRevisitStep1Model) {
                // Results with any other status are dropped without a callback to the view.
                if (step1ViewModel.getStatus() == Status.SUCCESS) {
                    recordUploadView.onGetPatientInfoSuccess(medicalRevisitStep1Model.info,medicalRevisitStep1Model.isfirst);
                    tips = medicalRevisitStep1Model.tips;
                }
            }
        });

        //医生复诊上传病历
        viewModel.doctorRevisitMedical.observe(recordUploadView, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // s is null when the request failed.
                if (s != null) {
                    recordUploadView.onSaveRecordSuccess(s);
                } else {
                    recordUploadView.onSaceRecordFailed();
                }
            }
        });

        //图片列表变化
        viewModel.mImgListLiveData.observe(recordUploadView, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> strings) {
                recordUploadView.onUploadImgSuccess();
                recordUploadView.showItemRightText(strings.size());
            }
        });


       recordUploadView.initRecyclerView();

    }

    @Override
    public void initHttpData() {
        // Starts the patient-info request; its result arrives through the step1 observer
        // registered in initView.
        step1ViewModel.setHttpValue();
    }

    /**
     * 初始化图片选择
     *
     * @param maxSelectImgCount
     */
    private void initImagePicker(int maxSelectImgCount) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxSelectImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public ArrayList<String> getImgList() {
        // Returns null until an upload, a fetched record or setImgList has supplied a list.
        return viewModel.mImgListLiveData.getValue();
    }

    @Override
    public void setImgList(ArrayList<String> imgList) {
        // Replacing the list notifies the image-list observer, which updates the count the view
        // shows.
        viewModel.mImgListLiveData.setValue(imgList);
    }

    @Override
    public void uploadImgFile(ArrayList<ImageItem> imageItem, Context context) {
        viewModel.uploadImageFile(imageItem, context);
    }

    @Override
    public void savePatientRecord(RevisitPatientInfo infoEntity, int isFirst, String revisitid) {
        // An isFirst of 1 submits the current image URLs against an existing revisit and ignores
        // infoEntity; any other value saves the patient details and ignores revisitid. Both routes
        // report through onSaveRecordSuccess or onSaceRecordFailed.
        if (isFirst == 1) {
            viewModel.doctorRevisitMedical(revisitid);
        } else {
            viewModel.savePatientRecord(infoEntity);
        }

    }

    @Override
    public void clickYB() {
        recordUploadView.showDialog(tips);
    }

    @Override
    public void getRevisitMedical(String revisitid) {
        // Loads the images already stored for this revisit. Calling it before savePatientRecord
        // with isFirst 1 lets those images be left out of that submission.
        viewModel.getRevisitMedical(revisitid);
    }


}
