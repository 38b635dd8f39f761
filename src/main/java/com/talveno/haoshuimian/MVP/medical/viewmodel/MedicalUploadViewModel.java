/*
 * Holds the record upload screen's data and network calls. Picked images are compressed with Luban
 * into a folder on external storage, and each compressed file is posted as its own multipart
 * request. The returned URLs are collected into mImgListLiveData, while the String status data
 * reports SUCCESS or FAILED. That URL list is shared: savePatientRecord and doctorRevisitMedical
 * send it as a comma-joined string. getRevisitMedical replaces it with the stored pictures and
 * caches their models, so doctorRevisitMedical can drop them before submitting.
 */
package com.talveno.haoshuimian.MVP.medical.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;
import com.talveno.haoshuimian.MVP.medical.model.SaveInfoResponseModel;
import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.model.RevisitMedicalModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.GsonUtil;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MedicalUploadViewModel extends BaseViewModel<String> {

    /**
     * Uploaded and fetched image URLs, with new uploads placed first; null until the first list is
     * set.
     */
    public MutableLiveData<ArrayList<String>> mImgListLiveData = new MutableLiveData<>();
    /**
     * Set to the server response on success and to null on failure, which the presenter treats as
     * a failed save.
     */
    public MutableLiveData<SaveInfoResponseModel> saveRecordResponseLiveData = new MutableLiveData<>();
    public MutableLiveData<String> doctorRevisitMedical = new MutableLiveData<>();

    /**
     * Records from the last getRevisitMedical call; empty until it succeeds, and while empty
     * doctorRevisitMedical removes nothing.
     */
    List<RevisitMedicalModel> mRevisitMedicalModelList = new ArrayList<>();
    public MedicalUploadViewModel(Application application) {
        super(application);
    }



    /**
     * 上传图片
     *
     * @param imageItem
     */

    public void uploadImageFile( final ArrayList<ImageItem> imageItem, final Context context) {

        // Paths are turned into absolute form before being handed to Luban.
        final List<String> imgList = new ArrayList<>();
        for (int a = 0; a < imageItem.size(); a++) {
            imgList.add(new File(imageItem.get(a).path).getAbsolutePath());
        }
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Luban/downloads/";

        File file = new File(targetPath);
        // Creates the output folder, and any missing parents, before compression writes into it.
        file.mkdirs();
        final List<File> files = new ArrayList<>();
        Luban.with(App.getInstance())
                .load(imgList)                     //传人要压缩的图片列表
                .ignoreBy(500)                                  //忽略不压缩图片的大小
                .setTargetDir(targetPath)                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        files.add(file);

                        //全部压缩完成后上传
                        if (imageItem.size() == files.size()) {
                            startUploadOld(imageItem, files, context);
                        }

                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        setStatus(Status.FAILED);
                        setData(Status.FAILED.toString());
                    }
                }).launch();//启动压缩
    }

    /**
     * 上传图片
     *
     * @param imageItem
     * @param files
     */
    private void startUploadOld(final ArrayList<ImageItem> imageItem, List<File> files, final Context context) {
        final ArrayList<String> urlImg = new ArrayList<>();
        //多线程上传问题，将msg放入list中，再merge上传，将返回值请求返回来
        final List<Observable<String>> observables = new ArrayList<>();

        // One multipart request per compressed file, under the form field pic, with no other
        // parameters.
        for (int a = 0; a < files.size(); a++) {
            //往list中添加请求
            observables.add(RetrofitSingleton.sendMultipart("https://api.example/v3/patient/Revisit/uploadImageFile", new HashMap<String, String>(), "pic", files.get(a)));

        }
        // merge runs all requests together and emits each response as it arrives, so URLs are
        // collected in completion order rather than selection order.
        Observable.merge(observables).compose(RxSchedulersHelper.io_main())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String responseBody) {
                        String s = JsonUtils.getSinglePara(responseBody, "code");

                        // Only responses whose code is 200 add a URL; other responses add nothing,
                        // so the size check below is not met in that case.
                        if (s.equals("200")) {
                            String data = JsonUtils.getSinglePara(responseBody, "data");
                            urlImg.add(data);
                        }

                        if (urlImg.size() == imageItem.size()) {
                            //如果size相同，认为上传完成，修改status
                            setStatus(Status.SUCCESS);
                            // URLs from earlier uploads are appended after the new ones: with an
                            // existing list [a] and two new uploads u1 and u2, the result is [u1,
                            // u2, a]. The list is set before setData so the status observer can
                            // read its size.
                            if (mImgListLiveData.getValue() != null && !mImgListLiveData.getValue().isEmpty()) {
                                urlImg.addAll(mImgListLiveData.getValue());
                            }
                            mImgListLiveData.setValue(urlImg);

                            setData(Status.SUCCESS.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from any request ends the merged stream, so later responses are
                        // not delivered.
                        setStatus(Status.FAILED);
                        setData(Status.FAILED.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存病例
     *
     * @param info
     */
    public void savePatientRecord(RevisitPatientInfo info) {
        HsmCallback<SaveInfoResponseModel> hsmCallback = new HsmCallback<SaveInfoResponseModel>() {
            @Override
            public void onSuccessful(Call<SaveInfoResponseModel> call, SaveInfoResponseModel result) {
                saveRecordResponseLiveData.setValue(result);
            }

            @Override
            public void onFail(Call<SaveInfoResponseModel> call, Throwable t) {
                super.onFail(call, t);

                saveRecordResponseLiveData.setValue(null);
            }
        };

        // Only these six fields of the patient info are copied into the request body.
        RevisitPatientInfo.RequestRevisitPatientInfo requestRevisitPatientInfo = new RevisitPatientInfo.RequestRevisitPatientInfo();
        requestRevisitPatientInfo.setBirthday(info.getBirthday());
        requestRevisitPatientInfo.setDoctorid(info.getDoctorid());
        requestRevisitPatientInfo.setRealname(info.getRealname());
        requestRevisitPatientInfo.setIdcard(info.getIdcard());
        requestRevisitPatientInfo.setSex(info.getSex());
        requestRevisitPatientInfo.setDoctorname(info.getDoctorname());


        // The patient details go as a JSON string and the image URLs as one comma-separated
        // string.
        Call<SaveInfoResponseModel> call = RetrofitSingleton.get().saveRevisitRecord(
                GsonUtil.GsonString(requestRevisitPatientInfo),
                parseListToStr(mImgListLiveData.getValue()));

        call.enqueue(hsmCallback);
    }
    /**
     * Joins elements with commas and no trailing separator: ["a", "b", "c"] gives "a,b,c", a
     * single element is returned on its own, and a null or empty list gives an empty string.
     */
    public static <T> String parseListToStr(List<T> list) {
        StringBuffer sb = new StringBuffer();
        if(list != null && !list.isEmpty()) {
            for (int i = 0; i <= list.size() - 1; i++) {
                if (i < list.size() - 1)
                    sb.append(list.get(i) + ",");
                else
                    sb.append(list.get(i));
            }
        }
        return sb.toString();
    }


    public void doctorRevisitMedical(String revisitid) {
        HsmCallback<String> hsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                doctorRevisitMedical.setValue(s);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);

                // On failure null is posted, and the presenter forwards it to
                // onSaceRecordFailed().
                doctorRevisitMedical.setValue(null);
            }
        };

        // Collects the URLs of pictures already on record so that only newly added ones are
        // submitted. removeAll edits the list held by mImgListLiveData in place, so its observers
        // are not notified.
        List<String> img = new ArrayList<>();
        for (RevisitMedicalModel entity : mRevisitMedicalModelList) {
            img.add(entity.getClinic_pic());
        }
        mImgListLiveData.getValue().removeAll(img);
        Log.e("TAG", "img:" + mImgListLiveData.getValue());
        // Sends the revisit id, the stored user id and the remaining URLs joined by commas.
        Call<String> call = RetrofitSingleton.get().doctorRevisitMedical(revisitid, UserSPUtil.getString("user_id"), parseListToStr(mImgListLiveData.getValue()));
        call.enqueue(hsmCallback);

    }

    public void getRevisitMedical(String revisitid) {
        HsmCallback<List<RevisitMedicalModel>> hsmCallback = new HsmCallback<List<RevisitMedicalModel>>() {

            @Override
            public void onSuccessful(Call<List<RevisitMedicalModel>> call, List<RevisitMedicalModel> response) {

                // Replaces the current image list with the stored pictures, which notifies the
                // image-list observer; on failure the list is left unchanged.
                ArrayList<String> img = new ArrayList<>();
                for (int a = 0; a < response.size(); a++) {
                    img.add(response.get(a).getClinic_pic());
                }
                mImgListLiveData.setValue(img);

                // Keeps the full records so a later doctorRevisitMedical can exclude these
                // pictures.
                mRevisitMedicalModelList.clear();
                mRevisitMedicalModelList.addAll(response);
            }

            @Override
            public void onFail(Call<List<RevisitMedicalModel>> call, Throwable t) {
                super.onFail(call, t);
            }
        };

        Call<List<RevisitMedicalModel>> call = RetrofitSingleton.get().getRevisitMedical(UserSPUtil.getString("user_id"),revisitid);
        call.enqueue(hsmCallback);
    }
}
