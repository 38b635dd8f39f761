/*
 * Declares the states of a paged article list: first setup, no further page, update finished,
 * empty, and a list to show.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.model.ArticleListModel;

import java.util.List;

public interface ArticleListFragmentView extends LifecycleOwner {
    void initView();

    void showNoNextPage();

    void upDataFinish();

    void showNoDataView();

    void showHaveDataView(List<ArticleListModel> list);
}
