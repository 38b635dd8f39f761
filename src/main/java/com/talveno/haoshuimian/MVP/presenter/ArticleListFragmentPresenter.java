package com.talveno.haoshuimian.MVP.presenter;

/**
 * Declares loading an article list by id and setting up the view.
 */
public interface ArticleListFragmentPresenter extends BasePresenter {

    void initHttpData(String id,boolean need);

    void initView();
}
