/*
 * Shows the real-name verification screen and switches it between a verified view and an entry
 * form. On each resume it fetches the user's basic info. If the user is verified, it shows the
 * stored name and ID. If not, it shows the form and a notice dialog that cannot be cancelled. The
 * submit button is enabled only while both fields are filled and the ID has at least 15
 * characters. A debounced tap sends the ID, the name and the stored user id to the server, and a
 * successful reply closes the screen.
 */
package com.talveno.haoshuimian.modules.account;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.hzslan.rongcloud.RongCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.UserBasicInfoModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class AccountVerificationActivity extends BaseActivity {

    @BindView(R.id.layout_verified)
    ConstraintLayout layoutVerified;
    @BindView(R.id.layout_no_verified)
    ConstraintLayout layoutNoVerified;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_account_id)
    EditText etAccountId;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_verified_name)
    TextView tvVerifiedName;
    @BindView(R.id.tv_info_show)
    TextView tvInfoShow;
    /**
     * This dialog is built once in initView and shown from the basic-info callback. That callback
     * uses it without a null check, so initView must have built it before the first response
     * arrives.
     */
    public AlertDialog alertDialog;

    /**
     * No intent flags are added, so this expects an Activity context. Launching from a
     * non-Activity context would need FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountVerificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_account_verification;
    }

    @Override
    protected void initView() {
        setMyTitle("账号认证");
        String text = "<font color='red'>* </font><font color='#ff828399'>一个账号仅能实名认证一人，账号认证后，将无法编辑、删除</font>\n" +
                "<font color='red'>* </font><font color='#ff828399'>  需要登记身份证的主要原因，是为了加强药品管理，防止药品被不法分子滥用，同时确保患者的用药安全和有效追溯。\n" +
                "首先，根据《中华人民共和国药品管理法》的相关规定，从事药品经营活动应当遵守药品经营质量管理规范，保证药品经营全过程持续符合法定要求。这包括了对处方药的销售和购买环节进行规范管理。通过登记身份证，可以确保处方药的销售和购买行为符合法律法规的要求，防止药品流入非法渠道或被滥用。法规\n" +
                "其次，一些处方药中含有可能被滥用的成分，如麻黄碱等。这些成分如果不严格管理，可能会被不法分子提取出来用于制造毒品等违法活动。因此，对于这些药品的购买需要特别加强管控，登记身份证是一种有效的手段。\n" +
                "此外，登记身份证还可以帮助医疗机构和药品监管部门追溯药品的流向和使用情况。一旦发现药品存在质量问题或滥用情况，可以迅速采取措施进行召回或处理，保障患者的用药安全。\n" +
                "综上所述，处方药需要登记身份证是为了加强药品管理、防止药品滥用、确保用药安全以及实现有效追溯。患者在购买处方药时应当配合相关规定进行身份证登记。</font>";
        // Html.fromHtml collapses raw newlines, so each one becomes a <br /> before parsing to
        // keep the paragraph breaks.
        tvInfoShow.setText(Html.fromHtml(text.replace("\n", "<br />")));
        initListener();
        // The guard keeps a single dialog per activity instance, even if initView runs again.
        if (alertDialog == null) {
            alertDialog = new AlertDialog(this, 0).builder()
                    .setCancelable(false)
                    .setMsg("因监管要求，通过实名登记可以有效地监控药品的流向，降低药品被滥用的风险，从而维护社会治安。")
                    .setTitle("实名提示")
                    .setPositiveButton("我已知晓", new View.OnClickListener() {
                                // The body is empty, so pressing the button runs no logic of this
                                // screen.
                                @Override
                                public void onClick(View v) {
                                }
                            }
                    );
        }
    }

    private void initListener() {
        // The title-bar icon opens the customer-service chat, using the key stored under
        // "kf_rongkey".
        my_titlebar.setRightImg(R.drawable.medical_revisit_customer, v -> {
            RongCloudUtil.getInstance().startChat(this, "在线客服", UserSPUtil.getString("kf_rongkey"));
        });
        my_titlebar.setRightText("客服", 0, 0, null);

        // combineLatest emits only once both text streams have emitted. textChanges emits the
        // current text on subscribe, so the button starts disabled while the fields are empty.
        // Example: a name plus a 14-character ID gives false, and a 15th character gives true.
        // Only the length is checked, not the format.
        addDisposable(Observable.combineLatest(RxTextView.textChanges(etAccountName), RxTextView.textChanges(etAccountId),
                (CharSequence name, CharSequence id) -> !TextUtils.isEmpty(name) &&
                        !TextUtils.isEmpty(id) && id.length() >= 15
        ).subscribe(aBoolean -> tvSubmit.setEnabled(aBoolean)));
        // Taps within 400 ms collapse into one submission, sent 400 ms after the last tap.
        // Debounce emits off the main thread, so observeOn is needed before the EditTexts are
        // read.
        addDisposable(RxView.clicks(tvSubmit)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The ID goes first and the name second, matching realNameAuth's parameter
                    // order.
                    realNameAuth(etAccountId.getText().toString(), etAccountName.getText().toString());
                }));
    }

    /**
     * Left empty because the loading happens in onResume, so the state refreshes whenever the
     * screen returns to the front.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        userBasicInfo();
    }

    private void userBasicInfo() {
        HsmCallback<UserBasicInfoModel> inviteCallback = new HsmCallback<UserBasicInfoModel>() {
            @Override
            public void onSuccessful(Call<UserBasicInfoModel> call, UserBasicInfoModel money) {
                // The two calls below use the same flag, so exactly one of the two layouts is
                // visible at a time.
                layoutNoVerified.setVisibility(money.isProve() ? View.GONE : View.VISIBLE);
                layoutVerified.setVisibility(money.isProve() ? View.VISIBLE : View.GONE);
                // This is set even when the user is unverified, while that label's layout is
                // hidden.
                tvVerifiedName.setText(money.realname + "   " + money.idcard);
                // The isShow check stops repeated resumes from showing the notice again while it
                // is still open.
                if (!money.isProve() && !alertDialog.isShow()) {
                    alertDialog.show();
                }
            }

            @Override
            public void onFail(Call<UserBasicInfoModel> call, Throwable t) {
                super.onFail(call, t);
            }
        };
        RetrofitSingleton.get().userBasicInfo().enqueue(inviteCallback);
    }

    private void realNameAuth(String emailTaken, String username) {
        HsmCallback<UserBasicInfoModel> inviteCallback = new HsmCallback<UserBasicInfoModel>() {
            @Override
            public void onSuccessful(Call<UserBasicInfoModel> call, UserBasicInfoModel money) {
                // Success only closes the screen; the layouts here are not updated first.
                finish();
            }

            @Override
            public void onFail(Call<UserBasicInfoModel> call, Throwable t) {
                super.onFail(call, t);
            }
        };
        // The user id is read from the stored preference "user_id", not from the form.
        RetrofitSingleton.get().realNameAuth(UserSPUtil.getString("user_id"), emailTaken, username).enqueue(inviteCallback);
    }
}
