/*
 * Renders RecordModel entries in a BaseQuickAdapter list. Each row shows a title, an image Glide
 * loads from picurl, and an answer text. A recorded answer is drawn at 18dp in an accent colour
 * with its units attached; an unrecorded one is drawn small and grey with placeholder text.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.MVP.model.RecordModel;
import com.talveno.haoshuimian.R;

public class RecordChildAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    private Context context;


    public RecordChildAdapter(Context context) {
        super(R.layout.item_record_child);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordModel item) {

        // An empty or null title sets "" so a recycled row does not show a previous title.
        if (!TextUtils.isEmpty(item.title)){
            helper.setText(R.id.item_record_title,item.title);
        }else {
            helper.setText(R.id.item_record_title,"");
        }
        if (!TextUtils.isEmpty(item.picurl)){
            Glide.with(context).load(item.picurl).into((ImageView) helper.getView(R.id.item_record_img));
        }else {
            // The null model still goes through Glide, so any earlier image request on this
            // ImageView is replaced rather than left showing another row's picture.
            Glide.with(context).load((String) null).into((ImageView) helper.getView(R.id.item_record_img));
        }
        TextView tvAnswer = helper.getView(R.id.item_record_answer);
        if (!TextUtils.isEmpty(item.answer)){
            tvAnswer.setTextColor(Color.parseColor("#776BFF"));
            tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            // unit is dereferenced without a null check, so a non-empty answer needs a non-null
            // unit. The value "无" means the answer is shown bare.
            String unit = item.unit;

            if (!unit.equals("无")){
                // Units are split on "|". With one unit it is appended to the whole answer: answer
                // "7" and unit "h" give "7h". With two units, each pairs with its own
                // "|"-separated answer part, so answer "7|30" and unit "h|min" give "7h30min".
                // That case needs at least two answer parts.
                String[] unitArr = unit.split("\\|");

                if (unitArr.length==1){
                    tvAnswer.setText(item.answer+unitArr[0]);
                }
                if (unitArr.length==2){
                    String answerStr = item.answer;
                    String[] answerarr = answerStr.split("\\|");
                    tvAnswer.setText(answerarr[0]+unitArr[0]+answerarr[1]+unitArr[1]);
                }
            }else {
                tvAnswer.setText(item.answer);
            }
        }else {
            // The no-answer style resets colour, size and text, so a recycled row never keeps the
            // recorded-answer look.
            tvAnswer.setTextColor(Color.parseColor("#C6C4CF"));
            tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvAnswer.setText("未记录");
        }
    }
}
