/*
 * Runs the relax-music screen. It has a two-page ViewPager (player at page 0, music list at page
 * 1), a right-hand drawer that holds the recommend list, a video container and a swipe guide shown
 * on the first visit. RelaxMusicPlayerViewModel publishes the pager's scroll offset and a
 * bottom-sheet slide offset, and the two are combined into the page indicator's alpha.
 * RelaxMusicViewModel supplies the loaded music used for sharing, and it receives a preset
 * purchased track from incoming intents. The back key and the close button both go through
 * closeContent, which unwinds one layer per press before the screen is removed.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.MVP.fragment.RelaxMusicPagerFragment;
import com.talveno.haoshuimian.MVP.fragment.RelaxMusicPlayerFragment;
import com.talveno.haoshuimian.MVP.fragment.RelaxMusicRecommendListFragment;
import com.talveno.haoshuimian.MVP.model.RelaxMusicModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicPlayerViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Result;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.fragment.SimpleVideoFragment;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.ShareUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.TranslationPageTransformer;
import com.talveno.haoshuimian.view.viewpager.SlowDownViewPagerScroller;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 放松音乐页面
 */
public class RelaxMusicActivity extends BaseActivity implements SimpleVideoFragment.Callback {


    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.layout_guider)
    LinearLayout layoutGuider;
    @BindView(R.id.page_indicator)
    View page_indicator;
    /**
     * Holds dot_1 and dot_2 in that order, so a dot's index equals the page index that
     * onPageSelected compares against.
     */
    @BindViews({R.id.dot_1, R.id.dot_2})
    List<View> dots;


    /**
     * Latest SUCCESS value from RelaxMusicViewModel. It stays null until one arrives, and sharing
     * is skipped while it or its sharedata is null.
     */
    private RelaxMusicModel relaxMusicModel;
    private Adapter adapter;

    private static final String TAG_STORAGE_PERMISSION = "TAG_STORAGE_PERMISSION";

    @Override
    public void onVideoEvent(String eventName, Map<String, String> map) {

    }

    /**
     * Serves two fixed pages: position 0 is the player and any other position is the list pager.
     * FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet, so
     * each call builds a new instance.
     */
    private class Adapter extends FragmentPagerAdapter {

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            if (position == 0) {
                fragment = new RelaxMusicPlayerFragment();
            } else {
                fragment = new RelaxMusicPagerFragment();
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }


        public Adapter(FragmentManager fm) {
            super(fm);
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Adds the recommend list only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate in the container.
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_recommend_list, new RelaxMusicRecommendListFragment()).commit();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_relax_music;
    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void initView() {
        handleIntent(getIntent());
        setMyTitle("放松音乐");
        SlowDownViewPagerScroller slowDownViewPagerScroller = new SlowDownViewPagerScroller(this, 1.5f, CommentUtil.getDisplayWidth(this));
        slowDownViewPagerScroller.initViewPagerScroll(view_pager);

        adapter = new Adapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
        view_pager.setPageTransformer(false, new TranslationPageTransformer());
        // The first dot is selected by hand because onPageSelected does not fire for the initial
        // page.
        dots.get(0).setSelected(true);
        RelaxMusicPlayerViewModel viewModel = ViewModelProviders.of(this).get(RelaxMusicPlayerViewModel.class);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Folds page index and fraction into a single 0..1 value. Halfway from page 0
                // gives 0 + 0.5 = 0.5, and resting on page 1 gives 1 + 0 = 1. The clamps hold
                // overscroll inside that range.
                float offset = positionOffset + position;
                if (offset < 0) {
                    offset = 0;
                }
                if (offset > 1) {
                    offset = 1;
                }
                viewModel.viewPagerOffsetLiveData.setValue(offset);
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        drawer_layout.setDrawerShadow(R.drawable.drawer_shadow_right, Gravity.RIGHT);
        // The drawer starts locked closed, so an edge swipe cannot open it and only
        // showRecommendMusicList can. The listener unlocks it while it is open so it can be swiped
        // shut, then locks it again on close.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawer_layout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
        subscribe();
        startGuide();
    }

    private void startGuide() {
        // The flag is written before the guide is shown, so the guide appears on the first visit
        // only, even if the user never completes the swipe.
        boolean hasVisit = UserSPUtil.getBoolean("has_visit_relax_music");
        if (hasVisit) {
            if (layoutGuider.getVisibility() != View.GONE) {
                layoutGuider.setVisibility(View.GONE);
            }
            return;
        }
        UserSPUtil.put("has_visit_relax_music", true);
        if (layoutGuider.getVisibility() != View.VISIBLE) {
            layoutGuider.setVisibility(View.VISIBLE);
        }
        LottieComposition.Factory.fromAssetFileName(this, "decline_arrows.json", new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition lottieComposition) {
                animationView.setComposition(lottieComposition);
                // Repeats the arrow animation forever, until the swipe cancels it.
                animationView.setRepeatCount(LottieDrawable.INFINITE);
                animationView.resumeAnimation();
            }
        });
        // These are one-element arrays so the anonymous touch listener can update values captured
        // from this method.
        final float[] mPosX = {0};
        final float[] mCurPosX = {0};
        // 向左滑动超过50像素时打开音乐列表并隐藏引导
        layoutGuider.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mPosX[0] = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mCurPosX[0] = event.getX();
                    System.out.println("mPos==" + mPosX[0] + ", curPos=" + mCurPosX[0]);
                    // Only a leftward swipe of more than 50 px counts. For example, down at x=400
                    // and up at x=320 gives 80, which opens the list page and hides the guide.
                    // Taps and rightward swipes give a value of 50 or less and do nothing.
                    if (mPosX[0] - mCurPosX[0] > 50) {
                        showMusicLists();
                        layoutGuider.setVisibility(View.GONE);
                        if (animationView.isAnimating()) {
                            animationView.cancelAnimation();
                        }
                    }
                }
                // Every touch is consumed, so views under the guide receive nothing while it is
                // visible.
                return true;
            }
        });


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * 处理外部跳转的intent，播放传入的购买音乐
     *
     * @param intent
     */
    private void handleIntent(Intent intent) {
        // Only key == 1 is handled. The purchased model is pushed into the activity-scoped
        // RelaxMusicViewModel's preset LiveData for its observers. An intent without the extra
        // defaults to 0 and is ignored.
        if (intent.getIntExtra("key", 0) == 1) {
            BuyMusicModel musicModel = (BuyMusicModel) intent.getSerializableExtra("model");
            RelaxMusicViewModel musicViewModel = ViewModelProviders.of(this).get(RelaxMusicViewModel.class);
            musicViewModel.getPresetMusicLiveData().setValue(musicModel);
        }
    }

    private void subscribe() {

        RelaxMusicViewModel viewModel = ViewModelProviders.of(this).get(RelaxMusicViewModel.class);
        viewModel.getLiveData().observe(this, new Observer<Result<RelaxMusicModel>>() {
            @Override
            public void onChanged(Result<RelaxMusicModel> musicModelResult) {
                // Null and non-SUCCESS results are ignored, so the last loaded model stays in use.
                if (musicModelResult != null && musicModelResult.status == Status.SUCCESS) {
                    relaxMusicModel = musicModelResult.value;
                }
            }
        });
        final RelaxMusicPlayerViewModel relaxMusicPlayerViewModel = ViewModelProviders.of(this).get(RelaxMusicPlayerViewModel.class);
        // combineLatest emits only after each source has produced a value. startWith(0f) lets the
        // indicator alpha be computed before either LiveData changes. The publishers are bound to
        // this activity's lifecycle.
        Flowable<Float> viewPagerOffsetFlowable = Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(this, relaxMusicPlayerViewModel.viewPagerOffsetLiveData)).startWith(0f);
        Flowable<Float> bottomSheetOffsetFlowable = Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(this, relaxMusicPlayerViewModel.bottomSheetSlideOffsetLiveData)).startWith(0f);
        Flowable.combineLatest(viewPagerOffsetFlowable, bottomSheetOffsetFlowable, new BiFunction<Float, Float, Float>() {
            @Override
            public Float apply(Float offset1, Float offset2) throws Exception {
                if (null != offset1 && null != offset2) {
                    // Computes alpha = a + (1 - b)(1 - a), where a is the pager offset and b is
                    // the sheet offset. On the player page (a=0) the alpha is 1 - b, so with b=1
                    // it is 0 and the indicator fades as the sheet slides. On the list page (a=1)
                    // it is always 1. Midway, with a=0.5 and b=1, it is 0.5.
                    return offset1 + (1 - offset2) * (1 - offset1);
                }
                return null;
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Float>() {
            @Override
            public void accept(Float alpha) throws Exception {
                if (null != alpha) {
                    page_indicator.setAlpha(alpha);
                }
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.btn_close, R.id.btn_share})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                closeContent();
                break;
            case R.id.btn_share:
                // Share does nothing until a model that has sharedata has loaded, and shareMusic
                // relies on this check.
                if (relaxMusicModel != null && relaxMusicModel.sharedata != null) {
                    shareMusic();
                }
                break;
        }
    }

    public void closeContent() {
        // Each call closes one layer in this order: open drawer, then video fragment, then list
        // page back to the player, then whatever the player fragment itself closes. Only when none
        // of these applies does the screen close.
        if (drawer_layout.isDrawerOpen(Gravity.RIGHT)) {
            drawer_layout.closeDrawer(Gravity.RIGHT);
            return;
        }
        // Asks the video fragment to hide itself instead of removing it here. Removal happens in
        // hideVideo.
        if (null != getSupportFragmentManager().findFragmentById(R.id.container_video)) {
            ((SimpleVideoFragment) getSupportFragmentManager().findFragmentById(R.id.container_video)).goneVideo();
            return;
        }
        if (view_pager.getCurrentItem() != 0) {
            view_pager.setCurrentItem(0);
            return;
        }
        RelaxMusicPlayerFragment playerFragment = (RelaxMusicPlayerFragment) getSupportFragmentManager().findFragmentByTag(CommentUtil.makeFragmentName(R.id.view_pager, 0));
        // A true result means the player fragment handled the close, so the activity stays.
        if (playerFragment != null && playerFragment.closeContent()) {
            return;
        }
        // Announces the close before removal. The removeActivity override then posts
        // refresh_service_buy as well.
        EventBus.getDefault().post(new EventBusModel("close_relax_music", null));
        removeActivity(this);
    }

    @Override
    protected void removeActivity(Activity activity) {
        super.removeActivity(activity);
        // The refresh notice is sent only when this activity is the one being removed.
        if (activity == this) {
            EventBus.getDefault().post(new EventBusModel("refresh_service_buy", ""));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so share flows started from this screen receive
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void showMusicLists() {
        view_pager.setCurrentItem(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses take the same layered path as the close button. Returning true stops the
        // default back handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            closeContent();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    public void playVideo(String videoUrl) {
        // replace keeps at most one video fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_video, SimpleVideoFragment.newInstance(videoUrl)).commit();
    }

    @Override
    public void hideVideo() {
        SimpleVideoFragment fragment = (SimpleVideoFragment) getSupportFragmentManager().findFragmentById(R.id.container_video);
        if (null != fragment) {
            // commitAllowingStateLoss lets the removal go through even after state has been saved,
            // instead of throwing.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventBusModel(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()) {
            // After a purchase finishes, this instance is removed and a new RelaxMusicActivity is
            // started in its place.
            case "buy_music_finish":
                removeActivity(this);
                startActivity(RelaxMusicActivity.class);
                break;
        }
    }

    /**
     * 分享当前音乐
     */
    private void shareMusic() {
        // Requires relaxMusicModel and its sharedata to be non-null, which onClickView checks
        // before calling this.
        ShareUtils.getInstance(this).share(this, relaxMusicModel.sharedata.title, relaxMusicModel.sharedata.url, relaxMusicModel.sharedata.desc, relaxMusicModel.sharedata.pic, null);
    }

    public void showRecommendMusicList() {
        // Opens the drawer with animation. The drawer listener then unlocks it while it stays
        // open.
        drawer_layout.openDrawer(Gravity.RIGHT, true);
    }


}
