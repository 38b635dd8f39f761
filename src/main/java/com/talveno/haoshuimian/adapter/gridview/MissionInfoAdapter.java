/*
 * Supplies a mission grid whose cells use one of two layouts, chosen by position, with the side
 * images of the second layout pointing right or left in turn. getViewTypeCount and getItemViewType
 * report the two types to the adapter view, so getView receives a convertView built for the same
 * type. getMyItemViewType both classifies a position and sets the shared isRight flag, which
 * getView reads right after calling it. Because getItemViewType also calls it, the flag holds the
 * result of whichever call came last. Each model's show, title, pic, status and subtitle fill the
 * cell, and reallyNum picks the position whose side image is hidden.
 */
package com.talveno.haoshuimian.adapter.gridview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.MissionInfoModel;

import java.util.List;

/**
 * Mission grid with two cell layouts. Type 1 uses item_mission_info with a head image; type 2 uses
 * item_mission_info1 with left and right images. Which layout a position gets is worked out from
 * the position alone.
 */
public class MissionInfoAdapter extends BaseAdapter {


    /**
     * Kept as passed, not copied; getCount, getItem and getView read it directly.
     */
    private List<MissionInfoModel> models;
    private Context context;

    /**
     * middleNum is the first position that gets layout 2, repeating every 3. headNum1 and headNum2
     * are the first positions that show the head image, each repeating every 6.
     */
    private int middleNum = 1;
    private int headNum1 = 5;
    private int headNum2 = 6;

    /**
     * Set only by getMyItemViewType for layout-2 positions and read in getView's layout-2 branch.
     * It is true at 1, 7, 13… and false at 4, 10, 16….
     */
    private boolean isRight = false;

    /**
     * Compared with position + 1, so the layout-2 cell at position reallyNum - 1 hides the side
     * image chosen by isRight.
     */
    private int reallyNum;

    public MissionInfoAdapter(List<MissionInfoModel> models, Context context,int reallyNum) {
        this.models = models;
        this.context = context;
        this.reallyNum = reallyNum;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder for this position's type is set; the other stays null and is not read.
        ViewHolder viewHolder = null;
        ViewHolder1 viewHolder1 = null;
        // Called once per getView, before any binding, because each call sets isRight for the
        // position.
        int myItemViewType = getMyItemViewType(position);
        MissionInfoModel model = models.get(position);
        // A fresh view is inflated from the layout matching the type and keeps its holder in its
        // tag.
        if (convertView == null) {
            if (myItemViewType == 1) {
                convertView = View.inflate(context, R.layout.item_mission_info, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);

            } else {
                convertView = View.inflate(context, R.layout.item_mission_info1, null);
                viewHolder1 = new ViewHolder1(convertView);
                convertView.setTag(viewHolder1);
            }
        } else {
            // The cast relies on the recycled view having the same type, which holds because
            // getItemViewType maps the two types onto 0 and 1.
            if (myItemViewType == 1) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder1 = (ViewHolder1) convertView.getTag();
            }
        }
        if (myItemViewType == 1) {
            // Heads show at 5, 11, 17… and at 6, 12, 18….
            if (position >= headNum1 && (position - headNum1) % 6 == 0) {
                viewHolder.missionInfoItemHead.setVisibility(View.VISIBLE);
            } else if (position >= headNum2 && (position - headNum2) % 6 == 0) {
                viewHolder.missionInfoItemHead.setVisibility(View.VISIBLE);
            } else {
                // Every other layout-1 position, such as 8, keeps the head's space but hides it.
                // Setting visibility in all three branches also clears the state of a recycled
                // cell.
                viewHolder.missionInfoItemHead.setVisibility(View.INVISIBLE);
            }

            // A hidden entry keeps its cell size through INVISIBLE, so neighbouring cells do not
            // shift; its texts and image stay as the recycled view had them.
            if (model.show){
                viewHolder.itemMissionInfoMain.setVisibility(View.VISIBLE);
                viewHolder.missionInfoItemName.setText(model.title);
                Glide.with(context).load(model.pic).into(viewHolder.missionInfoItemImg);
                // status must not be null, since switching on a null String throws. "0" gets the
                // round button with white text, and "1" and "2" get empty_bg with text colour
                // #F2F2F2. Any other value keeps the background and colour the view already had.
                switch (model.status) {
                    case "0":
                        viewHolder.missionInfoItemLing.setBackgroundResource(R.drawable.round_mission_button);
                        viewHolder.missionInfoItemLing.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case "1":
                    case "2":
                        viewHolder.missionInfoItemLing.setBackgroundResource(R.drawable.empty_bg);
                        viewHolder.missionInfoItemLing.setTextColor(Color.parseColor("#F2F2F2"));
                        break;
                }
                viewHolder.missionInfoItemLing.setText(model.subtitle);
            }else {
                viewHolder.itemMissionInfoMain.setVisibility(View.INVISIBLE);
            }

        } else {
            // Both side images are made visible first, because an earlier bind of this recycled
            // view may have hidden one for the reallyNum position.
            viewHolder1.missionInfoItemLeftImg.setVisibility(View.VISIBLE);
            viewHolder1.missionInfoItemRightImg.setVisibility(View.VISIBLE);
            // Example with reallyNum 5: position 4 is layout 2 with isRight false, so both images
            // show mission_left and the left one is hidden since 5 == 4 + 1.
            if (isRight) {
                viewHolder1.missionInfoItemLeftImg.setImageResource(R.drawable.mission_right);
                viewHolder1.missionInfoItemRightImg.setImageResource(R.drawable.mission_right);
                if (reallyNum==position+1){
                    viewHolder1.missionInfoItemRightImg.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder1.missionInfoItemLeftImg.setImageResource(R.drawable.mission_left);
                viewHolder1.missionInfoItemRightImg.setImageResource(R.drawable.mission_left);
                if (reallyNum==position+1){
                    viewHolder1.missionInfoItemLeftImg.setVisibility(View.INVISIBLE);
                }
            }

            // Same show and status handling as layout 1, applied to the ViewHolder1 views.
            if (model.show){
                viewHolder1.itemMissionInfoMain.setVisibility(View.VISIBLE);
                viewHolder1.itemMissionInfoMain.setVisibility(View.VISIBLE);
                viewHolder1.missionInfoItemName.setText(model.title);
                Glide.with(context).load(model.pic).into(viewHolder1.missionInfoItemImg);
                switch (model.status) {
                    case "0":
                        viewHolder1.missionInfoItemLing.setBackgroundResource(R.drawable.round_mission_button);
                        viewHolder1.missionInfoItemLing.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case "1":
                    case "2":
                        viewHolder1.missionInfoItemLing.setBackgroundResource(R.drawable.empty_bg);
                        viewHolder1.missionInfoItemLing.setTextColor(Color.parseColor("#F2F2F2"));
                        break;
                }
                viewHolder1.missionInfoItemLing.setText(model.subtitle);
            }else {
                viewHolder1.itemMissionInfoMain.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Values returned by getMyItemViewType. getItemViewType maps them to 0 and 1 for
     * BaseAdapter's own view-type handling.
     */
    public static final int TYPE_ITEM_D = 1;
    public static final int TYPE_ITEM_L = 2;

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_ITEM_D (1) becomes 0 and TYPE_ITEM_L (2) becomes 1. This call also rewrites isRight
        // as a side effect.
        return getMyItemViewType(position) - 1;
    }

    /**
     * Returns TYPE_ITEM_L for 1, 4, 7… and TYPE_ITEM_D otherwise, whatever order calls come in.
     */
    public int getMyItemViewType(int position) {
        // Example: position 10 gives (10 - 1) % 3 == 0, so it is layout 2, and (9 / 3) % 2 == 1
        // sets isRight to false. Position 0 fails position >= middleNum and is layout 1.
        if (position >= middleNum && (position - middleNum) % 3 == 0) {
            isRight = ((position - middleNum) / 3) % 2 == 0;
            return TYPE_ITEM_L;
        } else {
            return TYPE_ITEM_D;
        }
    }

    /**
     * Holder for item_mission_info cells, bound through MissionInfoAdapter$ViewHolder_ViewBinding,
     * which needs every id below in that layout.
     */
    static class ViewHolder {
        @BindView(R.id.mission_info_item_img)
        ImageView missionInfoItemImg;
        @BindView(R.id.mission_info_item_name)
        TextView missionInfoItemName;
        @BindView(R.id.mission_info_item_num)
        TextView missionInfoItemNum;
        @BindView(R.id.mission_info_item_ling)
        TextView missionInfoItemLing;
        @BindView(R.id.mission_info_item_head)
        ImageView missionInfoItemHead;
        @BindView(R.id.item_mission_info_main)
        LinearLayout itemMissionInfoMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_mission_info1 cells. It shares several ids with ViewHolder and adds the left
     * and right side images.
     */
    static class ViewHolder1 {
        @BindView(R.id.mission_info_item_left_img)
        ImageView missionInfoItemLeftImg;
        @BindView(R.id.mission_info_item_img)
        ImageView missionInfoItemImg;
        @BindView(R.id.mission_info_item_name)
        TextView missionInfoItemName;
        @BindView(R.id.mission_info_item_num)
        TextView missionInfoItemNum;
        @BindView(R.id.mission_info_item_right_img)
        ImageView missionInfoItemRightImg;
        @BindView(R.id.mission_info_item_ling)
        TextView missionInfoItemLing;
        @BindView(R.id.item_mission_info_main)
        LinearLayout itemMissionInfoMain;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
