/*
 * Lays out a Discover feed after the HeaderFooterAdapter header views as two sections,
 * recommendations and then community posts, each led by its own header row that exists only while
 * that section has items. Every position calculation relies on recommendCount() and
 * communityCount(), which count a section's header row. The add and set methods read the section
 * boundaries before and after changing a list, so the notify ranges match what the lists now hold.
 * Click handlers turn adapter positions back into list indices and pass the matching model to the
 * single OnItemClickListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.viewholder.CommunityViewHolder;
import com.talveno.haoshuimian.adapter.recyclerview.viewholder.RecommendContentViewHolder;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.model.DiscoverRecommendModel;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends HeaderFooterAdapter {

    /**
     * Backing list for the recommend section; whether it is empty decides whether the section and
     * its header row exist.
     */
    private List<DiscoverRecommendModel> recommendModels = new ArrayList<>();
    /**
     * Backing list for the community section, which is placed after the whole recommend section.
     */
    private List<DiscoverCommunityModel> communityModels = new ArrayList<>();

    public interface OnItemClickListener {

        void onClickCommunity(DiscoverCommunityModel model);

        void onClickRecommend(DiscoverRecommendModel model);

        void onClickVideo(View view, String videourl, String videoName);

        void onClickTopic(int reviewid, String topic);

        /**
         * The position passed here is the full adapter position (header views included), not an
         * index into the community list.
         */
        void onClickDz(View view, DiscoverCommunityModel model, int position);

        void onClickPl(View view, DiscoverCommunityModel model);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appends at the end of the recommend section. If the section was empty, the new header row is
     * part of the range: 0 items plus 2 added gives a count of 0 then 3, so 3 rows are inserted at
     * headerViews.size(). An empty argument inserts 0 rows.
     */
    public void addRecommends(List<DiscoverRecommendModel> recommends) {
        int position = headerViews.size() + recommendCount();
        recommendModels.addAll(recommends);
        int changeCount = headerViews.size() + recommendCount() - position;
        notifyItemRangeInserted(position, changeCount);
    }

    /**
     * Replaces the whole recommend section by removing the old rows, header included, and
     * inserting the new ones at the same start.
     */
    public void setRecommendModels(List<DiscoverRecommendModel> recommends) {
        int countOld = recommendCount();
        recommendModels.clear();
        recommendModels.addAll(recommends);
        int countNew = recommendCount();
        notifyItemRangeRemoved(headerViews.size(), countOld);
        notifyItemRangeInserted(headerViews.size(), countNew);
    }

    /**
     * Appends at the end of the community section, which is also the end of the normal rows. As
     * with recommends, the header row is included in the count when the section was empty.
     */
    public void addCommunity(List<DiscoverCommunityModel> communities) {
        int position = headerViews.size() + recommendCount() + communityCount();
        communityModels.addAll(communities);
        int changeCount = headerViews.size() + recommendCount() + communityCount() - position;
        notifyItemRangeInserted(position, changeCount);
    }

    /**
     * The community section starts after every recommend row, so the old rows are removed from
     * that point and the new ones inserted there.
     */
    public void setCommunityModels(List<DiscoverCommunityModel> communities) {
        int post = headerViews.size() + recommendCount();
        int countOld = communityCount();
        communityModels.clear();
        communityModels.addAll(communities);
        int countNew = communityCount();
        notifyItemRangeRemoved(post, countOld);
        notifyItemRangeInserted(post, countNew);
    }

    /**
     * Positions count from the first row after the header views. With 3 recommends and 2 posts: 0
     * is the recommend header, 1–3 are recommends, 4 is the community header and 5–6 are posts.
     * With no recommends, position 0 matches countOfRecommend and becomes the community header.
     */
    @Override
    protected int getNormalItemViewType(int position) {
        int countOfRecommend = recommendCount();

        if (position < countOfRecommend) {
            if (position == 0) {
                return R.layout.fragment_discover_recommend_section_header;
            } else {
                return R.layout.item_recommend_content;
            }
        }

        if (position == countOfRecommend) {
            return R.layout.fragment_discover_community_section_header;
        }

        return R.layout.item_community_list;
    }

    /**
     * View types are layout ids, so viewType is inflated as the layout before the holder is
     * chosen; an unknown type returns null.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_recommend_content: {
                final RecommendContentViewHolder viewHolder = new RecommendContentViewHolder(view);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is read when the click happens, so rows inserted or removed
                        // after binding are taken into account.
                        int position = viewHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (onItemClickListener != null) {
                            // Subtracts the header views and the recommend section header row to
                            // get the list index.
                            position = position - headerViews.size() - 1;
                            onItemClickListener.onClickRecommend(recommendModels.get(position));
                        }
                    }
                });
                return viewHolder;
            }
            case R.layout.item_community_list: {
                final CommunityViewHolder viewHolder = new CommunityViewHolder(view, new CommunityViewHolder.OnViewClickListener() {
                    @Override
                    public void onClickVideo(View view, int adapterPosition) {
                        if (onItemClickListener != null) {
                            // Subtracts the header views, the whole recommend section and the
                            // community header row; the section sizes are read at click time.
                            int position = adapterPosition - headerViews.size() - recommendCount() - 1;
                            DiscoverCommunityModel communityModel = communityModels.get(position);
                            onItemClickListener.onClickVideo(view, communityModel.videourl, communityModel.videoname);
                        }
                    }

                    @Override
                    public void onClickTopic(int reviewid, String topic) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickTopic(reviewid, topic);
                        }
                    }

                    @Override
                    public void onClickDz(View view, int adapterPosition) {
                        if (onItemClickListener != null) {
                            int position = adapterPosition - headerViews.size() - recommendCount() - 1;
                            DiscoverCommunityModel communityModel = communityModels.get(position);
                            onItemClickListener.onClickDz(view, communityModel, adapterPosition);
                        }
                    }

                    @Override
                    public void onClickPl(View view, int adapterPosition) {
                        if (onItemClickListener != null) {
                            int position = adapterPosition - headerViews.size() - recommendCount() - 1;
                            DiscoverCommunityModel communityModel = communityModels.get(position);
                            onItemClickListener.onClickPl(view, communityModel);
                        }
                    }
                });
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = viewHolder.getAdapterPosition();
                        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                            position = position - headerViews.size() - recommendCount() - 1;
                            DiscoverCommunityModel communityModel = communityModels.get(position);
                            onItemClickListener.onClickCommunity(communityModel);
                        }
                    }
                });
                return viewHolder;
            }
            case R.layout.fragment_discover_recommend_section_header: {
                return new RecommendSectionHeaderViewHolder(view);
            }
            case R.layout.fragment_discover_community_section_header: {
                return new CommunitySectionHeaderViewHolder(view);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Header rows carry no data and are left as inflated.
     */
    @Override
    protected void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        int countOfRecommend = recommendCount();
        if (position < countOfRecommend) {
            if (position == 0) {
                return;
            }
            position = position - 1;
            DiscoverRecommendModel recommend = recommendModels.get(position);
            ((RecommendContentViewHolder) holder).bindData(holder.itemView.getContext(), recommend);
        } else {
            // The community header sits at countOfRecommend, so it maps to -1 here and is skipped
            // by the check below.
            position = position - countOfRecommend - 1;
            if (position >= 0) {
                CommunityViewHolder viewHolder = (CommunityViewHolder) holder;
                viewHolder.bindData(viewHolder.itemView.getContext(), true, communityModels.get(position));
            }
        }
    }

    /**
     * Includes the header row of each non-empty section: 3 recommends and 2 posts give 4 + 3 = 7.
     */
    @Override
    protected int getNormalItemCount() {
        return recommendCount() + communityCount();
    }

    /**
     * Holders for the static section header layouts; they keep no state.
     */
    static class CommunitySectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public CommunitySectionHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class RecommendSectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public RecommendSectionHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Section size including its header row; 0 when the section has no items
    private int recommendCount() {
        if (recommendModels.isEmpty()) {
            return 0;
        }
        return recommendModels.size() + 1;
    }

    /**
     * Same rule as recommendCount: 3 posts give 4 and no posts give 0.
     */
    private int communityCount() {
        if (communityModels.isEmpty()) {
            return 0;
        }
        return communityModels.size() + 1;
    }

    /**
     * Redraws the row of a community model found with indexOf, which is the first element equal to
     * it; a model not in the list does nothing. With 2 header views, 3 recommends (count 4) and
     * index 1, the row is 2 + 4 + 1 + 1 = 8.
     */
    public void notifyCommunityModelChanged(DiscoverCommunityModel model) {
        int position = communityModels.indexOf(model);
        if (position < 0) {
            return;
        }
        position = headerViews.size() + recommendCount() + 1 + position;
        notifyItemChanged(position);
    }
}
