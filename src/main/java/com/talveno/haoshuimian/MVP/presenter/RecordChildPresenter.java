/*
 * Contract for a record question screen: load by page, id and name, send radio or picker answers,
 * and prepare picker data by item type.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.model.PickerViewHelper;

public interface RecordChildPresenter extends BasePresenter {
    void initHttpData(String page, String id, String name);

    void sendRadioAnswer(String optionid, String questionid, String impressionContent);

    void sendAnswer(PickerViewHelper answerSting, String questionid, int from, int to, int index);

    void handPickViewData(int itemType);

}
