/*
 * Shows the training part of a doctor's advice screen: a bedtime/uptime window, a list of
 * recommended music and the current training video, all loaded from one network request.
 * initHttpData fetches the data, stores it in model and rebuilds the views. Pull-to-refresh calls
 * it again, and so does onResume, but only after isRefresh was set by a click that opened another
 * screen. onClick reads model to start follow-up screens, so most actions need a response to have
 * arrived first. The network callbacks check swipeRefreshLayout for null to cope with a view that
 * is already gone.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.DoctorAdviceTrainModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.YiZhuInitModel;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * Fields marked BindView are filled when onCreateView binds the view and are nulled in
 * onDestroyView, so they are null outside that span.
 */
public class DoctorAdviceTrainFragment extends BaseFragment {

  @BindView(R.id.tv_bedtime_uptime) TextView tv_bedtime_uptime;

  @BindView(R.id.ll_music) LinearLayout ll_music;

  @BindView(R.id.tv_course_title) TextView tv_course_title;

  @BindView(R.id.tv_course_sub_title) TextView tv_course_sub_title;

  @BindView(R.id.iv_learn_status) ImageView iv_learn_status;

  @BindView(R.id.badgeTextView) BGABadgeTextView badgeTextView;

  @BindView(R.id.bedtime_badge_textview) BGABadgeTextView bedtime_badge_textview;

  @BindView(R.id.bedtime_uptime_layout) RelativeLayout bedtime_uptime_layout;

  @BindView(R.id.music_badge_textview) BGABadgeTextView music_badge_textview;

  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.scrollview) MyScrollview scrollview;

  @BindView(R.id.text_info) TextView textInfo;

  /**
   * Handle returned by ButterKnife.bind; onDestroyView uses it to null the view fields.
   */
  Unbinder unbinder;

  /**
   * Last response. It stays null until the first request delivers data, which onClick checks
   * before using it.
   */
  private DoctorAdviceTrainModel model;
  private YiZhuInitModel initModel;
  /**
   * Set when a click leaves for another screen. onResume consumes it and reloads once.
   */
  private boolean isRefresh = false;

  /**
   * Puts initData in the arguments bundle under the key initData, so the model must be
   * Serializable.
   */
  public static DoctorAdviceTrainFragment newInstance(YiZhuInitModel initData) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("initData", initData);
    DoctorAdviceTrainFragment fragment = new DoctorAdviceTrainFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Replaces initModel directly, without touching the arguments bundle.
   */
  public void setdata(YiZhuInitModel initData) {
    initModel = initData;
  }

  /**
   * Each pull-to-refresh reruns initHttpData, and onComplete of that request stops the spinner.
   */
  @Override protected void initView(View v) {
    hideTitleBar();
    swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        initHttpData();
      }
    });
    swipeRefreshLayout.setNestedScrollingEnabled(true);
    // Html.fromHtml renders the two font tags as a two-colour prompt.
    textInfo.setText(Html.fromHtml(
        "<font color='#E08D2D'>训练</font><font color='#A3A4B5'>时有疑问或身体不适感？</font>"));
  }

  /**
   * Reloads only when a click set isRefresh. The flag is cleared first, so the next resume does
   * not reload again.
   */
  @Override public void onResume() {
    super.onResume();
    if (isRefresh) {
      isRefresh = false;
      initHttpData();
    }
  }

  /**
   * Redraws every section from a single response. Pull-to-refresh and onResume both call it.
   */
  @Override protected void initHttpData() {
    // io_main runs the request off the main thread and delivers onNext and onComplete on the main
    // thread, where the views may be touched.
    RetrofitSingleton.get()
        .yiZhuTrain()
        .compose(RxSchedulersHelper.io_main())
        .subscribe(new RequestCallBack<DoctorAdviceTrainModel>() {
          @Override public void onNext(DoctorAdviceTrainModel data) {
            super.onNext(data);
            model = data;
            // After onDestroyView the unbinder has nulled the view fields. A late response is
            // still kept in model, but nothing is drawn.
            if (swipeRefreshLayout == null) {
              return;
            }

            // sleep is shown only when it arrives as a JSON object, which is converted to the
            // Sleep type; any other value hides the badge and the time row. If conversion throws,
            // the error is only logged and the two views keep their previous visibility.
            if (model.sleep instanceof JSONObject) {
              try {
                DoctorAdviceTrainModel.Sleep sleep = JSONObject.toJavaObject(
                    (JSON) model.sleep, DoctorAdviceTrainModel.Sleep.class);
                bedtime_badge_textview.setVisibility(View.VISIBLE);
                bedtime_uptime_layout.setVisibility(View.VISIBLE);
                tv_bedtime_uptime.setText(sleep.bedtime + " ~ " + sleep.uptime);
              } catch (Exception e) {
                Log.e("TAG", "解析异常" + e.getMessage());
              }
            } else {
              bedtime_badge_textview.setVisibility(View.GONE);
              bedtime_uptime_layout.setVisibility(View.GONE);
            }

            // Old rows are removed first, so each refresh rebuilds the list instead of appending
            // to it.
            ll_music.removeAllViews();
            for (int i = 0; i < model.music.size(); i++) {
              DoctorAdviceTrainModel.Music music = model.music.get(i);
              View v = LayoutInflater.from(getFragmentContext())
                  .inflate(R.layout.item_doctor_advice_train_music, null);
              TextView tv_music_title = (TextView) v.findViewById(R.id.tv_music_title);
              TextView tv_music_period = (TextView) v.findViewById(R.id.tv_music_period);

              tv_music_title.setText(music.title);
              tv_music_period.setText(music.period);

              // music is captured per row, so each click opens its own entry. isRefresh is set on
              // every click, but the screen opens only when the host is MainActivity.
              v.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  isRefresh = true;
                  if (getActivity() instanceof MainActivity) {
                    Intent intent = new Intent();
                    intent.setClass(getFragmentContext(), MusicNew2Activity.class);
                    intent.putExtra("major_type", music.extra.major_type);
                    intent.putExtra("did", music.extra.did);
                    intent.putExtra("title", music.title);
                    intent.putExtra("fromactivity", "1");
                    startActivity(intent);
                    EventBus.getDefault().post(new EventBusModel("refresh_doctor_advice_fragment", null));
                  }
                }
              });
              ll_music.addView(v);

              // Dividers go only between rows. With three entries the container holds row,
              // divider, row, divider, row: five children.
              if (i != model.music.size() - 1) {
                //设置分割线
                View view = new View(getFragmentContext());
                view.setBackgroundColor(Color.parseColor("#EDEBF1"));
                // The height is one density-independent pixel converted to pixels, so the line
                // keeps the same physical thickness across screen densities.
                ViewGroup.LayoutParams lp =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtil.dip2px(getFragmentContext(), 1.0));
                view.setLayoutParams(lp);
                ll_music.addView(view);
              }
            }

            tv_course_title.setText(model.nowvideo.title);
            tv_course_sub_title.setText(model.nowvideo.module + " " + model.nowvideo.className);
            // Only the exact status Y counts as learned, which shows the selected icon and hides
            // the dot. Any other value, null included, shows the unread dot.
            if ("Y".equals(model.nowvideo.status)) {
              iv_learn_status.setImageResource(R.mipmap.imgselectnew1);
              badgeTextView.hiddenBadge();
            } else {
              iv_learn_status.setImageResource(R.mipmap.imgselectnew0);
              badgeTextView.showCirclePointBadge();
            }
            //设置通知消息
            EventBus.getDefault().post(new EventBusModel("badge",model.num,"train"));
          }

          // Stops the refresh spinner. The null check has the same reason as in onNext.
          @Override public void onComplete() {
            super.onComplete();
            if (swipeRefreshLayout == null) {
              return;
            }
            swipeRefreshLayout.setRefreshing(false);
          }
        });
  }

  /**
   * One handler for five views, told apart by id.
   */
  @OnClick({
      R.id.iv_go_to_consult, R.id.tv_all_music, R.id.tv_all_course, R.id.rl_cbt_today,
      R.id.bedtime_uptime_layout
  }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bedtime_uptime_layout: {
        // Setting isRefresh makes this fragment reload its data when it resumes after the edit
        // screen.
        startActivity(EditBedTimeActivity.class);
        isRefresh = true;
        break;
      }

      case R.id.iv_go_to_consult: {
        // 去联系医生
        if (model != null && !TextUtils.isEmpty(model.consult.doctorunquid)) {
          RongCloudUtil.getInstance().startChat(mActivity, "", model.consult.doctorunquid);
        }
        break;
      }

      // Unlike the other launches, this one does not set isRefresh, so returning does not reload;
      // it only posts the refresh event.
      case R.id.tv_all_music: {
        startActivity(MusicNew2Activity.class);
        EventBus.getDefault().post(new EventBusModel("refresh_doctor_advice_fragment", null));
        break;
      }

      case R.id.tv_all_course: {
        // Both course entries need a loaded nowvideo. Otherwise a centred error toast asks the
        // user to pull to refresh.
        if (model != null && model.nowvideo != null) {
          Intent intent = new Intent(getActivity(), TrainVideoActivity.class);
          intent.putExtra("type", model.nowvideo.extra.type);
          intent.putExtra("isTrain", true);
          startActivity(intent);
          isRefresh = true;
          EventBus.getDefault().post(new EventBusModel("refresh_doctor_advice_fragment", null));
        } else {
          UniversalToast.makeText(mActivity, "网络请求异常，请下拉刷新后重试！",
              Toast.LENGTH_SHORT)
              .setGravity(Gravity.CENTER, 0, 0)
              .showError();
        }
        break;
      }

      case R.id.rl_cbt_today: {
        if (model != null && model.nowvideo != null) {
          Intent intent = new Intent(getActivity(), TrainVideoActivity.class);
          // Appending an empty string makes did a String extra, while the type extra keeps its own
          // type.
          intent.putExtra("nowid", model.nowvideo.extra.did + "");
          intent.putExtra("type", model.nowvideo.extra.type);
          intent.putExtra("isTrain", true);
          startActivity(intent);
          isRefresh = true;
          EventBus.getDefault().post(new EventBusModel("refresh_doctor_advice_fragment", null));
        } else {
          UniversalToast.makeText(mActivity, "网络请求异常，请下拉刷新后重试！",
              Toast.LENGTH_SHORT)
              .setGravity(Gravity.CENTER, 0, 0)
              .showError();
        }
        break;
      }
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Binding needs the view returned by super.onCreateView; before this line the BindView fields
    // are null.
    View v = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound fields, which the network callbacks rely on to detect a destroyed view.
    unbinder.unbind();
  }

  /**
   * Layout whose ids must include every id named in BindView and OnClick, or binding throws.
   */
  @Override protected int getContentLayoutRes() {
    return R.layout.fragment_doctor_advice_train;
  }
}
