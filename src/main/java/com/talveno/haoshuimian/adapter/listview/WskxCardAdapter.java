/*
 * Supplies card rows to a BaseAdapter-backed list, each row an image tinted with the card's
 * colour. getView inflates item_wskx_card when it has no view to reuse, attaches a CardViewHolder
 * as the view's tag and applies the bottom padding, then binds the card at the requested position
 * through that holder.
 */
package com.talveno.haoshuimian.adapter.listview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.WskxCard;

import java.util.List;

public class WskxCardAdapter extends BaseAdapter {

    private List<WskxCard> cards;
    /**
     * Bottom padding in pixels, applied to each newly inflated row.
     */
    private int paddingBottom;

    public WskxCardAdapter(List<WskxCard> cards, int paddingBottom) {
        this.cards = cards;
        this.paddingBottom = paddingBottom;
    }

    /**
     * Padding is applied only when a row is first inflated, so this value reaches only rows
     * inflated after the call; recycled rows keep their earlier padding.
     */
    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convert, ViewGroup parent) {
        if (convert == null) {
            // Inflating against the parent with attachToRoot false keeps the XML root's layout
            // params while leaving the attaching to the list.
            convert = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wskx_card, parent, false);
            convert.setTag(new CardViewHolder(convert));
            convert.setPadding(0, 0, 0, paddingBottom);
        }
        ((CardViewHolder) convert.getTag()).bind(cards.get(position));
        return convert;
    }

    public static class CardViewHolder {
        @BindView(R.id.image_view)
        ImageView image_view; // 场景卡片显示

        public CardViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(WskxCard card) {
            Context context = image_view.getContext();
            image_view.setImageResource(card.getImagePath(context));
            // SRC_IN keeps the image's alpha shape and fills it with the card's colour, so one
            // drawable can appear in any colour.
            image_view.setColorFilter(card.getColorInt(context), PorterDuff.Mode.SRC_IN);
        }
    }
}
