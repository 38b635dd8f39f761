/*
 * Feeds a ListView of music tracks, each row showing a title and a disc icon that appears for
 * tracks marked as playing. getView reuses convertView through a ViewHoder stored as its tag.
 * Selectposi records one index, and only a playing row at that index gets the in-animation on its
 * icon.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;

import java.util.ArrayList;
import java.util.List;

public class Adapterlistview extends BaseAdapter {
    Context context;
    List<MusiclistBean.MusicdataBean.ListsBean> list=new ArrayList<>();
    /**
     * Shared across calls and overwritten by each getView, so it only refers to the current row
     * while that call runs.
     */
    ViewHoder hoder;
    /**
     * -1 means no row is selected. Selectposi only stores the index; rows change when getView next
     * runs for them.
     */
    int selectposition=-1;
    public Adapterlistview(Context context, List<MusiclistBean.MusicdataBean.ListsBean> list){
        this.list=list;
        this.context=context;
    }
    public void Selectposi(int selectposition){
        this.selectposition=selectposition;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it does not stay with an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and looks up views only for a new row; a reused convertView gets its holder
        // back from the tag set here.
        if (convertView==null){
            hoder=new ViewHoder();
            convertView=View.inflate(context,R.layout.itemmusicnewlistview,null);
            hoder.img= (ImageView) convertView.findViewById(R.id.img_playdisk);
            hoder.texttitle= (TextView) convertView.findViewById(R.id.texttitle);
            convertView.setTag(hoder);
        }else {
            hoder= (ViewHoder) convertView.getTag();
        }

        hoder.texttitle.setText(list.get(position).getTitle());
        // A playing row always shows the icon, and the in-animation is attached only when it is
        // also the selected row. For example, with selectposition 2, playing rows 0 and 2 both
        // show the icon but only row 2 animates. Non-playing rows get the out-animation and are
        // hidden.
        if (list.get(position).isplay()){
            hoder.img.setVisibility(View.VISIBLE);
            if (selectposition==position){
                hoder.img.setVisibility(View.VISIBLE);
                hoder.img.setAnimation(AnimationUtils.loadAnimation(context, R.anim.actionsheet_dialog_inmusic));
            }
        }
        else {
            hoder.img.setAnimation(AnimationUtils.loadAnimation(context, R.anim.actionsheet_dialog_outmusic));
            hoder.img.setVisibility(View.GONE);
        }
        return convertView;
    }
    class ViewHoder{
        TextView texttitle;
        ImageView img;
    }
}
