/*
 * Contract for a screen with no bound doctor: scan, then bind.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface MyDoctorAdviceNoDoctorPresenter extends BasePresenter {

    public void bindDoctor(String content);

    void scanDoctor();

}
