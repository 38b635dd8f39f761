/*
 * Loads the live and video screen. initHttpData asks the view model to fetch. The observer
 * registered in initView passes each non-null list model to the view: four content lists go to the
 * pager, and the zhibo list goes to the header with four fixed titles.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.model.LiveZhiboListModel;
import com.talveno.haoshuimian.MVP.view.LiveAndVideoView;
import com.talveno.haoshuimian.MVP.viewmodel.LiveAndVideoViewModel;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveAndVideoPresenterImpl implements LiveAndVideoPresenter {
    private LiveAndVideoView view;
    private LiveAndVideoViewModel viewModel;

    public LiveAndVideoPresenterImpl(LiveAndVideoView view, LiveAndVideoViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void initHttpData() {
        viewModel.setHttpValue();
    }

    @Override
    public void initHttpData(BaseActivity activity) {

    }

    @Override
    public void initView() {
        viewModel.getData().observe(view, new Observer<LiveZhiboListModel>() {
            @Override
            public void onChanged(LiveZhiboListModel model) {
                // A null model is ignored and leaves the current content unchanged.
                if (model != null) {
                    // The four titles are rebuilt on every update, in this order, and passed to
                    // the header with the zhibo list.
                    List<String> titles = new ArrayList<>();
                    titles.add("专家讲堂");
                    titles.add("睡眠科普");
                    titles.add("知识宣讲");
                    titles.add("直播回放");
                    view.showViewPagerView(model.school, model.obszb, model.kepu,model.xuan);
                    view.showHeaderView(model.zhibo, titles);

                }

            }
        });
    }
}
