/*
 * Serves as the base for the app's screens: it inflates a subclass's content layout and wraps it
 * in a layout with a title bar, unless the subclass supplies its own title bar. It can wrap that
 * again in a loading and no-data layout with a retry button. Once the view exists, ButterKnife
 * binds it, then initView and initHttpData run in that order. Lifecycle calls are forwarded to an
 * immersion bar proxy, and the class also owns the Rx disposables, the wait dialog and toast
 * helpers. setUnifyHttpError must be called before onCreateView, because the flag is only read
 * there.
 */
package com.talveno.haoshuimian.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.view.dialog.WaitDialog;
import com.talveno.haoshuimian.view.titlebar.MyTitleBarView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {
    /**
     * Set in onViewCreated and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Bound with an optional lookup, so it stays null when the inflated layout has no view with
     * this id, such as a custom title bar layout without one.
     */
    @BindView(R.id.my_titlebar)
    MyTitleBarView my_titlebar;
    /**
     * Stays null when the host activity is not a BaseActivity, and getFragmentContext, showToast,
     * removeFragment and startActivity all read it.
     */
    protected BaseActivity mActivity;
    public CompositeDisposable mCompositeDisposable;
    /**
     * These views are only found when isUnifyHttpError was true at view creation; otherwise they
     * stay null, which is why every method that touches them checks for null first.
     */
    private LinearLayout base_fragment_use_http_error, noDataShowBase, ll_base_fragment_layout;
    private TextView loadingNodataShowBase, loadingTextShowBase, mainFrNoDataClickBase;
    private ImageView loadingImgShowBase;
    private WaitDialog waitDialog;
    /**
     * Read once in onCreateView, so changing it later has no effect on the current view.
     */
    private boolean isUnifyHttpError = false;
    /**
     * Receives the visibility, creation, configuration and destroy callbacks below, so immersion
     * bar handling can follow the fragment's state.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
        // addDisposable may already have created the container, so it is only created here if it
        // is still missing.
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    protected Context getFragmentContext() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView, layoutView;
        // A plain subclass ends with content inside ll_base_fragment_layout under the title bar;
        // with isUnifyHttpError set, that whole tree is placed inside
        // base_fragment_use_http_error, giving up to three nested layers.
        if (isCustomTitleBar()) {
            //自定义标题栏
            fragmentView = inflater.inflate(getContentLayoutRes(), container, false);
        } else {
            //使用带标题栏的fragment布局文件fragment_base
            layoutView = inflater.inflate(R.layout.fragment_base, container, false);
            ll_base_fragment_layout = layoutView.findViewById(R.id.ll_base_fragment_layout);
            // Inflated against container only for layout params and not attached, then added to
            // the title bar layout to fill it.
            View mainContentView = inflater.inflate(getContentLayoutRes(), container, false);
            ll_base_fragment_layout.addView(mainContentView, new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fragmentView = layoutView;
        }
        if (isUnifyHttpError) {
            //统一使用获取数据异常即网络异常的布局
            layoutView = inflater.inflate(R.layout.fragment_base_http_error, container, false);
            base_fragment_use_http_error = layoutView.findViewById(R.id.base_fragment_use_http_error);
            base_fragment_use_http_error.addView(fragmentView, new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingNodataShowBase = layoutView.findViewById(R.id.loading_nodata_show_base);
            loadingImgShowBase = layoutView.findViewById(R.id.loading_img_show_base);
            loadingTextShowBase = layoutView.findViewById(R.id.loading_text_show_base);
            mainFrNoDataClickBase = layoutView.findViewById(R.id.main_fr_no_data_click_base);
            noDataShowBase = layoutView.findViewById(R.id.no_data_show_base);
            // Retry restarts the spinner, and startDowlading calls FragmentRefreshView so a
            // subclass can fetch again.
            mainFrNoDataClickBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDowlading();
                }
            });
            fragmentView = layoutView;
        }
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs before initView and initHttpData, so both can use the bound title bar.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initHttpData();
    }

    protected void onInitView(View contentView) {
    }

    protected abstract void initView(View v);

    protected abstract int getContentLayoutRes();

    protected abstract void initHttpData();

    /**
     * Makes the no-data panel visible and restarts the loading state, which in turn calls
     * FragmentRefreshView.
     */
    public void limitHttpTime() {
        if (noDataShowBase != null)
            noDataShowBase.setVisibility(View.VISIBLE);
        startDowlading();
    }

    //动画
    private void startDowlading() {
        // All four views exist only in the unified error layout; without it nothing happens here,
        // not even the FragmentRefreshView call.
        if (mainFrNoDataClickBase != null && loadingNodataShowBase != null &&
                loadingTextShowBase != null && loadingImgShowBase != null) {
            mainFrNoDataClickBase.setVisibility(View.GONE);
            loadingNodataShowBase.setVisibility(View.GONE);
            loadingTextShowBase.setVisibility(View.VISIBLE);
            loadingImgShowBase.setVisibility(View.VISIBLE);
            // The animation is loaded fresh on each call, and the linear interpolator keeps the
            // rotation at a constant speed.
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.loading_round_rotate);
            animation.setInterpolator(new LinearInterpolator());
            loadingImgShowBase.startAnimation(animation);
            FragmentRefreshView();
        }
    }

    protected void FragmentRefreshView() {
    }

    /**
     * Shows the no-data panel immediately, while the spinner is swapped for the retry button 800
     * ms later.
     */
    public void showNoDateView() {
        if (noDataShowBase != null) {
            noDataShowBase.setVisibility(View.VISIBLE);
        }
        stopDownLoading();
    }

    /**
     * Hides the no-data panel; the delayed handler still resets the loading views inside it.
     */
    public void showHaveDateView() {
        if (noDataShowBase != null)
            noDataShowBase.setVisibility(View.GONE);
        stopDownLoading();
    }

    private void goneAllView() {
        if (base_fragment_use_http_error != null) {
            base_fragment_use_http_error.setVisibility(View.GONE);
        }
    }

    /**
     * Created with the fragment, so it uses the looper of the constructing thread. Each message
     * stops the spinner and shows the no-data text and retry button again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingImgShowBase != null && loadingTextShowBase != null &&
                    loadingImgShowBase != null && mainFrNoDataClickBase != null &&
                    loadingNodataShowBase != null) {
                loadingImgShowBase.clearAnimation();
                loadingTextShowBase.setVisibility(View.GONE);
                loadingImgShowBase.setVisibility(View.GONE);
                mainFrNoDataClickBase.setVisibility(View.VISIBLE);
                loadingNodataShowBase.setVisibility(View.VISIBLE);
            }
        }
    };

    //停止动画加载
    private void stopDownLoading() {
        // The message code 0 is not read by the handler; only the 800 ms delay matters.
        handler.sendEmptyMessageDelayed(0, 800);
    }


    protected boolean isCustomTitleBar() {
        return false;
    }

    protected void hideTitleBar() {
        // Returns without effect under a custom title bar, where ll_base_fragment_layout is never
        // set, or when no title bar view was bound.
        if (ll_base_fragment_layout == null || my_titlebar == null) {
            return;
        }
        my_titlebar.setVisibility(View.GONE);
    }

    protected void setMyTitle(String title) {
        if (ll_base_fragment_layout == null || my_titlebar == null) {
            return;
        }
        my_titlebar.setTittle(title);
    }

    protected void setUnifyHttpError(boolean isUnifyHttpError) {
        this.isUnifyHttpError = isUnifyHttpError;
    }

    public void prepareWaitDialog() {
        if (waitDialog == null) {
            // Built once and reused. The context comes from mActivity.
            waitDialog = new WaitDialog(getFragmentContext());
        }
    }

    /**
     * Unlike the no-argument version, this applies color and style and calls show even if the
     * dialog is already showing.
     */
    protected void showProgressDialog(int Color, int loadingStyle) {
        prepareWaitDialog();
        if (waitDialog != null) {
            waitDialog.setProgressColor(Color);
            waitDialog.setLoadStyle(loadingStyle);
            waitDialog.show();
        }
    }

    protected void showProgressDialog() {
        prepareWaitDialog();
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * 标题栏是否显示返回按钮
     *
     * @param isVisiable
     * @return : void
     */
    protected void setIsVisiableBack(boolean isVisiable) {
        if (my_titlebar != null) my_titlebar.isVisiableBack(isVisiable);
    }

    protected void showToast(final String text) {
        // Posted to the UI thread, so it can be called from background callbacks; the toast itself
        // uses the application instance as its context.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommentUtil.showSingleToast(App.getInstance(), text);
            }
        });
    }

    protected MyTitleBarView getMyTitleBarView() {
        return my_titlebar;
    }

    protected void removeFragment() {
        // Pops only when the activity's back stack has an entry, so a fragment that is not on the
        // back stack is left in place.
        if (mActivity.getSupportFragmentManager().getBackStackEntryCount() != 0)
            mActivity.getSupportFragmentManager().popBackStack();
    }

    protected void startActivity(Class<?> clazz) {
        CommentUtil.startActivity(mActivity, clazz);
    }

    public void addDisposable(Disposable disposable) {
        // Created lazily so disposables added before onActivityCreated are kept.
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (null != mCompositeDisposable) {
            // clear disposes everything added so far but leaves the container usable for later
            // additions.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        // Views are unbound and subscriptions disposed before the superclass teardown, and the
        // immersion proxy is notified last.
        if (unbinder != null)
            unbinder.unbind();
        clearDisposable();
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }
}
