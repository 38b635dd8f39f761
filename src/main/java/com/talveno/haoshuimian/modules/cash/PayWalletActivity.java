/*
 * Activity whose content layout resource is 0 and whose data and view setup hooks do nothing.
 */
package com.talveno.haoshuimian.modules.cash;

import com.talveno.haoshuimian.activity.BaseActivity;

public class PayWalletActivity extends BaseActivity {
    @Override
    protected int getContentLayoutRes() {
        return 0;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {

    }
}
