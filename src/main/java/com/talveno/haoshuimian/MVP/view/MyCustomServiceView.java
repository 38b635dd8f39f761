/*
 * Declares a customer service screen: phone and online service entry points, common problem types,
 * the matters under a chosen type, and one matter's detail.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.model.CommonProblemTypeModel;
import com.talveno.haoshuimian.model.MatterModel;

import java.util.List;

public interface MyCustomServiceView {

    void enablePhoneCall();

    void showOnlineCustomService();

    void showCommonProblemTypes(List<CommonProblemTypeModel> types);

    void showMatters(CommonProblemTypeModel currentType,List<MatterModel> matters);

    void showMatterDetail(MatterModel matter);

}
