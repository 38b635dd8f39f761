/*
 * Binds the push switch to the activity's field and connects the deletion entry's click to
 * onViewClicked, keeping that view so unbind can detach its listener.
 */
package com.talveno.haoshuimian.modules.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.myview.UISwitchButton;

public class AccountSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AccountSettingsActivity target;

    /**
     * Held only so unbind can remove the click listener and drop the reference.
     */
    private View accountCancellationView;

    public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush'", UISwitchButton.class);

        // The description names the handler method, so the exception for a missing view points at
        // onViewClicked.
        accountCancellationView = Utils.findRequiredView(source, R.id.account_cancellation, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap opens the deletion screen once.
        accountCancellationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swPush = null;

        // Detaching the listener stops a late click from calling into the unbound activity.
        accountCancellationView.setOnClickListener(null);
        accountCancellationView = null;

        super.unbind();
    }
}
