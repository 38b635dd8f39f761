/*
 * Feeds a ListView with medical record rows taken from the list passed to the constructor. Each
 * row shows the record's creation time, symptom text and remarks, plus a horizontal RecyclerView
 * of thumbnails driven by MedicalPhotoAdapter. getView inflates item_medical_book_list only when
 * there is no view to reuse, keeps the looked-up child views in a ViewHolder stored as the row's
 * tag, and refills them for the record at the given position on every call.
 */
package com.talveno.haoshuimian.adapter.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.MedicalPhotoAdapter;
import com.talveno.haoshuimian.model.MyMedicalBook;

import java.util.List;

/**
 * Description: 我的病历
 */
public class MyMedicalBookListViewAdapter extends BaseAdapter {

    private Context context;

    private List<MyMedicalBook> medicalBookList;

    public MyMedicalBookListViewAdapter(Context context, List<MyMedicalBook> medicalBookList){
        this.context = context;
        this.medicalBookList = medicalBookList;
    }

    @Override
    public int getCount() {
        return medicalBookList.size();
    }

    @Override
    public Object getItem(int position) {
        return medicalBookList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow list order and do not stay with a
        // record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so views are inflated and looked up
        // once here; otherwise the holder saved in the tag is reused and no findViewById call is
        // repeated.
        if(convertView == null){
            holder = new ViewHolder();
            // Inflating with a null root means layout params declared on the XML root are not
            // applied; the ListView gives the row its own.
            convertView = View.inflate(context, R.layout.item_medical_book_list, null);
            holder.tv_medical_time = (TextView) convertView.findViewById(R.id.tv_medical_time);
            holder.tv_medical_des = (TextView) convertView.findViewById(R.id.tv_medical_des);
            holder.tv_medical_remarks = (TextView) convertView.findViewById(R.id.tv_medical_remarks);
            holder.rcy_photo =  (RecyclerView) convertView.findViewById(R.id.rcy_photo);
            holder.rl_footer = (RelativeLayout) convertView.findViewById(R.id.rl_footer);
            // The else branch relies on this tag being a ViewHolder, so every row view must pass
            // through this branch first.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position must lie between 0 and getCount() - 1, or get throws.
        MyMedicalBook medicalBook = medicalBookList.get(position);
        String createdRecord = medicalBook.getCreatetime();
        holder.tv_medical_time.setText(createdRecord);
        String description = medicalBook.getSymptom();
        holder.tv_medical_des.setText(description);
        String remarks = medicalBook.getDesc();
        holder.tv_medical_remarks.setText(remarks);

        //设置一下图片集合的适配器
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(context);
        // A new horizontal layout manager and photo adapter are set on every call, even for
        // recycled rows, so the strip always shows the current record's thumbnails and never the
        // previous occupant's.
        linearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rcy_photo.setLayoutManager(linearlayoutManager);
        MedicalPhotoAdapter medicalPhotoAdapter = new MedicalPhotoAdapter(context, medicalBook.getThumblist());
        holder.rcy_photo.setAdapter(medicalPhotoAdapter);
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_medical_time; //创建病历的时间
        TextView tv_medical_des;  //病情描述
        TextView tv_medical_remarks; //备注
        RecyclerView rcy_photo;// 图片集
        RelativeLayout rl_footer;
    }
}
