/*
 * Butter Knife view binding for AccountVerificationActivity. The constructor runs the base
 * binding, then looks up each bound id under the source view and assigns the typed view to the
 * activity's matching field. unbind clears those fields and then the base ones.
 */
package com.talveno.haoshuimian.modules.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class AccountVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {


    private AccountVerificationActivity target;

    public AccountVerificationActivity_ViewBinding(AccountVerificationActivity target) {
        // This convenience constructor uses the window's decor view as the root, so ids are
        // searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public AccountVerificationActivity_ViewBinding(AccountVerificationActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.layoutVerified = Utils.findRequiredViewAsType(source, R.id.layout_verified, "field 'layoutVerified'", ConstraintLayout.class);
        target.layoutNoVerified = Utils.findRequiredViewAsType(source, R.id.layout_no_verified, "field 'layoutNoVerified'", ConstraintLayout.class);
        target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
        target.etAccountId = Utils.findRequiredViewAsType(source, R.id.et_account_id, "field 'etAccountId'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvVerifiedName = Utils.findRequiredViewAsType(source, R.id.tv_verified_name, "field 'tvVerifiedName'", TextView.class);
        target.tvInfoShow = Utils.findRequiredViewAsType(source, R.id.tv_info_show, "field 'tvInfoShow'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountVerificationActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The views are released here first, and super.unbind runs last to release the base-class
        // bindings.
        target.layoutVerified = null;
        target.layoutNoVerified = null;
        target.etAccountName = null;
        target.etAccountId = null;
        target.tvSubmit = null;
        target.tvVerifiedName = null;
        target.tvInfoShow = null;

        super.unbind();
    }
}
