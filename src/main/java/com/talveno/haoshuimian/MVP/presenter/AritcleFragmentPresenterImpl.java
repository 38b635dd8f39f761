/*
 * Loads the article menu for a type through ArticleFragmentViewModel and maps each result onto the
 * view. initView registers the observer, with the view as lifecycle owner. initHttpData(String)
 * starts a load with an empty first argument and the given type. The BaseActivity overload does
 * nothing.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.model.ArticleModel;
import com.talveno.haoshuimian.MVP.view.ArticleFragmentView;
import com.talveno.haoshuimian.MVP.viewmodel.ArticleFragmentViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;

public class AritcleFragmentPresenterImpl implements AritcleFragmentPresenter {

    private ArticleFragmentView articleFragmentView;

    private ArticleFragmentViewModel viewModel;

    public AritcleFragmentPresenterImpl(ArticleFragmentView articleFragmentView, ArticleFragmentViewModel articleFragmentViewModel) {
        this.articleFragmentView = articleFragmentView;
        this.viewModel = articleFragmentViewModel;
    }


    @Override
    public void initHttpData(BaseActivity baseActivity) {

    }

    @Override
    public void initHttpData(String type) {
        viewModel.setHttpValue("", type);
    }

    @Override
    public void refreshView() {
        articleFragmentView.refreshView();
    }

    @Override
    public void initView() {
        viewModel.getData().observe(articleFragmentView, new Observer<ArticleModel>() {
            @Override
            public void onChanged(ArticleModel articleModel) {
                Status status = viewModel.getStatus();
                // A successful load with a null or empty menu is shown as no data; statuses other
                // than SUCCESS and FAILED are ignored.
                if (status == Status.SUCCESS) {
                    if (articleModel.menu != null && articleModel.menu.size() > 0) {
                        articleFragmentView.setData(articleModel.menu);
                    } else {
                        articleFragmentView.showNoData();
                    }
                } else if (status == Status.FAILED) {
                    articleFragmentView.showGetDataFail();
                }
            }
        });

    }

}
