/*
 * Shows the member-purchase history as a vertical list. init builds the presenter and an adapter
 * over listbuyvip, initHttpData asks the presenter for data, and the presenter reports back
 * through onsuccess or onFailed. The adapter and onsuccess share the same listbuyvip object, so
 * rows appear when that list is appended to and the adapter is notified; the adapter itself is
 * never replaced. A null or empty result shows the no-data view instead of the list.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.packagelv.adapter.Adapterbuyvip;
import com.talveno.haoshuimian.packagelv.entity.BuyVipBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.BuyVipInterface;
import com.talveno.haoshuimian.packagelv.mvppresenter.BuyVipPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 会员购买记录
 */
public class BuyViphistoryActivity extends BaseActivity implements BuyVipInterface {


    /**
     * Created in init, and initHttpData dereferences it, so initView must have run before any data
     * request is made.
     */
    BuyVipPresenter presenter;

    /**
     * Backing list owned by the activity and handed to the adapter; onsuccess appends to it and
     * never swaps it for a new list.
     */
    List<BuyVipBean> listbuyvip=new ArrayList<>();
    Adapterbuyvip adapter;



    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.view_no_data)
    View view_nodata;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_buy_viphistory;
    }

    @Override
    protected void initHttpData() {
presenter.getdata(this,null);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh re-requests through initHttpData, so its result comes back through onsuccess
        // like the first load.
        initHttpData();
    }

    @Override
    protected void initView() {
        setMyTitle("会员购买");
        init();
    }

    private void init() {
        presenter = new BuyVipPresenter(BuyViphistoryActivity.this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same list instance, so a later addAll followed by
        // notifyDataSetChanged is what updates the rows.
        adapter = new Adapterbuyvip(R.layout.itembuyviphistory,listbuyvip);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onsuccess(List<BuyVipBean> list) {
        // Runs on every successful reply, including an empty one, before the code chooses which of
        // the two views to show.
        showHaveDateView();
        if(list==null||list.size()==0){
            view_nodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }else{
            view_nodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            listbuyvip.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed() {
        // Only the base-class failure view is shown; the list, its visibility and listbuyvip stay
        // as they were.
        showNoDateView();

    }
}
