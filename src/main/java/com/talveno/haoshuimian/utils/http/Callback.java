package com.talveno.haoshuimian.utils.http;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * HttpUtils 的请求回调
 *
 * @param <T> data 解析后的类型 (未设置解析类型时为 data 的字符串)
 */
public abstract class Callback<T> {

    /**
     * 开始请求
     */
    public void onStart(int what) {
    }

    /**
     * 服务器有返回 (登录失效的 410/420/430/440 除外, 它们只走重新登录)
     *
     * @param json 完整的返回内容 {code, msg, data}
     * @param code 返回的 code, "200" 为成功
     * @param data data 解析后的对象
     */
    public abstract void onSucceed(String json, String code, T data);

    /**
     * 请求失败 (网络错误等)
     */
    public void onFailed(int what, Response<String> response) {
    }

    /**
     * 请求结束
     */
    public void onFinish(int what) {
    }
}
