/*
 * Shows a list of TextData fee rows, one row each with title, content and money text, in the
 * item_phone_order_desc layout. The list is held as passed in, so the caller's later changes show
 * only after it notifies the adapter. The view holder hides the layout's three status views once,
 * when it is created, so binding only fills text.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.MVP.medical.model.TextData;
import com.talveno.haoshuimian.R;

import java.util.List;

/**
 * Fee lines of the order being paid (e.g. "咨询费 ... 30元"): name, detail and amount per row,
 * in the order-detail row layout without its status marks.
 */
public class MedicalPaymentAdapter extends RecyclerView.Adapter<MedicalPaymentAdapter.ViewHolder> {

    private final Context context;
    private final List<TextData> list;

    public MedicalPaymentAdapter(Context context, List<TextData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_order_desc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextData data = list.get(position);
        // Null fields become empty text so a recycled row never keeps the previous row's value;
        // for example, a row whose money is null shows a blank amount.
        holder.name.setText(data.title == null ? "" : data.title);
        holder.content.setText(data.content == null ? "" : data.content);
        holder.price.setText(data.money == null ? "" : data.money);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;
        final TextView price;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            content = view.findViewById(R.id.tv_content);
            price = view.findViewById(R.id.tv_price);
            // These are hidden here rather than in bind because no row ever shows them and holders
            // are reused.
            view.findViewById(R.id.img_RP).setVisibility(View.GONE);
            view.findViewById(R.id.tv_pay_status).setVisibility(View.GONE);
            view.findViewById(R.id.tv_later_insert).setVisibility(View.GONE);
        }
    }
}
