/*
 * Fetches step-one revisit data through the shared Retrofit client and reports the outcome with
 * the base view model's setters. A reply sets status SUCCESS together with the parsed model. A
 * failure runs the base callback's own handling first, then sets FAILED with null data.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.model.MedicalRevisitStep1Model;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;

public class MedicalStep1ViewModel extends BaseViewModel<MedicalRevisitStep1Model> {
    public MedicalStep1ViewModel(Application application) {
        super(application);
    }

    public void setHttpValue(){
        RetrofitSingleton.get().getStep1Data().compose(RxSchedulersHelper.io_main()).subscribe(new RequestCallBack<MedicalRevisitStep1Model>() {
            @Override
            public void onNext(MedicalRevisitStep1Model response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                setStatus(Status.FAILED);
                // Null data on failure clears any earlier response, so observers must check the
                // status or cope with null before reading fields.
                setData(null);
            }
        });
    }
}
