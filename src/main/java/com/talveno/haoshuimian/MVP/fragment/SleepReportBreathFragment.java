/*
 * Shows the breathing disorder section of a sleep report inside SleepReport4Activity. When the
 * view is set up, it reads the report that the activity-scoped SleepReport4ViewModel currently
 * holds and shows either a no-data view or a subtitle and a list of disorder entries. The value is
 * read once with getValue and not observed, so a report set later is not shown until the view is
 * built again.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.model.SleepReport4Model;
import com.talveno.haoshuimian.MVP.viewmodel.SleepReport4ViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.SleepReportBreathAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepReport4Activity;
import com.talveno.haoshuimian.view.Version4NoDataView;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class SleepReportBreathFragment extends BaseFragment {


    @BindView(R.id.sleep_report_breath_no_data)
    Version4NoDataView sleepReportBreathNoData;
    @BindView(R.id.sleep_report_breath_title)
    TextView sleepReportBreathTitle;
    @BindView(R.id.sleep_report_breath_rcy)
    RecyclerView sleepReportBreathRcy;
    @BindView(R.id.sleep_report_breath_show)
    LinearLayout sleepReportBreathShow;
    @BindView(R.id.sleep_report_breath_scroll)
    MyScrollview sleepReportBreathScroll;
    /**
     * Assigned in onAttach, which Android runs before the fragment's view is created, so initData
     * can rely on it.
     */
    private SleepReport4Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        activity = (SleepReport4Activity) context;
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        initData();
    }

    private void initData() {
        // Passing the activity to ViewModelProviders returns the same view model instance that the
        // activity and its other fragments use. This is how the report reaches this tab.
        SleepReport4ViewModel viewModel = ViewModelProviders.of(activity).get(SleepReport4ViewModel.class);
        SleepReport4Model data = viewModel.getData().getValue();
        // A missing report or a missing disorder section hides the whole scroll area, subtitle
        // included, and shows the no-data view.
        if (data == null || data.disorder == null) {
            sleepReportBreathScroll.setVisibility(View.GONE);
            sleepReportBreathNoData.setVisibility(View.VISIBLE);
        } else {
            setChartData(data);

        }
    }

    private void setChartData(SleepReport4Model data) {
        // The subtitle row is shown or hidden separately from the list, so an empty subtitle can
        // sit alongside a non-empty list.
        if (TextUtils.isEmpty(data.disorder.subtitle)) {
            sleepReportBreathShow.setVisibility(View.GONE);
        } else {
            sleepReportBreathShow.setVisibility(View.VISIBLE);
            sleepReportBreathTitle.setText(data.disorder.subtitle);
        }

        // An empty list swaps in the no-data view. A non-empty one gets a fresh layout manager and
        // adapter on each call.
        if (data.disorder.lists.size() == 0) {
            sleepReportBreathNoData.setVisibility(View.VISIBLE);
            sleepReportBreathScroll.setVisibility(View.GONE);
        } else {
            sleepReportBreathNoData.setVisibility(View.GONE);
            sleepReportBreathScroll.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
            sleepReportBreathRcy.setLayoutManager(layoutManager);
            SleepReportBreathAdapter adapter = new SleepReportBreathAdapter(data.disorder.lists, getFragmentContext());
            sleepReportBreathRcy.setAdapter(adapter);
        }
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_sleep_report_breath;
    }
}
