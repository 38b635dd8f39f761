/*
 * Lists the current user's prescription pickup orders, loaded through
 * DoctorPrescribeListViewModel. initView starts observing the view model and then requests the
 * list. Each emission is handled by the view model's status: SUCCESS shows either the no-data
 * placeholder or a freshly built adapter, and FAILED switches to the base fragment's no-data view.
 * Tapping a row opens MedicalDoctorStepActivity at a step chosen from the order's status.
 * FragmentRefreshView requests the list again.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.DoctorPrescribeListModel;
import com.talveno.haoshuimian.MVP.viewmodel.DoctorPrescribeListViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorPrescribeOrderAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.diary.drag.MedicalDoctorStepActivity;

import java.util.List;

public class DoctorPrescribeListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.view_no_data)
    View viewNoData;

    private DoctorPrescribeListViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Turns on the base class's unified HTTP error handling before the views are set up.
        setUnifyHttpError(true);
    }

    @Override
    protected void initView(View view) {
        initData();
        hideTitleBar();
        setMyTitle("取药订单");
    }

    private void initData() {
        // The view model is scoped to this fragment, and the observer below is tied to the
        // fragment's lifecycle through this.
        viewModel = ViewModelProviders.of(this).get(DoctorPrescribeListViewModel.class);
        viewModel.getData().observe(this, new Observer<List<DoctorPrescribeListModel>>() {
            @Override
            public void onChanged(List<DoctorPrescribeListModel> doctorPrescribeListModels) {
                // Only SUCCESS and FAILED change the screen; any other status leaves the views as
                // they are.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        showHaveDateView();
                        if (CommentUtil.isEmpty(doctorPrescribeListModels)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            viewNoData.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are created on every successful
                            // non-empty emission, replacing the previous ones.
                            initRecyclerView(doctorPrescribeListModels);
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

    private void initRecyclerView(final List<DoctorPrescribeListModel> doctorPrescribeListModels) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        DoctorPrescribeOrderAdapter adapter = new DoctorPrescribeOrderAdapter(
                getFragmentContext(), doctorPrescribeListModels);
        adapter.setOnItemClickListener(new DoctorPrescribeOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list that was given to the adapter, which is
                // captured as final for this listener.
                DoctorPrescribeListModel prescribeListModel = doctorPrescribeListModels.get(position);
                // Status "3" or "5" opens step3, status "4" opens step4, and any other status does
                // nothing. For example, a row with status "4" starts the activity with
                // revisit_step "step4" and that row's revisitid.
                if ("3".equals(prescribeListModel.status) || "5".equals(prescribeListModel.status)) {
                    Intent intent = new Intent(getFragmentContext(), MedicalDoctorStepActivity.class);
                    intent.putExtra("revisit_step", "step3");
                    intent.putExtra("value_of_revisitid", doctorPrescribeListModels.get(position).revisitid);
                    startActivity(intent);
                } else if ("4".equals(prescribeListModel.status)) {
                    Intent intent = new Intent(getFragmentContext(), MedicalDoctorStepActivity.class);
                    intent.putExtra("revisit_step", "step4");
                    intent.putExtra("value_of_revisitid", doctorPrescribeListModels.get(position).revisitid);
                    startActivity(intent);
                }
            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * Left empty because loading already starts in initData during initView.
     */
    @Override
    protected void initHttpData() {
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        // Relies on viewModel having been assigned in initView, which runs before any refresh.
        viewModel.getListPrescribe();
    }

    @Override
    protected int getContentLayoutRes() {
        // Reuses the layout of the patient prescription order screen.
        return R.layout.activity_patient_prescribe_order;
    }
}
