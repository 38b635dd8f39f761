/*
 * Shows one sleep-class video: plays it, lists its episodes, shows the expert doctor, likes and
 * comments, and handles buying and sharing. initView reads the intent (the key extra decides
 * whether a videoid or a doctorid is the lookup id), marks any push message as read, and wires the
 * player, the two lists and the emoji input fragment. Loading goes through the presenter's
 * requestHttpData, whose callbacks (getVideoInfoSuccess, getVideoListsSuccess, the comment, doctor
 * and like callbacks) fill fields and views and start playback. Several fields are shared between
 * steps: sendCommentData, isNei and clickNumber carry a reply target from the click that opens the
 * input to onCommentSuccess, while isTry and playLong drive the trial cut-off through the handler.
 */
package com.talveno.haoshuimian.modules.enquiry.expert;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.MVP.model.VideoCommentListsModel;
import com.talveno.haoshuimian.MVP.presenter.VideoDetailPresenter;
import com.talveno.haoshuimian.MVP.presenter.VideoDetailPresenterImpl;
import com.talveno.haoshuimian.MVP.view.VideoDetailView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.SleepClassVideoJiAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.VideoDetailCommentAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.greendao.CommentMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.ChildCommentModel;
import com.talveno.haoshuimian.model.CommentMessage;
import com.talveno.haoshuimian.model.CommentModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.FinishVideoModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.SendCommentData1;
import com.talveno.haoshuimian.model.SleepClassDoctorModel;
import com.talveno.haoshuimian.model.SleepClassVideoInfoModel;
import com.talveno.haoshuimian.model.SleepClassVideoJiModel;
import com.talveno.haoshuimian.model.VideoClassModel;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.statistics.StatisticsHttpUtils;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.MartetUtils;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.ShareUtils;
import com.talveno.haoshuimian.utils.SpaceItemHDecoration;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.VideoUtils;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.PileLayout;
import com.talveno.haoshuimian.view.dialog.ActionSheetDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zejian.emotionkeyboard.fragment.EmotionMainFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.MyVideoInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class VideoDetailActivity extends BaseActivity implements VideoDetailView {
    /**
     * videoid and doctorid are both passed to every requestHttpData call; only one is filled from
     * the intent, and selecting another episode clears doctorid so the lookup goes by videoid.
     */
    private String videoid = "";
    private String doctorid = "";
    /**
     * Never null after initView, which turns a missing or empty extra into "".
     */
    private String type = "";
    /**
     * True only for a paid video the user has not bought; together with playLong it decides when
     * playback is cut off.
     */
    private boolean isTry = false;
    private String sharetitle;
    private String shareurl;
    private String sharedesc;
    private String sharepic;
    /**
     * Set by playVideo; the lifecycle methods touch the player only once it is true, so nothing is
     * stopped, resumed or released before a video has been started.
     */
    private boolean flag = false;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.fr_share)
    FrameLayout fr_share;
    @BindView(R.id.rl_three_point)
    RelativeLayout rlThreePoint;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.video_detail_video_back)
    LinearLayout videoDetailVideoBack;
    @BindView(R.id.video_detail_video_player)
    JCVideoPlayerStandard videoDetailVideoPlayer;
    @BindView(R.id.video_detail_video_title)
    TextView videoDetailVideoTitle;
    @BindView(R.id.video_detail_video_money)
    TextView videoDetailVideoMoney;
    @BindView(R.id.video_detail_good_num)
    TextView videoDetailGoodNum;
    /**
     * Trial length in milliseconds, parsed from trysee as minutes:seconds; for example "2:30"
     * gives 2*60*1000 + 30*1000 = 150000.
     */
    private int playLong;
    @BindView(R.id.video_detail_good_layout)
    LinearLayout videoDetailGoodLayout;
    @BindView(R.id.pile_layout)
    PileLayout pileLayout;
    @BindView(R.id.video_detail_video_doctor_click)
    LinearLayout videoDetailVideoDoctorClick;
    /**
     * The player's own episode list, rebuilt in setPlayListData; it is kept separate from
     * videoClassmodels, which feeds the horizontal recycler.
     */
    private List<VideoClassModel> classModels = new ArrayList<>();
    /**
     * Position of the episode whose active flag is "1" (the last one wins if several are active);
     * it defaults to 0.
     */
    private int index;
    @BindView(R.id.video_detail_video_doctor_img)
    CircleImageView videoDetailVideoDoctorImg;
    @BindView(R.id.video_detail_video_doctor_name)
    TextView videoDetailVideoDoctorName;
    @BindView(R.id.video_detail_video_doctor_hos)
    TextView videoDetailVideoDoctorHos;
    @BindView(R.id.video_detail_comment_count)
    TextView videoDetailCommentCount;
    @BindView(R.id.video_detail_video_xuanji_rcy)
    RecyclerView videoDetailVideoXuanjiRcy;
    private List<SleepClassVideoJiModel> videoClassmodels;
    private SleepClassVideoJiAdapter videoClassAdapter;
    /**
     * True when the episode was picked from the player's list, which makes playVideo use
     * autoPlayVideoAll; a pick from the recycler sets it to false.
     */
    private boolean isAll = false;
    @BindView(R.id.video_detail_video_have_pinglun_show)
    LinearLayout videoDetailVideoHavePinglunShow;
    @BindView(R.id.video_detail_video_no_pinglun_show)
    LinearLayout videoDetailVideoNoPinglunShow;
    @BindView(R.id.video_detail_video_pinglun_rcy)
    RecyclerView videoDetailVideoPinglunRcy;
    private VideoDetailCommentAdapter commentAdapter;
    private List<CommentModel> comments;
    @BindView(R.id.video_detail_video_all_pinglun_text)
    TextView videoDetailVideoAllPinglunText;
    @BindView(R.id.video_detail_no_buy_show)
    LinearLayout videoDetailNoBuyShow;
    @BindView(R.id.video_detail_video_relook_click)
    LinearLayout videoDetailVideoRelookClick;
    @BindView(R.id.video_detail_video_all_pinglun_click)
    LinearLayout videoDetailVideoAllPinglunClick;
    @BindView(R.id.video_detail_video_login_click)
    LinearLayout videoDetailVideoLoginClick;
    @BindView(R.id.video_fl_emotionview)
    FrameLayout videoFlEmotionview;
    @BindView(R.id.video_detail_main)
    LinearLayout videoDetailMain;
    @BindView(R.id.video_detail_view_count_layout)
    LinearLayout videoDetailViewCountLayout;
    @BindView(R.id.video_detail_view_num)
    TextView videoDetailViewNum;
    //是否正在回复
    private boolean isNei = false;
    /**
     * Comment total shown in the footer and the "all comments" text; it is set from the server's
     * num, and a successful post adds 1 locally.
     */
    private int commentsnum;
    /**
     * Row of the parent comment a reply targets; onCommentSuccess inserts the new child into that
     * row when isNei is true.
     */
    private int clickNumber;
    @BindView(R.id.video_detail_desc)
    TextView videoDetailDesc;
    private VideoDetailPresenter videoDetailPresenter;
    private String videoType;
    private String title;
    /**
     * "Y" or "N" from the video info. The like request is sent only for "N", so it is also skipped
     * while this is still null before the first load.
     */
    private String isGood;
    private Serializable page;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;

    @Override
    protected void initView() {
        // Statistics helper that logs a "school" event with the video id each time another video
        // is selected.
        utils = new StatisticsHttpUtils();
        hideTitleBar();
        goneAllView();
        videoDetailPresenter = new VideoDetailPresenterImpl(this);
        setStatueBarColor("#212121");
        Intent intent = getIntent();
        // ispush 1 and 2 pick the table holding the message. The stored message matching the
        // current user id and the pushed message key is marked read, and unique() yields null when
        // there is no such row, so nothing is updated then.
        int ispush = intent.getIntExtra("ispush", 0);
        if (ispush == 1) {
            CommentMessage spMessage = JSONObject.parseObject(intent.getStringExtra("pushjson"), CommentMessage.class);
            CommentMessageDao sleepMessageDao = GreenDaoDBUtil.getDaoSession().getCommentMessageDao();
            CommentMessage message = sleepMessageDao.queryBuilder().where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), CommentMessageDao.Properties.Messagekey.eq(spMessage.getMessagekey())).unique();
            if (message != null) {
                message.setReaded("1");
                sleepMessageDao.update(message);
            }
        } else if (ispush == 2) {
            ActiveMessage spMessage = JSONObject.parseObject(intent.getStringExtra("pushjson"), ActiveMessage.class);
            ActiveMessageDao sleepMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            ActiveMessage message = sleepMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(spMessage.getMessagekey())).unique();
            if (message != null) {
                message.setReaded("1");
                sleepMessageDao.update(message);
            }
        }
        page = intent.getSerializableExtra("page");
        String key = intent.getStringExtra("key");
        type = intent.getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        // The intent must carry key, because equals is called on it; "0" means a videoid was
        // passed, and any other value means a doctorid was passed.
        if (key.equals("0")) {
            videoid = intent.getStringExtra("videoid");
        } else {
            doctorid = intent.getStringExtra("doctorid");
        }
        videoDetailVideoPlayer.setPlayStatu(false);
        videoDetailVideoPlayer.setOnClickBackListener(new JCVideoPlayer.OnClickBackListener() {
            @Override
            public void onClickBack() {
                JCVideoPlayer.backPress();
            }
        });
        // Both buy callbacks send the same presenter request for whatever videoid is current at
        // the moment of the click.
        videoDetailVideoPlayer.setOnClickBuyListener(new JCVideoPlayer.OnClickBuyListener() {
            @Override
            public void onClickBuy() {
                videoDetailPresenter.videoClickBuy(videoid);
            }

            @Override
            public void onClickAllBuy() {
                //购买新章节
                videoDetailPresenter.videoClickBuy(videoid);
            }
        });
        // The adapters and the emoji fragment must exist before any presenter callback arrives,
        // because those callbacks write straight into comments, videoClassmodels and
        // emotionMainFragment.
        initClassRecyclerView();
        initPLRecyclerView();
        initEmotionMainFragment();
        // The share guide overlay is shown only when the caller passes show_share_guide as true.
        if (intent.getBooleanExtra("show_share_guide", false)) {
            fr_share.setVisibility(View.VISIBLE);
        } else {
            fr_share.setVisibility(View.GONE);
        }
        // The comment bar is hidden when MartetUtils reports isHuaWei and shown otherwise.
        if (MartetUtils.getTools().isHuaWei) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (flag) {
            CommentUtil.stopVideo(videoDetailVideoPlayer);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes through VideoUtils, and again only once a video has been started.
        if (flag) {
            VideoUtils.continuePlayVideo(this, videoDetailVideoPlayer);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Comment input bar; whichever click opens it first fills sendCommentData so the send button
     * knows the target.
     */
    private EmotionMainFragment emotionMainFragment;
    /**
     * keyHeight is a third of the screen height; for example a 1920 px display gives 640 px, the
     * jump in the frame's top that counts as the keyboard moving.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected boolean shouldUseWhiteStatus() {
        return false;
    }

    /**
     * Sets up the emoji input fragment: it watches the frame's position to detect the keyboard,
     * places the fragment, and connects the send, comment, like and footer callbacks to the
     * presenter and to sendCommentData.
     */
    public void initEmotionMainFragment() {
        WindowManager wm = this.getWindowManager();
        screenHeight = wm.getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        videoFlEmotionview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A top of 0 on either side (first layout) is ignored. An upward jump bigger than
                // keyHeight does nothing, and a downward jump bigger than keyHeight is taken as
                // the keyboard closing.
                if (oldTop != 0 && top != 0 && (oldTop - top) > keyHeight) {
                } else if (oldTop != 0 && top != 0 && (top - oldTop) > keyHeight) {
                    // keyboard closed: collapse the input bar
                    emotionMainFragment.showMyEditAndSoftInput(false);
                }
            }
        });
        // Options read by the fragment when it is created.
        Bundle bundle = new Bundle();
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide bar's editText and btn", false);
        bundle.putBoolean("isCommunity", true);
        //创建修改实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionMainFragment.bindToContentView(videoDetailMain);
        emotionMainFragment.setOnSendButtonClickListener(new EmotionMainFragment.OnSendButtonClickListener() {
            @Override
            public void onSendButtonClick(View editView) {
                // Empty text is ignored. Otherwise the content is added to the ids set by the
                // click that opened the input, and the whole object is sent as JSON.
                String content = emotionMainFragment.getEditContent();
                if (!TextUtils.isEmpty(content)) {
                    sendCommentData.content = content;
                    videoDetailPresenter.sendCommentData(VideoDetailActivity.this, JSON.toJSONString(sendCommentData));
                }
            }
        });
        // The fragment goes into the video_fl_emotionview frame and is added to the back stack.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.video_fl_emotionview, emotionMainFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        emotionMainFragment.setFinishFindViewIDListener(new EmotionMainFragment.OnFinishFindViewIDListener() {
            @Override
            public void onFinishFindViewID() {
                // The footer is shown only once the fragment reports that its views are found.
                emotionMainFragment.showFooter();
            }
        });
        emotionMainFragment.setOnclickCommunityShowListener(new EmotionMainFragment.OnclickCommunityShowListener() {
            @Override
            public void onClickShow(View view) {
                // A user who is not logged in is sent to login with source "8". Otherwise a
                // top-level comment is prepared: isNei is false and parentid and touserid are
                // empty.
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(VideoDetailActivity.this, "8", false);
                } else {
                    isNei = false;
                    sendCommentData.userid = App.getUserData().getUserid();
                    sendCommentData.parentid = "";
                    sendCommentData.videoid = videoid;
                    sendCommentData.touserid = "";
                    emotionMainFragment.setEditHint("回复:");
                    emotionMainFragment.showMyEditAndSoftInput(true);
                }

            }

            @Override
            public void onClickSave(View view) {

            }

            @Override
            public void onClickGood(View view) {
                // The like action uses login source "29" and is sent only when isGood is "N".
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(VideoDetailActivity.this, "29", false);
                } else {
                    if ("N".equals(isGood)) {
                        videoDetailPresenter.videoGood(VideoDetailActivity.this, videoid);
                    }
                }
            }
        });
    }

    //构建要评论的数据
    SendCommentData1 sendCommentData = new SendCommentData1();

    /**
     * The comment list scrolls with the page because nested scrolling is off. The adapter shares
     * the comments list, so every change to it is followed by notifyDataSetChanged.
     */
    private void initPLRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        videoDetailVideoPinglunRcy.setLayoutManager(manager);
        videoDetailVideoPinglunRcy.setNestedScrollingEnabled(false);
        comments = new ArrayList<>();
        commentAdapter = new VideoDetailCommentAdapter(VideoDetailActivity.this, comments);
        commentAdapter.setOnItemClickListener(new VideoDetailCommentAdapter.onItemClickListener() {
            @Override
            public void onReplyItemClick(View itemView, int position, String touserid, String parentid, String nickname) {
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(VideoDetailActivity.this, "8", false);
                } else {
                    isNei = true;
                    sendCommentData.userid = App.getUserData().getUserid();
                    sendCommentData.parentid = parentid;
                    sendCommentData.videoid = videoid;
                    sendCommentData.touserid = touserid;
                    clickNumber = position;
                    emotionMainFragment.setEditHint("回复" + nickname + ":");
                    emotionMainFragment.showMyEditAndSoftInput(true);
                }
            }

            @Override
            public void onDeleteReplyItemClick(View itemView, int position, String nickname, String doctorid, String num) {
                // Deleting a top-level comment passes true, so onDeleteCommentSuccess removes the
                // whole row.
                new ActionSheetDialog(VideoDetailActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        videoDetailPresenter.sendDeleteComment(VideoDetailActivity.this, doctorid, position, true);

                                    }
                                }).show();
            }
        });
        commentAdapter.setOnReplyItemClickListener(new VideoDetailCommentAdapter.OnReplyItemClickListener() {

            @Override
            public void onReplyItemClick(View itemView, int position, int replyId, String repvacher, String touserid, String commentsid, String nickname) {
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(VideoDetailActivity.this, "8", false);
                } else {
                    isNei = true;
                    sendCommentData.userid = App.getUserData().getUserid();
                    sendCommentData.parentid = nickname;
                    sendCommentData.videoid = videoid;
                    sendCommentData.touserid = touserid;
                    clickNumber = position;
                    emotionMainFragment.setEditHint("回复" + repvacher + ":");
                    emotionMainFragment.showMyEditAndSoftInput(true);
                }
            }

            @Override
            public void onDeleteReplyItemClick(View itemView, int position, int replyId, String repvacher, String did, String num) {
                new ActionSheetDialog(VideoDetailActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        videoDetailPresenter.sendDeleteComment(VideoDetailActivity.this, did, position, false);
                                    }
                                }).show();
            }
        });
        commentAdapter.setOnItemDZClickListener(new VideoDetailCommentAdapter.OnItemDZClickListener() {
            @Override
            public void onItemDzClick(int position) {

            }
        });
        videoDetailVideoPinglunRcy.setAdapter(commentAdapter);
    }

    //最新课程
    private void initClassRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        videoDetailVideoXuanjiRcy.setLayoutManager(manager);
        videoDetailVideoXuanjiRcy.addItemDecoration(new SpaceItemHDecoration(getResources().getDimensionPixelOffset(R.dimen.my13dp)));
        videoClassmodels = new ArrayList<>();
        videoClassAdapter = new SleepClassVideoJiAdapter(videoClassmodels, this);
        videoDetailVideoXuanjiRcy.setAdapter(videoClassAdapter);
        videoClassAdapter.setOnItemClickListener(new SleepClassVideoJiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                doctorid = "";
                videoid = videoClassmodels.get(position).videoid;
                isAll = false;
                Map<String, String> maps = new HashMap<>();
                maps.put("dataid", videoid);
                if (utils != null) {
                    utils.Event(VideoDetailActivity.this, "school", maps);
                }
                videoDetailPresenter.requestHttpData(VideoDetailActivity.this, videoid, doctorid, type);
                videoDetailNoBuyShow.setVisibility(View.GONE);
            }
        });
    }

    private StatisticsHttpUtils utils;

    /**
     * Loads info, episodes, comments and doctor for the current ids through the presenter.
     */
    @Override
    protected void initHttpData() {
        videoDetailPresenter.requestHttpData(this, videoid, doctorid, type);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        videoDetailPresenter.requestHttpData(this, videoid, doctorid, type);
    }

    /**
     * Progress payload reused for every video; userid, viewtype, videoid and doctorid are filled
     * by the info and doctor callbacks. isFinish makes sure it is reported only once per video.
     */
    private FinishVideoModel finishVideoModel = new FinishVideoModel();
    private boolean isFinish = false;

    /**
     * Builds the player's list from the episodes; for three episodes where the second is active,
     * index becomes 1 and only that entry gets isCheck. isFree is set only for "1" and otherwise
     * keeps the model's default.
     */
    private void setPlayListData(List<SleepClassVideoJiModel> videoClassModels) {
        classModels.clear();
        index = 0;
        for (int i = 0; i < videoClassModels.size(); i++) {
            SleepClassVideoJiModel model = videoClassModels.get(i);
            if (model.active.equals("1")) {
                index = i;
            }
            VideoClassModel classModel = new VideoClassModel();
            classModel.sleepClass = "1";
            classModel.vname = model.title;
            classModel.did = model.videoid;
            if (model.isfree.equals("1")) {
                classModel.isFree = "1";
            }
            classModels.add(classModel);
        }
        // An empty episode list skips this step, since get(0) on an empty list would throw.
        if (!classModels.isEmpty()) {
            classModels.get(index).isCheck = true;
        }
        videoDetailVideoPlayer.setListDatas(classModels, index);
        // A tap in the player's list unchecks the entry at the old index, sets isAll to true and
        // reloads by the tapped videoid with doctorid cleared.
        videoDetailVideoPlayer.setOnItemClickListener(new JCVideoPlayer.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                doctorid = "";
                videoid = classModels.get(position).did;
                classModels.get(index).isCheck = false;
                isAll = true;
                Map<String, String> maps = new HashMap<>();
                maps.put("dataid", videoid);
                if (utils != null) {
                    utils.Event(VideoDetailActivity.this, "school", maps);
                }
                videoDetailPresenter.requestHttpData(VideoDetailActivity.this, videoid, doctorid, type);
            }
        });
    }

    /**
     * Starts playback with a freshly signed URL each time and picks the call by isAll. Both
     * branches send progress to setPlayingProgresssData.
     */
    private void playVideo() {
        flag = true;
        if (isAll) {
            VideoUtils.autoPlayVideoAll(this, videoDetailVideoPlayer, getSignAndUrl(videoid), title, new MyVideoInterface() {
                @Override
                public void onError() {

                }

                @Override
                public void onPlayingProgress(int progress, int max) {
                    setPlayingProgresssData(progress);
                }

                @Override
                public void onPlayCompleted() {


                }

                @Override
                public void onPlayPrepared() {

                }
            });
        } else {
            VideoUtils.autoPlayVideo(this, videoDetailVideoPlayer, getSignAndUrl(videoid), title, new MyVideoInterface() {
                @Override
                public void onError() {

                }

                @Override
                public void onPlayingProgress(int progress, int max) {
                    setPlayingProgresssData(progress);
                }

                @Override
                public void onPlayCompleted() {

                }

                @Override
                public void onPlayPrepared() {

                }
            });
        }
    }

    /**
     * Progress is compared against playLong in milliseconds; with playLong 150000 a progress of
     * 150200 posts message arg1 0 so the handler ends the trial. The first progress callback for
     * each video also sends finishVideoModel once, and isFinish blocks repeats.
     */
    private void setPlayingProgresssData(int progress) {
        if (isTry) {
            if (progress >= playLong) {
                // trial time is over
                Message message = handler.obtainMessage();
                message.arg1 = 0;
                handler.sendMessage(message);
            }
        }
        if (!isFinish) {
            videoDetailPresenter.sendVideoProgressData(this, JSONObject.toJSONString(finishVideoModel));
            isFinish = true;
        }
    }

    @OnClick({R.id.video_detail_video_back, R.id.video_detail_video_buy, R.id.video_detail_video_doctor_click, R.id.video_detail_video_relook_click, R.id.video_detail_video_all_pinglun_click, R.id.video_detail_video_no_pinglun_show, R.id.video_detail_video_login_click, R.id.fr_share, R.id.rl_three_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_three_point:
                // The overflow button and the guide overlay both hide the guide and open sharing.
                fr_share.setVisibility(View.GONE);
                ShareNeedsPermission();
                break;
            case R.id.fr_share:
                ShareNeedsPermission();
                fr_share.setVisibility(View.GONE);
                break;
            case R.id.video_detail_video_back:
                removeActivity(this);
                break;
            case R.id.video_detail_video_buy:
                videoDetailPresenter.videoClickBuy(videoid);
                break;
            case R.id.video_detail_video_relook_click:
                //重新播放
                videoDetailNoBuyShow.setVisibility(View.GONE);
                playVideo();
                break;
            case R.id.video_detail_video_doctor_click:
                //专家信息
                Intent intent1 = new Intent(this, DoctorInfoActivity.class);
                intent1.putExtra("doctorid", doctorid);
                EventBus.getDefault().post(new EventBusModel("refresh_doctor_info", doctorid));
                startActivity(intent1);
                break;
            case R.id.video_detail_video_all_pinglun_click:
                //全部评论
                Intent intent = new Intent(VideoDetailActivity.this, SleepClassCommentListActivity.class);
                intent.putExtra("videoid", videoid);
                startActivity(intent);
                break;
            case R.id.video_detail_video_no_pinglun_show:
                // Prepares a top-level comment the same way as onClickShow's logged-in branch.
                isNei = false;
                sendCommentData.userid = App.getUserData().getUserid();
                sendCommentData.parentid = "";
                sendCommentData.videoid = videoid;
                sendCommentData.touserid = "";
                emotionMainFragment.setEditHint("回复:");
                emotionMainFragment.showMyEditAndSoftInput(true);
                break;
            case R.id.video_detail_video_login_click:
                Intent intent2 = new Intent(this, LoginActivity.class);
                intent2.putExtra("isFromEnter", false);
                startActivity(intent2);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // All players are released only once playback has started.
        super.onDestroy();
        if (flag) {
            JCVideoPlayerStandard.releaseAllVideos();
        }
    }

    /**
     * Runs on the main thread. "fresh_video" carries the new videoid as a String and reloads by
     * it. "finish_buy_video" reloads the current video so its bought status updates; that request
     * still uses the current doctorid, which is cleared only afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updataVideo(EventBusModel model) {
        String code = model.getCode();
        if (code.equals("fresh_video")) {
            videoid = (String) model.getObject();
            doctorid = "";
            Map<String, String> maps = new HashMap<>();
            maps.put("dataid", videoid);
            if (utils != null) {
                utils.Event(this, "school", maps);
            }
            videoDetailPresenter.requestHttpData(VideoDetailActivity.this, videoid, doctorid, type);
        } else if (code.equals("finish_buy_video")) {
            videoDetailPresenter.requestHttpData(VideoDetailActivity.this, videoid, doctorid, type);
            doctorid = "";
        }
    }


    /**
     * Sets the trial state and the like, view and description views, stores the share data, then
     * starts playback. The server's videoid replaces the local one, which fills it in when the
     * screen was opened by doctorid.
     */
    @Override
    public void getVideoInfoSuccess(SleepClassVideoInfoModel classVideoInfo) {
        finishVideoModel.userid = App.getUserData().getUserid();
        finishVideoModel.viewtype = classVideoInfo.buystatus;
        // isfree "0" means no buy prompt and no cut-off. Any other value with buystatus "N" starts
        // a trial, and any other buystatus plays in full.
        if (classVideoInfo.isfree.equals("0")) {
            isTry = false;
            videoDetailVideoPlayer.showBuy(false);
        } else {
            if (classVideoInfo.buystatus.equals("N")) {
                String trysee = classVideoInfo.trysee;
                String[] split = trysee.split(":");
                // trysee must be "minutes:seconds" with numeric parts; for example "1:05" gives
                // 60000 + 5000 = 65000 ms.
                playLong = Integer.parseInt(split[0]) * 60 * 1000 + Integer.parseInt(split[1]) * 1000;
                isTry = true;
                videoDetailVideoPlayer.showBuy(true);
            } else {
                isTry = false;
                videoDetailVideoPlayer.showBuy(false);
            }
        }

        isGood = classVideoInfo.isgood;
        String goodnum = classVideoInfo.goodnum;
        videoDetailGoodNum.setText(goodnum + "人赞");
        if (isGood.equals("Y")) {
            emotionMainFragment.setGood(true, goodnum);
        } else {
            emotionMainFragment.setGood(false, goodnum);
        }
        String viewnum = classVideoInfo.viewnum;
        if (!TextUtils.isEmpty(viewnum)) {
            videoDetailViewCountLayout.setVisibility(View.VISIBLE);
            videoDetailViewNum.setText(viewnum + "人已浏览");
        } else {
            videoDetailViewCountLayout.setVisibility(View.GONE);
        }
        videoid = classVideoInfo.videoid;
        // The check runs before finishVideoModel.videoid is overwritten, so isFinish is reset only
        // when the video really changed.
        if (!TextUtils.equals(finishVideoModel.videoid, videoid)) {
            isFinish = false;
        }
        finishVideoModel.videoid = videoid;
        title = classVideoInfo.title;
        videoType = classVideoInfo.videotype;
        playVideo();
        videoDetailVideoTitle.setText(classVideoInfo.title);
        String content = classVideoInfo.content;
        if (!TextUtils.isEmpty(content)) {
            videoDetailDesc.setText(content);
        } else {
            videoDetailDesc.setText("");
        }
        sharetitle = classVideoInfo.sharetitle;
        shareurl = classVideoInfo.shareurl;
        sharepic = classVideoInfo.sharepic;
        sharedesc = classVideoInfo.sharedesc;
    }

    /**
     * The recycler copy and the player copy are both rebuilt from the same server list.
     */
    @Override
    public void getVideoListsSuccess(List<SleepClassVideoJiModel> videoClassModels) {
        videoClassmodels.clear();
        videoClassmodels.addAll(videoClassModels);
        videoClassAdapter.notifyDataSetChanged();
        setPlayListData(videoClassModels);
    }

    /**
     * Replaces the comment list and switches between the "has comments" and "no comments" layouts.
     * num must be numeric, since it is parsed into commentsnum.
     */
    @Override
    public void getCommentlistsSuccess(VideoCommentListsModel commentListsModel) {
        String num = commentListsModel.num;
        List<CommentModel> lists = commentListsModel.lists;
        comments.clear();
        comments.addAll(lists);
        commentAdapter.notifyDataSetChanged();
        if (comments.size() == 0) {
            videoDetailVideoHavePinglunShow.setVisibility(View.GONE);
            videoDetailVideoNoPinglunShow.setVisibility(View.VISIBLE);
        } else {
            videoDetailVideoHavePinglunShow.setVisibility(View.VISIBLE);
            videoDetailVideoNoPinglunShow.setVisibility(View.GONE);
        }
        commentsnum = Integer.parseInt(num);
        videoDetailCommentCount.setText("全部评论 " + num + "");
        emotionMainFragment.setFooterNumberText("" + commentsnum);
        videoDetailVideoAllPinglunText.setText("查看全部" + commentsnum + "条评论");
    }

    /**
     * The doctor id is stored both for the doctor screen and for the progress payload; the failure
     * callback clears both and hides the section.
     */
    @Override
    public void getDoctorInfoSuccess(SleepClassDoctorModel model) {
        videoDetailVideoDoctorClick.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        Glide.with(this).load(model.pic).into(videoDetailVideoDoctorImg);
        doctorid = model.doctorid;
        finishVideoModel.doctorid = doctorid;
        videoDetailVideoDoctorName.setText(model.name);
        videoDetailVideoDoctorHos.setText(model.hospital);
    }

    @Override
    public void getDoctorInfoFailed() {
        videoDetailVideoDoctorClick.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        doctorid = "";
        finishVideoModel.doctorid = doctorid;
    }

    /**
     * Old avatars are removed before new ones are added, so a reload does not stack duplicates.
     */
    @Override
    public void getGoodListSuccess(List<String> goodlists) {
        if (!CommentUtil.isEmpty(goodlists)) {
            pileLayout.removeAllViews();
            videoDetailGoodLayout.setVisibility(View.VISIBLE);
            initPraises(goodlists);
        } else {
            videoDetailGoodLayout.setVisibility(View.GONE);
        }
    }

    /**
     * isNei picks the parse type: a reply goes to the front of
     * comments[clickNumber].childcomments, and a top-level comment goes to index 0. Either case
     * adds 1 to the count and closes the input.
     */
    @Override
    public void onCommentSuccess(String result) {
        if (isNei) {
            ChildCommentModel model = JSONObject.parseObject(result, ChildCommentModel.class);
            comments.get(clickNumber).childcomments.add(0, model);
        } else {
            CommentModel model = JSONObject.parseObject(result, CommentModel.class);
            comments.add(0, model);
        }
        commentAdapter.notifyDataSetChanged();
        commentsnum += 1;
        emotionMainFragment.setFooterNumberText("" + commentsnum);
        videoDetailVideoAllPinglunText.setText("查看全部" + commentsnum + "条评论");
        emotionMainFragment.showMyEditAndSoftInput(false);
        if (comments.size() == 0) {
            videoDetailVideoHavePinglunShow.setVisibility(View.GONE);
            videoDetailVideoNoPinglunShow.setVisibility(View.VISIBLE);
        } else {
            videoDetailVideoHavePinglunShow.setVisibility(View.VISIBLE);
            videoDetailVideoNoPinglunShow.setVisibility(View.GONE);
        }

    }

    /**
     * A parent delete removes the row. A child delete replaces the row at position with the
     * server's "lists" object. In both cases the count comes from the server's "num", not from
     * local arithmetic.
     */
    @Override
    public void onDeleteCommentSuccess(String s, int position, boolean isDeleteFather) {
        if (isDeleteFather) {
            comments.remove(position);
        } else {
            String lists = JsonUtils.getSinglePara(s, "lists");
            CommentModel model = JSONObject.parseObject(lists, CommentModel.class);
            comments.remove(position);
            comments.add(position, model);
        }
        commentAdapter.notifyDataSetChanged();
        String num = JsonUtils.getSinglePara(s, "num");
        commentsnum = Integer.parseInt(num);
        emotionMainFragment.setFooterNumberText("" + commentsnum);
        videoDetailVideoAllPinglunText.setText("查看全部" + commentsnum + "条评论");
        emotionMainFragment.showMyEditAndSoftInput(false);
        if (comments.size() == 0) {
            videoDetailVideoHavePinglunShow.setVisibility(View.GONE);
            videoDetailVideoNoPinglunShow.setVisibility(View.VISIBLE);
        } else {
            videoDetailVideoHavePinglunShow.setVisibility(View.VISIBLE);
            videoDetailVideoNoPinglunShow.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the video as liked so onClickGood stops sending, then redraws the avatars from the
     * returned goodlists, trimmed to the first five.
     */
    @Override
    public void videoGoodSuccess(String s) {
        String goodnum = JsonUtils.getSinglePara(s, "goodnum");
        videoDetailGoodNum.setText(goodnum + "人赞");
        pileLayout.removeAllViews();
        videoDetailGoodLayout.setVisibility(View.VISIBLE);
        emotionMainFragment.setGood(true, goodnum);
        isGood = "Y";
        List<String> goodlists = JSONObject.parseArray(JsonUtils.getSinglePara(s, "goodlists"), String.class);
        if (goodlists.size() > 5) {
            goodlists = goodlists.subList(0, 5);
        }
        initPraises(goodlists);
    }


    /**
     * Sends the user to login with source "7".
     */
    @Override
    public void onNoLogin() {
        LoginUtil.login(this, "7", false);
    }

    /**
     * Opens the payment screen with the presenter's payment data.
     */
    @Override
    public void goToBuy(PaymentData paymentData) {
        Intent intent1 = new Intent(this, PaymentActivity.class);
        intent1.putExtra("paymentData", paymentData);
        startActivity(intent1);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so the
     * trial cut-off runs on the main thread even when progress arrives elsewhere.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 0 stops the player, calls backPress on the player and shows the no-buy overlay
            // with its buy and replay actions.
            if (msg.arg1 == 0) {
                // trial over: stop playback and show the purchase prompt
                CommentUtil.stopVideo(videoDetailVideoPlayer);
                JCVideoPlayer.backPress();
                videoDetailNoBuyShow.setVisibility(View.VISIBLE);
            } else if (msg.arg1 == 1) {

            }
        }
    };

    /**
     * At most five avatars are drawn; for eight URLs only the first five are inflated and added to
     * the pile.
     */
    private void initPraises(List<String> praiseList) {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (praiseList.size() > 5) {
            praiseList = praiseList.subList(0, 5);
        }
        for (int i = 0; i < praiseList.size(); i++) {
            // Inflated with attachToRoot false so it gets pileLayout's layout params, then added
            // explicitly.
            CircleImageView circleImageView = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
            Glide.with(this).load(praiseList.get(i)).into(circleImageView);
            pileLayout.addView(circleImageView);
        }
    }

    /**
     * Builds the play URL from the user id, videoType, video id and current millisecond timestamp.
     * The sign is the lowercase MD5 of videoId + timestamp + a fixed suffix; for example id "12"
     * and timestamp "500" hash "12500" followed by that suffix.
     */
    private String getSignAndUrl(String videoId) {
        String timestamp = System.currentTimeMillis() + "";
        System.out.println("videoType=" + videoType);
        return "http://service.example/v3/patient/play/init&userid=" + App.getUserData().getUserid() + "&type=" + videoType + "&id=" + videoId + "&timestamp=" + timestamp
                + "&sign=" + SafeUtils.MD5(videoId + timestamp + "SIGN_SALT_PLACEHOLDER").toLowerCase();
    }


    /**
     * Forwards results to UMShareAPI so the share SDK gets the outcome of share screens it
     * started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Shares with the title, URL, description and picture from the last video info; before that
     * load they are still null. Only a successful result is reported to the server.
     */
    void ShareNeedsPermission() {
        ShareUtils.getInstance(this).share(this, sharetitle, shareurl, sharedesc, sharepic, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                shareVideoSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * Asks the server to increment sharenum for the current video; the response is not used.
     */
    private void shareVideoSuccess() {
        RetrofitSingleton.get().shareVideoSuccess(videoid, "sharenum", "inc").enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {

            }
        });
    }
}
