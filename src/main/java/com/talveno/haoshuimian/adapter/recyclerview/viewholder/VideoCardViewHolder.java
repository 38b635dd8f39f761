/*
 * Looks up the five views of a video card once, in the constructor, and fills them per row in
 * bind. Subclasses such as the recommended content row only decide which strings to pass.
 */
package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;

/**
 * Holder of an item_video_fragment card: cover, title, description, type label and a seen count.
 * Empty texts are cleared and an empty type label keeps its space but is hidden.
 */
public class VideoCardViewHolder extends RecyclerView.ViewHolder {

    private final ImageView image;
    private final TextView title;
    private final TextView desc;
    private final TextView typeName;
    private final TextView seenNum;

    public VideoCardViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.img);
        title = view.findViewById(R.id.tv_title);
        desc = view.findViewById(R.id.tv_desc);
        typeName = view.findViewById(R.id.tv_type_name);
        seenNum = view.findViewById(R.id.tv_seen_num);
    }

    public void bind(String thumb, String titleText, String descText, String typeText, String seenText) {
        Glide.with(itemView.getContext()).load(thumb).placeholder(R.drawable.video_bg).into(image);
        // Null becomes an empty string so a recycled holder never keeps the previous row's title;
        // desc and the seen count below follow the same rule.
        title.setText(titleText == null ? "" : titleText);
        desc.setText(descText == null ? "" : descText);
        seenNum.setText(seenText == null ? "" : seenText);
        // Both null and "" hide the label. Its old text is left in place but not shown, and the
        // next non-empty bind makes it visible again.
        if (TextUtils.isEmpty(typeText)) {
            typeName.setVisibility(View.INVISIBLE);
        } else {
            typeName.setVisibility(View.VISIBLE);
            typeName.setText(typeText);
        }
    }
}
