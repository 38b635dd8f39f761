/*
 * Displays one sleep device's night statistics, its live bed-presence and heart-rate readings, and
 * the network status. The device id arrives through the fragment arguments. initView registers for
 * EventBus network events, hands the id to the presenter and binds SleepDeviceService.
 * initHttpData asks the presenter for statistics, which return through
 * onGetStatisticsResultSuccess or onGetStatisticsResultFailed into setSleepData. Once the service
 * connects, it gets a callback and is told to push data for the id, and readings are moved to the
 * UI thread so that only changes update the progress bar. onDestroy unbinds the service and
 * unregisters from EventBus.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.activity.MatDataActivity;
import com.talveno.haoshuimian.MVP.model.SleepStatisticsModel;
import com.talveno.haoshuimian.MVP.presenter.FragmentSleepBedDetailPresenter;
import com.talveno.haoshuimian.MVP.presenter.FragmentSleepBedDetailPresenterImpl;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.SleepBedListActivity;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.service.SleepDeviceService;
import com.talveno.haoshuimian.view.SleepDeviceDetailView;
import com.widget.circleprogressbar.SleepDeviceProgressBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SleepBedDetailFragment extends BaseFragment implements SleepDeviceDetailView {
  private static final String TAG = "SleepBedDetailFragment";
  @BindView(R.id.tv_sleep_statistical) TextView tvSleepStatistical;
  @BindView(R.id.tv_go_bed_time) TextView tvGoBedTime;
  @BindView(R.id.tv_sleep_time) TextView tvSleepTime;
  @BindView(R.id.tv_sleep_duration) TextView tvSleepDuration;
  @BindView(R.id.tv_average_heart_rate) TextView tvAverageHeartRate;
  @BindView(R.id.tv_max_heart_rate) TextView tvMaxHeartRate;
  @BindView(R.id.tv_min_heart_rate) TextView tvMinHeartRate;
  @BindView(R.id.ll_sleep_statistical) LinearLayout llSleepStatistical;
  @BindView(R.id.tv_sleep_detail) TextView tvSleepDetail;
  @BindView(R.id.tv_exception) TextView tvException;
  @BindView(R.id.main_progress_bar) SleepDeviceProgressBar mainProgressBar;
  private FragmentSleepBedDetailPresenter presenter;
  private String equipmentid; //设备id
  /**
   * Set when the service connects and cleared when the connection is lost.
   */
  private SleepDeviceService service;
  /**
   * True only when bindService accepted the bind, so onDestroy does not unbind a service that was
   * never bound.
   */
  private boolean isBind = false;
  /**
   * Starts at 0, so the first status of 1 or 2 always differs from it and sets the label.
   */
  private int tempStatus;   //当前是否在床的状态
  /**
   * Last heart rate sent to the progress bar; because it starts at 0, a first reading of 0
   * triggers no animation.
   */
  private int tempHr;

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_sleep_device_detail;
  }

  /**
   * The id may be null or empty, in which case initHttpData and bindSleepDeviceService skip their
   * work.
   */
  public static SleepBedDetailFragment newInstance(String equipmentid) {
    SleepBedDetailFragment fragment = new SleepBedDetailFragment();
    Bundle args = new Bundle();
    args.putString("equipmentid", equipmentid);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void initView(View view) {
    hideTitleBar();
    EventBus.getDefault().register(this);
    equipmentid = getArguments().getString("equipmentid");
    Log.d(TAG, "initView equipmentid=" + equipmentid);

    // Sets the network label once at start, and getEventBusData handles later changes. A status of
    // 0 counts as disconnected and any other value as connected.
    int netStatus = CommentUtil.getNetStatus(getContext());
    Log.d(TAG, "netStatus==" + netStatus);
    if (netStatus == 0) {
      mainProgressBar.setNetStatus("网络:断开");
    } else {
      mainProgressBar.setNetStatus("网络:良好");
    }

    // The presenter gets this fragment as its view, and presenter.initView also receives the
    // device id.
    presenter = new FragmentSleepBedDetailPresenterImpl(this);
    presenter.initView(this, equipmentid);
    bindSleepDeviceService();
  }

  @Override protected void initHttpData() {
    // Without a device id, no request is made and a toast reports that the id is empty.
    if (!TextUtils.isEmpty(equipmentid)) {
      presenter.requestData("00001", equipmentid);
    } else {
      showToast("设备id为空");
    }

  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unbinding uses the same sc instance that was passed to bindService, and unregistering
    // balances the EventBus register call in initView.
    if (isBind) {
      getFragmentContext().unbindService(sc);
      isBind = false;
    }
    EventBus.getDefault().unregister(this);
  }

  @Override public void onGetStatisticsResultSuccess(SleepStatisticsModel model) {
    setSleepData(model);
  }

  @Override public void onGetStatisticsResultFailed() {
    setSleepData(null);
  }

  /**
   * Every field starts as "--" and stays that way when the model is null (the failure path) or
   * when a value is empty or missing. The tobed and toup strings are shown as received. Each
   * minutes object is joined as hour + ":" + min with no padding, so hour 7 and min 5 give "7:5".
   * The six resulting strings are written to the six text views below in a fixed order.
   */
  private void setSleepData(SleepStatisticsModel model) {
    String tobedString = "--";
    String topString = "--";
    String hideString = "--";
    String lightString = "--";
    String deepString = "--";
    String wakeString = "--";
    if (model != null) {
      tobedString = model.tobed;
      if (TextUtils.isEmpty(tobedString)) {
        tobedString = "--";
      }
      topString = model.toup;
      if (TextUtils.isEmpty(topString)) {
        topString = "--";
      }
      hideString = "--";
      if (model.sleephideminutes != null) {
        hideString = model.sleephideminutes.hour + ":" + model.sleephideminutes.min;
      }
      lightString = "--";
      if (model.deepminutes != null) {
        lightString = model.deepminutes.hour + ":" + model.deepminutes.min;
      }
      deepString = "--";
      if (model.lightminutes != null) {
        deepString = model.lightminutes.hour + ":" + model.lightminutes.min;
      }
      wakeString = "--";
      if (model.wakeminutes != null) {
        wakeString = model.wakeminutes.hour + ":" + model.wakeminutes.min;
      }


    }
    tvGoBedTime.setText(tobedString);
    tvSleepTime.setText(topString);
    tvSleepDuration.setText(hideString);
    tvAverageHeartRate.setText(lightString);
    tvMaxHeartRate.setText(deepString);
    tvMinHeartRate.setText(wakeString);
  }

  /***EvnetBus*******************************************************************************/
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void getEventBusData(EventBusModel eventBusModel) {
    // EventBus calls this on the main thread for every posted EventBusModel, and codes other than
    // the two network codes are ignored. getCode() must not return null, because equals is called
    // on it directly.
    String code = eventBusModel.getCode();
    if (code.equals("net_work_connection")) {//网络
      mainProgressBar.setNetStatus("网络:良好");
    } else if (code.equals("net_work_disconnection")) {
      mainProgressBar.setNetStatus("网络:断开");
    }
  }

  /***绑定睡眠设备服务*******************************************************************************/
  private void bindSleepDeviceService() {
    // Binds only when there is a device id. BIND_AUTO_CREATE starts the service if it is not
    // running, and the return value records whether the bind was accepted.
    if (!TextUtils.isEmpty(equipmentid)) {
      Intent intent = new Intent(getFragmentContext(), SleepDeviceService.class);
      isBind = getFragmentContext().bindService(intent, sc, Context.BIND_AUTO_CREATE);
    }
  }

  private ServiceConnection sc = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // Casts the binder to SleepDeviceService.MyBinder, which requires the service to run in this
      // process.
      SleepBedDetailFragment.this.service = ((SleepDeviceService.MyBinder) service).getService();
      SleepBedDetailFragment.this.service.setCallBack(new SleepDeviceService.CallBack() {
        @Override
        public void onGetHeartRate(final int status, final int hr) {
          // The callback may arrive off the main thread, so view updates are posted to the
          // activity's UI thread.
          getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Log.d(TAG, "status==" + status + ",hr=" + hr);
              // Only a change of status updates the label: 1 shows in bed, 2 shows out of bed, and
              // other values are stored but leave the label unchanged. For example, statuses 1, 1,
              // 2 give two label updates.
              if (tempStatus != status) {
                tempStatus = status;
                if (status == 1) {
                  mainProgressBar.setBedOrNot("当前在床");
                } else if (status == 2) {
                  mainProgressBar.setBedOrNot("当前离床");
                }
              }

              // Heart rate animates only when it differs from the last value, so readings 72, 72,
              // 75 animate twice.
              if (tempHr != hr) {
                tempHr = hr;
                mainProgressBar.animationToProgress(hr);
              }
            }
          });
        }
      });
      // The callback is installed first, and only then does pushing begin for this device id.
      SleepBedDetailFragment.this.service.startPushData(equipmentid);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Runs when the connection to the service is lost; it stops the push and drops the
      // reference.
      service.endPushData();
      service = null;
    }
  };

  @OnClick({ R.id.tv_exception, R.id.tv_sleep_detail })
  void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_sleep_detail:
        // Opens the mat data screen even without a device id, unlike the exception branch.
        MatDataActivity.start(getFragmentContext(), "00001", equipmentid);
        break;
      case R.id.tv_exception:
        // The bed list screen needs a device id; without one, a toast says there is no device.
        if (!TextUtils.isEmpty(equipmentid)) {
          Intent intent = new Intent(getFragmentContext(), SleepBedListActivity.class);
          intent.putExtra("equipmentid", equipmentid);
          startActivity(intent);
        } else {
          showToast("暂无设备");
        }

        break;
    }
  }
}
