/*
 * Declares how a screen renders a doctor's image, name, detail and tags, shows a message, or
 * offers a phone call.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public interface FastAskView extends LifecycleOwner {
    void renderContent(String docImg, String docName, String docDetail, List<String> tags);

    void showToastMsg(String msg);

    void showCallAlert(String phone);
}
