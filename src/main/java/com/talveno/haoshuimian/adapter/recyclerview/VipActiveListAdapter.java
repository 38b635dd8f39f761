/*
 * Shows a list of VIP activity entries, each row a title and a content text, and reports row taps
 * to one optional listener. onBindViewHolder stores each row's adapter position in the row view's
 * tag. The shared onClick reads that tag back to find the model, then passes its title, activity
 * id and share data to the listener. The constructor keeps the caller's list itself, so later
 * changes to it appear after the owner notifies the adapter.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.VipActiveModel;

import java.util.List;

public class VipActiveListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<VipActiveModel> vipActiveModels;
    private OnItemClickListener onItemClickListener;
    public VipActiveListAdapter(List<VipActiveModel> vipActiveModels) {
        this.vipActiveModels=vipActiveModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_active_list, viewGroup, false);
        // The adapter is the click listener for every row, so this one onClick serves all rows and
        // tells them apart only by tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        MyViewHolder hodler= (MyViewHolder) holder;
        // The tag is rewritten on each bind, so a recycled view reports the row it shows now; a
        // view moved from position 2 to position 7 reports 7.
        hodler.itemView.setTag(i);
        VipActiveModel vipActiveModel = vipActiveModels.get(i);


        String title = vipActiveModel.getTitle();
        hodler.tv_title.setText(title);
        String content = vipActiveModel.getContent();
        hodler.tv_content.setText(content);


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are built.
        return vipActiveModels==null?0:vipActiveModels.size();
    }
    @Override
    public void onClick(View v) {
        int i = (int) v.getTag();
        // Taps do nothing until setOnItemClickListener has been called.
        if(onItemClickListener!=null){
            VipActiveModel vipActiveModel = vipActiveModels.get(i);
            onItemClickListener.onItemClick(v,i,vipActiveModel.getTitle(),vipActiveModel.getActiveid(),vipActiveModel.getSharedata());


        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;

    }
    public interface OnItemClickListener{
        void onItemClick(View view, int i, String title, String activeid, DiscoverShareDataModel sharedata);
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        public View itemView;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
