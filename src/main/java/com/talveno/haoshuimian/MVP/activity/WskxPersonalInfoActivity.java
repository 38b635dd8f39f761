/*
 * Collects a name, sex, birth year-month and education level before starting the card test. Three
 * pickers fill their text views through setPersonalInfoContent, which marks a view activated only
 * when it holds a real choice. The start button accepts the input only when all four values are
 * present and the three picked views are activated. It then stores the values as JSON in user
 * preferences under "WSKX_PERSONAL_INFO", opens WskxCardTestActivity with type "startGame" and
 * finishes this screen.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.WskxPersonalInfoModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.WskxCardTestActivity;
import com.talveno.haoshuimian.utils.UserSPUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WskxPersonalInfoActivity extends BaseActivity {

    @BindView(R.id.et_name)
    TextView et_name;

    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.tv_birth)
    TextView tv_birth;

    @BindView(R.id.tv_edu)
    TextView tv_edu;

    private OptionsPickerView<String> sexOptions;

    private TimePickerView birthOption;

    private OptionsPickerView<String> educationOptions;

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initView() {
        setMyTitle("基本信息");
        // The pickers must be built here, because onClickView shows them only when they are
        // non-null.
        initOptionDialog();
    }

    @Override
    protected void initHttpData() {
    }

    private void initOptionDialog() {
        sexOptions = new OptionsPickerView(this);
        // Final so the listener can capture it; options1 indexes this same list, so 0 gives "男"
        // and 1 gives "女".
        final ArrayList<String> sex = new ArrayList<>();
        sex.add("男");
        sex.add("女");
        sexOptions.setTitle("性别");
        sexOptions.setPicker(sex);
        sexOptions.setCyclic(false);

        sexOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                setPersonalInfoContent(tv_sex, sex.get(options1));
            }
        });

        // Year-month only. The upper bound is the current year, read once when the screen is
        // built, and the lower bound is 1916.
        birthOption = new TimePickerView(this,TimePickerView.Type.YEAR_MONTH);
        birthOption.setTitle("出生年月");
        birthOption.setRange(1916, Calendar.getInstance().get(Calendar.YEAR));

        // The same pattern parses the default and formats the chosen date, so tv_birth shows text
        // such as "1981年01月"; it uses the device's default locale.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());

        try {
            // Opens the picker at January 1981; a parse failure is only logged, and the picker
            // keeps its own starting time.
            Date date = format.parse("1981年01月");
            birthOption.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        birthOption.setCyclic(false);
        birthOption.setCancelable(true);
        birthOption.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                setPersonalInfoContent(tv_birth, format.format(date));

            }
        });

        educationOptions = new OptionsPickerView(this);
        // Final so the listener below can capture it; options1 indexes these eight entries in
        // order.
        final List<String> educations = new ArrayList<>();
        educations.add("小学");
        educations.add("初中");
        educations.add("高中");
        educations.add("大专");
        educations.add("本科");
        educations.add("硕士");
        educations.add("博士");
        educations.add("其他");

        educationOptions.setTitle("文化程度");
        educationOptions.setPicker(educations);
        educationOptions.setCyclic(false);

        educationOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                setPersonalInfoContent(tv_edu, educations.get(options1));
            }
        });

    }


    /**
     * Empty content shows the prompt string and clears the activated flag. The prompt text is not
     * empty, so the start button relies on isActivated, not on the text, to reject it.
     */
    private void setPersonalInfoContent(TextView textView, String content) {
        boolean isNotEmpty = !TextUtils.isEmpty(content);
        textView.setActivated(isNotEmpty);
        textView.setText(isNotEmpty ? content : getString(R.string.eva_personal_info_content_prompt));

    }

    @OnClick({R.id.rl_back, R.id.ll_sex, R.id.ll_birth, R.id.ll_edu, R.id.btn_start_game})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_sex:
                // The isShowing check stops a second tap from showing the picker again while it is
                // open. CommentUtil.closeInput is called on the name field first.
                if (sexOptions != null && !sexOptions.isShowing()) {
                    CommentUtil.closeInput(et_name);
                    sexOptions.show();
                }
                break;
            case R.id.ll_birth:
                if (birthOption != null && !birthOption.isShowing()) {
                    CommentUtil.closeInput(et_name);
                    birthOption.show();
                }
                break;
            case R.id.ll_edu:
                if (educationOptions != null && !educationOptions.isShowing()) {
                    CommentUtil.closeInput(et_name);
                    educationOptions.show();
                }
                break;
            case R.id.btn_start_game:
                String userName = et_name.getText().toString();
                String sex = tv_sex.getText().toString();
                String birth = tv_birth.getText().toString();
                String edu = tv_edu.getText().toString();
                // The name is only checked for being non-empty, so whitespace passes. Sex, birth
                // and education must also be activated, which is true only after a picker has set
                // them.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(birth)
                        && !TextUtils.isEmpty(sex) && !TextUtils.isEmpty(edu)
                        && tv_sex.isActivated() && tv_birth.isActivated() && tv_edu.isActivated()) {

                    WskxPersonalInfoModel user = new WskxPersonalInfoModel(userName, sex, birth, edu);
                    // Saved before navigating, so the next screen can read it from preferences.
                    // finish takes this screen off the back stack.
                    savePersonalInfo(user);
                    Intent intent = new Intent(WskxPersonalInfoActivity.this, WskxCardTestActivity.class);
                    intent.putExtra("type", "startGame");
                    startActivity(intent);
                    finish();

                } else {
                    showToast("请把上面的信息填写完整");
                }
                break;
        }
    }

    private void  savePersonalInfo(WskxPersonalInfoModel user){
        // The model is serialised to a JSON string with fastjson and stored as one preference
        // value.
        String userStr = JSONObject.toJSONString(user);
        UserSPUtil.put("WSKX_PERSONAL_INFO", userStr);
    }

}
