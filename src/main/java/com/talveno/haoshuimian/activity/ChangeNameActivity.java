/*
 * Lets the user edit their nickname. The current name from the 'othername' extra fills an EditText
 * with the cursor at its end. The title bar's save text trims the input, rejects an empty result
 * with a toast, and otherwise sends it to the saveOthername endpoint. On a '200' reply the screen
 * closes and a 'refresh_my_info' EventBusModel is posted; any other code shows a failure toast.
 */
package com.talveno.haoshuimian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称
 */
public class ChangeNameActivity extends BaseActivity {
    @BindView(R.id.edit_text)
    EditText editText;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String othername = intent.getStringExtra("othername");
        editText.setText(othername);
        // The selection goes after the last character; when the extra is absent the field is empty
        // and the cursor sits at 0.
        editText.setSelection(editText.getText().length());
        // Focus and the keyboard are requested after a 100 ms delay, once the field is on screen.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
        setMyTitle("修改昵称");
        getMyTitleBarView().setRightText("保存", Color.parseColor("#333333"), 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace is trimmed first, so input of only spaces counts as empty and is
                // never sent.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("昵称不能为空");
                } else {
                    saveOtherName(content);
                }
            }
        });
    }

    /**
     * 修改昵称
     */
    private void saveOtherName(String content) {
        HttpUtils httpUtils = new HttpUtils(ChangeNameActivity.this);
        Map map = new HashMap();
        map.put("content", content);
        httpUtils.request("https://service.app.example/v3/patient/Personal/saveOthername", map, new Callback<String>() {
            @Override
            public void onSucceed(String tag, String code, String response) {
                // The activity is removed before the event is posted. onFailed, onStart and
                // onFinish are empty, so a failed request shows no toast and leaves the screen
                // open.
                if (code.equals("200")) {
                    showToast("修改昵称成功");
                    removeActivity(ChangeNameActivity.this);
                    EventBus.getDefault().post(new EventBusModel("refresh_my_info", null));
                } else {
                    showToast("修改昵称失败");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
