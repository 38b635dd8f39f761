/*
 * Declares the customer-service screen's actions: opening a problem type, online or phone service,
 * and a matter's detail.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.model.CommonProblemTypeModel;
import com.talveno.haoshuimian.model.MatterModel;

/**
 *  我的客服presenter
 *
 */
public interface MyCustomServicePresenter extends BasePresenter{
    void switchToCommonProblemType(CommonProblemTypeModel model);

    void openOnlineService();

    void openPhoneService();

    void openMatterDetail(MatterModel model);
}
