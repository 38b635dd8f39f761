/*
 * Shows one row per medicine diary entry: the brand, the intake records one per line, a thumbnail
 * loaded with Glide, and a yes/no button group shown or hidden by the entry's btn flag. Row taps
 * go to the adapter's own onClick, which reads the row position from the tag set during binding
 * and reports it with the entry's diary id. Taps on yes and no go to a separate listener with the
 * same position and id. The list is held by reference, so it is read at each bind and count.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.MedicineDiaryModel;

import java.util.List;

public class MedicineDiaryAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {

    //数据
    private List<MedicineDiaryModel> medicineDiaryModels;

    //上下文
    private Context context;

    /**
     * Set by setOnEatMedicineClickListener; while it is null, yes and no taps do nothing.
     */
    private OnIsEatMedicineClickListener medicineClickListener;
    /**
     * Set by setOnItemClickListener and read in onClick; while it is null, row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;


    /**
     * 构造函数
     *
     * @param context
     * @param medicineDiaryModels
     */
    public MedicineDiaryAdapter(Context context,
                                List<MedicineDiaryModel> medicineDiaryModels) {
        this.context = context;
        this.medicineDiaryModels = medicineDiaryModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //itemView
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medicine_diary, parent, false);
        // One listener, the adapter itself, serves every row and tells rows apart by the tag
        // stored in onBindViewHolder.
        itemView.setOnClickListener(this);

        return new MedicineDiaryAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MedicineDiaryAdapter.MyViewHolder myViewHolder = (MedicineDiaryAdapter.MyViewHolder) holder;
        // The tag is rewritten on every bind because a holder is reused at other positions;
        // onClick casts it back to int.
        myViewHolder.itemView.setTag(position);
        //最后一条显示底部占位布局，其余隐藏
        if (position == medicineDiaryModels.size() - 1) {
            myViewHolder.temp.setVisibility(View.VISIBLE);
        } else {
            if (myViewHolder.temp.getVisibility() != View.GONE) {
                myViewHolder.temp.setVisibility(View.GONE);
            }

        }

        MedicineDiaryModel medicineDiaryModel = medicineDiaryModels.get(position);

        String brand = medicineDiaryModel.getBrand();
        if (!TextUtils.isEmpty(brand)) {
            myViewHolder.tv_medicine_name.setText(brand);
        } else {
            // Clearing the text keeps a reused holder from showing the previous entry's brand.
            myViewHolder.tv_medicine_name.setText("");
        }

        List<String> take = medicineDiaryModel.getTake();
        StringBuilder sb = new StringBuilder();
        // Joins the records with newlines and no trailing one, so ["a","b","c"] becomes "a\nb\nc".
        // An empty list gives empty text, and take must not be null.
        for (int i = 0; i < take.size(); i++) {
            String s = take.get(i);
            if (i != take.size() - 1) {
                sb.append(s + "\n");
            } else {
                sb.append(s);
            }
        }
        myViewHolder.tv_medicine_record.setText(sb.toString());

        String thumburl = medicineDiaryModel.getThumburl();
        if (!TextUtils.isEmpty(thumburl)) {
            Glide.with(context).load(thumburl).into(myViewHolder.iv_medicine_icon);
        } else {
            // Loading null still goes through Glide, which clears the image a reused view held for
            // another entry.
            Glide.with(context).load((String) null).into(myViewHolder.iv_medicine_icon);
        }

        // Only "Y" and "N" change the group's visibility. An empty or other value leaves cos_btn
        // as the reused holder had it.
        String btn = medicineDiaryModel.getBtn();
        if (!TextUtils.isEmpty(btn)) {
            if (btn.equals("Y")) {
                myViewHolder.cos_btn.setVisibility(View.VISIBLE);
            }
            if (btn.equals("N")) {
                myViewHolder.cos_btn.setVisibility(View.GONE);
            }
        }

        // New listeners are set on each bind so they capture this bind's position and diary id
        // rather than those of a reused holder.
        myViewHolder.tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medicineClickListener != null) {
                    medicineClickListener.onYesClick(v, position,
                            medicineDiaryModel.getDiaryid());
                }
            }
        });
        myViewHolder.tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medicineClickListener != null) {
                    medicineClickListener.onNoClick(v, position,
                            medicineDiaryModel.getDiaryid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return medicineDiaryModels == null ? 0 : medicineDiaryModels.size();
    }

    /**
     * Reports taps on the yes and no buttons with the row position and the entry's diary id.
     */
    public interface OnIsEatMedicineClickListener {
        /**
         * 已吃
         */
        void onYesClick(View v, int position, String id);

        /**
         * 没吃
         */
        void onNoClick(View v, int position, String id);
    }

    public void setOnEatMedicineClickListener(OnIsEatMedicineClickListener clickListener) {
        medicineClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, String id);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View view) {
        // The tag is the Integer set in onBindViewHolder, so this works only for item views bound
        // by this adapter.
        int position = (int) view.getTag();
        if (onItemClickListener != null) {
            MedicineDiaryModel medicineDiaryModel = medicineDiaryModels.get(position);
            onItemClickListener.onItemClick(view, position,
                    medicineDiaryModel.getDiaryid());
        }
    }


    //ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medicine_name)
        TextView tv_medicine_name;
        @BindView(R.id.iv_medicine_icon)
        ImageView iv_medicine_icon;
        @BindView(R.id.tv_medicine_record)
        TextView tv_medicine_record;

        @BindView(R.id.cos_btn)
        ConstraintLayout cos_btn;
        @BindView(R.id.tv_yes)
        TextView tv_yes;
        @BindView(R.id.tv_no)
        TextView tv_no;

        @BindView(R.id.temp)
        View temp;

        /**
         * Holds the same view as the inherited itemView and is set in the constructor.
         */
        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields, which stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
