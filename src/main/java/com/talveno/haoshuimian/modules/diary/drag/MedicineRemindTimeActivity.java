/*
 * Lets the user change the reminder times of one medicine and save them. start passes a parcelled
 * MedicineSettingModel, and initData reads it back to set up the view model's result observer, the
 * title bar, a two-column hour/minute picker and the list adapter. Tapping a row records its index
 * in position and preselects the picker from that row's "HH:mm" value. The picker callback then
 * writes the chosen time back to the adapter at that index. Confirm, back, or the dialog's save
 * button send adapter.dataMap to the view model only when the adapter reports changes, and a
 * non-empty result posts an EventBus event and closes the screen.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talveno.haoshuimian.MVP.model.MedicineSettingInfoModel;
import com.talveno.haoshuimian.MVP.model.MedicineSettingModel;
import com.talveno.haoshuimian.MVP.viewmodel.MedicineRemindTimeViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MedicineRemindTimeAdapter;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MedicineRemindTimeActivity extends BaseActivity {

    private static final String TAG = "MedicineRemindTimeActiv";
    @BindView(R.id.title_medicine_remind)
    WhiteTitleBarViewWithLine titleMedicineRemind;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private MedicineRemindTimeViewModel viewModel;
    private OptionsPickerView optionsPickerView;
    /**
     * Zero-padded labels shown in the picker columns; the picker reports indices, which are mapped
     * back through these two lists to build the time string and to preselect a row's current time.
     */
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> minutes = new ArrayList<>();
    private MedicineRemindTimeAdapter adapter;


    /**
     * Extra key written by start and read back in initData.
     */
    private static final String MEDICINE_REMIND_MODEL = "medicine_remind_model";
    private String brandid;
    /**
     * Index of the row last tapped; the picker callback writes the chosen time to this row, so it
     * must be set before the picker is shown.
     */
    private int position;

    /**
     * initData dereferences this extra without a null check, so every launch must supply a model.
     */
    public static void start(Context context, MedicineSettingModel medicineSettingModel) {
        Intent intent = new Intent(context, MedicineRemindTimeActivity.class);
        intent.putExtra(MEDICINE_REMIND_MODEL, medicineSettingModel);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_remind_time;
    }

    @Override
    protected void initView() {
        // The base title bar is hidden; titleMedicineRemind, set up in initData, takes its place.
        hideTitleBar();
        initData();
    }

    @Override
    protected void initHttpData() {

    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(MedicineRemindTimeViewModel.class);

        // Any non-empty string counts as a successful save; an empty or null result keeps the
        // screen open and shows a failure toast.
        viewModel.getData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Log.d(TAG, "onChanged: ");
                    // Posts the success key with an empty payload for EventBus subscribers, then
                    // closes this screen.
                    EventBus.getDefault().post(new EventBusModel("medicine_remind_time_save_success", ""));
                    removeActivity(MedicineRemindTimeActivity.this);
                } else {
                    showToast("保存失败，请重试");
                }
            }
        });

        MedicineSettingModel medicineSettingModel = getIntent().getParcelableExtra(MEDICINE_REMIND_MODEL);

        brandid = medicineSettingModel.brandid;
        String medicine_name = TextUtils.isEmpty(medicineSettingModel.brandname) ? "" : medicineSettingModel.brandname;
        titleMedicineRemind.setTittle(medicine_name);
        // The back arrow asks for confirmation only when the adapter reports unsaved edits;
        // otherwise it closes straight away.
        titleMedicineRemind.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.shouldCommit()) {
                    showAlertDialog();
                } else {
                    removeActivity(MedicineRemindTimeActivity.this);
                }
            }
        });
        titleMedicineRemind.setBackgroundColor(Color.parseColor("#F9F8F9"));

        initOptionPickerView();
        initRecyclerView(medicineSettingModel.info);
    }


    private void initOptionPickerView() {

        // Hours "00" to "23", padded so they match the hour part of stored values, e.g. i=7 gives
        // "07".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }

        // minutes in steps of five
        ArrayList<ArrayList<String>> op2List = new ArrayList<>();
        // Runs twelve times (i=0..11), giving "00", "05" … "55"; values below 10 get a leading
        // zero, e.g. i=1 gives "05".
        for (int i = 0; i * 5 < 60; i++) {
            if (i * 5 < 10) {
                minutes.add("0" + i * 5);
            } else {
                minutes.add((i * 5) + "");
            }


        }
        // op2List wraps a single minutes list, and setPicker is called with linkage set to false,
        // so the same minute column is offered for every hour.
        op2List.add(minutes);
        optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setPicker(hours, op2List, false);
        optionsPickerView.setLabels("点", "分");
        optionsPickerView.setCyclic(false);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Builds "HH:mm" from the two indices, e.g. options1=8 and option2=6 give "08:30",
                // and stores it on the row saved in position.
                String selectTime = hours.get(options1) + ":" + minutes.get(option2);
                adapter.setTime(selectTime, position);
            }
        });
    }

    private void initRecyclerView(final List<MedicineSettingInfoModel> lists) {
        adapter = new MedicineRemindTimeAdapter(lists, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Saved so the picker callback knows which row to update.
                MedicineRemindTimeActivity.this.position = position;
                MedicineSettingInfoModel model = lists.get(position);
                String time = model.value;
                // The stored value is split on ":" into hour and minute strings to locate them in
                // the picker lists.
                String[] times = time.split(":");
                String currentHour = times[0];
                String currentMinute = times[1];
                // A value that is not in the lists falls back to index 0, e.g. "08:07" opens the
                // minute column at "00" because 07 is not a multiple of five.
                int first = 0;
                if (hours.contains(currentHour)) {
                    first = hours.indexOf(currentHour);
                }
                int second = 0;
                if (minutes.contains(currentMinute)) {
                    second = minutes.indexOf(currentMinute);
                }

                optionsPickerView.setSelectOptions(first, second);
                optionsPickerView.show();
            }
        });
    }

    /**
     * With changes pending, confirm only starts the save and the observer closes the screen on
     * success; with no changes, it just closes.
     */
    @OnClick(R.id.tv_confirm)
    void onViewClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            if (adapter.shouldCommit()) {
                if (adapter != null) {
                    viewModel.saveMedicineSetting(brandid, adapter.dataMap);
                }
            } else {
                removeActivity(this);
            }
        }
    }

    /**
     * The hardware back press is consumed and a dialog is shown only when edits are unsaved;
     * otherwise default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (adapter != null && adapter.shouldCommit()) {
                showAlertDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //询问是否保存已修改的服药时间
    private void showAlertDialog() {
        // The dialog cannot be cancelled, so the user must either leave and drop the edits or
        // save; saving closes the screen only through the observer after a non-empty result.
        new AlertDialog(this, 0).builder().setTitle("是否离开").setMsg("您的服药时间已修改，是否保存？")
                .setCancelable(false).setPositiveButton("离开", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeActivity(MedicineRemindTimeActivity.this);
            }
        }).setNegativeButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.saveMedicineSetting(brandid, adapter.dataMap);
            }
        }).show();
    }
}
