// Stand-in for picture_selector (com.lyc.picture_selector, a private wrapper module around PictureSelector v3): only the members this app calls.
package com.lyc.picture_selector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Square thumbnails of the picked pictures, four to a row, each with a delete mark, followed by an
 * add cell while fewer than the maximum are picked. Gives the RecyclerView a grid layout manager
 * when it has none.
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final ArrayList<LocalMedia> data;
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener childClickListener;

    public GridImageAdapter(Context context, ArrayList<LocalMedia> data, RecyclerView recyclerView) {
        this.data = data;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        }
    }

    public ArrayList<LocalMedia> getData() {
        return data;
    }

    public void delete(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size() < selectMax ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(lp);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFF2F2F2);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (viewType == TYPE_ADD) {
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(android.R.drawable.ic_input_add);
            image.setColorFilter(0xFF333333); // the platform's +, one plain dark colour
        } else {
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            delete.setPadding(margin, 0, margin, 0);
            cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(cell) {
        };
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (getItemViewType(position) == TYPE_ADD) {
                    itemClickListener.openPicture();
                } else {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        if (viewType == TYPE_PICTURE) {
            cell.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        delete(position);
                        if (childClickListener != null) {
                            childClickListener.delItem(position);
                        }
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PICTURE) {
            ImageView image = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
            Glide.with(image.getContext()).load(data.get(position).getAvailablePath()).into(image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void openPicture();
    }

    public interface OnItemChildClickListener {
        void delItem(int position);
    }
}
