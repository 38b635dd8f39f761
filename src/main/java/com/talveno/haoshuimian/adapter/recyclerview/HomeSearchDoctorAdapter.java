/*
 * Shows doctors from home search data as rows of photo, name, title and hospital, and reports a
 * tapped doctor to one listener. Callers fill the list through setList, which replaces the whole
 * content and redraws every row. The RecyclerView then asks for holders and binds each row from
 * the adapter's own list by position.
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
import com.talveno.haoshuimian.model.HomeSearchData;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchDoctorAdapter extends RecyclerView.Adapter<HomeSearchDoctorAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Owned by the adapter and changed only by setList; it starts empty, so no rows show until
     * data arrives.
     */
    private List<HomeSearchData.DoctorlistsBean> mList;
    private onItemClickListener mListener;

    public HomeSearchDoctorAdapter(Context context) {
        this.mList = new ArrayList<>();
        this.mContext = context;
    }


    @NonNull
    @Override
    public HomeSearchDoctorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters but the row is not attached, since
        // RecyclerView adds it itself.
        return  new HomeSearchDoctorAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_search_doctor,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSearchDoctorAdapter.ViewHolder holder, int position) {

        final HomeSearchData.DoctorlistsBean doctorlistsBean = mList.get(position);

        // The default doctor icon shows while the head picture loads and if the load fails.
        Glide.with(mContext).load(doctorlistsBean.headpic).placeholder(R.drawable.doctor_icon).error(R.drawable.doctor_icon).into(holder.myImageview);
        holder.tv_doctor_name.setText(doctorlistsBean.name);
        holder.tv_doctor_title.setText(doctorlistsBean.postitle);
        holder.tv_doctor_hospital.setText(doctorlistsBean.hospital);
        // The doctor captured here is the one bound now; the listener is read at click time, so a
        // listener set later still gets the tap.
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

    public void setList(List<HomeSearchData.DoctorlistsBean> list){

        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not show; a null list makes addAll throw.
        mList.clear();
        mList.addAll(list);

        notifyDataSetChanged();


    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }


    public interface onItemClickListener {
        void onItemClick(HomeSearchData.DoctorlistsBean doctor);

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
