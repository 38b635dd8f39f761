/*
 * Draws a bar chart as RecyclerView rows whose widths split the RecyclerView's width among the
 * models, up to five per screen. Creating a holder picks a single-item or multi-item row layout,
 * sizes the outer layout and gives the value bar a gradient with rounded top corners. Binding
 * sizes the background bar from BigBarHeightSource and scales the value bar to model.data over
 * maxY. The bar animates only on a position's first bind, and the rotated label is set each time.
 * Row tags carry the position for the shared click handler.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.BarChartModel;
import com.talveno.haoshuimian.view.TextView.RotateTextView;

import java.util.List;

public class BarChartNewAdapter extends RecyclerView.Adapter<BarChartNewAdapter.ViewHolder> implements View.OnClickListener {

    private static final String TAG = BarChartNewAdapter.class.getSimpleName();
    private List<BarChartModel> models;
    private boolean[] animatedBefore;
    private Context context;
    private onItemClickListener onItemClickListener;
    private float maxY;
    int vhCount = 0;
    /**
     * Its current width is what initViewWidth divides among the rows.
     */
    private RecyclerView recyclerView;

    public BarChartNewAdapter(List<BarChartModel> models, RecyclerView recyclerView, Context context, float maxY, int bigBarHeight,
                              BigBarHeightSource bigBarHeightSource) {
        this.models = models;
        // One animated-once flag per position, sized from models when the adapter is built.
        animatedBefore = new boolean[models != null ? models.size() : 0];
        this.recyclerView = recyclerView;
        this.context = context;
        this.maxY = maxY;
        this.bigBarHeightSource = bigBarHeightSource;
        // A non-positive height falls back to 800.
        if (bigBarHeight <= 0) this.bigBarHeight = 800;
        else this.bigBarHeight = bigBarHeight;
    }

    public interface BigBarHeightSource {
        int getBigBarHeight();
    }

    private BigBarHeightSource bigBarHeightSource;
    private int bigBarHeight;

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        vhCount++;
        Log.d(TAG, "vh count " + vhCount);
        View root;
        // Only a list of exactly one model uses its own row layout; otherwise the general layout
        // is used.
        if (!CommentUtil.isEmpty(models) && models.size() == 1) {
            root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bar_chart_one, parent, false);
        } else {
            root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_bar_chart, parent, false);
        }
        ViewHolder mViewHolder = new ViewHolder(root);
        // Width and background are fixed per holder at creation, so rows are not resized on
        // rebind.
        initViewWidth(mViewHolder);
        root.setOnClickListener(this);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder mViewHolder, final int position) {
        int halfW = mViewHolder.barChartBar.getMeasuredWidth() / 2;

        mViewHolder.view.setTag(position);
        //设置最大按钮的高度
        ViewGroup.MarginLayoutParams llBarChatParams = (ViewGroup.MarginLayoutParams) mViewHolder.barChartBig.getLayoutParams();
        // Reading the height from the source on each bind lets rows pick up a changed chart
        // height.
        llBarChatParams.height = bigBarHeightSource.getBigBarHeight();
        mViewHolder.barChartBig.setLayoutParams(llBarChatParams);

        final BarChartModel model = models.get(position);

        final boolean animate;
        // Only a position's first bind animates; rebinds after recycling set the final height at
        // once.
        if (animatedBefore[position]) animate = false;
        else {
            animate = true;
            animatedBefore[position] = true;
        }

        final ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) mViewHolder.barChartBar.getLayoutParams();
        // Height is value over maxY times the background height, floored at half the bar width
        // rounded up. E.g. data "45", maxY 90 and height 300 give 150.
        int newHeight = Math.max((int) (Float.parseFloat(model.data) / maxY * bigBarHeightSource.getBigBarHeight()),
                (marginLayoutParams.width + 1) / 2);
        // An animator left on a recycled holder is cancelled so it cannot overwrite the height set
        // for this position.
        if (mViewHolder.barChartBar.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) mViewHolder.barChartBar.getTag()).cancel();
        }
        if (animate) {
            // Animates from the height the recycled params still hold to the new one.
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
            int hei = marginLayoutParams.height;
            marginLayoutParams.height = newHeight;
            mViewHolder.barChartBar.setLayoutParams(marginLayoutParams);
        }
        // Labels of four characters or fewer pass true to setMove.
        mViewHolder.barChartName.setMove(model.x1.length() <= 4);

        mViewHolder.barChartName.setText(model.x1);
        mViewHolder.barChartSelectNum.setText(model.data);
    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View v) {
        // Reads the Integer position tagged onto the row during bind.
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

        @BindView(R.id.bar_chart_select_show)
        LinearLayout barChartSelectShow;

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
        RotateTextView barChartName;
        @BindView(R.id.ll_layout_outer)
        LinearLayout llLayoutOuter;
        @BindView(R.id.ll_bar_chart)
        LinearLayout llBarChat;
        @BindView(R.id.ll_bar_chat_big)
        LinearLayout llBarChatBig;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    private void initViewWidth(ViewHolder viewHolder) {
        if (!CommentUtil.isEmpty(models)) {
            ViewGroup.LayoutParams outerLp = viewHolder.llLayoutOuter.getLayoutParams();
            int size = models.size();
            switch (size) {
                case 1:
                    // One item gets a third of the width, not all of it. E.g. for a 1080px list, 1
                    // item gets 360, 2 items get 540 each and 5 or more get 216 each.
                    outerLp.width = recyclerView.getWidth() / 3;
                    System.out.println("llOuterParams.weight==" + outerLp.width);
                    break;
                case 2:
                    outerLp.width = recyclerView.getWidth() / 2;
                    break;
                case 3:
                    outerLp.width = recyclerView.getWidth() / 3;

                    break;
                case 4:
                    outerLp.width = recyclerView.getWidth() / 4;
                    break;
                default://五个或5个以上
                    outerLp.width = recyclerView.getWidth() / 5;
                    break;

            }
            // The corner radius is 60% of the row width, computed in integer math before the float
            // conversion: 216 gives 129.
            float round = outerLp.width * 6 / 10;
            viewHolder.llLayoutOuter.setLayoutParams(outerLp);
            // The bar fades top to bottom from opaque to fully transparent in the same hue.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffa387ff, 0x00a387ff});
            // The radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top
            // corners are rounded.
            gradientDrawable.setCornerRadii(new float[]{round, round, round, round, 0f, 0f, 0f, 0f});
            viewHolder.barChartBar.setBackgroundDrawable(gradientDrawable);
        }
    }
}
