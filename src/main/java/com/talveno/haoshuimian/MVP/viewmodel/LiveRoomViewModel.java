/*
 * Loads a live chat room and acts on it. requestData fetches the room and spreads it over the
 * inherited data holder plus the separate playback and member LiveData. leaveRoom, sendGift and
 * sendClickGood read obsid and the member id from the room model currently held. They therefore
 * send nothing until requestData has succeeded, and stop again once a failure clears the data.
 * Their responses are not used.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.LiveChatRoomModel;
import com.talveno.haoshuimian.MVP.model.LiveMemberInfo;
import com.talveno.haoshuimian.MVP.model.LivePlayBackModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class LiveRoomViewModel extends BaseViewModel<LiveChatRoomModel> {
    private static final String TAG ="LiveRoomViewModel";
    public MutableLiveData<List<LivePlayBackModel>> playBackLiveData=new MutableLiveData<>();//回放视频
    public MutableLiveData<LiveMemberInfo> memberInfoLiveData=new MutableLiveData<>();//成员信息
    public MutableLiveData<Boolean> canTalk=new MutableLiveData<>();
    public MutableLiveData<Boolean>  isJoinChatRoomSuccess=new MutableLiveData<>();
    public LiveRoomViewModel(@NonNull Application application) {
        super(application);

    }

    public void requestData(String roomId) {
        HsmCallback<LiveChatRoomModel> callback =new HsmCallback<LiveChatRoomModel>(){

            @Override
            public void onSuccessful(Call<LiveChatRoomModel> call, LiveChatRoomModel model) {
                setStatus(Status.SUCCESS);
                setData(model);
                // The playback list and member info are copied out of the room so views can
                // observe each without unpacking the whole model.
                playBackLiveData.setValue(model.lists);
                memberInfoLiveData.setValue(model.memberinfo);
            }


            @Override
            public void onFail(Call<LiveChatRoomModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // With data null, leaveRoom, sendGift and sendClickGood return early until a later
                // request succeeds.
                setData(null);
                playBackLiveData.setValue(null);
                memberInfoLiveData.setValue(null);
            }
        };
        Call<LiveChatRoomModel> call= RetrofitSingleton.get().chatRoom(roomId);
        call.enqueue(callback);
    }

    public void getGiftList() {
    }

    public void leaveRoom() {
        // obsid comes from the held room, so no request is made before a room has loaded.
        if(getData().getValue()!=null){
            HsmCallback<String> callback=new HsmCallback<String>() {
                @Override
                public void onSuccessful(Call<String> call,String s) {

                }
            };
            Call<String> call= RetrofitSingleton.get().leaveRoom(getData().getValue().obsid);
            call.enqueue(callback);
        }else{
            return;
        }
    }

    /**
     * count is sent as its decimal string, for example 3 becomes "3". The request also needs
     * memberinfo.memberid and obsid from the held room.
     */
    public void sendGift(String id, int count) {
        if(getData().getValue()==null){
            return;
        }
        // Both ids are read once here, so a room reload after this point does not change this
        // request.
        String memberid=getData().getValue().memberinfo.memberid;
        String obsid=getData().getValue().obsid;

        HsmCallback<String> callback=new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call,String s) {

            }


            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);

            }
        };
        Call<String> call= RetrofitSingleton.get().sendGift(memberid,obsid,id,String.valueOf(count));
        call.enqueue(callback);
    }

    /**
     * Sends the like count as a decimal string together with the same two ids as sendGift, and
     * does nothing without a held room.
     */
    public void sendClickGood(int count) {
        if(getData().getValue()==null){
            return;
        }
        String memberid=getData().getValue().memberinfo.memberid;
        String obsid=getData().getValue().obsid;
        HsmCallback<String> callback=new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call,String s) {

            }
        };
        Call<String> call= RetrofitSingleton.get().liveClickGood(memberid,obsid,String.valueOf(count));
        call.enqueue(callback);
    }
}
