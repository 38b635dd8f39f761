/*
 * Declares the callbacks of an evaluation flow: personal info loaded, a question set for a type
 * with a needJudge flag, result submission outcomes, and confirmations after saving birthday, real
 * name, education or sex. It also exposes steps that start the personal-info, common evaluation or
 * common question stages, and shows an extra-evaluation layout.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.model.EvaluateBackData;
import com.talveno.haoshuimian.model.EvaluateData;
import com.talveno.haoshuimian.model.MyBaseInfoModel;

public interface EvaluateView {

    void getPersonalInfoSuccess(MyBaseInfoModel data);

    void getQuestionsSuccess(EvaluateData data, String type, boolean needJudge);

    void sendResultSuccess(EvaluateBackData data);

    void sendResultFailed(boolean needBack);

    void saveBirthdaySuccess(String birthday);

    void saveRealNameSuccess();

    void saveEducationSuccess(String educationId);

    void saveSexSuccess(String id);

    void startPersonalInfo(String type);

    void startCommonEva();

    void startCommonQuestions(String type);

    void showNeedExtraEvaLayout(String needReturn, boolean isNeedNotice);
}
