package com.talveno.umengshare.sina;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * @功能:微博分享的Activity
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
