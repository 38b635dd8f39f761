/*
 * Declares callbacks for reporting request completion or failure, for delivering two lists of
 * VideoFragmentModel items, and for delivering a VideoTypeModel list or its failure.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.MVP.model.VideoFragmentModel;
import com.talveno.haoshuimian.MVP.model.VideoTypeModel;

import java.util.List;

public interface VideoFragmentView {

    void onRequestFinish();

    void onRequestFailed();

    void setAllViewData(List<VideoFragmentModel> data);

    void setTypeViewData(List<VideoFragmentModel> data);

    void getVideoTypeFailed();

    void getVideoTypeSuccess(List<VideoTypeModel> data);
}
