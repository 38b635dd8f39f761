/*
 * Lists image-and-text consultations with doctors. initView creates the presenter and an adapter
 * backed by the list field. initHttpData, which refreshView also calls, asks the presenter for
 * data. The presenter reports back through onsuccess or onFailed, which update the rows and switch
 * between the list and the no-data view. Tapping a row starts a chat with that row's doctor.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.packagelv.adapter.AdapterTuwen;
import com.talveno.haoshuimian.packagelv.entity.TuWenBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.TuwenInterface;
import com.talveno.haoshuimian.packagelv.mvppresenter.TuwenPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文咨询医生的
 */
public class TuWenConsultationActivity extends BaseActivity implements TuwenInterface {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_no_data)
    View view_nodata;

    TuwenPresenter tuwenPresenter;

    /**
     * This is the adapter's backing list, and the click handler reads rows from it by position, so
     * it must hold exactly what is displayed.
     */
    List<TuWenBean> list = new ArrayList<>();

    AdapterTuwen adapterTuwen;

    @Override
    protected void initView() {
        setMyTitle("图文咨询");
        goneAllView();
        // The presenter must exist before initHttpData runs, because initHttpData calls it without
        // a null check.
        tuwenPresenter = new TuwenPresenter(this);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapterTuwen = new AdapterTuwen(R.layout.itemtuwen, list, this);
        recycler.setAdapter(adapterTuwen);

        adapterTuwen.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list, and the chat is opened with that row's doctor
                // name and doctor id.
                RongCloudUtil.getInstance().startChat(TuWenConsultationActivity.this, list.get(position).getDoctorname(), list.get(position).getDoctorid());
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_tu_wen_consultation;
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        // The activity passes itself and null, and the reply comes back through onsuccess or
        // onFailed.
        tuwenPresenter.getdata(this,null);
    }

    @Override
    public void onsuccess(List<TuWenBean> tuWenBeans) {
        showHaveDateView();
        // Null and empty results are treated alike: the no-data view is shown and the list is
        // hidden, while the old rows stay in the list.
        if (null == tuWenBeans || tuWenBeans.size()==0){
            view_nodata.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }else{
            // The existing list is replaced with the new rows, then handed back to the
            // adapter.
            list.clear();
            list.addAll(tuWenBeans);
            adapterTuwen.setNewData(list);
            view_nodata.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailed() {
        // A failure shows the base class's no-data view, and the list and adapter are left
        // untouched.
        showNoDateView();
    }
}
