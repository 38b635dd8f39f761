/*
 * Declares login outcomes: the doctor-not-evaluated case, another login check, SMS code sent, and
 * shared success handling.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.model.LoginDataModel;

public interface LoginView {



    void isDoctorAndNotEvaluate(LoginDataModel data);

    void otherLoginJudge();

    void onGetSmsCodeSuccess();

    void loginSuccessCommenHandling(LoginDataModel data);
}
