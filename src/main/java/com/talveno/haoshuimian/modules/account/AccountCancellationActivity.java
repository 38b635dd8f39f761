/*
 * Shows an account deletion screen where a checkbox controls whether the delete button is enabled.
 * A click opens a confirmation dialog, and confirming sends a log-off request for the user id
 * stored in UserSPUtil. On success it calls AppManager.finishAllActivityGoLogin with MainActivity
 * and then LoginUtil.reLogin.
 */
package com.talveno.haoshuimian.modules.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.activityUtils.AppManager;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class AccountCancellationActivity extends BaseActivity {

    /**
     * Launches this screen from the given Context without passing any extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountCancellationActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.cb_account_cancellation)
    CheckBox cbAccountCancellation;
    @BindView(R.id.btn_account_cancellation)
    TextView btnAccountCancellation;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_account_cancellation;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("账号注销");

        // Until the first toggle the button keeps the enabled state from the layout; after that it
        // is enabled only while the box is ticked, and the box text switches between two colors to
        // match.
        cbAccountCancellation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnAccountCancellation.setEnabled(isChecked);
            cbAccountCancellation.setTextColor(Color.parseColor(isChecked ? "#F54949" : "#BABBCF"));
        });

        // debounce emits only after 400 ms pass with no further click, so rapid taps open a single
        // dialog; it emits on a background scheduler, so observeOn moves the dialog back to the
        // main thread, where views must be touched.
        RxView.clicks(btnAccountCancellation)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click ->
                        new AlertDialog(this, 0).builder().setTitle("提示")
                                .setMsg("您确定注销此账户吗？").setCancelable(false)
                                .setNegativeButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        accountCancellation();
                                    }
                                }).setPositiveButton("取消", new View.OnClickListener() {
                            // The cancel button adds no action of its own here.
                            @Override
                            public void onClick(View v) {

                            }
                        }).show()
                );
    }

    /**
     * Only onSuccessful is overridden, so a failed request gets whatever HsmCallback does by
     * default.
     */
    private void accountCancellation() {
        final HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                AppManager.getAppManager().finishAllActivityGoLogin(MainActivity.class);
                LoginUtil.reLogin(AccountCancellationActivity.this);
            }
        };

        // The user id is read at confirmation time, and enqueue runs the call asynchronously, so
        // this method returns at once and the callback fires later.
        Call<String> call = RetrofitSingleton.get().logOff(UserSPUtil.getString("user_id"));
        call.enqueue(callback);
    }
}
