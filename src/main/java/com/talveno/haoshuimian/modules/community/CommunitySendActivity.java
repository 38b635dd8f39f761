/*
 * Lets the user write a topic post with text and up to six images, then publishes it. The send
 * button turns on only while the text box holds at least one character, and canSend mirrors that
 * state. Sending uploads the chosen image files first when there are any, turns the returned file
 * ids into a JSON array, and then posts the text and that array. Without images it posts the text
 * with an empty pics value. A reply code of "200" broadcasts a success event and closes the page,
 * and leaving with unsent text shows a confirm dialog first.
 */
package com.talveno.haoshuimian.modules.community;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.DiscoverFileIdModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.retrofit.ResponseBean;
import com.talveno.haoshuimian.utils.FileUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lyc.picture_selector.PictureSelectorUtil;
import com.lyc.picture_selector.adapter.GridImageAdapter;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 描述：话题发布页面
 */
public class CommunitySendActivity extends BaseActivity {
    public static final int REQUEST_TOPIC_CODE_INPUT = 3333;
    public static final int REQUEST_TOPIC_CODE_CLICK = 4444;
    @BindView(R.id.community_back_click)
    LinearLayout communityBackClick;
    @BindView(R.id.community_send_text)
    TextView communitySendText;
    @BindView(R.id.community_send_click)
    LinearLayout communitySendClick;
    @BindView(R.id.community_send_edit)
    EditText communitySendEdit;
    @BindView(R.id.community_send_rcy)
    RecyclerView communitySendRcy;
    @BindView(R.id.commuity_img)
    ImageView commuityImg;
    GridImageAdapter mGridImageAdapter;
    /**
     * True exactly while the text box is non-empty, and both back paths read it to decide whether
     * to show the leave dialog.
     */
    private boolean canSend = false;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_community_send;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");
        hideTitleBar();
        //初始时不可以发送，所以将其置为失效
        communitySendClick.setEnabled(false);
        //提示图标延迟两秒后渐隐消失
        GoneImgTS();
        initWidget();
        // Enabling is recomputed on every change, so deleting the last character turns sending off
        // again.
        communitySendEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty only checks length, so text made only of spaces still enables
                // sending.
                if (TextUtils.isEmpty(communitySendEdit.getText().toString())) {
                    communitySendClick.setEnabled(false);
                    // The disabled color is the same #333333 with alpha 0x7f, about half opacity,
                    // while the enabled color below is fully opaque.
                    communitySendText.setTextColor(Color.parseColor("#7f333333"));
                    canSend = false;
                } else {
                    communitySendClick.setEnabled(true);
                    communitySendText.setTextColor(Color.parseColor("#333333"));
                    canSend = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 提示图标延迟两秒后渐隐消失
     */
    private void GoneImgTS() {
        // The 2000 ms start offset keeps the hint image fully shown for two seconds before the
        // fade begins.
        Animation animation = AnimationUtils.loadAnimation(CommunitySendActivity.this, R.anim.tishi_xiaoshi);
        animation.setStartOffset(2000);
        if (commuityImg != null) {
            commuityImg.setAnimation(animation);
        }
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the view and clearing the animation when the fade ends keeps the image
                // gone rather than letting it return to its first state.
                commuityImg.setVisibility(View.GONE);
                commuityImg.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private void initWidget() {
        // The adapter starts with an empty list that it owns, and every later read and write of
        // the chosen images goes through getData.
        mGridImageAdapter = new GridImageAdapter(this, new ArrayList<LocalMedia>(), communitySendRcy);
        mGridImageAdapter.setSelectMax(6);
        communitySendRcy.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a thumbnail opens a preview of the whole list at that position, and
                // deleting there removes the same index from the adapter.
                PictureSelectorUtil.INSTANCE.preview(CommunitySendActivity.this, position, mGridImageAdapter.getData(), new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        mGridImageAdapter.delete(position);
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                });
            }

            @Override
            public void openPicture() {
                PictureSelectorUtil.INSTANCE.picture(CommunitySendActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The picker result replaces the list instead of being appended, so
                        // picking again after a first choice cannot add the same images twice.
                        mGridImageAdapter.getData().clear();
                        mGridImageAdapter.getData().addAll(result);
                        mGridImageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, mGridImageAdapter.getData(), 1, 6, false);
            }
        });
    }


    /**
     * Uploads the image files and continues the post with content. Only the string success
     * overload parses the reply and goes on to sendHttpData, while the model overload only closes
     * the progress dialog.
     */
    private void uploadPhoto(ArrayList<File> files, String content) {
        FileUtils.getInstance().uploadImageFile("https://service.example/v3/patient/Discovery/uploadImageFile", "image[]", files, true, new FileUtils.UploadImageFileCallBack<DiscoverFileIdModel>() {
            @Override
            public void success(DiscoverFileIdModel o) {
                dismissProgressDialog();
            }

            @Override
            public void success(String responseText) {
                // The TypeToken keeps the generic type, so Gson builds a ResponseBean whose data
                // is a List of DiscoverFileIdModel rather than plain maps.
                ResponseBean<List<DiscoverFileIdModel>> bean = new Gson().fromJson(responseText, new TypeToken<ResponseBean<List<DiscoverFileIdModel>>>() {
                }.getType());
                showToast("上传成功");
                dismissProgressDialog();

                // Ids keep the reply's order, so ids "a" and "b" become the JSON text ["a","b"]
                // that is sent as pics.
                List<String> fileid = new ArrayList<>();
                for (DiscoverFileIdModel beanData : bean.getData()) {
                    fileid.add(beanData.getFileid());
                }
                String photo = JSON.toJSONString(fileid);
                sendHttpData(photo, content);
            }

            @Override
            public void error(Throwable ex) {
                // On failure the dialog closes and the text and images stay, so the user can tap
                // send again.
                dismissProgressDialog();
                showToast("上传失败");
            }
        });
    }
    /**
     * Posts the topic with content and pics, where pics is either the JSON id array or "" when no
     * image was chosen.
     */
    private void sendHttpData(String photo, String content) {
        HttpUtils http = new HttpUtils(this);
        Map<String, String> parms = new HashMap<>();
        parms.put("content", content);
        parms.put("pics", photo);
        http.request("https://service.example/v3/patient/Discovery/addTrendTopic", parms, new Callback<String>() {
            @Override
            public void onSucceed(String data, String code, String msg) {
                // Only code "200" closes the page, so any other code leaves the page open with
                // nothing shown.
                if (code.equals("200")) {
                    // Subscribers of EventBusModel get the "send_community_success" key, which
                    // lets them react to the new topic.
                    EventBus.getDefault().post(new EventBusModel("send_community_success", ""));
                    removeActivity(CommunitySendActivity.this);
                }
            }

            @Override
            public void onFailed(int statusCode, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }
        });
    }

    @OnClick({R.id.community_back_click, R.id.community_send_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_back_click:
                // With unsent text, the dialog's "发布" button publishes through sendAllData and
                // "离开" closes the page without sending.
                if (canSend) {
                    new AlertDialog(this, 2).builder()
                            .setMsg("您的话题还没发布，您确定要离开吗？")
                            .setNegativeButton("发布", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sendAllData();
                                }
                            }).setPositiveButton("离开", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeActivity(CommunitySendActivity.this);
                        }
                    }).show();
                } else {
                    removeActivity(CommunitySendActivity.this);
                }
                break;
            case R.id.community_send_click:
                sendAllData();
                break;
        }
    }

    /**
     * Builds File objects from each item's real path in list order, so the upload sends images in
     * the order the grid shows them.
     */
    private void sendAllData() {
        ArrayList<File> files = new ArrayList<>();
        for (LocalMedia media : mGridImageAdapter.getData()) {
            files.add(new File(media.getRealPath()));
        }
        // The progress dialog appears only on the upload path, and the upload callbacks are what
        // dismiss it.
        if (!files.isEmpty()) {
            showProgressDialog();
            // The text is read now and carried through the upload callback, so edits made during
            // the upload are not sent.
            uploadPhoto(files, communitySendEdit.getText().toString());
        } else {
            sendHttpData("", communitySendEdit.getText().toString());
        }
    }

    /**
     * Back behaves like the on-screen back button. Back returns true, so it skips the default
     * finish; other keys reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // This branch copies the back button case in onViewClicked, so a change to the leave
            // dialog has to be made in both places.
            if (canSend) {
                new AlertDialog(this, 2).builder()
                        .setMsg("您的话题还没发布，您确定要离开吗？")
                        .setNegativeButton("发布", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendAllData();
                            }
                        }).setPositiveButton("离开", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeActivity(CommunitySendActivity.this);
                    }
                }).show();
            } else {
                removeActivity(CommunitySendActivity.this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
