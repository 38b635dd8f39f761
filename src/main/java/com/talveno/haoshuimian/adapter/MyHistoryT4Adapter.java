/*
 * Renders plain strings into the same question layout as the other history adapter, with no
 * selection styling.
 */
package com.talveno.haoshuimian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;

import java.util.List;

public class MyHistoryT4Adapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MyHistoryT4Adapter(List<String> list){
        super(R.layout.item_question,list);

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView textView = helper.getView(R.id.question_tv);


        // Concatenating with "" shows a null entry as "null".
        helper.setText(R.id.question_tv,""+item);

    }
}
