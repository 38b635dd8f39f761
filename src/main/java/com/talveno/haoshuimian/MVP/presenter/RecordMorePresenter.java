/*
 * Declares the contract for a record page presenter: loading by date and choice, building picker
 * data for a position, sending picker or radio answers, and clickChange.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.model.PickerViewHelper;

public interface RecordMorePresenter extends BasePresenter {

    void initHttpData(String diarydate, String choice);

    void handPickViewData(int position);

    void sendAnswer(PickerViewHelper helper, String date, int op1Position, int op2Position, int op3Position);

    void clickChange();

    void sendRadioAnswer(String date, String currentid, String answer);
}
