/*
 * Shows one evaluation report: getHttpData passes the id to the view model, and the observer from
 * initView routes the result by the view model's status.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.model.EvaluateReportModel;
import com.talveno.haoshuimian.MVP.view.EvaluateReportView;
import com.talveno.haoshuimian.MVP.viewmodel.EvalueteReportViewModel;

public class EvaluateReportPresenterImpl implements EvaluateReportPresenter {
    private EvaluateReportView evaluateReportView;
    private EvalueteReportViewModel viewModel;

    public EvaluateReportPresenterImpl(EvaluateReportView evaluateReportView, EvalueteReportViewModel viewModel) {
        this.evaluateReportView = evaluateReportView;
        this.viewModel = viewModel;
    }

    @Override
    public void initView() {
        // The view is the LifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.getData().observe(evaluateReportView, new Observer<EvaluateReportModel>() {
            @Override
            public void onChanged(EvaluateReportModel result) {
                // Statuses other than SUCCESS and FAILED are ignored, leaving the view as it was.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        evaluateReportView.onGetDataSuccess(result);
                        break;
                    case FAILED:
                        evaluateReportView.onGetDataFailed();
                        break;
                }
            }
        });
    }

    @Override
    public void getHttpData(String appraiseid) {
        viewModel.getHttpData(appraiseid);
    }
}
