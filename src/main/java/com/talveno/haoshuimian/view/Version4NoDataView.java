/*
 * Empty-state layout with an image, a message text and a clickable message area that forwards taps
 * to an optional listener.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talveno.haoshuimian.R;

public class Version4NoDataView extends ConstraintLayout {

    private ImageView viewNoDataImg;
    private TextView tvNoData;
    private LinearLayout llNoDataMsg;
    /**
     * Checked at click time, so it may be set or cleared at any point, including to null.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public Version4NoDataView(Context context) {
        super(context);
        // Each constructor runs init, so the children exist whichever constructor is used.
        init(context);
    }

    public Version4NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Version4NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With this as root the layout is attached, and the returned view is this layout, so the
        // lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_version4_no_data, this);
        viewNoDataImg = view.findViewById(R.id.view_no_data_img);
        tvNoData = view.findViewById(R.id.tv_no_data);
        llNoDataMsg = view.findViewById(R.id.ll_no_data_msg);

        // Only the message area reacts to taps, not the whole view.
        llNoDataMsg.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps before any listener is set are ignored.
                        if (onViewClickListener != null) {
                            onViewClickListener.onViewClick();
                        }
                    }
                }
        );
    }

    public void setMsg(String msg) {
        // If the layout has no message text view, the call does nothing.
        if (tvNoData == null) {
            return;
        }
        // Null or empty text leaves the current message unchanged instead of blanking it.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        tvNoData.setText(msg);
    }

    /**
     * Implemented by callers to react to a tap on the message area.
     */
    public interface OnViewClickListener {
        void onViewClick();
    }
}
