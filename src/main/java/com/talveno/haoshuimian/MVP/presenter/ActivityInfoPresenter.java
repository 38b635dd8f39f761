/*
 * Declares the actions of the activity detail screen: fetching share data, reporting a finished
 * share, and loading or reloading its web content.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.activity.BaseActivity;

public interface ActivityInfoPresenter extends BasePresenter{

    void share(String activeid,BaseActivity activity);

    void shareOk(String activeid,BaseActivity activity);

    void uploadWeb();

    void getWebViewData(String activeid,BaseActivity activity);

    void refreshWeb();
}
