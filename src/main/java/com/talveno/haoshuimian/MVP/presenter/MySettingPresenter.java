/*
 * Settings contract adding a parameterless data load to BasePresenter.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface MySettingPresenter extends BasePresenter {
    void initHttpData();
}
