/*
 * Shows hot doctors as rows of round head picture, name, hospital and a hot degree drawn both as a
 * graphic and as percentage text, and reports taps to a shared listener as view and position. The
 * list is passed in the constructor and held by reference, not copied, so the caller owns it and
 * must notify the adapter after changing it. Binding resets each part of a row before filling it,
 * since holders are reused for other doctors.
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

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.ChoiceDoctorModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.view.DoctorHotView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 热门医生列表adapter
 **/
public class HotDoctorAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ChoiceDoctorModel> doctorModelList;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public HotDoctorAdapter(Context context, List<ChoiceDoctorModel> doctorModelList) {
        this.context = context;
        // Held by reference; changes the caller makes later are read on the next bind.
        this.doctorModelList = doctorModelList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_doctor,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ChoiceDoctorModel doctorModel = doctorModelList.get(position);
        // With an empty headpic no load starts, and the image view is cleared.
        if (!TextUtils.isEmpty(doctorModel.headpic)) {
            Glide.with(context).load(doctorModel.headpic).into(viewHolder.imgHead);
        } else {
            Glide.with(context).clear(viewHolder.imgHead);
        }
        // Null and empty names both become "", so the text view receives a non-null string.
        String docName = (TextUtils.isEmpty(doctorModel.name)) ? "" : doctorModel.name;
        viewHolder.tvDocName.setText(docName);

        String hosp = (TextUtils.isEmpty(doctorModel.hospital)) ? "" : doctorModel.hospital;
        viewHolder.tvHospital.setText(hosp);

        String hotDegreeStr =  doctorModel.hot;
        // The degree and its text are reset first because the holder may have shown another
        // doctor; without this, a row with no hot value would keep the old values.
        viewHolder.viewHotDegree.setDegree(0);
        viewHolder.tvHotDegree.setText("");
        if (!TextUtils.isEmpty(hotDegreeStr)) {

            // A trailing "%" is ignored when parsing; a value that still doesn't parse as a float
            // leaves the degree at zero. The text below is still set.
            try{
                float degree = Float.parseFloat(hotDegreeStr.replace("%", "").trim());
                viewHolder.viewHotDegree.setDegree(degree);

            }catch (Exception e){
            }
            // Example: hot "85" shows as "85%" and draws 85; "85%" shows unchanged; "abc" shows
            // "abc%" with the degree left at 0.
            hotDegreeStr = (hotDegreeStr.contains("%")) ?  hotDegreeStr : doctorModel.hot + "%";
            viewHolder.tvHotDegree.setText(hotDegreeStr);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // Reports the clicked row view and the position this row was bound at.
                    onItemClickListener.onItemClick(v,position);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when CommentUtil.isEmpty judges the list empty, so onBindViewHolder is
        // not asked for any row.
        return CommentUtil.isEmpty(doctorModelList) ? 0 :  doctorModelList.size() ;
    }
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textview)
        TextView textview;
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_doc_name)
        TextView tvDocName;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.view_hot_degree)
        DoctorHotView viewHotDegree;
        @BindView(R.id.tv_hot_degree)
        TextView tvHotDegree;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
