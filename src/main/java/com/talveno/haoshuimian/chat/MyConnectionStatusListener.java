package com.talveno.haoshuimian.chat;

import android.util.Log;

import com.talveno.haoshuimian.App.App;

import io.rong.imlib.RongIMClient;

public class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

    @Override
    public void onChanged(ConnectionStatus status) {
        Log.e("TAG", "融云连接：" + status);
        switch (status) {
            case CONNECTED://连接成功。

                App.getInstance().setRongLink(true);
                break;
            case CONNECTING://连接中。
                App.getInstance().setRongLink(false);
                break;
            case NETWORK_UNAVAILABLE://网络不可用。
                App.getInstance().setRongLink(false);
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本地的连接被踢
                App.getInstance().setRongLink(false);
                break;
            default:
                App.getInstance().setRongLink(false);
                break;
        }
    }
}
