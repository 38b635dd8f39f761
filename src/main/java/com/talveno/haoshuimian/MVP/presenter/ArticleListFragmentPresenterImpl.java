/*
 * Drives a paged article list: initHttpData asks the view model for a page by cursor, and the
 * observer registered in initView merges each result into one accumulated list and picks a view
 * state. isInit true clears the list and the cursor first; later calls reuse the cursor that the
 * last successful result stored.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.ArticleListMainModel;
import com.talveno.haoshuimian.MVP.view.ArticleListFragmentView;
import com.talveno.haoshuimian.MVP.viewmodel.ArticleListFragmentViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.ArticleListModel;

import java.util.ArrayList;
import java.util.List;

public class ArticleListFragmentPresenterImpl implements ArticleListFragmentPresenter {
    ArticleListFragmentView articleListFragmentView;
    ArticleListFragmentViewModel viewModel;
    /**
     * Every item received since the last reset; the view always receives this whole list, not just
     * the newest page.
     */
    private List<ArticleListModel> mainKnowledgelists;
    private String page = "";

    public ArticleListFragmentPresenterImpl(ArticleListFragmentView articleListFragmentView, ArticleListFragmentViewModel viewModel) {
        this.articleListFragmentView = articleListFragmentView;
        this.viewModel = viewModel;
        mainKnowledgelists = new ArrayList<>();
    }

    @Override
    public void initView() {
        articleListFragmentView.initView();
        // Call this once: each call adds another observer, and each observer would append every
        // page again.
        viewModel.getData().observe(articleListFragmentView, new Observer<ArticleListMainModel>() {
            @Override
            public void onChanged(ArticleListMainModel articleListMainModel) {
                if (viewModel.getStatus() == Status.SUCCESS) {
                    // Stored even when the page is empty.
                    page = articleListMainModel.lists.page;
                    List<ArticleListModel> knowledgelists = articleListMainModel.lists.knowledgelists;
                    if (!CommentUtil.isEmpty(knowledgelists)) {
                        mainKnowledgelists.addAll(knowledgelists);
                        articleListFragmentView.showHaveDataView(mainKnowledgelists);
                    } else {
                        // With nothing loaded yet (the first page has 0 items), the empty state
                        // shows; after earlier pages (say 10 items, then 0), only the end-of-list
                        // state shows.
                        if (CommentUtil.isEmpty(mainKnowledgelists)) {
                            articleListFragmentView.showNoDataView();
                        } else {
                            articleListFragmentView.showNoNextPage();
                        }
                    }
                } else {
                    // Any non-success status shows the empty state, even over pages already
                    // loaded.
                    articleListFragmentView.showNoDataView();
                }
                articleListFragmentView.upDataFinish();
            }
        });
    }

    @Override
    public void initHttpData(BaseActivity activity) {

    }

    @Override
    public void initHttpData(String typeid, boolean isInit) {
        if (isInit) {
            mainKnowledgelists.clear();
            page = "";
            viewModel.setHttpValue("", typeid);
        } else {
            viewModel.setHttpValue(page, typeid);
        }
    }
}
