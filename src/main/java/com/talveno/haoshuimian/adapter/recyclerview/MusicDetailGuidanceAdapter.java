/*
 * Shows a relaxation guidance as one scrolling list. A RelaxMusicGuidance is flattened into a
 * single list of Title, ItemTitle and Step objects, and each object's class picks a row layout.
 * The layout resource id doubles as the view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder agree through that one value. Row taps go to a single listener, throttled by
 * one timestamp shared across all rows.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.RelaxMusicGuidance;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MusicDetailGuidanceAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Minimum gap in milliseconds between two taps that reach the listener.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Stays null when the no-argument constructor is used, until setGuidance runs.
     */
    private List<Object> items;
    private long lastClickTime = 0;

    public MusicDetailGuidanceAdapter() {
    }

    public MusicDetailGuidanceAdapter(RelaxMusicGuidance data) {

        items = flatten(data);
    }//title>content(name,steps)

    /**
     * stepCount numbers steps across every section rather than per section, and it is reset at the
     * start of each flatten.
     */
    int stepCount = 0, num = 1;

    public interface OnItemClickListemer{
        public void onClick(View view);
    }

    private MusicDetailGuidanceAdapter.OnItemClickListemer onItemClickListemer;
    public void setOnItemClickListemer(MusicDetailGuidanceAdapter.OnItemClickListemer onItemClickListemer){
        this.onItemClickListemer=onItemClickListemer;
    }

    public void setGuidance(RelaxMusicGuidance data){
        items = flatten(data);
        notifyDataSetChanged();
    }

    private List<Object> flatten(RelaxMusicGuidance data) {
        // Puts the title first, then each content entry's heading followed by its steps. Example:
        // sections A with 2 steps and B with 1 step yield Title, ItemTitle 1, Step 1, Step 2,
        // ItemTitle 2, Step 3. A null guidance gives an empty list, and null content or null steps
        // just skip those parts.
        List<Object> obj = new ArrayList<>();
        stepCount = 0;
        if(data!=null) {
            obj.add(new Title(data.title));
            if(data.content!=null) {
                for (int i = 0; i < data.content.size(); i++) {
                    obj.add(new ItemTitle(i+1, data.content.get(i).name));
                    if(data.content.get(i).steps!=null) {
                        for (String s : data.content.get(i).steps) {
                            obj.add(new Step(++stepCount, s));
                        }
                    }
                }
            }
        }
        return obj;
    }



    @Override
    public int getItemViewType(int position) {
        // Any item that is neither a Title nor an ItemTitle is drawn as a step.
        Object item = items.get(position);
        if (item instanceof Title) {
            return R.layout.item_music_detail_title;
        }
        if (item instanceof ItemTitle) {
            return R.layout.item_music_detail_item_title;
        } else {
            return R.layout.item_music_detail_step;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id chosen by getItemViewType, so it can be inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_music_detail_title:
                return new TitleViewHolder(view);
            case R.layout.item_music_detail_item_title:
                return new ItemTitleViewHolder(view);
            case R.layout.item_music_detail_step:
                return new StepViewHolder(view);
            default:
                return new StepViewHolder(view); //can't happen
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListemer != null) {
                    // lastClickTime is one field for the whole adapter, so a tap on any row blocks
                    // taps on every row. Example: after a tap at t passes, a tap at t+800 ms is
                    // dropped and one at t+1200 ms passes. A gap of exactly 1000 ms is also
                    // dropped because the test is strict.
                    long currentClickTime = Calendar.getInstance().getTimeInMillis();
                    if (currentClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentClickTime;
                        onItemClickListemer.onClick(v);
                    }
                }
            }
        });
        // The cast of items.get(position) relies on the view type having come from the same item.
        // items must therefore not change between type lookup and binding without a notify call.
        switch (holder.getItemViewType()) {
            case R.layout.item_music_detail_title:
                Title title = (Title) items.get(position);
                ((TitleViewHolder) holder).bindData(title);
                break;
            case R.layout.item_music_detail_item_title:
                ItemTitle itemTitle = (ItemTitle) items.get(position);
                ((ItemTitleViewHolder) holder).bindData(itemTitle);
                break;
            case R.layout.item_music_detail_step:
                Step step = (Step) items.get(position);
                ((StepViewHolder) holder).bindData(step);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return CommentUtil.isEmpty(items)?0:items.size();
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
        int index;
        String step;

        public Step(int index, String step) {
            this.step = step;
            this.index = index;
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Title obj) {
            tv_title.setText(obj.title);
        }
    }

    static class ItemTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        TextView tv_tips;
        @BindView(R.id.tv_item_title)
        TextView tv_item_title;

        public ItemTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(ItemTitle obj) {

            tv_item_title.setText(obj.title);
        }
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stepnum)
        TextView tv_stepnum;
        @BindView(R.id.tv_step)
        TextView tv_step;

        public StepViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Step obj) {
            tv_step.setText(obj.step);
            // Shows the running step number across all sections, not the position within the
            // section.
            tv_stepnum.setText(obj.index+"");
        }
    }
}
