/*
 * Wraps Huawei account sign-in in an RxJava Observable by attaching a headless fragment to the
 * caller's activity. startHealthKitPowerResult reuses the fragment already registered under TAG or
 * adds this one. startSingle then creates fresh subjects, launches sign-in through HmsAuthUtil
 * once the fragment is attached, and returns the result stream cut short by the cancel subject.
 * The silent sign-in callback or onActivityResult pushes an account and completes. Every other
 * outcome of onActivityResult fires cancel, which ends the stream without a value.
 */
package com.talveno.haoshuimian.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.talveno.haoshuimian.activity.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class HmsAuthFragment extends Fragment {
    private static final String TAG = "HmsAuthFragment";

    /**
     * Emits once and completes in onAttach, so a sign-in queued by startActivity before attachment
     * runs a single time.
     */
    private PublishSubject<Boolean> attachSubject = PublishSubject.create();
    /**
     * Both subjects are recreated by every startSingle call, so only the latest request receives a
     * result or a cancellation.
     */
    private PublishSubject<Boolean> cancelSubject;
    private PublishSubject<AuthAccount> resultSubject;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachSubject.onNext(true);
        attachSubject.onComplete();
    }


    public Observable<AuthAccount> startHealthKitPowerResult(BaseActivity activity, boolean forceCheckAll) {

        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);

        if (fragment == null) {
            // commitNow attaches the fragment synchronously, so isAdded is normally already true
            // when startActivity checks it.
            manager.beginTransaction().add(this, TAG).commitNow();
            return startSingle(activity, forceCheckAll);
        } else {
            // An already registered instance owns the subjects that onActivityResult writes to, so
            // the request is routed to it rather than to this unattached object.
            return ((HmsAuthFragment) fragment).startSingle(activity, forceCheckAll);
        }
    }

    private Observable<AuthAccount> startSingle(BaseActivity activity, boolean forceCheckAll) {
        resultSubject = PublishSubject.create();
        cancelSubject = PublishSubject.create();

        startActivity(activity, forceCheckAll);

        // takeUntil completes the returned stream as soon as cancelSubject emits, so subscribers
        // see either one account followed by completion or a bare completion.
        return resultSubject.takeUntil(cancelSubject);
    }

    private void startActivity(BaseActivity activity, boolean forceCheckAll) {
        if (!isAdded()) {
            attachSubject.subscribe(attached -> startForResult(activity, forceCheckAll));
        } else {
            startForResult(activity, forceCheckAll);
        }
    }

    private void startForResult(BaseActivity activity, boolean forceCheckAll) {
        HmsAuthUtil.getInstance().silentSignInByHwId(activity, account -> {

            resultSubject.onNext(account);
            resultSubject.onComplete();

        }, forceCheckAll);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 equals HmsAuthUtil.REQUEST_CODE_SIGN_IN. A null resultSubject means no
        // request was started through this fragment, so the reply is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && resultSubject != null) {

            //login success
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                AuthAccount authAccount = authAccountTask.getResult();
                resultSubject.onNext(authAccount);
                resultSubject.onComplete();
                Log.i(HmsAuthUtil.HMS_AUTH_UTIL_TAG, "onActivitResult of sigInInIntent, request code: " + HmsAuthUtil.REQUEST_CODE_SIGN_IN);

            } else {
                //login fail
                Log.e(HmsAuthUtil.HMS_AUTH_UTIL_TAG, "sign in failed : " + ((ApiException) authAccountTask.getException()).getStatusCode());
                cancelSubject.onNext(true);
            }


        } else {
            if (cancelSubject != null) {
                cancelSubject.onNext(true);

            }
        }
    }

}
