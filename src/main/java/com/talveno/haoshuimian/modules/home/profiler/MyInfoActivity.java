/*
 * Shows the signed-in account's avatar, display name and phone number from an account-info
 * request, and lets the user change each of them. Tapping the avatar asks for camera and storage
 * permission, opens a picture picker, previews the chosen image and uploads it. Tapping the name
 * or phone row opens another screen instead. The othername and username fields keep the last
 * loaded values, and othername is passed to the name screen. An EventBus event with code
 * "refresh_my_info" reloads the data, and destroying the screen posts "refresh_my_setting".
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.App.ActivityForResultRequestCode;
import com.talveno.haoshuimian.MVP.activity.ChangePhoneActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.ChangeNameActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MyInfoModel;
import com.talveno.haoshuimian.utils.FileUtils;
import com.talveno.haoshuimian.utils.PermissionUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.imageview.MyImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lyc.picture_selector.PictureSelectorUtil;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.iv_user_head)
    MyImageView iv_user_head;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    /**
     * Last display name from the server; null until a load succeeds, and passed as-is to the name
     * screen, even if null or empty.
     */
    private String othername;
    /**
     * Last account name from the server, shown in the phone text view; null until a load succeeds.
     */
    private String username;
    public static final int REQUEST_CODE_SELECT=100;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        setStatueBarColor("#FFFFFF");
        setMyTitle("账号信息");
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        // Empty map, so the request adds no parameters of its own.
        Map map = new HashMap();
        // Mode 1 goes with a single MyInfoModel callback here, while the order list uses mode 2
        // with a List callback.
        httpUtils.setFastParseJsonType(1,MyInfoModel.class);
        httpUtils.request("https://service.app-backend.example/v3/patient/Personal/accountInfo", map, new Callback<MyInfoModel>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String err_msg, String err_code, MyInfoModel result) {
                // Only err_code "200" updates the screen; any other code leaves every view showing
                // what it had before.
                if (err_code.equals("200")) {
                    String headpic = result.getHeadpic();
                    // A null or empty URL skips loading and keeps the current image; if a
                    // non-empty URL fails to load, the error drawable is shown.
                    if (!TextUtils.isEmpty(headpic)) {
                        Glide.with(MyInfoActivity.this)
                                .load(headpic)
                                .error(R.drawable.my_setting_icon)
                                .into(iv_user_head);
                    }
                    // Stored even when empty, so the name screen gets the empty value while the
                    // text view keeps its previous text.
                    othername = result.getOthername();
                    if (!TextUtils.isEmpty(othername)){
                        tv_user_name.setText(othername+"");
                    }

                    username = result.getUsername();
                    if (!TextUtils.isEmpty(username)){
                        tv_user_phone.setText(username);
                    }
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
    protected void onDestroy() {
        // Posted before super.onDestroy on every exit, even if nothing changed, so subscribers can
        // reload the settings view.
        EventBus.getDefault().post(new EventBusModel("refresh_my_setting",null));
        super.onDestroy();
    }

    @OnClick({R.id.iv_user_head,R.id.ll_user_name, R.id.ll_user_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_head:
                // The picker opens only from onSucceed; if permission is refused,
                // onCancelPermissions does nothing and the avatar stays as it was.
                PermissionUtil.getInstance().permission(
                        MyInfoActivity.this,
                        new String[] {
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        "相机、存储权限",
                        "上传个人头像",
                        new PermissionUtil.Callback() {
                            @Override
                            public void onSucceed() {
                                PictureSelectorUtil.INSTANCE.picture(MyInfoActivity.this, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // An empty selection returns early, so nothing is
                                        // previewed or uploaded.
                                        if (result.isEmpty()) return;
                                        LocalMedia photoInfo = result.get(0);

                                        // Uses the original file when the original flag is set,
                                        // otherwise the cropped file; for example, an unflagged
                                        // cropped pick uploads its crop path.
                                        String originalPath = photoInfo.isOriginal()? photoInfo.getOriginalPath(): photoInfo.getCutPath();

                                        // The local preview is shown before the upload result
                                        // arrives, so the new picture stays visible even if the
                                        // upload fails.
                                        Glide.with(MyInfoActivity.this)
                                                .load(originalPath)
                                                .into(iv_user_head);


                                        ArrayList<File> fileList = new ArrayList<>();

                                        fileList.add(new File(originalPath));

                                        // The dialog shown here is dismissed by every uploadPhoto
                                        // callback.
                                        showProgressDialog();
                                        uploadPhoto(fileList);

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                },null,1,1,true);
                            }

                            @Override
                            public void onCancelPermissions() {}
                        });
                break;
            case R.id.ll_user_name:
                Intent intent_change = new Intent(this,ChangeNameActivity.class);
                // Passes the current othername so the name screen can start from it.
                intent_change.putExtra("othername",othername);
                startActivity(intent_change);
                break;
            case R.id.ll_user_phone:
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                startActivityForResult(intent, ActivityForResultRequestCode.ChangePhoneActivityRequestCode);
                // Called right after starting the activity, so the phone screen opens with these
                // animations.
                overridePendingTransition(R.anim.ac_up, R.anim.ac_no);
                break;
        }
    }


    /**
     * Uploads the files under the form field "pic". All three callbacks dismiss the progress
     * dialog; only the list success shows the success toast.
     */
    private void uploadPhoto(ArrayList<File> fileList) {
        FileUtils.getInstance().uploadImageFile("https://service.app-backend.example/v3/patient/Personal/saveHeadpic", "pic", fileList,false, new FileUtils.UploadImageFileCallBack<ArrayList<String>>() {
            @Override
            public void success(ArrayList<String> data) {
                showToast("上传成功");
                dismissProgressDialog();
            }

            @Override
            public void success(String data) {
                dismissProgressDialog();
            }

            @Override
            public void error(Throwable throwable) {
                showToast("上传失败");
                dismissProgressDialog();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMySetting(EventBusModel eventBusModel) {
        // Only "refresh_my_info" triggers a reload; other codes are ignored, including the
        // "refresh_my_setting" this screen posts itself.
        if ("refresh_my_info".equals(eventBusModel.getCode())) {
            initHttpData();
        }
    }
}
