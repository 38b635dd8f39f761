/*
 * Lists medicine lines as rows of title, content and money taken from TextData items. The
 * constructor keeps the caller's list by reference and builds the inflater once from the given
 * context. onCreateViewHolder inflates a row and the ViewHolder binds its views with ButterKnife;
 * onBindViewHolder then copies the item's strings into them.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.medical.model.TextData;
import com.talveno.haoshuimian.R;

import java.util.List;

public class DoctorMedicineAdapter extends RecyclerView.Adapter {
    List<TextData> dataList;
    private LayoutInflater inflater;

    public DoctorMedicineAdapter(Context context, List<TextData> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_doctor_medicine, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        TextData textData = dataList.get(position);

        // Each text is set only when it is non-empty. A null or empty value leaves whatever the
        // view already shows, which may be text from a recycled row.
        if (!TextUtils.isEmpty(textData.title)) {
            viewHolder.tvName1.setText(textData.title);
        }

        if (!TextUtils.isEmpty(textData.content)) {
            viewHolder.tvName2.setText(textData.content);
        }
        if (!TextUtils.isEmpty(textData.money)) {
            viewHolder.tvTotal.setText(textData.money);
        }

    }

    @Override
    public int getItemCount() {
        // When CommentUtil.isEmpty reports the list as empty, zero rows are returned without
        // calling size on it.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
