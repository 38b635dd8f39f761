/*
 * Shows a sleep-evaluation bar chart for the evaluation id given in the "evaid" argument. initView
 * reads the argument and subscribes to ChartFragmentViewModel's LiveData. initHttpData asks that
 * view model to fetch, so it needs initView to have created the view model first. Each non-null
 * SleepGraphModel fills the Y-axis labels, title and description and becomes a list of
 * BarChartModel bars. These go into a horizontal RecyclerView and are scaled against the axis
 * view's height. Tapping a bar selects only that bar and opens SleepEvaGraphDataActivity for its x
 * value.
 */
package com.talveno.haoshuimian.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.viewmodel.ChartFragmentViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.SleepEvaGraphDataActivity;
import com.talveno.haoshuimian.adapter.recyclerview.BarChartAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.BarChartModel;
import com.talveno.haoshuimian.model.SleepGraphModel;
import com.talveno.haoshuimian.view.chart.BarChartAxisXY;
import com.talveno.haoshuimian.view.chart.LineChart;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChartFragment extends BaseFragment{
    private  static final String TAG=ChartFragment.class.getSimpleName();
    @BindView(R.id.lineCharAxisY)
    BarChartAxisXY lineCharAxisY;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.chart_rcy)
    RecyclerView chatRcy;
    @BindView(R.id.tv_chart_title)
    TextView tv_chart_title;
    private ChartFragmentViewModel viewModel;
    private String evaid;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_chart;
    }

    @Override
    protected void initView(View view) {

        hideTitleBar();
        initData();

    }

    private void initData() {
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle. Without one, getArguments()
        // returns null and this line throws.
        evaid = arguments.getString("evaid");
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(ChartFragmentViewModel.class);
        // With the fragment as lifecycle owner, updates are delivered only while it is started.
        // Null values are skipped.
        viewModel.getData().observe(this, new Observer<SleepGraphModel>() {
            @Override
            public void onChanged(SleepGraphModel sleepGraphModel) {
                if (sleepGraphModel!=null){
                    handleAllData(sleepGraphModel);
                }
            }
        });
    }

    private void handleAllData(SleepGraphModel sleepGraphModel) {

        final List<String> y=sleepGraphModel.getY();
        List<String> data = sleepGraphModel.getData();
        List<String>   list=new ArrayList<>();
        // The axis receives a copy, so it does not share the model's label list.
        list.addAll(y);
        lineCharAxisY.setLable(list);

        final String content = sleepGraphModel.getContent();
        tv_desc.setText(content);
        tv_chart_title.setText(sleepGraphModel.getTitle());

        List<String> ls=sleepGraphModel.getX();
        final  List<BarChartModel> barChartModels=new ArrayList<>();
        List<String> x1 = sleepGraphModel.getX1();
        // The x, data and x1 lists are read at the same index. data and x1 must be at least as
        // long as x, or get throws IndexOutOfBoundsException.
        for (int i=0;i<ls.size();i++){
            String x=ls.get(i);
            String datax=data.get(i);
            String x1s=x1.get(i);
            barChartModels.add( new BarChartModel(x,datax,x1s));

        }
        // Posted so the sizing runs later on the UI thread, once the chart views have been laid
        // out and the axis height is available.
        chatRcy.post(new Runnable() {
            @Override
            public void run() {
                // The last Y label is taken as the axis top and must parse as a float. For labels
                // 0, 30 and 60, axisMaxY is 60.
                float axisMaxY=Float.parseFloat(y.get(y.size()-1));
                float  maxY=parseMaxY(content,axisMaxY);
                 initChartRecyclerView(barChartModels,  maxY,  axisMaxY);
            }
        });

    }
    private void initChartRecyclerView( final  List<BarChartModel> models, final  float maxY,final  float axisMaxY) {
        Log.d(TAG, "maxY " + maxY
                + " axisMaxY " +axisMaxY  + ", bigHeight " +lineCharAxisY.getYAxisHeight() * maxY / axisMaxY
                + ", linechartH " + lineCharAxisY.getYAxisHeight());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.HORIZONTAL, false);

        chatRcy.setLayoutManager(layoutManager);
        // The tallest bar's pixel height is the axis height times maxY / axisMaxY. For example, a
        // 600 px axis with maxY 75 and axisMaxY 60 gives 750 px, so a value above the axis top
        // draws past it.
        final BarChartAdapter barChartAdapter = new BarChartAdapter(models, getFragmentContext(), maxY, (int) (lineCharAxisY.getYAxisHeight() * maxY / axisMaxY),new BarChartAdapter.BigBarHeightSource(){
            @Override
            public int getBigBarHeight() {
                return (int) (lineCharAxisY.getYAxisHeight() * maxY / axisMaxY);
            }
        });
        chatRcy.setAdapter(barChartAdapter);
        // Opens at the end of the list, so the last bar is visible first.
        chatRcy.scrollToPosition(models.size()-1);
        barChartAdapter.setOnItemClickListener(new BarChartAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // All flags are cleared before the tapped bar is set, so at most one bar is
                // selected at a time.
                for (int i=0;i<models.size();i++){
                    BarChartModel barChartModel = models.get(i);
                    barChartModel.isSelect=false;
                }
                BarChartModel barChartModel=models.get(position);
                barChartModel.isSelect=true;
                // A full refresh redraws both the previously selected bar and the new one.
                barChartAdapter.notifyDataSetChanged();
                String x = models.get(position).x;
               SleepEvaGraphDataActivity.start(getContext(),evaid,x);
            }
        });
    }
    @Override
    protected void initHttpData() {
        // Only starts the request. The result arrives through the observer registered in initData.
        viewModel.requestData(evaid);


    }

    /**
     * Skips the first two characters of content and parses the text up to the first "分" as a
     * float. For "ab85分…", the result is 85. If the string is too short, has no "分" (indexOf gives
     * -1 and substring throws) or holds no number, the exception is swallowed and maxY stays 0.
     * Any value that is not positive falls back to axisMaxY.
     */
    private float parseMaxY(String content,float axisMaxY) {
        float maxY = 0.0f;
        try {
            String substring = content.substring(2);

            int i = substring.indexOf("分");
            String substring1 = substring.substring(0, i);

            maxY = Float.parseFloat(substring1);
        } catch (Exception e) {

        }
        if (maxY>0){
            return   maxY;
        }
        return  axisMaxY;
    }
    private String getFormatDate(String date){
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d= null;
        try {
            d = sf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat sf1=new SimpleDateFormat("MM/dd");
        return sf1.format(d);
    }
    private String getCDate(String date){
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d= null;
        try {
            d = sf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat sf1=new SimpleDateFormat("MM月dd日");
        return sf1.format(d);
    }

    private void solveViewConflict(final MyScrollview myscrollview, LineChart lineChart) {
        lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    //当手指松开时，让父控件重新获取onTouch权限
                    myscrollview.requestDisallowInterceptTouchEvent(false);
                }else{
                    //当手指按下的时候,让父控件交出onTouch权限
                    myscrollview.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }
}
