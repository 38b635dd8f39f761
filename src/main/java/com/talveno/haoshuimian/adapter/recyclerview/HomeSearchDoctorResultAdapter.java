/*
 * Lists doctor search results as rows with photo, name, title and hospital, and passes a tapped
 * result to one listener. setList replaces all rows and clear empties them, each followed by a
 * full redraw. Binding reads from the adapter's own list by position.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.HomeSearchDoctorResult;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchDoctorResultAdapter extends RecyclerView.Adapter<HomeSearchDoctorResultAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Starts empty and is changed only through setList and clear, which keeps getItemCount in step
     * with the positions that binding indexes.
     */
    private List<HomeSearchDoctorResult> mList;
    private onItemClickListener mListener;

    public HomeSearchDoctorResultAdapter(Context context) {
        this.mList = new ArrayList<>();
        this.mContext = context;
    }


    @NonNull
    @Override
    public HomeSearchDoctorResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new HomeSearchDoctorResultAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_search_result_doctor,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSearchDoctorResultAdapter.ViewHolder holder, int position) {

        final HomeSearchDoctorResult doctorlistsBean = mList.get(position);

        // Placeholder and error image are both the default doctor icon, so a missing or failed
        // head picture still leaves an image in the row.
        Glide.with(mContext).load(doctorlistsBean.headpic).placeholder(R.drawable.doctor_icon).error(R.drawable.doctor_icon).into(holder.myImageview);
        // The name view shows the result's title field.
        holder.tv_doctor_name.setText(doctorlistsBean.title);
        holder.tv_doctor_title.setText(doctorlistsBean.postitle);
        holder.tv_doctor_hospital.setText(doctorlistsBean.hospital);
        // A new click listener is set on every bind, replacing the one left from the row this
        // holder showed before.
        holder.itemView.setOnClickListener(v->{

            if(mListener!=null){
                mListener.onItemClick(doctorlistsBean);
            }

        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setList(List<HomeSearchDoctorResult> list){

        mList.clear();
        // The caller's items are copied in, so the caller may keep changing its own list; passing
        // null throws.
        mList.addAll(list);

        notifyDataSetChanged();


    }

    public void clear(){

        mList.clear();
        // Without this notify call the RecyclerView would keep showing rows that no longer exist
        // in the list.
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }


    public interface onItemClickListener {
        void onItemClick(HomeSearchDoctorResult doctor);

    }


    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.myImageview)
        MyImageView myImageview;
        @BindView(R.id.tv_doctor_name)
        TextView tv_doctor_name;
        @BindView(R.id.tv_doctor_title)
        TextView tv_doctor_title;
        @BindView(R.id.tv_doctor_hospital)
        TextView tv_doctor_hospital;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
