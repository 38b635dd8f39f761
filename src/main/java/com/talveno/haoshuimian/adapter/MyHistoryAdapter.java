/*
 * Renders each question item into the shared question layout, using the item's selected flag to
 * pick a background and its name as the label.
 */
package com.talveno.haoshuimian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.QuestionBean;

import java.util.List;

public class MyHistoryAdapter extends BaseQuickAdapter<QuestionBean,BaseViewHolder> {

    public MyHistoryAdapter(List<QuestionBean> list){
        super(R.layout.item_question,list);

    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {

        TextView textView = helper.getView(R.id.question_tv);
        // Both branches set a background because recycled views would otherwise keep the previous
        // item's state.
        if(item.isSelect()){
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.tvbg_select));
        }else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.tvbg_unselect));
        }

         // String concatenation turns a null name into the text "null" rather than failing.
         helper.setText(R.id.question_tv,""+item.getName());

    }
}
