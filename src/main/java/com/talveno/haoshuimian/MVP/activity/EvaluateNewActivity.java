/*
 * Hosts a web-based evaluation page inside an AgentWebX5 view and guards leaving it while an
 * evaluation is running. initView reads the intent extras and may mark a matching push message as
 * read in the local GreenDao store. It then builds the web view with an empty starting URL and
 * exposes a JavaScript bridge. initHttpData asks the server for the evaluation URL for evaids and
 * loads it into that web view. EventBus codes set evaluateStatus, which decides whether the
 * title-bar back button and the hardware back key ask for confirmation or simply finish.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.ChromeClientCallbackManager;
import com.just.agentwebX5.DefaultWebClient;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.AndroidInterface;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class EvaluateNewActivity extends BaseActivity {

    /**
     * Bound by EvaluateNewActivity_ViewBinding; it is the parent that the web view is attached to.
     */
    @BindView(R.id.container)
    FrameLayout mFrameLayout;
    private AgentWebX5 mAgentWebX5;
    /**
     * Each time the loaded page reports a title, it is copied into the activity's title bar.
     */
    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            setMyTitle(title);
        }
    };
    /**
     * Sent to evaluationIniteva to get the page URL.
     */
    private String evaids;
    /**
     * Stays null until the first evaluate_start or evaluate_end event, so back leaves at once
     * until the page reports a start.
     */
    private String evaluateStatus;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_evaluate_new;
    }

    @Override
    protected void initView() {
        evaids = getIntent().getStringExtra("evaids");
        String isFromLogin = getIntent().getStringExtra("isFromLogin");
        // Only the exact string "Y" adds the right-hand title-bar action, which opens MainActivity
        // and finishes this screen.
        if ("Y".equals(isFromLogin)){
            getMyTitleBarView().setRightText("跳过", Color.parseColor("#333333"), 12.0F, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(MainActivity.class);
                    finish();
                }
            });
        }
        // Defaults to 0 when the extra is absent, and only 1 triggers the read marking.
        int ispush = getIntent().getIntExtra("ispush",0);
        if(ispush==1){
            String pushjson = getIntent().getStringExtra("pushjson");
            ActiveMessage message = JSONObject.parseObject(pushjson,ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            // Looks up the stored message matching both the current user_id and the pushed message
            // key; unique() gives that single row or null.
            ActiveMessage unique = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")),ActiveMessageDao.Properties.Messagekey.eq(message.getMessagekey())).unique();
            // Only an existing row is updated; when no row matches, nothing is inserted.
            if(unique!=null){
                unique.setReaded("1");
                activeMessageDao.update(unique);
            }
        }
        // The -1, -1 layout params are MATCH_PARENT, so the web view fills the container; go("")
        // starts it blank, and the real page arrives later through initHttpData.
        mAgentWebX5 = AgentWebX5.with(this)
                //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .setAgentWebParent(mFrameLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()// 使用默认进度条
                .setIndicatorColor(R.color.colorAccent)
                .setReceivedTitleCallback(mCallback)

                //设置 Web 页面的开启方式,默认询问用户开启方式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                //打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownScheme()
                .setSecutityType(AgentWebX5.SecurityType.strict)//设置安全类型
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go("");

        // Registers AndroidInterface under the JavaScript name "android", so scripts in the loaded
        // page can call into it.
        mAgentWebX5.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this));
        // Uses the same rule as onKeyDown, so both back paths behave alike.
        getMyTitleBarView().setBackClickListener(v -> {
            // Only the "start" state asks first; null or "end" finishes right away.
            if ("start".equals(evaluateStatus)){
                new AlertDialog(EvaluateNewActivity.this, 0).builder()
                        .setMsg("评估未完成，确定要离开吗？")
                        .setNegativeButton("离开", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).setPositiveButton("继续评估", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }else {
                finish();
            }
        });
    }

    @Override
    protected void initHttpData() {
        // The request runs on the IO scheduler and its result comes back on the main thread; the
        // returned string is loaded as the page URL. This relies on mAgentWebX5 having already
        // been built in initView.
        RetrofitSingleton.get()
                .evaluationIniteva(evaids)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void onNext(String url) {
                        // Keeps the base callback's own handling before loading the URL.
                        super.onNext(url);
                        mAgentWebX5.getLoader().loadUrl(url);
                    }
                });
    }

    /**
     * The back key is consumed only on key-down while the state is "start": the dialog is shown
     * and true is returned. Every other case gets the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("start".equals(evaluateStatus)) {
                AlertDialog alertDialog = new AlertDialog(this, 0).builder()
                        .setMsg("评估未完成，确定要离开吗？")
                        .setNegativeButton("离开", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).setPositiveButton("继续评估", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                alertDialog.show();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Forwards pause and resume to the web view so its page follows the activity's lifecycle.
        mAgentWebX5.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWebX5.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands file-chooser results back to the web view before the base class sees them.
        mAgentWebX5.uploadFileResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view after the base teardown.
        mAgentWebX5.getWebLifeCycle().onDestroy();
    }


    /**
     * Delivered on the main thread, so changing the field is safe with respect to the UI handlers
     * that read it. Codes other than these two leave the state unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        if ("evaluate_start".equals(code)){
            evaluateStatus = "start";
        }else if ("evaluate_end".equals(code)){
            evaluateStatus = "end";
        }
    }
}
