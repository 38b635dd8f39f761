/*
 * Declares screen operations for initial data, reloading the web view or loading a given URL,
 * setting a share model and asking for a permission.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;

public interface ActivityInfoView {
    void initData();

    void refreshWebView();

    void freshWebView(String url);

    void upLoadWebView();

    void setShareModel(DiscoverShareDataModel discoverShareDataModel);

    void askPermission();
}
