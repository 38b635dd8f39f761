/*
 * A single text-entry screen edits either a name or an ID-card number and returns the entry to the
 * screen that opened it. initView reads the "come_type" extra to pick the mode, then sets the
 * title, the hint and any prefilled value. It also opens the keyboard shortly afterwards and
 * installs a save button in the title bar; initHttpData does nothing. Save trims the input and
 * rejects empty text. In ID-card mode it accepts the number only when IDCardUtil.IDCardValidate
 * returns an empty string. On success the value goes back with RESULT_OK under the key it was read
 * from, "name" or "idcard".
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.IDCardUtil;

import java.text.ParseException;

public class ChangeBasicInfoActivity extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    /**
     * The mode comes from the "come_type" extra and is compared with the two constants below. Any
     * other value leaves the title and hint unset, and save does nothing after its empty check.
     */
    private String type;

    /**
     * 更改名字
     */
    public static final String TYPE_OF_CHANGE_NAME = "change_info_name";
    /**
     * 更改身份证号
     */
    public static final String TYPE_OF_CHANGE_IDCARD = "change_info_idcard";


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_change_basic_info_name;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("come_type");
        if(type.equals(TYPE_OF_CHANGE_NAME)){
            setMyTitle("姓名");
            tvNotice.setText("请填写你的姓名");
            if (intent.hasExtra("name")) {
                String name = getIntent().getStringExtra("name");
                editText.setText(name);
                // Puts the cursor after the prefilled text; for example, a four-character name
                // leaves the caret at index 4.
                editText.setSelection(editText.getText().length());
            }
        }else if(type.equals(TYPE_OF_CHANGE_IDCARD)){
            setMyTitle("身份证号");
            tvNotice.setText("请填写你的身份证号");
            if (intent.hasExtra("idcard")) {
                String idcard = getIntent().getStringExtra("idcard");
                editText.setText(idcard);
                editText.setSelection(editText.getText().length());
            }
        }

        // Runs 100 ms later on the view's message queue, after initView has returned, so the focus
        // and keyboard requests follow the screen's setup.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // getSystemService may return null; the keyboard is then not shown.
                if (m != null) {
                    m.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);

        getMyTitleBarView().setRightText("保存", Color.parseColor("#333333"),14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and is rejected.
                String msg = editText.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    showToast("内容不能为空");
                }else{
                    if(type.equals(TYPE_OF_CHANGE_NAME)){
                        Intent intent = new Intent();
                        intent.putExtra("name", msg);
                        // The result is set before the keyboard is hidden and removeActivity is
                        // called.
                        setResult(RESULT_OK, intent);
                        hideKeyboard();
                        removeActivity(ChangeBasicInfoActivity.this);
                    }else if(type.equals(TYPE_OF_CHANGE_IDCARD)){
                        try {
                            // A non-empty return is shown as the error message, and an empty one
                            // means the number passed. A ParseException falls through to the
                            // generic format toast below.
                            String substring = IDCardUtil.IDCardValidate(msg);
                            if(TextUtils.isEmpty(substring)){
                                Intent intent = new Intent();
                                intent.putExtra("idcard", msg);
                                setResult(RESULT_OK, intent);
                                hideKeyboard();
                                removeActivity(ChangeBasicInfoActivity.this);
                            }else{
                                showToast(substring);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            showToast("身份证号码格式不正确");
                        }
                    }
                }
            }
        });
    }


    private void hideKeyboard() {
        // Hides the keyboard from whichever view holds focus; if no view does, nothing happens.
        View v = getCurrentFocus();
        if (v != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }


    @Override
    protected void initHttpData() {

    }
}
