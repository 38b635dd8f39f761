/*
 * Shows a QR code image whose URL comes from the intent extra keyed by this class's name, under a
 * custom white title bar. A long press asks for external storage permissions and, once they are
 * granted, saves the image through FileUtils. The back icon closes the page, and there is no
 * network load.
 */
package com.talveno.haoshuimian.modules.enquiry.mental;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.FileUtils;
import com.talveno.haoshuimian.utils.PermissionUtil;

public class AddAnAgentActivity extends BaseActivity {


    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_center_title_white)
    TextView tvCenterTitleWhite;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_add_an_agent;
    }



    /**
     * Stores the URL under this class's full name, the same key initView reads; callers must use
     * this method or that key.
     */
    public static void start(Context context, String ivQrcode) {
        Intent intent = new Intent(context, AddAnAgentActivity.class);
        intent.putExtra(AddAnAgentActivity.class.getName(), ivQrcode);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        hideTitleBar();
        tvCenterTitleWhite.setText("心理健康");
        // Without the extra, no image is loaded and no long-press handler is attached.
        if (getIntent().hasExtra(AddAnAgentActivity.class.getName())) {
            Glide.with(this).load(getIntent().getStringExtra(AddAnAgentActivity.class.getName())).into(ivQrcode);

            ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Both read and write storage permissions are requested together; the two
                    // Chinese strings are passed as the prompt text, and declining does nothing.
                    PermissionUtil.getInstance().permission(AddAnAgentActivity.this
                            , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , "存储权限"
                            , "保存二维码"
                            , new PermissionUtil.Callback() {
                                @Override
                                public void onSucceed() {
                                    // The URL is read from the intent again rather than from a
                                    // field, so the saved file uses the same address Glide loaded.
                                    FileUtils.getInstance().saveThePicture(getApplicationContext(), getIntent().getStringExtra(AddAnAgentActivity.class.getName()));
                                }

                                @Override
                                public void onCancelPermissions() {

                                }
                            });
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

    }

    @Override
    protected void initHttpData() {

    }

    /**
     * The reload calls the empty initHttpData, so a refresh only runs the superclass behaviour.
     */
    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
    }

    @OnClick(R.id.iv_left_white)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_left_white) {
            finish();
        }
    }
}
