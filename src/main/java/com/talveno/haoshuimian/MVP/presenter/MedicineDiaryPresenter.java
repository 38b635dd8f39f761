/*
 * Medicine diary contract: load a date, confirm a dose, save the reminder switch.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface MedicineDiaryPresenter {

    void initView();

    void initHttpData(String date);

    void confirmMedicine(String medicineId, String hasTaken, String ccDate);

    // 保存服药提醒状态
    void saveRemind(boolean remind);
}
