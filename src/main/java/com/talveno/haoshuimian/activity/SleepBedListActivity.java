/*
 * Lists the alarm records of one device, or shows a no-data text when there are none. initView
 * reads the "equipmentid" extra and creates the view model with its observer. initHttpData uses
 * that model, so it only works after initView has run. Each SUCCESS update refills modelList in
 * place. The adapter is created on the first non-empty result and holds that same list, so later
 * updates only need a notify.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.DeviceAlarmDataModel;
import com.talveno.haoshuimian.MVP.viewmodel.SleepBedListViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.SleepBedListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SleepBedListActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private List<DeviceAlarmDataModel> modelList = new ArrayList<>();
    private SleepBedListViewModel viewModel;
    private String equipmentid;
    private SleepBedListAdapter adapter;

    @Override
    protected void initView() {
        setMyTitle("异常警报");
        // Null if the extra is absent; the value is passed unchanged to requestData.
        equipmentid = getIntent().getStringExtra("equipmentid");
        initViewModel();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_bed_list;
    }

    @Override
    protected boolean shouldUseWhiteStatus() {
        return false;
    }

    @Override
    protected void initHttpData() {
        viewModel.requestData(equipmentid);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SleepBedListViewModel.class);
        viewModel.getData().observe(this, new Observer<List<DeviceAlarmDataModel>>() {
            @Override
            public void onChanged(List<DeviceAlarmDataModel> list) {
                // Only SUCCESS is handled; any other status leaves the list and both views as they
                // were.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        // Clearing and refilling, instead of assigning a new list, keeps the
                        // adapter bound to the same list object.
                        modelList.clear();
                        modelList.addAll(list);
                        // An empty result hides the list and shows tvNoData; a non-empty one does
                        // the reverse and creates or refreshes the adapter.
                        if (CommentUtil.isEmpty(modelList)) {
                            recyclerview.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                            initRecyclerview();
                        }
                        break;
                }
            }
        });
    }

    private void initRecyclerview() {
        // After the first non-empty result the adapter and layout manager already exist, so this
        // only redraws from modelList.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new SleepBedListAdapter(modelList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemCLickListener(new SleepBedListAdapter.OnItemCLickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

    }

}
