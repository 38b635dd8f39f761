/*
 * Shows the detail and playback screen for one audio track. It reads a track id from the launching
 * intent, asks the presenter to load the track's details, and fills the title, tips banner,
 * guidance list and timing text when onGetDataSuccess returns, then hands playback back to the
 * presenter. The presenter then drives setPlaying, updateProgress and setSeekBarMaxValue, which
 * keep the seek bar, the rotating art and the background animation in step. Two embedded fragments
 * report user actions: the bottom controller (play/pause, single loop, countdown button) and the
 * countdown panel (close, item pick). Shared state is the loaded model (null until a load
 * succeeds), the track id, the duration (0 until known) and a flag set once the user picks a play
 * mode. Purchase events from the event bus restart the screen with the same id so its details load
 * again.
 */
package com.talveno.haoshuimian.modules.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.fragment.Music4ControllerFragment;
import com.talveno.haoshuimian.MVP.fragment.MusicCountDownFragment;
import com.talveno.haoshuimian.MVP.model.MusicDetailModel;
import com.talveno.haoshuimian.MVP.presenter.MusicDetailPresenter;
import com.talveno.haoshuimian.MVP.presenter.MusicDetailPresenterImpl;
import com.talveno.haoshuimian.MVP.view.MusicDetailView;
import com.talveno.haoshuimian.MVP.viewmodel.MusicDetailViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MusicDetailGuidanceAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.AwardToastModel;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.RelaxMusicGuidance;
import com.talveno.haoshuimian.modules.cash.BuyMusicActivity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.AnimUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.ShareUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.MusicDetailAnimView;
import com.talveno.haoshuimian.view.RotateImageView;
import com.talveno.haoshuimian.view.toast.AwardToast;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Locale;

import retrofit2.Call;

public class MusicDetailActivity extends BaseActivity implements MusicDetailView,
        MusicCountDownFragment.MusicCountDownListener,
        Music4ControllerFragment.MusciControllerListener {

    /**
     * Extra key under which start() stores the track id; handIntent reads it back only when the
     * intent's "key" extra is 0.
     */
    private static final String EXTRA_MUSIC_DID = "extra_music_did";

    private static final String TAG = "MusicDetailActivity";
    private static final String TAG_STORAGE_PERMISSION = "TAG_STORAGE_PERMISSION";

    /**
     * Sets only the id extra, so handIntent takes the default branches: no push handling, no
     * slide-down exit and the share overlay hidden.
     */
    public static void start(Context context, String did) {
        Intent intent = new Intent(context, MusicDetailActivity.class);
        intent.putExtra(EXTRA_MUSIC_DID, did);
        context.startActivity(intent);
    }

    @BindView(R.id.img_left_back)
    ImageView imgLeftBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_music_type)
    TextView tvMusicType;
    @BindView(R.id.top_place_holder)
    View topPlaceHolder;
    @BindView(R.id.img_rotate_art)
    RotateImageView imgRotateArt;

    @BindView(R.id.recycler_guide)
    RecyclerView recyclerGuide;

    @BindView(R.id.img_music_line)
    ImageView imgMusicLine;
    @BindView(R.id.tv_time_play)
    TextView tvTimePlay;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_time_total)
    TextView tvTimeTotal;

    @BindView(R.id.tv_music_time_close)
    TextView tvMusicTimeClose;

    @BindView(R.id.ll_buy_vip_notice)
    LinearLayout llBuyVipNotice;
    @BindView(R.id.tv_buy_vip_notice)
    TextView tvBuyVipNotice;
    @BindView(R.id.music_detail_anim_view)
    MusicDetailAnimView musicDetailAnimView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.fr_share)
    FrameLayout fr_share;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Latest loaded details; null before the first successful load and again right after
     * onNewIntent, which is why onResume and onCountDownItemClick check it before replaying.
     */
    private MusicDetailModel musicDetailModel;
    private MusicDetailGuidanceAdapter adapter;

    private MusicDetailPresenter presenter;
    private Music4ControllerFragment controllerFragment;
    private MusicCountDownFragment countDownFragment;

    /**
     * Track id from the current intent; used for loading, for restarting after a purchase event
     * and for reporting a finished share.
     */
    private String did;

    /**
     * Track duration pushed by the presenter through setSeekBarMaxValue; it stays 0 until then,
     * and onClickCountDownBtn refuses to open the countdown panel while it is 0.
     */
    private int maxDutation;
    /**
     * Set once the user picks single loop or a countdown item; after that setSeekBarMaxValue no
     * longer prepares the countdown fragment again.
     */
    private boolean isClicked = false;
    /**
     * Taken from the intent's "isExitAnim" extra; when true, finish() swaps the default exit for a
     * slide-down transition.
     */
    private boolean isExitAnim =false;

    @Override
    public void finish() {
        // overridePendingTransition has to follow finish() to replace the transition for this
        // closing.
        super.finish();
        if(isExitAnim)
            overridePendingTransition(R.anim.ac_no,R.anim.ac_down);
    }

    /**
     * handIntent runs before the presenter exists, and both fragments are found and wired to this
     * activity before presenter.initView, so presenter callbacks can already reach them.
     */
    @Override
    protected void initView() {
        hideTitleBar();
        lucencyNotification();
        handIntent(getIntent());
        loadingView.showImmediate();

        tvMusicName.setSelected(true);

        controllerFragment = (Music4ControllerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.bottom_controller);
        controllerFragment.setMusciControllerListener(this);

        countDownFragment = (MusicCountDownFragment) getSupportFragmentManager()
                .findFragmentById(R.id.count_down_fragment);
        // maxDutation is still 0 here; setSeekBarMaxValue pushes the real duration to the fragment
        // later.
        countDownFragment.setDuration(maxDutation);
        countDownFragment.setMusicCountDownListener(this);

        MusicDetailViewModel musicViewModel = ViewModelProviders.of(this)
                .get(MusicDetailViewModel.class);
        // The view model is scoped to this activity through ViewModelProviders, so it outlives
        // configuration changes while the presenter is rebuilt with each initView.
        presenter = new MusicDetailPresenterImpl(musicViewModel, this);
        presenter.initView(this);

        seekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    @Override
    protected void lucencyNotification() {//android 6.0以上设置状态栏颜色
    // On API 23+ the window lays out under a transparent status bar with dark icons, so
    // topPlaceHolder is shown to keep content below it; older versions hide the placeholder.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        topPlaceHolder.setVisibility(View.VISIBLE);
        Window window=getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏字体黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色透明
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }else {
        topPlaceHolder.setVisibility(View.GONE);
    }
}


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent; current playback is stopped
        // and the model cleared before the new track loads, so onResume cannot replay the old
        // track.
        setIntent(intent);
        handIntent(intent);
        presenter.stopMusic();
        musicDetailModel = null;
        initHttpData();
    }

    private void handIntent(Intent intent){
        int ispush=intent.getIntExtra("ispush",0);
        isExitAnim=intent.getBooleanExtra("isExitAnim",false);
        // When opened from a push, the JSON payload is parsed and the stored message for the
        // current user and that message key is marked read ("1"); if no such row exists, nothing
        // is written.
        if (ispush==1){

            String pushjson=intent.getStringExtra("pushjson");
            ActiveMessage activeMessage= JSONObject.parseObject(pushjson,ActiveMessage.class);
            ActiveMessageDao activeMessageDao=GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            ActiveMessage dbData=activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey())).unique();
            if (dbData!=null){
                dbData.setReaded("1");
                activeMessageDao.update(dbData);
            }
        }

        // A "key" of 0 (the default) takes the id from EXTRA_MUSIC_DID; any other value expects a
        // serialized BuyMusicModel under "model" and takes its did.
        int key=intent.getIntExtra("key",0);
        if(key==0) {

            did = intent.getStringExtra(EXTRA_MUSIC_DID);
        }
        else {
            BuyMusicModel model= (BuyMusicModel) intent.getSerializableExtra("model");
            Log.d(TAG, "handIntent: model="+model.toString());
            did=model.did;

        }


        // The share overlay is shown only when the intent asks for it, and hidden otherwise.
        boolean isShowShareGuide=intent.getBooleanExtra("show_share_guide",false);
        if(isShowShareGuide){
            fr_share.setVisibility(View.VISIBLE);
        }else {
            fr_share.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initHttpData() {

        presenter.initHttpData(did);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // login, buyGroupMusic and buyVip pause playback before leaving, so coming back restarts
        // it once details are loaded; the background animation resumes only if it had started,
        // since onPause paused it.
        if (musicDetailModel != null) {
            presenter.rePlayMusic(musicDetailModel);
        }
        if (musicDetailAnimView.isAnimStarted()) {
            musicDetailAnimView.resumeAnimation();
        }
    }

    /**
     * Back releases playback through destroyMusic before closing; both share targets hide the
     * overlay and share only when share data has loaded; the notice hands the current model to the
     * presenter's purchase flow.
     */
    @OnClick({R.id.img_left_back, R.id.img_share, R.id.fr_share, R.id.ll_buy_vip_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left_back:
                presenter.destroyMusic();
                removeActivity(this);
                break;
            case R.id.img_share:
            case R.id.fr_share:
                fr_share.setVisibility(View.GONE);
                if(musicDetailModel!=null&&musicDetailModel.sharedata!=null){
                    shareMusic();
                }

                break;
            case R.id.ll_buy_vip_notice:
                presenter.buyMusic(musicDetailModel);
                break;
        }
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh from the base class loads the details of the current did again.
        initHttpData();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_music_detail;
    }

    @Override
    public void updateProgress(int position) {
        // position is in milliseconds, the same unit as the seek bar max set in
        // setSeekBarMaxValue.
        seekbar.setProgress(position);
        tvTimePlay.setText(toDurationText(position));
    }

    @Override
    public void onGetDataSuccess(MusicDetailModel musicModel) {
        loadingView.hide();

        this.musicDetailModel=musicModel;

        // popup holds JSON for an award toast, shown with the application context so it is not
        // tied to this activity.
        if(!TextUtils.isEmpty(musicModel.popup)&&!TextUtils.isEmpty(musicModel.popup)){
            AwardToastModel model=JSON.parseObject(musicModel.popup,AwardToastModel.class);
            AwardToast.makeText(App.getInstance(),model,Toast.LENGTH_SHORT).show();
        }



        // The tips banner is shown only when the server sends tips text; title and subtitle fall
        // back to "".
        if (TextUtils.isEmpty(musicModel.tips)) {
            llBuyVipNotice.setVisibility(View.GONE);
        } else {
            llBuyVipNotice.setVisibility(View.VISIBLE);
            tvBuyVipNotice.setText(musicModel.tips);
        }

        tvMusicName.setText(TextUtils.isEmpty(musicModel.title)?"":musicModel.title);
        tvMusicType.setText(TextUtils.isEmpty(musicModel.subtitle)?"":musicModel.subtitle);

        initGuidanceRecyclerView(musicModel.guidance);

        // Played time restarts at 00:00, and the total shows the server's play_time text until
        // setSeekBarMaxValue replaces it with the formatted duration.
        tvTimePlay.setText(toDurationText(0));
        tvTimeTotal.setText(musicModel.play_time);

        // Playback starts as soon as details arrive.
        presenter.rePlayMusic(musicModel);
    }

    @Override
    public void onGetDataFailed() {
        loadingView.hide();
    }

    @Override
    public void setPlaying(boolean playing) {
        controllerFragment.setPlauPauseBtnChanged(playing);

        // The background animation is started on the first play and resumed on later ones, so it
        // continues where pauseAnimation left it.
        if (playing) {
            imgRotateArt.startRotation();
            if (musicDetailAnimView.isAnimStarted()) {
                musicDetailAnimView.resumeAnimation();
            } else {
                musicDetailAnimView.startAnimation();
            }
        } else {
            imgRotateArt.stopRotation();
            musicDetailAnimView.pauseAnimation();
        }
    }

    /**
     * 设置进度条的duration
     *
     * @param maxValue duration
     */
    @Override
    public void setSeekBarMaxValue(int maxValue) {
        maxDutation = maxValue;
        seekbar.setMax(maxValue);
        tvTimeTotal.setText(toDurationText(maxDutation));
        // Every call resets the played time text to 00:00.
        tvTimePlay.setText(toDurationText(0));

        // The countdown fragment gets the duration and the presenter is told it is ready only
        // while the duration is positive and the user has not yet picked a play mode.
        if(!isClicked) {
            if (maxDutation > 0 && countDownFragment != null) {
                countDownFragment.setDuration(maxDutation);
                presenter.onCountDownFragmentPrepared();
            }
        }
    }

    @Override
    public void login() {
        // Playback pauses before the login screen opens; onResume restarts it when this screen
        // returns.
        presenter.pauseMusic();
        LoginUtil.login(MusicDetailActivity.this, "41",false);
    }

    @Override
    public void buyGroupMusic(String failed_group) {
        presenter.pauseMusic();

        Intent intent=new Intent(MusicDetailActivity.this, BuyMusicActivity.class);
        intent.putExtra("majortype",failed_group);
        // "key" 1 is passed on with the group to the purchase screen.
        intent.putExtra("key",1);
        startActivity(intent);
    }

    @Override
    public void buyVip() {
        presenter.pauseMusic();
        Intent intent = new Intent(MusicDetailActivity.this, BuyVipActivity.class);
        startActivity(intent);
    }

    @Override
    public void musicCountDownEndFinish() {
        // When the countdown ends, the screen closes.
        removeActivity(this);
    }

    @Override
    public void selectSinglePlay() {
        if(controllerFragment!=null)
        controllerFragment.selectSinglePlay();
    }


    private void initGuidanceRecyclerView(RelaxMusicGuidance guidance) {
        // A new adapter is built on each load; the list is hidden when the guidance yields no
        // items.
        recyclerGuide.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicDetailGuidanceAdapter(guidance);
        recyclerGuide.setAdapter(adapter);

        if (adapter.getItemCount() == 0) {
            recyclerGuide.setVisibility(View.GONE);
        } else {
            recyclerGuide.setVisibility(View.VISIBLE);
        }
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener =
            new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // While dragging, the presenter's progress updates stop so they do not move
                    // the thumb under the finger; since onProgressChanged does nothing, the time
                    // text changes only through the presenter.
                    if (null != presenter) {
                        presenter.stopSeekBarUpdate();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    //拖拽后更新
                    if (null != presenter) {
                        // On release, playback seeks to the chosen progress in milliseconds.
                        presenter.mediaPlayerSeekPos(seekBar.getProgress());
                    }
                }
            };

    /**
     * 将毫秒转换成时长文本
     *
     * @param duration 毫秒
     * @return mm:ss 或 h:mm:ss 形式文本
     */
    private String toDurationText(int duration) {
        // Adding 500 rounds to the nearest second: 59499 ms gives 59 s ("00:59") and 59500 ms
        // gives 60 s ("01:00"); 3725400 ms gives 3725 s, so 62 total minutes, 5 s, 2 min, 1 h, and
        // "1:02:05".
        int mSeconds = (duration + 500) / 1000;
        int mMinutes = mSeconds / 60;

        int seconds = mSeconds % 60;
        int minutes = mMinutes % 60;
        int hours = mMinutes / 60;

        StringBuilder builder = new StringBuilder();
        // Hours get no padding and appear only when at least one whole hour is present.
        if (hours > 0) {
            builder.append(hours);
            builder.append(":");
        }

        builder.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
                .append(String.format(Locale.getDefault(), "%02d", seconds));

        return builder.toString();
    }

    @Override
    public void onCloseClick() {
        // The panel is hidden and the presenter told so only when it is open, so repeat calls do
        // nothing.
        if (llContainer.getVisibility() == View.VISIBLE) {
            AnimUtils.hideTranslateAnim(llContainer);
            presenter.setCountDownStatus(false);
        }
    }

    @Override
    public void onCountDownItemClick() {
        // Marking the pick first stops setSeekBarMaxValue from preparing the countdown again;
        // playback restarts if details are loaded, then the panel closes.
        isClicked = true;
        controllerFragment.onCountDownItemClick();
        if (musicDetailModel != null) {
            presenter.rePlayMusic(musicDetailModel);
        }
        onCloseClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share library as well, so its listener in shareMusic can be called
        // back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void shareMusic() {
        // Only a completed share is reported, through saveSuccess; start, error and cancel are
        // ignored.
        ShareUtils.getInstance(this).share(this, musicDetailModel.sharedata.title,musicDetailModel.sharedata.url ,musicDetailModel.sharedata.desc,musicDetailModel.sharedata.pic, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                saveSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open countdown panel; otherwise it releases playback and closes the
        // screen. Returning true consumes the press so the default back handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (llContainer.getVisibility() == View.VISIBLE) {
                    AnimUtils.hideTranslateAnim(llContainer);
                    presenter.setCountDownStatus(false);
                } else {
                    presenter.destroyMusic();
                    removeActivity(this);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPlayPauseBtnClicked(boolean isNowPlaying) {
        // isNowPlaying is the state before the click: playing means pause, otherwise playback
        // restarts with the loaded model.
        if (isNowPlaying) {
            presenter.pauseMusic();
        } else {
            presenter.rePlayMusic(musicDetailModel);
        }
    }

    @Override
    public void onSinglePlayClicked() {
        // Like a countdown pick, this stops setSeekBarMaxValue from preparing the countdown again.
        isClicked = true;
        showToast("单曲循环播放");
        presenter.onSinglePlayClicked(musicDetailModel);
    }

    /**
     * 定时关闭按钮的点击事件
     */
    @Override
    public void onClickCountDownBtn() {
        Log.d(TAG, "onClickCountDownBtn: ");
        // The panel opens only once the duration is known and the panel is hidden; with no
        // duration the user is told the timer is unavailable.
        if (maxDutation > 0) {
            if (llContainer.getVisibility() != View.VISIBLE) {
                Log.d(TAG, "onClickCountDownBtn: showTranslateAnim");
                presenter.setCountDownStatus(true);
                AnimUtils.showTranslateAnim(llContainer);
            }
        } else {
            showToast("获取音乐信息失败，无法定时关闭");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void musicDetailBuyMusicFinish(EventBusModel musicModel) {
        // Any of the four purchase codes closes this screen and starts a fresh one for the same
        // did so details load again; other codes are ignored.
        String code = musicModel.getCode();
        switch (code) {
            case "on_payment_successed":
            case "buy_music_finish":
            case "buy_vip_activity":
            case "finish_buy_activity":
                removeActivity(this);
                start(this,did);
                break;
        }
    }
    private void saveSuccess() {
        // Reports a finished share for the current did; the response is ignored.
        RetrofitSingleton.get().shareMusicSuccess(did).enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing here pairs with the resume in onResume.
        musicDetailAnimView.pauseAnimation();
    }
}
