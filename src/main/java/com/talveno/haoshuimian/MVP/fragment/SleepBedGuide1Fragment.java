/*
 * First step of a sleep-bed guide: it shows a confirm button and a right-hand step text and
 * forwards their clicks to the hosting activity. The host is stored in onAttach only if it
 * implements CallBack, and released in onDetach.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;

public class SleepBedGuide1Fragment extends BaseFragment {
  @BindView(R.id.guide1_btn_confirm) Button btnConfirm;
  private CallBack callBack;

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_sleep_bed_guide1;
  }

  @Override protected void initView(View view) {
    hideTitleBar();
  }

  @Override protected void initHttpData() {

  }

  public interface CallBack {
    void onConfirm1Click();
    void onJumpGuideClick();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // If the host does not implement CallBack, callBack stays null. onViewClick uses it without a
    // check, so the host is required to implement the interface.
    if (context instanceof CallBack) {
      callBack = (CallBack) context;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    callBack = null;
  }

  @OnClick({ R.id.guide1_btn_confirm, R.id.step_tv_right })
  void onViewClick(View view) {
    // Confirm goes to onConfirm1Click, and step_tv_right goes to onJumpGuideClick.
    switch (view.getId()) {
      case R.id.guide1_btn_confirm:
        callBack.onConfirm1Click();
        break;
      case R.id.step_tv_right:
        callBack.onJumpGuideClick();
        break;
    }
  }
}
