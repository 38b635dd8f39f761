/*
 * Shows the medicine diary for one chosen day as a two-column grid, with a presenter doing the
 * fetching and replying through the view callbacks below. The chosen day lives in currentDate.
 * EventBus messages change that day or ask for a reload, and every reload goes through
 * initHttpData to presenter.initHttpData(currentDate). Three panes take turns being visible: the
 * grid, an empty-day panel, and a message panel whose button either returns to today or retries.
 * The reminder switch follows the presenter's saved state without sending those programmatic
 * changes back as saves.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.presenter.MedicineDiaryPresenter;
import com.talveno.haoshuimian.MVP.presenter.MedicineDiaryPresenterImpl;
import com.talveno.haoshuimian.MVP.view.MedicineDiaryView;
import com.talveno.haoshuimian.MVP.viewmodel.MedicineDiaryViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.MedicineDiaryAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MedicineDiaryModel;
import com.talveno.haoshuimian.statistics.StatisticsHttpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Serves as both the presenter's view and the reminder switch's listener, so data callbacks and
 * switch events are handled in one class.
 */
@Deprecated
public class MedicineDiaryFragment extends BaseFragment implements MedicineDiaryView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_come_to_today)
    TextView tv_come_to_today;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_add_medicine_diary)
    ImageView imgAddMedicineDiary;
    @BindView(R.id.checkbox_clock_notification)
    SwitchButton switchButton;

    /**
     * Last list handed over by onGetDataSuccess; when the day has no entries it is emptied in
     * place.
     */
    List<MedicineDiaryModel> diaryModels;
    private MedicineDiaryViewModel viewModel;
    private MedicineDiaryPresenter presenter;
    private MedicineDiaryAdapter medicineDiaryAdapter;
    private StatisticsHttpUtils utils;
    /**
     * Shown day as yyyy-MM-dd text. It is sent with every fetch, every confirm and every add or
     * edit screen, so it must be set before initHttpData runs.
     */
    private String currentDate;
    /**
     * While false, the next onCheckedChanged is treated as coming from code rather than the user
     * and is not saved; see setNotificationEnable.
     */
    private boolean shouldSaveCheck = false;

    @Override
    public void onResume() {
        super.onResume();
        // utils is created in initView. The check skips page timing until then, and it uses the
        // same page code as onPause so begin and end match.
        if (utils != null) {
            utils.pageBegin(getFragmentContext(), "p003");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (utils != null) {
            utils.pageEnd(getFragmentContext(), "p003");
        }
    }

    @Override
    protected void initView(View view) {
        utils = new StatisticsHttpUtils();
        hideTitleBar();
        // The check matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        switchButton.setOnCheckedChangeListener(this);
        // Starts on today; a later get_myworkdata event may move it to another day.
        currentDate = getCurrentDate();
        // The view model must exist before the presenter is built and before any click reads
        // hideMedicine.
        viewModel = ViewModelProviders.of(this).get(MedicineDiaryViewModel.class);
        presenter = new MedicineDiaryPresenterImpl(viewModel, this);
        presenter.initView();
    }

    /**
     * Builds a new layout manager and adapter on each non-empty load, so the grid always shows the
     * latest list. Tapping a card opens the entry screen with that diary id and the shown day. The
     * yes and no buttons confirm or deny the dose as Y or N, and onConfirmMedicineSuccess then
     * reloads the day.
     */
    private void initRecyclerView(List<MedicineDiaryModel> dataModels) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        medicineDiaryAdapter = new MedicineDiaryAdapter(getFragmentContext(), dataModels);
        medicineDiaryAdapter.setOnItemClickListener((view, postion, diaryid) -> {
            Intent intent = new Intent(getFragmentContext(), AddMedicineDiaryActivity.class);
            intent.putExtra("diaryid", diaryid);
            intent.putExtra("diarydate", currentDate);
            startActivity(intent);
        });
        medicineDiaryAdapter.setOnEatMedicineClickListener(new MedicineDiaryAdapter.OnIsEatMedicineClickListener() {
            @Override
            public void onYesClick(View view, int postion, String diaryid) {
                presenter.confirmMedicine(diaryid, currentDate, "Y");
            }

            @Override
            public void onNoClick(View view, int postion, String diaryid) {
                presenter.confirmMedicine(diaryid, currentDate, "N");
            }
        });
        recyclerview.setAdapter(medicineDiaryAdapter);
    }

    /**
     * Returns today as yyyy-MM-dd in the device's default time zone, the same pattern used to
     * parse event dates.
     */
    private String getCurrentDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    /**
     * Handles a day picked elsewhere; the payload is a yyyy-MM-dd string that is stored as
     * currentDate. The parsed date is midnight of that day, so today never counts as future, while
     * tomorrow's midnight is after now. A parse failure is only logged, and currentDate has
     * already changed by then.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void medicineHttpDataBus(EventBusModel model) {
        if (model.getCode().equals("get_myworkdata")) {
            currentDate = (String) model.getObject();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
            try {
                Date date = sdf.parse(currentDate);
                sdf2.format(date);
                Date d = new Date();
                if (date.getTime() > d.getTime()) {
                    recyclerview.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                    // Setting 1 marks the future-date panel, which onViewClicked reads to pick the
                    // back-to-today path.
                    viewModel.hideMedicine.setValue(1);
                    tv_info.setText("未来日期不能记录");
                    tv_come_to_today.setText("回到今天");
                    imgAddMedicineDiary.setVisibility(View.GONE);
                } else {
                    imgAddMedicineDiary.setVisibility(View.VISIBLE);
                    initHttpData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_medicine_diary;
    }

    @Override
    protected void initHttpData() {
        presenter.initHttpData(currentDate);
    }

    /**
     * The add icon opens the entry screen for the shown day without a diary id, unlike a card tap.
     */
    @OnClick({R.id.img_add_medicine_diary, R.id.tv_come_to_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add_medicine_diary:
                Intent intent = new Intent(getFragmentContext(), AddMedicineDiaryActivity.class);
                intent.putExtra("diarydate", currentDate);
                startActivity(intent);
                break;
            case R.id.tv_come_to_today:
                // Nothing happens while hideMedicine holds no value.
                if (viewModel.hideMedicine.getValue() != null) {
                    // A value of 1 means the future-date panel is showing: jump back to today,
                    // reload, and post comeToToday for other subscribers. Any other value is the
                    // retry case after a failed load, and it reloads the same day.
                    if (viewModel.hideMedicine.getValue() == 1) {
                        currentDate = getCurrentDate();
                        rl_no_data.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        initHttpData();
                        EventBus.getDefault().post(new EventBusModel("comeToToday", null));
                    } else {
                        rl_no_data.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.GONE);
                        initHttpData();
                    }
                }
                break;
        }
    }

    /**
     * Every EventBusModel post reaches both subscribers in this class, and each acts only on its
     * own code.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshUi(EventBusModel model) {
        if (model.getCode().equals("refresh_medicine_diary")) {
            initHttpData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops events from reaching this fragment once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onGetDataStart() {
        showProgressDialog();
    }

    @Override
    public void onGetDataSuccess(List<MedicineDiaryModel> dataModels) {
        this.diaryModels = dataModels;
        // A result counts as non-empty only when CommentUtil.isEmpty is false and its text form is
        // not [].
        if (!CommentUtil.isEmpty(dataModels) && !this.diaryModels.toString().equals("[]")) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.GONE);
            initRecyclerView(this.diaryModels);
        } else {
            // An empty result is cleared in place; a null result skips the clear.
            if (this.diaryModels != null) {
                this.diaryModels.clear();
            }
            ll_no_data.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);
        }
        hideDialog();
    }

    @Override
    public void onGetDataFailed() {
        // unbind sets these views to null, so a reply that arrives after that skips the UI update
        // but still closes the progress dialog.
        if (recyclerview != null && ll_no_data != null && rl_no_data != null && tv_info != null && tv_come_to_today != null) {
            recyclerview.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            tv_info.setText("亲，网络不给力啊~");
            tv_come_to_today.setText("重新加载");
        }
        hideDialog();
    }

    @Override
    public void onConfirmMedicineSuccess() {
        initHttpData();
    }

    @Override
    public void setNotificationEnable(boolean check) {
        // If the switch already matches, the flag becomes true and the next user toggle is saved.
        // If it differs, the flag becomes false so the event from setChecked is swallowed.
        // Example: the switch is off and the saved state is on, so the flag goes false;
        // setChecked(true) calls onCheckedChanged(true), which only resets the flag; a later user
        // toggle to off calls saveRemind(false).
        shouldSaveCheck = switchButton.isChecked() == check;
        switchButton.setChecked(check);
    }

    private void hideDialog() {
        // The context is null once the fragment is detached, and the dialog is then left alone.
        if (getFragmentContext() != null) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes made while the flag is true are sent to the presenter.
        if (shouldSaveCheck) {
            presenter.saveRemind(isChecked);
        } else {
            shouldSaveCheck = true;
        }
    }
}
