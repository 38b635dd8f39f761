/*
 * Presents one record page. initHttpData hands the date, choice and type to the view model, and
 * the LiveData observer set up in initView stores each successful RecordIndexModel, shows it and
 * posts a head-title event. handPickViewData reads that stored model, so a successful load must
 * have arrived before it is called. It turns one RecordModel into a PickerViewHelper off the main
 * thread, then opens a bottom dialog for radio items or a picker for the other kinds. sendAnswer
 * and sendRadioAnswer post the chosen value and, on success, reload the page through initHttpData
 * with the new date and the kept choice and type.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.MVP.model.RecordIndexModel;
import com.talveno.haoshuimian.MVP.model.RecordModel;
import com.talveno.haoshuimian.MVP.view.RecordChildView;
import com.talveno.haoshuimian.MVP.viewmodel.RecordChildViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.TimeUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class RecordChildPresenterImpl implements RecordChildPresenter {
    private RecordChildViewModel viewModel;
    private RecordChildView view;
    /**
     * Last request parameters, kept so that a successful answer submit can reload the page with
     * the same choice and type.
     */
    private String diarydate;
    private String choice;
    private String type;
    /**
     * Latest model delivered with SUCCESS status; it stays null until then, and handPickViewData
     * indexes into it.
     */
    private RecordIndexModel recordIndexModel;

    public RecordChildPresenterImpl(RecordChildView view, RecordChildViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void initHttpData(String diarydate, String choice, String type) {
        this.diarydate = diarydate;
        this.choice = choice;
        this.type = type;
        // Only triggers the load; the result reaches the observer registered in initView, not this
        // method.
        viewModel.setHttpValue(diarydate, choice, type);
    }


    @Override
    public void handPickViewData(int position) {
        // The helper is built on a new thread and delivered on the Android main thread, where the
        // view calls are made.
        Observable.create(new ObservableOnSubscribe<PickerViewHelper>() {
            @Override
            public void subscribe(ObservableEmitter<PickerViewHelper> e) throws Exception {
                PickerViewHelper helper = new PickerViewHelper();
                List<RecordModel> titleary = recordIndexModel.titleary;
                // An empty title list or an out-of-range position leaves the helper with only its
                // initial values, and it is still emitted.
                if (!CommentUtil.isEmpty(titleary) && titleary.size() > position) {
                    RecordModel recordModel = titleary.get(position);
                    String title = recordModel.title;
                    String stype = recordModel.stype;
                    String diaryid = recordModel.diaryid;

                    // The id sent back with the answer is the diary id with a "t" prefix, e.g.
                    // diaryid "12" gives "t12".
                    helper.currentid = "t" + diaryid;
                    helper.title = title;
                    helper.type = stype;

                    // Each builder fills option lists, unit suffixes and default selections for
                    // its kind; any other stype keeps only id, title and type.
                    switch (stype) {
                        case "custom":
                            helper = getCustomHelper(helper, recordModel);
                            break;
                        case "number":
                            helper = getNumberHelper(helper, recordModel);
                            break;
                        case "time":
                            helper = getTimeHelper(helper, recordModel);
                            break;
                        case "radio":
                            helper = getRadioHelper(helper, recordModel);
                            break;
                        default:
                            break;
                    }
                }
                e.onNext(helper);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PickerViewHelper>() {
                    @Override
                    public void accept(PickerViewHelper helper) throws Exception {
                        // Radio items go to a bottom dialog with only the first option list; every
                        // other kind passes the whole helper to the picker.
                        if (helper.type.equals("radio")) {
                            view.showBottomDialog(helper.title, helper.currentid, helper.optionList1);
                        } else {
                            view.showPickerView(helper);
                        }
                    }
                });
    }

    @Override
    public void sendAnswer(PickerViewHelper helper, final String date, int op1Position, int op2Position, int op3Position) {
        String p1 = "", p2 = "";

        // A selected index beyond a list's size leaves that part of the answer as an empty string.
        if (!CommentUtil.isEmpty(helper.optionList1) && helper.optionList1.size() > op1Position) {
            p1 = helper.optionList1.get(op1Position);
        }

        if (!CommentUtil.isEmpty(helper.option2) && helper.option2.size() > op2Position) {
            p2 = helper.option2.get(op2Position);
        }
        String afterUtil = helper.op1Util;
        String op1Uti2 = helper.op1Uti2;
        // With a second option the text is first option, first unit, second option, second unit:
        // options "7" and "30" with units "h" and "m" give "7h30m". Without a second option only
        // the first unit is appended, giving "7h".
        if (TextUtils.isEmpty(p2)) {
            if (!TextUtils.isEmpty(afterUtil)) {
                p1 += afterUtil;
            }
        } else {
            if (!TextUtils.isEmpty(afterUtil)) {
                if (!TextUtils.isEmpty(op1Uti2)) {
                    p1 += afterUtil + p2 + op1Uti2;
                } else {
                    p1 += afterUtil + p2;
                }
            } else {
                p1 += p2;
            }
        }

        String answer = p1;
        String currentid = helper.currentid;
        // On success the page is reloaded for the submitted date so the new answer shows; on
        // failure only an error message is shown.
        RetrofitSingleton.get().sendAnswer(date, currentid, answer).enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String model) {
                //请求接口后，需要重新刷新接口
                diarydate = date;
                initHttpData(diarydate, choice, type);
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                view.showErrorMsg("保存失败，请检查您的网络");
            }
        });
    }

    @Override
    public void sendRadioAnswer(final String date, String currentid, String answer) {
        // Same submit-and-reload flow as sendAnswer, but the answer string from the bottom dialog
        // is sent as given, with no unit added.
        RetrofitSingleton.get().sendAnswer(date, currentid, answer).enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String model) {
                //请求接口后，需要重新刷新接口
                diarydate = date;
                initHttpData(diarydate, choice, type);
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                view.showErrorMsg("保存失败，请检查您的网络");
            }
        });
    }

    //    获取时间需要的数据
    private PickerViewHelper getTimeHelper(PickerViewHelper helper, RecordModel recordModel) {
        // The second column is the minute list, held both as option2 (used to read the chosen
        // value) and as the single entry of optionList2.
        ArrayList<ArrayList<String>> optionList2 = new ArrayList<>();
        //        时间
        ArrayList<String> hourList = TimeUtils.getHourList();
        helper.optionList1 = hourList;

        //        分
        ArrayList<String> minuteList = TimeUtils.getMinuteList();
        helper.option2 = minuteList;
        helper.optionList2 = optionList2;
        optionList2.add(minuteList);

        // The unit is split on "|": one part becomes the only suffix, and two parts become the
        // first and second suffixes, e.g. "h|m". Any other count sets no suffix. unit must be
        // non-null, since equals is called on it.
        String unit = recordModel.unit;
//            如果单位是空则不需要显示了
        if (!unit.equals("无")) {
//            判断有没有第二个单位
            String[] split = unit.split("\\|");
            if (split.length == 1) {
//                            只有一个单位
                helper.unitCount = 1;
                helper.op1Util = unit;
            } else if (split.length == 2) {
//                            有两个单位
                helper.unitCount = 2;
                helper.op1Util = split[0];
                helper.op1Uti2 = split[1];
            }
        }

        String answer;
        // A saved answer takes priority over the default value; whichever is used gets matched
        // against the lists to preselect.
        if (TextUtils.isEmpty(recordModel.answer)) {
            answer = recordModel.defaultvalue;
        } else {
            answer = recordModel.answer;
        }

//        判断是否有默认
        if (!TextUtils.isEmpty(answer)) {
            // One part is looked up in the hour list only; two parts are looked up as hour, then
            // minute. indexOf gives -1 when the text is not in the list.
            String[] values = answer.split("\\|");
            if (values.length == 1) {
//                有默认值
                int index1 = hourList.indexOf(answer);
                helper.defaultCount = 1;
                helper.defaultSelection1 = index1;
            } else if (values.length == 2) {
                int index1 = hourList.indexOf(values[0]);
                int index2 = minuteList.indexOf(values[1]);
                helper.defaultCount = 2;
                helper.defaultSelection1 = index1;
                helper.defaultSelection2 = index2;
            }
        }
        return helper;
    }

    //    获取自定义需要的数据
    private PickerViewHelper getCustomHelper(PickerViewHelper helper, RecordModel recordModel) {
        // Columns come from "|"-separated sdata1 and sdata2: "a|b|c" and "x|y" give [a, b, c] and
        // [x, y]. An empty sdata2 leaves optionList2 empty, which selects the single-column branch
        // below.
        ArrayList<String> option1 = new ArrayList<>();
        ArrayList<ArrayList<String>> optionList2 = new ArrayList<>();
        ArrayList<String> op2 = new ArrayList<>();

        String sdata1 = recordModel.sdata1;
        String sdata2 = recordModel.sdata2;

        if (!TextUtils.isEmpty(sdata1)) {
            option1.addAll(Arrays.asList(sdata1.split("\\|")));
        }
        if (!TextUtils.isEmpty(sdata2)) {
            op2.addAll(Arrays.asList(sdata2.split("\\|")));
            optionList2.add(op2);
        }

//        m没有第二单位
        if (optionList2.size() == 0) {
            helper.optionList1 = option1;
            helper.optionList2 = null;

            String unit = recordModel.unit;
//            如果单位是空则不需要显示了
            if (!unit.equals("无")) {
//                            只有一个单位
                helper.unitCount = 1;
                helper.op1Util = unit;
            }

            String answer;
            if (TextUtils.isEmpty(recordModel.answer)) {
                answer = recordModel.defaultvalue;
            } else {
                answer = recordModel.answer;
            }
            //                判断是否有默认值
            if (!TextUtils.isEmpty(answer)) {
                // The whole answer must equal one option; with [a, b, c], "b" selects index 1.
                int index = option1.indexOf(answer);
                helper.defaultCount = 1;
                helper.defaultSelection1 = index;
            }
        } else {
            helper.optionList1 = option1;
            helper.optionList2 = optionList2;
            helper.option2 = op2;
            //        m有第二单位
            String unit = recordModel.unit;
//            如果单位是空则不需要显示了
            if (!unit.equals("无")) {
//                判断有没有第二个单位
                String[] split = unit.split("\\|");
                if (split.length == 1) {
//                            只有一个单位
                    helper.unitCount = 1;
                    helper.op1Util = unit;
                } else if (split.length == 2) {
//                            有两个单位
                    helper.unitCount = 2;
                    helper.op1Util = split[0];
                    helper.op1Uti2 = split[1];
                }
            }

            String answer;
            if (TextUtils.isEmpty(recordModel.answer)) {
                answer = recordModel.defaultvalue;
            } else {
                answer = recordModel.answer;
            }
            //                判断是否有默认值
            if (!TextUtils.isEmpty(answer)) {
                // Example: answer "b|y" with columns [a, b, c] and [x, y] gives defaultCount 2,
                // defaultSelection1 1 and defaultSelection2 1.
                String[] values = answer.split("\\|");
                if (values.length == 1) {
//                有默认值
                    int index1 = option1.indexOf(answer);
                    helper.defaultCount = 1;
                    helper.defaultSelection1 = index1;
                } else if (values.length == 2) {
                    int index1 = option1.indexOf(values[0]);
                    int index2 = op2.indexOf(values[1]);
                    helper.defaultCount = 2;
                    helper.defaultSelection1 = index1;
                    helper.defaultSelection2 = index2;
                }
            }
        }


        return helper;
    }

    //    获取数字需要的数据
    private PickerViewHelper getNumberHelper(PickerViewHelper helper, RecordModel recordModel) {
        // Builds the inclusive range sdata1..sdata2 as strings, e.g. "1" and "5" give "1" to "5".
        // A start above the end gives an empty list, and non-numeric text makes parseInt throw.
        ArrayList<String> numberList = new ArrayList<>();
        int start = Integer.parseInt(recordModel.sdata1);
        int end = Integer.parseInt(recordModel.sdata2);
        for (int i = start; i <= end; i++) {
            numberList.add(i + "");
        }
        helper.optionList1 = numberList;

        String unit = recordModel.unit;
//            如果单位是空则不需要显示了
        if (!unit.equals("无")) {
//                            只有一个单位
            helper.unitCount = 1;
            helper.op1Util = unit;
        }

        String answer;
        if (TextUtils.isEmpty(recordModel.answer)) {
            answer = recordModel.defaultvalue;
        } else {
            answer = recordModel.answer;
        }

//                判断是否有默认值
        if (!TextUtils.isEmpty(answer)) {
            // The answer is matched as text, so "3" in the 1..5 list selects index 2.
            int index = numberList.indexOf(answer);
            helper.defaultCount = 1;
            helper.defaultSelection1 = index;
        }
        return helper;
    }

    //    获取单选需要的数据
    private PickerViewHelper getRadioHelper(PickerViewHelper helper, RecordModel recordModel) {
        // Radio items only need the "|"-separated choices; no units or default selection are set.
        ArrayList<String> option1 = new ArrayList<>();

        String sdata1 = recordModel.sdata1;
        if (!TextUtils.isEmpty(sdata1)) {
            option1.addAll(Arrays.asList(sdata1.split("\\|")));
        }
        helper.optionList1 = option1;
        return helper;
    }

    @Override
    public void initView() {
        // The view is the lifecycle owner, so updates stop with its lifecycle.
        viewModel.getData().observe(view, new Observer<RecordIndexModel>() {
            @Override
            public void onChanged(RecordIndexModel recordMainModel) {
                if (viewModel.getStatus() == Status.SUCCESS) {
                    // Sends the page's type and tips to EventBus subscribers before the data is
                    // shown.
                    EventBus.getDefault().post(new EventBusModel("record_set_head_title", recordMainModel.type, recordMainModel.tips));
                    recordIndexModel = recordMainModel;
                    view.showHaveDataView(recordIndexModel);
                    // A needpop of "Y" also opens the selection pop-up after the data view is
                    // shown.
                    if (recordMainModel.needpop.equals("Y")) {
                        view.showSelectPop();
                    }
                } else {
                    view.showErrorDataView();
                }
            }
        });

    }

    @Override
    public void initHttpData(BaseActivity baseActivity) {

    }
}
