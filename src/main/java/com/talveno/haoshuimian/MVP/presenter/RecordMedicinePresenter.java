/*
 * Declares loading a date's medicine record and sending one item's id, continuetime and dosage
 * with its list position.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface RecordMedicinePresenter extends BasePresenter {

    void initHttpData(String diarydate);

    void sendHttpData(int position, String id, String continuetime, String dosage, String diarydate);


}
