package com.talveno.umengshare.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * @Description: 微信回调类。
 */
public class WXEntryActivity extends WXCallbackActivity {
}
