/*
 * Loads a paged doctor list for a view with pull-to-refresh and load-more. A refresh restarts from
 * cursor "0", and a more intent continues from the stored maxId. The response arrives on the main
 * thread and is written to viewStates tagged Refresh or More, so the view can tell a replacement
 * from an append. The cursor moves to the response's maxid only when results came back.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.viewmodel

import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalDoctorModel
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalDoctorStates
import com.talveno.haoshuimian.retrofit.RetrofitSingleton
import com.liao.mvi_mvvm.IntentState
import com.liao.mvi_mvvm.MviEffect
import com.liao.mvi_mvvm.MviEffects
import com.liao.mvi_mvvm.MviIntent
import com.liao.mvi_mvvm.MviViewModel
import com.liao.mvi_mvvm.RequestState

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MentalHealthDoctorsVM : MviViewModel<MentalDoctorStates, MviEffects, MviIntent>() {


    /**
     * Holds the subscription of the latest request only: each new request overwrites it, and
     * onCleared disposes whatever it holds.
     */
    var disposable : Disposable? = null

    var maxId :String = ""

    init {
        viewStates = MentalDoctorStates(IntentState.Nothing, RequestState.Nothing, MentalDoctorModel())
        viewEffects = MviEffects(MviEffect.Nothing, "")
    }

    override fun process(viewIntent: MviIntent) {
        super.process(viewIntent)
        if (viewIntent == MviIntent.OnRefresh) {
            // If this refresh returns no results, the field stays "0", so a following OnMore also
            // requests "0" and its result is tagged as a refresh.
            maxId="0"
            fetchData("0")
        } else if (viewIntent == MviIntent.OnMore) {
            fetchData(maxId)
        }
    }

    private fun fetchData(maxId: String) {

        RetrofitSingleton.get().getMentalDoctors(maxId, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MentalDoctorModel> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: MentalDoctorModel) {
                    // Here maxId is the fetchData parameter, not the field, so the branch follows
                    // the cursor that was requested.
                    if (maxId == "0") {
                        //下拉刷新设置画面和请求状态
                        viewStates = viewStates.copy(IntentState.Refresh, RequestState.Success, t)
                    } else {
                        if (t.result.isEmpty()) {
                            //点击更多，没有更多数据显示 Toast
                            viewEffects = viewEffects.copy(MviEffect.Toast, "没有更多了")
                            viewStates = viewStates.copy(IntentState.More, RequestState.Success, t)
                        } else {
                            //点击更多，还有更多数据
                            viewStates = viewStates.copy(IntentState.More, RequestState.Success, t)
                        }
                    }
                    if (t.result.isNotEmpty()) {
                        // For example, a page with maxid "37" makes the next OnMore send "37",
                        // while an empty page leaves the cursor unchanged.
                        this@MentalHealthDoctorsVM.maxId = t.maxid

                    }
                }

                override fun onError(e: Throwable) {
                    // Errors keep the current model and are tagged the same way as successes, by
                    // the requested cursor.
                    viewStates = if (maxId == "0") {
                        //下拉刷新失败
                        viewStates.copy(IntentState.Refresh, RequestState.Error)
                    } else {
                        //点击更多失败
                        viewStates.copy(IntentState.More, RequestState.Error)
                    }
                }

            })
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
