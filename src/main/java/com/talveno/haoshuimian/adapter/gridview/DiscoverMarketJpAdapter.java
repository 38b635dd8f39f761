/*
 * Supplies the cells of a product grid from a list of DiscoverMarketJpModel, in list order.
 * getView either reuses a recycled view and the ViewHolder stored in its tag, or inflates
 * item_market_fr_grid and stores a new holder there. It then loads the image, sets the name and
 * shows or hides two price rows based on the model. There is no favour image in this cell.
 */
package com.talveno.haoshuimian.adapter.gridview;

import android.content.Context;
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
import com.talveno.haoshuimian.model.DiscoverMarketJpModel;

import java.util.List;

public class DiscoverMarketJpAdapter extends BaseAdapter {

    /**
     * Kept as passed, not copied; getCount and getView read it on every call.
     */
    private List<DiscoverMarketJpModel> models;
    private Context context;

    public DiscoverMarketJpAdapter(List<DiscoverMarketJpModel> models, Context context) {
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
        // Positions serve as ids, so an id follows the list order, not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and view lookup happen only for a fresh view; a recycled one brings its holder
        // in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_market_fr_grid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DiscoverMarketJpModel model = models.get(position);

        Glide.with(context).load(model.productpic).into(viewHolder.itemMarketGridImg);

        // Both price strings must hold a float, since null or empty text makes parseFloat throw.
        // The parsed values only decide visibility; the rows show the strings as given.
        float smb = Float.parseFloat(model.smbprice);
        float pr = Float.parseFloat(model.unitprice);
        // Visibility is set both ways in each case so recycled views lose the previous item's
        // state. Example: smbprice "5" and unitprice "0" hide the Jia view and the Qian row and
        // show the Z row with "5".
        if (smb != 0 && pr != 0) {
            viewHolder.itemMarketGridJia.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemMarketGridJia.setVisibility(View.GONE);
        }
        if (smb == 0) {
            viewHolder.itemMarketGridZ.setVisibility(View.GONE);
        } else {
            viewHolder.itemMarketGridZ.setVisibility(View.VISIBLE);
            viewHolder.itemMarketGridZText.setText(model.smbprice);
        }
        if (pr == 0) {
            viewHolder.itemMarketGridQian.setVisibility(View.GONE);
        } else {
            viewHolder.itemMarketGridQian.setVisibility(View.VISIBLE);
            viewHolder.itemMarketGridQianText.setText(model.unitprice);
        }
        viewHolder.itemMarketGridName.setText(model.productname);

        return convertView;
    }

    static class ViewHolder {
        /**
         * Bound by ButterKnife.bind through DiscoverMarketJpAdapter$ViewHolder_ViewBinding; each
         * id must be in item_market_fr_grid.
         */
        @BindView(R.id.item_market_grid_img)
        ImageView itemMarketGridImg;
        @BindView(R.id.item_market_grid_name)
        TextView itemMarketGridName;
        @BindView(R.id.item_market_grid_z_text)
        TextView itemMarketGridZText;
        @BindView(R.id.item_market_grid_z)
        LinearLayout itemMarketGridZ;
        @BindView(R.id.item_market_grid_jia)
        TextView itemMarketGridJia;
        @BindView(R.id.item_market_grid_qian_text)
        TextView itemMarketGridQianText;
        @BindView(R.id.item_market_grid_qian)
        LinearLayout itemMarketGridQian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
