/*
 * Shows MusicSearchModel results as item_music_search rows in a RecyclerView and reports row taps
 * to an optional OnItemClickListener. onCreateViewHolder inflates a row and binds its views
 * through ViewHolder. onBindViewHolder fills title, subtitle and play time from the model at that
 * position. It then picks which of itemMusicNo, itemMusicHave, itemMusicTime and imgItemMusicPlay
 * are visible from the model's status and buystatus strings. The constructor keeps the caller's
 * list itself, so later changes to it appear once the adapter is notified.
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
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.MusicSearchModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.listener.OnItemClickListener;

import java.util.List;

public class MusicSearchAdapter extends RecyclerView.Adapter  {
    private List<MusicSearchModel> dataList;
    private LayoutInflater inflater;
    /**
     * Optional; while null, row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public MusicSearchAdapter(Context context, List<MusicSearchModel> data) {
        this.dataList = data;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row; the parent is
        // still passed so the row's layout params are resolved against it.
        View view=inflater.inflate(R.layout.item_music_search, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final MusicSearchModel model = dataList.get(i);
        holder.itemMusicTitle.setText(TextUtils.isEmpty(model.title)?"":model.title);
        // The listener captures the position i bound here and reports that index on tap; each
        // rebind replaces it with a new listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!= null) {
                    onItemClickListener.onItemClick(view, i);
                }
            }
        });
        // Null or empty strings become empty text, so a recycled row does not keep a previous
        // item's title, time or subtitle.
        String title=model.title;
        holder.itemMusicTitle.setText(TextUtils.isEmpty(title)?"":title);
        String play_time=model.play_time;
        holder.itemMusicTime.setText(TextUtils.isEmpty(play_time)?"":play_time);
        // itemMusicTime starts hidden and is shown again only for status "0" or buystatus "1".
        holder.itemMusicTime.setVisibility(View.GONE);
        String subtitle=model.subtitle;
        holder.itemMusicContext.setText(TextUtils.isEmpty(subtitle)?"":subtitle);
        // status "0" wins over buystatus and shows only itemMusicTime. Otherwise buystatus "0"
        // shows itemMusicHave, "2" shows itemMusicNo, and "1" shows itemMusicTime. Any other value
        // changes nothing beyond the earlier hiding of itemMusicTime.
        if (model.status.equals("0")) {
            holder.itemMusicNo.setVisibility(View.GONE);
            holder.itemMusicHave.setVisibility(View.GONE);
            holder.itemMusicTime.setVisibility(View.VISIBLE);
            holder.imgItemMusicPlay.setVisibility(View.GONE);
        }else {
            switch (model.buystatus) {
                case "0":
                    holder.imgItemMusicPlay.setVisibility(View.GONE);
                    holder.itemMusicNo.setVisibility(View.GONE);
                    holder.itemMusicTime.setVisibility(View.GONE);
                    holder.itemMusicHave.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    holder.imgItemMusicPlay.setVisibility(View.GONE);
                    holder.itemMusicNo.setVisibility(View.VISIBLE);
                    holder.itemMusicHave.setVisibility(View.GONE);
                    holder.itemMusicTime.setVisibility(View.GONE);
                    break;
                case "1":
                    holder.imgItemMusicPlay.setVisibility(View.GONE);
                    holder.itemMusicNo.setVisibility(View.GONE);
                    holder.itemMusicHave.setVisibility(View.GONE);
                    holder.itemMusicTime.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommentUtil.isEmpty reports the list empty; otherwise it returns the list
        // size.
        return CommentUtil.isEmpty(dataList)?0:dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_music_play_img)
        ImageView itemMusicPlayImg;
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
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
