/*
 * Loads the discover page into the inherited data/status pair and sends likes for community items.
 * Each like's outcome is reported separately through goodModelLiveData, so it does not disturb the
 * page data.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.DiscoverClickGoodTempModel;
import com.talveno.haoshuimian.MVP.model.DiscoverNewModel;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class DiscoverViewModel extends BaseViewModel<DiscoverNewModel> {
    /**
     * Holds a DiscoverClickGoodTempModel that pairs the liked item with the server reply, or null
     * when the like request failed.
     */
    public MutableLiveData<DiscoverClickGoodTempModel> goodModelLiveData=new MutableLiveData<>();

    public DiscoverViewModel(Application application) {
        super(application);
    }

    public void requestHttpData(){
        HsmCallback<DiscoverNewModel> callback=new HsmCallback<DiscoverNewModel>() {
            @Override
            public void onSuccessful(Call<DiscoverNewModel> call, DiscoverNewModel result) {
                // Status is set before setData, so observers of the page see SUCCESS or FAILED
                // matching the value they receive.
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFail(Call<DiscoverNewModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().getDiscoverData().enqueue(callback);
    }

    // 点赞
    public void sendLikeHttpData(final DiscoverCommunityModel communityModel,String affairId,String creatorId){
        HsmCallback<String> callback=new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String result) {
                // communityModel is captured so that each reply is matched back to the item it was
                // sent for, even when several likes are in flight at once.
                DiscoverClickGoodTempModel model=new DiscoverClickGoodTempModel(communityModel,result);
                goodModelLiveData.setValue(model);
            }
            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                // Null carries no item, so on failure observers cannot tell which like failed.
                goodModelLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().discoverClickGood(affairId,creatorId).enqueue(callback);
    }
}
