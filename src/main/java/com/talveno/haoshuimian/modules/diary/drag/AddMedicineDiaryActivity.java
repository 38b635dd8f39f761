/*
 * Screen for adding or editing one medicine in a medication diary, with four dose slots numbered 1
 * to 4 (morning, noon, evening, before sleep, per the switch comments). initView reads the diary
 * id and date from the intent and builds the presenter. initData builds the option picker and
 * switches the screen into add or edit mode. Tapping a slot stores its number in positon and asks
 * the presenter to open the picker; the picker's confirmation goes back to the presenter with that
 * slot, and setSelectMedicineTimeUI paints the result. A medicine picked on another screen arrives
 * as an EventBus event, and isUpdate decides whether leaving the page asks for confirmation.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.presenter.AddMedicinePresenter;
import com.talveno.haoshuimian.MVP.presenter.AddMedicinePresenterImpl;
import com.talveno.haoshuimian.MVP.view.AddMedicineView;
import com.talveno.haoshuimian.MVP.viewmodel.AddMedicineViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MedicineAddData;
import com.talveno.haoshuimian.model.MedicineModel;
import com.talveno.haoshuimian.model.MedicineSaveModel;
import com.talveno.haoshuimian.model.MedicineUploadResult;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import xyz.bboylin.universialtoast.UniversalToast;

public class AddMedicineDiaryActivity extends BaseActivity implements AddMedicineView {
    private static final String TAG = "AddMedicineDiaryActivit";


    @BindView(R.id.title_bar_white)
    WhiteTitleBarViewWithLine title_bar_white;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.img_medicine_icon)
    ImageView imgMedicineIcon;
    @BindView(R.id.tv_medicine_name)
    TextView tvMedicineName;
    @BindView(R.id.ll_choose_medicine)
    LinearLayout llChooseMedicine;
    @BindView(R.id.ll_morning)
    LinearLayout llMorning;
    @BindView(R.id.tv_morning_result)
    TextView tvMorningResult;
    @BindView(R.id.iv_morning)
    ImageView ivMorning;
    @BindView(R.id.rl_morning)
    RelativeLayout rlMorning;
    @BindView(R.id.ll_nooning)
    LinearLayout llNooning;
    @BindView(R.id.tv_nooning_result)
    TextView tvNooningResult;
    @BindView(R.id.iv_nooning)
    ImageView ivNooning;
    @BindView(R.id.rl_nooning)
    RelativeLayout rlNooning;
    @BindView(R.id.ll_evening)
    LinearLayout llEvening;
    @BindView(R.id.tv_evening_result)
    TextView tvEveningResult;
    @BindView(R.id.iv_evening)
    ImageView ivEvening;
    @BindView(R.id.rl_evening)
    RelativeLayout rlEvening;
    @BindView(R.id.ll_night)
    LinearLayout llNight;
    @BindView(R.id.tv_night_result)
    TextView tvNightResult;
    @BindView(R.id.iv_night)
    ImageView ivNight;
    @BindView(R.id.rl_night)
    RelativeLayout rlNight;
    @BindView(R.id.tv_stop_medicine)
    TextView tvStopMedicine;
    @BindView(R.id.ll_stop_medicine)
    LinearLayout llStopMedicine;
    @BindView(R.id.tv_medicine_notice_time)
    TextView tvMedicineNoticeTime;


    /**
     * Created in initPopDialog; showPopDialog uses it with no null check, so initData must have
     * run before any picker is shown.
     */
    private OptionsPickerView optionsPickerView;
    private AddMedicinePresenter presenter;
    /**
     * The slot the picker is editing, from 1 to 4. It is set when a slot is tapped and read when
     * the picker confirms, so each selection lands in the slot tapped last.
     */
    private int positon = 0;
    /**
     * Backing list for the picker's first column. It is cleared and refilled in place on each
     * initPopDialog call rather than replaced.
     */
    private ArrayList<String> values = new ArrayList<>();
    /**
     * Backing list for the second column, refilled in the same way.
     */
    private ArrayList<String> unit = new ArrayList<>();
    /**
     * Set to true on every picker confirmation and never set back in this class; while it is true,
     * both back paths show the leave-or-save dialog.
     */
    private boolean isUpdate = false;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_add_medicine_diary;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        llStopMedicine.setVisibility(View.GONE);
        title_bar_white.setTittle("");
        //设置未选择标签的字号
        SpannableString ss = new SpannableString("请选择");
        // 12 with dip=true means 12dp, applied over the full hint text from index 0 to its length.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each TextView gets its own SpannedString copy of the same styled hint.
        tvMedicineName.setHint(new SpannedString(ss));
        tvMorningResult.setHint(new SpannedString(ss));
        tvNooningResult.setHint(new SpannedString(ss));
        tvEveningResult.setHint(new SpannedString(ss));
        tvNightResult.setHint(new SpannedString(ss));

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent; refreshView treats a null, empty
        // or "0" id as a new entry.
        String diaryId = intent.getStringExtra("diaryid");
        String diaryDate = intent.getStringExtra("diarydate");
        Log.d(TAG, "initView: diaryid=" + diaryId);
        title_bar_white.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveOffPage();
            }
        });
        title_bar_white.setBackgroundColor(Color.parseColor("#F9F8F9"));
        title_bar_white.getBottomLine().setBackgroundColor(Color.parseColor("#7fBABABA"));
        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
        // configuration changes while the presenter is rebuilt.
        presenter = new AddMedicinePresenterImpl(this, ViewModelProviders.of(this).get(AddMedicineViewModel.class), diaryId, diaryDate);
        presenter.initView();
    }

    private void leaveOffPage() {

        // Leaving only needs confirmation once a picker value has been confirmed.
        if (isUpdate == true) {
            new AlertDialog(AddMedicineDiaryActivity.this, 0).builder()
                    .setTitle("是否离开")
                    .setMsg("你的服药日记没有保存？")
                    .setCancelable(false)
                    .setPositiveButton("离开", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeActivity(AddMedicineDiaryActivity.this);
                        }
                    })
                    .setNegativeButton("保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onConfirmClick();
                        }
                    })
                    .show();

        } else {

            removeActivity(AddMedicineDiaryActivity.this);
        }
    }

    /**
     * The unit list is wrapped as the only entry of the second-column data, and linkage is off, so
     * the second column does not change with the first.
     */
    private void initPopDialog(ArrayList<String> value, ArrayList<String> unitContent) {
        optionsPickerView = new OptionsPickerView(this);
        values.clear();
        values.addAll(value);
        unit.clear();
        unit.addAll(unitContent);
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        options2Items.add(unit);
        optionsPickerView.setPicker(values, options2Items, false);
        // 设置是否循环滚动
        optionsPickerView.setCyclic(false);
        // 设置确认监听事件
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {

                // For example, tapping ll_evening sets positon to 3, and choosing row 2 in the
                // first column and row 0 in the second calls selectOptionValue(3, 2, 0).
                isUpdate = true;
                presenter.selectOptionValue(positon, options1, option2);

            }
        });

    }


    /**
     * The time and the value are joined with no separator, so any spacing has to come from the
     * strings themselves.
     */
    private void setSelectedUI(ImageView imageView, TextView textView, String time, String values) {
        imageView.setImageResource(R.drawable.add_medicine4_select);
        textView.setText(time + values);
    }


    @Override
    public void showPopDialog(MedicineSaveModel model) {
        String title = model.getTitle();
        int default0 = model.getDefault0();
        int default1 = model.getDefault1();
        optionsPickerView.setTitle(title);
        // The model's two default indices preselect the rows in the first and second columns.
        optionsPickerView.setSelectOptions(default0, default1);
        // show is skipped while the picker is already visible, so repeated requests do not stack a
        // second show call.
        if (optionsPickerView.isShowing() == false)
            optionsPickerView.show();
    }

    @Override
    public void showNoticeToast(String content) {
        showToast(content);

    }

    /**
     * 选中后回调
     */
    @Override
    public void setSelectMedicineTimeUI(int position, String time, String values) {
        // A position outside 1 to 4 matches no case and leaves the UI unchanged.
        switch (position) {
            case 1://早
                setSelectedUI(ivMorning, tvMorningResult, time, values);
                break;
            case 2://中
                setSelectedUI(ivNooning, tvNooningResult, time, values);
                break;
            case 3://晚
                setSelectedUI(ivEvening, tvEveningResult, time, values);
                break;
            case 4://睡前
                setSelectedUI(ivNight, tvNightResult, time, values);
                break;
        }
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // TextUtils.isEmpty also covers null. An empty or "0" id means a new entry, so the screen
        // is shown at once; any other id loads the stored entry from the presenter.
        if (TextUtils.isEmpty(presenter.getDiaryId()) || presenter.getDiaryId().equals("0")) {
            showHaveDateView();
        } else {

            Log.d(TAG, "refreshView: diaryId=" + presenter.getDiaryId());
            presenter.getEditMedicineDate();
        }

    }


    @OnClick({R.id.ll_choose_medicine, R.id.ll_morning, R.id.ll_nooning, R.id.ll_evening, R.id.ll_night, R.id.tv_confirm, R.id.rl_morning, R.id.rl_nooning,
            R.id.rl_evening, R.id.rl_night, R.id.tv_stop_medicine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_medicine:
                // onSelectedMedicine handles the on_selected_medicine event that carries a chosen
                // medicine.
                startActivity(MedicineListActivity.class);
                break;
            case R.id.ll_morning:
                // A slot cannot be opened until a medicine name is shown; otherwise a centred
                // warning appears and positon keeps its old value.
                if (TextUtils.isEmpty(tvMedicineName.getText())) {
                    UniversalToast.makeText(App.getInstance(), "请选择药物名称", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
                    return;
                }
                positon = 1;
                presenter.onMedicineTimeClick(positon);
                break;
            case R.id.ll_nooning:
                if (TextUtils.isEmpty(tvMedicineName.getText())) {
                    UniversalToast.makeText(App.getInstance(), "请选择药物名称", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
                    return;
                }
                positon = 2;
                presenter.onMedicineTimeClick(positon);
                break;
            case R.id.ll_evening:
                if (TextUtils.isEmpty(tvMedicineName.getText())) {
                    UniversalToast.makeText(App.getInstance(), "请选择药物名称", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
                    return;
                }
                positon = 3;
                presenter.onMedicineTimeClick(positon);
                break;
            case R.id.ll_night:
                if (TextUtils.isEmpty(tvMedicineName.getText())) {
                    UniversalToast.makeText(App.getInstance(), "请选择药物名称", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
                    return;
                }
                positon = 4;
                presenter.onMedicineTimeClick(positon);
                break;
            case R.id.tv_confirm:
                presenter.onConfirmClick();
                break;
            //删除按钮
            case R.id.rl_morning:
                // The delete areas clear the slot's icon and text here and tell the presenter to
                // reset the same slot number.
                setCancelUI(ivMorning, tvMorningResult);
                presenter.resetMedicineTimeUi(1);
                break;
            case R.id.rl_nooning:
                setCancelUI(ivNooning, tvNooningResult);
                presenter.resetMedicineTimeUi(2);
                break;
            case R.id.rl_evening:
                setCancelUI(ivEvening, tvEveningResult);
                presenter.resetMedicineTimeUi(3);
                break;
            case R.id.rl_night:
                setCancelUI(ivNight, tvNightResult);
                presenter.resetMedicineTimeUi(4);
                break;
            case R.id.tv_stop_medicine:
                // Only the confirm button calls stopMedicine; the cancel listener does nothing
                // itself.
                new AlertDialog(AddMedicineDiaryActivity.this, 0).builder()
                        .setTitle("是否停药？")
                        .setMsg("你确定从今天开始停药？")
                        .setCancelable(false)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //停药操作
                                presenter.stopMedicine();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
                break;
        }
    }

    private void setCancelUI(ImageView iv, TextView tv) {
        iv.setImageResource(R.drawable.add_medicine4_unselect);
        tv.setText("");
    }


    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSelectedMedicine(EventBusModel model) {
        // Events with any other code are ignored.
        if (model.getCode().equals("on_selected_medicine")) {
            String picid = "";
            String brandId = "";
            String medicineName = "";
            // The icon is cleared and hidden first, so a previous picture does not remain when the
            // new medicine has no thumbnail.
            imgMedicineIcon.setImageDrawable(null);
            imgMedicineIcon.setVisibility(View.GONE);

            if (model.getObject() instanceof MedicineModel) {
                MedicineModel medicine = (MedicineModel) model.getObject();
                medicineName = medicine.getName();
                // A unit other than "片" builds the option list with false; an empty, null or "片"
                // unit uses true. For example, unit "ml" calls initOtherOptionList("ml", false).
                if (!TextUtils.isEmpty(medicine.getUnit()) && !"片".equals(medicine.getUnit())) {//单位不是片
                    presenter.initOtherOptionList(medicine.getUnit(), false);
                } else {//片

                    presenter.initOtherOptionList(medicine.getUnit(), true);
                }

                brandId = medicine.getBrandid();


            } else if (model.getObject() instanceof MedicineUploadResult) {
                // An uploaded medicine always uses the "片" option list; only this branch sets
                // picid, which stays "" for a listed medicine.
                MedicineUploadResult result = (MedicineUploadResult) model.getObject();
                String thumb = result.getThumb();
                medicineName = result.getName();
                if (!TextUtils.isEmpty(thumb)) {
                    imgMedicineIcon.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(thumb)
                            .into(imgMedicineIcon);

                }
                picid = result.getPicid();
                brandId = result.getBrandid();
                presenter.initOtherOptionList("片", true);
            }
            // This runs for either payload type; if the object is neither type, it still runs with
            // empty ids and sets the name to "".
            presenter.onSelectMedicine(picid, brandId);
            tvMedicineName.setText(medicineName);
        }
    }

    /**
     * The picker is built first, so it exists before any edit data or slot tap can show it.
     */
    @Override
    public void initData(ArrayList<String> value, ArrayList<String> valueMultiply, String drugName) {
        //初始化下拉框
        initPopDialog(value, valueMultiply);
        //根据药物名来判断是编辑还是本身就没有数据
        if (!TextUtils.isEmpty(drugName)) {
            //编辑药物
            title_bar_white.setTittle("修改药物");
            // In edit mode the medicine cannot be changed, and the stop-medicine action becomes
            // available.
            llChooseMedicine.setEnabled(false);
            tvStopMedicine.setVisibility(View.VISIBLE);
            presenter.getEditMedicineDate();

        } else {
            title_bar_white.setTittle("添加药物");
            tvStopMedicine.setVisibility(View.GONE);
            llChooseMedicine.setEnabled(true);
        }
    }

    /**
     * 编辑获取服药日记信息
     */
    @Override
    public void editGetDataSuccess(MedicineAddData model) {
        String drugName = model.getBrand();
        // An empty brand keeps whatever name is already shown.
        if (!TextUtils.isEmpty(drugName)) {
            tvMedicineName.setText(drugName);
        }
        String iconStr = model.getThumburl();
        // The icon is revealed only for a non-empty URL; otherwise its current visibility is left
        // as it is.
        if (!TextUtils.isEmpty(iconStr)) {
            imgMedicineIcon.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(iconStr)
                    .into(imgMedicineIcon);

        }


    }

    @Override
    public void editMedicineRemindTime(String timenotice) {
    }

    @Override
    public void stopMedicineSuccess() {
        //停药完成后，让页面离开
        removeActivity(AddMedicineDiaryActivity.this);
    }

    @Override
    public void saveMedicineSuccess() {
        showToast("保存成功");
        // The refresh event has no payload; it is posted before this page is removed.
        EventBus.getDefault().post(new EventBusModel("refresh_medicine_diary", null));
        removeActivity(AddMedicineDiaryActivity.this);
    }

    /**
     * ----------------------------------生命周期----------------------------------
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key press is consumed and sent through leaveOffPage, so the hardware back key
        // gets the same unsaved-changes prompt as the title bar; any other key falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            leaveOffPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
