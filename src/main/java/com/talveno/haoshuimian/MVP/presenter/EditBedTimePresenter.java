/*
 * Base contract plus saving the bed time and confirming unsaved edits on exit.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface EditBedTimePresenter extends BasePresenter {

    void saveBedTime();

    void checkSaveBedTime();

}
