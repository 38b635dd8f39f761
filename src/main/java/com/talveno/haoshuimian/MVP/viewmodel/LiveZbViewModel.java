/*
 * Loads a room through zbRoom into the inherited status and data holders. leaveRoom, sendClickGood
 * and prescribeLive read obsid, memberid and isfollow from that held model. prescribeLive toggles
 * following: it sends "no" when the held isfollow is "1" and "yes" otherwise. On success it flips
 * isfollow in the held model and posts the new state to isPrescribe; on failure it posts null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.LiveZbModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class LiveZbViewModel extends BaseViewModel<LiveZbModel> {
    private static final String TAG ="LiveRoomViewModel";
    public MutableLiveData<Boolean> canTalk=new MutableLiveData<>();
    /**
     * True after a successful "yes" request, false after a successful "no" request, null after a
     * failure.
     */
    public MutableLiveData<Boolean> isPrescribe=new MutableLiveData<>();
    public MutableLiveData<Boolean>  isJoinChatRoomSuccess=new MutableLiveData<>();
    public LiveZbViewModel(@NonNull Application application) {
        super(application);

    }

    public void requestData(String roomId) {
        HsmCallback<LiveZbModel> callback =new HsmCallback<LiveZbModel>(){

            @Override
            public void onSuccessful(Call<LiveZbModel> call, LiveZbModel model) {
                setStatus(Status.SUCCESS);
                setData(model);
            }


            @Override
            public void onFail(Call<LiveZbModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // With data null, leaveRoom and sendClickGood return without sending anything.
                setData(null);
            }
        };
        Call<LiveZbModel> call= RetrofitSingleton.get().zbRoom(roomId);
        call.enqueue(callback);
    }

    public void leaveRoom() {
        // obsid comes from the held room, so nothing is sent before a room has loaded.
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


    public void sendGift(String id, int count) {
    }

    public void sendClickGood(int count) {
        if(getData().getValue()==null){
            return;
        }
        // Here memberid sits directly on LiveZbModel, unlike the nested memberinfo used by
        // LiveRoomViewModel.
        String memberid=getData().getValue().memberid;
        String obsid=getData().getValue().obsid;
        HsmCallback<String> callback=new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call,String s) {

            }
        };
        Call<String> call= RetrofitSingleton.get().liveClickGood(memberid,obsid,String.valueOf(count));
        call.enqueue(callback);
    }

    public void prescribeLive() {
        // Without a held room, both values stay "". The trace is then isfollow "" → follow "yes",
        // sent with an empty member id.
        String isfollow="";
        if(getData().getValue()!=null){
            isfollow=getData().getValue().isfollow;
        }
        String memberId="";
        if(getData().getValue()!=null){
            memberId=getData().getValue().memberid;
        }
        // Worked cases: isfollow "1" sends "no"; "0", "" or any other value sends "yes".
        String follow="no";
        if(isfollow.equals("1")){
            follow="no";
        }else{
            follow="yes";
        }
        // The state at send time is captured so the reply is read against it, even if the held
        // model changes before the response arrives.
        String currentIsFollow=isfollow;
        HsmCallback<String> callback= new HsmCallback<String>(){
            String handleIsFollow=currentIsFollow;
            @Override
            public void onSuccessful(Call<String> call,String s) {
                // The held model is updated in place rather than reloaded. For example, "1"
                // becomes "0" and isPrescribe gets false, so a second call then sends "yes".
                if(handleIsFollow.equals("1")){
                    if(getData().getValue()!=null){
                        getData().getValue().isfollow="0";
                    }
                    isPrescribe.setValue(false);
                }else{
                    if(getData().getValue()!=null){
                        getData().getValue().isfollow="1";
                    }
                    isPrescribe.setValue(true);
                }

            }


            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                // isfollow in the held model is left as it was, so a retry sends the same request
                // again.
                isPrescribe.setValue(null);
            }
        };
        Call<String> call = RetrofitSingleton.get().attentionChatRoom(memberId,follow);
        call.enqueue(callback);
    }
}
