/*
 * Lazily creates one shared WeChat API client on the application context and uses it to open the
 * release build of a mini program at a given page path.
 */
package com.talveno.haoshuimian.utils;

import com.talveno.haoshuimian.App.App;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinUtils {
	
	private IWXAPI api;
	private static volatile WeiXinUtils instance;
	
	public static WeiXinUtils getInstance(){
		// Double-checked locking; instance is volatile so other threads never see a partly built
		// object.
		if (instance == null) {
            synchronized (WeiXinUtils.class) {
                if (instance == null) {
                	instance = new WeiXinUtils();
                }
            }
        }
        return instance;
	}
	
	private WeiXinUtils(){
		api = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID", true);
	}
	
	public void launchMini(String userName,String path){
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = userName; // 填小程序原始id
		req.path = path;           //拉起小程序页面的可带参路径，不填默认拉起小程序首页
		// Always the release type, whatever the caller passes.
		req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
		api.sendReq(req);
	}
	
	
	
}
