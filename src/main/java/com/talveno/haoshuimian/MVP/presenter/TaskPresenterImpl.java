/*
 * Connects a task screen to TaskViewModel. initView observes the view model's data and shows each
 * value when the status is SUCCESS. Otherwise it shows a network-check message. initHttpData()
 * asks the view model to fetch, and the activity overload does nothing.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.model.TaskModel;
import com.talveno.haoshuimian.MVP.view.TaskView;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.MVP.viewmodel.TaskViewModel;
import com.talveno.haoshuimian.activity.BaseActivity;

public class TaskPresenterImpl implements TaskPresenter {
    private TaskViewModel viewModel;
    private TaskView view;

    public TaskPresenterImpl(TaskViewModel viewModel, TaskView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void initView() {
        viewModel.getData().observe(view, new Observer<TaskModel>() {
            @Override
            public void onChanged(TaskModel model) {

                // Any status other than SUCCESS shows the error message, whatever model value
                // arrives.
                if(viewModel.getStatus()==Status.SUCCESS){
                    view.showHaveDataView(model);
                }else{
                    view.showErrorMsg("请检查您的网络");
                }
            }
        });
    }

    @Override
    public void initHttpData() {
        // Results reach the view only through the observer registered in initView.
        viewModel.setHttpValue();
    }

    @Override
    public void initHttpData(BaseActivity activity) {
    }
}
