/*
 * Launch screen that waits for privacy-policy consent, restores or creates the user session, then
 * routes to the next screen. onCreate shows a consent popup until the "Privacy_Policy" flag is
 * stored, and runs initView only after consent. initView attaches an observer to the advert live
 * data. It then either requests first-time user data, when the id or token is missing, or rebuilds
 * the session from preferences and asks for the advert directly. The advert result picks the
 * destination: the first-loading screen, the advert screen, a feature chosen by the intent action,
 * or the main screen.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.viewmodel.FirstEnterViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Result;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.main.view.popup.PopupMsg;
import com.talveno.haoshuimian.model.LoadAdvertModel;
import com.talveno.haoshuimian.model.StatusModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.modules.diary.drag.RecordMedicineActivity;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepDiaryActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.utils.ShortcutUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Intent actions matched in handLoadAdvertData to open a specific feature instead of the main
     * screen.
     */
    public static final String ACTION_SLEEP_DIARY = "ACTION_SLEEP_DIARY";//睡眠日记
    public static final String ACTION_RELAX_MUSIC = "ACTION_RELAX_MUSIC";//放松音乐
    public static final String ACTION_CBTI_VIDEO = "ACTION_CBTI_VIDEO";//认知训练视频课程
    public static final String ACTION_MEDICINE_DIARY = "ACTION_MEDICINE_DIARY";//用药记录


    /**
     * Set in initView before any request starts, and read by the advert observer to pick the
     * first-loading screen.
     */
    private boolean isFirstEnter = false;
    private FirstEnterViewModel viewModel;
    /**
     * Push payload from the launching intent, passed on to the main or advert screen when present.
     */
    String pushStr;

    SharedPreferences mSharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSharedPreferences = UserSPUtil.getSharedPreference();
        // Until consent is stored, nothing else starts; the popup's callback runs initView
        // instead.
        if (!mSharedPreferences.getBoolean("Privacy_Policy", false)) {
            PopupMsg popupMsg = new PopupMsg(WelcomeActivity.this, v -> {
                        // Wipes every stored preference before the flag is written. The order
                        // matters: writing the flag before clear() would erase it.
                        mSharedPreferences.edit().clear().apply();
                        mSharedPreferences.edit().apply();
                        mSharedPreferences.edit().putBoolean("Privacy_Policy", true).apply();
                        App.needPrivacyPolicyInit();
                        initView();
                    },true);
            popupMsg.showPopupWindow();
        } else {
            initView();
        }
    }

    protected void initView() {
        pushStr = getIntent().getStringExtra("pushStr");
        viewModel = ViewModelProviders.of(this).get(FirstEnterViewModel.class);
        // The observer is attached before either request path runs, so the advert result always
        // has a listener.
        viewModel.loadAdvertModelMutableLiveData.observe(this, new Observer<LoadAdvertModel>() {
            @Override
            public void onChanged(LoadAdvertModel loadAdvertModel) {
                // A null advert model skips adverts and opens the main screen, passing pushStr
                // along when present.
                if (loadAdvertModel != null) {
                    // Users on the first-entry path go to the first-loading screen with the leader
                    // data.
                    if (isFirstEnter) {
                        FirstLoadingActivity.start(WelcomeActivity.this,loadAdvertModel.leader);
                        finish();
                        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                    } else {
                        handLoadAdvertData(loadAdvertModel);
                    }
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    if (pushStr != null){
                        intent.putExtra("pushStr", pushStr);
                    }
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                }
            }
        });

        StatusModel.getInstance().setDead(false);
        String userId = UserSPUtil.getString("user_id");
        String userToken = UserSPUtil.getString("utoken");
        String islogin = UserSPUtil.getString("islogin");

        // Either missing value counts as a first entry; for example, a stored id with an empty
        // token still goes through firstEnter.
        if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(userToken)){
            isFirstEnter = true;
            firstEnter();
        }else {
            isFirstEnter = false;
            String rongyunKey = UserSPUtil.getString("rongkey");
            String rongyunToken = UserSPUtil.getString("rongtoken");
            UserSPUtil.put("killSelf", false);
            UserData userData = new UserData(userId, userToken, rongyunKey, rongyunToken,islogin);
            App.setUserData(userData);
            viewModel.getLoadAdvert();
        }
    }

    private String getAction(){
        String action = getIntent().getAction();
        // A null action becomes "", so the string switch in handLoadAdvertData cannot throw a
        // NullPointerException.
        return action == null?"":action;
    }

    private void firstEnter(){
        viewModel.getUserDataLiveData().observe(this, new Observer<Result<UserData>>() {
            @Override
            public void onChanged(Result<UserData> userDataResult) {
                if (userDataResult == null){
                    return;
                }
                // Statuses other than SUCCESS and ERROR pass through with no action.
                switch (userDataResult.status){
                    case SUCCESS:
                        // Success leads into the same advert request that returning users make, so
                        // both paths end in the advert observer.
                        viewModel.getLoadAdvert();
                        break;
                    case ERROR:
                        AlertDialog alertDialog = new AlertDialog(WelcomeActivity.this, 0).builder();
                        alertDialog.setMsg("没有连接网络，请联网后重试");
                        alertDialog.setNegativeButton("确定", new View.OnClickListener() {
                            public void onClick(View v) {
                                // The dialog's only button closes this screen.
                                finish();
                            }
                        });
                        alertDialog.show();
                        break;
                }
            }
        });
        // The request starts only after the observer is attached.
        viewModel.getFirstEnterUserData(this,false);
    }

    private void handLoadAdvertData(LoadAdvertModel loadAdvertModel) {
        // Any hasadv value other than exactly "Y", including null, empty or "y", skips the advert
        // and goes straight to a destination.
        if (TextUtils.isEmpty(loadAdvertModel.hasadv)||!loadAdvertModel.hasadv.equals("Y")){
            Intent intent;
            String action = getAction();

            // For example, ACTION_SLEEP_DIARY opens SleepDiaryActivity, while an empty action
            // falls to default and opens MainActivity with pushStr.
            switch (action){
                case ACTION_MEDICINE_DIARY://服药日记
                    intent = new Intent(WelcomeActivity.this, RecordMedicineActivity.class);
                    break;
                case ACTION_CBTI_VIDEO://视频课程
                    intent = new Intent(WelcomeActivity.this, TrainVideoListActivity.class);
                    break;
                case ACTION_SLEEP_DIARY:
                    intent = new Intent(WelcomeActivity.this, SleepDiaryActivity.class);
                    break;
                case ACTION_RELAX_MUSIC:
                    intent = new Intent(WelcomeActivity.this, MusicNew2Activity.class);
                    break;
                default:
                    intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    if (pushStr != null){
                        intent.putExtra("pushStr", pushStr);
                    }
                    break;
            }
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
            // Launcher shortcuts exist only from API 25 (N_MR1), so older devices skip this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                ShortcutUtils.addLauncherShortcuts(this);
            }
        }else {
            // With an advert, the advert screen receives the advert data and pushStr, and the
            // action-based routing is not applied.
            SecondLoadingActivity.start(WelcomeActivity.this,loadAdvertModel.advert,pushStr);
            finish();
            overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
        }
    }
}
