/*
 * Declares callbacks that deliver a DiscoverNewModel, report a like result on a
 * DiscoverCommunityModel with its toast text, or signal a failed request.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.DiscoverNewModel;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;

public interface DiscoverNewView extends LifecycleOwner {
    void setAllData(DiscoverNewModel model);

    void sendLikeSuccess(DiscoverCommunityModel model, String toast);

    void onRequestFailed();
}
