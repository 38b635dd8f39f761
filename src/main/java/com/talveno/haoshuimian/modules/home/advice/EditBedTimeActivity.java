/*
 * Lets the user pick a bedtime hour and a five-minute-step minute on a two-wheel picker and toggle
 * a reminder switch, while a presenter does the loading and saving. initView fills the picker
 * lists before it creates the presenter. setBedTime, getHour and getMinute translate between those
 * lists and wheel indexes. Leaving by the title back arrow or the back key goes to
 * presenter.checkSaveBedTime instead of finishing. showSaveTimePrompt then offers a dialog whose
 * save path, like the save button, calls saveBedTime and clears AlarmNotificationConstant.isSet.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.talveno.haoshuimian.MVP.presenter.EditBedTimePresenter;
import com.talveno.haoshuimian.MVP.presenter.EditBedTimePresenterImpl;
import com.talveno.haoshuimian.MVP.view.EditBedTimeView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.constant.AlarmNotificationConstant;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.optionspickerview.OptionsPickerLayout;
import com.talveno.haoshuimian.view.titlebar.MyTitleBarViewWithLine;

import java.util.ArrayList;
import java.util.Locale;

public class EditBedTimeActivity extends BaseActivity implements EditBedTimeView {
    private static final String TAG = "EditBedTimeActivity";
    @BindView(R.id.checkbox_clock_notification)
    SwitchButton checkbox_clock_notification;
    @BindView(R.id.options_picker_layout)
    OptionsPickerLayout options_picker_layout;
    @BindView(R.id.tv_note_1)
    TextView tv_note_1;
    @BindView(R.id.edit_time_titile)
    MyTitleBarViewWithLine title;
    private EditBedTimePresenter presenter;
    private AlertDialog promptDialog;

    /**
     * Hour labels "00" to "23"; a label's index equals its hour, so it is also the hour wheel's
     * index.
     */
    private ArrayList<String> hourList;
    /**
     * One entry per hour, and each entry is the same mins list instance, so every hour offers
     * identical minutes.
     */
    private ArrayList<ArrayList<String>> minList;
    /**
     * Twelve labels "00", "05" … "55"; index times five gives the minute, e.g. index 6 is "30".
     */
    private ArrayList<String> mins;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_edit_bed_time;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        hideTitleBar();
        setStatueBarColor("#26244d");
        title.setTittle("调整上床时间");
        title.setBackgroundColor(Color.parseColor("#26244d"));
        // presenter is assigned a few lines below, but this listener only reads it on a later
        // click, by which time it is set.
        title.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkSaveBedTime();
            }
        });
        // Runs before the presenter is created so that hourList and mins are already filled when
        // any view method that reads them is called.
        initOptionsView();

        presenter = new EditBedTimePresenterImpl(this);
        presenter.initView();
    }

    /**
     * Consumes the back key press so the activity does not close by default; the presenter decides
     * whether to prompt or leave.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.checkSaveBedTime();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean shouldUseWhiteStatus() {
        return false;
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Reloads presenter data each time the base activity asks for a refresh.
        presenter.initHttpData(this);
    }

    private void initTextSize() {
        float ratio = 18/13f;
        enlargeTextSize(tv_note_1, 2, ratio);
    }

    /**
     * Enlarges the first prefixSize characters by ratio. A non-positive prefix does nothing, and a
     * prefix past the text's end is clamped, e.g. prefix 2 on a one-character text spans only 0 to
     * 1.
     */
    private void enlargeTextSize(TextView textView, int prefixSize, float ratio) {
        if (prefixSize <= 0) return;
        int needTransformPrefixSize = Math.min(prefixSize, textView.length());
        String textString = textView.getText().toString();
        // Built from toString(), so any spans already on the text are dropped before the new size
        // span is applied.
        SpannableString spannableStringBuilder = new SpannableString(textString);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(ratio), 0, needTransformPrefixSize, 0);
        textView.setText(spannableStringBuilder);
    }

    private void initOptionsView() {
        options_picker_layout.setEmptyMiddleBg();
        hourList = new ArrayList<>();
        minList = new ArrayList<>();
        mins = new ArrayList<>();

        // A step of 5 over 0..59 yields 12 minute labels.
        for (int j = 0; j < 60; j+=5) {
            mins.add(String.format(Locale.getDefault(), "%02d", j));
        }
        for (int i = 0; i < 24; i++) {
            hourList.add(String.format(Locale.getDefault(), "%02d", i));
            minList.add(mins);
        }
        options_picker_layout.setPicker(hourList, minList, false);
        options_picker_layout.setCyclic(false);
        // Default selection is 22:30, i.e. hour index 22 and minute index 6.
        options_picker_layout.setSelectOptions(hourList.indexOf("22"), mins.indexOf("30"));
    }

    @Override
    public void setBedTime(String hour, String minute) {
        // A value not in the lists, such as minute "07", makes indexOf return -1.
        options_picker_layout.setSelectOptions(hourList.indexOf(hour), mins.indexOf(minute));
    }

    @Override
    public void setClockNotificationEnabled(boolean enabled) {
        checkbox_clock_notification.setChecked(enabled);
    }

    @Override
    public String getHour() {
        // Wheel 0 is the hour wheel and wheel 1 the minute wheel; the selected index maps straight
        // back to its label.
        return hourList.get(options_picker_layout.getCurrentItemIndex(0));
    }

    @Override
    public String getMinute() {
        return mins.get(options_picker_layout.getCurrentItemIndex(1));
    }

    @Override
    public boolean isClockNotificationEnabled() {
        return checkbox_clock_notification.isChecked();
    }

    @Override
    public void showSaveTimePrompt() {
        // Built once on first use and reused for later prompts.
        if (promptDialog == null)
            promptDialog = createPromptDialog();

        promptDialog.show();
    }

    private AlertDialog createPromptDialog() {
        AlertDialog promptDialog = new AlertDialog(this, 0);
        // Not cancelable, so the user must choose save or discard. Discard finishes without
        // saving; save leaves the activity open and clears isSet, like the save button.
        return promptDialog.builder().setMsg("上床提醒设置已经修改, 是否保存?").setCancelable(false).setPositiveButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveBedTime();
                AlarmNotificationConstant.isSet = false;
            }
        }).setNegativeButton("放弃", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_save_time})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_save_time:
                presenter.saveBedTime();
                // Clears AlarmNotificationConstant.isSet, as the dialog's save does, so the reload
                // sets the reminder anew.
                AlarmNotificationConstant.isSet = false;
                break;
        }
    }
}
