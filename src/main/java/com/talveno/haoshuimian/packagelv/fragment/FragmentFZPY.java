/*
 * Shows a list of prescription orders loaded through PatientPrescribeListViewModel. initView shows
 * a loading dialog and calls initData, which obtains the ViewModel, observes its data and requests
 * the list. The observer reads the ViewModel's status to choose between success and failure,
 * closes the dialog, and then shows either the list or an empty placeholder. Tapping an item opens
 * either the cancel-order screen or the revisit detail at step4, depending on the item's status.
 */
package com.talveno.haoshuimian.packagelv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.PatientPrescribeListModel;
import com.talveno.haoshuimian.MVP.viewmodel.PatientPrescribeListViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.order.CancelTheOrderActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;
import com.talveno.haoshuimian.packagelv.adapter.PatientPrescribeOrderAdapterNew;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class FragmentFZPY extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.view_no_data)
    View viewNoData;

    /**
     * Created and shown in initView. It is dismissed only when the observer sees a SUCCESS or
     * FAILED status.
     */
    private QMUITipDialog musicDialog;
    private PatientPrescribeListViewModel viewModel;

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragmentfzpy;
    }

    @Override
    protected void initHttpData() {
        // Depends on viewModel having been assigned in initData, which initView calls.
        viewModel.getListPrescribe();
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Shown before the first request so it covers the initial load.
        musicDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...").create();
        musicDialog.show();
        initData();
    }

    private void initData() {
        // Scoped to this fragment through ViewModelProviders, so the same ViewModel is returned
        // while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(PatientPrescribeListViewModel.class);
        // Observing with the fragment as lifecycle owner delivers updates only while the fragment
        // is active.
        viewModel.getData().observe(this, new Observer<List<PatientPrescribeListModel>>() {
            @Override
            public void onChanged(List<PatientPrescribeListModel> list) {
                // The branch is chosen from the ViewModel's status rather than the list itself.
                // Any other status matches no case, so nothing happens and the dialog stays open.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        musicDialog.dismiss();
                        showHaveDateView();
                        // An empty result is still a success: the base's data view is shown, but
                        // inside it the placeholder replaces the list.
                        if (CommentUtil.isEmpty(list)) {
                            viewNoData.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            viewNoData.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            // Each successful result builds a fresh layout manager and adapter
                            // instead of updating the old ones.
                            initRecyclerView(list);
                        }
                        break;
                    case FAILED:
                        musicDialog.dismiss();
                        showNoDateView();
                        break;
                }
            }
        });
        viewModel.getListPrescribe();
    }

    private void initRecyclerView(List<PatientPrescribeListModel> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        PatientPrescribeOrderAdapterNew patientPrescribeOrderAdapterNew = new PatientPrescribeOrderAdapterNew(getActivity(), list);
        patientPrescribeOrderAdapterNew.setOnItemClickListener(position -> {
            // The position indexes the same list that was given to the adapter. The literal-first
            // comparison sends a null status to the detail branch. For example, status "6" opens
            // the cancel page, while "4" opens step4 for that item's revisitid.
            if ("6".equals(list.get(position).status)) {
                // 跳转到取消订单页面
                CancelTheOrderActivity.start(mActivity);
            } else {
                // 点击进入详情
                MedicalRevisitStepActivity.start(getActivity(),true,"step4",list.get(position).revisitid);
            }
        });
        recyclerview.setAdapter(patientPrescribeOrderAdapterNew);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built by the base class unchanged.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
