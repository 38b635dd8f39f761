/*
 * Shows a vertical list of past card test results and opens the detailed result screen for a
 * tapped entry. initView creates one list that both the adapter and the LiveData observer use. The
 * view model's data replaces that list's contents in place and the adapter is told to redraw. Item
 * clicks read person details from the same list by position.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.viewmodel.WskxCardHistoryViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.WskxCardHistoryAdapter;
import com.talveno.haoshuimian.model.WskxHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class WskxCardHistoryActivity extends BaseActivity {

    @BindView(R.id.history_rcy)
    RecyclerView historyRcy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_wskx_card_history;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        // Starts empty, and the adapter holds this same list, so new data must be filled in place
        // rather than assigned as a new list.
        List<WskxHistoryModel> models = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyRcy.setLayoutManager(manager);
        final WskxCardHistoryAdapter wskxCardHistoryAdapter = new WskxCardHistoryAdapter(models, this);
        historyRcy.setAdapter(wskxCardHistoryAdapter);
        wskxCardHistoryAdapter.setOnItemClickListener(new WskxCardHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String id) {
                // The round id comes from the adapter, while name, sex, birthday and education are
                // read from models, so position has to index this list in the order the adapter
                // shows it.
                Intent intent = new Intent(WskxCardHistoryActivity.this, WskxTestResultActivity.class);
                intent.putExtra("history",1);
                intent.putExtra("roundid",id);
                intent.putExtra("realname",models.get(position).realname);
                intent.putExtra("sex",models.get(position).sex);
                intent.putExtra("birthday",models.get(position).birthday);
                intent.putExtra("edu",models.get(position).edu);
                startActivity(intent);
            }
        });

        WskxCardHistoryViewModel model = ViewModelProviders.of(this).get(WskxCardHistoryViewModel.class);
        // The list is requested before subscribing, and LiveData hands any current value to a new
        // observer, so a result that arrives first is not lost.
        model.getList();
        model.getData().observe(this, new Observer<List<WskxHistoryModel>>() {
            @Override
            public void onChanged(List<WskxHistoryModel> wskxHistoryModels) {
                // Clear followed by addAll keeps the list reference the adapter holds; an empty
                // result leaves the screen empty.
                models.clear();
                models.addAll(wskxHistoryModels);
                wskxCardHistoryAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initHttpData() {

    }

    @OnClick(R.id.img_result_back)
    public void onViewClicked() {
        finish();
    }
}
