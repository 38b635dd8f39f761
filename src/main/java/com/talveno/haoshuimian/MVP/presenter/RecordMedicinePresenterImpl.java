/*
 * Connects the medicine record view to its view model: initHttpData and sendHttpData only forward
 * to the view model, and the two observers set up in initView turn results into view calls. A load
 * result shows the data or an HTTP error, depending on status. A send result refreshes one list
 * item or shows an error. sendHttpData stores the position and date before forwarding because the
 * send observer reads them back when the reply arrives.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.model.RecordMedicineModel;
import com.talveno.haoshuimian.MVP.view.RecordMedicineView;
import com.talveno.haoshuimian.MVP.viewmodel.RecordMedicineViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;

public class RecordMedicinePresenterImpl implements RecordMedicinePresenter {
    private RecordMedicineViewModel viewModel;
    private RecordMedicineView view;
    private int position;
    private String type;

    public RecordMedicinePresenterImpl(RecordMedicineView view, RecordMedicineViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void initHttpData(BaseActivity baseActivity) {

    }

    @Override
    public void initHttpData(String diarydate) {
        viewModel.setHttpValue(diarydate);

    }

    @Override
    public void sendHttpData(int position, String id, String continuetime, String dosage, String diarydate) {
        this.position = position;
        this.type = diarydate;
        viewModel.sendHttpData(id, continuetime, dosage, diarydate);
    }

    @Override
    public void initView() {
        viewModel.getData().observe(view, new Observer<RecordMedicineModel>() {
            @Override
            public void onChanged(RecordMedicineModel recordMedicineModel) {
                if (viewModel.getStatus() == Status.SUCCESS) {
                    view.showHaveData(recordMedicineModel);
                } else {
                    view.showHttpError();
                }
            }
        });

        viewModel.getSendHttpLiveData().observe(view, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty or null reply counts as failure; otherwise the item at the stored
                // position is refreshed, with the diarydate that was passed to sendHttpData.
                if (TextUtils.isEmpty(s)) {
                    view.showErrorMsg("操作失败，请检查您的网络");
                } else {
                    view.freshItemData(position, type);
                }
            }
        });
    }

}
