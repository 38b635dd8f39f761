/*
 * Wraps each subclass screen in a shared frame that holds a title bar, a loading spinner and a
 * no-data panel with a retry text, and handles common lifecycle chores. onCreate registers the
 * screen with AppManager and EventBus and restarts the app once if user data is missing. It then
 * picks the shared or the subclass's own layout, binds views, and calls init, initView and
 * initHttpData in that order. The overlays are switched directly or through EventBus messages,
 * which only the resumed screen handles. Network subscriptions gather in a CompositeDisposable
 * that onDestroy clears along with the bindings, the bus registration and the wait dialog.
 */
package com.talveno.haoshuimian.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.chatnew.config.LinkRong;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.StatusBarUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.Util;
import com.talveno.haoshuimian.utils.activityUtils.AppManager;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.dialog.WaitDialog;
import com.talveno.haoshuimian.view.titlebar.MyTitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Subclasses supply the layout, view setup and data loading; isCustomLayout, isCustomTitleBar and
 * shouldUseWhiteStatus switch off parts of the shared frame.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * These views live in activity_base, so with a custom layout they may stay null; the overlay
     * methods below null-check them, while the title stub is only inflated when the shared layout
     * is used.
     */
    @BindView(R.id.view_stub_title_bar)
    ViewStub view_stub_title_bar;//标题
    @BindView(R.id.loading_nodata_show_base)
    TextView loadingNodataShowBase;//没有内容时显示
    @BindView(R.id.loading_img_show_base)
    ImageView loadingImgShowBase;//加载中显示
    @BindView(R.id.loading_text_show_base)
    TextView loadingTextShowBase;//加载中显示
    @BindView(R.id.main_fr_no_data_click_base)
    TextView mainFrNoDataClickBase;//网络文字
    @BindView(R.id.no_data_show_base)
    LinearLayout noDataShowBase;//网络不佳
    @BindView(R.id.main_base_bg)
    View mainBaseBg;//View背景

    /**
     * Created in onCreate and recreated on demand by addDisposable.
     */
    public CompositeDisposable mCompositeDisposable;// 管理网络请求
    /**
     * Set only with the shared layout and isCustomTitleBar false; otherwise it stays null, which
     * the title helpers check.
     */
    public MyTitleBarView my_titlebar;
    /**
     * Holds the result of StatusBarUtil.setStatusTextColor; true picks the white status bar color,
     * false the dark one.
     */
    protected boolean isLightStatusBar;
    private Unbinder unbinder;
    private WaitDialog waitDialog;
    /**
     * When true, back needs two presses within 2000 ms to exit the app; exitTime holds the time of
     * the first press.
     */
    private boolean isMainActivity = false;
    private long exitTime = 0;
    private boolean isNeedFinish = true;
    /**
     * Content view placed under the overlays; it stays null with a custom layout, which makes the
     * show and hide helpers do nothing.
     */
    private View realContentView;
    /**
     * When false, this screen ignores the overlay and error events from EventBus.
     */
    private boolean needUnify = true;

    /**
     * On touch-down outside the focused view, as judged by Util.isShouldHideKeyBord, the keyboard
     * is hidden; the event still goes through normal dispatch, so the touch is not swallowed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获取到焦点的View
            View v = getCurrentFocus();
            //用来判断该触点是否落在当前焦点的View上
            if (Util.isShouldHideKeyBord(v, event)) {
                Util.hintKeyBoards(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        // Registered before the user-data check, so the early return below still pairs with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        //锁定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mCompositeDisposable = new CompositeDisposable();
        //当进程被异常杀掉之后  需要重启类
        if (App.getUserData() == null) {
            // The killSelf flag limits this to one restart: the first miss sets it and restarts
            // the app, and later misses only log.
            if (UserSPUtil.getBoolean("killSelf")) {
                System.out.println("onCreate 死了  已经启动过");
            } else {
                System.out.println("onCreate 死了  未启动");
                UserSPUtil.put("killSelf", true);
                HttpUtils.restartAPP(getApplicationContext());
            }
            // Returning here skips layout, binding and the init hooks, so unbinder stays null;
            // onDestroy checks it before unbinding.
            return;
        }
        // A custom layout becomes the whole content through super.setContentView and skips the
        // overlay frame; otherwise activity_base goes in first, so the overridden setContentView
        // can find main_base_bg and place the subclass layout inside it.
        if (isCustomLayout()) {//需要填充父控件
            super.setContentView(getContentLayoutRes());
            judgeStatusColor();
        } else {
            super.setContentView(R.layout.activity_base);
            setContentView(getContentLayoutRes());
        }
        // Binding comes after both setContentView calls, so views from activity_base and from the
        // subclass layout are found together.
        unbinder = ButterKnife.bind(this);
        if(!isCustomLayout() && !isCustomTitleBar()) {
            my_titlebar = (MyTitleBarView) view_stub_title_bar.inflate();
        }
        // Tapping the retry text restarts the spinner and calls refreshView so the subclass can
        // reload.
        if (mainFrNoDataClickBase != null) {
            mainFrNoDataClickBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: startDowlading");
                    startDowlading();
                }
            });
        }
        // These hooks run only after binding, so initView and initHttpData can use the bound
        // fields.
        init(savedInstanceState);
        initView();
        initHttpData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isTop marks this as the foreground screen for baseActivityEvent; the restart check
        // repeats here because a screen can be resumed after user data is gone.
        isTop = true;
        //当进程被异常杀掉之后  需要重启类
        if (App.getUserData() == null) {
            if (UserSPUtil.getBoolean("killSelf")) {
                System.out.println("onResume 死了  已经启动过");
            } else {
                System.out.println("onResume 死了  未启动");
                UserSPUtil.put("killSelf", true);
                HttpUtils.restartAPP(getApplicationContext());
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isTop = false;
    }

    /**
     * Optional hook, called before initView with the saved state.
     */
    protected void init(Bundle savedInstanceState) {
    }

    /**
     * Inflated as the whole content or into main_base_bg, depending on isCustomLayout.
     */
    protected abstract int getContentLayoutRes();

    protected abstract void initHttpData();

    protected abstract void initView();

    /**
     * Returning true leaves the title stub uninflated, so my_titlebar stays null.
     */
    protected boolean isCustomTitleBar(){
        return false;
    }

    /**
     * When false, judgeStatusColor always picks the dark status bar color.
     */
    protected boolean shouldUseWhiteStatus() {
        return true;
    }

    protected boolean isCustomLayout() {
        return false;
    }

    public void setNeedFinish(boolean needFinish) {
        isNeedFinish = needFinish;
    }


    /**
     * 设置白色背景
     */
    protected void setBackgroundWhite() {
        setMainBackGround(R.drawable.white_big_bg);
    }

    /**
     * 设置深蓝色背景
     */
    protected void setBackgroundDeep() {
        setMainBackGround(R.drawable.evaluate_bg_x);
    }

    /**
     * 设置背景为什么色
     *
     * @param backGround 背景资源
     */
    protected void setMainBackGround(int backGround) {
        // Nothing changes unless all five overlay views are bound; only the two known backgrounds
        // also recolor the overlays, and any other resource changes just the frame background.
        if (mainBaseBg != null & loadingImgShowBase != null & loadingTextShowBase != null & loadingNodataShowBase != null & mainFrNoDataClickBase != null) {
            mainBaseBg.setBackgroundResource(backGround);
            if (backGround == R.drawable.white_big_bg) {
                loadingImgShowBase.setImageResource(R.drawable.main_fr_loading1);
                loadingTextShowBase.setTextColor(Color.parseColor("#666666"));
                loadingNodataShowBase.setTextColor(Color.parseColor("#666666"));
                mainFrNoDataClickBase.setBackgroundResource(R.drawable.round_main_no_data_bg1);
                mainFrNoDataClickBase.setTextColor(Color.parseColor("#cccccc"));
            } else if (backGround == R.drawable.evaluate_bg_x) {
                loadingImgShowBase.setImageResource(R.drawable.main_fr_loading);
                loadingTextShowBase.setTextColor(Color.parseColor("#7fffffff"));
                loadingNodataShowBase.setTextColor(Color.parseColor("#7fffffff"));
                mainFrNoDataClickBase.setBackgroundResource(R.drawable.round_main_no_data_bg);
                mainFrNoDataClickBase.setTextColor(Color.parseColor("#22DEF0"));
            }
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflating with no parent drops the root's own layout params; setContentView(View)
        // applies MATCH_PARENT instead.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        FrameLayout layout = (FrameLayout) this.findViewById(R.id.main_base_bg);
        if (null != layout) {
            // Index 0 puts the content under the loading and no-data overlays in the FrameLayout.
            // Without main_base_bg the view is not added at all.
            layout.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The status bar color is set once content is in place, and the view is kept for the
            // show and hide helpers.
            judgeStatusColor();
            realContentView=view;
        }
    }

    /**
     * 隐藏内容
     */
    public void goneAllView() {
        // Needs both the content and the no-data panel; if either is missing, neither is hidden.
        if (null != realContentView && null != noDataShowBase) {
            realContentView.setVisibility(View.GONE);
            noDataShowBase.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无数据View
     */
    public void showNoDateView() {
        // Only the no-data panel is left visible; stopDownLoading swaps the spinner for the retry
        // text 800 ms later.
        goneAllView();
        if (null != noDataShowBase) {
            noDataShowBase.setVisibility(View.VISIBLE);
        }
        stopDownLoading();
    }

    /**
     * 显示有数据View
     */
    public void showHaveDateView() {
        // The content is shown only if the no-data panel also exists, yet stopDownLoading runs
        // either way.
        if (null != realContentView && null != noDataShowBase) {
            realContentView.setVisibility(View.VISIBLE);
            noDataShowBase.setVisibility(View.GONE);
        }
        stopDownLoading();
    }

    /**
     * 抢找无数据时调用
     */
    public void limitHttpTime() {
        // Shows the no-data panel with the spinner running inside it, and startDowlading also
        // calls refreshView.
        Log.d(TAG, "limitHttpTime:startDowlading ");
        if (null != noDataShowBase) {
            noDataShowBase.setVisibility(View.VISIBLE);
        }
        startDowlading();
    }

    public void setNeedUnify(boolean needUnify) {
        this.needUnify = needUnify;
    }

    private void stopDownLoading() {
        // Each call queues its own message, so repeated calls just repeat the same switch after
        // 800 ms.
        handler.sendEmptyMessageDelayed(0, 800);
    }

    /**
     * Bound to the looper of the thread that builds the activity, so handleMessage runs there and
     * may touch views; msg.what is ignored and every message switches from spinner to retry state.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingImgShowBase == null || loadingTextShowBase == null || loadingImgShowBase == null || mainFrNoDataClickBase == null || loadingNodataShowBase == null)
                return;
            // Stops the endless rotation from startDowlading before the image is hidden.
            loadingImgShowBase.clearAnimation();
            loadingTextShowBase.setVisibility(View.GONE);
            loadingImgShowBase.setVisibility(View.GONE);
            mainFrNoDataClickBase.setVisibility(View.VISIBLE);
            loadingNodataShowBase.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Reverse of the handler: hides the retry text, shows the spinner with a linear interpolator
     * so it turns at an even speed, then lets the subclass reload.
     */
    private void startDowlading() {
        if (mainFrNoDataClickBase == null || loadingNodataShowBase == null || loadingTextShowBase == null || loadingImgShowBase == null) {
            return;
        }
        mainFrNoDataClickBase.setVisibility(View.GONE);
        loadingNodataShowBase.setVisibility(View.GONE);
        loadingTextShowBase.setVisibility(View.VISIBLE);
        loadingImgShowBase.setVisibility(View.VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        loadingImgShowBase.startAnimation(operatingAnim);
        refreshView();
    }

    /**
     * Override to request data again when the user taps retry or limitHttpTime runs.
     */
    protected void refreshView(){};

    /**
     * Creates the dialog once; the two-argument showProgressDialog does nothing until this has
     * run.
     */
    public void prepareWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
    }

    public boolean isValidActivity() {
        if (!isDestroyed() && !isFinishing()) {
            return true;
        } else {
            return false;
        }
    }

    public void showProgressDialog(int loadingTextColor, int loadingStyle) {
        if (waitDialog != null) {
            waitDialog.setProgressColor(loadingTextColor);
            waitDialog.setLoadStyle(loadingStyle);
            waitDialog.show();
        }

    }

    /**
     * Creates the dialog if needed and skips show when it is already showing.
     */
    public void showProgressDialog() {
        prepareWaitDialog();
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    private static final String TAG = "BaseActivity";

    /**
     * Skips dismiss once the activity is finishing or destroyed; onDestroy closes a dialog still
     * showing.
     */
    public void dismissProgressDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            if (isValidActivity()) {
                waitDialog.dismiss();
            }
        }
    }


    protected void lucencyNotification() {
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }


    protected void hideTitleBar() {
        // Both title helpers need realContentView too, so they do nothing with a custom layout.
        if (null != realContentView && null != my_titlebar) {
            my_titlebar.setVisibility(View.GONE);
        }
    }

    protected void setMyTitle(String text) {
        if (null != realContentView && null != my_titlebar) {
            my_titlebar.setTittle(text);
        }
    }

    private void judgeStatusColor() {
        // When white is requested, the bar turns white only if StatusBarUtil reports success;
        // otherwise it falls back to the dark color.
        if (shouldUseWhiteStatus()) {
            isLightStatusBar = StatusBarUtil.setStatusTextColor(true, this);
            if (isLightStatusBar) {
                setStatueBarColor("#FFFFFF");
            } else {
                setStatueBarColor("#1E203E");
            }
        } else {
            setStatueBarColor("#1E203E");
        }
    }

    protected void setStatueBarColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        CommentUtil.setStatueBarColor(this, Color.parseColor(color));
    }

    protected MyTitleBarView getMyTitleBarView() {
        return my_titlebar;
    }

    protected void setIsVisiableBack(boolean is) {
        if (my_titlebar != null) {
            my_titlebar.isVisiableBack(is);
        }


    }

    protected void removeActivity(Activity activity) {
        activity.finish();
    }

    protected void showToast(String text) {
        CommentUtil.showSingleToast(App.getInstance(), text);
    }

    protected void startActivity(Class<?> c) {
        CommentUtil.startActivity(this, c);
    }


    protected void setMainActivity(boolean mainActivity) {
        isMainActivity = mainActivity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Main screen: with exitTime starting at 0, the first back always shows the toast and
        // records the time. Presses at 0 and 1500 ms exit the app, finishing this screen, calling
        // AppExit and disconnecting RongIM. Presses at 0 and 2500 ms just reset the timer.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isMainActivity) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    showToast("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    removeActivity(this);
                    AppManager.getAppManager().AppExit(this);
                    RongIM.getInstance().disconnect();
                }
                // Consuming the key keeps super from running its own back handling as well.
                return true;
            } else {
                // Other screens finish here and still pass the key to super; with isNeedFinish
                // false, only super's default handling applies.
                if (isNeedFinish) {
                    removeActivity(this);
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 将网络请求的每一个disposable添加到容器中
     *
     * @param disposable 网络请求的disposable
     */
    public void addDisposable(Disposable disposable) {
        // Recreates the container if it is null before adding.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消订阅
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes every added request but leaves the container usable for later adds.
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the screen from AppManager's stack, then cancels requests, clears bindings,
        // unregisters from the bus and closes any open dialog.
        AppManager.getAppManager().finishActivity(this);
        clearDisposable();
        if (unbinder != null)
            unbinder.unbind();//解绑
        EventBus.getDefault().unregister(this);
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

    }

    /**
     * Starts true, so events can reach a screen before its first onResume; onPause sets it false.
     */
    private boolean isTop = true;

    /**
     * Every registered screen receives these on the main thread, but the isTop and needUnify
     * checks leave only the foreground one acting. The first three codes drive the overlays, and
     * the exception codes show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void baseActivityEvent(EventBusModel measage) {
        if (!isTop) return;
        if (!needUnify) return;
        switch (measage.getCode()) {
            case "baseActivityshowHaveDateView":
                Log.d(TAG, "baseActivityEvent: baseActivityshowHaveDateView");
                showHaveDateView();
                break;
            case "baseActivityshowNoDateView":
                Log.d(TAG, "baseActivityEvent: baseActivityshowNoDateView");
                showNoDateView();
                break;
            case "baseActivitylimitHttpTime":
                Log.d(TAG, "baseActivityEvent: baseActivitylimitHttpTime");
                limitHttpTime();
                break;
            case "OperationFailedException":
                // The event object is cast to String for this code; any other type throws
                // ClassCastException.
                String refresh = (String) measage.getObject();
                AlertDialog clealrHistoryDialog = new AlertDialog(BaseActivity.this, 0).builder()
                        .setMsg(refresh);
                clealrHistoryDialog.setNegativeButton("知道啦", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                clealrHistoryDialog.show();
                break;
            case "SystemException":
                AlertDialog ale2 = new AlertDialog(BaseActivity.this, 0).builder()
                        .setMsg("系统出错啦，请稍后再试");
                ale2.setNegativeButton("知道啦", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ale2.show();
                break;
            case "OperationLogoutException":
                String logout = (String) measage.getObject();
                // Not cancelable, so reLogin runs only from the button; the badge count and chat
                // connection are cleared at once, without waiting for the tap.
                AlertDialog logoutDialog = new AlertDialog(BaseActivity.this, 0).builder()
                        .setMsg(logout).setCancelable(false);
                logoutDialog.setNegativeButton("知道啦", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginUtil.reLogin(BaseActivity.this);
                    }
                });
                logoutDialog.show();
                ShortcutBadger.removeCount(this);
                LinkRong.getInstance().closeConnect();
                break;
            default:
                break;
        }

    }

    /*
      下面的方法确保Activity下的所有Fragment都能接收到onActivityResult回调
    */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every fragment and, through handleResult, to their nested
        // children; null entries are skipped.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 获得当前活动所有的Fragment
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (null == fragment) {
                continue;
            }
            // 调用Fragment的onActivityResult方法
            handleResult(fragment, requestCode, resultCode, data);
        }

    }


    /**
     * 递归调用，对所有子Fragement生效
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Depth-first: a fragment receives the result before its children.
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        // A null child list ends the recursion for this branch.
        if (null == childFragment) {
            return;
        }
        for (int i = 0; i < childFragment.size(); i++) {
            Fragment child = childFragment.get(i);
            if (null == child) {
                continue;
            }
            handleResult(child, requestCode, resultCode, data);
        }
    }
}
