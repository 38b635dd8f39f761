/*
 * Shows a customer-service list made of a title row, a row of problem-type tabs in a flow layout,
 * and then either one loading row or one row per matter of the selected type. Selecting a tab
 * either takes that type's matters from a cache filled by setMatterModels, or asks the listener to
 * fetch them and shows the loading row until setMatterModels delivers them. selectedIndex,
 * isLoading and matterModels are shared by the adapter and its inner view holders. Clicks on
 * matter rows are reported through onClickMatter.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.CommonProblemTypeModel;
import com.talveno.haoshuimian.model.MatterModel;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCustomServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means no tab is selected; any other value is an index into commonProblemTypeModels.
     */
    private int selectedIndex = -1;
    /**
     * While true, everything after the two header rows collapses into a single loading row,
     * whatever matterModels holds.
     */
    private boolean isLoading = false;
    /**
     * Matters per problem type, held in a HashMap, so lookups depend on CommonProblemTypeModel's
     * equals and hashCode; a type already present here is shown again without asking the listener.
     */
    private Map<CommonProblemTypeModel, List<MatterModel>> cache = new HashMap<>();
    private List<CommonProblemTypeModel> commonProblemTypeModels = new ArrayList<>();
    private List<MatterModel> matterModels = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
        // directly.
        if (position == 0) {
            return R.layout.item_custom_service_title;
        } else if (position == 1) {
            return R.layout.item_custom_service_types;
        } else if (isLoading) {
            return R.layout.item_custom_service_loading;
        } else {
            return R.layout.item_custom_service_matter;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_custom_service_title:
                return new TitleViewHolder(itemView);
            case R.layout.item_custom_service_types:
                return new ProblemTypeViewHolder(itemView);
            case R.layout.item_custom_service_matter:
                return new MatterViewHolder(itemView);
            case R.layout.item_custom_service_loading:
                return new LoadingViewHolder(itemView);
            default:
                // Not reached for the four ids that getItemViewType returns.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            //title
        } else if (position == 1) {
            //type
            ((ProblemTypeViewHolder) holder).bindData(commonProblemTypeModels, selectedIndex);
        } else {
            // Position 2 is either the loading row or the first matter, so the view type decides
            // which one it is.
            if (getItemViewType(position) == R.layout.item_custom_service_matter) {
                int pos = position - 2;
                // Matter rows start at adapter position 2; for example, with 3 matters, position 4
                // gives pos 2, the last one, whose separator is hidden.
                boolean sep = pos == matterModels.size() - 1;
                MatterModel model = matterModels.get(pos);
                ((MatterViewHolder) holder).bindData(model, sep);
            } else {
                //loading
            }

        }
    }


    @Override
    public int getItemCount() {
        // For example, while loading there are 3 rows (title, tabs, loading); when not loading
        // with 5 matters there are 7.
        return isLoading ? 3 : 2 + matterModels.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ProblemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.flow_layout)
        FlowLayout flow_layout;

        public ProblemTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * selectedIndex must refer to the same list as datas; -1 leaves every tab unselected.
         */
        public void bindData(List<CommonProblemTypeModel> datas, int selectedIndex) {
            int count = datas.size();
            ensureTextViewCount(flow_layout, count);
            for (int index = 0; index < count; index++) {
                TextView child = (TextView) flow_layout.getChildAt(index);
                child.setText(datas.get(index).getTitle());
                child.setSelected(index == selectedIndex);
            }
        }

        /**
         * Tab views are reused: surplus children are removed from the end, and missing ones are
         * inflated and given this holder as their click listener.
         */
        private void ensureTextViewCount(FlowLayout flow_layout, int count) {
            //当前child多则去掉
            while (flow_layout.getChildCount() > count) {
                flow_layout.removeViewAt(flow_layout.getChildCount() - 1);
            }
            //当前child少则new
            if (flow_layout.getChildCount() < count) {
                int rest = count - flow_layout.getChildCount();
                for (int index = 0; index < rest; index++) {
                    TextView textView = (TextView) LayoutInflater.from(flow_layout.getContext()).inflate(R.layout.item_custom_service_type_tab, flow_layout, false);
                    flow_layout.addView(textView);
                    textView.setOnClickListener(this);
                }
            }
        }


        @Override
        public void onClick(View v) {
            // The clicked tab is found by comparing view identity with the flow layout's children;
            // clicking the tab that is already selected changes nothing.
            for (int index = 0; index < flow_layout.getChildCount(); index++) {
                if (flow_layout.getChildAt(index) == v) {
                    if (index != selectedIndex) {
                        selectedIndex = index;
                        CommonProblemTypeModel model = commonProblemTypeModels.get(index);
                        if (cache.containsKey(model)) {
                            // Cached path: the rows are replaced and loading is cleared at once,
                            // with no call to the listener.
                            setMatterModels(model, cache.get(model));
                        } else {
                            // Uncached path: the listener is asked to fetch the matters and the
                            // loading row is shown; without a listener only the selection moves
                            // and the tabs are redrawn.
                            if (listener != null && index < commonProblemTypeModels.size()) {
                                listener.onClickProblemType(model);
                                setLoading();
                            }
                            notifyDataSetChanged();
                        }
                    }
                    break;
                }
            }
        }

    }

    class MatterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_matter)
        TextView tv_matter;
        @BindView(R.id.sep)
        View sep;


        public MatterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(MatterModel matterModel, boolean sep) {
            tv_matter.setText(matterModel.title);
            // INVISIBLE hides the last row's separator but keeps its layout space, so every row
            // has the same height.
            this.sep.setVisibility(sep ? View.INVISIBLE : View.VISIBLE);
        }

        @OnClick({R.id.container})
        public void onViewClick(View view) {
            // Subtracting the two header rows maps the adapter position onto matterModels; a
            // detached holder (position -1, giving -3) or a stale position fails the range check
            // and is ignored.
            int pos = getAdapterPosition() - 2;
            if (pos < 0 || pos >= matterModels.size()) {
                return;
            }
            if (listener != null) {
                MatterModel model = matterModels.get(pos);
                listener.onClickMatter(model);
            }
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCommonProblemTypeModels(List<CommonProblemTypeModel> commonProblemTypeModels) {
        this.commonProblemTypeModels = commonProblemTypeModels == null ? new ArrayList<>() : commonProblemTypeModels;
        // Example: with selectedIndex 4 and a new list of 3 types, the index becomes -1, which
        // triggers the automatic selection below.
        if (selectedIndex >= this.commonProblemTypeModels.size()) {
            selectedIndex = -1;
        }
        notifyDataSetChanged();
        // On the first data, or when the selected tab no longer exists, the first tab is selected
        // automatically, which starts loading its matters. With an empty list nothing is selected
        // and selectedIndex stays -1.
        if (selectedIndex == -1) {
            selectTabIndex(0);
        }
    }

    public void setMatterModels(CommonProblemTypeModel problemTypeModel, List<MatterModel> matterModels) {
        // A null result is cached as an empty list, so that type is not requested again on later
        // tab clicks.
        matterModels = matterModels == null ? new ArrayList<>() : matterModels;
        cache.put(problemTypeModel, matterModels);
        // Results for a type that is not currently selected are only cached and leave the visible
        // rows alone.
        if (selectedIndex == -1) {
            return;
        }
        // Results that arrive after the user has switched to another tab do not overwrite the rows
        // of the new tab.
        if (!problemTypeModel.equals(commonProblemTypeModels.get(selectedIndex))) {
            return;
        }
        int sizeBefore = this.matterModels.size();
        this.matterModels = matterModels;
        this.isLoading = false;
        notifyDataSetChanged();
    }

    public void setLoading() {
        // Skipping when already loading avoids a redundant full refresh.
        if (isLoading) {
            return;
        }
        isLoading = true;
        notifyDataSetChanged();
    }

    /**
     * Unlike a tab click, this never consults the cache and always asks the listener. The
     * selection and loading state are set first, so a listener that calls setMatterModels
     * synchronously finds its type selected and clears loading.
     */
    public void selectTabIndex(int index) {
        if (index == this.selectedIndex) {
            return;
        }
        if (index < 0 || index >= commonProblemTypeModels.size()) {
            return;
        }
        CommonProblemTypeModel model = commonProblemTypeModels.get(index);
        this.selectedIndex = index;
        setLoading();
        if (listener != null) {
            listener.onClickProblemType(model);
        }
    }


    /**
     * Null until setListener is called; every use checks it first.
     */
    private OnItemClickListener listener;

    /**
     * onClickProblemType is a request for that type's matters, and it is answered through
     * setMatterModels.
     */
    public interface OnItemClickListener {
        void onClickMatter(MatterModel matter);

        void onClickProblemType(CommonProblemTypeModel type);
    }
}
