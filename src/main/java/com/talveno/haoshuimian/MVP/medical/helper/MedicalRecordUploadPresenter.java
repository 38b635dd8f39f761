/*
 * Declares what a medical-record upload screen asks its presenter to do: wire up observers, load
 * patient details, read and replace the image URL list, upload picked images, save the record by
 * one of two routes, and show the insurance tips.
 */
package com.talveno.haoshuimian.MVP.medical.helper;

import android.content.Context;

import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface MedicalRecordUploadPresenter {

    /**
     * 初始化 viewModel值得监听
     */
    void initView();

    /**
     * 开始请求就诊人信息
     */
    void initHttpData();

    /**
     * 获取图片数组
     * @return 图片地址列表
     */
    ArrayList<String> getImgList();

    /**
     * 设置图片数组
     */
    void setImgList(ArrayList<String> imgList);

    /**
     * 上传图片
     */
    void uploadImgFile(ArrayList<ImageItem> imageItem, Context context);

    /**
     * 保存病例
     */
    void savePatientRecord(RevisitPatientInfo infoEntity, int isFirst, String revisitid);

    /**
     * 医保点击事件
     */
    void clickYB();

    /**
     * 获取复诊医疗记录
     * @param revisitid
     */
    void getRevisitMedical(String revisitid);
}
