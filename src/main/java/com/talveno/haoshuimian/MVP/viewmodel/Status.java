package com.talveno.haoshuimian.MVP.viewmodel;

public enum  Status{
    SUCCESS, //成功
    ERROR, //失败
    NOMORE, //没有更多数据
    EMPTY, //空数据
    /**
     * The status these view models publish when a request fails.
     */
    FAILED, //有数据失败
    LOADING//加载中
}
