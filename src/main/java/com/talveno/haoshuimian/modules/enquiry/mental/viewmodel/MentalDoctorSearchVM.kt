/*
 * Runs a doctor search for an MVI screen: a Search intent sent to process starts a network request
 * on the IO scheduler. The response comes back on the main thread and is written into viewStates,
 * and a failure changes only the state flags. Every subscription is gathered in a
 * CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.viewmodel

import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalDoctorModel
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalDoctorSearchIntent
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalDoctorSearchStates
import com.talveno.haoshuimian.retrofit.RetrofitSingleton
import com.liao.mvi_mvvm.IntentState
import com.liao.mvi_mvvm.MviEffect
import com.liao.mvi_mvvm.MviEffects
import com.liao.mvi_mvvm.MviViewModel
import com.liao.mvi_mvvm.RequestState

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MentalDoctorSearchVM : MviViewModel<MentalDoctorSearchStates, MviEffects, MentalDoctorSearchIntent>() {


    /**
     * Cursor sent with every search. No code in this class changes it, so it stays "0" unless it
     * is set from outside.
     */
    var maxId :String = "0"

    /**
     * Collects the subscription of every request, so onCleared can cancel all of them.
     */
    private val disposables = CompositeDisposable()

    init {
        viewStates = MentalDoctorSearchStates(IntentState.Nothing, RequestState.Nothing, MentalDoctorModel())
        viewEffects = MviEffects(MviEffect.Nothing, "")
    }

    override fun process(intent: MentalDoctorSearchIntent) {
        super.process(intent)
        if (intent is MentalDoctorSearchIntent.Search) {
            fetchData(maxId, intent.content)
        }
    }

    private fun fetchData(maxId: String, content: String) {

        RetrofitSingleton.get().getMentalDoctors(maxId, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MentalDoctorModel> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: MentalDoctorModel) {
                    // A success replaces the whole model with the response, so results from an
                    // earlier search are not kept.
                    viewStates = viewStates.copy(IntentState.Refresh, RequestState.Success, t)
                }

                override fun onError(e: Throwable) {
                    // A failure keeps the previous model and changes only the action and request
                    // flags.
                    viewStates = viewStates.copy(actionState = IntentState.Refresh, requestState = RequestState.Error)
                }

            })
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
