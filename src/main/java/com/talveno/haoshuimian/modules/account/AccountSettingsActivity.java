/*
 * Shows account settings with a push toggle saved under the "PUSH" key of SPUtils and an entry
 * that opens the account deletion screen.
 */
package com.talveno.haoshuimian.modules.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.SPUtils;
import com.talveno.haoshuimian.view.myview.UISwitchButton;

public class AccountSettingsActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSettingsActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.sw_push)
    UISwitchButton swPush;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected void initView() {
        setMyTitle("账号设置");

        // The stored value defaults to true and is applied before the listener is attached, so
        // loading it does not write it back.
        swPush.setChecked(SPUtils.getInstance().getBoolean("PUSH", true));
        // Each toggle is saved immediately.
        swPush.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("PUSH", isChecked));
    }

    @OnClick({R.id.account_cancellation})
    public void onViewClicked(View view) {
        // Only the deletion entry is bound, so any other id falls through with no action.
        switch (view.getId()) {
            case R.id.account_cancellation:
                AccountCancellationActivity.start(this);
                break;
        }
    }
}
