/*
 * Centered popup listing logistics entries, each row showing an entry's time and its context text.
 * The constructor wires the list and the close button. setAdapter replaces whatever rows were
 * shown with the given list.
 */
package com.talveno.haoshuimian.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.bean.LogisticsInformationBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LogisticsInformationPopup extends BasePopupWindow {

    /**
     * Assigned in the constructor, so it is non-null once the popup exists.
     */
    LogisticsInformationPopupAdapter adapter;

    public LogisticsInformationPopup(Context context) {
        super(context);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter = new LogisticsInformationPopupAdapter());

        findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        setPopupGravity(Gravity.CENTER);
    }

    public void setAdapter(List<LogisticsInformationBean> list){
        if (adapter!=null){
            // Clearing the adapter's own data list and notifying before addData means each call
            // replaces the rows instead of appending to them.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.addData(list);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popup_logistics_information_list);
    }

    class LogisticsInformationPopupAdapter extends BaseQuickAdapter<LogisticsInformationBean, BaseViewHolder> {

        public LogisticsInformationPopupAdapter() {
            super(R.layout.layout_item_logistics_information_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsInformationBean item) {
            // The time view gets getTime and the dynamic view gets getContext.
            helper.setText(R.id.time, item.getTime())
                    .setText(R.id.dynamic, item.getContext());
        }
    }

}
