/*
 * Shows a list of Music4Model rows and remembers which one the user last tapped as current. A tap
 * stores the row's did in currentDid and its position in lastSelectPos. It then asks RecyclerView
 * to rebind the old and new rows and forwards the click to the optional listener. onBindViewHolder
 * compares each row's did with currentDid to choose between a play icon for the current row and
 * status-based labels for the other rows, and resetLaseSelectPos undoes the selection.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.Music4Model;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.listener.OnItemClickListener;

import java.util.List;

public class MusicList4Adapter extends RecyclerView.Adapter {
    private List<Music4Model> models;
    /**
     * Position of the last tapped row, or -1 when nothing is selected. It is used only to know
     * which row to rebind when the selection moves or is reset.
     */
    private int lastSelectPos = -1;
    /**
     * did of the current row; rows are highlighted by matching this value, not by position.
     */
    private String currentDid;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Does nothing when no row is selected. Otherwise it blanks currentDid so the old row's did
     * stops matching, and rebinds that row before forgetting its position.
     */
    public void resetLaseSelectPos(){
        if(lastSelectPos!=-1){
            currentDid = "";
            notifyItemChanged(lastSelectPos);
            lastSelectPos = -1;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MusicList4Adapter(List<Music4Model> models, Context context) {
        this.models = models;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_music_list4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Music4Model music4Model = models.get(position);
        // A new listener is set on every bind, replacing the one left from the previous row this
        // recycled view showed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDid = music4Model.did;
                // The old row is rebound first so it loses its highlight. If the same row is
                // tapped twice, both notifications go to that one row.
                if (lastSelectPos != -1) {
                    notifyItemChanged(lastSelectPos);
                }
                lastSelectPos = position;
                notifyItemChanged(lastSelectPos);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        String title = music4Model.title;
        viewHolder.itemMusicTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        String play_time = music4Model.play_time;
        viewHolder.itemMusicTime.setText(TextUtils.isEmpty(play_time) ? "" : play_time);
        // Hidden by default; only the branches below show the time again.
        viewHolder.itemMusicTime.setVisibility(View.GONE);
        String subtitle = music4Model.subtitle;
        viewHolder.itemMusicContext.setText(TextUtils.isEmpty(subtitle) ? "" : subtitle);
        // TextUtils.equals treats two nulls as equal, so while currentDid is still null any row
        // with a null did counts as current.
        boolean isCurrent = TextUtils.equals(currentDid, music4Model.did);
        viewHolder.setIsCurrentMusicForTextViews(isCurrent);
        // The current row shows only the play image. Other rows follow the status and buystatus
        // rules below, and status must be non-null there because equals is called on it.
        if (isCurrent) {
            viewHolder.itemMusicNo.setVisibility(View.GONE);
            viewHolder.itemMusicHave.setVisibility(View.GONE);
            viewHolder.itemMusicTime.setVisibility(View.GONE);
            viewHolder.imgItemMusicPlay.setVisibility(View.VISIBLE);
        } else {
            //status为0时只显示时间，否则按购买状态显示
            if (music4Model.status.equals("0")) {
                viewHolder.itemMusicNo.setVisibility(View.GONE);
                viewHolder.itemMusicHave.setVisibility(View.GONE);
                //隐藏播放图片 显示时间
                viewHolder.itemMusicTime.setVisibility(View.VISIBLE);
                viewHolder.imgItemMusicPlay.setVisibility(View.GONE);
            } else {
                // Example: with status "1", buystatus "2" shows only itemMusicNo, "1" shows only
                // the time, and "0" shows only itemMusicHave. Any other value matches no case and
                // leaves the visibilities this holder had from its previous bind.
                switch (music4Model.buystatus) {
                    case "2":
                        viewHolder.imgItemMusicPlay.setVisibility(View.GONE);
                        viewHolder.itemMusicNo.setVisibility(View.VISIBLE);
                        viewHolder.itemMusicHave.setVisibility(View.GONE);
                        viewHolder.itemMusicTime.setVisibility(View.GONE);
                        break;
                    case "1":
                        viewHolder.imgItemMusicPlay.setVisibility(View.GONE);
                        viewHolder.itemMusicNo.setVisibility(View.GONE);
                        viewHolder.itemMusicHave.setVisibility(View.GONE);

                        //显示时间
                        viewHolder.itemMusicTime.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        viewHolder.imgItemMusicPlay.setVisibility(View.GONE);
                        viewHolder.itemMusicNo.setVisibility(View.GONE);
                        viewHolder.itemMusicHave.setVisibility(View.VISIBLE);
                        viewHolder.itemMusicTime.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows whenever CommentUtil.isEmpty says the list is empty, so such a list never
        // reaches models.get.
        return CommentUtil.isEmpty(models) ? 0 : models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_music_play_img)
        ImageView itemMusicPlayPasueImg;
        @BindView(R.id.item_music_title)
        TextView itemMusicTitle;
        @BindView(R.id.item_music_context)
        TextView itemMusicContext;
        @BindView(R.id.item_music_no)
        TextView itemMusicNo;
        @BindView(R.id.item_music_have)
        TextView itemMusicHave;
        @BindView(R.id.item_music_time)
        TextView itemMusicTime;
        @BindView(R.id.img_item_music_play)
        ImageView imgItemMusicPlay;
        @BindViews({R.id.item_music_title, R.id.item_music_context, R.id.item_music_play_img})
        List<View> selectViews;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, so those fields can be used only after this call.
            ButterKnife.bind(this, view);
        }

        /**
         * Marks title, subtitle and play image as selected or not in one pass; the current row
         * passes true.
         */
        void setIsCurrentMusicForTextViews(boolean isSelected) {
            for (View view : selectViews) {
                view.setSelected(isSelected);
            }
        }
    }
}
