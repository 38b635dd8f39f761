/*
 * Lists the user's medicine reminder settings and lets each one be switched on or off. initView
 * sets up the title bar and calls initData, which creates the view model and its two observers;
 * viewModel is only assigned there, so initHttpData relies on initView having run first. The list
 * observer fills the RecyclerView or shows the empty view. A switch toggle goes through onChecked
 * to viewModel.configSettingStatus, and the reply on configSettingLiveData either commits or rolls
 * back the item's status. configPos, lastConfigStatus and configIsChecked carry the pending toggle
 * between those two steps. A "medicine_remind_time_save_success" event on EventBus resets that
 * state and reloads everything.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.MedicineSettingModel;
import com.talveno.haoshuimian.MVP.viewmodel.MedicineSettingViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MedicineSettingAdapter;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.OpenAutoStartUtil;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.Version4NoDataView;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class MedicineSettingActivity extends BaseActivity implements MedicineSettingAdapter.OnSwitchCheckChangeListener {


    private static final String TAG = "MedicineSettingActivity";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.no_data_view)
    Version4NoDataView noDataView;
    @BindView(R.id.title_bar_medicine_setting)
    WhiteTitleBarViewWithLine titleBarMedicineSetting;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.fr_out)
    FrameLayout frOut;
    @BindView(R.id.medicine_setting_open_click)
    TextView medicineSettingOpenClick;
    private MedicineSettingAdapter adapter;
    private List<MedicineSettingModel> dataList;
    private MedicineSettingViewModel viewModel;
    /**
     * Index of the item whose toggle is awaiting a reply; -1 means no toggle is pending.
     */
    private int configPos = -1;
    /**
     * Status the pending item had before the toggle, used to restore it if the request fails.
     */
    private String lastConfigStatus;
    /**
     * Switch state that was sent with the pending request, used to pick the status stored on
     * success.
     */
    private boolean configIsChecked;

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");
        hideTitleBar();
        titleBarMedicineSetting.setTittle("提醒设置");
        titleBarMedicineSetting.setBackgroundColor(Color.parseColor("#F9F8F9"));
        setBackgroundWhite();
        // The message ends in an HTML font tag, which CommentUtil.htmlToText turns into coloured
        // styled text. The view is made clickable so that onViewClicked can fire.
        medicineSettingOpenClick.setText(CommentUtil.htmlToText("如果没有把晚安助手设置成开机自启，可能会收不到服药提醒哦<font color=\"#9288FF\">马上去设置>></font>"));
        medicineSettingOpenClick.setClickable(true);
        initData();
    }

    @Override
    protected void initHttpData() {
        viewModel.getBaseData();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(MedicineSettingViewModel.class);
        viewModel.getData().observe(this, new Observer<List<MedicineSettingModel>>() {
            @Override
            public void onChanged(List<MedicineSettingModel> medicineSettingModels) {
                if (!CommentUtil.isEmpty(medicineSettingModels)) {
                    frOut.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    dataList = medicineSettingModels;
                    // The first non-empty result creates the adapter; later results only hand the
                    // new list to the existing adapter.
                    initRecyclerView();
                } else {
                    frOut.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.configSettingLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // An empty reply is treated as a failed request. For example, if item 2 had status
                // "1" and was switched off, lastConfigStatus is "1" and configPos is 2; an empty
                // reply puts "1" back on item 2, refreshes that row and clears the pending state.
                if (TextUtils.isEmpty(data)) {
                    if (!TextUtils.isEmpty(lastConfigStatus)) {
                        MedicineSettingModel modelResumeStatus = dataList.get(configPos);
                        modelResumeStatus.status = lastConfigStatus;
                        if (adapter != null) {
                            adapter.refreshData(configPos);
                        }
                        configPos = -1;
                        lastConfigStatus = "";
                    }
                } else {
                    // A non-empty reply stores the new status: a checked switch becomes "0" and an
                    // unchecked one becomes "1".
                    if (configPos > -1) {
                        if (configIsChecked) {
                            dataList.get(configPos).status = "0";
                        } else {
                            dataList.get(configPos).status = "1";
                        }
                    }
                }
                // Hides the loading view that onChecked showed, whether the request succeeded or
                // failed.
                loadingView.hide();
            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Clears the pending toggle so that a late reply cannot roll back a row in the freshly
        // loaded list.
        configPos = -1;
        lastConfigStatus = "";
        initHttpData();
    }

    private void initRecyclerView() {
        if (adapter != null) {
            adapter.setDataList(dataList);
            return;
        }
        adapter = new MedicineSettingAdapter(this, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MedicineSettingModel model = dataList.get(position);
                MedicineRemindTimeActivity.start(MedicineSettingActivity.this, model);
            }
        });
        adapter.setOnSwitchCheckChangeListener(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_setting;
    }

    @Override
    public void onChecked(boolean isChecked, int position, MedicineSettingModel model) {

        Log.d(TAG, "onChecked: isChecked=" + isChecked + ",position= " + position);
        // Ignores a repeat toggle on the same row while the row's status still equals the status
        // already recorded for it, so the same request is not sent twice.
        if (configPos == position && TextUtils.equals(lastConfigStatus, model.status)) {
            return;
        }
        lastConfigStatus = model.status;
        configPos = position;
        configIsChecked = isChecked;
        // The loading view stays visible until the configSettingLiveData observer hides it.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
        viewModel.configSettingStatus(model.brandid, isChecked);
    }

    /**
     * Runs on the main thread because refreshView touches views. Events with any other code are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSaveMedicineTimeSuccess(EventBusModel model) {
        String code = model.getCode();
        Log.d(TAG, "onSaveMedicineTimeSuccess: " + code);
        if (code.equals("medicine_remind_time_save_success")) {
            refreshView();
        }
    }

    @OnClick(R.id.medicine_setting_open_click)
    public void onViewClicked() {
        OpenAutoStartUtil.jumpStartInterface(this);
    }
}
