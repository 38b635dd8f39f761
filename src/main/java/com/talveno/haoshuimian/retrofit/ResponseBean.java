package com.talveno.haoshuimian.retrofit;

/**
 * 上传接口的返回 {code, msg, data}, 用 Gson 解析
 */
public class ResponseBean<T> {
    private String code;
    private String msg;
    private T data;

    /**
     * code 为 "200" 时成功
     */
    public boolean isSuccess() {
        return "200".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
