/*
 * Runs a music player screen with two modes. In the first, one presenter plays a single track
 * (playtype 1). In the second, three more presenters play a mix of up to three nature sounds
 * (playtype 2), and each mode has its own player panel, controller fragment and count-down
 * fragment. The catalogue arrives in onSuccessMusic, which builds one pager tab per category;
 * selections then come from intent extras (setfromdata, onNewIntent) or from "selectmusic" events
 * posted by the tab fragments. Presenters report back through setPlaying*, setSeekBarMaxValue* and
 * updateProgress, while a one-second Timer feeds a main-thread Handler that updates or ends the
 * mix count-down.
 */
package com.talveno.haoshuimian.modules.audio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MusicDetailGuidanceAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.RelaxMusicGuidance;
import com.talveno.haoshuimian.modules.cash.BuyMusicActivity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel1;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel2;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel3;
import com.talveno.haoshuimian.packagelv.mvpinterface.MusicNewInterface;
import com.talveno.haoshuimian.packagelv.mvppresenter.MusciNewPresenter;
import com.talveno.haoshuimian.packagelv.mvppresenter.MusciNewPresenter1;
import com.talveno.haoshuimian.packagelv.mvppresenter.MusciNewPresenter2;
import com.talveno.haoshuimian.packagelv.mvppresenter.MusciNewPresenter3;
import com.talveno.haoshuimian.packagelv.view.CircleSeekBar;
import com.talveno.haoshuimian.utils.AnimUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The non-ZRY listener callbacks serve the single-track panel and its presenter, and the
 * ZRY-suffixed callbacks serve the mix panel and presenter1 to presenter3; the activity is
 * registered as both listeners in initView.
 */
public class MusicNew2Activity extends BaseActivity  implements MusicNewInterface, MusicCountDownFragmentNew.MusicCountDownListener, Music4ControllerFragmentNew.MusciControllerListener, MusicCountDownFragmentNewZRY.MusicCountDownListenerZRY, Music4ControllerFragmentNewZRY.MusciControllerListenerZRY {

    /**
     * Mix-mode player panel; every path that switches mode hides one of
     * layoutplayer1/layoutplayer2 and shows the other, so only one panel is visible at a time.
     */
    @BindView(R.id.layoutplayer2)
    RelativeLayout layoutplayer2;

    @BindView(R.id.recycler_guide)
    RecyclerView recyclerGuide;
    @BindView(R.id.img_guidance)
    ImageView imgGuidance;
    @BindView(R.id.layoutbg)
    LinearLayout layoutbg;
    /**
     * img1 to img3 are the three mix-slot icons; setimg puts them into listimg, whose order is
     * rotated whenever the oldest slot is dropped so that image n keeps matching slot n.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.ll_containernew)
    LinearLayout llContainernew;
    /**
     * Single-track player panel, holding the rotating disc image and the circular seek bar.
     */
    @BindView(R.id.layoutplayer1)
    RelativeLayout layoutplayer1;
    @BindView(R.id.imgmusciplay)
    ImageView imgmusciplay;
    @BindView(R.id.imgplay2)
    ImageView imgplay2;
    @BindView(R.id.layoutbgzry)
    LinearLayout layoutbgzry;
    @BindView(R.id.ll_containernewzry)
    LinearLayout llContainernewzry;
    @BindView(R.id.layoutfragemne)
    RelativeLayout layoutfragemne;
    @BindView(R.id.text_reload)
    TextView textReload;
    @BindView(R.id.layout_nodata)
    LinearLayout layoutNodata;
    @BindView(R.id.layout_guidance)
    LinearLayout layoutGuidance;
    @BindView(R.id.imgback)
    ImageView imgback;
    @BindView(R.id.imgsearch)
    ImageView imgsearch;
    @BindView(R.id.texttitle)
    TextView texttitle;
    @BindView(R.id.music_viewpager)
    ViewPager musicViewpager;
    @BindView(R.id.tab_music)
    XTabLayout tabMusic;
    @BindView(R.id.circle_seekbar)
    CircleSeekBar circleSeekbar;
    @BindView(R.id.textime_start)
    TextView textimeStart;
    @BindView(R.id.texttime_end)
    TextView texttimeEnd;
    @BindView(R.id.layouyonclick)
    LinearLayout layouyonclick;
    /**
     * Track chosen most recently in single-track mode; the controller's play/pause and count-down
     * callbacks replay this bean, so it must be set before those buttons can resume anything.
     */
    MusiclistBean.MusicdataBean.ListsBean selectbean;
    public MusiclistBean musicbean;
    private MusicCountDownFragmentNew countDownFragment;
    private MusicCountDownFragmentNewZRY countDownFragmentZRY;
    /**
     * musicisplaying mirrors the single-track presenter through setPlaying; musicisplaying1 to
     * musicisplaying3 mirror mix slots 0 to 2 through setPlaying1 to setPlaying3.
     */
    boolean isplay = false;
    boolean musicisplaying = false;
    boolean musicisplaying1 = false;
    boolean musicisplaying2 = false;
    boolean musicisplaying3 = false;
    /**
     * Once true, setSeekBarMaxValue stops pushing new durations to the count-down fragment, so a
     * chosen count-down is not overwritten; a single-track selection clears it, and a count-down
     * item or single-loop click sets it.
     */
    private boolean isClicked = false;
    /**
     * Same role as isClicked for mix slots 0, 1 and 2; while false, a duration report from that
     * slot reconfigures the mix count-down fragment, and for slot 0 also restarts the timer.
     */
    private boolean isClickedZRY = false;
    private boolean isClickedZRY2 = false;
    private boolean isClickedZRY3 = false;
    private boolean isExitAnim = false;
    private Music4ControllerFragmentNew controllerFragment;
    private Music4ControllerFragmentNewZRY controllerFragmentZRY;
    MusciNewPresenter presenter;
    MusciNewPresenter1 presenter1;
    MusciNewPresenter2 presenter2;
    MusciNewPresenter3 presenter3;
    MusicDetailGuidanceAdapter musicGuidanceAdapter;
    RelaxMusicGuidance Guidance;
    private Adapter adapter;
    /**
     * 1 means single-track mode and 2 means mix mode; the purchase dialog buttons read it to
     * decide what to pause. In mode 2 the lists declared next are index-aligned, one entry per
     * slot: slot n drives presenter n+1 and listimg.get(n), and at most three slots are kept.
     */
    int playtype = 1;
    //播放的自然音
    public List<MusiclistBean.MusicdataBean.ListsBean> listdataplay = new ArrayList<>();
    //各个图标的链接
    public List<String> listiconurl = new ArrayList<>();
    //播放图标
    public List<ImageView> listimg = new ArrayList<>();
    //点击该音乐的下标
    public List<Integer> listpostion = new ArrayList<>();
    //是否播放
    public List<String> listshow = new ArrayList<>();
    //自然音的标题
    public List<String> listtitle = new ArrayList<>();
    //暂停的音乐
    public List<Integer> liststopactivity = new ArrayList<>();
    //来源页面标识
    String fromactivity = "";
    /**
     * Category index and item index of the latest selection; setzrtcountdowm reads the item's
     * playnum through this pair, and the mix controls use indexzry to find the category's
     * fragment.
     */
    int indexzry = 0;
    int positionzry;
    public List<Integer> listzryposition = new ArrayList<>();
    public List<Integer> liststop = new ArrayList<>();
    /**
     * One fragment per catalogue category, filled by initViewPager; Adapter.getItem returns
     * straight from this list, which is why casting adapter.getItem(i) to MusicFragmentNew reaches
     * these same instances.
     */
    List<MusicFragmentNew> listfragment = new ArrayList<>();
    private int timerStatus = 0;
    /**
     * TotalNum is the mix count-down length in milliseconds, and timer_couting is what remains of
     * it. Each timer tick subtracts timer_unit (1000 ms) from timer_couting.
     */
    private int TotalNum;// 计时总的时间
    private long timer_couting;// 剩余计时时间
    private long timer_unit = 1000;

    /**
     * Recreated by startTimer on every start, because a cancelled java.util.Timer cannot schedule
     * further tasks.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Last duration reported by the single-track presenter; the count-down button refuses to open
     * its panel while this is 0. maxDutation1 to maxDutation3 hold the same value for mix slots 0
     * to 2.
     */
    private int maxDutation = 0;
    private int maxDutation1 = 0;
    private int maxDutation2 = 0;
    private int maxDutation3 = 0;
    public int mState;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;
    /**
     * Set by onSinglePlayClickedZRY; while true, every later mix change that adds a sound
     * re-applies single-loop play to all filled slots after a three-second delay.
     */
    boolean loopplay = false;
    /**
     * Becomes true once a single track has been chosen; until then the seek bar snaps back to 0
     * and the guidance button only shows a toast.
     */
    boolean othermusic = false;
    /**
     * Category of the track loaded in the single-track presenter; onEvent compares it with the new
     * category to choose between toggling the current track and starting a fresh one.
     */
    int switchindex = -1;
    ObjectAnimator mAnimator;
    /**
     * Preferences file "switchmusic" holds one key, "position", the item index of the last
     * single-track choice; both exit paths clear it.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Set when the controller pauses the whole mix. While it is set, the next sound added to a
     * full mix pushes out the oldest slot instead of replacing a paused one; that add then clears
     * it.
     */
    boolean canal = false;
    /**
     * 1 after a sound entered the mix by rotation, 0 after an in-place change; while 1,
     * setPlaying1 and setPlaying2 skip the timer restart in isisplayzry.
     */
    int timeing = 0;
    ObjectAnimator objectAnimator;
    /**
     * Pager page restored by initViewPager when the catalogue is rebuilt; the purchase events
     * store the page they carry here before reloading.
     */
    int currentitem = 0;
    /**
     * Purchase dialog created by buyvip; each purchase event dismisses it if it is still showing
     * before reloading the catalogue.
     */
    Dialog dialog;
    /**
     * Built during activity construction, so it runs on the main thread; MyTimerTask posts message
     * 1 here from the Timer thread on every tick. At exactly 1000 ms remaining it marks every
     * slot's count-down as chosen, switches the controller buttons to stopped, destroys the three
     * mix players and finishes the activity. Otherwise it shows the remainder as mm:ss and passes
     * it in milliseconds to the count-down list.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (timer_couting == 1000) {
                        isClickedZRY = true;
                        if (maxDutation2 != 1000) {
                            isClickedZRY2 = true;
                        }
                        if (maxDutation3 != 1000) {
                            isClickedZRY3 = true;
                        }
                        controllerFragmentZRY.setPlauPauseBtnChangedZRY(false, false, false);
                        presenter1.destroyMusic();
                        presenter2.destroyMusic();
                        presenter3.destroyMusic();
                        finish();
                    } else {
                        controllerFragmentZRY.settiem(formateTimer(timer_couting));
                        countDownFragmentZRY.settiemadapter((int) timer_couting);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_music_new2;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Handles a selection delivered to the running activity. major_type, did and needvip must all
     * be non-empty, otherwise nothing happens, and musicbean must already be loaded. The first
     * category with a matching major_type becomes the current page. If needvip is "Y" only the
     * purchase dialog is shown; otherwise a nature-sound category adds the item to the mix and any
     * other category plays it as a single track.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see these extras instead of the
        // launch extras.
        setIntent(intent);
        String majortype = intent.getStringExtra("major_type");
        String did = intent.getStringExtra("did");
        String needvip = intent.getStringExtra("needvip");
        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(majortype) || TextUtils.isEmpty(did) || TextUtils.isEmpty(needvip)) {
            return;
        }
        for (int i = 0; i <musicbean.getMusicdata().size(); i++) {
            if (musicbean.getMusicdata().get(i).getMajor_type().equals(majortype)) {
                musicViewpager.setCurrentItem(i);
                String categoryTitle = musicbean.getMusicdata().get(i).getTitle();
                String price= musicbean.getMusicdata().get(i).getPrice();
                if(needvip.equals("Y")){
                    buyvip(majortype,price,i);
                }else{
                    if (categoryTitle.equals("自然音")) {
                        playtype = 2;
                        layoutbg.setVisibility(View.GONE);
                        layoutbgzry.setVisibility(View.VISIBLE);
                        // The guidance panel belongs to single-track mode, so it is collapsed when
                        // switching to the mix.
                        if (layoutGuidance.isShown()) {
                            animateClose(layoutGuidance);
                        }
                        if (!layoutplayer2.isShown()) {
                            layoutplayer1.setVisibility(View.GONE);
                            layoutplayer2.setVisibility(View.VISIBLE);
                        }
                        for (int z = 0; z < musicbean.getMusicdata().get(i).getLists().size(); z++) {
                            if (musicbean.getMusicdata().get(i).getLists().get(z).getDid().equals(did)) {
                                MusicFragmentNew fragment = (MusicFragmentNew) adapter.getItem(i);
                                indexzry = i;
                                positionzry = z;
                                switchindex = i;
                                // Flags the item as playing ("1") before its isshow value is
                                // copied into listshow, so the loop below starts its slot.
                                musicbean.getMusicdata().get(i).getLists().get(z).setIsshow("1");
                                // A sound whose title is already in the mix changes nothing;
                                // duplicates are detected by title.
                                if (listtitle.contains(musicbean.getMusicdata().get(i).getLists().get(z).getTitle())) {
                                    return;
                                }
                                listtitle.add(title);
                                // Under three slots the sound is simply appended. At three it is
                                // appended and slot 0 is dropped from every list, after the
                                // fragment is told through removefirst. The dropped ImageView
                                // moves to the end of listimg to keep it aligned: slots [A,B,C]
                                // plus D become [B,C,D] with images [img2,img3,img1].
                                if (listiconurl.size() < 3) {

                                    listdataplay.add(musicbean.getMusicdata().get(i).getLists().get(z));
                                    listpostion.add(z);
                                    listshow.add(musicbean.getMusicdata().get(i).getLists().get(z).getIsshow());
                                    listiconurl.add(musicbean.getMusicdata().get(i).getLists().get(z).getMusic_icon());
                                } else {
                                    listiconurl.add(musicbean.getMusicdata().get(i).getLists().get(z).getMusic_icon());
                                    listpostion.add(z);
                                    listshow.add(musicbean.getMusicdata().get(i).getLists().get(z).getIsshow());
                                    listdataplay.add(musicbean.getMusicdata().get(i).getLists().get(z));
                                    fragment.removefirst(i, listpostion.get(0), listiconurl.get(0));
                                    listiconurl.remove(0);
                                    listpostion.remove(0);
                                    listshow.remove(0);
                                    listdataplay.remove(0);
                                    listtitle.remove(0);
                                    ImageView img = listimg.get(0);
                                    listimg.remove(0);
                                    listimg.add(img);

                                }
                                // Reloads every slot icon with "-disable" stripped and restarts
                                // each slot whose flag is "1"; as in every fresh-play path in this
                                // class, setnull is called on the presenter before playMusic.
                                for (int c = 0; c < listiconurl.size(); c++) {
                                    String tempurl = listiconurl.get(c);
                                    if (tempurl.contains("-disable"))

                                        tempurl = tempurl.replaceAll("-disable", "");
                                    Glide.with(this).load(tempurl).into(listimg.get(c));
                                    String isplay = listshow.get(c);
                                    if (c == 0) {
                                        if (isplay.equals("1")) {
                                            presenter1.setnull();
                                            presenter1.playMusic(listdataplay.get(0));
                                        }
                                    } else if (c == 1) {
                                        if (isplay.equals("1")) {
                                            presenter2.setnull();
                                            presenter2.playMusic(listdataplay.get(1));
                                        }
                                    } else if (c == 2) {
                                        if (isplay.equals("1")) {
                                            presenter3.setnull();
                                            presenter3.playMusic(listdataplay.get(2));
                                        }
                                    }
                                }
                                // The heading lists all slot titles, each followed by a space; for
                                // slots titled Rain and Wind it reads "Rain Wind ".
                                String mixTitle = "";
                                for (int t = 0; t < listtitle.size(); t++) {

                                    mixTitle += listtitle.get(t) + " ";
                                }
                                texttitle.setText(mixTitle);
                                fragment.playsearchmusicZRY(i, z);
                            }
                        }
                    } else {
                        // Single-track branch. othermusic enables the seek bar and guidance
                        // button, and the item index is saved under "position" so that a later tap
                        // on the same item toggles it instead of restarting it.
                        playtype = 1;
                        othermusic = true;
                        layoutbg.setVisibility(View.VISIBLE);
                        layoutbgzry.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(title)) {
                            texttitle.setText(title);
                        }
                        if (!layoutplayer1.isShown()) {
                            layoutplayer2.setVisibility(View.GONE);
                            layoutplayer1.setVisibility(View.VISIBLE);
                        }
                        for (int z = 0; z < musicbean.getMusicdata().get(i).getLists().size(); z++) {
                            if (musicbean.getMusicdata().get(i).getLists().get(z).getDid().equals(did)) {
                                switchindex = i;
                                MusicFragmentNew fragment = (MusicFragmentNew) adapter.getItem(i);
                                fragment.playsearchmusic(i, z);
                                presenter.setnull();
                                presenter.playmusic(musicbean.getMusicdata().get(i).getLists().get(z));
                                editor.putString("position", String.valueOf(z));
                                editor.commit();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Applies the launch extras once the catalogue has loaded; onSuccessMusic calls it only when
     * fromactivity is "1". It mirrors onNewIntent, but the mix starts from one slot and the VIP
     * check uses the item's own needvip field, made only for single-track categories.
     */
    private void setfromdata() {
        String majortype = getIntent().getStringExtra("major_type");
        String did = getIntent().getStringExtra("did");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            texttitle.setText(title);
        }
        if (TextUtils.isEmpty(majortype) || TextUtils.isEmpty(did)) {
            return;
        }
        for (int i = 0; i <musicbean.getMusicdata().size(); i++) {
            if (musicbean.getMusicdata().get(i).getMajor_type().equals(majortype)) {
                musicViewpager.setCurrentItem(i);
                String categoryTitle = musicbean.getMusicdata().get(i).getTitle();
                if (categoryTitle.equals("自然音")) {
                    playtype = 2;
                    layoutbg.setVisibility(View.GONE);
                    layoutbgzry.setVisibility(View.VISIBLE);
                    // The title is recorded before the item lookup, so it lands in listtitle even
                    // if no item matches did.
                    listtitle.add(title);
                    if (layoutGuidance.isShown()) {
                        animateClose(layoutGuidance);
                    }
                    if (!layoutplayer2.isShown()) {
                        layoutplayer1.setVisibility(View.GONE);
                        layoutplayer2.setVisibility(View.VISIBLE);
                    }
                    for (int z = 0; z < musicbean.getMusicdata().get(i).getLists().size(); z++) {
                        if (musicbean.getMusicdata().get(i).getLists().get(z).getDid().equals(did)) {
                            MusicFragmentNew fragment = (MusicFragmentNew) adapter.getItem(i);
                            indexzry = i;
                            positionzry = z;
                            switchindex = i;
                            listdataplay.add(musicbean.getMusicdata().get(i).getLists().get(z));
                            listpostion.add(z);
                            listshow.add(musicbean.getMusicdata().get(i).getLists().get(z).getIsshow());
                            listiconurl.add(musicbean.getMusicdata().get(i).getLists().get(z).getMusic_icon());
                            // The first selected sound always occupies slot 0, so only img1's
                            // position in listimg and presenter1 are used here.
                            Glide.with(this).load(listiconurl.get(0)).into(listimg.get(0));
                            String isplay = listshow.get(0);
                            if (isplay.equals("1")) {
                                presenter1.setnull();
                                presenter1.playMusic(listdataplay.get(0));
                            }
                            String mixTitle = "";
                            for (int t = 0; t < listtitle.size(); t++) {
                                mixTitle += listtitle.get(t) + " ";
                            }
                            texttitle.setText(mixTitle);
                            fragment.playsearchmusicZRY(i, z);
                        }
                    }
                } else {
                    playtype = 1;
                    othermusic = true;
                    layoutbg.setVisibility(View.VISIBLE);
                    layoutbgzry.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(title)) {
                        texttitle.setText(title);
                    }
                    if (!layoutplayer1.isShown()) {
                        layoutplayer2.setVisibility(View.GONE);
                        layoutplayer1.setVisibility(View.VISIBLE);
                    }
                    for (int z = 0; z < musicbean.getMusicdata().get(i).getLists().size(); z++) {
                        if (musicbean.getMusicdata().get(i).getLists().get(z).getDid().equals(did)) {
                            String needvip = musicbean.getMusicdata().get(i).getLists().get(z).getNeedvip();
                            String price = musicbean.getMusicdata().get(i).getPrice();
                            // A VIP-only item shows the purchase dialog and returns at once, so
                            // nothing plays and "position" is not saved.
                            if(needvip.equals("Y")){
                                buyvip(majortype,price,i);
                                return;
                            }else{
                                MusicFragmentNew fragment = (MusicFragmentNew) adapter.getItem(i);
                                fragment.playsearchmusic(i, z);
                                switchindex = i;
                                presenter.setnull();
                                presenter.playmusic(musicbean.getMusicdata().get(i).getLists().get(z));
                                editor.putString("position", String.valueOf(z));
                                editor.commit();
                            }

                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Set false by the mix controller's play/pause and back to true by each mix selection;
     * isisplayzry acts only while it is true, so presenter state reports caused by a whole-mix
     * pause or resume do not override the timer change setisplayzry already made.
     */
    boolean flag = true;

    /**
     * Runs on the main thread. "selectmusic" carries category index, item index and playtype, and
     * for the mix also the icon URL and the item bean. The purchase-related codes dismiss the
     * dialog, optionally record the page, and request the catalogue again through
     * presenter.getmusic, which ends in onSuccessMusic.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBusModel event) {
        if ("selectmusic".equals(event.getCode())) {
            isplay = true;
            indexzry = (int) event.getObject();
            int selectposition = (int) event.getSecondObject();
            positionzry = selectposition;
            playtype = (int) event.getThirdObject();
            String title = musicbean.getMusicdata().get(indexzry).getLists().get(selectposition).getTitle();
            String position = sharedPreferences.getString("position", null);
            // Switching to single-track mode pauses all three mix presenters and slides the mix
            // panel out over 800 ms. The guidance list is loaded when the item has one, and the
            // guidance button is dimmed to half opacity when it has none or the lookup throws.
            if (playtype == 1) {
                isClicked = false;
                othermusic = true;
                try {
                    Guidance = null;
                    if(musicbean.getMusicdata().get(indexzry).getLists().get(selectposition).getGuidance()!=null){
                        Guidance = musicbean.getMusicdata().get(indexzry).getLists().get(selectposition).getGuidance();
                        musicGuidanceAdapter = new MusicDetailGuidanceAdapter(Guidance);
                        recyclerGuide.setAdapter(musicGuidanceAdapter);
                    }
                    layouyonclick.setAlpha(1f);
                }catch (Exception e){
                    layouyonclick.setAlpha(0.5f);
                }
                if(Guidance==null){
                    layouyonclick.setAlpha(0.5f);
                }
                layoutbg.setVisibility(View.VISIBLE);
                layoutbgzry.setVisibility(View.GONE);
                if (layoutGuidance.getVisibility() == View.VISIBLE) {
                    layoutGuidance.setVisibility(View.GONE);
                }
                if (presenter1 != null) {
                    presenter1.setnull();
                    presenter1.pauseMusic();
                }
                if (presenter2 != null) {
                    presenter2.setnull();
                    presenter2.pauseMusic();
                }
                if (presenter3 != null) {
                    presenter3.setnull();
                    presenter3.pauseMusic();
                }
                if (!layoutplayer1.isShown()) {
                    Animation animation2 = AnimationUtils.makeOutAnimation(this, true);
                    animation2.setDuration(800);
                    layoutplayer2.startAnimation(animation2);
                    layoutplayer2.setVisibility(View.GONE);
                    Animation animation3 = AnimationUtils.makeInAnimation(this, true);
                    animation3.setDuration(800);
                    layoutplayer1.startAnimation(animation3);
                    layoutplayer1.setVisibility(View.VISIBLE);
                }
                selectbean = musicbean.getMusicdata().get(indexzry).getLists().get(selectposition);
                if (!TextUtils.isEmpty(title)) {
                    texttitle.setText(title);
                }
                // Same saved position and same category toggles: pause if playing, otherwise
                // replay. A different item or category starts fresh. With nothing saved the bean
                // is replayed. For example, with "3" saved, tapping item 3 of the same category
                // while it plays pauses it.
                if (!TextUtils.isEmpty(position)) {
                    if (String.valueOf(selectposition).equals(position)) {
                        if (switchindex == indexzry) {
                            if (musicisplaying) {
                                presenter.pauseMusic();
                            } else {
                                presenter.rePlayMusic(selectbean);
                            }
                        } else {
                            presenter.setnull();
                            presenter.playmusic(selectbean);
                        }
                    } else {
                        presenter.setnull();
                        presenter.playmusic(selectbean);
                    }
                    editor.putString("position", String.valueOf(selectposition));
                    editor.commit();
                } else {
                    presenter.rePlayMusic(selectbean);
                    editor.putString("position", String.valueOf(selectposition));
                    editor.commit();
                }
                // Updated only after the decision above, so the next selection compares against
                // the category chosen now.
                switchindex = indexzry;
            } else if (playtype == 2) {
                if (presenter != null) {
                    presenter.setnull();
                    presenter.pauseMusic();
                }

                layoutbg.setVisibility(View.GONE);
                layoutbgzry.setVisibility(View.VISIBLE);
                if (layoutGuidance.isShown()) {
                    animateClose(layoutGuidance);
                }
                flag = true;
                String iconurl = (String) event.getFourthObject();
                if (iconurl.contains("-disable"))
                    iconurl = iconurl.replaceAll("-disable", "");
                MusiclistBean.MusicdataBean.ListsBean listsBean = (MusiclistBean.MusicdataBean.ListsBean) event.getFiveObject();
                String isshow = listsBean.getIsshow();

                if (!layoutplayer2.isShown()) {
                    Animation animation2 = AnimationUtils.makeOutAnimation(this, false);
                    animation2.setDuration(800);
                    layoutplayer1.startAnimation(animation2);
                    layoutplayer1.setVisibility(View.GONE);
                    Animation animation3 = AnimationUtils.makeInAnimation(this, false);
                    animation3.setDuration(800);
                    layoutplayer2.startAnimation(animation3);
                    layoutplayer2.setVisibility(View.VISIBLE);
                }
                // The sound is already in the mix: only its slot is toggled. A paused slot's icon
                // is shown at half opacity and its position is added to liststopactivity, and a
                // resumed slot is removed from that list. The new flag and bean are written back,
                // and the method returns before the full reload and the loop-play step.
                int index = -1;
                if (listpostion.contains(selectposition)) {
                    for (int s = 0; s < listpostion.size(); s++) {
                        if (listpostion.get(s) == selectposition) {
                            index = s;
                            break;
                        }
                    }
                    if (isshow.equals("2")) {
                        Glide.with(this).load(iconurl).into(listimg.get(index));
                        listiconurl.set(index, iconurl);
                        listimg.get(index).setAlpha(0.5f);
                        liststopactivity.add(selectposition);
                        if (index == 0) {
                            presenter1.pauseMusic();
                        } else if (index == 1) {
                            presenter2.pauseMusic();
                        } else if (index == 2) {
                            presenter3.pauseMusic();
                        }
                    } else if (isshow.equals("1")) {
                        for (int s = 0; s < liststopactivity.size(); s++) {
                            if (liststopactivity.get(s) == selectposition) {
                                liststopactivity.remove(s);
                            }
                        }
                        Glide.with(this).load(iconurl).into(listimg.get(index));
                        listiconurl.set(index, iconurl);
                        listimg.get(index).setAlpha(1f);
                        if (index == 0) {
                            presenter1.rePlayMusic(listdataplay.get(0));
                        } else if (index == 1) {
                            presenter2.rePlayMusic(listdataplay.get(1));
                        } else if (index == 2) {
                            presenter3.rePlayMusic(listdataplay.get(2));
                        }
                    }
                    listshow.set(index, isshow);
                    listdataplay.set(index, listsBean);
                    timeing = 0;
                    return;
                } else {
                    // Full mix: fg becomes 1 if any slot is paused ("2") and stays 2 if every slot
                    // plays. With a paused slot and canal clear, the new sound takes over the
                    // first paused slot in place and keeps that slot's image. Otherwise the oldest
                    // slot is rotated out, as in onNewIntent, and timeing becomes 1.
                    if (listiconurl.size() >= 3) {
                        int fg = 2;
                        for (int s = 0; s < listpostion.size(); s++) {

                            if (listshow.get(s).toString().equals("2")) {
                                index = s;
                                fg = 1;
                                break;

                            }
                        }
                        if (fg == 1) {
                            if (!canal) {
                                timeing = 0;
                                for (int s = 0; s < listpostion.size(); s++) {
                                    if (listpostion.get(s) == liststopactivity.get(0)) {
                                        index = s;
                                        break;
                                    }

                                }
                                listtitle.remove(index);
                                listiconurl.remove(index);
                                listpostion.remove(index);
                                listshow.remove(index);
                                listdataplay.remove(index);
                                listiconurl.add(index, iconurl);
                                listpostion.add(index, selectposition);
                                listshow.add(index, isshow);
                                listtitle.add(index, title);
                                listdataplay.add(index, listsBean);
                                ImageView img = listimg.get(index);
                                listimg.remove(index);
                                listimg.add(index, img);
                            } else {
                                timeing = 1;
                                listtitle.add(title);
                                listiconurl.add(iconurl);
                                listpostion.add(selectposition);
                                listshow.add(isshow);
                                listdataplay.add(listsBean);
                                listiconurl.remove(0);
                                listpostion.remove(0);
                                listshow.remove(0);
                                listdataplay.remove(0);
                                listtitle.remove(0);
                                ImageView img = listimg.get(0);
                                listimg.remove(0);
                                listimg.add(img);

                            }
                            canal = false;
                        } else if (fg == 2) {
                            timeing = 1;
                            listtitle.add(title);
                            listiconurl.add(iconurl);
                            listpostion.add(selectposition);
                            listshow.add(isshow);
                            listdataplay.add(listsBean);
                            listiconurl.remove(0);
                            listpostion.remove(0);
                            listshow.remove(0);
                            listdataplay.remove(0);
                            listtitle.remove(0);
                            ImageView img = listimg.get(0);
                            listimg.remove(0);
                            listimg.add(img);

                        }
                    } else {
                        listiconurl.add(iconurl);
                        listpostion.add(selectposition);
                        listshow.add(isshow);
                        listdataplay.add(listsBean);
                        listtitle.add(title);

                    }
                    // After any change every slot's icon is reloaded and its presenter is set to
                    // match its flag, playing on "1" and paused otherwise. With slots [rain "1",
                    // wind "2"], presenter1 plays, presenter2 pauses and presenter3 is left
                    // untouched.
                    for (int c = 0; c < listiconurl.size(); c++) {

                        Glide.with(this).load(listiconurl.get(c)).into(listimg.get(c));
                        String isplay = listshow.get(c);
                        if (c == 0) {
                            if (isplay.equals("1")) {
                                presenter1.setnull();
                                presenter1.playMusic(listdataplay.get(0));
                            } else {
                                presenter1.pauseMusic();
                            }
                        } else if (c == 1) {
                            if (isplay.equals("1")) {
                                presenter2.setnull();
                                presenter2.playMusic(listdataplay.get(1));
                            } else {
                                presenter2.pauseMusic();
                            }
                        } else if (c == 2) {
                            if (isplay.equals("1")) {
                                presenter3.setnull();
                                presenter3.playMusic(listdataplay.get(2));
                            } else {
                                presenter3.pauseMusic();
                            }
                        }
                    }

                    String mixTitle = "";
                    for (int t = 0; t < listtitle.size(); t++) {

                        mixTitle += listtitle.get(t) + " ";
                    }
                    texttitle.setText(mixTitle);
                }
                // In loop mode, single-loop play is applied again to each filled slot 3000 ms
                // later through a Handler created here on the main thread.
                if (loopplay) {
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            for (int c = 0; c < listiconurl.size(); c++) {
                                if (c == 0) {
                                    presenter1.onSinglePlayClicked(listdataplay.get(0));
                                } else if (c == 1) {
                                    presenter2.onSinglePlayClicked(listdataplay.get(1));
                                } else if (c == 2) {
                                    presenter3.onSinglePlayClicked(listdataplay.get(2));
                                }
                            }
                        }
                    }, 3*1000);
                }
            }
        } else if ("buy_music_finish".equals(event.getCode())) {
            if(dialog!=null){
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
            int currentitem = (int) event.getObject();
            this.currentitem = currentitem;
            presenter.getmusic(this);
        } else if ("update_Evaluated".equals(event.getCode())) {
            if(dialog!=null){
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
            presenter.getmusic(this);

        }else if ("on_payment_successed".equals(event.getCode())) {

        }else if ("buy_vip_activity".equals(event.getCode())) {
            if(dialog!=null){
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
            int currentitem = (int) event.getObject();
            this.currentitem = currentitem;
            presenter.getmusic(this);

        }
        else if ("finish_buy_activity".equals(event.getCode())) {
            if(dialog!=null){
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
            int currentitem = (int) event.getObject();
            this.currentitem = currentitem;
            presenter.getmusic(this);
        }
    }

    /**
     * Order matters. Preferences and the editor are opened before the controller reads the saved
     * position. The fragments declared in the layout are looked up before their listeners and
     * durations are set (both durations are still 0 here). All four presenters exist before the
     * catalogue request returns, and setimg fills listimg before any slot icon loads.
     */
    @Override
    protected void initView() {
        hideTitleBar();
        sharedPreferences = getSharedPreferences("switchmusic", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        fromactivity = getIntent().getStringExtra("fromactivity");
        // Turns the circular seek bar to -90 degrees over 100 ms.
        setanimator();
        String position = sharedPreferences.getString("position", null);
        controllerFragment = (Music4ControllerFragmentNew) getSupportFragmentManager().findFragmentById(R.id.bottom_controllernew);
        controllerFragment.setMusciControllerListener(this);
        controllerFragment.setisplay(position);
        countDownFragment = (MusicCountDownFragmentNew) getSupportFragmentManager().findFragmentById(R.id.count_down_fragmentnew);
        countDownFragment.setDuration(maxDutation);
        countDownFragment.setMusicCountDownListener(this);
        controllerFragmentZRY = (Music4ControllerFragmentNewZRY) getSupportFragmentManager().findFragmentById(R.id.bottom_controllernewzry);
        controllerFragmentZRY.setMusciControllerListenerZRY(this);
        controllerFragmentZRY.setsize(listdataplay.size());
        countDownFragmentZRY = (MusicCountDownFragmentNewZRY) getSupportFragmentManager().findFragmentById(R.id.count_down_fragmentnewzry);
        countDownFragmentZRY.setDurationZRY(maxDutation1);
        countDownFragmentZRY.setMusicCountDownListenerZRY(this);
        MusicDetailViewNewModel model = ViewModelProviders.of(this).get(MusicDetailViewNewModel.class);
        presenter = new MusciNewPresenter(model, this);
        // Starts the catalogue request; the result arrives in onSuccessMusic or onFailure.
        presenter.getmusic(this);
        presenter.initView(this);
        MusicDetailViewNewModel1 model1 = ViewModelProviders.of(this).get(MusicDetailViewNewModel1.class);
        presenter1 = new MusciNewPresenter1(model1, this);
        presenter1.initView(this);
        MusicDetailViewNewModel2 model2 = ViewModelProviders.of(this).get(MusicDetailViewNewModel2.class);
        presenter2 = new MusciNewPresenter2(model2, this);
        presenter2.initView(this);
        MusicDetailViewNewModel3 model3 = ViewModelProviders.of(this).get(MusicDetailViewNewModel3.class);
        presenter3 = new MusciNewPresenter3(model3, this);
        presenter3.initView(this);
        model.countDownEndLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });

        setimg();

        musicViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        circleSeekbar.setOnSeekBarChangeListener(new CircleSeekBarOnChangeListener());
        recyclerGuide.setLayoutManager(new LinearLayoutManager(this));
        initmusicplayanimator();
    }

    /**
     * Before a single track is chosen, any touch resets the bar to 0 and shows a toast. Otherwise
     * pressing stops the presenter's progress updates so they do not fight the drag, and releasing
     * seeks the player to the dragged progress, which is in milliseconds because
     * setSeekBarMaxValue sets the maximum to the duration.
     */
    private class CircleSeekBarOnChangeListener implements CircleSeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(int progress) {

        }
        @Override
        public void onStartTrackingTouch() {
            if (circleSeekbar == null) {
                return;
            }
            if (othermusic) {
                circleSeekbar.setEnabled(true);
                presenter.stopSeekbarUpdate();
            } else {
                circleSeekbar.setProgress(0);
                showToast("请选择音乐");
            }
        }

        @Override
        public void onStopTrackingTouch() {
            if (circleSeekbar == null) {
                return;
            }
            if (othermusic) {
                circleSeekbar.setEnabled(true);
                presenter.mediaPlayerSeekPos(circleSeekbar.getProgress());
            } else {
                circleSeekbar.setProgress(0);
                showToast("请选择音乐");
            }
        }


    }

    /**
     * play reports the current state, so true means the track is playing and must be paused, and
     * false means it is resumed from selectbean.
     */
    @Override
    public void onPlayPauseBtnClicked(boolean play) {
        if (play) {
            presenter.pauseMusic();
        } else {
            presenter.rePlayMusic(selectbean);
        }
    }

    /**
     * isClicked keeps later duration reports from resetting the single-track count-down once
     * single-loop is chosen.
     */
    @Override
    public void onSinglePlayClicked() {
        isClicked = true;
        showToast("单曲循环播放");
        presenter.onSinglePlayClicked(selectbean);
    }

    @Override
    public void musicCountDownEndFinish() {

    }

    /**
     * The count-down panel needs a known duration; it only slides in when not already visible, and
     * the presenter is told the panel is open.
     */
    @Override
    public void onClickCountDownBtn() {
        if (maxDutation > 0) {
            if (llContainernew.getVisibility() != View.VISIBLE) {
                AnimUtils.showTranslateAnim(llContainernew);
                presenter.setCountDownStatus(true);
            }
        } else {
            showToast("获取音乐信息失败，无法定时关闭");
        }
    }

    /**
     * flag is cleared first, so the state reports these pause and replay calls produce do not
     * reach isisplayzry; setisplayzry instead cancels the timer on pause and restarts it on
     * resume. Pausing marks every slot "2", records each position as stopped, notifies the
     * fragment and sets canal. Resuming replays each filled slot, marks it "1", clears the stopped
     * list and restores full opacity.
     */
    @Override
    public void onPlayPauseBtnClickedZRY(boolean play) {
        flag = false;
        setisplayzry(play);
        if (play) {
            canal = true;
            presenter1.pauseMusic();
            presenter2.pauseMusic();
            presenter3.pauseMusic();
            MusicFragmentNew fragment = (MusicFragmentNew) adapter.getItem(indexzry);
            for (int i = 0; i < listpostion.size(); i++) {
                listshow.set(i, "2");
                liststopactivity.add(listpostion.get(i));
                fragment.suspendmusic(indexzry, listpostion.get(i));
            }
            for (int m = 0; m < listimg.size(); m++) {
                listimg.get(m).setAlpha(0.5f);

            }

        } else {

            for (int c = 0; c < listiconurl.size(); c++) {
                if (c == 0) {
                    presenter1.rePlayMusic(listdataplay.get(0));
                } else if (c == 1) {
                    presenter2.rePlayMusic(listdataplay.get(1));
                } else if (c == 2) {
                    presenter3.rePlayMusic(listdataplay.get(2));
                }
            }
            MusicFragmentNew fragment = (MusicFragmentNew) adapter.getItem(indexzry);
            for (int i = 0; i < listpostion.size(); i++) {
                listshow.set(i, "1");
                liststopactivity.clear();
                fragment.playmusiczry(indexzry, listpostion.get(i));
            }
            for (int m = 0; m < listimg.size(); m++) {

                listimg.get(m).setAlpha(1f);
            }
        }
    }

    /**
     * A running count-down is cancelled and reset to its full length, and one tick is posted so
     * the handler shows the full time. Slots 1 and 2 are marked only once they have reported a
     * duration, and every filled slot then switches to single-loop play.
     */
    @Override
    public void onSinglePlayClickedZRY() {

        loopplay = true;
        if (timer != null) {
            timer.cancel();
            initTimerStatus();
            mHandler.sendEmptyMessage(1);
        }
        isClickedZRY = true;
        if (maxDutation2 != 0) {
            isClickedZRY2 = true;
        }
        if (maxDutation3 != 0) {
            isClickedZRY3 = true;
        }
        showToast("单曲循环播放");
        for (int c = 0; c < listiconurl.size(); c++) {
            if (c == 0) {
                presenter1.onSinglePlayClicked(listdataplay.get(0));
            } else if (c == 1) {
                presenter2.onSinglePlayClicked(listdataplay.get(1));
            } else if (c == 2) {
                presenter3.onSinglePlayClicked(listdataplay.get(2));
            }
        }
    }

    /**
     * Opens the mix count-down panel, but only once slot 0 has reported a positive duration.
     */
    @Override
    public void onClickCountDownBtnZRY() {
        if (maxDutation1 > 0) {
            if (llContainernewzry.getVisibility() != View.VISIBLE) {
                AnimUtils.showTranslateAnim(llContainernewzry);
                presenter1.setCountDownStatus(true);
            }
        } else {
            showToast("获取音乐信息失败，无法定时关闭");
        }
    }

    /**
     * Closing the mix panel tells all three mix presenters the count-down panel is hidden.
     */
    @Override
    public void onCloseClickZRY() {
        if (llContainernewzry.getVisibility() == View.VISIBLE) {
            AnimUtils.hideTranslateAnim(llContainernewzry);
            presenter1.setCountDownStatus(false);
            presenter2.setCountDownStatus(false);
            presenter3.setCountDownStatus(false);
        }
    }

    /**
     * Each per-slot item marks its slot so duration reports stop resetting it. Slot 0 passes its
     * item's playnum, while slots 1 and 2 pass the current remaining time in milliseconds.
     */
    @Override
    public void onCountDownItemClickZRY1() {
        isClickedZRY = true;
        controllerFragmentZRY.onCountDownItemClickZRY();
        countDownFragmentZRY.setplaymusictime(listdataplay.get(0).getPlaynum());
    }

    @Override
    public void onCountDownItemClickZRY2() {
        isClickedZRY2 = true;
        controllerFragmentZRY.onCountDownItemClickZRY();
        countDownFragmentZRY.setplaymusictime2(timer_couting);
    }

    @Override
    public void onCountDownItemClickZRY3() {
        isClickedZRY3 = true;
        controllerFragmentZRY.onCountDownItemClickZRY();
        countDownFragmentZRY.setplaymusictime3(timer_couting);
    }

    /**
     * Choosing a shared count-down marks slot 0, and slots 1 and 2 when they have a duration. It
     * then resumes every slot flagged "1" and closes the panel.
     */
    @Override
    public void onCountDownItemClickZRY() {
        isClickedZRY = true;
        if (maxDutation2 != 0) {
            isClickedZRY2 = true;
        }
        if (maxDutation3 != 0) {
            isClickedZRY3 = true;
        }
        controllerFragmentZRY.onCountDownItemClickZRY();
        for (int c = 0; c < listiconurl.size(); c++) {
            String isplay = listshow.get(c);
            if (c == 0) {
                if (isplay.equals("1")) {
                    presenter1.rePlayMusic(listdataplay.get(0));
                }
            } else if (c == 1) {
                if (isplay.equals("1")) {
                    presenter2.rePlayMusic(listdataplay.get(1));
                }
            } else if (c == 2) {
                if (isplay.equals("1")) {
                    presenter3.rePlayMusic(listdataplay.get(2));
                }
            }
        }
        onCloseClickZRY();

    }

    /**
     * A null result is ignored. Otherwise the pager replaces the no-data view and is rebuilt from
     * the new catalogue. setfromdata runs after initViewPager because it reads the fragments
     * through the adapter.
     */
    @Override
    public void onSuccessMusic(MusiclistBean bean) {
        if (bean != null) {
            musicViewpager.setVisibility(View.VISIBLE);
            layoutNodata.setVisibility(View.GONE);
            musicbean = bean;
            initViewPager(bean);
            if (!TextUtils.isEmpty(fromactivity)) {
                if (fromactivity.equals("1")) {
                    setfromdata();
                }
            }
        }
    }

    /**
     * Shows the no-data layout, whose text_reload button requests the catalogue again.
     */
    @Override
    public void onFailure(String errorMsg) {
        if (musicViewpager != null) {
            musicViewpager.setVisibility(View.GONE);
        }
        if (layoutNodata != null) {
            layoutNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers a button that starts the system Wi-Fi picker through the
     * "android.net.wifi.PICK_WIFI_NETWORK" action; the cancel button has no listener.
     */
    @Override
    public void onfailureing() {
        AlertDialog dialog = new AlertDialog(this, 0).builder();
        dialog.setTitle("网络连接失败").setMsg("请到设置里面开启您的网络").setPositiveButton("去设置", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                startActivity(intent);
            }

        }).setNegativeButton("取消", null).show();
    }

    /**
     * progress is in milliseconds. A zero value is not pushed to the bar, but the elapsed label
     * still updates and shows "00:00".
     */
    @Override
    public void updateProgress(int progress) {
        if (circleSeekbar == null) {
            return;
        }
        if (progress > 0) {
            circleSeekbar.setProgress(progress);
        }
        textimeStart.setText(toDurationText(progress));
    }

    /**
     * 0 until the disc rotation has been started once; see setPlaying.
     */
    int animatorStarted = 0;

    /**
     * One full turn every 60 seconds at constant speed, repeating without end; it is started and
     * paused by setPlaying.
     */
    private void initmusicplayanimator() {
        mAnimator = ObjectAnimator.ofFloat(imgmusciplay, "rotation", 0f, 360f);
        mAnimator.setDuration(60000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            // The animator is started once, from 0; later plays resume from the paused angle.
            // animatorStarted records whether it has started.
            if (animatorStarted == 0) {
                mAnimator.start();
            } else {
                mAnimator.resume();
            }
            animatorStarted = 1;
        } else {
            mAnimator.pause();
        }
        // The controller's play/pause button and its marked item follow every state report, and
        // the marked item is read from the saved "position".
        this.musicisplaying = isPlaying;
        controllerFragment.setPlauPauseBtnChanged(musicisplaying);
        String position = sharedPreferences.getString("position", null);
        controllerFragment.setisplay(position);
    }

    /**
     * Records slot 0's state and refreshes the mix controller with all three states and the slot
     * count. While timeing is 1 the timer is left alone.
     */
    @Override
    public void setPlaying1(boolean isPlaying) {
        this.musicisplaying1 = isPlaying;
        controllerFragmentZRY.setPlauPauseBtnChangedZRY(musicisplaying1, musicisplaying2, musicisplaying3);
        controllerFragmentZRY.setsize(listdataplay.size());
        if (timeing != 1) {
            isisplayzry(musicisplaying1, musicisplaying2, musicisplaying3);
        }

    }

    @Override
    public void setPlaying2(boolean isPlaying) {
        this.musicisplaying2 = isPlaying;
        controllerFragmentZRY.setPlauPauseBtnChangedZRY(musicisplaying1, musicisplaying2, musicisplaying3);
        controllerFragmentZRY.setsize(listdataplay.size());
        if (timeing != 1) {
            isisplayzry(musicisplaying1, musicisplaying2, musicisplaying3);
        }
    }

    /**
     * Unlike setPlaying1 and setPlaying2, this always passes the states to isisplayzry, whatever
     * timeing is.
     */
    @Override
    public void setPlaying3(boolean isPlaying) {
        this.musicisplaying3 = isPlaying;
        controllerFragmentZRY.setPlauPauseBtnChangedZRY(musicisplaying1, musicisplaying2, musicisplaying3);
        controllerFragmentZRY.setsize(listdataplay.size());
        isisplayzry(musicisplaying1, musicisplaying2, musicisplaying3);
    }


    /**
     * Acts only while flag is set and a timer exists. If any slot plays, the timer restarts, and
     * because startTimer does not reset timer_couting the count continues from the current
     * remainder. If none plays it stops, so 600000 ms left stays 600000 ms until a slot plays
     * again. The Log calls only trace which case ran.
     */
    public void isisplayzry(boolean isplay1, boolean isplay2, boolean isplay3) {
        if (flag) {
            if (timer != null) {
                if (isplay1 || isplay2 || isplay3) {
                    Log.e("isplay", "2222222222222222222");
                    timer.cancel();
                    startTimer();
                } else {
                    Log.e("isplay", "111111111111111111");
                    timer.cancel();
                }
                Log.e("isplay", " ");
            }
        }

    }

    /**
     * Same convention as the controller: true means the mix was playing and is being paused, so
     * the count-down stops; false resumes it from the remaining time.
     */
    private void setisplayzry(boolean isplay) {
        if (isplay) {
            if (timer != null) {
                timer.cancel();
            }
        } else {
            startTimer();
        }

    }

    /**
     * Only applies when a count-down already exists: i becomes the new total in milliseconds and
     * the timer restarts from it.
     */
    @Override
    public void onsetzrytime(int i) {
        if (timer != null) {
            timer.cancel();
            TotalNum = i;
            initTimerStatus();
            startTimer();
        }

    }

    /**
     * 开始定时
     */
    private void setzrtcountdowm() {

        // playnum 1, 2 and 3 map to 15, 30 and 60 minutes (900000, 1800000 and 3600000 ms); any
        // other value keeps the previous TotalNum. Called from setSeekBarMaxValue1 each time slot
        // 0 reports a duration before a count-down item is chosen.
        int num = musicbean.getMusicdata().get(indexzry).getLists().get(positionzry).getPlaynum();
        if (num == 1) {
            TotalNum = 15 * 60 * 1000;
        } else if (num == 2) {
            TotalNum = 30 * 60 * 1000;
        } else if (num == 3) {
            TotalNum = 60 * 60 * 1000;
        }
        initTimerStatus();
        startTimer();
        timerStatus = 1;

    }

    /**
     * 启动定时器
     */
    private void startTimer() {
        // 启动定时器，开始定时计时
        if (timer != null) {
            // The previous timer is cancelled first so that two tasks never decrement
            // timer_couting together. The new task fires immediately and then every 1000 ms, so
            // the first tick already subtracts a second: a 900000 ms total first shows "14:59".
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new MyTimerTask();
        // 立即开始，每个周期执行一次
        timer.scheduleAtFixedRate(timerTask, 0, timer_unit);
    }

    /**
     * Resets the remaining time to the full TotalNum and leaves the timer itself unchanged;
     * callers cancel or start it separately.
     */
    private void initTimerStatus() {
        timerStatus = 0;
        //初始化剩余计时时间
        timer_couting = TotalNum;
    }

    /**
     * Runs on the Timer's background thread and only changes timer_couting there; each tick is
     * handed to mHandler for the view work.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            //每个周期减少剩余计时时间
            timer_couting -= timer_unit;
            // On reaching 0 the task stops itself and restores the full length before the tick is
            // posted.
            if (timer_couting == 0) {
                cancel();
                initTimerStatus();
            }
            mHandler.sendEmptyMessage(1);
        }
    }


    /**
     * 将毫秒格式化分秒倒计时
     *
     * @param l
     * @return
     */
    private String formateTimer(long l) {
        // Splits milliseconds into whole minutes and seconds with no hour part: 125000 gives m =
        // 2, then l = 5000 and sec = 5, so "02:05"; 3600000 gives "60:00".
        long m = 0;
        if (l >= 60 * 1000) {
            m = l / 1000 / 60;
            l -= m * 1000 * 60;
        }
        long sec = l / 1000;
        return formateNumber((int) m) + ":" + formateNumber((int) sec);
    }

    /**
     * 补足两位数字
     *
     * @param i
     * @return
     */
    private String formateNumber(int i) {
        // Left-pads with a zero to at least two digits, so 5 becomes "05" and 123 stays "123".
        return String.format("%02d", i);
    }

    /**
     * Stores the new duration. A positive value sets the bar's maximum, and the labels show 00:00
     * and the total. Unless a count-down was already chosen (isClicked), the duration also goes to
     * the count-down fragment and the presenter is told that fragment is ready.
     */
    @Override
    public void setSeekBarMaxValue(int dutation) {
        if (circleSeekbar == null) {
            return;
        }
        this.maxDutation = dutation;
        if (maxDutation > 0) {
            circleSeekbar.setProgressMax(maxDutation);
        }
        textimeStart.setText(toDurationText(0));
        texttimeEnd.setText(toDurationText(dutation));
        if (!isClicked) {
            if (maxDutation > 0) {
                if (countDownFragment != null) {
                    countDownFragment.setDuration(maxDutation);
                    presenter.onCountDownFragmentPrepared();
                }
            }
        }
    }

    /**
     * Slot 0's report also starts the mix count-down through setzrtcountdowm, so until
     * isClickedZRY is set each new slot-0 duration restarts the timer from its playnum length.
     */
    @Override
    public void setSeekBarMaxValue1(int dutation) {
        this.maxDutation1 = dutation;
        if (!isClickedZRY) {
            if (maxDutation1 > 0) {
                if (countDownFragmentZRY != null) {
                    countDownFragmentZRY.setDurationZRY(maxDutation1);
                    presenter1.onCountDownFragmentPrepared();
                    setzrtcountdowm();
                }
            }
        }


    }

    /**
     * Slot 1 only updates its own count-down duration; it never starts the timer.
     */
    @Override
    public void setSeekBarMaxValue2(int dutation) {
        this.maxDutation2 = dutation;
        if (!isClickedZRY2) {

            if (maxDutation2 > 0) {
                if (countDownFragmentZRY != null) {
                    countDownFragmentZRY.setDurationZRY2(maxDutation2);
                    presenter2.onCountDownFragmentPrepared();
                }
            }
        }
    }

    /**
     * Slot 2 behaves like slot 1.
     */
    @Override
    public void setSeekBarMaxValue3(int dutation) {
        this.maxDutation3 = dutation;
        if (!isClickedZRY3) {
            if (maxDutation3 > 0) {
                if (countDownFragmentZRY != null) {
                    countDownFragmentZRY.setDurationZRY3(maxDutation3);
                    presenter3.onCountDownFragmentPrepared();
                }
            }
        }

    }

    @Override
    public void selectSinglePlay() {
        if (controllerFragment != null) {
            controllerFragment.selectSinglePlay();
        }
    }

    /**
     * All three mix slots select the same single-loop control on the mix controller.
     */
    @Override
    public void selectSinglePlay1() {
        if (controllerFragmentZRY != null) {
            controllerFragmentZRY.selectSinglePlayZRY();
        }
    }

    @Override
    public void selectSinglePlay2() {
        if (controllerFragmentZRY != null) {
            controllerFragmentZRY.selectSinglePlayZRY();
        }
    }

    @Override
    public void selectSinglePlay3() {
        if (controllerFragmentZRY != null) {
            controllerFragmentZRY.selectSinglePlayZRY();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and dropping pending messages keeps a late tick from finishing the
        // activity or touching views after destruction.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCloseClick() {
        if (llContainernew.getVisibility() == View.VISIBLE) {
            AnimUtils.hideTranslateAnim(llContainernew);
            presenter.setCountDownStatus(false);
        }
    }

    /**
     * Marks the single-track count-down as chosen, updates the controller, resumes the selected
     * track if there is one and closes the panel.
     */
    @Override
    public void onCountDownItemClick() {
        isClicked = true;
        controllerFragment.onCountDownItemClick();

        if (selectbean != null) {
            presenter.rePlayMusic(selectbean);
        }
        onCloseClick();
    }

    private void setimg() {
        // Restores the image order to img1, img2, img3, which slot rotations later change.
        listimg.clear();
        listimg.add(img1);
        listimg.add(img2);
        listimg.add(img3);
    }

    /**
     * Converts "mm:ss" to seconds, so "03:15" gives 195. Text without a colon throws
     * StringIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    public long formatTurnSecond(String time) {
        int index = time.indexOf(":");
        String minute = time.substring(0, index);
        String second = time.substring(index + 1);
        long last = Integer.parseInt(minute) * 60 + Integer.parseInt(second);
        return last;
    }

    private void initViewPager(MusiclistBean bean) {
        // One fragment is created per category. The off-screen limit equals the category count, so
        // every page's fragment stays attached. More than four categories make the tab strip
        // scrollable, and four or fewer make it fixed.
        if (bean == null)
            return;
        for (int i = 0; i <bean.getMusicdata().size(); i++) {
            listfragment.add(MusicFragmentNew.newInstance(i, bean));
        }
        adapter = new Adapter(getSupportFragmentManager(), bean);
        musicViewpager.setAdapter(adapter);
        musicViewpager.setOffscreenPageLimit(bean.getMusicdata().size());
        musicViewpager.setCurrentItem(currentitem);
        if (bean.getMusicdata().size() > 4) {
            tabMusic.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabMusic.setTabMode(XTabLayout.MODE_FIXED);
        }
        tabMusic.setupWithViewPager(musicViewpager);
    }

    /**
     * Serves pages from listfragment and titles from the catalogue. getItemPosition returns
     * POSITION_NONE, so refresh() through notifyDataSetChanged makes the pager rebuild every page.
     */
    private class Adapter extends FragmentPagerAdapter {
        private MusiclistBean bean;

        public Adapter(FragmentManager fm, MusiclistBean bean) {
            super(fm);
            this.bean = bean;
        }

        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return bean.getMusicdata().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return bean.getMusicdata().get(position).getTitle();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.imgback, R.id.imgsearch, R.id.img_guidance, R.id.text_reload, R.id.layouyonclick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back arrow: closes any open count-down panel, resets the timer and posts a tick, and
            // ends the disc animation. It then destroys all four players and clears the saved
            // position before the activity is removed.
            case R.id.imgback:
                if (llContainernew.getVisibility() == View.VISIBLE) {
                    AnimUtils.hideTranslateAnim(llContainernew);
                    presenter.setCountDownStatus(false);
                }
                if (llContainernewzry.getVisibility() == View.VISIBLE) {
                    AnimUtils.hideTranslateAnim(llContainernewzry);
                    presenter1.setCountDownStatus(false);
                    presenter2.setCountDownStatus(false);
                    presenter3.setCountDownStatus(false);
                }
                if (timer != null) {
                    timer.cancel();
                    initTimerStatus();
                    mHandler.sendEmptyMessage(1);
                }
                if (mAnimator != null) {
                    mAnimator.end();
                }
                presenter.destroyMusic();
                presenter1.destroyMusic();
                presenter2.destroyMusic();
                presenter3.destroyMusic();
                editor.clear();
                editor.commit();
                removeActivity(this);
                break;
            // Opens the search screen with a custom transition.
            case R.id.imgsearch:
                Intent intent = new Intent();
                intent.setClass(this, MusicNewSearchActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                break;
            case R.id.img_guidance:
                animateClose(layoutGuidance);

                break;
            // Retry from the no-data view: requests the catalogue again.
            case R.id.text_reload:
                presenter.getmusic(this);
                break;
            // The guidance panel toggles only after a single track is chosen and its guidance has
            // a non-empty title; otherwise a toast explains why.
            case R.id.layouyonclick:
                if(othermusic){
                    if (Guidance != null&&!TextUtils.isEmpty(Guidance.title)) {
                        if (layoutGuidance.isShown()) {
                            animateClose(layoutGuidance);
                        } else {
                            animateOpen(layoutGuidance);
                        }
                    }else{
                        showToast("此音乐暂无训练指导");
                    }
                }else{
                    showToast("请选择音乐");
                }

                break;
        }
    }

    /**
     * Converts dp to pixels, adding 0.5 to round: 160 dp at density 3.0 gives 480 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void animateOpen(View z) {
        // Makes the panel visible, turns the container background white, and grows the panel
        // height from 0 to 160 dp over 600 ms.
        layoutfragemne.setBackgroundColor(Color.parseColor("#ffffff"));
        z.setVisibility(View.VISIBLE);
        ValueAnimator mAnimator = createDropAnimator(z, 0, dip2px(this, 160));
        mAnimator.setDuration(600);
        mAnimator.start();
    }

    /**
     * 关闭回弹动画
     *
     * @param view
     */
    private void animateClose(final View view) {
        // Shrinks the view from its current height to 0 over 600 ms. Only when the animation ends
        // is it hidden and the container's image background restored; animateOpen always starts
        // again from 0.
        int origHeight = view.getHeight();

        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.setDuration(600);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                layoutfragemne.setBackground(getResources().getDrawable(R.mipmap.mbg));
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        // Each frame writes the animated integer into the view's layout height, and
        // setLayoutParams triggers the new layout.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private void setanimator() {
        objectAnimator = ObjectAnimator.ofFloat(circleSeekbar, "rotation", -90f);
        objectAnimator.setDuration(100);
        objectAnimator.start();
    }

    private String toDurationText(int durationInMillis) {
        // Adding 500 before dividing rounds to the nearest second. For example, 3725400 ms gives
        // 3725 s, shown as "1:02:05", and 59500 ms gives "01:00". The hour part appears only when
        // it is non-zero and is not padded.
        int remaining = (durationInMillis + 500) / 1000;
        int seconds = remaining % 60;
        remaining /= 60;
        int minutes = remaining % 60;
        int hours = remaining / 60;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours);
            text.append(":");
        }
        text.append(String.format(Locale.getDefault(), "%02d", minutes));
        text.append(":");
        text.append(String.format(Locale.getDefault(), "%02d", seconds));
        return text.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open count-down panel first, checking the single-track panel before the
        // mix panel. With no panel open it performs the same teardown as the back arrow. The key
        // is consumed in every case of this branch.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (llContainernew.getVisibility() == View.VISIBLE) {
                AnimUtils.hideTranslateAnim(llContainernew);
                presenter.setCountDownStatus(false);
                return true;
            } else if (llContainernewzry.getVisibility() == View.VISIBLE) {
                AnimUtils.hideTranslateAnim(llContainernewzry);
                presenter1.setCountDownStatus(false);
                presenter2.setCountDownStatus(false);
                presenter3.setCountDownStatus(false);
                return true;
            } else {
                if (timer != null) {
                    timer.cancel();
                    initTimerStatus();
                    mHandler.sendEmptyMessage(1);
                }
                if (mAnimator != null) {
                    mAnimator.end();
                }
                presenter.destroyMusic();
                presenter1.destroyMusic();
                presenter2.destroyMusic();
                presenter3.destroyMusic();
                editor.clear();
                editor.commit();
                removeActivity(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a purchase dialog at 80% of the screen width; the album button shows the price when
     * one is given. Both buttons first pause whatever is playing in the current mode, marking
     * every mix slot "2". They then send a logged-out user to the login flow, and otherwise open
     * the VIP screen or the album purchase screen with the category and page index.
     */
    public void buyvip(String major_type, String price, int currentitem) {
        View viewbuy = getLayoutInflater().inflate(R.layout.buyvipnew, null);
        ImageView imgclose_buy = (ImageView) viewbuy.findViewById(R.id.img_vip_closesearch);
        Button btnsearch = (Button) viewbuy.findViewById(R.id.img_vip_buysearch);
        Button btnmuisc = (Button) viewbuy.findViewById(R.id.img_vip_buymusic);
        if(!TextUtils.isEmpty(price)){
            btnmuisc.setText(price+"元购买本专辑");
        }

        // Stored in the field so that purchase events can dismiss it later; each call replaces the
        // previous reference.
        dialog = new Dialog(this, R.style.style_buyvipnew);
        dialog.setContentView(viewbuy);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        window.setAttributes(p);
        dialog.show();

        imgclose_buy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnsearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (playtype == 1) {
                    if (musicisplaying) {
                        presenter.pauseMusic();
                    }
                } else if (playtype == 2) {
                    for (int i = 0; i < listpostion.size(); i++) {
                        listshow.set(i, "2");
                    }
                    MusicFragmentNew fragment = (MusicFragmentNew) adapter.getItem(indexzry);
                    for (int i = 0; i < listpostion.size(); i++) {
                        fragment.suspendmusic(indexzry, listpostion.get(i));
                    }
                    if (musicisplaying1) {
                        presenter1.pauseMusic();
                    }
                    if (musicisplaying2) {
                        presenter2.pauseMusic();
                    }
                    if (musicisplaying3) {
                        presenter3.pauseMusic();
                    }
                }
                if (App.getUserData().getIslogin().equals("N")) {
                    // 跳转到登录页面
                    LoginUtil.login(MusicNew2Activity.this,
                            "41", false);
                    return;
                }
                Intent intent = new Intent(MusicNew2Activity.this, BuyVipActivity.class);
                startActivity(intent);
            }
        });
        btnmuisc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (playtype == 1) {
                    if (musicisplaying) {
                        presenter.pauseMusic();
                    }
                } else if (playtype == 2) {
                    for (int i = 0; i < listpostion.size(); i++) {
                        listshow.set(i, "2");
                    }
                    MusicFragmentNew fragment = (MusicFragmentNew) adapter.getItem(indexzry);
                    for (int i = 0; i < listpostion.size(); i++) {
                        fragment.suspendmusic(indexzry, listpostion.get(i));
                    }
                    if (musicisplaying1) {
                        presenter1.pauseMusic();
                    }
                    if (musicisplaying2) {
                        presenter2.pauseMusic();
                    }
                    if (musicisplaying3) {
                        presenter3.pauseMusic();
                    }
                }
                if (App.getUserData().getIslogin().equals("N")) {
                    // 跳转到登录页面
                    LoginUtil.login(MusicNew2Activity.this,
                            "41", false);
                    return;
                }
                Intent intent = new Intent(MusicNew2Activity.this, BuyMusicActivity.class);
                intent.putExtra("majortype", major_type);
                intent.putExtra("key", 1);
                intent.putExtra("currentitem", currentitem);
                startActivity(intent);
            }
        });
    }

}
