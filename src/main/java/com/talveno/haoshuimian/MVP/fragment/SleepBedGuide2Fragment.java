/*
 * Second step of the sleep-bed guide: it forwards the confirm button to onConfirm2Click and
 * step_tv_left to onPreviousClick on the hosting activity. It holds no view fields. The host is
 * stored in onAttach only when it implements CallBack, and cleared in onDetach.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;

public class SleepBedGuide2Fragment extends BaseFragment {

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_sleep_bed_guide2;
  }

  private CallBack callBack;

  @Override protected void initView(View view) {
    hideTitleBar();
  }

  @Override protected void initHttpData() {

  }

  public interface CallBack {
    void onPreviousClick();
    void onConfirm2Click();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // If the host lacks CallBack, the field stays null and onViewClick uses it unchecked, so the
    // host must implement the interface.
    if (context instanceof CallBack) {
      callBack = (CallBack) context;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    callBack = null;
  }

  @OnClick({ R.id.guide2_btn_confirm, R.id.step_tv_left })
  void onViewClick(View view) {
    // Both ids share one handler, which branches on the clicked view's id.
    switch (view.getId()) {
      case R.id.guide2_btn_confirm:
        callBack.onConfirm2Click();
        break;
      case R.id.step_tv_left:
        callBack.onPreviousClick();
        break;
    }
  }
}
