/*
 * Lets the user pick one image, previews it and uploads it as a multipart "pic" file. Tapping the
 * image opens the picture selector, and the returned selection replaces mList and is shown with
 * Glide. Tapping upload needs a selection; it wraps the first item's real path in a File and
 * passes it to uploadPhoto. On success the JSON reply is parsed, two EventBus events are posted
 * ("finish_medicine_list" without data, then "on_selected_medicine" carrying the parsed result),
 * and the activity removes itself. On failure a toast is shown and the selection is kept, so the
 * user can retry.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MedicineUploadResult;
import com.talveno.haoshuimian.retrofit.ResponseBean;
import com.talveno.haoshuimian.utils.FileUtils;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lyc.picture_selector.PictureSelectorUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

public class MedicineUploadPhotoActivity extends BaseActivity {

    @BindView(R.id.title_bar_upload_medicine)
    WhiteTitleBarViewWithLine titleBarUploaadMedicine;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /**
     * Current selection. It is also passed to the picker as the previous selection.
     */
    private ArrayList<LocalMedia> mList=new ArrayList<>();
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_upload_photo;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        hideTitleBar();
        titleBarUploaadMedicine.setTittle("上传药物图片");
        titleBarUploaadMedicine.setBackgroundColor(Color.parseColor("#F9F8F9"));
    }

    private void uploadPhoto(ArrayList<File> files) {
        // With no files, no request is made and no progress dialog is shown.
        if (files.isEmpty()) {
            return;
        }
        showProgressDialog();
        FileUtils.getInstance().uploadImageFile("https://service.goodnight-helper.example/v3/patient/Sleepmedicine/uploadpic",
                "pic", files, true, new FileUtils.UploadImageFileCallBack<String>() {
            @Override
            public void success(String t) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type
                // ResponseBean<MedicineUploadResult> at runtime, which Gson needs to build the
                // nested data object.
                TypeToken<ResponseBean<MedicineUploadResult>> typeToken = new TypeToken<ResponseBean<MedicineUploadResult>>() {
                };
                ResponseBean<MedicineUploadResult> baseResponseModel = gson.fromJson(t, typeToken.getType());
                showToast("上传成功");
                dismissProgressDialog();
                // Both events are posted before the activity is removed, so any listeners react
                // while this screen is still on the stack.
                EventBusModel closeMsgModel = new EventBusModel("finish_medicine_list",null);
                EventBus.getDefault().post(closeMsgModel);
                EventBusModel msgModel = new EventBusModel("on_selected_medicine", baseResponseModel.getData());
                EventBus.getDefault().post(msgModel);
                removeActivity(MedicineUploadPhotoActivity.this);
            }
            @Override
            public void error(Throwable e) {
                showToast("上传失败");
                dismissProgressDialog();
            }
        });
    }

    @OnClick({R.id.iv_img, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                PictureSelectorUtil.INSTANCE.picture(
                        MedicineUploadPhotoActivity.this,
                        new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // 结果回调
                                mList.clear();
                                // The list is cleared and refilled rather than replaced, so the
                                // same instance is passed to the picker next time.
                                mList.addAll(result);
                                // Only the first selected item is previewed; uploading also takes
                                // only the first item.
                                Glide.with(MedicineUploadPhotoActivity.this).load(result.get(0).getRealPath()).into(ivImg);

                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        }, mList, 1, 1, false);
                break;
            case R.id.tv_upload:
                // Stops here when nothing has been picked, so mList.get(0) below always has an
                // element.
                if(CommentUtil.isEmpty(mList)){
                    showToast("请选择图片");
                    return ;
                }
                String path = mList.get(0).getRealPath();
                ArrayList<File> files= new ArrayList<>();
                files.add(new File(path));
                showProgressDialog();
                uploadPhoto(files);
                break;
        }
    }
}
