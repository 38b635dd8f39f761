/*
 * Contract for a report screen: observe results, then request one by appraiseid.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface EvaluateReportPresenter {
    void initView();

    void getHttpData(String appraiseid);
}
