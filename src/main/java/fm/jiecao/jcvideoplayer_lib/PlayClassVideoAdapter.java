/*
 * Builds each row of a video list from VideoClassModel entries and reuses row views through a
 * ViewHolder kept in the view's tag. getView picks one of five looks from the model's flags. A
 * regular course (empty sleepClass) is shown as checked, unlocked or locked. A series course is
 * shown as checked or unchecked, with a paid label when isFree is non-empty. Each look sets the
 * row's label, name color, icon and backgrounds, and cuts the name to a length that depends on the
 * look.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 点播列表的适配器
 *
 */
public class PlayClassVideoAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; the count, the items and every row read this list, so a
     * position must stay below its size.
     */
    private ArrayList<VideoClassModel>models;
    private Context context;

    public PlayClassVideoAdapter(ArrayList<VideoClassModel>models, Context context) {
        this.models=models;
        this.context=context;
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
        // The id is just the position, so an id moves with its row if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row: inflate one, look up its child views
        // once and store them in the tag. Otherwise the tag from that earlier inflate supplies the
        // views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_play_class_video, null);
            holder = new ViewHolder();
            holder.playVideoItemHead= convertView.findViewById(R.id.play_video_item_head);
            holder.playVideoItemName= (TextView) convertView.findViewById(R.id.play_video_item_name);
            holder.playVideoItemJs= (TextView) convertView.findViewById(R.id.play_video_item_js);
            holder.playVideoItemImg= (ImageView) convertView.findViewById(R.id.play_video_item_img);
            holder.playVideoItemMain=(LinearLayout)convertView.findViewById(R.id.play_video_item_main);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        VideoClassModel model=models.get(position);
        String vname;

        //先判断是否是系列课的
        if(model.sleepClass.equals("")){//普通的课
            if(model.isCheck){//选中的视频
                holder.playVideoItemJs.setVisibility(View.GONE);
                holder.playVideoItemName.setTextColor(Color.parseColor("#22def0"));
                holder.playVideoItemImg.setVisibility(View.VISIBLE);
                holder.playVideoItemImg.setImageResource(R.drawable.video_list_start);
                holder.playVideoItemHead.setBackgroundColor(Color.parseColor("#1affffff"));
                holder.playVideoItemMain.setBackgroundColor(Color.parseColor("#24000000"));

                holder.playVideoItemName.setText((position+1)+"、"+model.vname);
                // Checked rows keep names of up to 11 characters. A 12-character name is cut to
                // its first 10 plus "...", and position 0 is shown with "1、" in front of it.
                if(model.vname.length()>11){
                    vname=model.vname.substring(0,10)+"...";
                }else{
                    vname=model.vname;
                }
                holder.playVideoItemName.setText((position+1)+"、"+vname);
            }else{
                // Only the exact value "N" counts as unlocked. Any other locked value gives the
                // locked look with its opening-day label.
                if(model.locked.equals("N")){//未锁定,已解锁
                    /**
                     * 解锁的视频没有“明天开放”这种字样
                     */
                    holder.playVideoItemJs.setVisibility(View.GONE);
                    holder.playVideoItemName.setTextColor(Color.parseColor("#b3ffffff"));
                    holder.playVideoItemImg.setVisibility(View.GONE);
                    holder.playVideoItemHead.setBackgroundColor(Color.parseColor("#1affffff"));
                    holder.playVideoItemMain.setBackgroundColor(Color.parseColor("#00000000"));

                    holder.playVideoItemName.setText((position+1)+"、"+model.vname);
                    // Unlocked rows keep up to 12 characters; a longer name is cut to its first 11
                    // plus "...".
                    if(model.vname.length()>12){
                        vname=model.vname.substring(0,11)+"...";
                    }else{
                        vname=model.vname;
                    }
                    holder.playVideoItemName.setText((position+1)+"、"+vname);
                }else{//未解锁,显示开放时间
                    // An open value of "1" shows opens tomorrow and "2" shows the day after. Any
                    // other value is put in front of the days-later text, so "5" reads as opening
                    // in 5 days.
                    holder.playVideoItemJs.setVisibility(View.VISIBLE);
                    //1、明天开放 2、后天开放 其他、n天后开放
                    if(model.open.equals("1")){
                        holder.playVideoItemJs.setText("明天开放");
                    }else if(model.open.equals("2")){
                        holder.playVideoItemJs.setText("后天开放");
                    }else{
                        holder.playVideoItemJs.setText(model.open+"天后开放");
                    }

                    holder.playVideoItemName.setTextColor(Color.parseColor("#3dffffff"));
                    holder.playVideoItemImg.setVisibility(View.VISIBLE);
                    holder.playVideoItemImg.setImageResource(R.drawable.video_class_suo);
                    holder.playVideoItemHead.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.playVideoItemMain.setBackgroundColor(Color.parseColor("#1affffff"));

                    // Locked rows also show the opening label, so names longer than 8 characters
                    // are cut to 7 plus "...".
                    if(model.vname.length()>8){
                        vname=model.vname.substring(0,7)+"...";
                    }else{
                        vname=model.vname;
                    }
                    holder.playVideoItemName.setText((position+1)+"、"+vname);
                }

            }
        }else{//系列课
            // Series rows ignore locked and open. The label shows only the paid text, and only
            // when isFree is non-empty.
            if(model.isCheck) {//选中的视频
                //1、判断是否是付费
                if(model.isFree.equals("")){
                    //不是付费
                    holder.playVideoItemJs.setVisibility(View.GONE);
                }else{
                    holder.playVideoItemJs.setVisibility(View.VISIBLE);
                    holder.playVideoItemJs.setText("付费");
                }
                holder.playVideoItemName.setTextColor(Color.parseColor("#22def0"));
                holder.playVideoItemImg.setVisibility(View.VISIBLE);
                holder.playVideoItemImg.setImageResource(R.drawable.video_list_start);
                holder.playVideoItemHead.setBackgroundColor(Color.parseColor("#1affffff"));
                holder.playVideoItemMain.setBackgroundColor(Color.parseColor("#24000000"));

                holder.playVideoItemName.setText((position+1)+"、"+model.vname);
                // Both series looks use the same 11-character limit as a checked regular row.
                if(model.vname.length()>11){
                    vname=model.vname.substring(0,10)+"...";
                }else{
                    vname=model.vname;
                }
                holder.playVideoItemName.setText((position+1)+"、"+vname);
            }else{//未选中
                //1、判断是否是付费
                if(model.isFree.equals("")){
                    //不是付费
                    holder.playVideoItemJs.setVisibility(View.GONE);
                }else{
                    holder.playVideoItemJs.setVisibility(View.VISIBLE);
                    holder.playVideoItemJs.setText("付费");
                }

                holder.playVideoItemName.setTextColor(Color.parseColor("#b3ffffff"));
                holder.playVideoItemImg.setVisibility(View.GONE);
                holder.playVideoItemHead.setBackgroundColor(Color.parseColor("#1affffff"));
                holder.playVideoItemMain.setBackgroundColor(Color.parseColor("#00000000"));

                holder.playVideoItemName.setText((position+1)+"、"+model.vname);
                if(model.vname.length()>11){
                    vname=model.vname.substring(0,10)+"...";
                }else{
                    vname=model.vname;
                }
                holder.playVideoItemName.setText((position+1)+"、"+vname);
            }
        }

        return convertView;
    }

    /**
     * Cached child views of one row, stored in that row's tag so a recycled row skips the
     * findViewById lookups.
     */
    static class ViewHolder{
        View playVideoItemHead;//上部分
        TextView playVideoItemName;//视频名字
        ImageView playVideoItemImg;//锁或播放的图片
        TextView playVideoItemJs;//视频入口的字样：如：明天开放、付费
        LinearLayout playVideoItemMain;
    }
}
