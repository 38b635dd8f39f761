/*
 * Shows a list of choices in a RecyclerView, lets the user mark exactly one of them, and on save
 * sends the chosen mark through RecordMyModeViewModel. Both the first load and the save call the
 * same setHttpValue(mode). The single LiveData observer works out what a result means from the
 * isSave flag: a successful save posts an EventBus refresh event and closes the screen, while any
 * other success replaces the list contents. A failed result clears isSave, so the next successful
 * response is treated as a list load again.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.model.ChoiceDiarytypeModel;
import com.talveno.haoshuimian.MVP.viewmodel.RecordMyModeViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.RecordMyModeAdapter;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecordMyModeActivity extends BaseActivity implements LifecycleOwner {

    @BindView(R.id.record_my_mode_back_click)
    ImageView recordMyModeBackClick;
    @BindView(R.id.record_my_mode_rcy)
    RecyclerView recordMyModeRcy;

    /**
     * Mark of the item the user last tapped; it is sent on every load and save, so a save made
     * before any tap sends this initial value.
     */
    private String mode = "";

    private RecordMyModeAdapter adapter;
    private List<ChoiceDiarytypeModel> models;
    private RecordMyModeViewModel viewModel;
    /**
     * Set only by the save button. While it is set, the next successful result closes the screen
     * instead of refreshing the list.
     */
    private boolean isSave = false;//是否保存

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_record_my_model;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        viewModel = ViewModelProviders.of(this).get(RecordMyModeViewModel.class);
        // models has to exist before initList, because initList hands this list to the adapter.
        models = new ArrayList<>();
        initList();
        // The observer is registered after initList, so the adapter already exists whenever
        // onChanged runs.
        viewModel.getData().observe(this, new Observer<List<ChoiceDiarytypeModel>>() {
            @Override
            public void onChanged(List<ChoiceDiarytypeModel> choiceDiarytypeModels) {
                if (viewModel.getStatus() == Status.SUCCESS) {
                    if (isSave) {
                        EventBus.getDefault().post(new EventBusModel("up_data_record_child_fragment",null));
                        finish();
                    } else {
                        models.clear();
                        // Clearing the list and then adding all items keeps the same list object
                        // the adapter was built with, so notifyDataSetChanged shows the new data.
                        models.addAll(choiceDiarytypeModels);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    isSave = false;
                }
            }
        });
    }

    /**
     * 初始化Rcy
     */
    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordMyModeRcy.setLayoutManager(linearLayoutManager);
        adapter = new RecordMyModeAdapter(models);
        recordMyModeRcy.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecordMyModeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Only the first item marked "1" is reset to "0". For example, with isuse values
                // "0","1","0", a tap on position 2 resets index 1, then marks index 2 and takes
                // its mark. A tap on the item already marked resets it and marks it again.
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).isuse.equals("1")) {
                        models.get(i).isuse = "0";
                        break;
                    }
                }
                models.get(position).isuse = "1";
                mode = models.get(position).mark;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        viewModel.setHttpValue(mode);
    }

    @Override
    protected void initHttpData() {
        viewModel.setHttpValue(mode);
    }

    /**
     * The save button has no field of its own; it is bound here only for the click.
     */
    @OnClick({R.id.record_my_mode_back_click, R.id.record_my_mode_save_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_my_mode_back_click:
                finish();
                break;
            case R.id.record_my_mode_save_click:
                // isSave is set before the request, so the observer reads the result as the
                // outcome of the save.
                isSave = true;
                initHttpData();
                break;
        }
    }
}
