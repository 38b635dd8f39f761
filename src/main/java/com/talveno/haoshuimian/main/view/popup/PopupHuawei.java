/*
 * Shows a dialog listing six checks on a companion health app and wearable, each tied to one or
 * more integer codes. setStatus takes a code and, walking the rows in order, marks each row before
 * the first row owning that code as passed, that row as failed, and the remaining rows as not
 * evaluated. StatusAdapter then draws each row's icon from its status. The no button dismisses;
 * back press also closes the dialog, but touching outside does not.
 */
package com.talveno.haoshuimian.main.view.popup;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupHuawei extends BasePopupWindow {

    public StatusAdapter mAdapter;
    private RecyclerView recyclerView;
    private List<StatusBean> mList = new ArrayList<>();

    public PopupHuawei(Activity activity, View.OnClickListener listener) {
        super(activity);
        findViewById(R.id.no).setOnClickListener(v -> dismiss());
        // Unlike the no button, this one does not dismiss the popup itself; it only forwards the
        // click to the caller's listener.
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        mAdapter = new StatusAdapter();
        recyclerView = findViewById(R.id.rv_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
        setBackPressEnable(true);
        setAllowDismissWhenTouchOutside(false);
        // The trailing numbers are the codes setStatus matches against; a row may own several, as
        // the second row does with 3 and 7.
        mList.add(new StatusBean("华为运动健康app是否安装成功", 2));
        mList.add(new StatusBean("华为运动健康app是否打开并处于运行状态", 3, 7));
        mList.add(new StatusBean("智能穿戴设备已在华为运动健康app中完成绑定", 4));
        mList.add(new StatusBean("设备与华为运动健康app蓝牙连接正常", 16));
        mList.add(new StatusBean("您的智能穿戴设备是否具备CBTI能力集", 1));
        mList.add(new StatusBean("华为运动健康app是否已更新至最新版本", 14));
        mAdapter.addData(mList);
    }

    /**
     * For code 7: row 0 owns only 2 so gets 1, row 1 owns 7 so gets 0, and rows 2 to 5 get -1; a
     * code that no row lists leaves every row at 1.
     */
    public void setStatus(int code) {
        // Status carries over from row to row: 1 until the matching row, 0 for that row, then -1
        // for each later row, since the codes listed here are distinct.
        int status = 1;   //默认成功
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            for (int j = 0; j < mAdapter.getData().get(i).code.length; j++) {
                if (code == mAdapter.getData().get(i).code[j]) {
                    status = 0;  //当前状态有错误
                    // Leaves only the inner loop; the outer loop still runs so that every row
                    // receives a status.
                    break;
                }
            }
            mAdapter.getData().get(i).status = status;
            if (status == 0) {
                status = -1;  //剩下的不需要继续执行
            }
        }
        // Rebinds every row so convert redraws each icon from the new statuses.
        mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_huawei);
    }


    private class StatusBean {
        public String title;
        public int[] code;
        /**
         * -1 means not yet evaluated, so each row shows the default icon until setStatus runs.
         */
        public int status = -1;

        public StatusBean(String title, int... code) {
            this.title = title;
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    private class StatusAdapter extends BaseQuickAdapter<StatusBean, BaseViewHolder> {

        public StatusAdapter() {
            super(R.layout.item_hw_status);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, StatusBean data) {
            TextView textView = holder.getView(R.id.hw_check);
            textView.setText(data.title);
            Drawable drawable = ContextCompat.getDrawable(PopupHuawei.this.getContext(), R.drawable.ic_hw_check_default);
            // Status 0 shows the failure icon and 1 the success icon; any other value, including
            // the initial -1, keeps the default icon.
            if (data.status == 0) {
                drawable = ContextCompat.getDrawable(PopupHuawei.this.getContext(), R.drawable.no);
            } else if (data.status == 1) {
                drawable = ContextCompat.getDrawable(PopupHuawei.this.getContext(), R.drawable.yes);
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
