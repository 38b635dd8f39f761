/*
 * Lists prescriptions for pickup through a view model. initData obtains
 * PatientPrescribeListViewModel, observes its LiveData list and starts a load, and each emission
 * is handled according to the view model's status. On SUCCESS an empty list shows the no-data view
 * and a non-empty one builds a new adapter; on FAILED the base-class failure view is shown.
 * Tapping a row opens MedicalRevisitStepActivity for that row's revisitid.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.PatientPrescribeListModel;
import com.talveno.haoshuimian.MVP.viewmodel.PatientPrescribeListViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;
import com.talveno.haoshuimian.packagelv.adapter.PatientPrescribeOrderAdapterNew;

import java.util.List;

/**
 * 类描述：安心取药-处方单列表
 */
public class DispensingActivity extends BaseActivity {

    /**
     * Obtained through ViewModelProviders scoped to this activity, so the same instance survives
     * configuration changes and keeps its last data.
     */
    private PatientPrescribeListViewModel viewModel;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.view_no_data)
    View viewNoData;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_dispensing;
    }

    @Override
    protected void initHttpData() {
        // Depends on initData having already assigned viewModel.
        viewModel.getListPrescribe();
    }

    @Override
    protected void initView() {
        setMyTitle("安心取药");
        initData();
    }

    private void initData(){
        viewModel = ViewModelProviders.of(this).get(PatientPrescribeListViewModel.class);

        // With the activity as lifecycle owner, callbacks stop once it is destroyed, and a new
        // observer receives the latest value again.
        viewModel.getData().observe(this, new Observer<List<PatientPrescribeListModel>>() {
            @Override
            public void onChanged(List<PatientPrescribeListModel> patientPrescribeListModels) {
                // The status is read from the view model when the value is delivered, not carried
                // with the list; any status other than these two leaves the screen unchanged.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        showHaveDateView();
                        if (CommentUtil.isEmpty(patientPrescribeListModels)){
                            viewNoData.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }else{
                            viewNoData.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are created for each successful
                            // non-empty result, so the shown list is replaced rather than merged.
                            initRecyclerView(patientPrescribeListModels);
                        }
                        break;
                    case FAILED:
                        showNoDateView();
                        break;
                }
            }
        });
        viewModel.getListPrescribe();
    }

    private void initRecyclerView(final List<PatientPrescribeListModel> data){
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        recyclerview.setLayoutManager(layoutManager);
        PatientPrescribeOrderAdapterNew adapter = new PatientPrescribeOrderAdapterNew(this,data);
        // The listener closes over data, the same list the adapter was built from, so position
        // indexes exactly the rows on screen.
        adapter.setOnItemClickListener(new PatientPrescribeOrderAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the fixed arguments true and "step4" together with the tapped row's
                // revisitid.
                MedicalRevisitStepActivity.start(DispensingActivity.this,true,"step4",
                        data.get(position).revisitid);
            }
        });

        recyclerview.setAdapter(adapter);
    }
}
