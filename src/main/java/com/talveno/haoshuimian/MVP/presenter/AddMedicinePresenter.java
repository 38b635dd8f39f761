package com.talveno.haoshuimian.MVP.presenter;

/**
 * Declares the medicine entry screen's actions: loading an existing entry, picking a medicine and
 * per-slot doses from option lists, and saving or stopping the entry.
 */
public interface AddMedicinePresenter {
    void initView();

    void initOtherOptionList(String unitName, boolean useDefaultOtions);

    void getEditMedicineDate();

    void stopMedicine();

    /**
     * Each dose argument carries one slot's dose as a single string.
     */
    void saveMedicineDiary(String diaryId, String diarydate, String brandid, String picid, String takeone, String taketwo, String takethree, String takefour);

    void onMedicineTimeClick(int time);

    void onConfirmClick();

    void onSelectMedicine(String picid, String brandid);

    void selectOptionValue(int time, int value, int unit);

    void resetMedicineTimeUi(int time);

    String getDiaryId();

    void editRemindTime();

}
