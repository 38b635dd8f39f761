/*
 * Fills one community feed row from a DiscoverCommunityModel and reports taps on its like, comment
 * and video areas to the OnViewClickListener given at construction, along with the row's adapter
 * position. ButterKnife fills the view fields in the constructor, and bindData and onClickView
 * both rely on that. bindData shows either an image grid or one video cover, then sets the avatar,
 * name, time, text, like and comment counts, the footer and the "G" badge. The text tap listener
 * is attached only if setOnClickCommonTextListener ran before bindData.
 */
package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.model.DiscoverCommunityPicModel;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.shuyu.textutillib.model.TopicModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_community_img)
    CircleImageView itemCommunityImg;
    @BindView(R.id.item_community_name)
    TextView itemCommunityName;
    @BindView(R.id.item_community_time)
    TextView itemCommunityTime;
    @BindView(R.id.item_community_context)
    TextView itemCommunityContext;
    @BindView(R.id.nineGrid)
    NineGridView nineGrid;
    @BindView(R.id.item_community_dz_img)
    ImageView itemCommunityDzImg;
    @BindView(R.id.item_community_dz_text)
    TextView itemCommunityDzText;
    @BindView(R.id.item_community_dz_click)
    LinearLayout itemCommunityDzClick;
    @BindView(R.id.item_community_pl_text)
    TextView itemCommunityPlText;
    @BindView(R.id.item_community_footer)
    View footer;
    @BindView(R.id.item_community_gf)
    ImageView itemCommunityGf;
    @BindView(R.id.commuity_info_video)
    ImageView commuityInfoVideo;
    @BindView(R.id.item_community_pl_click)
    LinearLayout itemCommunityPlClick;

    /**
     * Set in the constructor to the same view that is passed to super, and exposed as a public
     * field.
     */
    public View itemView;
    private OnViewClickListener onViewClickListener;
    /**
     * Optional listener. bindData reads it, so it must be set before bindData for the text tap to
     * be wired.
     */
    private OnClickCommonTextListener onClickCommonTextListener;

    public void setOnClickCommonTextListener(OnClickCommonTextListener onClickCommonTextListener) {
        this.onClickCommonTextListener = onClickCommonTextListener;
    }

    public CommunityViewHolder(View itemView, OnViewClickListener onViewClickListener) {
        super(itemView);
        this.itemView = itemView;
        this.onViewClickListener = onViewClickListener;
        // Fills every @BindView field and wires onClickView through the generated binding. A
        // layout that lacks one of the ids fails here, not later in bindData.
        ButterKnife.bind(this, itemView);
    }

    /**
     * The generated binding sends clicks from these three ids here through a debouncing listener,
     * and the switch tells them apart by view id.
     */
    @OnClick({R.id.item_community_dz_click, R.id.commuity_info_video, R.id.item_community_pl_click})
    public void onClickView(View view) {
        if (onViewClickListener == null) return;
        // NO_POSITION comes back while the row is being removed or before a layout pass has run
        // for changed data. Such clicks are dropped, so callbacks never get -1.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION){
            return;
        }
        switch (view.getId()) {
            case R.id.item_community_dz_click:
                onViewClickListener.onClickDz(view, position);
                break;
            case R.id.item_community_pl_click:
                onViewClickListener.onClickPl(view, position);
                break;
            case R.id.commuity_info_video:

                onViewClickListener.onClickVideo(view, position);
                break;
        }

    }

    /**
     * model.pics and model.keywordlists must be non-null because both are iterated. Visibility,
     * colors and texts are set on both branches of each check, so a recycled row does not keep the
     * previous post's state.
     */
    public void bindData(Context context, boolean isFooter, DiscoverCommunityModel model) {
        List<DiscoverCommunityPicModel> pics = model.pics;
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();



        // Each picture becomes an ImageInfo: the thumbnail is shown in the grid cell and the
        // original url is kept as the big image.
        for (int i = 0; i < pics.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            DiscoverCommunityPicModel discoverCommunityPicModel = pics.get(i);
            imageInfo.setThumbnailUrl(discoverCommunityPicModel.thumburl);
            String url = discoverCommunityPicModel.originaurl;
            imageInfo.setBigImageUrl(url);
            imageInfos.add(imageInfo);
        }
        // A null or empty videourl is treated as an image post: the grid is shown and the video
        // cover is hidden. Any other value reverses this.
        if (TextUtils.isEmpty(model.videourl)) {
            nineGrid.setVisibility(View.VISIBLE);
            commuityInfoVideo.setVisibility(View.GONE);
            // With exactly one picture, the thumbnail's size sets the grid's ratio. For example,
            // thumbwidth "300" and thumbheight "200" give 1.5. Each string is parsed as a float
            // and then truncated, so "200.7" becomes 200.
            if (imageInfos.size() == 1) {
                String thumbheight = pics.get(0).thumbheight;
                String thumbwidth = pics.get(0).thumbwidth;
                // 当只有一张图片时，设置固定显示的宽高
                int height = (int) Float.parseFloat(thumbheight);
                int width = (int) Float.parseFloat(thumbwidth);

                // 设置单张图片的宽高比，当单张图片时有效
                nineGrid.setSingleImageRatio(width * 1.0F / height);
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(context, imageInfos);
                nineGrid.setAdapter(nineGridViewClickAdapter);
            } else {
                // With more than one picture, the same click adapter is set and no single-image
                // ratio is applied.
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(context, imageInfos);
                nineGrid.setAdapter(nineGridViewClickAdapter);
            }
        } else {
            // A video post loads the first picture's thumbnail URL into the cover image.
            nineGrid.setVisibility(View.GONE);
            commuityInfoVideo.setVisibility(View.VISIBLE);
            //加载视频图片
            Glide.with(context).load(imageInfos.get(0).thumbnailUrl).into(commuityInfoVideo);
        }
        Glide.with(context).load(model.pic).into(itemCommunityImg);
        itemCommunityName.setText(model.othername);
        itemCommunityTime.setText(model.time);
        String content = model.content;
        // Each keyword becomes a TopicModel with the fixed id "1" and the keyword as its name.
        List<TopicModel> topicList = new ArrayList<>();
        List<String> keywordlists = model.keywordlists;
        for (int i = 0; i < keywordlists.size(); i++) {
            TopicModel topicModel = new TopicModel();
            topicModel.setTopicId("1");
            topicModel.setTopicName(keywordlists.get(i));
            topicList.add(topicModel);

        }
        // A null or empty content string is written as "", so recycled rows don't show the old
        // text.
        if (TextUtils.isEmpty(content)){
            itemCommunityContext.setText("");
        }else {
            itemCommunityContext.setText(content);
        }
        if (onClickCommonTextListener!=null){
            itemCommunityContext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is checked again at click time, because the listener can be
                    // replaced after binding.
                    if (onClickCommonTextListener!=null){
                        onClickCommonTextListener.onClickCommonText(v);
                    }
                }
            });
        }
        itemCommunityDzText.setText(model.goodnum);
        // isgood must be non-null, since equals is called on it. Only the exact string "N" selects
        // discover_dzed, and every other value selects discover_dz.
        if(model.isgood.equals("N")){
            itemCommunityDzImg.setImageResource(R.drawable.discover_dzed);
        }else{
            itemCommunityDzImg.setImageResource(R.drawable.discover_dz);
        }
        // A count of "0" shows a fixed label in place of a number. Any other string, for example
        // "12", is shown as it is. commentnum must be non-null.
        if(model.commentnum.equals("0")){
            itemCommunityPlText.setText("评论");
        }else{
            itemCommunityPlText.setText(model.commentnum);
        }
        // The caller decides which row shows the footer, so it is hidden on every other row.
        if (isFooter) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
        // Type "G" gives the name its own color and shows the gf badge. Any other non-null type
        // resets the color and hides the badge.
        if (model.type.equals("G")){
            itemCommunityName.setTextColor(Color.parseColor("#6542BF"));
            itemCommunityGf.setVisibility(View.VISIBLE);
        }else{
            itemCommunityName.setTextColor(Color.parseColor("#333333"));
            itemCommunityGf.setVisibility(View.GONE);

        }
    }

    /**
     * Each callback receives a position that onClickView has already checked against NO_POSITION.
     */
    public interface OnViewClickListener {

        void onClickTopic(int pos, String topicName);

        void onClickDz(View v, int pos);

        void onClickPl(View v, int pos);

        void onClickVideo(View v, int pos);
    }

    public interface OnClickCommonTextListener{
         public void onClickCommonText(View v);
    }
}
