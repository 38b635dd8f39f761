/*
 * Turns one RelaxMusicGuidance into a flat list of header, numbered section-title and step rows,
 * and shows it in a RecyclerView. flatten builds that list on construction and on setGuidance.
 * getItemViewType returns the layout resource id itself, which onCreateViewHolder inflates
 * directly and onBindViewHolder switches on to cast both item and holder. Taps on any row pass one
 * shared time gate before reaching OnItemClickListemer.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.RelaxMusicGuidance;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RelaxMusicGuidanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Minimum gap in milliseconds between two forwarded taps. lastClickTime is one field for the
     * whole adapter, so the gate applies across rows, not per row.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    private List<Object> items;
    private OnItemClickListemer onItemClickListemer;

    public RelaxMusicGuidanceAdapter(RelaxMusicGuidance data) {
        this.items = flatten(data);
    }

    public void setOnItemClickListemer(OnItemClickListemer onItemClickListemer) {
        this.onItemClickListemer = onItemClickListemer;
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change is computed.
     */
    public void setGuidance(RelaxMusicGuidance data) {
        this.items = flatten(data);
        notifyDataSetChanged();
    }

    /**
     * The order is the header, then each section's title followed by its steps. For example, a
     * title with section A (two steps) and section B (one step) gives Title, ItemTitle 1 A, Step,
     * Step, ItemTitle 2 B, Step: six rows. Null data gives an empty list, and null content or
     * steps just skip those rows.
     */
    private List<Object> flatten(RelaxMusicGuidance data) {
        List<Object> items = new ArrayList<>();
        if (data != null) {
            items.add(new Title(data.title));
            if (data.content != null) {
                for (int i = 0; i < data.content.size(); i++) {
                    // index is 1-based. It appears in the section title text, and the holder uses
                    // it to show the tips text only on the first section.
                    items.add(new ItemTitle(i + 1, data.content.get(i).name));
                    if (data.content.get(i).steps != null) {
                        for (String step : data.content.get(i).steps) {
                            items.add(new Step(step));
                        }
                    }
                }
            }
        }
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so inflation needs no separate mapping from type
        // to layout.
        int layoutId;
        Object item = items.get(position);
        if (item instanceof Title) {
            layoutId = R.layout.item_relax_music_title;
        } else if(item instanceof ItemTitle) {
            layoutId = R.layout.item_relax_music_item_title;
        } else {
            layoutId = R.layout.item_relax_music_step;
        }
        return layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_relax_music_item_title:
                return new ItemTitleViewHolder(view);

            case R.layout.item_relax_music_title:
                return new TitleViewHolder(view);

            default:
                return new StepViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A new listener replaces the old one on every bind. It reads onItemClickListemer only
        // when tapped, so the listener can be set after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListemer != null){
                    //防止重复点击
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // The comparison is strict. With the reference at 5000 ms, taps at 5800 or
                    // 6000 are dropped, and one at 6001 is forwarded and becomes the new
                    // reference.
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        onItemClickListemer.onClick(v);
                    }
                }
            }
        });

        // The holder's type and the item at this position match because both come from
        // getItemViewType for the same position, so each cast fits.
        switch (holder.getItemViewType()) {
            case R.layout.item_relax_music_title: {
                Title title = (Title) items.get(position);
                ((TitleViewHolder)holder).bindData(title);
                break;
            }
            case R.layout.item_relax_music_item_title: {
                ItemTitle itemTitle = (ItemTitle) items.get(position);
                ((ItemTitleViewHolder)holder).bindData(itemTitle);
                break;
            }
            case R.layout.item_relax_music_step: {
                Step step = (Step) items.get(position);
                ((StepViewHolder)holder).bindData(step);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Title {
        String title;

        public Title(String title) {
            this.title = title;
        }
    }

    static class ItemTitle {
        int index;
        String title;

        public ItemTitle(int index, String title) {
            this.index = index;
            this.title = title;
        }
    }

    static class Step {
        String step;
        public Step(String step) {
            this.step = step;
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Title title) {
            this.tv_title.setText(title.title);
        }
    }

    static class ItemTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        TextView tv_tips;

        @BindView(R.id.tv_item_title)
        TextView tv_item_title;

        public ItemTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ItemTitle itemTitle) {
            // Uses GONE rather than INVISIBLE so recycled rows past the first section take no
            // space for the tips.
            if (itemTitle.index == 1) {
                this.tv_tips.setVisibility(View.VISIBLE);
            } else {
                this.tv_tips.setVisibility(View.GONE);
            }
            // The string resource takes the section number and the name as format arguments, e.g.
            // index 2 with name B.
            this.tv_item_title.setText(this.tv_item_title.getResources().getString(R.string.relax_music_guidance_item_title, itemTitle.index, itemTitle.title));
        }
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_step)
        TextView tv_step;

        public StepViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Step step) {
            this.tv_step.setText(step.step);
        }
    }

    public interface OnItemClickListemer {
        void onClick(View v);
    }

}
