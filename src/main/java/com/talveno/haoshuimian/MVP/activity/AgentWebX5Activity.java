/*
 * Opens a URL from the intent in an AgentWebX5 browser placed inside the container view. It shows
 * the page title in the title bar and exposes an AndroidInterface object to the page's JavaScript.
 * The activity passes its pause, resume, destroy, activity result and key events on to AgentWebX5.
 * Because of this, mAgentWebX5 must be built in initView before any of those callbacks run.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.ChromeClientCallbackManager;
import com.just.agentwebX5.DefaultWebClient;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.AndroidInterface;

public class AgentWebX5Activity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout mLinearLayout;
    private AgentWebX5 mAgentWebX5;


    /**
     * Copies every title the page reports into the title bar.
     */
    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = (view, title) -> {
        setMyTitle(title);
    };

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_evaluate_new;
    }

    @Override
    protected void initHttpData() {

    }

        @Override
    protected void initView() {
            // The url extra comes from start(); when it is absent, go() gets null.
            String url = getIntent().getStringExtra("url");

            // The -1, -1 layout params mean match_parent in both directions. Links to other apps
            // ask the user before leaving, unknown URL schemes are intercepted, and the strict
            // security type is used.
            mAgentWebX5 = AgentWebX5.with(this)
                    .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setIndicatorColor(R.color.colorAccent)
                    .setReceivedTitleCallback(mCallback)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                    .interceptUnkownScheme()
                    .setSecutityType(AgentWebX5.SecurityType.strict)
                    .createAgentWeb()
                    .ready()
                    .go(url);
            // Added after go(url). Page scripts reach the object under the name "android".
            mAgentWebX5.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this));
    }


    /**
     * Builds the intent with the url extra that initView reads.
     */
    public static void start(Context context, String url) {
        Intent mIntent = new Intent(context, AgentWebX5Activity.class);
        mIntent.putExtra("url", url);
        context.startActivity(mIntent);
    }


    @Override
    protected void onPause() {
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
        // Passes results to AgentWebX5 so that file chooser uploads started by the page can
        // finish.
        mAgentWebX5.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web lifecycle is destroyed after the base class's own teardown.
        mAgentWebX5.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWebX5 can handle the key first, such as back through web history; otherwise the
        // default handling runs.
        if (mAgentWebX5.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
