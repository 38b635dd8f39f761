/*
 * Four display strings (avatar, name, content, remind) for the awaiting-payment revisit state, set
 * through the constructor or directly on the fields.
 */
package com.talveno.haoshuimian.MVP.model;

/**
 * Discribe:复诊状态2-待支付数据
 * Use:
 */

public class MedicalStep2Model {
    public String avatar;
    public String name;
    public String content;
    public String remind;

    public MedicalStep2Model() {
    }

    public MedicalStep2Model(String avatar, String name, String content, String remind) {
        this.avatar = avatar;
        this.name = name;
        this.content = content;
        this.remind = remind;
    }
}
