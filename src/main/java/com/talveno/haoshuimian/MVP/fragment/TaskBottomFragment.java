/*
 * Shows a product list passed in the fragment's arguments as a two-column grid and opens a product
 * detail screen when an item is tapped. initView reads the list and then builds the grid, so the
 * list is set before the adapter gets it.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.TaskBuyAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.DiscoverMarketJpModel;
import com.talveno.haoshuimian.modules.mall.MarketProductInfoActivity;

import java.util.ArrayList;

public class TaskBottomFragment extends BaseFragment {

    @BindView(R.id.task_bottom_buy_rcy)
    RecyclerView taskBottomBuyRcy;
    private TaskBuyAdapter taskBuyAdapter;
    private ArrayList<DiscoverMarketJpModel> marketJpModels;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_bottom_task;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Arguments carrying a serializable list under "list" must be set before the view is
        // built; without arguments, getArguments() returns null and this line throws.
        marketJpModels = (ArrayList<DiscoverMarketJpModel>) getArguments().getSerializable("list");
        initBuyList();
    }

    @Override
    protected void initHttpData() {
    }

    /**
     * 加载商品
     */
    private void initBuyList() {
        taskBuyAdapter = new TaskBuyAdapter(marketJpModels, getFragmentContext());
        // Two columns, vertical, not reversed.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getFragmentContext(), 2, GridLayoutManager.VERTICAL, false);
        taskBottomBuyRcy.setLayoutManager(gridLayoutManager2);//这里用线性宫格显示 类似于grid view
        taskBottomBuyRcy.setAdapter(taskBuyAdapter);
        taskBuyAdapter.setOnItemClickListener(new TaskBuyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getFragmentContext(), MarketProductInfoActivity.class);
                // The click position indexes the same list the adapter was given, so it maps
                // straight to a product whose id is passed under "productid".
                intent.putExtra("productid", marketJpModels.get(position).productid);
                startActivity(intent);
            }
        });
    }

    /**
     * Has no body; calling it changes nothing.
     */
    public void upDataList() {

    }
}
