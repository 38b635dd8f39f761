/*
 * Loads a URL from the launching intent into a WebView under the given title. When the intent
 * marks the launch as coming from a push, it first finds the stored copy of the pushed message and
 * marks it read in the local database. After that, the page loads.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class OneWebViewActivity extends BaseActivity {

    @BindView(R.id.one_webvew)
    WebView oneWebvew;



    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_one_webview;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // Any value other than 1, including a missing extra, means a normal launch.
        boolean ispush = intent.getIntExtra("ispush", 0) == 1;
        if (ispush) {
            String pushjson = intent.getStringExtra("pushjson");
            // When ispush is 1, pushjson must be present and parse to an object that has a message
            // key.
            ActiveMessage activeMessagePush = JSONObject.parseObject(pushjson, ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            // Matching on both the user id and the message key leaves another account's copy of
            // the same message untouched. unique() yields null when nothing matches, which the
            // next check handles.
            ActiveMessage activeMessage = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(activeMessagePush.getMessagekey())).unique();
            if (activeMessage != null) {
                activeMessage.setReaded("1"); //将消息已读
                activeMessageDao.update(activeMessage);
            }
        }

        setStatueBarColor("#FFFFFF");
        setMyTitle(title);

        WebSettings ws = oneWebvew.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        oneWebvew.loadUrl(url);

    }

    @Override
    protected void initHttpData() {

    }



}
