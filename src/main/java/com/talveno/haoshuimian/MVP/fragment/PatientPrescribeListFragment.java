/*
 * Loads the patient's medicine pickup orders through a fragment-scoped ViewModel. It shows the
 * list when there are orders, an empty view when there are none, and the no-data view on failure.
 * Each row opens the revisit step screen at "step4" with that order's revisitid, and the base
 * class refresh hook requests the list again.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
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
import com.talveno.haoshuimian.adapter.recyclerview.PatientPrescribeOrderAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;

import java.util.List;

public class PatientPrescribeListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private PatientPrescribeListViewModel viewModel;
    @BindView(R.id.view_no_data)
    View viewNoData;

    @Override
    protected void initHttpData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, so it is in place before initView starts the first request.
        setUnifyHttpError(true);
    }

    @Override
    protected void initView(View rootView) {
        initData();
        hideTitleBar();
        setMyTitle("取药订单");
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(PatientPrescribeListViewModel.class);
        viewModel.getData().observe(getViewLifecycleOwner(), new Observer<List<PatientPrescribeListModel>>() {
            @Override
            public void onChanged(List<PatientPrescribeListModel> patientPrescribeListModels) {
                // The status is read from the ViewModel on each emission; statuses other than
                // SUCCESS and FAILED leave the screen unchanged.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        showHaveDateView();
                        // A null or empty list counts as success with no orders.
                        if (CommentUtil.isEmpty(patientPrescribeListModels)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            viewNoData.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            initRecyclerView(patientPrescribeListModels);
                        }
                        break;
                    case FAILED:
                        showNoDateView();
                        break;
                }
            }
        });
        // The request starts only after the observer is registered.
        viewModel.getListPrescribe();
    }

    /**
     * A new layout manager and adapter are built on every non-empty result. The click handler
     * captures this same list, so pos indexes the rows shown.
     */
    private void initRecyclerView(List<PatientPrescribeListModel> patientPrescribeListModels) {

        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        recyclerview.setLayoutManager(manager);
        PatientPrescribeOrderAdapter adapter = new PatientPrescribeOrderAdapter(mActivity, patientPrescribeListModels);
        adapter.setOnItemClickListener(new PatientPrescribeOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                MedicalRevisitStepActivity.start(mActivity, true, "step4", patientPrescribeListModels.get(pos).revisitid);
            }
        });
        recyclerview.setAdapter(adapter);
    }


    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        // Relies on initView having created viewModel before any refresh.
        viewModel.getListPrescribe();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_patient_prescribe_order;
    }
}
