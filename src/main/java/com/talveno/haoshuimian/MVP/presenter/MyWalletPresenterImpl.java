/*
 * Runs a wallet screen with paged spending history. initView observes two LiveData streams from
 * the view model: base wallet data, shown on SUCCESS or reported with a toast on FAILED, and pages
 * of spending records. maxid is the paging cursor, and "0" means the first page. getConsumeHistory
 * resets it to "0" when isBegin is true and passes it to the view model. Each delivered page then
 * replaces it with the server's cursor for the next request. The page observer picks first-page or
 * next-page view callbacks by whether the cursor is still "0".
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.MyWalletModel;
import com.talveno.haoshuimian.MVP.view.MyWalletView;
import com.talveno.haoshuimian.MVP.viewmodel.MyWalletViewModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.MyWalletData;
import com.talveno.haoshuimian.model.WalletSpendItemModel;

import java.util.List;

public class MyWalletPresenterImpl implements MyWalletPresenter {
    private MyWalletView myWalletView;
    private MyWalletViewModel viewModel;
    private BaseActivity baseActivity;
    /**
     * Paging cursor sent with each history request; it starts at "0", meaning the first page.
     */
    private String maxid = "0";

    public MyWalletPresenterImpl(MyWalletViewModel viewModel, MyWalletView myWalletView) {
        this.viewModel = viewModel;
        this.myWalletView = myWalletView;
    }

    @Override
    public void initView() {
        viewModel.getData().observe(myWalletView, new Observer<MyWalletModel>() {
            @Override
            public void onChanged(MyWalletModel myWalletModel) {
                // Statuses other than SUCCESS and FAILED cause no reaction.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                myWalletView.onGetBaseDataSuccess(myWalletModel);
                        break;
                    case FAILED:
                        CommentUtil.showSingleToast(App.getInstance(),"请求失败，请检查您的网络");
                        break;
                }
            }
        });
        viewModel.walletDetailLiveData.observe(myWalletView, new Observer<MyWalletData>() {
            @Override
            public void onChanged(MyWalletData myWalletData) {
                if (myWalletData != null) {
                    List<WalletSpendItemModel> datas = myWalletData.getLists();
                    // The cursor still holds the value of the request just answered. After a reset
                    // it is "0", so the first-page callbacks run; if the server then returns "57",
                    // the next call sends "57" and its result goes to the onPage callbacks.
                    if (TextUtils.equals(maxid, "0")) {
                        if (CommentUtil.isEmpty(datas)) {
                            myWalletView.onGetConsumeDataFailed();
                        } else {
                            myWalletView.onFirstGetConsumeSuccess(datas);
                        }
                    } else {
                        if (CommentUtil.isEmpty(datas)) {
                            myWalletView.onPageGetConsumeFailed();
                        } else {
                            myWalletView.onPageGetConsumeSuccess(datas);
                        }
                    }
                    // The cursor is updated only after routing, and only for non-null data. If the
                    // server returns "0", the next page is again treated as a first page.
                    maxid = myWalletData.getMaxid();
                } else {
                    CommentUtil.showSingleToast(App.getInstance(),"获取详情失败");
                }
                // This runs on both branches, so the load-more indicator always stops, even after
                // the error toast.
                myWalletView.onLoadMoreFinish();
            }
        });
    }

    @Override
    public void getHttpData() {
        viewModel.getBaseWalletData();
    }

    @Override
    public void getConsumeHistory(boolean isBegin, String type) {
        // With isBegin false the cursor is kept, so the request continues from the last page
        // received.
        if (isBegin) {
            maxid = "0";
        }
        viewModel.getConsumeHistory(maxid, type);
    }
}
