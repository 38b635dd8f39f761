/*
 * Drives a sleep-diary form. initView registers observers on the view model's question list and
 * diary LiveData, then starts the local question load. Each successful diary load rebuilds
 * answerMap and a snapshot, firstLoadMap, from the server's key/value list. Keys are "t" plus the
 * question's diary id, and values keep two parts separated by "|". handPickViewData builds a
 * PickerViewHelper off the main thread, and setDiaryValue writes the chosen answer back into
 * answerMap. saveSleepDiary flattens answerMap into SleepAnswer entries and sends them only when
 * data is loaded, something changed and the date is not in the future.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.MVP.view.SleepDiaryView;
import com.talveno.haoshuimian.MVP.viewmodel.SleepDiaryViewModel;
import com.talveno.haoshuimian.model.DiaryAnswer;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.SleepAnswer;
import com.talveno.haoshuimian.model.SleepDiaryAswer;
import com.talveno.haoshuimian.model.SleepDiaryModel;
import com.talveno.haoshuimian.model.SleepDiaryQuestions;
import com.talveno.haoshuimian.model.SleepDiaryResult;
import com.talveno.haoshuimian.utils.TimeUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepDiaryPresenterImpl implements SleepDiaryPresenter {
    private SleepDiaryView sleepDiaryView;
    private SleepDiaryViewModel viewModel;
    /**
     * Current answer per question, keyed like "t5" for diary id 5. It is synchronized because the
     * picker helpers read it on a new RxJava thread while setDiaryValue and loads write it on the
     * main thread.
     */
    private Map<String, DiaryAnswer> answerMap = Collections.synchronizedMap(new HashMap<String, DiaryAnswer>());
    /**
     * Snapshot taken at load time; saveSleepDiary compares it with answerMap to detect edits.
     * After a load both maps hold the same DiaryAnswer objects. After an edit, equality depends on
     * DiaryAnswer's own equals.
     */
    public Map<String, DiaryAnswer> firstLoadMap = new HashMap<>();

    public SleepDiaryPresenterImpl(SleepDiaryView sleepDiaryView, SleepDiaryViewModel viewModel) {
        this.sleepDiaryView = sleepDiaryView;
        this.viewModel = viewModel;
    }

    @Override
    public void initView() {
        viewModel.sleepDiaryQuestionsLiveData.observe(sleepDiaryView, new Observer<List<SleepDiaryQuestions>>() {
            @Override
            public void onChanged(List<SleepDiaryQuestions> sleepDiaryQuestions) {
                sleepDiaryView.initRecyclerView(sleepDiaryQuestions);
            }
        });
        viewModel.getData().observe(sleepDiaryView, new Observer<SleepDiaryModel>() {
            @Override
            public void onChanged(SleepDiaryModel sleepDiaryModel) {
                // The status comes from the view model when the value is delivered, not from the
                // model itself.
                switch (viewModel.getStatus()) {
                    case LOADING:
                        sleepDiaryView.onGetDiaryDataLoading();
                        break;
                    case SUCCESS:
                        // The answer maps and the unfinished count are set before the view is told
                        // the load succeeded.
                        handSleepDiaryData(sleepDiaryModel);
                        sleepDiaryView.onGetDiaryDataSuccess(sleepDiaryModel);
                        break;
                    case FAILED:
                        sleepDiaryView.onGetDiaryDataFailed();
                        break;
                }
            }
        });
        // Both observers are registered before the database question load starts.
        viewModel.initDbQuestionsData();

    }

    @Override
    public void requestSleepDiaryData(String date) {
        // Sends the version that handSleepDiaryData last stored under "sleep_diary_version".
        String version = UserSPUtil.getString("sleep_diary_version");
        viewModel.requestSleepDiaryData(version, date);
    }

    @Override
    public void handPickViewData(int position) {
        // The question list is read and the helper built on a new thread. The result reaches
        // showPickerView on the main thread.
        Observable.create(new ObservableOnSubscribe<PickerViewHelper>() {
            @Override
            public void subscribe(ObservableEmitter<PickerViewHelper> e) throws Exception {

                PickerViewHelper helper = new PickerViewHelper();

                List<SleepDiaryQuestions> questions = viewModel.sleepDiaryQuestionsLiveData.getValue();
                // If the position is out of range or the list is empty, a bare helper is still
                // emitted. It has no id and no options.
                if (!CommentUtil.isEmpty(questions) && questions.size() > position) {
                    SleepDiaryQuestions question = questions.get(position);
                    String title = question.getTitle();
                    String type = question.getStype();
                    // Same key format as answerMap. For example, diary id 12 gives "t12".
                    helper.currentid = "t" + question.getDiaryid();
                    helper.title = title;
                    helper.type = type;
                    // Types other than "number", "time" and "custom" keep only the id, title and
                    // type set above.
                    switch (type) {
                        case "number":
                            helper = getNumberHelper(helper, question);
                            break;
                        case "time":
                            helper = getTimeHelper(helper, question);
                            break;
                        case "custom":
                            helper = getCustomHelper(helper, question);
                            break;
                    }
                }
                e.onNext(helper);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PickerViewHelper>() {
            @Override
            public void accept(PickerViewHelper pickerViewHelper) throws Exception {
                sleepDiaryView.showPickerView(pickerViewHelper);
            }
        });
    }

    @Override
    public void setDiaryValue(PickerViewHelper helper, int opt1Selected, int opt2Selected, int options3) {

        String value1 = "";
        String value2 = "";
        // An index past the end of a list, or a missing list, leaves that column's value as "".
        if (!CommentUtil.isEmpty(helper.optionList1) && helper.optionList1.size() > opt1Selected) {
            value1 = helper.optionList1.get(opt1Selected);
        }

        if (!CommentUtil.isEmpty(helper.option2) && helper.option2.size() > opt2Selected) {
            value2 = helper.option2.get(opt2Selected);
        }
        // Each picked column value is paired with that column's unit from the helper, under the
        // question's key.
        DiaryAnswer answer = new DiaryAnswer(helper.currentid, value1, helper.op1Util, value2, helper.op1Uti2);

        // put replaces any earlier answer for the same key, so the map's size counts distinct
        // answered questions.
        answerMap.put(helper.currentid, answer);

        sleepDiaryView.setAdapterAnswers(answerMap);

        int fraction_base = answerMap.size();
        int total = viewModel.sleepDiaryQuestionsLiveData.getValue() == null ? 0 : viewModel.sleepDiaryQuestionsLiveData.getValue().size();
        // Unfinished count is questions minus answers, floored at 0. For example, 10 questions and
        // 3 answers give 7. Twelve loaded answers against 10 questions give 0.
        int fraction = total - fraction_base < 0 ? 0 : total - fraction_base;
        fraction = fraction <= total ? fraction : total;
        sleepDiaryView.setUnFinishQuestionNum(fraction);


    }

    @Override
    public void saveSleepDiary(String date, String fromPageType) {
        // With no loaded diary nothing is sent. A "currentPage" caller still gets the
        // "up_data_evaluate_list" event.
        if (viewModel.getData().getValue() == null) {
            if (fromPageType.equals("currentPage")) {
                EventBus.getDefault().post(new EventBusModel("up_data_evaluate_list", ""));

            }
            return;
        }
        // Answers unchanged since load: nothing is sent, and the same event goes to "currentPage"
        // callers.
        if (firstLoadMap.equals(answerMap)) {
            System.out.println("diary not changed");
            if (fromPageType.equals("currentPage")) {
                EventBus.getDefault().post(new EventBusModel("up_data_evaluate_list", ""));

            }
            return;
        }
        List<SleepAnswer> sleepAnswers = new ArrayList<>();
        // Each answer becomes one string. With hour "7", units "h" and "m" and minutes "30", the
        // result is "7h30m". With no minute unit it is "7h30", and with no hour unit it is "730".
        // The third argument is the raw value recorded at load, or null for a key not in that
        // load.
        for (String key : answerMap.keySet()) {
            DiaryAnswer answer = answerMap.get(key);
            // A null or empty hour value becomes "". The units and minutes are tested with
            // TextUtils.isEmpty, so null and "" behave alike.
            String hour = TextUtils.isEmpty(answer.getHourValue()) ? "" : answer.getHourValue();
            String mins = answer.getMinValue();
            String unit1 = answer.getHourUnit();
            String unit2 = answer.getMinUnit();

            if (!TextUtils.isEmpty(mins)) {

                if (!TextUtils.isEmpty(unit1)) {
                    if (!TextUtils.isEmpty(unit2)) {
                        sleepAnswers.add(new SleepAnswer(key,
                                hour + unit1 + mins + unit2, viewModel.defaultValue.get(key)));
                    } else {
                        sleepAnswers.add(new SleepAnswer(key,
                                hour + unit1 + mins, viewModel.defaultValue.get(key)));
                    }
                } else {
                    sleepAnswers.add(new SleepAnswer(key,
                            hour + mins, viewModel.defaultValue.get(key)));
                }

            } else {
                // Without minutes the hour unit is appended only when there is an hour. An empty
                // answer therefore yields "".
                if (!TextUtils.isEmpty(unit1) && !TextUtils.isEmpty(hour)) {
                    sleepAnswers.add(new SleepAnswer(key,
                            hour + unit1, viewModel.defaultValue.get(key)));
                } else {
                    sleepAnswers.add(new SleepAnswer(key,
                            hour, viewModel.defaultValue.get(key)));
                }

            }
        }

        SleepDiaryResult sleepDiaryResult = new SleepDiaryResult(date, sleepAnswers);
        List<SleepDiaryResult> list = new ArrayList<>();
        list.add(sleepDiaryResult);
        // The date is parsed as local midnight of a yyyy-MM-dd day. Today's midnight is already
        // past, so today is sent, and only later days are held back.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date_ = format.parse(date);
            Date now = new Date();
            if (now.getTime() < date_.getTime()) {
                if (fromPageType.equals("currentPage")) {
                    EventBus.getDefault().post(new EventBusModel("up_data_evaluate_list", ""));

                }
                return;
            }
            // fromPageType is passed on unchanged to the view model.
            viewModel.sendSleepDiaryToServer(list, fromPageType);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getIsBindDevicc() {
        // Returns the loaded model's isbind value, or null before any load.
        SleepDiaryModel model = viewModel.getData().getValue();
        if(model!=null){
            String isBind = model.getIsbind();
            return isBind;
        }
        return null;
    }




    @Override
    public String getMallproduct() {
        SleepDiaryModel model = viewModel.getData().getValue();
        // An empty product string is treated like a missing one and yields null.
        if(model!=null&&!TextUtils.isEmpty(model.getMallproduct())){
            String product = model.getMallproduct();
            return product;
        }
        return null;
    }

    @Override
    public void onSelectedDateChanged(String selectedDate) {

    }

    /**
     * Runs for each successful diary load before the view's success callback.
     */
    public void handSleepDiaryData(SleepDiaryModel sleepDiaryModel) {
        // Stores the returned version; requestSleepDiaryData sends it with the next request.
        UserSPUtil.put("sleep_diary_version", sleepDiaryModel.getVnumber());
        List<SleepDiaryQuestions> sleepDiaryQuestions = sleepDiaryModel.getTitleary();
        //因为这个地方列表不为空才会去更新，所以规避了题目数组为空
        if (!CommentUtil.isEmpty(sleepDiaryQuestions)&&!sleepDiaryQuestions.toString().equals("[]")) {

            viewModel.insertDbQuestionData(sleepDiaryQuestions);
        }
        // Expects the model to carry a diary part with a non-null result list.
        SleepDiaryAswer sleepDiaryAswer = sleepDiaryModel.getDiaryary();
        List<SleepAnswer> result = sleepDiaryAswer.getResult();
        // Both maps are cleared so answers from a previously loaded date do not carry over.
        firstLoadMap.clear();
        answerMap.clear();
        converResultListToMap(result);
        sleepDiaryView.setAdapterAnswers(answerMap);
        // The unfinished count comes from the server's num here, not from the map size as in
        // setDiaryValue.
        int fraction = sleepDiaryAswer.getNum();
        sleepDiaryView.setUnFinishQuestionNum(fraction);
    }

    /**
     * 转换结果列表
     */
    private void converResultListToMap(List<SleepAnswer> result) {


        // Each value is split on "|". For example, "7|30" gives hour "7" and minute "30", and "5"
        // gives hour "5" only. Three or more parts leave both empty. Units come from the matching
        // question, which works only if the question list is already loaded. A unit of "无" gives
        // no unit, "h|m" gives two, and a single unit goes to the hour side.
        for (SleepAnswer answer : result) {
            String key = answer.getKey();
            String value = answer.getVal();

            // The raw server value is kept per key and sent back as the third field of each
            // SleepAnswer on save.
            viewModel.defaultValue.put(key, value);

            DiaryAnswer diaryAnswer = new DiaryAnswer();
            diaryAnswer.setId(key);
            if (!TextUtils.isEmpty(value)) {
                String[] re = value.split("\\|");
                if (re.length == 1) {
                    diaryAnswer.setHourValue(re[0]);
                }
                if (re.length == 2) {
                    diaryAnswer.setHourValue(re[0]);
                    diaryAnswer.setMinValue(re[1]);
                }
            }
            if (viewModel.sleepDiaryQuestionsLiveData.getValue() != null) {
                for (SleepDiaryQuestions question : viewModel.sleepDiaryQuestionsLiveData.getValue()) {
                    if (("t" + question.getDiaryid()).equals(key)) {
                        String unit = question.getUnit();
                        if (!unit.equals("无")) {
                            String[] re = unit.split("\\|");
                            if (re.length == 1) {
                                diaryAnswer.setHourUnit(unit);

                            }
                            if (re.length == 2) {
                                diaryAnswer.setHourUnit(re[0]);
                                diaryAnswer.setMinUnit(re[1]);
                            }
                        }
                    }
                }
            }
            // The same object goes into both maps, so they compare equal until an answer is
            // replaced.
            answerMap.put(key, diaryAnswer);
            firstLoadMap.put(key, diaryAnswer);
        }
    }

    /**
     * @return 处理时间类型的数据
     */
    private PickerViewHelper getTimeHelper(PickerViewHelper helper, SleepDiaryQuestions question) {

        // The hour list forms the first column. The minute list is both option2 and the single
        // entry of optionList2.
        ArrayList<ArrayList<String>> optionList2 = new ArrayList<>();

        ArrayList<String> optionList1 = TimeUtils.getHourList();
        ArrayList<String> option2 = TimeUtils.getMinuteList();
        helper.optionList1 = optionList1;
        helper.option2 = option2;

        helper.optionList2 = optionList2;
        optionList2.add(option2);

        String unit = question.getUnit();
        // "无" means no unit. A single unit applies to the first column; "a|b" gives one unit per
        // column.
        if (!unit.equals("无")) {
            String[] re = unit.split("\\|");
            if (re.length == 1) {
                helper.unitCount = 1;
                helper.op1Util = unit;
            } else if (re.length == 2) {
                helper.unitCount = 2;
                helper.op1Util = re[0];
                helper.op1Uti2 = re[1];
            }
        }

        String value = "";
        // The current answer wins, and its two parts are rejoined with "|". With no answer, or
        // both parts empty, the question's default is used.
        DiaryAnswer answer = answerMap == null || answerMap.isEmpty() ? null : answerMap.get("t" + question.getDiaryid());

        if (answer != null) {
            if (TextUtils.isEmpty(answer.getHourValue()) && TextUtils.isEmpty(answer.getMinValue())) {
                value = question.getDefaultvalue();
            } else {
                if (!TextUtils.isEmpty(answer.getMinValue())) {
                    value = answer.getHourValue() + "|" + answer.getMinValue();
                } else {
                    value = answer.getHourValue();
                }
            }
        } else {
            value = question.getDefaultvalue();
        }
        // The value's parts are looked up in the columns. For example, "7|30" selects the index of
        // "7" in the hours and of "30" in the minutes. indexOf gives -1 for a value not in the
        // list.
        if (!TextUtils.isEmpty(value)) {
            String[] re = value.split("\\|");
            if (re.length == 1) {
                helper.defaultCount = 1;
                helper.defaultSelection1 = optionList1.indexOf(value);
            } else if (re.length == 2) {
                helper.defaultCount = 2;

                helper.defaultSelection1 = optionList1.indexOf(re[0]);
                helper.defaultSelection2 = option2.indexOf(re[1]);
            }
        }
        return helper;
    }

    /**
     * Options come from sdata1 and sdata2 split on "|". For example, "a|b|c" gives three choices.
     * Without sdata2 the picker has one column. With sdata2 the picker has two columns, and one
     * second-column list is shared.
     */
    private PickerViewHelper getCustomHelper(PickerViewHelper helper, SleepDiaryQuestions question) {
        //[数组一]代表可选项，单选时直接分割|，两列时长度和此数组保持一致
        ArrayList<ArrayList<String>> optionList2 = new ArrayList<>();
        ArrayList<String> option2 = new ArrayList<>();

        ArrayList<String> optionList1 = new ArrayList<>();
        String sdata1 = question.getSdata1();
        String sdata2 = question.getSdata2();
        if (!TextUtils.isEmpty(sdata1)) {
            String[] optionList1_s = sdata1.split("\\|");
            optionList1.addAll(Arrays.asList(optionList1_s));
        }
        if (!TextUtils.isEmpty(sdata2)) {
            String[] option2_s = sdata2.split("\\|");
            option2.addAll(Arrays.asList(option2_s));
            optionList2.add(option2);
        }

        // Single column: only one unit is set. The whole value is matched against the first
        // column, so a two-part value such as "x|y" selects -1.
        if (optionList2.size() == 0) {
            //不是选项一样多的数组
            helper.optionList1 = optionList1;
            helper.optionList2 = null;
            String unit = question.getUnit();
            if (!unit.equals("无")) {
                helper.unitCount = 1;
                helper.op1Util = unit;
            }
            String value = "";
            DiaryAnswer answer = answerMap == null || answerMap.isEmpty() ? null : answerMap.get("t" + question.getDiaryid());

            if (answer != null) {
                if (TextUtils.isEmpty(answer.getHourValue()) && TextUtils.isEmpty(answer.getMinValue())) {
                    value = question.getDefaultvalue();
                } else {
                    if (!TextUtils.isEmpty(answer.getMinValue())) {
                        value = answer.getHourValue() + "|" + answer.getMinValue();
                    } else {
                        value = answer.getHourValue();
                    }
                }
            } else {
                value = question.getDefaultvalue();
            }
            if (!TextUtils.isEmpty(value)) {
                int hoursIndex = optionList1.indexOf(value);

                helper.defaultCount = 1;

                helper.defaultSelection1 = hoursIndex;
            }


        } else {
            // Two columns: the unit and value parts are split and matched per column, as in
            // getTimeHelper.
            helper.optionList1 = optionList1;
            helper.optionList2 = optionList2;
            helper.option2 = option2;

            String unit = question.getUnit();
            if (!unit.equals("无")) {
                String[] re = unit.split("\\|");

                if (re.length == 1) {
                    helper.unitCount = 1;
                    helper.op1Util = unit;
                } else if (re.length == 2) {
                    helper.unitCount = 2;
                    helper.op1Util = re[0];
                    helper.op1Uti2 = re[1];
                }
            }

            String value = "";
            DiaryAnswer answer = answerMap == null || answerMap.isEmpty() ? null : answerMap.get("t" + question.getDiaryid());

            if (answer != null) {
                if (TextUtils.isEmpty(answer.getHourValue()) && TextUtils.isEmpty(answer.getMinValue())) {
                    value = question.getDefaultvalue();
                } else {
                    if (!TextUtils.isEmpty(answer.getMinValue())) {
                        value = answer.getHourValue() + "|" + answer.getMinValue();
                    } else {
                        value = answer.getHourValue();
                    }
                }
            } else {
                value = question.getDefaultvalue();
            }
            if (!TextUtils.isEmpty(value)) {
                String[] re = value.split("\\|");
                if (re.length == 1) {
                    int hoursIndex = optionList1.indexOf(value);
                    helper.defaultCount = 1;
                    helper.defaultSelection1 = hoursIndex;
                } else if (re.length == 2) {
                    int hoursIndex = optionList1.indexOf(re[0]);
                    int minsIndex = option2.indexOf(re[1]);
                    helper.defaultCount = 2;

                    helper.defaultSelection1 = hoursIndex;
                    helper.defaultSelection2 = minsIndex;
                }
            }
        }

        return helper;
    }

    /**
     * Builds one inclusive range column. For example, sdata1 "1" and sdata2 "5" give "1" to "5".
     * start greater than end gives an empty list, and non-numeric text throws
     * NumberFormatException.
     */
    private PickerViewHelper getNumberHelper(PickerViewHelper helper, SleepDiaryQuestions question) {
        // sdata1 与 sdata2 分别为可选数字的起止值
        ArrayList<String> optionList1 = new ArrayList<>();
        int start = Integer.parseInt(question.getSdata1());
        int end = Integer.parseInt(question.getSdata2());
        for (int i = start; i <= end; i++) {
            optionList1.add(i + "");
        }

        helper.optionList1 = optionList1;
        String unit = question.getUnit();
        if (!unit.equals("无")) {
            helper.unitCount = 1;
            helper.op1Util = unit;
        }
        String value = "";
        DiaryAnswer answer = answerMap == null || answerMap.isEmpty() ? null : answerMap.get("t" + question.getDiaryid());

        if (answer != null) {
            if (TextUtils.isEmpty(answer.getHourValue()) && TextUtils.isEmpty(answer.getMinValue())) {
                value = question.getDefaultvalue();
            } else {
                if (!TextUtils.isEmpty(answer.getMinValue())) {
                    value = answer.getHourValue() + "|" + answer.getMinValue();
                } else {
                    value = answer.getHourValue();
                }
            }
        } else {
            value = question.getDefaultvalue();
        }
        if (!TextUtils.isEmpty(value)) {
            // The value is matched as a whole string. For example, "3" in the range 1 to 5 gives
            // index 2.
            int hoursIndex = optionList1.indexOf(value);

            helper.defaultCount = 1;

            helper.defaultSelection1 = hoursIndex;
        }
        return helper;
    }

}
