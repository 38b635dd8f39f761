/*
 * Shows one day's sleep-diary page: it loads that day's questions through the presenter, lists
 * them, and opens a picker, a yes/no dialog or a bottom selection to collect answers. The shown
 * day, the ventilator choice and the type are kept in fields, and every reload reuses them. Pages
 * in the same screen coordinate through EventBus codes, and the "position" argument selects which
 * date event a given instance obeys. On resume inside SleepDiaryActivity it fetches the user's
 * health scope and adjusts the auth and device icons. Flags on that activity keep its dialogs and
 * the daily sync to one run per activity instance. Tapping the device icon runs a chained check of
 * wear permission, connected device and health API level, then shows the popup or an error dialog.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.wearengine.HiWear;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.auth.AuthCallback;
import com.huawei.wearengine.auth.Permission;
import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.device.DeviceClient;
import com.jakewharton.rxbinding2.view.RxView;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.MVP.model.RecordIndexModel;
import com.talveno.haoshuimian.MVP.model.RecordRadioSelectModel;
import com.talveno.haoshuimian.MVP.presenter.RecordChildPresenter;
import com.talveno.haoshuimian.MVP.presenter.RecordChildPresenterImpl;
import com.talveno.haoshuimian.MVP.view.RecordChildView;
import com.talveno.haoshuimian.MVP.viewmodel.RecordChildViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.RecordChildAdapter;
import com.talveno.haoshuimian.auth.HmsAuthFragment;
import com.talveno.haoshuimian.auth.HmsAuthUtil;
import com.talveno.haoshuimian.auth.HmsCheckHealthAuthFragment;
import com.talveno.haoshuimian.auth.NoHmsAuthActivity;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.bean.BodyHashMap;
import com.talveno.haoshuimian.main.view.popup.PopupHuawei;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.UserSleepScopeModel;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepDiaryActivity;
import com.talveno.haoshuimian.retrofit.DialogRequestCallBack;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.retrofit.exception.ResponseMsgException;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.MartetUtils;
import com.talveno.haoshuimian.utils.Util;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import xyz.bboylin.universialtoast.UniversalToast;

public class RecordChildFragment extends BaseFragment implements RecordChildView {

    @BindView(R.id.record_child_chinese_time)
    TextView recordChildChineseTime;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.record_child_num)
    TextView recordChildNum;
    @BindView(R.id.record_child_rcy)
    RecyclerView recordChildRcy;
    @BindView(R.id.record_child_have_data_show)
    LinearLayout recordChildHaveDataShow;
    @BindView(R.id.record_child_no_data_show)
    LinearLayout recordChildNoDataShow;
    /**
     * Made visible by scope 1 or 2 in onResume. Its click handler, set in initView, starts
     * authorization by one of two routes chosen by LoginUtil.isMIUI().
     */
    @BindView(R.id.health_auth)
    ImageView healthAuth;
    RecordChildAdapter adapter;
    /**
     * Comes from the "position" argument. "1", "2" and "3" each map to one date event code in
     * getTime; any other value reacts only to the shared codes.
     */
    private String position;
    /**
     * Captured once in initView and used as the "today" baseline in getRecordData. It is not
     * refreshed afterwards, so the baseline stays at view creation time.
     */
    private DateTime dateTime;
    private RecordChildPresenter presenter;
    private OptionsPickerView optionsPickerView;
    /**
     * The day this page currently shows. The "time" argument sets it first, and each getRecordData
     * call overwrites it. Refreshes, event reloads and answer submissions all read it.
     */
    private DateTime thisPagerDateTime;
    /**
     * Ventilator answer, "yes" or "no" from showSelectPop, empty at start. Date-switch loads pass
     * "" as a parameter but leave this field as it is.
     */
    private String choice = "";
    /**
     * Either "sm" or "hx". It is switched by the up_data_record_child_head event (payload 0 gives
     * "sm", any other int gives "hx") and sent with every data request.
     */
    private String type = "sm";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUnifyHttpError(true);
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        // Reloads the current day with the current choice, then broadcasts updata_all_fr. This
        // instance is registered too, so its own getTime also receives that code and reloads.
        getRecordData(thisPagerDateTime, choice);
        // 刷新全部
        EventBus.getDefault().post(new EventBusModel("updata_all_fr", null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0x200 with RESULT_OK triggers the same reload and broadcast as
        // FragmentRefreshView; other results are ignored.
        if (requestCode == 0x200 && resultCode == Activity.RESULT_OK) {
            getRecordData(thisPagerDateTime, choice);
            // 刷新全部
            EventBus.getDefault().post(new EventBusModel("updata_all_fr", null));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page the user is looking at runs the scope query and the popup recheck.
        if (getUserVisibleHint()) {
            // The branches below cast mActivity and use that activity's public flags, so the scope
            // check runs only under SleepDiaryActivity.
            if (mActivity instanceof SleepDiaryActivity) {
                RetrofitSingleton.get().getUserToken(App.getUserData().getUserid())
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new DialogRequestCallBack<UserSleepScopeModel>(mActivity) {
                            @Override
                            public void onNext(UserSleepScopeModel userSleepScopeModel) {
                                super.onNext(userSleepScopeModel);
                                // The response can arrive after the view is unbound, so healthAuth
                                // is checked for null. The scope must be non-empty and numeric
                                // before parseInt, so an empty or non-numeric scope leaves both
                                // icons untouched.
                                if (healthAuth != null && userSleepScopeModel != null && !TextUtils.isEmpty(userSleepScopeModel.getScope()) && Util.isNumeric(userSleepScopeModel.getScope())) {
                                    int scope = Integer.parseInt(userSleepScopeModel.getScope());
                                    // 1 shows the auth icon; 2 does the same plus a one-time
                                    // "authorization expired" dialog; 3 hides it, may show the
                                    // device icon and starts a one-time sync; 4 offers once to
                                    // turn the health service back on. Any other number changes
                                    // nothing.
                                    switch (scope) {
                                        case 1:
                                            healthAuth.setVisibility(View.VISIBLE);
                                            ivDevice.setVisibility(View.GONE);
                                            break;
                                        case 2:
                                            healthAuth.setVisibility(View.VISIBLE);
                                            ivDevice.setVisibility(View.GONE);
                                            // The flag lives on the activity and is shared by
                                            // every page and every resume. It is set before the
                                            // dialog is shown, so choosing cancel also keeps the
                                            // dialog from coming back.
                                            if (!((SleepDiaryActivity) mActivity).showDialog) {
                                                ((SleepDiaryActivity) mActivity).showDialog = true;
                                                new AlertDialog(mActivity, 0).builder().setTitle("华为运动健康服务").setMsg("当前授权已失效，请重新授权").setCancelable(false).setPositiveButton("确认", v -> {
                                                    // Takes the same route as the auth icon click in
                                                    // initView.
                                                    if (LoginUtil.isMIUI()) {
                                                        initHealthAuth();
                                                    } else {
                                                        NoHmsAuthActivity.startActivity(mActivity);
                                                    }
                                                }).setNegativeButton("取消", v -> {
                                                }).show();
                                            }
                                            break;
                                        case 3:
                                            healthAuth.setVisibility(View.GONE);
                                            // Objects.equals accepts a null tips value. This
                                            // branch only shows the device icon; it never hides
                                            // it.
                                            if(Objects.equals(userSleepScopeModel.getShowMonitorTips(),"1")){
                                                ivDevice.setVisibility(View.VISIBLE);
                                            }

                                            // The activity flag limits the sync to one run per
                                            // activity. showHaveDataView also reads this flag to
                                            // hide the auth icon.
                                            if (!((SleepDiaryActivity) mActivity).isGetSleepDataRegularly) {
                                                ((SleepDiaryActivity) mActivity).isGetSleepDataRegularly = true;
                                                // Syncs for today's date in yyyy-MM-dd form, not for
                                                // the page's date. A successful reply reloads this
                                                // page's current day.
                                                RetrofitSingleton.get().healthKitDiaryes(App.getUserData().getUserid(), new DateTime().toString("yyyy-MM-dd"))
                                                        .compose(RxSchedulersHelper.io_main())
                                                        .subscribe(new RequestCallBack<String>() {
                                                            @Override
                                                            public void onNext(String data) {
                                                                super.onNext(data);
                                                                getRecordData(thisPagerDateTime, choice);
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                super.onError(e);
                                                            }
                                                        });
                                            }
                                            break;
                                        case 4:
                                            healthAuth.setVisibility(View.GONE);
                                            if (!((SleepDiaryActivity) mActivity).isTheHuaweiHealthServiceButtonTurnedOff) {
                                                ((SleepDiaryActivity) mActivity).isTheHuaweiHealthServiceButtonTurnedOff = true;
                                                new AlertDialog(mActivity, 0).builder().setTitle("华为运动健康服务").setMsg("华为运动健康服务已关闭，是否开启华为运动健康服务").setCancelable(false).setPositiveButton("确认", v -> {
                                                    HmsCheckHealthAuthFragment hmsCheckHealthAuthFragment = new HmsCheckHealthAuthFragment();
                                                    // The check result must be non-null and successful
                                                    // to get the success toast. Anything else gets an
                                                    // error toast that tells the user where to turn the
                                                    // switch on.
                                                    hmsCheckHealthAuthFragment.startHmsCheckHealthAuthResult(mActivity)
                                                            .compose(RxSchedulersHelper.io_main())
                                                            .subscribe(result -> {
                                                                if (null != result && result.isSuccess()) {
                                                                    UniversalToast.makeText(mActivity, "华为运动健康服务已开启", Toast.LENGTH_LONG).setGravity(Gravity.CENTER, 0, 0).showSuccess();
                                                                    return;
                                                                }
                                                                UniversalToast.makeText(mActivity, "华为运动健康服务开启失败，请进入“华为运动健康App> 我的> 隐私管理”，“华为运动健康服务”打开开关", Toast.LENGTH_LONG).setGravity(Gravity.CENTER, 0, 0).showError();
                                                            });
                                                }).setNegativeButton("取消", v -> {
                                                }).show();
                                            }
                                            break;
                                    }
                                }
                            }
                        });
            }
            // If the device popup is already showing when the page resumes, the wear check runs
            // again so the popup status reflects the current state.
            if (null != mPopupHuawei && mPopupHuawei.isShowing()) {
                checkWearDeviceStatus();
            }
        }
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist before presenter.initView and before any getRecordData call.
        // Both the adapter click listener and the reload paths rely on it.
        hideTitleBar();
        presenter = new RecordChildPresenterImpl(this,
                ViewModelProviders.of(this).get(RecordChildViewModel.class));
        dateTime = new DateTime();
        // Guards against registering twice if initView runs again; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle data = getArguments();
        // The arguments must be present and hold "position" and a serialized DateTime under
        // "time". Otherwise these reads fail, and so does the switch in getTime.
        position = data.getString("position");
        thisPagerDateTime = (DateTime) data.getSerializable("time");

        presenter.initView();

        if (LoginUtil.isMIUI()) {
            healthAuth.setOnClickListener(v -> initHealthAuth());
        } else {
            healthAuth.setOnClickListener(v -> NoHmsAuthActivity.startActivity(mActivity));
        }
        adapter = new RecordChildAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(),
                LinearLayoutManager.VERTICAL, false);
        recordChildRcy.setLayoutManager(layoutManager);
        recordChildRcy.setAdapter(adapter);
        // The lambda's own position parameter shadows the field. It carries the clicked row's
        // adapter index to presenter.handPickViewData.
        adapter.setOnItemClickListener((adapter, view1, position) -> presenter.handPickViewData(position));

        // debounce emits only after 400 ms with no further taps, so a burst of taps starts a
        // single check once the taps stop. debounce delivers on a background scheduler, hence
        // observeOn the main thread before touching views.
        RxView.clicks(ivDevice).debounce(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The popup is created lazily once and reused. Its click shows the dialog that the
            // last failed check built; when no dialog exists it just dismisses itself.
            if (null == mPopupHuawei) {
                mPopupHuawei = new PopupHuawei(mActivity, v -> {
                    if (null == mAlertDialog) {
                        mPopupHuawei.dismiss();
                        return;
                    }
                    if (!mAlertDialog.isShow()) {
                        mAlertDialog.show();
                    }
                });
            }
            checkWearDeviceStatus();
        });
    }

    /**
     * Holds the dialog built by the most recent hwErrorShowDialog call, or null when that code has
     * no dialog. A successful check leaves it as it was, and the popup click reads it.
     */
    AlertDialog mAlertDialog;
    PopupHuawei mPopupHuawei;

    /**
     * Runs four stages, each wrapping a callback API in an Observable that emits one
     * CheckPermission and completes. Failures travel as isOK false plus an exception rather than
     * as onError. Every later stage passes an already-failed value straight through, so the final
     * subscriber gets one verdict.
     */
    private void checkWearDeviceStatus() {
        // Observable.just evaluates its argument right away, so the auth client is obtained on the
        // calling thread before any scheduler applies.
        Observable.just(HiWear.getAuthClient(App.getInstance()))
                .compose(RxSchedulersHelper.io_main())
                .flatMap(authClient -> Observable.<CheckPermission>create(
                        emitter -> authClient.checkPermission(Permission.DEVICE_MANAGER)
                                .addOnSuccessListener(hasPermission -> {
                                    // When the permission is missing the user is asked for it.
                                    // onOk counts as granted without looking at the returned
                                    // array; onCancel yields a plain Exception, which ends as a
                                    // warning toast.
                                    if (!hasPermission) {
                                        authClient.requestPermission(new AuthCallback() {
                                            @Override
                                            public void onOk(Permission[] permissions) {
                                                emitter.onNext(new CheckPermission(true, null));
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void onCancel() {
                                                emitter.onNext(new CheckPermission(false, new Exception("用户取消授权权限操作，如需使用请重新完成授权")));
                                                emitter.onComplete();
                                            }
                                        }, Permission.DEVICE_MANAGER);
                                    } else {
                                        emitter.onNext(new CheckPermission(true, null));
                                        emitter.onComplete();
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // A failed permission check forwards the raw exception. If
                                        // it is not a WearEngineException, the final stage shows
                                        // its message as a toast.
                                        emitter.onNext(new CheckPermission(false, e));
                                        emitter.onComplete();
                                    }
                                })
                )).compose(RxSchedulersHelper.io_main())
                .flatMap(checkPermission ->
                        Observable.<CheckPermission>create(emitter -> {
                            // A one-element array lets the anonymous listener record a device. The
                            // first connected device in list order is kept, and the slot stays
                            // null when none is connected.
                            final Device[] connectedDevice = new Device[1];
                            DeviceClient client = HiWear.getDeviceClient(App.getInstance());
                            if (checkPermission.isOK) {
                                client.getCommonDevice().addOnSuccessListener(new OnSuccessListener<List<Device>>() {
                                    @Override
                                    public void onSuccess(List<Device> devices) {
                                        for (Device device : devices) {
                                            if (device.isConnected()) {
                                                connectedDevice[0] = device;
                                                break;
                                            }
                                        }
                                        // The final copy exists because the inner failure listener
                                        // needs to see whether a connected device was found.
                                        Device finalConnectedDevice = connectedDevice[0];
                                        // Queries capability 128 on the found device, which may be
                                        // null. Only a result of 0 passes. Example: a result of 3
                                        // becomes WearEngineException(1); hwErrorShowDialog(1)
                                        // hits its default case and sets mAlertDialog to null; the
                                        // popup then shows status 1 and dismisses itself on click.
                                        client.queryDeviceCapability(connectedDevice[0], 128).addOnSuccessListener(integer -> {
                                            checkPermission.isOK = integer == 0;
                                            checkPermission.exception = integer == 0 ? null : new WearEngineException(1);
                                            emitter.onNext(checkPermission);
                                            emitter.onComplete();
                                            Log.e("TAG", "queryDeviceCapability:" + integer);
                                        }).addOnFailureListener(new OnFailureListener() {

                                            @Override
                                            public void onFailure(Exception e) {
                                                // Example: error 5 while a device is connected stays
                                                // 5. hwErrorShowDialog has no case for 5, so the
                                                // user sees only the popup status.
                                                checkPermission.isOK = false;
                                                // Error 5 with no connected device is remapped to
                                                // 16, which selects the Bluetooth-connection dialog.
                                                // Any other error is passed on as it arrived.
                                                if (e instanceof WearEngineException) {
                                                    if (((WearEngineException) e).getErrorCode() == 5 && finalConnectedDevice == null) {
                                                        checkPermission.exception = new WearEngineException(16);
                                                    } else {
                                                        checkPermission.exception = e;
                                                    }
                                                } else {
                                                    checkPermission.exception = e;
                                                }
                                                emitter.onNext(checkPermission);
                                                emitter.onComplete();
                                            }
                                        });
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // Failing to list the devices also ends the chain with the
                                        // raw exception.
                                        checkPermission.isOK = false;
                                        checkPermission.exception = e;
                                        emitter.onNext(checkPermission);
                                        emitter.onComplete();
                                    }
                                });
                            } else {
                                // Permission already failed, so the value is passed on unchanged
                                // without touching the device client.
                                emitter.onNext(checkPermission);
                                emitter.onComplete();
                            }
                        })
                ).compose(RxSchedulersHelper.io_main())
                .flatMap(checkPermission ->
                        Observable.create(new ObservableOnSubscribe<CheckPermission>() {
                            @Override
                            public void subscribe(ObservableEmitter<CheckPermission> emitter) throws Exception {
                                // Runs the API-level check only for values that passed the device
                                // stage; failed values are re-emitted unchanged.
                                if (checkPermission.isOK) {
                                    HiHealthDataStore.getApiLevel(App.getInstance(), new ResultCallback() {
                                        @Override
                                        public void onResult(int resultCode, Object o) {
                                            // This stage passes only when the call returns 0 with
                                            // an Integer payload. In every other case it emits a
                                            // failure whose message becomes the toast.
                                            if (resultCode == 0) {
                                                Log.i("TAG", "getApiLevel success:" + resultCode);
                                                if (o instanceof Integer) {
                                                    int apiLevel = (Integer) o;
                                                    // Example: API level 12 sets status 14 and
                                                    // WearEngineException(14), which leads to the update
                                                    // dialog. Level 15 or more passes, and the final
                                                    // stage sets status 0 again.
                                                    mPopupHuawei.setStatus(apiLevel >= 15 ? 0 : 14);
                                                    checkPermission.isOK = apiLevel >= 15;
                                                    checkPermission.exception = checkPermission.isOK ? null : new WearEngineException(14);
                                                    emitter.onNext(checkPermission);
                                                    emitter.onComplete();
                                                    return;
                                                }
                                            }
                                            // Reached for a non-zero result code or a non-Integer
                                            // payload. The plain Exception leads to a toast that
                                            // carries the result code.
                                            checkPermission.isOK = false;
                                            checkPermission.exception = new Exception("获取华为运动健康服务版本失败：" + resultCode);
                                            emitter.onNext(checkPermission);
                                            emitter.onComplete();
                                        }
                                    });
                                } else {
                                    emitter.onNext(checkPermission);
                                    emitter.onComplete();
                                }
                            }
                        })
                ).compose(RxSchedulersHelper.io_main())
                .subscribe(checkPermission -> {
                    // On success the popup shows status 0; mAlertDialog is not touched here.
                    if (checkPermission.isOK) {
                        mPopupHuawei.setStatus(0);
                        mPopupHuawei.showPopupWindow();
                    } else {
                        // For a WearEngineException the dialog is built before the popup appears,
                        // so the popup click can open it. Any other exception becomes a toast with
                        // its message.
                        if (checkPermission.exception instanceof WearEngineException) {
                            WearEngineException ex = (WearEngineException) checkPermission.exception;
                            hwErrorShowDialog(ex.getErrorCode());
                            mPopupHuawei.setStatus(ex.getErrorCode());
                            mPopupHuawei.showPopupWindow();
                        } else {
                            UniversalToast.makeText(App.getInstance(), checkPermission.exception.getMessage(), Toast.LENGTH_LONG).setGravity(Gravity.CENTER, 0, 0).showWarning();
                        }
                    }
                });
    }

    /**
     * A mutable carrier that the stages of checkWearDeviceStatus hand along. Later stages
     * overwrite isOK and exception on the same instance rather than creating a new one.
     */
    class CheckPermission {
        public boolean isOK;
        public Exception exception;

        public CheckPermission(boolean result, Exception e) {
            isOK = result;
            exception = e;
        }
    }

    /**
     * Starts the health-data authorization and requires both the sleep-read and the history-read
     * scopes among the requested scopes. It then posts the authorization code to the server with
     * healthKitPower. A missing scope ends in onError with a ResponseMsgException message; success
     * hides the auth icon and refreshes.
     */
    private void initHealthAuth() {
        HmsAuthFragment hmsAuthFragment = new HmsAuthFragment();
        hmsAuthFragment.startHealthKitPowerResult(mActivity, false)
                .flatMap(authHuaweiIdTask -> {
                    boolean r_s = false;
                    boolean h_s = false;
                    for (Scope scope : authHuaweiIdTask.getRequestedScopes()) {
                        if (HmsAuthUtil.Sleep_read_scope.equals(scope.getScopeUri())) {
                            r_s = true;
                        }
                        if (HmsAuthUtil.Sleep_read_History_scope.equals(scope.getScopeUri())) {
                            h_s = true;
                        }
                    }
                    // The sleep scope is checked first, so when both scopes are missing the user
                    // sees the sleep-data message.
                    if (!r_s) {
                        return Observable.error(new ResponseMsgException("授权失败：请勾选《查看华为健康数据服务中的睡眠数据》"));
                    }
                    if (!h_s) {
                        return Observable.error(new ResponseMsgException("授权失败：请勾选《查看华为健康数据服务中的历史数据》"));
                    }

                    BodyHashMap hashMap = new BodyHashMap(true);
                    hashMap.put("code", authHuaweiIdTask.getAuthorizationCode());
                    // The progress dialog opens only after both scopes pass. It is dismissed in
                    // both onNext and onError.
                    showProgressDialog();
                    return RetrofitSingleton.get().healthKitPower(hashMap.build())
                            .compose(RxSchedulersHelper.io_main());
                })
                .subscribe(new DialogRequestCallBack<String>(mActivity) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        dismissProgressDialog();
                        healthAuth.setVisibility(View.GONE);
                        UniversalToast.makeText(mActivity, "授权成功", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showSuccess();
                        // Calling onResume directly re-runs the scope query and the popup recheck;
                        // it is not a lifecycle event.
                        onResume();
                        // The reload and broadcast happen only once a day has been set on this
                        // page.
                        if (null != thisPagerDateTime) {
                            getRecordData(thisPagerDateTime, choice);
                            // 刷新全部
                            EventBus.getDefault().post(new EventBusModel("updata_all_fr", null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Maps a wear error code to a dialog that is built but not shown, stores it in mAlertDialog
     * and returns it. Codes 2, 3, 4, 7, 14, 15 and 16 have dialogs; any other code stores null.
     * The dialogs cannot be cancelled, and their negative buttons do nothing beyond the dialog's
     * own handling.
     */
    private AlertDialog hwErrorShowDialog(int exceptionCode) {
        switch (exceptionCode) {
            // Code 4: the device is not bound; "前往" opens the health app.
            case 4:
                mAlertDialog = new AlertDialog(mActivity, 0).builder()
                        .setTitle("提示")
                        .setMsg("智能穿戴设备未在华为运动健康app中完成绑定，请点击前往按钮，打开华为运动健康app，选择底部导航栏找到<设备>找到您的设备进行绑定")
                        .setCancelable(false).setPositiveButton("前往", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MartetUtils.openHwApp(mActivity);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                return mAlertDialog;
            // Codes 3, 7 and 15 share one dialog that sends the user to the health app to accept
            // its agreement and permissions.
            case 3:
            case 7:
            case 15:
                mAlertDialog = new AlertDialog(mActivity, 0).builder()
                        .setTitle("提示")
                        .setMsg("请打开华为运动健康App，同意用户协议以及相关权限的授予")
                        .setCancelable(false).setPositiveButton("前往", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MartetUtils.openHwApp(mActivity);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                return mAlertDialog;
            // Code 2: the health app is missing, so "前往" opens the app market for
            // HmsAuthUtil.HW_HEALTH_APP_NAME.
            case 2:
                mAlertDialog = new AlertDialog(mActivity, 0).builder()
                        .setTitle("提示")
                        .setMsg("您的手机未安装华为运动健康app，是否前往应用市场下载并安装？")
                        .setCancelable(false).setPositiveButton("前往", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MartetUtils.getTools().startMarket(App.getInstance(), HmsAuthUtil.HW_HEALTH_APP_NAME);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                return mAlertDialog;
            // Code 16 is produced by the remap in checkWearDeviceStatus and opens the health app
            // for Bluetooth binding.
            case 16:
                mAlertDialog = new AlertDialog(mActivity, 0).builder()
                        .setTitle("提示")
                        .setMsg("智能穿戴设备与华为运动健康app蓝牙连接失败，请打开蓝牙，并前往华为运动健康app->设备>进行绑定并连接")
                        .setCancelable(false).setPositiveButton("前往", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MartetUtils.openHwApp(mActivity);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                return mAlertDialog;
            // Code 14 is produced by the API-level stage and sends the user to the app market to
            // update.
            case 14:
                mAlertDialog = new AlertDialog(mActivity, 0).builder()
                        .setTitle("提示")
                        .setMsg("您的华为智能穿戴设备或华为运动健康app不是最新版本，是否立即前往更新？")
                        .setCancelable(false).setPositiveButton("前往", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MartetUtils.getTools().startMarket(App.getInstance(), HmsAuthUtil.HW_HEALTH_APP_NAME);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                return mAlertDialog;
            default:
                mAlertDialog = null;
                return mAlertDialog;
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_record_child;
    }

    /**
     * Left empty: loads start from setData, the EventBus handlers, refreshes and authorization
     * success.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    public void showHaveDataView(RecordIndexModel recordIndexModel) {
        if (((SleepDiaryActivity) mActivity).isGetSleepDataRegularly) {
            healthAuth.setVisibility(((SleepDiaryActivity) mActivity).isGetSleepDataRegularly ? View.GONE : View.VISIBLE);
        }
        showHaveDateView();
        recordChildHaveDataShow.setVisibility(View.VISIBLE);
        recordChildNoDataShow.setVisibility(View.GONE);
        if (recordIndexModel.num.equals("0")) {
            recordChildNum.setText("已完成");
        } else {
            recordChildNum.setText(recordIndexModel.num + "题待完成");
        }
        // Posted on every successful load; getRecordData posts the same code for far-future dates.
        EventBus.getDefault().post(new EventBusModel("record_fragment_success", ""));
        // Clears the old rows before setNewData installs titleary as the adapter's list.
        adapter.getData().clear();
        adapter.setNewData(recordIndexModel.titleary);
    }

    @Override
    public void showErrorDataView() {
        //数据出错
        showNoDateView();
    }


    @Override
    public void showCanNotEditView() {
        //当日 不可编辑
        recordChildNum.setText("未完成");
        recordChildHaveDataShow.setVisibility(View.GONE);
        recordChildNoDataShow.setVisibility(View.VISIBLE);

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showSelectPop() {
        AlertDialog ad = new AlertDialog(getFragmentContext(), 2).builder();
        ad.setMsg("您有佩戴呼吸机吗？");
        ad.setNegativeButton("没有", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = "no";
                EventBus.getDefault().post(new EventBusModel("up_data_record_child_fragment", null));
            }
        });
        ad.setPositiveButton("有", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = "yes";
                EventBus.getDefault().post(new EventBusModel("up_data_record_child_fragment", null));
            }
        });
        ad.show();
    }

    @Override
    public void showPickerView(PickerViewHelper pickerViewHelper) {
        optionsPickerView = new OptionsPickerView(getFragmentContext());
        optionsPickerView.setTitle(pickerViewHelper.title);
        optionsPickerView.setPicker(pickerViewHelper.optionList1, pickerViewHelper.optionList2, false);
        if (pickerViewHelper.unitCount == 1) {
            optionsPickerView.setLabels(pickerViewHelper.op1Util);
        } else if (pickerViewHelper.unitCount == 2) {
            optionsPickerView.setLabels(pickerViewHelper.op1Util, pickerViewHelper.op1Uti2);
        }
        if (pickerViewHelper.defaultCount == 1) {
            optionsPickerView.setSelectOptions(pickerViewHelper.defaultSelection1);
        } else if (pickerViewHelper.defaultCount == 2) {
            optionsPickerView.setSelectOptions(pickerViewHelper.defaultSelection1, pickerViewHelper.defaultSelection2);
        }

        if (pickerViewHelper.type.equals("time")) {
            optionsPickerView.showText(true);
            optionsPickerView.setOnOptionsScrollListener(new OptionsPickerView.OnOptionsScrollListener() {
                @Override
                public void onOptionsScroll(int options1, int options2, int options3) {
                    // Example: option "14" falls in 13 to 18, so the label becomes "下午". A number
                    // outside 0 to 23 leaves the label unchanged, and non-numeric text throws
                    // NumberFormatException.
                    int time = Integer.parseInt(pickerViewHelper.optionList1.get(options1));
                    if (0 <= time && time <= 5) {

                        optionsPickerView.setTimeText("凌晨");
                    } else if (6 <= time && time <= 12) {

                        optionsPickerView.setTimeText("上午");
                    } else if (13 <= time && time <= 18) {

                        optionsPickerView.setTimeText("下午");
                    } else if (19 <= time && time <= 23) {

                        optionsPickerView.setTimeText("晚上");
                    }
                }
            });
        }

        //是否循环滚动
        optionsPickerView.setCyclic(false);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Sends the chosen indexes together with the page's date in yyyy-MM-dd form, so
                // the answer is stored for the day shown rather than for today.
                presenter.sendAnswer(pickerViewHelper, thisPagerDateTime.toString("yyyy-MM-dd"), options1, option2, options3);
            }
        });
        optionsPickerView.show();
    }


    @Override
    public void showBottomDialog(String title, String key, List<String> answers) {
        RecordRadioSelectModel recordRadioSelectModel = new RecordRadioSelectModel();
        recordRadioSelectModel.date = thisPagerDateTime.toString("yyyy-MM-dd");
        recordRadioSelectModel.key = key;
        recordRadioSelectModel.selects = answers;
        recordRadioSelectModel.title = "请选择“" + title + "”";
        EventBus.getDefault().post(new EventBusModel("record_radio_select_show", recordRadioSelectModel));
    }

    public String getRecordChildChineseTimeText() {
        // Returns the date label last set by getRecordData.
        return recordChildChineseTime.getText().toString();
    }

    /**
     * Updates the shown day and its label, which joins year, month and day with 年, 月 and 日 and
     * ends with the weekday name from changeDay. Days Util.isAfter places after the baseline get
     * the not-editable view and no request. Any other day is requested from the presenter with the
     * current choice and type.
     */
    private void getRecordData(DateTime dateTime, String choice) {
        thisPagerDateTime = dateTime;
        recordChildChineseTime.setText(dateTime.getYear() + "年" + dateTime.getMonthOfYear() + "月" + dateTime.getDayOfMonth() + "日" + changeDay(dateTime.getDayOfWeek()));
        if (Util.isAfter(dateTime, this.dateTime)) {
            showCanNotEditView();
            // A future day that is also after this.dateTime.plus(2) still posts
            // record_fragment_success, the same code a successful load posts.
            if (Util.isAfter(dateTime, this.dateTime.plus(2))) {
                EventBus.getDefault().post(new EventBusModel("record_fragment_success", ""));
            }
        } else {
            presenter.initHttpData(dateTime.toString("yyyy-MM-dd"), choice, type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Loads the given day with an empty choice for this request only; the choice field keeps its
     * value.
     */
    public void setData(DateTime dateTime) {
        getRecordData(dateTime, "");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getTime(EventBusModel eventBusModel) {
        switch (position) {
            case "1":
                if (eventBusModel.getCode().equals("record_fragment_first")) {
                    getRecordData((DateTime) eventBusModel.getObject(), "");
                }
                break;
            case "2":
                if (eventBusModel.getCode().equals("record_fragment_second")) {
                    getRecordData((DateTime) eventBusModel.getObject(), "");
                }
                break;
            case "3":
                if (eventBusModel.getCode().equals("record_fragment_third")) {
                    getRecordData((DateTime) eventBusModel.getObject(), "");
                }
                break;
        }
        if (eventBusModel.getCode().equals("record_radio_select_success")) {
            RecordRadioSelectModel recordRadioSelectModel = (RecordRadioSelectModel) eventBusModel.getObject();
            // Only the page whose current day matches the answer's date sends it, so pages showing
            // other days ignore it.
            if (thisPagerDateTime.toString("yyyy-MM-dd").equals(recordRadioSelectModel.date)) {
                presenter.sendRadioAnswer(recordRadioSelectModel.date, recordRadioSelectModel.key, recordRadioSelectModel.value);
            }
        } else if (eventBusModel.getCode().equals("up_data_record_child_fragment")) {
            getRecordData(thisPagerDateTime, choice);
        } else if (eventBusModel.getCode().equals("updata_all_fr")) {
            getRecordData(thisPagerDateTime, choice);
        } else if (eventBusModel.getCode().equals("up_data_record_child_head")) {
            // The payload must be an Integer; any other type throws on this cast.
            if ((int) eventBusModel.getObject() == 0) {
                type = "sm";
            } else {
                type = "hx";
            }
            getRecordData(thisPagerDateTime, choice);
        }
    }

    @OnClick(R.id.record_child_back_click)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_child_back_click:
                EventBus.getDefault().post(new EventBusModel("record_fragment_back_today", ""));
                break;
        }
    }

    /**
     * Follows Joda's day-of-week numbering, where 1 is Monday and 7 is Sunday. Any other value
     * returns "", so the date label then has no weekday.
     */
    public String changeDay(int date) {
        String str = "";
        switch (date) {
            case 1:
                str = "星期一";
                break;
            case 2:
                str = "星期二";
                break;
            case 3:
                str = "星期三";
                break;
            case 4:
                str = "星期四";
                break;
            case 5:
                str = "星期五";
                break;
            case 6:
                str = "星期六";
                break;
            case 7:
                str = "星期日";
                break;
        }
        return str;
    }
}
