/*
 * Declares loading of the video list, optionally filtered by type, and of the video type list.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.activity.BaseActivity;

public interface VideoFragmentPresenter extends BasePresenter{
    void getVideoHttpData(BaseActivity baseActivity, String type);
    void getVideoTypeData(BaseActivity baseActivity);
}
