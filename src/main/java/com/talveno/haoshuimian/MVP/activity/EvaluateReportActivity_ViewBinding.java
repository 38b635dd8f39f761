/*
 * Connects the evaluation report screen's views to the fields of EvaluateReportActivity using
 * ButterKnife's lookup helpers, and sends taps on nine of those views to the activity's single
 * onViewClicked(View) handler. The two-argument constructor looks up each id under a root view and
 * casts it to the field's type. For each clickable id it also keeps the view in a private field,
 * so unbind can detach the listener later. unbind clears the activity's fields and listeners and
 * then lets the base binding clear its own; a second call throws.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class EvaluateReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, and that null is also how a repeated unbind is detected.
     */
    private EvaluateReportActivity target;

    /**
     * These views are held only so that unbind can remove their click listeners; tvReportTitleView
     * has no matching field on the activity.
     */
    private View tvEvaReportBackView;
    private View imgEvaReportHistoryView;
    private View imgEvaReportChartView;
    private View tvEvaReportEvaluateNowView;
    private View tvEvaReportConsultDocView;
    private View evaReportRecommendCBTView;
    private View evaReportRecommendMusicView;
    private View evaReportRecommendLiveView;
    private View tvReportTitleView;

    public EvaluateReportActivity_ViewBinding(EvaluateReportActivity target) {
        // Uses the window's decor view as the root, so any id inside the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateReportActivity_ViewBinding(final EvaluateReportActivity target, View source) {
        // The base binding binds its own fields first, before this class touches the subclass
        // fields.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // absent. A layout that lacks any of these ids therefore fails here at bind time rather
        // than with a NullPointerException later.
        view = Utils.findRequiredView(source, R.id.tv_eva_report_back, "field 'tvEvaReportBack' and method 'onViewClicked'");
        target.tvEvaReportBack = Utils.castView(view, R.id.tv_eva_report_back, "field 'tvEvaReportBack'", ImageView.class);
        tvEvaReportBackView = view;
        // Every bound click goes to the same onViewClicked, which must branch on the view id; the
        // debouncing listener ignores a tap that arrives while an earlier one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_eva_report_history, "field 'imgEvaReportHistory' and method 'onViewClicked'");
        target.imgEvaReportHistory = Utils.castView(view, R.id.img_eva_report_history, "field 'imgEvaReportHistory'", ImageView.class);
        imgEvaReportHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_eva_report_chart, "field 'imgEvaReportChart' and method 'onViewClicked'");
        target.imgEvaReportChart = Utils.castView(view, R.id.img_eva_report_chart, "field 'imgEvaReportChart'", ImageView.class);
        imgEvaReportChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is a display-only view, looked up and cast in one step with no listener, so nothing
        // is kept for unbind.
        target.tvEvaReportDays = Utils.findRequiredViewAsType(source, R.id.tv_eva_report_days, "field 'tvEvaReportDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_eva_report_evaluate_now, "field 'tvEvaReportEvaluateNow' and method 'onViewClicked'");
        target.tvEvaReportEvaluateNow = Utils.castView(view, R.id.tv_eva_report_evaluate_now, "field 'tvEvaReportEvaluateNow'", TextView.class);
        tvEvaReportEvaluateNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next six views are also bound without listeners; they are only filled in by the
        // activity.
        target.llEvaReportEvaDays = Utils.findRequiredViewAsType(source, R.id.ll_eva_report_eva_days, "field 'llEvaReportEvaDays'", LinearLayout.class);
        target.tvEvaReportPeriod = Utils.findRequiredViewAsType(source, R.id.tv_eva_report_period, "field 'tvEvaReportPeriod'", TextView.class);
        target.rcyEvaReport = Utils.findRequiredViewAsType(source, R.id.rcy_eva_report, "field 'rcyEvaReport'", RecyclerView.class);
        target.imgEvaReportDoctorPic = Utils.findRequiredViewAsType(source, R.id.img_eva_report_doctor_pic, "field 'imgEvaReportDoctorPic'", ImageView.class);
        target.tvEvaReportDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_eva_report_doc_title, "field 'tvEvaReportDocTitle'", TextView.class);
        target.tvEvaReportDocSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_eva_report_doc_subtitle, "field 'tvEvaReportDocSubtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_eva_report_consult_doc, "field 'tvEvaReportConsultDoc' and method 'onViewClicked'");
        target.tvEvaReportConsultDoc = Utils.castView(view, R.id.tv_eva_report_consult_doc, "field 'tvEvaReportConsultDoc'", TextView.class);
        tvEvaReportConsultDocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.eva_report_recommend_CBT, "field 'evaReportRecommendCBT' and method 'onViewClicked'");
        target.evaReportRecommendCBT = Utils.castView(view, R.id.eva_report_recommend_CBT, "field 'evaReportRecommendCBT'", LinearLayout.class);
        evaReportRecommendCBTView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.eva_report_recommend_music, "field 'evaReportRecommendMusic' and method 'onViewClicked'");
        target.evaReportRecommendMusic = Utils.castView(view, R.id.eva_report_recommend_music, "field 'evaReportRecommendMusic'", LinearLayout.class);
        evaReportRecommendMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.eva_report_recommend_live, "field 'evaReportRecommendLive' and method 'onViewClicked'");
        target.evaReportRecommendLive = Utils.castView(view, R.id.eva_report_recommend_live, "field 'evaReportRecommendLive'", LinearLayout.class);
        evaReportRecommendLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEvaReportPeriodTime = Utils.findRequiredViewAsType(source, R.id.tv_eva_report_period_time, "field 'tvEvaReportPeriodTime'", TextView.class);
        // Only the click is bound for this id; the activity has no field for it, which is why the
        // description mentions just the method.
        view = Utils.findRequiredView(source, R.id.tv_report_title, "method 'onViewClicked'");
        tvReportTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluateReportActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already cleared
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the activity drop its view references; any activity code that
        // reads these fields afterwards gets null.
        target.tvEvaReportBack = null;
        target.imgEvaReportHistory = null;
        target.imgEvaReportChart = null;
        target.tvEvaReportDays = null;
        target.tvEvaReportEvaluateNow = null;
        target.llEvaReportEvaDays = null;
        target.tvEvaReportPeriod = null;
        target.rcyEvaReport = null;
        target.imgEvaReportDoctorPic = null;
        target.tvEvaReportDocTitle = null;
        target.tvEvaReportDocSubtitle = null;
        target.tvEvaReportConsultDoc = null;
        target.evaReportRecommendCBT = null;
        target.evaReportRecommendMusic = null;
        target.evaReportRecommendLive = null;
        target.tvEvaReportPeriodTime = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        tvEvaReportBackView.setOnClickListener(null);
        tvEvaReportBackView = null;
        imgEvaReportHistoryView.setOnClickListener(null);
        imgEvaReportHistoryView = null;
        imgEvaReportChartView.setOnClickListener(null);
        imgEvaReportChartView = null;
        tvEvaReportEvaluateNowView.setOnClickListener(null);
        tvEvaReportEvaluateNowView = null;
        tvEvaReportConsultDocView.setOnClickListener(null);
        tvEvaReportConsultDocView = null;
        evaReportRecommendCBTView.setOnClickListener(null);
        evaReportRecommendCBTView = null;
        evaReportRecommendMusicView.setOnClickListener(null);
        evaReportRecommendMusicView = null;
        evaReportRecommendLiveView.setOnClickListener(null);
        evaReportRecommendLiveView = null;
        tvReportTitleView.setOnClickListener(null);
        tvReportTitleView = null;

        // The base binding clears its own fields last, the reverse of the constructor, where super
        // ran first.
        super.unbind();
    }
}
