/*
 * Inherits all behaviour from WXCallbackActivity, adding no members.
 */
package com.talveno.haoshuimian.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
