/*
 * Connects MedicineDiaryViewModel's LiveData to a MedicineDiaryView. initView adds four observers:
 * the diary list, the reminder flag, the confirm result and the result of saving the reminder
 * switch. The other methods pass user actions to the view model, and its answers come back through
 * those observers. Each observer uses the view as its LifecycleOwner.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.view.MedicineDiaryView;
import com.talveno.haoshuimian.MVP.viewmodel.MedicineDiaryViewModel;
import com.talveno.haoshuimian.model.MedicineDiaryModel;

import java.util.List;

public class MedicineDiaryPresenterImpl implements MedicineDiaryPresenter {

    private MedicineDiaryViewModel viewModel;
    private MedicineDiaryView medicineDiaryView;

    public MedicineDiaryPresenterImpl(MedicineDiaryViewModel vm, MedicineDiaryView medicineDiaryView) {
        this.viewModel = vm;
        this.medicineDiaryView = medicineDiaryView;
    }

    @Override
    public void initView() {
        viewModel.getData().observe(medicineDiaryView, new Observer<List<MedicineDiaryModel>>() {
            @Override
            public void onChanged(List<MedicineDiaryModel> medicineDiaryModels) {
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        // hideMedicine is set to 0 on success and 2 on failure, before the view is
                        // told.
                        viewModel.hideMedicine.setValue(0);
                        medicineDiaryView.onGetDataSuccess(medicineDiaryModels);
                        break;
                    case FAILED:
                        viewModel.hideMedicine.setValue(2);
                        medicineDiaryView.onGetDataFailed();
                        break;
                    // LOADING falls through to default, which only breaks.
                    case LOADING:
                        medicineDiaryView.onGetDataStart();
                    default:
                        break;
                }
            }
        });
        viewModel.isRemind.observe(medicineDiaryView, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty value is ignored. "1" turns notifications on, and any other
                // non-empty value turns them off.
                if (!TextUtils.isEmpty(s)) {
                    if (s.equals("1")) {
                        medicineDiaryView.setNotificationEnable(true);
                    } else {
                        medicineDiaryView.setNotificationEnable(false);
                    }
                }

            }
        });
        viewModel.confirmMedicine.observe(medicineDiaryView, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean confirmMedicine) {
                // Only true is acted on; false leaves the view as it is.
                if (confirmMedicine) {
                    medicineDiaryView.onConfirmMedicineSuccess();

                }
            }
        });
        viewModel.lastRemind.observe(medicineDiaryView, new Observer<MedicineDiaryViewModel.SaveTask>() {
            @Override
            public void onChanged(MedicineDiaryViewModel.SaveTask medicineDiaryModels) {
                // On a failed save, a toast is shown and the switch goes back to lastCheck.
                if (!medicineDiaryModels.isSaveSuccess) {
                    CommentUtil.showSingleToast(App.getInstance(), "保存失败");
                    medicineDiaryView.setNotificationEnable(medicineDiaryModels.lastCheck);
                }
            }
        });
    }

    @Override
    public void initHttpData(String todos) {
        viewModel.requestData(todos);
    }

    @Override
    public void confirmMedicine(String medicineId, String confirmType, String confirmDate) {
        viewModel.conformMedicine(medicineId, confirmType, confirmDate);
    }

    @Override
    public void saveRemind(boolean remind) {
        // The second argument is always the opposite of remind: true sends "1" with false, and
        // false sends "0" with true.
        viewModel.savaMedicineNotification(remind ? "1" : "0", !remind);
    }
}
