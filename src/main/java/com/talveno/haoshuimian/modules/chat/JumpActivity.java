/*
 * Hosts one chat conversation. initView hides the title bar, reads the target id and title from
 * the launching intent's extras, and puts a RongConversationFragment built from them into the
 * container view. The screen loads no HTTP data, and its EventBus subscriber methods are declared
 * to run on the main thread.
 */
package com.talveno.haoshuimian.modules.chat;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.chatnew.ui.RongConversationFragment;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class JumpActivity extends BaseActivity {
    /**
     * The empty default is replaced in initView. getStringExtra returns null when the extra is
     * absent, so null can reach newInstance.
     */
    String targetId = "";
    RongConversationFragment fragment;
    String title = "";
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_jump;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        hideTitleBar();

        targetId = getIntent().getStringExtra(RongCloudUtil.TARGET_ID_TYPE);
        title = getIntent().getStringExtra(RongCloudUtil.TITLE_TYPE);

        // Uses the extras read just above, so the intent must carry the target id extra before
        // this screen starts.
        fragment = RongConversationFragment.newInstance(targetId, title);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any fragment already in the container, so a second call does not stack
        // two conversations.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return its extras instead of the first
        // launch's.
        setIntent(intent);
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void receiveChatMessage(EventBusModel mEventModel) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBusModel mEventModel) {
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getSystemTipMsg(EventBusModel eventBusModel) {

    }
}
