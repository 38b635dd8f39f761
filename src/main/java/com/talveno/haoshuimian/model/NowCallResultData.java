/*
 * Reports the reception state of a quick consultation. It pairs a status string and a notice text
 * with a nested NowCallResultExtra holding the doctor and consultation details, and each part is
 * null until set.
 */
package com.talveno.haoshuimian.model;

/**
 * 快速问诊的接诊状态
 */
public class NowCallResultData {
    private String status;
    private String notice;
    private NowCallResultExtra extra;

    public NowCallResultData() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public NowCallResultExtra getExtra() {
        return extra;
    }

    public void setExtra(NowCallResultExtra extra) {
        this.extra = extra;
    }
}
