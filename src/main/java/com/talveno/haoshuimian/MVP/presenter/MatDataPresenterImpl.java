/*
 * Lets a MatDataView step through a date list from MatDataViewModel. The constructor subscribes at
 * once, and the list arrives through LiveData: on success it is cached in dates and given to the
 * view, and on error dates becomes empty and the view gets null. Each step finds the view's
 * current date in that list and switches to the date next to it, or shows a boundary tip.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.view.MatDataView;
import com.talveno.haoshuimian.MVP.viewmodel.MatDataViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Result;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.Collections;
import java.util.List;

public class MatDataPresenterImpl implements MatDataPresenter {

    private MatDataView matDataView;
    private MatDataViewModel viewModel;
    // 当前体系中所有要进行切换的 日期列表
    private List<String> dates;

    public MatDataPresenterImpl(MatDataView matDataView, MatDataViewModel viewModel) {
        this.matDataView = matDataView;
        this.viewModel = viewModel;
        subscribe();
    }

    /**
     * 订阅
     */
    private void subscribe() {
        // matDataView is the LifecycleOwner, so updates stop when its lifecycle ends.
        viewModel.getDatesLiveData().observe(matDataView, new Observer<Result<List<String>>>() {
            @Override
            public void onChanged(Result<List<String>> listResult) {
                if (null == listResult) return;
                switch (listResult.status) {
                    case LOADING:
                        matDataView.showLoading();
                        break;
                    case SUCCESS:
                        matDataView.hideLoading();
                        dates = listResult.value;
                        matDataView.setDateList(listResult.value);
                        break;
                    case ERROR:
                        matDataView.hideLoading();
                        dates = Collections.emptyList();
                        matDataView.setDateList(null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean switchToNextDay() {
        // Before any SUCCESS or ERROR result, dates is null and the method returns false with no
        // tip. After ERROR, the empty list gives index -1, so the tip is shown.
        if (null == dates) return false;
        String currentDate = matDataView.getCurrentDate();
        // 代表已经查到边界值了
        int i = dates.indexOf(currentDate);
        // With [d1,d2,d3], current d3 gives i=2, the last index, so the tip is shown; current d1
        // moves to d2. A date not in the list gives -1 and also shows the tip.
        if (i < 0 || i == dates.size() - 1) {
            matDataView.showNoNextPageTip();
            return false;
        } else {
            String s = dates.get(i + 1);
            matDataView.switchToDate(s);
            return true;
        }
    }

    @Override
    public boolean switchToPrevDay() {
        if (null == dates) return false;
        String currentDate = matDataView.getCurrentDate();
        // 代表已经查到边界值了
        int i = dates.indexOf(currentDate);
        // i == 0 means the first date and i < 0 means not found; both show the tip.
        if (i <= 0) {
            matDataView.showNoPrePageTip();
            return false;
        } else {
            matDataView.switchToDate(dates.get(i - 1));
            return true;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initHttpData(BaseActivity activity) {

    }


}
