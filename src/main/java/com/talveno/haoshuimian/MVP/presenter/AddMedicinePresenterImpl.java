/*
 * Holds the state of the medicine entry screen: the chosen medicine and image ids, four dose
 * slots, and the value and unit option lists that the slots index into. initView must run first,
 * because it registers the view model observers and creates the slots that every other method
 * reads. getEditMedicineDate loads an existing entry, whose data fills the slots and can switch
 * the option lists once if the stored unit requires it. Slot picks and resets then edit the slots,
 * and onConfirmClick validates them and builds the strings passed to saveMedicineDiary.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.view.AddMedicineView;
import com.talveno.haoshuimian.MVP.viewmodel.AddMedicineViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.model.MedicineAddData;
import com.talveno.haoshuimian.model.MedicineInfo;
import com.talveno.haoshuimian.model.MedicineSaveModel;

import java.util.ArrayList;

public class AddMedicinePresenterImpl implements AddMedicinePresenter {

    private String diarydate;
    /**
     * Dose slot 1; slots 1 to 4 are takeone to takefour, the numbering used by
     * onMedicineTimeClick, selectOptionValue, resetMedicineTimeUi and setSelectMedicineTimeUI.
     */
    private MedicineSaveModel takeone;

    private MedicineSaveModel taketwo;
    private MedicineSaveModel takethree;
    private MedicineSaveModel takefour;
    private String brandid;
    private String picid;

    /**
     * Dose value options shown in the picker; slot default0 indices point into this list, so those
     * indices go stale whenever the list is rebuilt.
     */
    private ArrayList<String> values = new ArrayList<>();
    /**
     * Unit options; slot default1 indices point into this list.
     */
    private ArrayList<String> unit = new ArrayList<>();
    /**
     * May be empty for a new entry; onConfirmClick overwrites an empty value with "0", which
     * getDiaryId and stopMedicine then see.
     */
    private String diaryid;
    private AddMedicineView addMedicineView;
    private AddMedicineViewModel viewModel;

    /**
     * Lets loaded data switch the option lists only once per presenter.
     */
    private boolean isInit = true;

    public AddMedicinePresenterImpl(AddMedicineView addMedicineView, AddMedicineViewModel addMedicineViewModel, String diaryid, String diarydate) {
        this.addMedicineView = addMedicineView;
        this.viewModel = addMedicineViewModel;
        this.diaryid = diaryid;
        this.diarydate = diarydate;
    }

    @Override
    public void initView() {
        // addMedicineView is the lifecycle owner here, so these observers follow its lifecycle.
        viewModel.getData().observe(addMedicineView, new Observer<MedicineAddData>() {
            @Override
            public void onChanged(MedicineAddData medicineInfo) {
                Status status = viewModel.getStatus();
                switch (status) {
                    case FAILED:
                        break;
                    case SUCCESS:
                        // FAILED is ignored, and a SUCCESS with null data changes nothing.
                        if (medicineInfo != null) {
                            addMedicineView.editGetDataSuccess(medicineInfo);
                            brandid = medicineInfo.getBrandid();
                            // An empty image id from the server keeps any image already chosen.
                            String picId = medicineInfo.getPicid();
                            if (!TextUtils.isEmpty(picId)) {
                                picid = picId;
                            }
                            handEditMedicineData(medicineInfo);
                        }
                }
            }
        });

        viewModel.stopMedicineLiveData.observe(addMedicineView, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty or null result is not treated as success.
                if (!TextUtils.isEmpty(s)) {
                    addMedicineView.stopMedicineSuccess();
                }
            }
        });

        viewModel.saveMedicineLiveData.observe(addMedicineView, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    addMedicineView.saveMedicineSuccess();
                }
            }
        });

        // Slots start with no value or unit and indices 0, so a slot left untouched adds no dose
        // on confirm.
        takeone = new MedicineSaveModel("早饭后", 0, 0, null, null);
        taketwo = new MedicineSaveModel("午饭后", 0, 0, null, null);
        takethree = new MedicineSaveModel("晚饭后", 0, 0, null, null);
        takefour = new MedicineSaveModel("睡前", 0, 0, null, null);
        initOptionList();
    }


    /**
     * Fills the 25 default dose values and the two default units, then passes both lists and the
     * diary id to the view.
     */
    private void initOptionList() {
        values.clear();
        values.add("1/16");
        values.add("1/8");
        values.add("1/6");
        values.add("1/4");
        values.add("1/3");
        values.add("1/2");
        values.add("2/3");
        values.add("3/4");
        values.add("1");
        values.add("1.25");
        values.add("1.5");
        values.add("1.75");
        values.add("2");
        values.add("2.25");
        values.add("2.5");
        values.add("2.75");
        values.add("3");
        values.add("3.25");
        values.add("3.5");
        values.add("3.75");
        values.add("4");
        values.add("4.5");
        values.add("5");
        values.add("5.5");
        values.add("6");
        unit.clear();
        unit.add("片");
        unit.add("颗");
        addMedicineView.initData(values, unit, diaryid);
    }

    @Override
    public void initOtherOptionList(String unitName, boolean useDefaultOtions) {
        // When useDefaultOtions is false, the values become "1" through "10" and the only unit is
        // unitName.
        if (useDefaultOtions) {
            initOptionList();
        } else {
            values.clear();
            for (int a = 1; a < 11; a++) {
                values.add(a + "");
            }
            unit.clear();
            unit.add(unitName);
            addMedicineView.initData(values, unit, diaryid);
        }

    }

    /**
     * Copies each of the four loaded doses into its slot and the view when both value and unit are
     * present, and finds their list positions with indexOf, which gives -1 for an entry that is
     * not listed. The unit of the last filled slot decides whether the lists must change. Example:
     * a stored dose "3" with a unit outside the two defaults first gets value index 16 and unit
     * index -1. The lists then become "1".."10" plus that unit, and the second pass gives indices
     * 2 and 0.
     */
    private void handEditMedicineData(MedicineAddData data) {
        String value;
        String takeUnit;
        String unitid = "";
        MedicineInfo takeinfo = data.getTake_dose_one();
        if (takeinfo != null) {
            value = takeinfo.getVal();
            takeUnit = takeinfo.getUnit();
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(takeUnit)) {
                int index = values.indexOf(value);
                takeone.setDefault0(index);
                int unitindex = unit.indexOf(takeUnit);
                takeone.setDefault1(unitindex);
                takeone.setValue(value);
                takeone.setUnit(takeUnit);
                addMedicineView.setSelectMedicineTimeUI(1, value, takeUnit);
                unitid = takeUnit;
            }
        }
        takeinfo = data.getTake_dose_two();
        if (takeinfo != null) {
            value = takeinfo.getVal();
            takeUnit = takeinfo.getUnit();
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(takeUnit)) {
                int index = values.indexOf(value);
                taketwo.setDefault0(index);
                int unitindex = unit.indexOf(takeUnit);
                taketwo.setDefault1(unitindex);
                taketwo.setValue(value);
                taketwo.setUnit(takeUnit);
                addMedicineView.setSelectMedicineTimeUI(2, value, takeUnit);
                unitid = takeUnit;
            }
        }

        takeinfo = data.getTake_dose_three();
        if (takeinfo != null) {
            value = takeinfo.getVal();
            takeUnit = takeinfo.getUnit();
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(takeUnit)) {
                int index = values.indexOf(value);
                takethree.setDefault0(index);
                int unitindex = unit.indexOf(takeUnit);
                takethree.setDefault1(unitindex);
                takethree.setValue(value);
                takethree.setUnit(takeUnit);
                addMedicineView.setSelectMedicineTimeUI(3, value, takeUnit);
                unitid = takeUnit;
            }
        }

        takeinfo = data.getTake_dose_four();
        if (takeinfo != null) {
            value = takeinfo.getVal();
            takeUnit = takeinfo.getUnit();
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(takeUnit)) {
                int index = values.indexOf(value);
                takefour.setDefault0(index);
                int unitindex = unit.indexOf(takeUnit);
                takefour.setDefault1(unitindex);
                takefour.setValue(value);
                takefour.setUnit(takeUnit);
                addMedicineView.setSelectMedicineTimeUI(4, value, takeUnit);
                unitid = takeUnit;
            }
        }
        // isInit is cleared before the recursive call, so the second pass cannot switch the lists
        // again and recursion stops after one level.
        if (!TextUtils.isEmpty(unitid) && isInit) {
            isInit = false;
            // A unit equal to one of the two default units keeps the default lists.
            boolean isDefault = "片".equals(unitid) || "颗".equals(unitid);
            initOtherOptionList(unitid, isDefault);
            // Recompute each slot's indices against the lists now in use.
            handEditMedicineData(data);
        }
    }

    @Override
    public void getEditMedicineDate() {
        viewModel.getEditMedicineData(diaryid, diarydate);
    }

    @Override
    public void stopMedicine() {
        // Without a diary id there is nothing to stop, so no request is sent.
        if (!TextUtils.isEmpty(diaryid)) {
            viewModel.stopMedicine(diaryid);
        }
    }

    @Override
    public void saveMedicineDiary(String diaryId, String diarydate, String brandId, String picId, String takeOneDose, String takeTwoDose, String takeTherrDose, String takeFourDose) {
        viewModel.saveMedicineDiary(diaryId, diarydate, brandId, picId, takeOneDose, takeTwoDose, takeTherrDose, takeFourDose);
    }

    @Override
    public void onMedicineTimeClick(int time) {
        switch (time) {
            case 1:
                addMedicineView.showPopDialog(takeone);
                break;
            case 2:
                addMedicineView.showPopDialog(taketwo);
                break;
            case 3:
                addMedicineView.showPopDialog(takethree);
                break;
            case 4:
                addMedicineView.showPopDialog(takefour);
                break;
        }
    }

    @Override
    public void onConfirmClick() {
        // A medicine must be chosen first, either from loaded data or through onSelectMedicine.
        if (TextUtils.isEmpty(brandid)) {
            addMedicineView.showNoticeToast("请选择药物");
            return;
        }
        String takeOneValue;
        String takeOneUnit;
        String takeTwoValue;
        String takeTwoUnit;
        String takeThreeValue;
        String takeThreeUnit;
        String takeFourValue;
        String takeFourUnit;
        String takeOneDose = "";
        String takeTwoDose = "";
        String takeThreeDose = "";
        String takeFourDose = "";
        takeOneValue = takeone.getValue();
        takeOneUnit = takeone.getUnit();
        // A slot counts only when both parts are set, and they are joined as value|unit: value
        // "1/2" with unit "片" gives "1/2|片". Otherwise the slot's dose stays "".
        if (!TextUtils.isEmpty(takeOneValue) && !TextUtils.isEmpty(takeOneUnit)) {
            takeOneDose = takeOneValue + "|" + takeOneUnit;
        }

        takeTwoValue = taketwo.getValue();
        takeTwoUnit = taketwo.getUnit();
        if (!TextUtils.isEmpty(takeTwoValue) && !TextUtils.isEmpty(takeTwoUnit)) {
            takeTwoDose = takeTwoValue + "|" + takeTwoUnit;
        }


        takeThreeValue = takethree.getValue();
        takeThreeUnit = takethree.getUnit();
        if (!TextUtils.isEmpty(takeThreeValue) && !TextUtils.isEmpty(takeThreeUnit)) {
            takeThreeDose = takeThreeValue + "|" + takeThreeUnit;
        }

        takeFourValue = takefour.getValue();
        takeFourUnit = takefour.getUnit();

        if (!TextUtils.isEmpty(takeFourValue) && !TextUtils.isEmpty(takeFourUnit)) {
            takeFourDose = takeFourValue + "|" + takeFourUnit;
        }
        // Saving needs at least one dose slot filled.
        if (TextUtils.isEmpty(takeOneDose) && TextUtils.isEmpty(takeTwoDose) && TextUtils.isEmpty(takeThreeDose) && TextUtils.isEmpty(takeFourDose)) {
            addMedicineView.showNoticeToast("至少选个服药剂量");
            return;
        }
        // These fallbacks are written back to the fields, so after a confirm getDiaryId returns
        // "0" instead of an empty id.
        if (TextUtils.isEmpty(diaryid)) {
            diaryid = "0";
        }
        if (TextUtils.isEmpty(picid)) {
            picid = "0";
        }
        saveMedicineDiary(diaryid, diarydate, brandid, picid, takeOneDose, takeTwoDose, takeThreeDose, takeFourDose);
    }

    @Override
    public void onSelectMedicine(String picid,String brandid) {
        this.picid = picid;
        this.brandid = brandid;
    }

    /**
     * value and unit are positions in the current lists; a time outside 1 to 4 is ignored.
     */
    @Override
    public void selectOptionValue(int time, int value, int unit) {
        switch (time) {
            case 1:
                setSelectedResutl(time, takeone, value, unit);
                break;
            case 2:
                setSelectedResutl(time, taketwo, value, unit);
                break;
            case 3:
                setSelectedResutl(time, takethree, value, unit);
                break;
            case 4:
                setSelectedResutl(time, takefour, value, unit);
                break;
        }
    }

    @Override
    public void resetMedicineTimeUi(int time) {
        // Only value and unit are cleared; the picker indices remain, and the cleared slot
        // contributes "" on confirm.
        switch (time) {
            case 1:
                takeone.setValue("");
                takeone.setUnit("");
                break;
            case 2:
                taketwo.setValue("");
                taketwo.setUnit("");
                break;
            case 3:
                takethree.setValue("");
                takethree.setUnit("");
                break;
            case 4:
                takefour.setValue("");
                takefour.setUnit("");
                break;
        }
    }

    @Override
    public String getDiaryId() {
        return diaryid;
    }

    @Override
    public void editRemindTime() {
        if (TextUtils.isEmpty(brandid)) {
            addMedicineView.showNoticeToast("请选择药物");
        } else {
            addMedicineView.editMedicineRemindTime(brandid);
        }
    }

    /**
     * Stores the picked indices and the strings they select. An index outside the current lists
     * throws IndexOutOfBoundsException after the indices are stored but before the view is
     * updated.
     */
    private void setSelectedResutl(int time, MedicineSaveModel medicineSaveModel, int value, int unit) {
        medicineSaveModel.setDefault0(value);
        medicineSaveModel.setDefault1(unit);
        medicineSaveModel.setValue(values.get(value));
        medicineSaveModel.setUnit(this.unit.get(unit));
        addMedicineView.setSelectMedicineTimeUI(time, medicineSaveModel.getValue(), medicineSaveModel.getUnit());
    }
}
