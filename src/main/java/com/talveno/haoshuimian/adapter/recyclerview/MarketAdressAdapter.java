/*
 * Binds each delivery address into a row with name, phone, the joined address and three action
 * texts. Taps go to four optional listeners: set default, edit, delete and the whole row. The list
 * is held by reference, so the screen must notify after changing it, for example after a delete or
 * a new default. Each callback receives the position captured at bind time, and the row listener
 * also receives the model.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.MarketAdressModel;

import java.util.List;

/**
 * The user's delivery addresses: name, phone and full address, with "default", "edit" and
 * "delete" actions. status "1" marks the default address, whose default mark shows selected.
 */
public class MarketAdressAdapter extends RecyclerView.Adapter<MarketAdressAdapter.ViewHolder> {

    public interface OnClickMrListener {
        void onClickMr(View view, int position);
    }

    public interface OnClickDeleteListener {
        void onClickDelete(View view, int position);
    }

    public interface OnClickEditListener {
        void onClickEdit(View view, int position);
    }

    /**
     * Its one method has the same name as the interface, and implementers must use that name.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position, MarketAdressModel marketAdressModel);
    }

    private final List<MarketAdressModel> models;
    private final Context context;
    private OnClickMrListener onClickMrListener;
    private OnClickDeleteListener onClickDeleteListener;
    private OnClickEditListener onClickEditListener;
    private OnItemClickListener onItemClickListener;

    public MarketAdressAdapter(List<MarketAdressModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public void setOnClickMrListener(OnClickMrListener listener) {
        this.onClickMrListener = listener;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener listener) {
        this.onClickDeleteListener = listener;
    }

    public void setOnClickEditListener(OnClickEditListener listener) {
        this.onClickEditListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_market_adress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MarketAdressModel model = models.get(position);
        holder.name.setText(model.name);
        holder.mobile.setText(model.mobile);
        // nonNull turns missing parts into empty strings, and the parts are joined with no
        // separator. Example: province "A", city null, area "B" and address "C" give "ABC", never
        // "AnullBC".
        holder.address.setText(nonNull(model.provincename) + nonNull(model.cityname)
                + nonNull(model.areaname) + nonNull(model.address));
        // Only exactly "1" counts as default; null or any other value, such as "0", shows the
        // address as not default.
        boolean isDefault = "1".equals(model.status);
        // The selected state and the label are both set on every bind, because holders are reused
        // across rows.
        holder.setDefault.setSelected(isDefault);
        holder.setDefault.setText(isDefault ? "默认地址" : "设为默认");
        // Each bind replaces the listener, so a reused holder reports its new position, not an old
        // one.
        holder.setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickMrListener != null) {
                    onClickMrListener.onClickMr(v, position);
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEditListener != null) {
                    // The listener gets only the position, so it looks the address up in its own
                    // list, which is the same list held here.
                    onClickEditListener.onClickEdit(v, position);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDeleteListener != null) {
                    onClickDeleteListener.onClickDelete(v, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The row tap also passes the captured model, so this listener need not look
                    // the address up by position.
                    onItemClickListener.OnItemClickListener(v, position, model);
                }
            }
        });
    }

    /**
     * Used only to build the address text.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads from it.
        return models == null ? 0 : models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mobile;
        final TextView address;
        final TextView setDefault;
        final TextView edit;
        final TextView delete;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_adress_name);
            mobile = view.findViewById(R.id.item_adress_mobile);
            address = view.findViewById(R.id.item_adress_address);
            setDefault = view.findViewById(R.id.item_adress_default);
            edit = view.findViewById(R.id.item_adress_edit);
            delete = view.findViewById(R.id.item_adress_delete);
        }
    }
}
