/*
 * Registers the first app entry with the server, caches the returned user identity, and separately
 * loads launch advert data. getFirstEnterUserData first posts a loading result. It then sends the
 * device id passed through SafeUtils.MD5, together with the app version, system version, model and
 * the string "android". When the body is non-null, the user is stored in App and UserSPUtil before
 * the value is posted. An error HTTP status, an empty body or a transport failure posts an error
 * result instead. getLoadAdvert writes to its own public LiveData and does not depend on the user
 * flow.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Activity;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.chatnew.config.LinkRong;
import com.talveno.haoshuimian.model.LoadAdvertModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.exception.OperationFailedException;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.ShortcutUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstEnterViewModel extends ViewModel {
    /**
     * Holds loading, value or error results for the first-entry request; outside code reads it
     * through getUserDataLiveData.
     */
    private MutableLiveData<Result<UserData>> liveData=new MutableLiveData<>();
    /**
     * Public and mutable; getLoadAdvert sets the advert model on success and null on failure.
     */
    public MutableLiveData<LoadAdvertModel> loadAdvertModelMutableLiveData=new MutableLiveData<>();

    public void  getFirstEnterUserData(Activity activity, boolean isSave){
        // Loading is set before the call is queued, so an observer sees it before any outcome.
        liveData.setValue(Result.<UserData>ofLoading());
       Call<UserData> call= RetrofitSingleton.get().firstEnter(SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())),CommentUtil.getAppVersionName(App.getInstance()),CommentUtil.getSystemVersion(),CommentUtil.getSystemModel(),"android");
       call.enqueue(new Callback<UserData>() {
           @Override
           public void onResponse(Call<UserData> call, Response<UserData> response) {
               if(response.isSuccessful()){
                   UserData userData=response.body();
                   // A successful status with a null body is reported as an error rather than as a
                   // user.
                   if(userData!=null){
                       App.setUserData(userData);
                       UserSPUtil.put("user_id",userData.getUserid());
                       UserSPUtil.put("utoken",userData.getUtoken());
                       UserSPUtil.put("rongkey",userData.getRongkey());
                       UserSPUtil.put("rongtoken",userData.getRongtoken());
                       UserSPUtil.put("islogin",userData.getIslogin());

                       // The user id, tokens and login flag above are written whatever isSave is.
                       // Only when isSave is true does LoginUtil.clearDataReLogin run and LinkRong
                       // connect with the new rongtoken.
                       if (isSave) {
                           LoginUtil.clearDataReLogin(isSave);
                           LinkRong.getInstance().connect(activity,userData.getRongtoken());
                       }
                       // Launcher shortcuts are added only on API 25 (N_MR1) and later, the first
                       // level with the platform shortcut API.
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                           ShortcutUtils.addLauncherShortcuts(App.getInstance());
                       }
                       // The value is posted last, after storage and side effects, so observers
                       // get the user only once it has been cached.
                       liveData.setValue(Result.ofValue(userData));
                   }else{
                       liveData.setValue(Result.<UserData>ofError(new OperationFailedException(null)));
                   }
               }else{
                   // An error HTTP status is reported the same way as an empty body: an
                   // OperationFailedException built with a null argument.
                   liveData.setValue(Result.<UserData>ofError(new OperationFailedException(null)));
               }
           }

           @Override
           public void onFailure(Call<UserData> call, Throwable t) {
               // Transport or conversion failures pass their own throwable through, so observers
               // can tell them apart from the server-side errors above.
               liveData.setValue(Result.<UserData>ofError(t));
           }
       });
    }

    public LiveData<Result<UserData>> getUserDataLiveData(){
        return liveData;
    }

    public void getLoadAdvert() {

        HsmCallback<LoadAdvertModel> callback =new HsmCallback<LoadAdvertModel>() {
            @Override
            public void onSuccessful(Call<LoadAdvertModel> call, LoadAdvertModel model) {
                loadAdvertModelMutableLiveData.setValue(model);
            }
            @Override
            public void onFail(Call<LoadAdvertModel> call, Throwable t) {
                super.onFail(call, t);
                loadAdvertModelMutableLiveData.setValue(null);
            }
        };
        Call<LoadAdvertModel> call = RetrofitSingleton.get().getLoadAdvert();
        call.enqueue(callback);

    }
}
