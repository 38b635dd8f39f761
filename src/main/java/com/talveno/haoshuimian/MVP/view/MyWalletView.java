/*
 * Separates wallet base data from consumption records, whose first load and later page loads
 * report success and failure on distinct callbacks, with a separate load-more finish signal.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.MyWalletModel;
import com.talveno.haoshuimian.model.WalletSpendItemModel;

import java.util.List;

public interface MyWalletView extends LifecycleOwner {

    void onGetBaseDataSuccess(MyWalletModel data);

    void onFirstGetConsumeSuccess(List<WalletSpendItemModel> data);

    void onGetConsumeDataFailed();

    void onPageGetConsumeSuccess(List<WalletSpendItemModel> data);

    void onPageGetConsumeFailed();

    void onLoadMoreFinish();
}
