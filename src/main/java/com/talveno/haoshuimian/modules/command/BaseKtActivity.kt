/*
 * Base activity that subclasses extend to get a shared screen frame, error handling and lifecycle
 * bookkeeping. onCreate registers the activity with AppManager and EventBus and locks portrait. It
 * then either restarts the app once when user data is missing, or builds the layout and calls
 * init, initView and initHttpData in that order. Unless isCustomLayout is true, the subclass
 * layout is placed inside activity_base, which adds a title bar stub and a loading/no-data overlay
 * with a retry button. EventBusModel messages, handled only while the activity is resumed, show
 * error dialogs or switch between the content, the no-data panel and the loading spinner. The
 * class also collects Rx disposables, manages a wait dialog, exits the app on a double back press
 * in the main activity, and passes activity results down to nested fragments.
 */
package com.talveno.haoshuimian.modules.command

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.talveno.common_lib.CommentUtil
import com.talveno.haoshuimian.App.App
import com.talveno.haoshuimian.R
import com.talveno.haoshuimian.model.EventBusModel
import com.talveno.haoshuimian.utils.LoginUtil
import com.talveno.haoshuimian.utils.StatusBarUtil
import com.talveno.haoshuimian.utils.UserSPUtil
import com.talveno.haoshuimian.utils.Util
import com.talveno.haoshuimian.utils.activityUtils.AppManager
import com.talveno.haoshuimian.utils.http.HttpUtils
import com.talveno.haoshuimian.view.dialog.AlertDialog
import com.talveno.haoshuimian.view.dialog.WaitDialog
import com.talveno.haoshuimian.view.titlebar.MyTitleBarView

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.rong.imkit.RongIM

import me.leolin.shortcutbadger.ShortcutBadger

/**
 * The base layout fields below stay null when isCustomLayout returns true, so every helper that
 * touches them checks for null before using them.
 */
abstract class BaseKtActivity : AppCompatActivity() {
    private val TAG = "BaseActivity"
    /**
     * When true, a back press on a non-main activity calls finish() before the default back
     * handling runs; setNeedFinish changes it.
     */
    private var isNeedFinish = true

    //是否需要设置统一的样式，默认是true
    private var needUnify = true

    //计算时间
    private var exitTime: Long = 0
    /**
     * Enables the press-back-twice-to-exit behaviour in onKeyDown.
     */
    private var isMainActivity: Boolean = false
    /**
     * 以下标题布局
     */
    private var view_stub_title_bar: ViewStub? = null
    private var my_titlebar: MyTitleBarView? = null

    /**
     * 主布局的请求失败
     */
    private var loadingNodataShowBase: TextView? = null
    private var loadingImgShowBase: ImageView? = null
    private var loadingTextShowBase: TextView? = null
    private var mainFrNoDataClickBase: TextView? = null
    private var noDataShowBase: LinearLayout? = null

    /**
     * 整体背景
     */
    private var mainBaseBg: View? = null

    /**
     * The inflated subclass layout; it stays null with a custom layout, so goneAllView,
     * showHaveDataView, hideTitleBar and setMyTitle do nothing then.
     */
    private var realContentView: View? = null

    /**
     * Created in onCreate and lazily in addDisposable; clearDisposable empties it in onDestroy.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Created lazily by prepareWaitDialog and reused after that.
     */
    private var waitDialog: WaitDialog? = null

    /**
     * Ends the loading state for any message, whatever its what value: it stops the spin, hides
     * the loading image and label, and shows the retry button and no-data text. Only
     * stopDownLoading posts to it, with an 800 ms delay.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //停止刷新
            if (loadingImgShowBase != null && loadingTextShowBase != null
                    && loadingImgShowBase != null && mainFrNoDataClickBase != null
                    && loadingNodataShowBase != null) {
                loadingImgShowBase!!.clearAnimation()
                loadingTextShowBase!!.visibility = View.GONE
                loadingImgShowBase!!.visibility = View.GONE
                mainFrNoDataClickBase!!.visibility = View.VISIBLE
                loadingNodataShowBase!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holds the Boolean result of StatusBarUtil.setStatusTextColor from judgeStatusColor; true
     * selects the white status bar colour.
     */
    protected var isLightStatusBar: Boolean = false

    /**
     * Accessors for the base layout views. Replacing a view here only changes which view the
     * helpers act on; it does not change what the layout shows.
     */
    fun getView_stub_title_bar(): ViewStub? {
        return view_stub_title_bar
    }

    fun setView_stub_title_bar(view_stub_title_bar: ViewStub?) {
        this.view_stub_title_bar = view_stub_title_bar
    }

    fun getMy_titlebar(): MyTitleBarView? {
        return my_titlebar
    }

    fun setMy_titlebar(my_titlebar: MyTitleBarView?) {
        this.my_titlebar = my_titlebar
    }

    fun getLoadingNodataShowBase(): TextView? {
        return loadingNodataShowBase
    }

    fun setLoadingNodataShowBase(loadingNodataShowBase: TextView?) {
        this.loadingNodataShowBase = loadingNodataShowBase
    }

    fun getLoadingImgShowBase(): ImageView? {
        return loadingImgShowBase
    }

    fun setLoadingImgShowBase(loadingImgShowBase: ImageView?) {
        this.loadingImgShowBase = loadingImgShowBase
    }

    fun getLoadingTextShowBase(): TextView? {
        return loadingTextShowBase
    }

    fun setLoadingTextShowBase(loadingTextShowBase: TextView?) {
        this.loadingTextShowBase = loadingTextShowBase
    }

    fun getMainFrNoDataClickBase(): TextView? {
        return mainFrNoDataClickBase
    }

    fun setMainFrNoDataClickBase(mainFrNoDataClickBase: TextView?) {
        this.mainFrNoDataClickBase = mainFrNoDataClickBase
    }

    fun getNoDataShowBase(): LinearLayout? {
        return noDataShowBase
    }

    fun setNoDataShowBase(noDataShowBase: LinearLayout?) {
        this.noDataShowBase = noDataShowBase
    }

    fun getMainBaseBg(): View? {
        return mainBaseBg
    }

    fun setMainBaseBg(mainBaseBg: View?) {
        this.mainBaseBg = mainBaseBg
    }

    fun getMCompositeDisposable(): CompositeDisposable? {
        return mCompositeDisposable
    }

    fun setMCompositeDisposable(mCompositeDisposable: CompositeDisposable?) {
        this.mCompositeDisposable = mCompositeDisposable
    }

    /**
     * On each touch-down, the keyboard is hidden when Util.isShouldHideKeyBord returns true for
     * the focused view and the event. The event is always passed on to super, so normal dispatch
     * continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (Util.isShouldHideKeyBord(v, ev)) {
                Util.hintKeyBoards(v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Layout resource that onCreate inflates, either as the whole window content or inside
     * main_base_bg.
     */
    protected abstract fun getContentLayoutRes(): Int

    /**
     * initView runs before initHttpData, so the views exist before any request starts. doRefresh
     * runs when the retry button is tapped, after the spinner is shown.
     */
    protected abstract fun initHttpData()
    protected abstract fun initView()
    abstract fun doRefresh()
    protected fun init(savedInstanceState: Bundle?){

    }
    /**
     * True makes the subclass layout the whole content, with no title bar, overlay or background
     * views.
     */
    protected open fun isCustomLayout(): Boolean {
        return false
    }

    /**
     * True keeps activity_base but leaves the title stub uninflated, so my_titlebar stays null.
     */
    protected open fun isCustomTitleBar(): Boolean {
        return false
    }

    /**
     * Returning false always gives the #1E203E status bar in judgeStatusColor.
     */
    protected open fun shouldUseWhiteStatus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //监听栈，将自己添加进去
        AppManager.getAppManager().addActivity(this)
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mCompositeDisposable = CompositeDisposable()
        //用户数据为空时，重启应用（只重启一次）
        if (App.getUserData() == null) {
            if (UserSPUtil.getBoolean("killSelf")) {
                println("onCreate 死了  已经启动过")
            } else {
                println("onCreate 死了  未启动")
                UserSPUtil.put("killSelf", true)
                HttpUtils.restartAPP(applicationContext)
            }
            return
        }
        if (isCustomLayout()) {
            // super.setContentView skips the override below, which would look for main_base_bg;
            // here the subclass layout fills the window by itself.
            super.setContentView(getContentLayoutRes())

            //只有这里系统默认可以用setContentView，直接添加，其他setContentView都是添加到上面的mainBaseBg这个view
            judgeStatusColor()
        } else {
            // activity_base is set through super first. The next call goes through the overrides,
            // which inflate the subclass layout and insert it into main_base_bg.
            super.setContentView(R.layout.activity_base)
            setContentView(getContentLayoutRes())
            // These ids come from activity_base, which has already been set above.
            view_stub_title_bar = findViewById(R.id.view_stub_title_bar)
            loadingNodataShowBase = findViewById(R.id.loading_nodata_show_base)
            loadingImgShowBase = findViewById(R.id.loading_img_show_base)
            loadingTextShowBase = findViewById(R.id.loading_text_show_base)
            mainFrNoDataClickBase = findViewById(R.id.main_fr_no_data_click_base)
            noDataShowBase = findViewById(R.id.no_data_show_base)
            mainBaseBg = findViewById(R.id.main_base_bg)
        }

        if (!isCustomLayout() && !isCustomTitleBar()) {
            // The stub's layout root must be a MyTitleBarView, or this cast throws
            // ClassCastException.
            val view = view_stub_title_bar!!.inflate()
            my_titlebar = view as MyTitleBarView
        }
        if (mainFrNoDataClickBase != null) {
            // The spinner is shown first, then doRefresh lets the subclass reload. The subclass
            // reports the outcome later through the EventBus codes.
            mainFrNoDataClickBase!!.setOnClickListener {
                Log.d(TAG, "onClick: startDowlading")
                startDowlading()
                doRefresh()
            }
        }

        // init runs after the layout and title bar exist and before initView.
        init(savedInstanceState)

        initView()
        initHttpData()
    }

    override fun onResume() {
        super.onResume()
        // Together with onPause, this keeps isTop true only while the activity is resumed, so only
        // the foreground activity reacts to EventBus messages.
        isTop = true
        // Same once-only restart check as in onCreate; nothing runs after it, so no early return
        // is needed here.
        if (App.getUserData() == null) {
            if (UserSPUtil.getBoolean("killSelf")) {
                println("onResume 死了  已经启动过")
            } else {
                println("onResume 死了  未启动")
                UserSPUtil.put("killSelf", true)
                HttpUtils.restartAPP(applicationContext)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isTop = false
    }
    //判断，是否需要销毁这个activity
    fun setNeedFinish(needFinish: Boolean) {
        isNeedFinish = needFinish
    }

    //设置白色背景
    protected fun setBackgroundWhite() {
        // Each of these two wrappers passes one of the only two resources that setMainBackGround
        // restyles the overlay for.
        setMainBackGround(R.drawable.white_big_bg)
    }

    //设置深色背景
    protected fun setBackgroundDeep() {
        setMainBackGround(R.drawable.evaluate_bg_x)
    }

    /**
     * 设置背景
     *
     * @param res
     */
    protected fun setMainBackGround(res: Int) {
        // Does nothing unless all five base views exist, so it has no effect with a custom layout.
        // Any resource other than the two matched below changes only the background and leaves the
        // overlay styling as it was.
        if (mainBaseBg != null && loadingImgShowBase != null && loadingTextShowBase != null
                && loadingNodataShowBase != null && mainFrNoDataClickBase != null) {
            mainBaseBg!!.setBackgroundResource(res)
            when (res) {
                R.drawable.evaluate_bg_x -> {
                    loadingImgShowBase!!.setImageResource(R.drawable.main_fr_loading)
                    loadingTextShowBase!!.setTextColor(Color.parseColor("#7fffffff"))
                    loadingNodataShowBase!!.setTextColor(Color.parseColor("#7fffffff"))
                    mainFrNoDataClickBase!!.setBackgroundResource(R.drawable.round_main_no_data_bg)
                    mainFrNoDataClickBase!!.setTextColor(Color.parseColor("#22DEF0"))
                }
                R.drawable.white_big_bg -> {
                    loadingImgShowBase!!.setImageResource(R.drawable.main_fr_loading1)
                    loadingTextShowBase!!.setTextColor(Color.parseColor("#666666"))
                    loadingNodataShowBase!!.setTextColor(Color.parseColor("#666666"))
                    mainFrNoDataClickBase!!.setBackgroundResource(R.drawable.round_main_no_data_bg1)
                    mainFrNoDataClickBase!!.setTextColor(Color.parseColor("#cccccc"))
                }
            }
        }
    }

    override fun setContentView(layoutResID: Int) {
        //将xml文件生成一个view对象
        setContentView(View.inflate(this, layoutResID, null))
    }

    override fun setContentView(view: View) {
        // main_base_bg is looked up on every call. If it is absent, the view is silently dropped
        // and realContentView keeps its old value.
        val mainBaseBg = findViewById<FrameLayout>(R.id.main_base_bg)
        if (mainBaseBg != null) {
            // Index 0 puts the content beneath any children main_base_bg already has, because a
            // FrameLayout draws later children on top.
            mainBaseBg.addView(view, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            judgeStatusColor()
            realContentView = view
        }
    }

    /**
     * 吧root下的所有view都gone
     */
    fun goneAllView() {
        // Hides both the content and the no-data panel, but only when both exist.
        if (realContentView != null && noDataShowBase != null) {
            realContentView!!.visibility = View.GONE
            noDataShowBase!!.visibility = View.GONE
        }
    }

    /**
     * 所有的fragment请求网络都是失败的
     */
    fun showNoDataView() {
        goneAllView()
        // The panel is made visible even when realContentView is null. Then stopDownLoading turns
        // the spinner into the retry button 800 ms later.
        noDataShowBase?.visibility = View.VISIBLE
        stopDownLoading()
    }

    /**
     * 显示有数据的view
     */
    fun showHaveDataView() {
        // Restores the content and hides the no-data panel; the scheduled handler message still
        // resets the overlay to its retry state behind the hidden panel.
        if (realContentView != null && noDataShowBase != null) {
            realContentView!!.visibility = View.VISIBLE
            noDataShowBase!!.visibility = View.GONE
        }
        stopDownLoading()
    }

    /**
     * 本地是错误信息，显示请求失败view
     */
    fun limitHttpTime() {
        Log.d(TAG, "limitHttpTime:startDowlading ")
        // Unlike showNoDataView, this neither hides the content nor schedules the handler, so the
        // spinner keeps running until showNoDataView or showHaveDataView is called.
        noDataShowBase?.visibility = View.VISIBLE
        startDowlading()
    }

    /**
     * 设置是否需要设置统一的标题栏，登录状态的activity就不需要，有inputDialog的也不需要
     *
     * @param needUnify
     */
    fun setNeedUnify(needUnify: Boolean) {
        this.needUnify = needUnify
    }

    /**
     * 将加载的动画停止
     */
    private fun stopDownLoading() {
        // Each call queues another message, and each message applies the same end-of-loading state
        // again.
        handler.sendEmptyMessageDelayed(0, 800)
    }

    /**
     * 显示正在刷新的条数据[只是网络请求失败，显示的loading]
     */
    private fun startDowlading() {
        // Does nothing unless all four overlay views exist. It swaps the retry button and no-data
        // text for the loading label and image, then starts the rotation.
        if (mainFrNoDataClickBase != null && loadingNodataShowBase != null && loadingTextShowBase != null
                && loadingImgShowBase != null) {
            mainFrNoDataClickBase!!.visibility = View.GONE
            loadingNodataShowBase!!.visibility = View.GONE
            loadingTextShowBase!!.visibility = View.VISIBLE
            loadingImgShowBase!!.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(this, R.anim.loading_round_rotate)
            // The linear interpolator keeps the rotation at a constant speed, so repeated cycles
            // do not visibly speed up and slow down.
            animation.interpolator = LinearInterpolator()
            loadingImgShowBase!!.startAnimation(animation)
            refreshView()
        }
    }

    /**
     * 刷新数据
     */
    protected fun refreshView() {

    }

    fun prepareWaitDialog() {
        // Ensures only one WaitDialog exists per activity.
        if (waitDialog == null) {
            waitDialog = WaitDialog(this)
        }
    }

    fun isValidActivity(): Boolean {
        if (isDestroyed || isFinishing) {
            return false
        }
        return true
    }

    /**
     * 显示等待条
     *
     * @param color         进度条颜色
     * @param stylePosition 样式
     */
    fun showProgressDialog(color: Int, stylePosition: Int) {
        // Shows nothing unless prepareWaitDialog or the no-argument overload has already created
        // the dialog. It also calls show() without checking isShowing.
        if (waitDialog != null) {
            waitDialog!!.setProgressColor(color)
            waitDialog!!.setLoadStyle(stylePosition)
            waitDialog!!.show()
        }
    }

    fun showProgressDialog() {
        // Creates the dialog if needed and shows it only when it is not already visible.
        prepareWaitDialog()

        if (waitDialog != null && !waitDialog!!.isShowing) {
            waitDialog!!.show()
        }
    }

    //关闭加载条
    fun dismissProgressDialog() {
        // Skips dismiss on an activity that is finishing or destroyed.
        if (waitDialog != null && waitDialog!!.isShowing && isValidActivity()) {
            waitDialog!!.dismiss()
        }
    }

    /**
     * 使状态栏透明
     */
    protected fun lucencyNotification() {
        // Both bars become translucent, so the layout can draw behind the status and navigation
        // bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    /**
     * 隐藏标题栏
     */
    protected fun hideTitleBar() {
        // Requires realContentView, so with a custom layout this does nothing even if my_titlebar
        // was set through its setter; setMyTitle below has the same check.
        if (realContentView != null && my_titlebar != null) {
            my_titlebar!!.setVisibility(View.GONE)
        }
    }

    /**
     * 设置标题名称
     *
     * @param tittle
     */
    protected fun setMyTitle(tittle: String?) {
        if (realContentView != null && my_titlebar != null) {
            my_titlebar!!.setTittle(tittle)
        }
    }

    /**
     * 判断标题栏的颜色
     */
    private fun judgeStatusColor() {
        // Runs from onCreate for custom layouts and from setContentView(View) otherwise. It passes
        // true to StatusBarUtil.setStatusTextColor; a true result gives #FFFFFF, and a false
        // result or shouldUseWhiteStatus false gives #1E203E.
        if (shouldUseWhiteStatus()) {
            isLightStatusBar = StatusBarUtil.setStatusTextColor(true, this)
            if (isLightStatusBar) {
                setStatueBarColor("#FFFFFF")
            } else {
                setStatueBarColor("#1E203E")
            }
        } else {
            setStatueBarColor("#1E203E")
        }

    }

    /**
     * 设置状态栏颜色
     *
     * @param color
     */
    protected fun setStatueBarColor(color: String?) {
        // Color.parseColor throws IllegalArgumentException when given null or a malformed string.
        CommentUtil.setStatueBarColor(this, Color.parseColor(color))
    }

    /**
     * 返回我的标题栏
     *
     * @return
     */
    protected fun getMyTitleBarView(): MyTitleBarView? {
        return my_titlebar
    }

    /**
     * 设置是否显示左侧返回键
     *
     * @param isVisiable
     */
    protected fun setIsVisiableBack(isVisiable: Boolean) {
        if (my_titlebar != null) {
            my_titlebar!!.isVisiableBack(isVisiable)
        }
    }

    /**
     * 销毁activity
     *
     * @param activity
     */
    protected fun removeActivity(activity: Activity) {
        // Finishes the activity that is passed in, which need not be this one.
        activity.finish()
    }

    /**
     * 吐司方法
     *
     * @param text
     */
    protected fun showToast(text: String?) {
        // Uses the application instance as context, so it does not depend on this activity's
        // state.
        CommentUtil.showSingleToast(App.getInstance(), text)
    }

    /**
     * activity的跳转，
     *
     * @param cls
     */
    protected fun startActivity(cls: Class<*>?) {
        CommentUtil.startActivity(this, cls)
    }

    /**
     * 设置是否是mainActivity
     *
     * @param isMainActivity
     */
    protected fun setMainActivity(isMainActivity: Boolean) {
        this.isMainActivity = isMainActivity
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Main activity: a back press more than 2000 ms after exitTime shows the toast and records
        // the time, and a press within 2000 ms exits. Example: exitTime 0, press at 10000 gives a
        // toast and exitTime becomes 10000; a press at 11500 (1500 ms later) exits, while a press
        // at 12500 (2500 ms later) shows the toast again. Returning true stops the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (isMainActivity) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    showToast("再按一次退出程序")
                    exitTime = System.currentTimeMillis()
                } else {
                    removeActivity(this)
                    AppManager.getAppManager().AppExit(this)
                    //退出融云
                    RongIM.getInstance().disconnect()
                }
                return true
            } else {
                // Non-main activities fall through to super.onKeyDown after finishing, so the
                // default back handling also runs.
                if (isNeedFinish) {
                    removeActivity(this)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun addDisposable(mDisposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // A null disposable throws NullPointerException here through the !! operator.
        mCompositeDisposable!!.add(mDisposable!!)
    }

    fun clearDisposable() {
        // clear disposes every stored disposable while the composite stays usable for new ones.
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        // Also runs for activities that returned early from onCreate, which were registered with
        // AppManager and EventBus all the same.
        super.onDestroy()
        //移除栈
        AppManager.getAppManager().finishActivity(this)
        clearDisposable()
        EventBus.getDefault().unregister(this)
        if (waitDialog != null && waitDialog!!.isShowing) waitDialog!!.dismiss()
    }

    /**
     * Starts as true, so events that arrive before the first onResume are still handled.
     */
    private var isTop = true

    /**
     * Delivered on the main thread. Every registered activity receives the event, but only the
     * resumed one with needUnify set acts on it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun baseActivityEvent(busModel: EventBusModel) {
        //true表示只有处于顶部才能接受字段
        if (isTop) {
            if (needUnify) {//是否需要统一处理，如果false，就不要
                //这个方法可以切换线程
                when (busModel.code) {
                    "OperationFailedException" -> {
                        //操作失败
                        val errorMsg = busModel.`object` as String
                        AlertDialog(this@BaseKtActivity, 0).builder().setMsg(errorMsg)
                                .setNegativeButton("知道啦",  {

                                }).show()
                    }
                    "OperationLogoutException" -> {
                        //登陆超时
                        val errorMsg = busModel.`object` as String
                        val context = this@BaseKtActivity
                        // The dialog cannot be cancelled, so the user can only leave it through
                        // the button that calls LoginUtil.reLogin. The badge count is cleared
                        // right away, before the button is tapped.
                        AlertDialog(context, 0).builder().setMsg(errorMsg)
                                .setCancelable(false)
                                .setNegativeButton("知道啦",  {
                                    LoginUtil.reLogin(this@BaseKtActivity)
                                }).show()
                        ShortcutBadger.removeCount(context)
                    }
                    "SystemException" -> {
                        //系统错误
                        AlertDialog(this@BaseKtActivity, 0).builder().setMsg("系统出错啦，请稍后再试")
                                .setNegativeButton("知道啦",  {

                                }).show()
                    }
                    "baseActivityshowNoDateView" -> {
                        Log.d(TAG, "baseActivityEvent: baseActivityshowNoDateView")
                        //让没有数据的布局显示
                        showNoDataView()
                    }
                    "baseActivityshowHaveDateView" -> {
                        Log.d(TAG, "baseActivityEvent: baseActivityshowHaveDateView")
                        //让显示数据的布局显示
                        showHaveDataView()
                    }
                    "baseActivitylimitHttpTime" -> {
                        Log.d(TAG, "baseActivityEvent: baseActivitylimitHttpTime")
                        limitHttpTime()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragmentManager = supportFragmentManager
        val size = fragmentManager.fragments.size
        // Sends the result to every fragment in supportFragmentManager and, through handleResult,
        // to each nested child fragment.
        for (i in 0..size - 1) {
            val fragment = fragmentManager.fragments[i]
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data)
            }
        }
    }

    /**
     * 递归调用，对所有的子Fragment生效
     *
     * @param fragment
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private fun handleResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        // Visits the tree depth-first: a parent fragment gets the result before its child
        // fragments do.
        fragment.onActivityResult(requestCode, resultCode, data) //调用每个Fragment的onActivityResult
        //判断fragment中是否有嵌套的fragment
        val childFragment = fragment.childFragmentManager.fragments
        for (f in childFragment) {
            if (f != null) {
                handleResult(f, requestCode, resultCode, data)
            }
        }
    }
}
