/*
 * Shows a list of plain message strings, one TextView row each. The inflater is taken once from
 * the constructor's context and reused for every row. ButterKnife fills each holder's view when
 * the holder is built.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;

import java.util.List;

public class SpErrorAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<String> dataList;

    public SpErrorAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sp_error, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // RecyclerView only asks for positions below getItemCount, so this get stays in range as
        // long as the list is not changed without notifying the adapter.
        String msg = dataList.get(position);

        viewHolder.tvMsg.setText(msg);

    }

    @Override
    public int getItemCount() {
        // When CommentUtil.isEmpty reports the list empty, the count is 0, so no bind is requested
        // and dataList.get is never reached.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_msg)
        TextView tvMsg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
