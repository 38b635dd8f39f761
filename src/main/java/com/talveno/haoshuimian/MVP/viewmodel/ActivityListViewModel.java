/*
 * Loads activities for a creator id through ActivityListManager and publishes the
 * MainActivityListModel through the inherited LiveData. The status field separates success, an
 * empty result, no more results, and failure.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.manager.ActivityListManager;
import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.model.MainActivityListModel;

public class ActivityListViewModel extends BaseViewModel<MainActivityListModel> {
    public ActivityListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setHttpValue(String createId, final boolean isUpdata) {
        ActivityListManager activityListManager = new ActivityListManager();
        activityListManager.getHttpData(createId, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object data) {
                // SUCCESS is provisional here: an empty activelists overwrites it just below,
                // before setData notifies observers.
                setStatus(Status.SUCCESS);
                MainActivityListModel model = (MainActivityListModel) data;
                if (model.activelists.size() == 0) {
                    // With isUpdata true, an empty list reads as NOMORE; otherwise it reads as
                    // EMPTY. Either way the model itself is still published.
                    if (isUpdata) {
                        setStatus(Status.NOMORE);
                    } else {
                        setStatus(Status.EMPTY);
                    }
                }
                setData(model);
            }

            @Override
            public void onFailed() {
                setStatus(Status.FAILED);
                // Null is published so that observers are still notified, which means they must
                // check getStatus before using the value.
                setData(null);
            }

            @Override
            public void onFailedWithNoData() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
