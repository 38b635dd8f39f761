/*
 * Connects the views of the add-medicine diary screen to fields on AddMedicineDiaryActivity. Every
 * click on eleven of those views goes to the activity's single onViewClicked method. The
 * constructor looks up each view by id in the source view and assigns it to the activity field.
 * For each clickable view it also keeps its own reference so the listener can be removed later.
 * unbind can run only once: it nulls the activity's fields, detaches the listeners and then
 * releases the base binding, and a second call throws.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

/**
 * Binds the activity's views and click handlers. unbind sets the fields back to null.
 */
public class AddMedicineDiaryActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * This is null after unbind, and unbind checks it to detect a second call.
     */
    private AddMedicineDiaryActivity target;

    /**
     * Each of these holds a clickable view so that unbind can still reach it and clear its
     * listener after the activity's own field has been nulled.
     */
    private View tvConfirmView;
    private View llChooseMedicineView;
    private View llMorningView;
    private View rlMorningView;
    private View llNooningView;
    private View rlNooningView;
    private View llEveningView;
    private View rlEveningView;
    private View llNightView;
    private View rlNightView;
    private View tvStopMedicineView;

    public AddMedicineDiaryActivity_ViewBinding(AddMedicineDiaryActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public AddMedicineDiaryActivity_ViewBinding(final AddMedicineDiaryActivity target, View source) {
        // Runs the base class binding before any view of this screen is looked up.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the id is missing or the view has another type. A layout change that drops or
        // retypes a view therefore fails here at bind time, not later with a null field.
        target.title_bar_white = Utils.findRequiredViewAsType(source, R.id.title_bar_white, "field 'title_bar_white'", WhiteTitleBarViewWithLine.class);
        // Clickable views are fetched as a plain View first and then cast, so the same object both
        // fills the typed field and carries the listener. The description names both the field and
        // the method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // first, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every handler passes the clicked view, so onViewClicked must tell the eleven
                // clickable views apart by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        target.imgMedicineIcon = Utils.findRequiredViewAsType(source, R.id.img_medicine_icon, "field 'imgMedicineIcon'", ImageView.class);
        target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicineName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_medicine, "field 'llChooseMedicine' and method 'onViewClicked'");
        target.llChooseMedicine = Utils.castView(view, R.id.ll_choose_medicine, "field 'llChooseMedicine'", LinearLayout.class);
        llChooseMedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_morning, "field 'llMorning' and method 'onViewClicked'");
        target.llMorning = Utils.castView(view, R.id.ll_morning, "field 'llMorning'", LinearLayout.class);
        llMorningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvMorningResult = Utils.findRequiredViewAsType(source, R.id.tv_morning_result, "field 'tvMorningResult'", TextView.class);
        target.ivMorning = Utils.findRequiredViewAsType(source, R.id.iv_morning, "field 'ivMorning'", ImageView.class);
        // Both the llMorning row and the rlMorning block call onViewClicked. The same pairs exist
        // for nooning, evening and night, so the handler must accept either id of each pair.
        view = Utils.findRequiredView(source, R.id.rl_morning, "field 'rlMorning' and method 'onViewClicked'");
        target.rlMorning = Utils.castView(view, R.id.rl_morning, "field 'rlMorning'", RelativeLayout.class);
        rlMorningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nooning, "field 'llNooning' and method 'onViewClicked'");
        target.llNooning = Utils.castView(view, R.id.ll_nooning, "field 'llNooning'", LinearLayout.class);
        llNooningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNooningResult = Utils.findRequiredViewAsType(source, R.id.tv_nooning_result, "field 'tvNooningResult'", TextView.class);
        target.ivNooning = Utils.findRequiredViewAsType(source, R.id.iv_nooning, "field 'ivNooning'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_nooning, "field 'rlNooning' and method 'onViewClicked'");
        target.rlNooning = Utils.castView(view, R.id.rl_nooning, "field 'rlNooning'", RelativeLayout.class);
        rlNooningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evening, "field 'llEvening' and method 'onViewClicked'");
        target.llEvening = Utils.castView(view, R.id.ll_evening, "field 'llEvening'", LinearLayout.class);
        llEveningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEveningResult = Utils.findRequiredViewAsType(source, R.id.tv_evening_result, "field 'tvEveningResult'", TextView.class);
        target.ivEvening = Utils.findRequiredViewAsType(source, R.id.iv_evening, "field 'ivEvening'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_evening, "field 'rlEvening' and method 'onViewClicked'");
        target.rlEvening = Utils.castView(view, R.id.rl_evening, "field 'rlEvening'", RelativeLayout.class);
        rlEveningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_night, "field 'llNight' and method 'onViewClicked'");
        target.llNight = Utils.castView(view, R.id.ll_night, "field 'llNight'", LinearLayout.class);
        llNightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNightResult = Utils.findRequiredViewAsType(source, R.id.tv_night_result, "field 'tvNightResult'", TextView.class);
        target.ivNight = Utils.findRequiredViewAsType(source, R.id.iv_night, "field 'ivNight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_night, "field 'rlNight' and method 'onViewClicked'");
        target.rlNight = Utils.castView(view, R.id.rl_night, "field 'rlNight'", RelativeLayout.class);
        rlNightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stop_medicine, "field 'tvStopMedicine' and method 'onViewClicked'");
        target.tvStopMedicine = Utils.castView(view, R.id.tv_stop_medicine, "field 'tvStopMedicine'", TextView.class);
        tvStopMedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These last two are bound without a click listener, so tapping them never reaches
        // onViewClicked.
        target.llStopMedicine = Utils.findRequiredViewAsType(source, R.id.ll_stop_medicine, "field 'llStopMedicine'", LinearLayout.class);
        target.tvMedicineNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_medicine_notice_time, "field 'tvMedicineNoticeTime'", TextView.class);
    }

    @Override
    public void unbind() {
        AddMedicineDiaryActivity target = this.target;
        // A null target means unbind already ran, and a second call throws rather than silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first is what makes any later call hit the check above.
        this.target = null;

        // Nulling the activity's fields drops its references to the views, and any use of them
        // after unbind fails fast with a NullPointerException.
        target.title_bar_white = null;
        target.tvConfirm = null;
        target.imgMedicineIcon = null;
        target.tvMedicineName = null;
        target.llChooseMedicine = null;
        target.llMorning = null;
        target.tvMorningResult = null;
        target.ivMorning = null;
        target.rlMorning = null;
        target.llNooning = null;
        target.tvNooningResult = null;
        target.ivNooning = null;
        target.rlNooning = null;
        target.llEvening = null;
        target.tvEveningResult = null;
        target.ivEvening = null;
        target.rlEvening = null;
        target.llNight = null;
        target.tvNightResult = null;
        target.ivNight = null;
        target.rlNight = null;
        target.tvStopMedicine = null;
        target.llStopMedicine = null;
        target.tvMedicineNoticeTime = null;

        // Listeners are removed through the saved views because the activity's fields were just
        // nulled. Each anonymous listener holds the activity, so leaving it attached would keep
        // the activity reachable from the view.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        llChooseMedicineView.setOnClickListener(null);
        llChooseMedicineView = null;
        llMorningView.setOnClickListener(null);
        llMorningView = null;
        rlMorningView.setOnClickListener(null);
        rlMorningView = null;
        llNooningView.setOnClickListener(null);
        llNooningView = null;
        rlNooningView.setOnClickListener(null);
        rlNooningView = null;
        llEveningView.setOnClickListener(null);
        llEveningView = null;
        rlEveningView.setOnClickListener(null);
        rlEveningView = null;
        llNightView.setOnClickListener(null);
        llNightView = null;
        rlNightView.setOnClickListener(null);
        rlNightView = null;
        tvStopMedicineView.setOnClickListener(null);
        tvStopMedicineView = null;

        // The base binding is released last, mirroring the constructor where it was bound first.
        super.unbind();
    }
}
