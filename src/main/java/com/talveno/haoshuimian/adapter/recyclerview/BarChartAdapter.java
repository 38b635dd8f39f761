/*
 * Draws a vertical bar chart as RecyclerView rows, one row per BarChartModel. Each bind sizes a
 * full-height background bar from BigBarHeightSource and scales the value bar to model.data
 * relative to maxY. That bar animates only the first time a position is bound, and the row is
 * marked selected from model.isSelect. The row view's tag carries its position so the shared click
 * handler can report it; the value bar's tag holds any running animator.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.BarChartModel;

import java.util.List;

public class BarChartAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private static final String TAG = BarChartAdapter.class.getSimpleName();
    private List<BarChartModel> models;
    /**
     * One flag per position, sized from models at construction; a flag turns true on the first
     * bind of its position.
     */
    private boolean[] animatedBefore;
    private Context context;
    private onItemClickListener onItemClickListener;
    private float maxY;
    /**
     * Counts created holders, only for the debug log.
     */
    int vhCount = 0;

    public BarChartAdapter(List<BarChartModel> models, Context context, float maxY, int bigBarHeight,
                           BigBarHeightSource bigBarHeightSource) {
        this.models = models;
        animatedBefore = new boolean[models != null ? models.size() : 0];
        this.context = context;
        this.maxY = maxY;
        this.bigBarHeightSource = bigBarHeightSource;
        // A non-positive height falls back to 800.
        if (bigBarHeight <= 0) this.bigBarHeight = 800;
        else this.bigBarHeight = bigBarHeight;
    }

    /**
     * Supplies the background bar height in pixels at bind time.
     */
    public interface BigBarHeightSource {
        int getBigBarHeight();
    }

    private BigBarHeightSource bigBarHeightSource;
    private int bigBarHeight;

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        vhCount++;
        Log.d(TAG, "vh count " + vhCount);
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bar_chart, parent, false);
        ViewHolder mViewHolder = new ViewHolder(root);
        // The adapter itself is the click listener for every row; onClick reads the position from
        // the tag set in bind.
        root.setOnClickListener(this);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        mViewHolder.view.setTag(position);
        //设置最大按钮的高度
        ViewGroup.MarginLayoutParams llBarChatParams = (ViewGroup.MarginLayoutParams) mViewHolder.barChartBig.getLayoutParams();
        // The height is read from the source on every bind, so a changed chart height applies to
        // rows as they rebind.
        llBarChatParams.height = bigBarHeightSource.getBigBarHeight();
        mViewHolder.barChartBig.setLayoutParams(llBarChatParams);

        final BarChartModel model = models.get(position);

        final boolean animate;
        // The first bind of a position animates and records it; later binds, including after
        // recycling, jump straight to the final height.
        if (animatedBefore[position]) animate = false;
        else {
            animate = true;
            animatedBefore[position] = true;
        }

        final ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) mViewHolder.barChartBar.getLayoutParams();
        // Bar height is value over maxY times the background height, but never less than half the
        // bar width rounded up. E.g. data "30", maxY 60 and height 400 give 200; data "0" with
        // width 21 gives 11.
        int newHeight = Math.max((int) (Float.parseFloat(model.data) / maxY * bigBarHeightSource.getBigBarHeight()),
                (marginLayoutParams.width + 1) / 2);
        // Bars shorter than 11dp hide the point image.
        if (newHeight < CommentUtil.dip2px(context, 11)) {
            mViewHolder.img_bar_chart_point.setVisibility(View.GONE);
        } else {
            mViewHolder.img_bar_chart_point.setVisibility(View.VISIBLE);
        }
        // A recycled holder may still carry an animator from another position; cancelling it stops
        // that animator from overwriting the new height.
        if (mViewHolder.barChartBar.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) mViewHolder.barChartBar.getTag()).cancel();
        }
        if (animate) {
            // The animation starts from whatever height the recycled layout params still hold.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(marginLayoutParams.height, newHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float height = (float) animation.getAnimatedValue();
                    marginLayoutParams.height = (int) height;
                    mViewHolder.barChartBar.setLayoutParams(marginLayoutParams);
                }
            });
            mViewHolder.barChartBar.setTag(valueAnimator);
            valueAnimator.start();

        } else {
            // This only logs; the height is set below either way.
            if (marginLayoutParams.height != newHeight && model.isSelect) {
                Log.d(TAG, "changing state to " + model.isSelect + ", " + marginLayoutParams.height + ", "
                        + newHeight + ", data " + model.data + ", maxY " + maxY + ", bigH " + bigBarHeightSource.getBigBarHeight());
            }
            marginLayoutParams.height = newHeight;
            mViewHolder.barChartBar.setLayoutParams(marginLayoutParams);
        }


        mViewHolder.barChartName.setText(model.x1);
        mViewHolder.barChartSelectNum.setText(model.data);
        //选中状态
        mViewHolder.barChartBar.setSelected(model.isSelect);
        mViewHolder.barChartName.setSelected(model.isSelect);
    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position stored in onBindViewHolder.
        int pos = (int) v.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, pos);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        /**
         * 相当于选中的查看    数据背景
         */
        @BindView(R.id.bar_chart_select_num)
        TextView barChartSelectNum;

        @BindView(R.id.bar_chart_bar)
        View barChartBar;
        /**
         * 相当于背景
         */
        @BindView(R.id.bar_chart_big)
        View barChartBig;
        /**
         * 日期
         */
        @BindView(R.id.bar_chart_name)
        TextView barChartName;

        @BindView(R.id.img_bar_chart_point)
        ImageView img_bar_chart_point;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Converts dp to pixels with the context's display density.
     */
    public float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
