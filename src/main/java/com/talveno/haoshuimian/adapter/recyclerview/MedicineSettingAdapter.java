/*
 * Lists medicine settings: each row shows a brand name, an on/off switch set from the status
 * string, and one tag per reminder time in a FlowLayout. Tag TextViews are shared across rows
 * through TagTextViewPool. Binding a row grows or shrinks its FlowLayout to the number of times,
 * taking views from the pool or giving extra ones back. Switch changes are reported through
 * OnSwitchCheckChangeListener with the holder's position and model, and row taps through
 * OnItemClickListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.MedicineSettingModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

import java.util.List;

public class MedicineSettingAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MedicineSettingModel> dataList;
    /**
     * One pool is shared by every holder, so tags removed from one row can be reused in another.
     */
    private TagTextViewPool pool;

    /**
     * Replaces the whole list and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void  setDataList(List<MedicineSettingModel> list){
        dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the row at position, for example after the caller changed that row's model in
     * place.
     */
    public void refreshData(int position){
        notifyItemChanged(position);
    }

    private OnSwitchCheckChangeListener onSwitchCheckChangeListener;

    private OnItemClickListener onItemClickListener;

    public void setOnSwitchCheckChangeListener(OnSwitchCheckChangeListener onSwitchCheckChangeListener) {
        this.onSwitchCheckChangeListener = onSwitchCheckChangeListener;
    }

    private class TagTextViewPool {

        private Context context;
        /**
         * Keeps at most 30 idle views; a view released while the pool is full is not kept.
         */
        private Pools.Pool<TextView> pool = new Pools.SimplePool<>(30);

        public TagTextViewPool(Context context) {
            this.context = context;
        }

        public TextView obtain(ViewGroup parent) {
            TextView textView = pool.acquire();
            // The inflated view is not attached to parent, so the caller must add it.
            return textView == null ? (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_text2, parent, false) : textView;
        }

        public void recycle(TextView textView) {
            // A view that still has a parent cannot be added to another ViewGroup, so it is
            // detached before it is pooled.
            if (textView.getParent() instanceof ViewGroup)
                ((ViewGroup) (textView.getParent())).removeView(textView);
            pool.release(textView);
        }
    }

    public MedicineSettingAdapter(Context context, List<MedicineSettingModel> data) {
        this.context = context;
        dataList = data;
        pool = new TagTextViewPool(context);
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_medicine_setting, parent, false);

        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        MedicineSettingModel model = dataList.get(position);

        // The listener is replaced on every bind so it carries this bind's position.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        vh.bindData(model, position, pool);
    }

    @Override
    public int getItemCount() {
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener{
        @BindView(R.id.tv_medicine_name)
        TextView tvMedicineName;
        @BindView(R.id.switch_button_medicine)
        SwitchButton switchButtonMedicine;
        @BindView(R.id.tv_days)
        TextView tvDays;
        @BindView(R.id.flowlayout)
        FlowLayout flowlayout;
        @BindView(R.id.line)
        View line;

        private MedicineSettingModel medicineSettingModel;
        private int position;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(MedicineSettingModel medicineSettingModel, int position, TagTextViewPool pool) {
            this.medicineSettingModel = medicineSettingModel;
            this.position = position;

            String name = TextUtils.isEmpty(medicineSettingModel.brandname) ? "" : medicineSettingModel.brandname;
            tvMedicineName.setText(name);

            // Hides the divider under the last row. The else branch restores it on a reused holder
            // that was once last.
            if (this.position == dataList.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // "0" means on and "1" means off. Any other value leaves the switch as the reused
            // holder had it. The reused holder's listener is cleared first, so setting the state
            // does not fire it.
            switchButtonMedicine.setOnCheckedChangeListener(null);
            switch (medicineSettingModel.status) {
                case "0":
                    switchButtonMedicine.setChecked(true);
                    break;
                case "1":
                    switchButtonMedicine.setChecked(false);
                    break;
            }

            switchButtonMedicine.setOnCheckedChangeListener(this);

            //复用机制调整flowlayout中子view数量
            setTimeData(flowlayout, medicineSettingModel.time.size(), pool);
            for (int i = 0; i < medicineSettingModel.time.size(); i++) {
                // The cast holds because setTimeData only adds TextViews taken from the pool.
                TextView textView = ((TextView) flowlayout.getChildAt(i));
                textView.setText(medicineSettingModel.time.get(i));        // 每一个标签的文案
            }
        }

        /**
         * delta is the target child count, not a difference. With 4 children and 2 times, the last
         * two are removed, newest first, and pooled. With 1 child and 3 times, two are added.
         */
        private void setTimeData(FlowLayout flowLayout, int delta, TagTextViewPool pool) {
            while (flowLayout.getChildCount() > delta) {
                TextView textView = (TextView) flowLayout.getChildAt(flowLayout.getChildCount() - 1);
                flowLayout.removeViewAt(flowLayout.getChildCount() - 1);
                pool.recycle(textView);
            }
            while (flowLayout.getChildCount() < delta) {
                flowLayout.addView(pool.obtain(flowLayout));
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // position and medicineSettingModel come from the latest bindData, so the report names
            // the row this holder shows now.
            if(onSwitchCheckChangeListener != null){
                onSwitchCheckChangeListener.onChecked(isChecked, position, medicineSettingModel);
            }
        }
    }

    /**
     * Receives the new switch state with the row's position and model.
     */
    public interface OnSwitchCheckChangeListener {
        void onChecked(boolean isChecked, int position, MedicineSettingModel model);
    }
}
