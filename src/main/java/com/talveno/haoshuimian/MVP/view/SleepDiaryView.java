/*
 * Declares a sleep diary screen: loading, building the list from SleepDiaryQuestions,
 * SleepDiaryModel success or failure, the unfinished question count, and a PickerViewHelper
 * picker.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.model.DiaryAnswer;
import com.talveno.haoshuimian.model.SleepDiaryModel;
import com.talveno.haoshuimian.model.SleepDiaryQuestions;

import java.util.List;
import java.util.Map;

public interface SleepDiaryView extends LifecycleOwner {

    void onGetDiaryDataLoading();

    void initRecyclerView(List<SleepDiaryQuestions> questions);

    void onGetDiaryDataSuccess(SleepDiaryModel data);

    void onGetDiaryDataFailed();


    void setUnFinishQuestionNum(int unFinishedQuestionNum);

    /**
     * Hands the adapter a map of DiaryAnswer values keyed by String.
     */
    void setAdapterAnswers(Map<String, DiaryAnswer> answers);


    void showPickerView(PickerViewHelper pickerView);
}
