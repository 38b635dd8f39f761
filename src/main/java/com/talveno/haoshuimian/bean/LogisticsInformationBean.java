/*
 * Plain holder for one tracking step. Both strings stay null until set, and the empty constructor
 * allows creating the bean before filling it through setters.
 */
package com.talveno.haoshuimian.bean;

/**
 * 物流轨迹的一条记录: time 时间, context 内容
 */
public class LogisticsInformationBean {
    private String time;
    private String context;

    public LogisticsInformationBean() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
