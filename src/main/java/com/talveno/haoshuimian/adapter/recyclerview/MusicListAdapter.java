/*
 * Shows a list of MusicModel rows and reflects which track is current and whether it is paused.
 * Callers push playback state in through setCurrentDid and setPaused. These rebind only the
 * affected rows, or the whole list in loop mode. Each row's click turns a tap into a PlayCommand
 * by comparing the row's did with currentDid and the paused flag, then hands it to
 * OnItemClickCommandListener; a separate listener handles the video icon. Loop mode and a custom
 * play drawable are applied when holders are created, so they affect only holders created after
 * they are set.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.talveno.haoshuimian.MVP.model.PlayMusicBusModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.MusicModel;

import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MusicModel> models;
    private String currentDid;
    private onItemClickListener onitemClickListener;
    private OnItemClickCommandListener onItemClickCommandListener;
    private onItemVideoClickListener onItemVideoClickListener;
    /**
     * Loop mode refreshes the full list on state changes, restyles rows and hides the purchase
     * labels.
     */
    private boolean isLoop = false;
    private boolean isPaused;
    private Drawable customPlayDrawable;

    /**
     * Text colours and label styling are fixed in onCreateViewHolder, so holders that already
     * exist keep their old look until they are recreated.
     */
    public void setLooper(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * Uses the constructor's context. Only holders created after this call get the drawable.
     */
    public void setCustomPlayerDrawable(int drawableId) {
        customPlayDrawable = ContextCompat.getDrawable(context, drawableId);
    }

    public void setModels(List<MusicModel> models) {
        // Passing the same list instance is skipped. After changing items in place, the caller
        // must send the notification itself.
        if (models != this.models) {
            this.models = models;
            notifyDataSetChanged();
        }
    }

    public void setOnitemClickListener(onItemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public void setOnItemClickCommandListener(OnItemClickCommandListener onItemClickCommandListener) {
        this.onItemClickCommandListener = onItemClickCommandListener;
    }

    public void setOnItemVideoClickListener(onItemVideoClickListener onItemVideoClickListener) {
        this.onItemVideoClickListener = onItemVideoClickListener;
    }

    /**
     * A repeated did returns early without any refresh. Example: with current "a" at row 2 and new
     * "b" at row 5, only rows 2 and 5 are rebound, or the whole list in loop mode.
     */
    public void setCurrentDid(String did) {
        if (TextUtils.equals(did, currentDid)) {
            return;
        }
        String temp = currentDid;
        currentDid = did;
        if(isLoop){
            notifyDataSetChanged();
        }else {
            // Rows are matched by did, not by position, so every row carrying the old or new did
            // is rebound.
            for (int i = 0; i < models.size(); i++) {
                MusicModel musicModel = models.get(i);
                if (TextUtils.equals(musicModel.did, temp)
                        || TextUtils.equals(musicModel.did, did)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Outside loop mode only the first row whose did equals currentDid is rebound. The flag is
     * stored even if no row matches.
     */
    public void setPaused(boolean paused) {
        isPaused = paused;
        if(!isLoop) {
            for (int i = 0; i < models.size(); i++) {
                MusicModel musicModel = models.get(i);
                if (TextUtils.equals(musicModel.did, currentDid)) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }else{
            notifyDataSetChanged();
        }
    }

    public boolean isPaused() {
        return isPaused;
    }

    public MusicListAdapter(List<MusicModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_list, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(inflate);

        // One listener is created per holder and reused across binds, so it reads the live adapter
        // position instead of a position captured at bind time.
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = viewHolder.getAdapterPosition();
                // NO_POSITION means the holder is being removed or its position is pending, so the
                // tap is ignored.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }

                if (onitemClickListener != null) {
                    onitemClickListener.onItemClick(view, pos);
                }

                if (onItemClickCommandListener != null) {
                    PlayMusicBusModel.PlayCommand command;
                    // Tapping the current track toggles it: PAUSE while playing, RESUME while
                    // paused. Any other track gets START. Only the command is chosen here;
                    // currentDid and isPaused stay unchanged until the caller sets them.
                    if (TextUtils.equals(models.get(pos).did, currentDid)) {
                        if (isPaused) {
                            command = PlayMusicBusModel.PlayCommand.RESUME;
                        } else {
                            command = PlayMusicBusModel.PlayCommand.PAUSE;
                        }
                    } else {
                        command = PlayMusicBusModel.PlayCommand.START;
                    }
                    onItemClickCommandListener.onClickMusic(models.get(pos), command);
                }
            }
        };
        inflate.setOnClickListener(itemClickListener);
        // The label shares the row's listener, so tapping it behaves like tapping the row.
        viewHolder.itemMusicHave.setOnClickListener(itemClickListener);
        viewHolder.itemMusicVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemVideoClickListener != null) {
                    onItemVideoClickListener.onItemVideoClick(models.get(pos));
                }
            }
        });
        if (customPlayDrawable != null) {
            viewHolder.itemMusicPlayImg.setImageDrawable(customPlayDrawable);
        }
        if (isLoop) {
            viewHolder.itemMusicTitle.setTextColor(ContextCompat.getColorStateList(context, R.color.relax_music_recommend_item_title_text));
            viewHolder.itemMusicContext.setTextColor(ContextCompat.getColorStateList(context, R.color.relax_music_recommend_item_desc));
            viewHolder.itemMusicHave.setTextColor(Color.parseColor("#666666"));
            viewHolder.itemMusicHave.setBackgroundResource(R.drawable.round_music_have_bg1);
            viewHolder.itemMusicHave.setVisibility(View.GONE);
            viewHolder.itemMusicNo.setVisibility(View.GONE);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MusicModel musicModel = models.get(i);
        String title = musicModel.title;
        holder.itemMusicTitle.setText(title);
        holder.itemMusicTime.setText(musicModel.play_time);
        // The time is always hidden in this adapter; no branch below shows it again.
        holder.itemMusicTime.setVisibility(View.GONE);
        holder.itemMusicContext.setText(musicModel.subtitle);
        boolean currentMusic = TextUtils.equals(currentDid, musicModel.did);
        holder.setIsCurrentMusicForTextViews(currentMusic);
        // The animation plays only for the current, unpaused track. Every other bind pauses it,
        // which also stops a recycled holder that last showed the playing track.
        if (currentMusic && !isPaused) {
            holder.itemMusicPlayAnim.playAnimation();
        } else {
            holder.itemMusicPlayAnim.pauseAnimation();
        }
        if (currentMusic) {
            holder.itemMusicNo.setVisibility(View.GONE);
            holder.itemMusicHave.setVisibility(View.GONE);
            holder.itemMusicPlayImg.setVisibility(View.GONE);
            holder.itemMusicPlayAnim.setVisibility(View.VISIBLE);
        } else {

            // status "0" shows the plain play image. status must be non-null because equals is
            // called on it.
            if (musicModel.status.equals("0")) {
                holder.itemMusicPlayAnim.setVisibility(View.GONE);
                holder.itemMusicNo.setVisibility(View.GONE);
                holder.itemMusicHave.setVisibility(View.GONE);
                holder.itemMusicPlayImg.setVisibility(View.VISIBLE);
            } else {
                // Example outside loop mode: buystatus "2" shows itemMusicNo, "1" shows the play
                // image, and "0" shows itemMusicHave with its fixed text. In loop mode "2" and "0"
                // show no label. Any other value matches no case and keeps the previous bind's
                // visibilities.
                switch (musicModel.buystatus) {
                    case "2":
                        holder.itemMusicPlayAnim.setVisibility(View.GONE);
                        if (isLoop) {
                            holder.itemMusicNo.setVisibility(View.GONE);
                        } else {
                            holder.itemMusicNo.setVisibility(View.VISIBLE);
                        }
                        holder.itemMusicHave.setVisibility(View.GONE);
                        holder.itemMusicPlayImg.setVisibility(View.GONE);
                        break;
                    case "1":
                        holder.itemMusicPlayAnim.setVisibility(View.GONE);
                        holder.itemMusicNo.setVisibility(View.GONE);
                        holder.itemMusicHave.setVisibility(View.GONE);
                        holder.itemMusicPlayImg.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        holder.itemMusicPlayAnim.setVisibility(View.GONE);
                        holder.itemMusicNo.setVisibility(View.GONE);
                        if (isLoop) {
                            holder.itemMusicHave.setVisibility(View.GONE);
                        } else {
                            holder.itemMusicHave.setVisibility(View.VISIBLE);
                        }
                        holder.itemMusicPlayImg.setVisibility(View.GONE);
                        holder.itemMusicHave.setText("试听");
                        break;
                }
            }
        }
        // Only the last row hides its footer; with 4 items, row 3 hides it.
        if (i == models.size() - 1) {
            holder.itemMusicFooter.setVisibility(View.GONE);
        } else {
            holder.itemMusicFooter.setVisibility(View.VISIBLE);
        }
        // The video icon is shown only when actionurl is non-empty, and its tap goes to
        // onItemVideoClickListener.
        if (TextUtils.isEmpty(musicModel.actionurl)) {
            holder.itemMusicVideo.setVisibility(View.GONE);
        } else {
            holder.itemMusicVideo.setVisibility(View.VISIBLE);
        }
        holder.itemMusicTitle.requestLayout();
    }

    @Override
    public int getItemCount() {
        // models must be non-null here, since size is called without an emptiness check.
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_music_title)
        TextView itemMusicTitle;
        @BindView(R.id.item_music_time)
        TextView itemMusicTime;
        @BindView(R.id.item_music_context)
        TextView itemMusicContext;
        @BindView(R.id.item_music_no)
        TextView itemMusicNo;
        @BindView(R.id.item_music_have)
        TextView itemMusicHave;
        @BindView(R.id.item_music_footer)
        View itemMusicFooter;
        @BindView(R.id.item_music_play_img)
        ImageView itemMusicPlayImg;
        @BindView(R.id.item_music_play_anim)
        LottieAnimationView itemMusicPlayAnim;
        @BindView(R.id.item_music_video)
        ImageView itemMusicVideo;
        @BindViews({R.id.item_music_title, R.id.item_music_context, R.id.item_music_time})
        List<View> textViews;

        /**
         * This field hides RecyclerView.ViewHolder.itemView; the constructor sets both to the same
         * view.
         */
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        void setIsCurrentMusicForTextViews(boolean isSelected) {
            for (View view : textViews) {
                view.setSelected(isSelected);
            }
        }
    }

    /**
     * Receives the tapped view and the live adapter position, and is called before the command
     * listener.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the tapped model and the PlayCommand chosen from currentDid and isPaused.
     */
    public interface OnItemClickCommandListener {
        void onClickMusic(MusicModel musicModel, PlayMusicBusModel.PlayCommand command);
    }

    public interface onItemVideoClickListener {
        void onItemVideoClick(MusicModel musicModel);
    }
}
