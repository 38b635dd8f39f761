/*
 * An evaluation guide screen built from a YiZhuInitModel passed in the arguments. It shows the
 * model's title and description, an optional underlined skip button, a start-evaluation button and
 * a guide-video button. Skip asks the server to import evaluation data, with a loading dialog
 * shown until the request finishes, and posts "syncEvaDataSuccess" on success. Starting an
 * evaluation stores flags in shared preferences, then either sends a logged-out user to login or
 * opens the evaluation screen and posts two refresh events. The video button builds a signed play
 * URL and opens the video player.
 */
package com.talveno.haoshuimian.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.EvaluateNewActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.VideoPlayerActivity;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.YiZhuInitModel;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * 评估引导界面
 */
public class SleepEvaluationFragment extends BaseFragment {
    /**
     * The model travels through the Bundle as a Serializable, so YiZhuInitModel must be
     * serializable.
     */
    public static SleepEvaluationFragment newInstance(YiZhuInitModel model) {
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        SleepEvaluationFragment fragment = new SleepEvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView sets this from the arguments, so a value given to setData before initView is
     * overwritten.
     */
    private YiZhuInitModel model;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.btn_skip)
    TextView btn_skip;

    /**
     * A null argument is ignored and the current model is kept.
     */
    public void setData(YiZhuInitModel model) {
        if (model != null) {
            this.model = model;
        }
    }


    private QMUITipDialog loadingDialog;

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Requires creation through newInstance. The lines below read the model's fields directly.
        model = (YiZhuInitModel) getArguments().getSerializable("model");
        tv_title.setText(model.title);
        tv_desc.setText(model.description);
        // Putting the literal first means a null isbtn simply hides the button.
        if ("Y".equals(model.isbtn)) {
            btn_skip.setVisibility(View.VISIBLE);
            btn_skip.setText(model.button);
        } else {
            btn_skip.setVisibility(View.GONE);
        }
        // Built once here and reused by every skip click.
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();

        // setFlags replaces all paint flags with underline alone, which clears anti-aliasing. The
        // next line turns it back on.
        btn_skip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_skip.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * 播放引导视频
     *
     * @param videoTitle
     * @param url
     */
    private void playVideo(String videoTitle, String url) {
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("title", videoTitle);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 初始化http的数据
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_evaluation;
    }

    /**
     * One handler serves all three buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_skip, R.id.btn_evaluation, R.id.iv_eva_video_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_skip:
                // The dialog is dismissed in onFinish, which closes it after the request ends.
                loadingDialog.show();
                HttpUtils httpUtils = new HttpUtils(getActivity());
                HashMap<String, String> map = new HashMap<>();
                // An untyped Callback is used, and the request is sent with an empty parameter
                // map.
                httpUtils.request("https://service.appserver.example/v3/patient/Yizhu/importEvaDataBy7y", map, new Callback() {
                    @Override
                    public void onFailed(int what, Response response) {

                    }

                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onFinish(int what) {
                        loadingDialog.dismiss();
                    }

                    // Runs for whatever code the callback delivers. The returned data is not read.
                    @Override
                    public void onSucceed(String msg, String code, Object data) {
                        EventBus.getDefault().post(new EventBusModel("syncEvaDataSuccess", null));//通知主页已获取到问卷数据
                        UniversalToast.makeText(getFragmentContext(), "评估数据获取成功", Toast.LENGTH_SHORT)
                                .setGravity(Gravity.CENTER, 0, 0)
                                .show();
                    }
                });
                break;
            case R.id.btn_evaluation:
                // The flags are written before the login check, so they are stored whether or not
                // the user is logged in.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("popuisshow", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("status", "y");
                editor.putString("flag", "1");
                // commit writes to storage synchronously before the branch below runs.
                editor.commit();


                // Comparing against the literal first avoids a null check on the login flag.
                if ("N".equals(App.getUserData().getIslogin())) {//无登陆
                    LoginUtil.login(getActivity(), "43", false);
                } else {
                    Intent intent = new Intent(getActivity(), EvaluateNewActivity.class);
                    intent.putExtra("evaids", model.evaids);
                    startActivity(intent);
                    // Both events are posted right after the evaluation screen is started.
                    EventBus.getDefault().post(new EventBusModel("refresh_doctor_advice_fragment", null));//通知主页更新医嘱
                    EventBus.getDefault().post(new EventBusModel("refresh_pinggu", null));//通知主页更新评估
                }
                break;

            case R.id.iv_eva_video_play:
                // This relies on model.video being present in the model passed to newInstance.
                playVideo(model.video.title, getSignAndUrl(model.video.did, model.video.type));//播放本页面的视频
                break;
        }
    }

    /**
     * The sign is the MD5 of did, then the current millisecond timestamp, then a fixed suffix,
     * lowercased. For example, did "12" at time 1000 hashes "121000" followed by the suffix. The
     * result is an empty string when there is no user data.
     */
    private String getSignAndUrl(String did, String type) {
        String url = "";
        long nowTime = System.currentTimeMillis();
        String timestamp = "" + nowTime;
        String sign = did + timestamp + "YOUR_SIGN_SALT";
        if (App.getUserData() != null) {
            // The URL carries the same timestamp that was signed, alongside the userid, type and
            // did.
            url = "https://service.appserver.example/v3/patient/play/init&userid=" + App.getUserData().getUserid() + "&type=" + type + "&id=" + did + "&timestamp=" + timestamp + "&sign=" + SafeUtils.MD5(sign).toLowerCase();
        }
        return url;
    }
}
