/* Stand-in for Umeng share: com.umeng.socialize.media.WBShareCallBackActivity, the Weibo callback page. There is no Weibo, so it closes at once. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
