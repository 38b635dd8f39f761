/*
 * Fills one doctor row and keeps its tag chips in step with the doctor's goods list, using a pool
 * of TextViews. bindData loads the avatar or a default icon, sets the title, hospital and name,
 * and shows the tag and accent name color when ismain is "Y". ensureTagCount then adds or removes
 * chips until their count matches the list, and after that their texts are set. The pool is passed
 * in, so one instance can serve many rows: chips removed from one row can be reused by another and
 * need not be inflated again.
 */
package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class DoctorItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.myImageview)
    public MyImageView myImageview;
    @BindView(R.id.tv_doctor_name)
    public TextView tv_doctor_name;
    @BindView(R.id.tv_doctor_tag)
    public TextView tv_doctor_tag;
    @BindView(R.id.tv_doctor_title)
    public TextView tv_doctor_title;
    @BindView(R.id.tv_doctor_hospital)
    public TextView tv_doctor_hospital;
    @BindView(R.id.flowlayout)
    public FlowLayout flowlayout;
    @BindView(R.id.tv_line)
    public TextView tv_line;

    public DoctorItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * An empty title, hospital or name clears the field, so a recycled row does not keep the
     * previous doctor's text. getGoods must return a non-null list.
     */
    public void bindData(final Context context, DoctorInfoModel doctorInfoModel, TagTextViewPool textViewPool) {
        String pic = doctorInfoModel.getPic();
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(context).load(pic).into(myImageview);
        } else {
            // Clearing the Glide request stops an earlier load for a recycled row from replacing
            // the default icon.
            Glide.with(context).clear(myImageview);
            myImageview.setImageResource(R.drawable.doctor_icon);
        }
        String postitle = doctorInfoModel.getPostitle();
        if (!TextUtils.isEmpty(postitle)) {
            tv_doctor_title.setText(postitle);
        } else {
            tv_doctor_title.setText("");
        }
        String hospital = doctorInfoModel.getHospital();
        if (!TextUtils.isEmpty(hospital)) {
            tv_doctor_hospital.setText(hospital);
        } else {
            tv_doctor_hospital.setText("");
        }

        // "Y".equals lets a null ismain count as not main without throwing.
        if ("Y".equals(doctorInfoModel.getIsmain())) {
            tv_doctor_tag.setVisibility(View.VISIBLE);
            tv_doctor_name.setTextColor(context.getResources().getColor(R.color.doctor_info_purple_text_color));
        } else {
            tv_doctor_tag.setVisibility(View.GONE);
            tv_doctor_name.setTextColor(Color.parseColor("#333333"));

        }
        String doctorInfoModelName = doctorInfoModel.getName();

        if (!TextUtils.isEmpty(doctorInfoModelName)) {
            tv_doctor_name.setText(doctorInfoModelName);
        } else {
            tv_doctor_name.setText("");
        }
        List<String> goods = doctorInfoModel.getGoods();
        // After this call the layout has exactly goods.size() children, so getChildAt(i) below is
        // valid for every i.
        ensureTagCount(flowlayout, goods.size(), textViewPool);
        for (int i = 0; i < goods.size(); i++) {
            TextView textview = (TextView) flowlayout.getChildAt(i);

            textview.setText(goods.get(i));
        }
    }


    /**
     * Chips are removed from the end and recycled first, then new ones are taken from the pool.
     * For example, 5 children and 2 tags removes the last 3, while 1 child and 4 tags obtains 3.
     * Kept chips still hold old text until bindData overwrites it.
     */
    private void ensureTagCount(FlowLayout flowlayout, int tagCount, TagTextViewPool textViewPool) {
        while (flowlayout.getChildCount() > tagCount) {
            TextView removedTextView = (TextView) flowlayout.getChildAt(flowlayout.getChildCount() - 1);
            flowlayout.removeViewAt(flowlayout.getChildCount() - 1);
            textViewPool.recycle(removedTextView);
        }
        while (flowlayout.getChildCount() < tagCount) {
            TextView newTagTextView = textViewPool.obtain(flowlayout);
            flowlayout.addView(newTagTextView);
        }
    }


    /**
     * Keeps up to 30 released chips. When it is full, release drops the extra view, and obtain
     * inflates a new one when it is empty.
     */
    public static class TagTextViewPool {
        private Context context;
        private Pools.Pool<TextView> pool;

        public TagTextViewPool(Context context) {

            pool = new Pools.SimplePool<>(30);
            this.context = context;
        }

        /**
         * Inflates with flowlayout as the parent for layout params but does not attach, so the
         * caller can addView the chip itself.
         */
        public TextView obtain(ViewGroup flowlayout) {


            TextView tagTextView = pool.acquire();
            if (tagTextView == null) {
                tagTextView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_flow_text, flowlayout, false);
            }
            return tagTextView;
        }

        public void recycle(TextView textView) {

            // The chip is detached before pooling, because addView on a view that still has a
            // parent throws.
            if (textView.getParent() instanceof ViewGroup) {
                final ViewGroup parent = (ViewGroup) textView.getParent();
                parent.removeView(textView);
            }
            pool.release(textView);
        }
    }
}
