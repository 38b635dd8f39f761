/*
 * Hosts RecordFragment in R.id.container and shows a bottom selection panel driven by EventBus
 * events. A "record_radio_select_show" event lists the options of a RecordRadioSelectModel;
 * picking one stores it in the model and posts "record_radio_select_success" with that model. A
 * "show_main_activity_bottom_select" event lists two record modes and posts
 * "up_data_record_child_head" with the chosen index. Both pickers share one title, list and
 * container, and the container's visibility tells whether a picker is open. The cancel view or any
 * pick hides the panel.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talveno.haoshuimian.MVP.fragment.RecordFragment;
import com.talveno.haoshuimian.MVP.model.RecordRadioSelectModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.RecordBottomAdapter;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SleepDiaryActivity extends BaseActivity {

    /**
     * VISIBLE means a picker is open. Both event branches only act while this is GONE.
     */
    @BindView(R.id.record_have_dialog_show)
    LinearLayout recordHaveDialogShow;
    @BindView(R.id.record_have_dialog_title)
    TextView recordHaveDialogTitle;
    @BindView(R.id.record_have_dialog_rcy)
    RecyclerView recordHaveDialogRcy;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_diary;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected void initView() {
        // Dark status bar text through ImmersionBar, since the usual title bar is hidden on the
        // next line.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        hideTitleBar();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container. commit() runs the change
        // asynchronously.
        transaction.replace(R.id.container, new RecordFragment());
        transaction.commit();
    }

    public boolean showDialog = false;
    public boolean isGetSleepDataRegularly = false;
    public boolean isTheHuaweiHealthServiceButtonTurnedOff = false;

    /**
     * Bound only to the cancel view. It hides the panel if it is open and does nothing otherwise.
     */
    @OnClick({R.id.record_have_dialog_cancel_click})
    public void onClick(View v) {
        if (v.getId() == R.id.record_have_dialog_cancel_click) {
            if (recordHaveDialogShow.getVisibility() == View.VISIBLE) {
                recordHaveDialogShow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed here. An event that arrives while
     * the panel is visible is dropped, not queued.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAutoSignBus(final EventBusModel eventModel) {
        // Calls equals on the event's code, so an event with a null code would throw here.
        if (eventModel.getCode().equals("record_radio_select_show")) {
            if (recordHaveDialogShow.getVisibility() == View.GONE) {
                // Assumes the event object is a RecordRadioSelectModel. Any other type throws
                // ClassCastException.
                final RecordRadioSelectModel model = (RecordRadioSelectModel) eventModel.getObject();
                recordHaveDialogTitle.setText(model.title);
                //设置布局管理器
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recordHaveDialogRcy.setLayoutManager(layoutManager);
                //设置适配器
                RecordBottomAdapter adapter = new RecordBottomAdapter(model.selects);
                recordHaveDialogRcy.setAdapter(adapter);
                adapter.setOnItemClickListener(new RecordBottomAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Writes the pick into the same model object that is posted back. For
                        // example, selects ["A","B"] and a tap on position 1 set value to "B".
                        model.value = model.selects.get(position);
                        EventBus.getDefault().post(new EventBusModel("record_radio_select_success", model));
                        recordHaveDialogShow.setVisibility(View.GONE);
                    }
                });
                recordHaveDialogShow.setVisibility(View.VISIBLE);
            }
        } else if (eventModel.getCode().equals("show_main_activity_bottom_select")) {
            if (recordHaveDialogShow.getVisibility() == View.GONE) {
                // Fixed order: position 0 is the sleep diary and position 1 is the breathing
                // diary. Only the index is posted.
                List<String> datas = new ArrayList<>();
                datas.add("睡眠日记");
                datas.add("呼吸日记");
                recordHaveDialogTitle.setText("请选择记录模式");
                //设置布局管理器
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recordHaveDialogRcy.setLayoutManager(layoutManager);
                //设置适配器
                RecordBottomAdapter adapter = new RecordBottomAdapter(datas);
                recordHaveDialogRcy.setAdapter(adapter);
                adapter.setOnItemClickListener(new RecordBottomAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position is posted as the event object, boxed as an Integer.
                        EventBus.getDefault().post(new EventBusModel("up_data_record_child_head", position));
                        recordHaveDialogShow.setVisibility(View.GONE);
                    }
                });
                recordHaveDialogShow.setVisibility(View.VISIBLE);
            }
        }
    }
}
