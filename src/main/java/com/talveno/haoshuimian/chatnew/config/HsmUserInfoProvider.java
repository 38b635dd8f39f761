/*
 * Supplies chat display names and avatars to the RongCloud kit. It first looks in a shared static
 * map. On a miss it makes a blocking POST to the app server and caches the parsed result.
 * getUserInfo is the only entry point. It builds the request from the logged-in user's credentials
 * plus the requested id, then reads headpic and name from the response's data object.
 */
package com.talveno.haoshuimian.chatnew.config;

import android.net.Uri;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoggerUtil;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天列表 用户头像处理
 */
public class HsmUserInfoProvider implements UserDataProvider.UserInfoProvider {

    //保存头像和昵称进行缓存
    public static Map<String, UserInfo> map = new HashMap<>();


    @Override
    public UserInfo getUserInfo(String userId) {
        // The map is public, static and reassignable, so it may have been set to null elsewhere
        // and is recreated before use.
        if (map==null){
            map = new HashMap<>();
        }
        // A cached entry skips the network entirely, so a user's name and avatar stay fixed until
        // the map is cleared or replaced.
        if (map.containsKey(userId)) {
            return map.get(userId);
        }
        // startRequestSync below blocks the calling thread until the server answers.
        Request<String> request = NoHttp.createStringRequest("https://service.app-server.example/v3/patient/Index/getInfoByRongToken", RequestMethod.POST);
        Map<String, String> params = new HashMap<>();
        UserData userData = App.getUserData();
        // With no logged-in user, the request carries only rkey.
        if (userData != null) {
            params.put("userid", userData.getUserid());
            params.put("utoken", userData.getUtoken());
            params.put("islogin", userData.getIslogin());
            // The timestamp is in whole seconds, e.g. 12345678 ms becomes "12345".
            params.put("timestamp", System.currentTimeMillis() / 1000 + "");
        }
        params.put("rkey", userId);

        // All parameters are sent as a single form field named params, after SafeUtils.rerankMap
        // has processed them.
        request.add("params", SafeUtils.rerankMap(params, true));
        Response<String> response = NoHttp.startRequestSync(request);
        if (response.isSucceed()) {
            String json = response.get();
            LoggerUtil.v(json);
            String data = JsonUtils.getSinglePara(json, "data");
            String headpic = JsonUtils.getSinglePara(data, "headpic");
            String name = JsonUtils.getSinglePara(data, "name");
            UserInfo userInfo = new UserInfo(userId, name, Uri.parse(headpic));
            map.put(userId, userInfo);
            return userInfo;
        }

        // On failure nothing is cached, so the next call for the same id tries the server again.
        LoggerUtil.v(response.getException().toString());
        return null;
    }

}
