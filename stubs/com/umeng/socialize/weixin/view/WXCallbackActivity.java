/* Stand-in for Umeng share: com.umeng.socialize.weixin.view.WXCallbackActivity, the WeChat callback page. There is no WeChat, so it closes at once. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
