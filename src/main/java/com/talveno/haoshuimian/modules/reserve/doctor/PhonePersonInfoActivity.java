/*
 * Lets the user view and edit their name, sex and birth month, then save them to the server. On
 * startup it requests the stored info. It fills the name field and the two labels, and sets up a
 * sex picker and a year-month picker preselected with the fetched values. The pickers write each
 * choice straight into the labels. The finish button reads those labels back, validates them and
 * posts them. After a successful save it publishes a PhoneUserInfo with a computed age on the
 * EventBus and closes the activity.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PhoneUserInfo;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PhonePersonInfoActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_user_info_sex)
    TextView tv_user_info_sex;
    @BindView(R.id.tv_user_info_birth)
    TextView tv_user_info_birth;
    /**
     * Both pickers are built in initHttpData but only get their items, selection and listeners in
     * initPopDialog, after the user info request succeeds.
     */
    private OptionsPickerView sexOptions;
    private TimePickerView birthOption;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_person_info;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initHttpData() {
        setMyTitle("个人信息");
        // The pickers are constructed before the request so the click and back-key handlers have
        // an instance to show, check or dismiss.
        sexOptions = new OptionsPickerView(this);
        birthOption = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        getPersonInfo();
    }

    /**
     * 获取个人信息
     */
    private void getPersonInfo() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        Callback callback = new Callback<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String data, String code, String msg) {
                // Only a "200" code fills the form and configures the pickers.
                if (code.equals("200")) {
                    String info = JsonUtils.getSinglePara(data, "data");
                    String name = JsonUtils.getSinglePara(info, "name");
                    String sex = JsonUtils.getSinglePara(info, "sex");
                    String birthday = JsonUtils.getSinglePara(info, "birthday");
                    if (!TextUtils.isEmpty(name)) {
                        et_name.setText(name);
                    }
                    // This is an index into sexList in initPopDialog. It is 1 only when the server
                    // value is exactly 女; an empty or any other value keeps 0, the 男 entry.
                    int sexF = 0;//男
                    if (!TextUtils.isEmpty(sex)) {
                        tv_user_info_sex.setText(sex);
                        tv_user_info_sex.setTextColor(Color.BLACK);
                        if (sex.equals("女")) {
                            sexF = 1;//女
                        }
                    }

                    // The pattern matches getTime, so a server birthday such as "1985年03月" parses
                    // here. The fixed fallback preselects June 1970 in the picker when the
                    // birthday is empty or fails to parse.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                    Date mOldDate = null;
                    try {
                        mOldDate = sdf.parse("1970年06月");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(birthday)) {
                        tv_user_info_birth.setText(birthday);
                        tv_user_info_birth.setTextColor(Color.BLACK);
                        try {
                            mOldDate = sdf.parse(birthday);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    initPopDialog(sexF, mOldDate);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        };
        httpUtils.request("https://service.sleep-app.example/v3/patient/Appoint/queryUserInfo", params, callback);

    }

    /**
     * Fills the sex picker with 男 then 女, so sex must be 0 or 1. The birth picker runs from 1916
     * to the current year, with birth preselected. Both listeners write the choice into the labels
     * and turn them black, and those labels are all that onViewClicked later reads.
     */
    private void initPopDialog(int sex, Date birth) {

        final ArrayList<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        sexOptions.setPicker(sexList);
        sexOptions.setCyclic(false);
        sexOptions.setSelectOptions(sex);
        sexOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                tv_user_info_sex.setText(sexList.get(options1));
                tv_user_info_sex.setTextColor(Color.BLACK);
            }
        });
        Calendar calendar = Calendar.getInstance();

        birthOption.setRange(1916, calendar.get(Calendar.YEAR));
        birthOption.setTime(birth);
        birthOption.setCyclic(false);
        birthOption.setCancelable(true);
        //时间选择后回调
        birthOption.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tv_user_info_birth.setText(getTime(date));
                tv_user_info_birth.setTextColor(Color.BLACK);
            }
        });
    }

    /**
     * Posts name, sex and birth. Sex is the label text, for example 女, sent under the key gender,
     * and birth is a yyyy年MM月 string. On code 200 the keyboard is hidden and an age is derived
     * from the year part. The age is posted in a phone_person_info_save_successful event, and the
     * activity removes itself.
     */
    private void savePersonInfo(final String name, final String sex, final String birth) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("gender", sex);
        params.put("birthday", birth);
        Callback callback = new Callback<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String data, String code, String msg) {
                if (code.equals("200")) {
                    CommentUtil.closeInput(et_name);
                    Calendar calendar = Calendar.getInstance();
                    // Splitting "1985年03月" on 年 gives "1985". The age is then the current year
                    // minus 1985, followed by 岁, and the month is ignored.
                    String[] birthpart = birth.split("年");
                    int now_age = calendar.get(Calendar.YEAR) - Integer.parseInt(birthpart[0]);
                    String age = now_age + "岁";
                    PhoneUserInfo info = new PhoneUserInfo(name, sex, age);
                    EventBus.getDefault().post(new EventBusModel("phone_person_info_save_successful", info));
                    PhonePersonInfoActivity.this. removeActivity(PhonePersonInfoActivity.this);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        };
        httpUtils.request("https://service.sleep-app.example/v3/patient/Appoint/saveUserInfo", params, callback);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes whichever picker is open and consumes the event. Default back handling
        // runs only when neither picker is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (sexOptions.isShowing()) {
                sexOptions.dismiss();
                return true;
            }
            if (birthOption.isShowing()) {
                birthOption.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.rl_user_info_sex, R.id.rl_user_info_birth, R.id.bt_finsh_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info_sex:
                // Hides the soft keyboard of the name field before showing the picker.
                CommentUtil.closeInput(et_name);
                sexOptions.show();
                break;
            case R.id.rl_user_info_birth:
                CommentUtil.closeInput(et_name);
                birthOption.show();
                break;
            case R.id.bt_finsh_info:
                // The name is trimmed, so a name of only spaces counts as empty. Sex and birth
                // still equal to 请选择 are treated as not yet chosen.
                String name = et_name.getText().toString().trim();
                String sex = tv_user_info_sex.getText().toString();
                String birth = tv_user_info_birth.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入您的姓名");
                    return;
                }
                if (sex.equals("请选择")) {
                    showToast("请选择性别");
                    return;
                }
                if (birth.equals("请选择")) {
                    showToast("请选择出生年月");
                    return;
                }
                savePersonInfo(name, sex, birth);
                break;
        }
    }

    /**
     * Used by the birth picker listener. Its output keeps the yyyy年MM月 form that savePersonInfo
     * splits on 年 and that getPersonInfo parses with the same pattern.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }
}
