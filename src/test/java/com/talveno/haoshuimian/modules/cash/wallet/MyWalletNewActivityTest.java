package com.talveno.haoshuimian.modules.cash.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.MVP.activity.RechargeWebViewActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.modules.home.profiler.PartP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** P4: the wallet's balance, monthly totals and history by kind from the server, and the way to top it up. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletNewActivityTest {

    @Test
    public void walletShowsBalanceAndHistoryAndOpensTheTopUp() throws Exception {
        PartP.login();
        MyWalletNewActivity wallet = Robolectric.buildActivity(MyWalletNewActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_my_wallet_num);
        RecyclerView history = wallet.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor(() -> "0.0".equals(balance.getText().toString()) && count(history) == 1);

        PartP.click(wallet.findViewById(R.id.layout_expenditure));
        RecyclerView.Adapter<?> rewards = history.getAdapter();
        AppTestSupport.waitFor(() -> history.getAdapter() != rewards && count(history) == 1);

        PartP.click(wallet.findViewById(R.id.tv_recharge));
        Intent topUp = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RechargeWebViewActivity.class.getName(), topUp.getComponent().getClassName());
        assertTrue(topUp.getStringExtra("url").endsWith("VipPrivilege/wallet?userid=1"));
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
