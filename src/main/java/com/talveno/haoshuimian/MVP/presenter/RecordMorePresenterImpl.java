/*
 * Drives a daily record screen: it asks the view model to load the entries for a date and type,
 * then flattens the result into one list with marker rows and hands it to the view. Tapping an
 * item builds picker options from that item's fields on a background thread, and the result shows
 * either a bottom dialog (radio) or a picker. A chosen answer is joined with its units into one
 * string, posted to the server, and the screen is reloaded from the stored date and type. The
 * fields datas, diarydate, myChanagetype and chanagetype are shared by these steps, so initView
 * must register its observer before loaded data can reach the list.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.MVP.model.RecordModel;
import com.talveno.haoshuimian.MVP.model.RecordMoreModel;
import com.talveno.haoshuimian.MVP.view.RecordMoreView;
import com.talveno.haoshuimian.MVP.viewmodel.RecordMoreViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.TimeUtils;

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

public class RecordMorePresenterImpl implements  RecordMorePresenter {

    /**
     * Rebuilt on every successful load; positions passed to handPickViewData index into this list,
     * marker rows included, and it is read from a worker thread.
     */
    private   List<RecordModel> datas;
    private RecordMoreViewModel viewModel;
    /**
     * Passed to LiveData.observe in initView, so the view also serves as the LifecycleOwner that
     * scopes the observer.
     */
    private RecordMoreView view;
    //数据的时间 xxxx-xx-xx
    private String diarydate;
    //当前的类型 xxxx
    private String myChanagetype;

    //点击切换的类型 xxxx
    private String chanagetype;

    public RecordMorePresenterImpl(RecordMoreView view, RecordMoreViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void initHttpData(BaseActivity activity) {

    }
    /**
     * Stores the date and type so later reloads after a save or clickChange reuse them; the loaded
     * data arrives through the observer set up in initView.
     */
    @Override
    public void initHttpData(String diarydate,String myChanagetype) {
        this.diarydate = diarydate;
        this.myChanagetype = myChanagetype;
        viewModel.setHttpValue(diarydate, myChanagetype);
    }
    @Override
    public void handPickViewData(int position) {
        // The helper is built on a new thread and delivered on the main thread, so the view is
        // touched only from the UI thread.
        Observable.create(new ObservableOnSubscribe<PickerViewHelper>() {
                              @Override
                              public void subscribe(ObservableEmitter<PickerViewHelper> emitter) throws Exception {

                                  // When datas is empty or the position is out of range, the
                                  // emitted helper keeps only its default field values.
                                  PickerViewHelper pickerViewHelper=new PickerViewHelper();
                                  if (!CommentUtil.isEmpty(datas)&&datas.size()>position){
                                      RecordModel item = datas.get(position);
                                      String title = item.title;
                                      String stype = item.stype;
                                      // The "t"-prefixed diary id becomes the question id that
                                      // sendAnswer and sendRadioAnswer post back.
                                      pickerViewHelper.currentid = "t"+item.diaryid;
                                      pickerViewHelper.title =title;
                                      pickerViewHelper.type = stype;
                                      // An stype matching none of these cases leaves only id,
                                      // title and type set.
                                      switch (stype) {
                                          case "number":
                                               pickerViewHelper=getNumberHelper(pickerViewHelper,item);
                                              break;
                                          case "time":
                                              pickerViewHelper=   getTimeHelper(pickerViewHelper,item);
                                              break;
                                          case "custom":
                                              pickerViewHelper=   getCustomHelper(pickerViewHelper,item);
                                              break;
                                          case "radio":
                                              pickerViewHelper=   getRadioHelper(pickerViewHelper,item);
                                              break;
                                      }
                                  }
                                  emitter.onNext(pickerViewHelper);
                              }
                          }

        ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PickerViewHelper>() {
            @Override
            public void accept(PickerViewHelper pickerViewHelper) throws Exception {
                // Radio items get a bottom dialog built from the first option list; every other
                // type opens the picker with the whole helper.
                if (pickerViewHelper.type.equals("radio")){
                    view.showBottomDialog(pickerViewHelper.title,pickerViewHelper.currentid,pickerViewHelper.optionList1);
                }else {
                    view.showPickerView(pickerViewHelper);

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Item data that cannot be turned into options leaves the picker closed.
            }
        });

    }

    /**
     * op1 and op2 are picker indexes; an index outside its list, or an empty list, leaves that
     * part as an empty string.
     */
    @Override
    public void sendAnswer(PickerViewHelper mHelper, String date, int op1, int op2, int op3) {
        String s1 = "";

        String s2 = "";

        if (!CommentUtil.isEmpty(mHelper.optionList1)&&mHelper.optionList1.size()>op1){
            s1 = mHelper.optionList1.get(op1);
        }
        if (!CommentUtil.isEmpty(mHelper.option2)&&mHelper.option2.size()>op2){
            s2 = mHelper.option2.get(op2);
        }

        String answer = s1;
        String unit = mHelper.op1Util;
        String unitTwo = mHelper.op1Uti2;


        // Joins the parts as s1 + unit + s2 + unitTwo, skipping empty units. For example, s1 "7",
        // unit "h", s2 "30", unitTwo "min" gives "7h30min"; with no second column and unit "kg",
        // "70" gives "70kg".
        if (!TextUtils.isEmpty(s2)) {
            if (!TextUtils.isEmpty(unit)) {
                if (!TextUtils.isEmpty(unitTwo)) {
                    answer = answer + unit + s2 + unitTwo;
                } else {
                    answer = answer + unit + s2;
                }
            } else {
                answer = answer + s2;
            }
        } else {
            if (!TextUtils.isEmpty(unit)) {
                answer = answer + unit;
            }
        }

        // On success the saved date becomes the current date and the list is reloaded with the
        // current type; on failure only an error message is shown.
        RetrofitSingleton.get().sendAnswer(date,mHelper.currentid,answer).enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String msg) {
                diarydate = date;
                initHttpData(diarydate,myChanagetype);
            }
            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                view.showErrorMsg("保存失败，请检查您的网络");
            }
        });


    }

    @Override
    public void sendRadioAnswer(String diaryDate,String currentId,String answer) {
        // The reload after a successful save uses the stored diarydate, not the diaryDate
        // argument.
        RetrofitSingleton.get().sendAnswer(diaryDate,currentId,answer).enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String msg) {
                initHttpData(diarydate,myChanagetype);
            }
            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                view.showErrorMsg("保存失败，请检查您的网络");
            }
        });
    }
    @Override
    public void clickChange() {
        // Switches to the type captured from the last load's chanageary.mark, then reloads; before
        // any successful load that value is still null.
        myChanagetype = chanagetype;
        initHttpData(diarydate,myChanagetype);
    }



    @Override
    public void initView() {
        // Only SUCCESS results rebuild the list; other statuses leave the previous list on screen.
        viewModel.getData().observe(view, new Observer<RecordMoreModel>() {
            @Override
            public void onChanged(RecordMoreModel recordMoreModel) {
                if (viewModel.getStatus()==Status.SUCCESS){
                    datas = new ArrayList<>();

                    // Marker rows carry only a position tag: "title" always sits at index 0, and
                    // "middle" separates the two sections and shows chanageary.type.
                    RecordModel titleModel=new RecordModel();
                    titleModel.position="title";
                    datas.add(titleModel);

                    List<RecordModel> titleOne = recordMoreModel.titleone;
                    datas.addAll(titleOne);

                    RecordModel midoleModel=new RecordModel();
                    midoleModel.position="middle";
                    midoleModel.content=recordMoreModel.chanageary.type;
                    datas.add(midoleModel);
                    // Example: with three titleone items the list is title(0), items 1–3,
                    // middle(4), so 4 is passed to the view.
                    int midlleIndex=datas.size()-1;

                    // Kept for clickChange, which makes it the current type on the next tap.
                    chanagetype=recordMoreModel.chanageary.mark;

                    List<RecordModel> twoTitle = recordMoreModel.titletwo;
                    datas.addAll(twoTitle);

                    view.setData(datas,midlleIndex);
                }
            }
        });

    }

    /**
     * Builds an hour column and a minute column; optionList2 holds a single entry, the minute
     * list, and option2 keeps it flat for index lookup in sendAnswer.
     */
    private PickerViewHelper getTimeHelper(PickerViewHelper pickerViewHelper, RecordModel item) {
        ArrayList<ArrayList<String>> list=new ArrayList<>();
        ArrayList<String> hours = TimeUtils.getHourList();
        pickerViewHelper.optionList1 = hours;
        ArrayList<String> minute = TimeUtils.getMinuteList();
        pickerViewHelper.option2 = minute;
        pickerViewHelper.optionList2 =  list;
        list.add( minute);
        String unit = item.unit;
        // "无" means no unit. Otherwise the unit is split on "|": "h|min" sets op1Util "h" and
        // op1Uti2 "min", and a unit with more than two parts sets none.
        if (!unit.equals("无")) {
            String[] results = unit.split("\\|");
            if (results.length==1){
                pickerViewHelper.unitCount = 1;
                pickerViewHelper.op1Util = unit;
            }else if (results.length==2){
                pickerViewHelper.unitCount = 2;
                pickerViewHelper.op1Util = results[0];
                pickerViewHelper.op1Uti2 = results[1];
            }
        }

        // A saved answer wins over the item's default. "7|30" selects "7" in hours and "30" in
        // minutes; a value missing from its list gives index -1.
        String defaultvalue = null;
       if (TextUtils.isEmpty(item.answer)){
           defaultvalue =item.defaultvalue;
       }else {
           defaultvalue =item.answer;
       }
        if (!TextUtils.isEmpty(defaultvalue)) {
            String results[] = defaultvalue.split("\\|");
            if (results.length == 1) {
                pickerViewHelper.defaultCount = 1;
                pickerViewHelper.defaultSelection1 = hours.indexOf(defaultvalue);
            } else if (results.length == 2) {
                pickerViewHelper.defaultCount = 2;
                pickerViewHelper.defaultSelection1 = hours.indexOf(results[0]);
                pickerViewHelper.defaultSelection2 = minute.indexOf(results[1]);
            }
        }
        return  pickerViewHelper;
    }


    /**
     * sdata1 and sdata2 are "|"-separated columns; for example, "a|b|c" and "x|y" give [a,b,c] and
     * [[x,y]]. An empty sdata2 makes a single-column picker.
     */
    private  PickerViewHelper getCustomHelper( PickerViewHelper pickerViewHelper, RecordModel item){
        ArrayList<String> option1 = new ArrayList<>();
        ArrayList<ArrayList<String>> option2 = new ArrayList<>();
        ArrayList<String> option2SList = new ArrayList<String>();


        String sdata1 = item.sdata1;
        String sdata2 = item.sdata2;

        if (!TextUtils.isEmpty(sdata1)) {
            option1.addAll(Arrays.asList(sdata1.split("\\|")));
        }
        if (!TextUtils.isEmpty(sdata2)) {
            option2SList.addAll(Arrays.asList(sdata2.split("\\|")));
            option2.add(option2SList);
        }

        // Single-column case: the unit is used whole, without splitting on "|", and the default is
        // matched against the first column only.
        if (option2.size() == 0) {
            pickerViewHelper.optionList1 = option1;
            pickerViewHelper.optionList2 = null;
            String unit = item.unit;
            if (!unit.equals("无")) {
                pickerViewHelper.unitCount = 1;
                pickerViewHelper.op1Util = unit;
            }

            String defaultvalue;
            if (TextUtils.isEmpty(item.answer)) {
               defaultvalue=item.defaultvalue;
            } else {
                defaultvalue=item.answer;
            }
            if (!TextUtils.isEmpty(defaultvalue)) {
                int indexOf = option1.indexOf(defaultvalue);
                pickerViewHelper.defaultCount = 1;
                pickerViewHelper.defaultSelection1 = indexOf;
            }
        } else {
            pickerViewHelper.optionList1 = option1;
            pickerViewHelper.optionList2 = option2;
            // The flat second column is stored too, so sendAnswer can read the op2 entry directly.
            pickerViewHelper.option2 = option2SList;
            String unit = item.unit;
            if (!unit.equals("无")) {
                String[] results = unit.split("\\|");
                if (results.length == 1) {
                    pickerViewHelper.unitCount = 1;
                    pickerViewHelper.op1Util = unit;
                } else if (results.length == 2) {
                    pickerViewHelper.unitCount = 2;
                    pickerViewHelper.op1Util = results[0];
                    pickerViewHelper.op1Uti2 = results[1];
                }
            }

            String defaultvalue;
            if (TextUtils.isEmpty(item.answer)) {
                defaultvalue=item.defaultvalue;
            } else {
                defaultvalue=item.answer;
            }
            // A one-part default selects only the first column; a two-part default such as "b|y"
            // selects both columns, and each part missing from its column gives -1.
            if (!TextUtils.isEmpty(defaultvalue)) {
                String results[] = defaultvalue.split("\\|");
                if (results.length == 1) {
                    int indexOf = option1.indexOf(defaultvalue);
                    pickerViewHelper.defaultCount = 1;
                    pickerViewHelper.defaultSelection1 = indexOf;
                } else if (results.length == 2) {
                    int indexOf1 = option1.indexOf(results[0]);
                    int indexOf2 = option2SList.indexOf(results[1]);
                    pickerViewHelper.defaultCount = 2;
                    pickerViewHelper.defaultSelection1 = indexOf1;
                    pickerViewHelper.defaultSelection2 = indexOf2;
                }
            }
        }
        return  pickerViewHelper;
    }
    /**
     * sdata1 and sdata2 are the inclusive bounds: "1" and "5" give "1" through "5", and min
     * greater than max gives an empty list. A non-numeric bound throws NumberFormatException,
     * which reaches the error consumer.
     */
    private PickerViewHelper getNumberHelper(PickerViewHelper pickerViewHelper, RecordModel item) {
        ArrayList<String> option1 = new ArrayList<>();
        int min=Integer.parseInt(item.sdata1);
        int max=Integer.parseInt(item.sdata2);
        for (int i=min;i<=max;i++){
            option1.add(""+i);
        }
        pickerViewHelper.optionList1 =  option1;

        String unit = item.unit;
        if (!unit.equals("无")) {
            pickerViewHelper.unitCount = 1;
            pickerViewHelper.op1Util = unit;
        }

        String defaultvalue=null;
        if (TextUtils.isEmpty(item.answer)) {
            defaultvalue = item.defaultvalue;
        } else {
            defaultvalue=item.answer;
        }
        if (!TextUtils.isEmpty(defaultvalue)) {
            // Matching is by exact string, so a default such as "05" does not match "5" and yields
            // -1.
            int indexOf = option1.indexOf(defaultvalue);
            pickerViewHelper.defaultCount = 1;
            pickerViewHelper.defaultSelection1 = indexOf;
        }
        return  pickerViewHelper;
    }

    /**
     * Radio items only need the option list; units and default selections are not set here.
     */
    private PickerViewHelper getRadioHelper(PickerViewHelper pickerViewHelper, RecordModel item) {
        ArrayList<String> option1 = new ArrayList<>();
        String sdata1 = item.sdata1;
        if (!TextUtils.isEmpty(sdata1)) {
            option1.addAll(Arrays.asList(sdata1.split("\\|")));
        }
        pickerViewHelper.optionList1 = option1;
        return  pickerViewHelper;
    }

}
