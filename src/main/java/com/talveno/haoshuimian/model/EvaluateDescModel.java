/*
 * Wrapper bean holding one list of EvaluateDescResult entries, which is null until set.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 测评类型说明
 */
public class EvaluateDescModel {
    private List<EvaluateDescResult> result;

    public EvaluateDescModel() {
    }

    public List<EvaluateDescResult> getResult() {
        return result;
    }

    public void setResult(List<EvaluateDescResult> result) {
        this.result = result;
    }
}
