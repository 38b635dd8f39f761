/*
 * Supplies the cells of a product grid from a list of DiscoverMarketBottomModel, one cell per
 * entry in list order. getView inflates item_market_bottom_grid only when no recycled view is
 * given and keeps a ViewHolder in that view's tag. It then fills the image, the name, two price
 * rows and the xstj image from the model at that position. The list is stored as passed, not
 * copied, and getCount and getView read it on every call.
 */
package com.talveno.haoshuimian.adapter.gridview;

import android.content.Context;
import android.text.TextUtils;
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
import com.talveno.haoshuimian.model.DiscoverMarketBottomModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class DiscoverMarketBottomAdapter extends BaseAdapter {

    /**
     * Shared with the caller. getCount, getItem and getView all index into it, so it must not be
     * null.
     */
    private List<DiscoverMarketBottomModel> models;
    private Context context;

    public DiscoverMarketBottomAdapter(List<DiscoverMarketBottomModel> models, Context context) {
        this.models = models;
        this.context = context;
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
        // The position doubles as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view already carries the ViewHolder set in its tag on first inflation, so the
        // view lookups run once per cell view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_market_bottom_grid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DiscoverMarketBottomModel model = models.get(position);

        Glide.with(context).load(model.productpic).into(viewHolder.itemMarketGridBottomImg);

        // An empty or null price string counts as 0; any other text must parse as a float, or
        // parseFloat throws. The parsed values only choose visibility, while the rows show the
        // original strings, so "12.50" is displayed as given.
        float smb = 0f;
        if (!TextUtils.isEmpty(model.smbprice)) {
            smb = Float.parseFloat(model.smbprice);
        }
        float pr = 0f;
        if (!TextUtils.isEmpty(model.unitprice)) {
            pr = Float.parseFloat(model.unitprice);
        }

        // Each check sets visibility in both directions because a recycled view may still hold
        // another item's state. Example: smbprice "0" and unitprice "12" give smb 0 and pr 12, so
        // the Jia view and Z row are gone and only the Qian row shows "12".
        if (smb != 0 && pr != 0) {
            viewHolder.itemMarketBottomGridJia.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemMarketBottomGridJia.setVisibility(View.GONE);
        }
        if (smb == 0) {
            viewHolder.itemMarketBottomGridZ.setVisibility(View.GONE);
        } else {
            viewHolder.itemMarketBottomGridZ.setVisibility(View.VISIBLE);
            viewHolder.itemMarketBottomGridZText.setText(model.smbprice);
        }
        if (pr == 0) {
            viewHolder.itemMarketBottomGridQian.setVisibility(View.GONE);
        } else {
            viewHolder.itemMarketBottomGridQian.setVisibility(View.VISIBLE);
            viewHolder.itemMarketBottomGridQianText.setText(model.unitprice);
        }
        viewHolder.itemMarketGridBottomName.setText(model.productname);

        // isfavour must not be null here; only the exact string "Y" shows xstjImg.
        if (model.isfavour.equals("Y")) {
            viewHolder.xstjImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.xstjImg.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Filled by ButterKnife.bind through the generated binding class; every id below must exist in
     * item_market_bottom_grid with the listed view class.
     */
    static class ViewHolder {
        @BindView(R.id.item_market_grid_bottom_img)
        MyImageView itemMarketGridBottomImg;
        @BindView(R.id.item_market_grid_bottom_name)
        TextView itemMarketGridBottomName;
        @BindView(R.id.item_market_bottom_grid_z_text)
        TextView itemMarketBottomGridZText;
        @BindView(R.id.item_market_bottom_grid_z)
        LinearLayout itemMarketBottomGridZ;
        @BindView(R.id.item_market_bottom_grid_jia)
        TextView itemMarketBottomGridJia;
        @BindView(R.id.item_market_bottom_grid_qian_text)
        TextView itemMarketBottomGridQianText;
        @BindView(R.id.item_market_bottom_grid_qian)
        LinearLayout itemMarketBottomGridQian;
        @BindView(R.id.xstj_img)
        ImageView xstjImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
