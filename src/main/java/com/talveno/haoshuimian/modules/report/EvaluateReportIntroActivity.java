/*
 * Hosts an AgentWebX5 web view inside the container layout and titles the screen after the loaded
 * page's title. It exposes an AndroidInterface object to page scripts under the name "android" and
 * posts a form body to the evaReport endpoint. Pause, resume, activity-result and destroy events
 * are forwarded to the web view.
 */
package com.talveno.haoshuimian.modules.report;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.ChromeClientCallbackManager;
import com.just.agentwebX5.DefaultWebClient;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.AndroidInterface;
import com.talveno.haoshuimian.utils.WebViewUtils;

import java.util.HashMap;
import java.util.Map;

public class EvaluateReportIntroActivity extends BaseActivity {
    private AgentWebX5 mAgentWebX5;
    @BindView(R.id.container) FrameLayout mFrameLayout;

    /**
     * AgentWebX5 calls this whenever the page reports a title, so the title bar follows the page
     * rather than a fixed string.
     */
    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = (view, title) -> {
        setMyTitle(title);
    };

    @Override protected int getContentLayoutRes() {
        return R.layout.activity_evaluate_new;
    }

    /**
     * The web view must exist before the JavaScript object is added and before postUrl, since both
     * go through mAgentWebX5.
     */
    @Override protected void initView() {
        /**
         * 初始化框架
         */
        mAgentWebX5 = AgentWebX5.with(this)
                .setAgentWebParent(mFrameLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(R.color.colorAccent)
                .setReceivedTitleCallback(mCallback)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownScheme()
                .setSecutityType(AgentWebX5.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go("");

        mAgentWebX5.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this));

        // params starts empty, so the body carries only what getRankMap returns for an empty map,
        // sent as params=<value>; getBytes encodes it with the platform default charset.
        Map<String, Object> params = new HashMap<>();
        String rankMap = WebViewUtils.getRankMap(params);
        String postData = "params=" + rankMap;
        mAgentWebX5.getWebCreator()
                .get()
                .postUrl("https://api.sleepcare.example/v3/patient/EvaCount/evaReport", postData.getBytes());
    }

    @Override protected void onPause() {
        mAgentWebX5.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override protected void onResume() {
        mAgentWebX5.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to AgentWebX5's uploadFileResult before the base class handles them.
        mAgentWebX5.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onDestroy() {
        // Unlike pause and resume, the web view is shut down after the base class's onDestroy has
        // run.
        super.onDestroy();
        mAgentWebX5.getWebLifeCycle().onDestroy();
    }

    @Override protected void initHttpData() {
    }


}
