/*
 * Finds the deletion screen's checkbox and button by id and assigns them to the activity's fields,
 * then clears them on unbind, with the base binding run first on bind and last on unbind.
 */
package com.talveno.haoshuimian.modules.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class AccountCancellationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AccountCancellationActivity target;

    public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the requested type.
        target.cbAccountCancellation = Utils.findRequiredViewAsType(source, R.id.cb_account_cancellation, "field 'cbAccountCancellation'", CheckBox.class);
        target.btnAccountCancellation = Utils.findRequiredViewAsType(source, R.id.btn_account_cancellation, "field 'btnAccountCancellation'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountCancellationActivity target = this.target;
        // Because target is set to null after the first unbind, a second unbind fails here instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbAccountCancellation = null;
        target.btnAccountCancellation = null;

        super.unbind();
    }
}
