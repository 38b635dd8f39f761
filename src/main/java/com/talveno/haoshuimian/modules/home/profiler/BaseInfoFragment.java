/*
 * Fragment that shows the user's basic profile and lets each field be edited. It loads the profile
 * through an activity-scoped view model and fills the text views from its LiveData. Tapping a row
 * opens a picker dialog, or, for the name and ID card, a separate edit activity whose result comes
 * back through onActivityResult. Every chosen value goes through saveInfo; its success callback
 * updates the matching text view and the basic-info completion flag. The pickers and the height
 * and weight lists are built in initView before the observer is registered, because the observer
 * uses them.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.talveno.haoshuimian.MVP.viewmodel.BaseInfoViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.MyBaseInfo;
import com.talveno.haoshuimian.model.MyBaseInfoModel;
import com.talveno.haoshuimian.utils.JsonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Each labelled row is a LinearLayout that receives the click, paired with a TextView that shows
 * the current value. The bindings are filled from the layout returned by getContentLayoutRes.
 */
public class BaseInfoFragment extends BaseFragment {

    private static final String TAG = "BaseInfoFragment";
    /**
     * Request codes for the two edit-activity launches; onActivityResult uses them to tell which
     * field came back.
     */
    private static final int REQ_CODE_NAME = 100;
    private static final int REQ_CODE_IDCARD = 101;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.ll_weight)
    LinearLayout llWeight;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.ll_edu)
    LinearLayout llEdu;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.ll_work)
    LinearLayout llWork;
    private BaseInfoViewModel viewModel;
    private OptionsPickerView sexOptions;
    private TimePickerView birthOption;
    private OptionsPickerView heightOptions;
    private OptionsPickerView weightOptions;
    private OptionsPickerView educationOptions;
    private OptionsPickerView workOptions;
    private OptionsPickerView boldOptions;
    /**
     * Cached copies of the name and ID card from the last load or edit, passed to the edit
     * activity so it can start with the current value.
     */
    private String realName;
    private String idCard;

    /**
     * Field keys sent to the view model, picked by position: 0 realname, 1 sex, 2 birthday, 3
     * height, 4 weight, 6 education, 7 profession, 8 hypertension, 10 idcard. Reordering the array
     * changes which field a picker saves, and the strings must match the cases in saveInfo's
     * success switch.
     */
    private String[] keys = {"realname", "sex", "birthday", "height", "weight", "ismarry", "education", "profession", "hypertension", "necksize", "idcard"};

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: " + isVisibleToUser);
        // A visibility change alone does not fetch; the fragment must also be resumed, so a hint
        // that arrives before resume triggers no load here.
        if (isResumed() && isVisibleToUser) {
            initHttpData();
        }
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Must run before the observer is registered, since onChanged calls setSelectOptions on
        // heightOptions and weightOptions and looks up the heights and weights lists.
        initOptionDialog();
        // The ViewModel is scoped to the activity, so other fragments in it share the same data
        // and the completion flags. The observer is tied to the fragment view's lifecycle, so it
        // is removed when the view is destroyed.
        viewModel = ViewModelProviders.of(getActivity()).get(BaseInfoViewModel.class);
        viewModel.getData().observe(getViewLifecycleOwner(), new Observer<MyBaseInfoModel>() {
            @Override
            public void onChanged(MyBaseInfoModel model) {
                if (model != null) {
                    // Only the exact status "N" counts as unfinished; any other value, including
                    // null, sets the flag to finished.
                    if ("N".equals(model.getBasicstatus())) {
                        viewModel.baseInfoDotFinish.setValue(false);
                    } else {
                        viewModel.baseInfoDotFinish.setValue(true);
                    }
                    if ("N".equals(model.getMedstatus())) {
                        viewModel.historyInfoDotFinish.setValue(false);
                    } else {
                        viewModel.historyInfoDotFinish.setValue(true);
                    }

                    MyBaseInfo basic = model.getBasic();
                    // Each text field falls back to an empty string, so a missing value clears the
                    // view instead of leaving the previous text.
                    realName = TextUtils.isEmpty(basic.getRealname()) ? "" : basic.getRealname();
                    tvName.setText(realName);
                    String sex = TextUtils.isEmpty(basic.getSex()) ? "" : basic.getSex();
                    tvSex.setText(sex);
                    String birthday = TextUtils.isEmpty(basic.getBirthday()) ? "" : basic.getBirthday();
                    tvBirth.setText(birthday);
                    idCard= TextUtils.isEmpty(basic.getIdcard()) ? "" : basic.getIdcard();
                    tvIdcard.setText(idCard);
                    String height = basic.getHeight();
                    if (!TextUtils.isEmpty(height)) {
                        // The loaded height has no unit, so "cm" is appended to find the picker
                        // entry. For example, "175" becomes "175cm", at index 155 (175 − 20), and
                        // the picker reopens on that value.
                        heightOptions.setSelectOptions(heights.indexOf(height + "cm"));
                        tvHeight.setText(height + "cm");
                    } else {
                        tvHeight.setText("");
                    }
                    String weight = basic.getWeight();
                    if (!TextUtils.isEmpty(weight)) {
                        // Same mapping as height: "65" becomes "65kg", index 45.
                        weightOptions.setSelectOptions(weights.indexOf(weight + "kg"));
                        tvWeight.setText(weight + "kg");
                    } else {
                        tvWeight.setText("");
                    }
                    String educa = TextUtils.isEmpty(basic.getEducation()) ? "" : basic.getEducation();
                    tvEdu.setText(educa);
                    String work = TextUtils.isEmpty(basic.getProfession()) ? "" : basic.getProfession();
                    tvWork.setText(work);
                }
            }
        });
    }

    @Override
    protected void initHttpData() {
        // Only starts the load; the result reaches the UI through the LiveData observer registered
        // in initView.
        viewModel.getBaseInfo();
    }

    private void initOptionDialog() {
        /*
         * 性别 数据
         * */
        sexOptions = new OptionsPickerView<>(getFragmentContext());
        // Raw list, so each listener casts the chosen item back to String; options1 is the index
        // into this list.
        final ArrayList sex = new ArrayList<String>();
        sex.add("男");
        sex.add("女");
        sexOptions.setTitle("性别");
        sexOptions.setPicker(sex);
        sexOptions.setCyclic(false);
        sexOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[1], (String) sex.get(options1));
            }
        });
        /*
         * 出生 数据
         * */

        birthOption = new TimePickerView(getFragmentContext(), TimePickerView.Type.YEAR_MONTH);
        //设置标题
        birthOption.setTitle("出生年月");
        //设置年份范围
        birthOption.setRange(1916, Calendar.getInstance().get(Calendar.YEAR));
        // The pattern puts year and month around literal characters; parsing the fixed date opens
        // the picker at January 1981. If parsing failed, only the stack trace is printed and the
        // picker keeps its own default time. The selectable years run from 1916 to the current
        // year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        try {
            Date date = sdf.parse("1981年01月");
            birthOption.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        birthOption.setCyclic(false);
        birthOption.setCancelable(true);
        birthOption.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Uses the same pattern as above, so the saved birthday has the same year-month
                // text form that is shown in the view.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                saveInfo(keys[2], sdf.format(date));
            }
        });
        /*
         * 身高 数据
         * */
        heightOptions = new OptionsPickerView<>(getFragmentContext());
        // Builds 281 entries from 20cm to 300cm inclusive, so index = height − 20, and the default
        // 160cm is index 140. clear() keeps a repeated build from appending duplicates to the
        // shared list.
        int height = 20;
        heights.clear();
        while (height <= 300) {
            heights.add(height + "cm");
            height++;
        }
        heightOptions.setTitle("身高");
        heightOptions.setPicker(heights);
        heightOptions.setCyclic(false);
        int position = heights.indexOf("160cm");
        heightOptions.setSelectOptions(position);
        heightOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Re-selecting the chosen index makes the next opening start there. The value sent
                // includes the unit, for example "175cm".
                heightOptions.setSelectOptions(options1);
                saveInfo(keys[3], heights.get(options1));
            }
        });
        /*
         * 体重 数据
         * */
        weightOptions = new OptionsPickerView<>(getFragmentContext());
        // Same layout as heights: 20kg to 300kg, index = weight − 20, and the default 60kg is
        // index 40.
        int weight = 20;
        weights.clear();
        while (weight <= 300) {
            weights.add(weight + "kg");
            weight++;
        }
        weightOptions.setTitle("体重");
        weightOptions.setPicker(weights);
        weightOptions.setCyclic(false);
        int positionw = weights.indexOf("60kg");
        weightOptions.setSelectOptions(positionw);
        weightOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                weightOptions.setSelectOptions(options1);
                saveInfo(keys[4], weights.get(options1));
            }
        });
        /*
         * 文化程度 数据
         * */
        educationOptions = new OptionsPickerView<>(getFragmentContext());
        // Seven education levels; the chosen text itself is saved under keys[6].
        final ArrayList educations = new ArrayList<String>();
        educations.add("小学");
        educations.add("初中");
        educations.add("高中");
        educations.add("大专");
        educations.add("本科");
        educations.add("硕士");
        educations.add("博士");
        educationOptions.setTitle("文化程度");
        educationOptions.setPicker(educations);
        educationOptions.setCyclic(false);
        educationOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[6], (String) educations.get(options1));
            }
        });
        /*
         * 职业 数据
         * */

        workOptions = new OptionsPickerView<>(getFragmentContext());
        // Fourteen profession options; the chosen label is saved verbatim under keys[7].
        final ArrayList works = new ArrayList<String>();
        works.add("互联网行业");
        works.add("金融行业");
        works.add("医护人员");
        works.add("媒体人");
        works.add("公务员");
        works.add("教师");
        works.add("广告/公关人");
        works.add("家庭主妇");
        works.add("企业主");
        works.add("服务、零售行业");
        works.add("工人");
        works.add("农民");
        works.add("学生");
        works.add("其他");
        workOptions.setTitle("职业");
        workOptions.setPicker(works);
        workOptions.setCyclic(false);
        workOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[7], (String) works.get(options1));
            }
        });
        /*
         * 血压 数据
         * */

        boldOptions = new OptionsPickerView<>(getFragmentContext());
        // Two-option yes/no picker saved under keys[8]. saveInfo's success switch has no view to
        // update for that key, so it only affects the completion flag.
        final ArrayList bolds = new ArrayList<String>();
        bolds.add("是");
        bolds.add("否");
        boldOptions.setTitle("血压");
        boldOptions.setPicker(bolds);
        boldOptions.setCyclic(false);
        boldOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[8], (String) bolds.get(options1));
            }
        });
    }

    /**
     * Initialised at construction, so they already exist when initOptionDialog fills them. The
     * pickers, their listeners and the observer's index lookups all share these lists.
     */
    private ArrayList<String> heights = new ArrayList<>();
    private ArrayList<String> weights = new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_base_info;
    }

    /**
     * One handler for all editable rows: picker rows show their dialog, and the name and ID card
     * rows launch the edit activity.
     */
    @OnClick({R.id.ll_sex, R.id.ll_birth, R.id.ll_height, R.id.ll_weight, R.id.ll_edu, R.id.ll_work, R.id.ll_name, R.id.ll_idcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_birth:
                if (birthOption != null) {
                    // The isShowing check keeps repeated taps from showing a dialog that is
                    // already open; the null check covers a click before initView has built the
                    // pickers.
                    if (!birthOption.isShowing()) {
                        birthOption.show();
                    }
                }
                break;
            case R.id.ll_sex:
                if (sexOptions != null) {
                    if (!sexOptions.isShowing()) {
                        sexOptions.show();
                    }
                }

                break;
            case R.id.ll_height:
                if (heightOptions != null) {
                    if (!heightOptions.isShowing()) {
                        heightOptions.show();
                    }
                }
                break;
            case R.id.ll_weight:
                if (weightOptions != null) {
                    if (!weightOptions.isShowing()) {
                        weightOptions.show();
                    }
                }
                break;
            case R.id.ll_edu:
                if (educationOptions != null) {
                    if (!educationOptions.isShowing()) {
                        educationOptions.show();
                    }
                }
                break;
            case R.id.ll_work:
                if (workOptions != null) {
                    if (!workOptions.isShowing()) {
                        workOptions.show();
                    }
                }
                break;
            case R.id.ll_name:
                // The come_type extra tells the edit activity which field to edit. The result
                // arrives in onActivityResult under REQ_CODE_NAME.
                Intent intent = new Intent(getFragmentContext(), ChangeBasicInfoActivity.class);
                intent.putExtra("come_type", "change_info_name");
                // realName stays null until the first load or edit, so the extra is left out then.
                // The ID card branch below also skips an empty value.
                if (realName != null) {
                    intent.putExtra("name", realName);
                }
                startActivityForResult(intent, REQ_CODE_NAME);
                break;
            case R.id.ll_idcard:
                Intent intent1 = new Intent(getFragmentContext(), ChangeBasicInfoActivity.class);
                intent1.putExtra("come_type", "change_info_idcard");
                if (!TextUtils.isEmpty(idCard)) {
                    intent1.putExtra("idcard", idCard);
                }
                startActivityForResult(intent1, REQ_CODE_IDCARD);
                break;
        }
    }

    /**
     * Sends one key/value pair through the view model. The listener receives the key, the value
     * and the raw reply, so one callback serves every field.
     */
    private void saveInfo(String key, String v) {
        viewModel.saveBaseInfo(key, v, new BaseInfoViewModel.BaseInfoListener() {
            @Override
            public void onSuccess(String k, String value, String result) {
                // Only fields with a view on this screen are updated. On success the text colour
                // is set to the normal dark value along with the text.
                switch (k) {
                    case "realname":
                        tvName.setTextColor(Color.parseColor("#333333"));
                        tvName.setText(value);
                        break;
                    case "sex":
                        tvSex.setTextColor(Color.parseColor("#333333"));
                        tvSex.setText(value);
                        break;
                    case "birthday":
                        tvBirth.setTextColor(Color.parseColor("#333333"));
                        tvBirth.setText(value);
                        break;
                    case "idcard":
                        tvIdcard.setTextColor(Color.parseColor("#333333"));
                        tvIdcard.setText(value);
                        break;
                    case "height":
                        tvHeight.setTextColor(Color.parseColor("#333333"));
                        tvHeight.setText(value);
                        break;
                    case "weight":
                        tvWeight.setTextColor(Color.parseColor("#333333"));
                        tvWeight.setText(value);
                        break;
                    // Keys with no view here fall through to the completion-flag update below
                    // without touching any text.
                    case "ismarry":

                        break;
                    case "education":
                        tvEdu.setTextColor(Color.parseColor("#333333"));
                        tvEdu.setText(value);
                        break;
                    case "profession":
                        tvWork.setTextColor(Color.parseColor("#333333"));
                        tvWork.setText(value);
                        break;
                    case "hypertension":

                        break;
                    case "necksize":

                        break;
                }

                // Reads the reply's "finish" field; only "Y" marks the basic info complete, and
                // any other or missing value clears the flag.
                String finish = JsonUtils.getSinglePara(result, "finish");
                boolean isFinish = "Y".equals(finish);
                viewModel.baseInfoDotFinish.setValue(isFinish);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view and the cached field are updated before the save, so the new name shows even
        // while the request is pending. The early return skips super for this request.
        if (requestCode == REQ_CODE_NAME && resultCode == Activity.RESULT_OK) {
           String name = data.getStringExtra("name");
           realName=name;
            tvName.setText(name);
            saveInfo(keys[0], name);
            return;
        }
        if (requestCode == REQ_CODE_IDCARD && resultCode == Activity.RESULT_OK) {
            // The ID card result follows the same path: cache, show, then save under keys[10].
            String name = data.getStringExtra("idcard");
            idCard = name;
            tvIdcard.setText(name);
            saveInfo(keys[10], name);
        }
        // Reached for the ID card result and for any other request code or cancelled result, so
        // the base class still sees them.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
