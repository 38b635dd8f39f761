/*
 * Shows a list of BuyMusicModel titles, with one image for the whole list chosen by the status
 * given at construction. onCreateViewHolder inflates item_buy_music, makes this adapter the row's
 * click listener and binds the row's views. onBindViewHolder stores the row position as the view's
 * tag and fills the image and title. onClick reads the tag back and passes the view and position
 * to the listener set through setOnItemClickListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.BuyMusicModel;

import java.util.List;

public class BuyMusicAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<BuyMusicModel> models;

    private Context context;
    /**
     * Fixed for the adapter's lifetime and picks the row image: 0, 1 and 2 map to three drawables.
     * Any other value sets no image, so the layout's own image stays.
     */
    private int status;

    public BuyMusicAdapter(List<BuyMusicModel> models, Context context, int status) {
        this.models = models;
        this.context = context;
        this.status = status;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(BuyMusicAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_music, parent, false);
        view.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder_ = (ViewHolder) holder;
        // The tag carries the position to onClick, because the shared listener receives only the
        // view. It is rewritten on every bind, so a recycled row reports the position it was last
        // bound to.
        holder_.view.setTag(position);

        BuyMusicModel model = models.get(position);
        if (status == 0) {
            holder_.buyMusicImg.setImageResource(R.drawable.fsyy_1);
        } else if (status == 1) {
            holder_.buyMusicImg.setImageResource(R.drawable.fsyy_2);
        } else if (status == 2) {
            holder_.buyMusicImg.setImageResource(R.drawable.fsyy_3);
        }
        holder_.buyMusicTitle.setText(model.title);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View v) {
        //通过tag将item位置传递
        int position = (int) v.getTag();
        // Until a listener is set, clicks are ignored.
        if (onItemClickListener != null) {

            onItemClickListener.onItemClick(v, position);

        }
    }

    //建立接口
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * view keeps the row root so onBindViewHolder can tag it; ButterKnife.bind fills the two
     * annotated fields by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        @BindView(R.id.buy_music_img)
        ImageView buyMusicImg;
        @BindView(R.id.buy_music_title)
        TextView buyMusicTitle;

        ViewHolder(View view) {
            super(view);
            this.view = view;

            ButterKnife.bind(this, view);
        }
    }
}
