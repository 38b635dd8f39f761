package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.activity.BaseActivity;

/**
 * Declares the list screen actions: setting up observation, opening one entry, and loading the
 * next page.
 */
public interface ActivityListPresenter extends BasePresenter {

    void initView(BaseActivity activity);

    void infoActivity(int position);

    void upDataRcy(BaseActivity activity);
}
