/* Stand-in for Umeng share: com.umeng.weixin.callback.WXCallbackActivity, the WeChat callback page. There is no WeChat, so it closes at once. */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
