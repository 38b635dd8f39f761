/*
 * Requests Health Kit sleep and history data authorization through a headless fragment and exposes
 * the outcome as an Observable. startHmsCheckHealthAuthResult obtains a SettingController and
 * reuses or adds the fragment under TAG. startSingle then resets the subjects, fires the
 * authorization intent once the fragment is attached, and returns results until cancel.
 * onActivityResult emits a successfully parsed reply and completes. A null parse, another request
 * code or a non-OK result fires cancel instead.
 */
package com.talveno.haoshuimian.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.talveno.haoshuimian.activity.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class HmsCheckHealthAuthFragment extends Fragment {

    private static final String TAG = "HmsCheckHealthAuthFragment";
    /**
     * Matched in onActivityResult to recognise the reply from the authorization page.
     */
    private static final int REQUEST_AUTH = 1002;
    /**
     * Set on the instance that startHmsCheckHealthAuthResult is called on. A fragment found
     * through findFragmentByTag keeps the controller from its own earlier call and uses it for
     * both the intent and the parsing.
     */
    SettingController mSettingController;
    private PublishSubject<Boolean> attachSubject = PublishSubject.create();
    private PublishSubject<Boolean> cancelSubject;
    private PublishSubject<HealthKitAuthResult> resultSubject;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachSubject.onNext(true);
        attachSubject.onComplete();
    }


    public Observable<HealthKitAuthResult> startHmsCheckHealthAuthResult(BaseActivity activity) {

        mSettingController = HuaweiHiHealth.getSettingController(activity);

        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment == null) {
            manager.beginTransaction().add(this, TAG).commitNow();
            return startSingle(activity);
        } else {
            return ((HmsCheckHealthAuthFragment) fragment).startSingle(activity);
        }
    }

    private Observable<HealthKitAuthResult> startSingle(BaseActivity activity) {
        resultSubject = PublishSubject.create();
        cancelSubject = PublishSubject.create();

        startActivity(activity);

        return resultSubject.takeUntil(cancelSubject);
    }

    private void startActivity(BaseActivity activity) {
        if (!isAdded()) {
            // A PublishSubject replays nothing, so this subscription must exist before onAttach
            // emits. That holds because the fragment is not yet added here.
            attachSubject.subscribe(attached -> startForResult(activity));
        } else {
            startForResult(activity);
        }
    }

    private void startForResult(BaseActivity activity) {
        String[] scope = {
                "https://www.huawei.com/healthkit/sleep.read",
                "https://www.huawei.com/healthkit/historydata.open"
        };
        Intent intent = mSettingController.requestAuthorizationIntent(scope, true);
        // Started from the fragment itself, so the reply reaches this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_AUTH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_AUTH && resultSubject != null) {

            HealthKitAuthResult result = mSettingController.parseHealthKitAuthResultFromIntent(data);
            // A null parse counts as failure: cancel completes the caller's stream without a
            // value.
            if (result == null) {
                Log.w("TAG", "authorization fail");
                cancelSubject.onNext(true);
                return;
            } else {
                resultSubject.onNext(result);
                resultSubject.onComplete();
            }

        } else {
            if (cancelSubject != null) {
                cancelSubject.onNext(true);

            }
        }
    }

}
