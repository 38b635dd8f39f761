package com.talveno.haoshuimian.MVP.presenter;

/**
 * Declares loading articles by type, observing results, and refreshing the view.
 */
public interface AritcleFragmentPresenter extends BasePresenter {

    void initHttpData(String type);

    void initView();

    void refreshView();
}
