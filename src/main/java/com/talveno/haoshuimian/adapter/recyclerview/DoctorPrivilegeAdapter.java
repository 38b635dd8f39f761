/*
 * Lists a doctor's privileges as rows with a title and subtitle. setItems copies the given list
 * into the adapter's own list and refreshes the whole view. onBindViewHolder fills each row and
 * tags its view with the position. Each holder sets one click listener when created, which reads
 * that tag and passes the position to the listener set by setOnItemClickListener. getItem lets
 * that listener turn the position back into a Privilege.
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

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorInfoData;

import java.util.ArrayList;
import java.util.List;

public class DoctorPrivilegeAdapter extends RecyclerView.Adapter<DoctorPrivilegeAdapter.ViewHolder> {
    /**
     * Adapter-owned list that starts empty, so nothing shows until setItems is called.
     */
    private List<DoctorInfoData.Privilege> list = new ArrayList<>();
    private Context         context;
    public  OnItemClickListener onItemClickListener;

    public DoctorPrivilegeAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DoctorPrivilegeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_doctor_detail_privilege, parent, false));
    }

    @Override
    public void onBindViewHolder(DoctorPrivilegeAdapter.ViewHolder holder, int position) {
        // The tag is how the click listener set in the ViewHolder constructor learns which row was
        // tapped. It is refreshed on each bind, so a reused holder reports its current position.
        holder.itemView.setTag(position);
        DoctorInfoData.Privilege privilege = list.get(position);
        holder.tv_title.setText(privilege.title);
        holder.tv_sub_title.setText(privilege.subtitle);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Inner, not static, so its click listener can read the adapter's onItemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_sub_title)
        TextView tv_sub_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Casting the tag relies on onBindViewHolder having already run for this
                        // view, since only it sets the tag.
                        onItemClickListener.onItemClick((int) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Clears and copies instead of keeping the reference, so later changes to the caller's list do
     * not reach the adapter. notifyDataSetChanged then rebinds all rows.
     */
    public void setItems(List<DoctorInfoData.Privilege> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public DoctorInfoData.Privilege getItem(int index) {
        return list.get(index);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
