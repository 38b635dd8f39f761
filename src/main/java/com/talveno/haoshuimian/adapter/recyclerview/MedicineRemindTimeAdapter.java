/*
 * Lists reminder time settings, each a title and a time value, and tracks edits so the caller can
 * tell whether anything changed. The constructor copies each param and value pair into two maps,
 * originMap and dataMap. setTime writes a new time into the row's model and into dataMap, and
 * shouldCommit compares the two maps. Row taps pass their position out, so the caller can pick a
 * time and hand it back through setTime.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.MedicineSettingInfoModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicineRemindTimeAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    private List<MedicineSettingInfoModel> dataList;
    /**
     * Current param to value pairs, public so the caller can read the edited values. If two rows
     * share a param, only the later row's value is kept.
     */
    public Map<String,String> dataMap = new HashMap<>();
    private Map<String,String> originMap = new HashMap<>();

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position must index dataList. The model is changed in place, so the list the caller passed
     * in sees the new value too.
     */
    public void setTime(String time, int position){

        dataList.get(position).value = time;
        notifyItemChanged(position);
        dataMap.put(dataList.get(position).param, time);
    }

    /**
     * 是否要提交（有改变）
     * @return
     */
    public boolean shouldCommit(){
        // Maps compare by entries, so setting a time back to its first value makes this false
        // again. originMap {a=08:00}, then setTime 09:00 and back to 08:00, gives equal maps.
        if(!originMap.equals(dataMap)) return true;
        else return false;
    }

    public MedicineRemindTimeAdapter(List<MedicineSettingInfoModel> data, Context context){
        dataList = data;
        inflater = LayoutInflater.from(context);

        //原数据存底儿
        selectData();
    }

    private void selectData() {
        if(CommentUtil.isEmpty(dataList)) return;
        for(MedicineSettingInfoModel m : dataList){
            dataMap.put(m.param, m.value);
            originMap.put(m.param, m.value);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View v = inflater.inflate(R.layout.item_medicine_remind_time, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        MedicineSettingInfoModel model = dataList.get(position);

        String name = TextUtils.isEmpty(model.title)? "" : model.title;
        vh.tvName.setText(name);

        // An empty value leaves the text empty, so the holder's hint shows instead.
        String time = TextUtils.isEmpty(model.value)? "" : model.value;
        vh.tvTime.setText(time);

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is what the caller later passes to setTime.
                if(onItemClickListener != null)
                    onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CommentUtil.isEmpty(dataList)? 0 : dataList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tvTime;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The hint is built once per holder and sized at 12; the true flag makes that size
            // dip-based.
            SpannableString hint = new SpannableString("请选择");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12,true);
            hint.setSpan(ass,0,hint.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannedString spannedString = new SpannedString(hint);
            tvTime.setHint(spannedString);
        }
    }
}
