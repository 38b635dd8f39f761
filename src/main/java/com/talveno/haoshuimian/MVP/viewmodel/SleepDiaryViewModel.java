/*
 * Backs the sleep diary screen in three ways. It fetches diary data over Retrofit into the
 * inherited status and data. It loads the active questions from the local greenDAO table into
 * sleepDiaryQuestionsLiveData. It uploads the user's answers. Loading the questions also rebuilds
 * defaultValue, so defaultValue is only filled once initDbQuestionsData has delivered its result.
 * If the upload fails, the answers are written to a local cache.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.greendao.SleepDiaryQuestionsDao;
import com.talveno.haoshuimian.model.AwardToastModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.SleepDiaryModel;
import com.talveno.haoshuimian.model.SleepDiaryQuestions;
import com.talveno.haoshuimian.model.SleepDiaryResult;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.CacheUtils.SleepDiaryResultCacheUtils;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.toast.AwardToast;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SleepDiaryViewModel extends BaseViewModel<SleepDiaryModel> {

    private static final String TAG = SleepDiaryViewModel.class.getSimpleName();
    /**
     * Set from the database query in initDbQuestionsData, or directly to the caller's list in
     * insertDbQuestionData.
     */
    public MutableLiveData<List<SleepDiaryQuestions>> sleepDiaryQuestionsLiveData = new MutableLiveData<>();

    /**
     * Each key is "t" followed by a question's diary id, and each value is that question's default
     * answer; for example, diary id 7 becomes key "t7". The map is only written on the main
     * thread, inside initDbQuestionsData.
     */
    public Map<String, String> defaultValue = new HashMap<>();
    //问题
    private SleepDiaryQuestionsDao diaryQuestionsDao;

    public SleepDiaryViewModel(Application application) {
        super(application);
        // The DAO is fetched once here and shared by the query path and the insert path.
        diaryQuestionsDao = GreenDaoDBUtil.getDaoSession().getSleepDiaryQuestionsDao();
    }

    public void requestSleepDiaryData(String date, String currentPage) {
        // LOADING is set before the request so observers can show progress; the callback later
        // replaces it with SUCCESS or FAILED.
        setStatus(Status.LOADING);
        HsmCallback<SleepDiaryModel> hsmCallback = new HsmCallback<SleepDiaryModel>() {
            @Override
            public void onSuccessful(Call<SleepDiaryModel> call, SleepDiaryModel sleepDiaryModel) {
                setStatus(Status.SUCCESS);
                setData(sleepDiaryModel);
            }

            @Override
            public void onFail(Call<SleepDiaryModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // Failure sets the data to null, so observers must handle a null model alongside
                // FAILED.
                setData(null);
            }
        };

        RetrofitSingleton.get().getSleepDiaryData(date, currentPage).enqueue(hsmCallback);
    }

    //初始化数据库数据
    @SuppressLint("CheckResult")
    public void initDbQuestionsData() {
        // The query runs on the io scheduler and the list is delivered on the main thread, where
        // LiveData.setValue must be called.
        Observable.create(new ObservableOnSubscribe<List<SleepDiaryQuestions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SleepDiaryQuestions>> emitter) throws Exception {
                // Only rows whose Isuse column equals "Y" are loaded.
                List<SleepDiaryQuestions> list = diaryQuestionsDao.queryBuilder().where(SleepDiaryQuestionsDao.Properties.Isuse.eq("Y")).list();
                emitter.onNext(list);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SleepDiaryQuestions>>() {
                    @Override
                    public void accept(List<SleepDiaryQuestions> list) throws Exception {
                        sleepDiaryQuestionsLiveData.setValue(list);
                        // An empty or null result leaves the old defaultValue entries in place,
                        // though the LiveData still receives that list.
                        if (!CommentUtil.isEmpty(list)) {
                            // Clearing first drops the keys of questions that are no longer
                            // active. If two rows share a diary id, the later row's default wins.
                            defaultValue.clear();
                            for (int i = 0; i < list.size(); i++) {
                                defaultValue.put("t" + list.get(i).getDiaryid(), list.get(i).getDefaultvalue());
                            }
                        }

                    }
                });
    }

    public void insertDbQuestionData(List<SleepDiaryQuestions> diaryQuestions) {
        // Runs synchronously on the caller's thread as one transaction, and replaces rows whose
        // key already exists. The caller must be on the main thread because setValue follows.
        diaryQuestionsDao.insertOrReplaceInTx(diaryQuestions);
        sleepDiaryQuestionsLiveData.setValue(diaryQuestions);
    }


    public void sendSleepDiaryToServer(final List<SleepDiaryResult> json, final String currentPage) {
        HsmCallback<String> stringHsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                // The popup and the list refresh only happen when the caller passes the literal
                // string "currentPage". Any other value just sends the answers.
                if ("currentPage".equals(currentPage)) {
                    String popup = JsonUtils.getSinglePara(s, "popup");
                    if (!TextUtils.isEmpty(popup)) {
                        // A non-empty popup field is parsed with fastjson into award data and
                        // shown as a short toast.
                        AwardToastModel awardToastModel = JSON.parseObject(popup, AwardToastModel.class);
                        AwardToast.makeText(App.getInstance(), awardToastModel, Toast.LENGTH_SHORT).show();
                    }
                    // Posts an event so the evaluation list refreshes; the failure path below
                    // posts the same event.
                    EventBus.getDefault().post(new EventBusModel("up_data_evaluate_list", ""));
                }
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                CommentUtil.showSingleToast(App.getInstance(), "保存失败");
                //保存结果数据到本地
                SleepDiaryResultCacheUtils.saveToLocal(json);
                if ("currentPage".equals(currentPage)) {
                    EventBus.getDefault().post(new EventBusModel("up_data_evaluate_list", ""));
                }
            }
        };
        // The whole answer list is serialized with fastjson into one JSON string before sending.
        RetrofitSingleton.get().sendSleepDiaryToServer(JSONObject.toJSONString(json)).enqueue(stringHsmCallback);
    }


}
