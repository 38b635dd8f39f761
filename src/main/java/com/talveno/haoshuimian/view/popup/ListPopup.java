/*
 * Bottom-anchored popup showing a title, a cancel button and a list of strings. A Builder collects
 * the context, title and items; build hands them to the constructor, which fills the content view
 * the base class created from onCreateContentView. Each row click reports its current adapter
 * position to a listener. The listener is read at click time, so it can be set after build. Taps
 * outside the popup do not close it.
 */
package com.talveno.haoshuimian.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ListPopup extends BasePopupWindow {

    /**
     * Read on every row click; when null, clicks do nothing.
     */
    private OnListPopupItemClickListener mOnListPopupItemClickListener;

    public ListPopup(Context context) {
        super(context);
    }

    public ListPopup(Builder builder) {
        // The lookups below need the content view, which must exist once the base constructor
        // returns.
        this(builder.mContext);

        TextView titleTv = findViewById(R.id.titleTv);
        TextView cancelTv = findViewById(R.id.cancelTv);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        titleTv.setText(builder.mTitle);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the popup; outside touches are disabled below, so this or a call
                // from code are the ways to close it.
                dismiss(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps the builder's own list object rather than a copy.
        recyclerView.setAdapter(new ListPopupAdapter(builder.mItems));

        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popup_list);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides vertically from offset 1 to 0 over 400 ms; the dismiss animation runs the same
        // path in reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 400);
    }

    public OnListPopupItemClickListener getOnListPopupItemClickListener() {
        return mOnListPopupItemClickListener;
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener onListPopupItemClickListener) {
        this.mOnListPopupItemClickListener = onListPopupItemClickListener;
    }

    @Override
    public boolean isAllowDismissWhenTouchOutside() {
        // Returning false keeps the popup open when the user taps outside it.
        return false;
    }

    public interface OnListPopupItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Fluent builder: addItem and addItems append in call order, and every call returns the same
     * builder. Passing null to addItems throws NullPointerException from addAll.
     */
    static public class Builder {
        private List<String> mItems = new ArrayList<>();
        private String mTitle;
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder addItem(String item) {
            mItems.add(item);
            return this;
        }

        public Builder addItems(List<String> items) {
            mItems.addAll(items);
            return this;
        }

        public ListPopup build() {
            return new ListPopup(this);
        }
    }

    /**
     * Inner class so row clicks can read the popup's current listener.
     */
    class ListPopupAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<String> mList;
        public ListPopupAdapter(List<String> list) {
            mList = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_popop_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            holder.textView.setText(mList.get(position));
            // A new click listener is set on every bind, replacing the one from the holder's
            // previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnListPopupItemClickListener) {
                        // The position is read at click time, not captured at bind time. It can be
                        // RecyclerView.NO_POSITION (-1) while the holder has no adapter position.
                        mOnListPopupItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Non-static so the adapter can build it. Its textView field is filled by the generated
     * binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
