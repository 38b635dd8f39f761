/*
 * Shows one community post with its author, text, images or video cover, like count, participant
 * avatars and a paged comment list, and lets the user like the post or a comment, reply at top
 * level or to a comment, delete their own comments or post, and buy a paid comment. Data loads
 * from the trend-info endpoint into the header views and the shared `comments` list, which backs
 * the RecyclerView adapter, and later pages come from a cursor kept in `page`. Reply flows share
 * one `sendCommentData` object: a click handler fills its target fields and sets `isNei` and
 * `clickNumber`, then the emotion fragment's send button adds the content and posts it. Each
 * server success handler edits `comments` in place, calls `notifyDataSetChanged`, and flips
 * between the list and the empty placeholder.
 */
package com.talveno.haoshuimian.modules.community;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.DiscoverPlayActivity;
import com.talveno.haoshuimian.activity.LittleTopicListActivity;
import com.talveno.haoshuimian.adapter.recyclerview.CommunityCommentAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.greendao.CommentMessageDao;
import com.talveno.haoshuimian.model.ChildCommentModel;
import com.talveno.haoshuimian.model.CommentMessage;
import com.talveno.haoshuimian.model.CommentModel;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.model.DiscoverCommunityPicModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.SendCommentData2;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.PileLayout;
import com.talveno.haoshuimian.view.dialog.ActionSheetDialog;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.yanzhenjie.nohttp.rest.Response;
import com.zejian.emotionkeyboard.fragment.EmotionMainFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Detail screen for one post; `initView` builds the list, input panel and pull-to-refresh, and the
 * HTTP callbacks fill and update them on the main thread.
 */
public class CommunityInfoActivity extends BaseActivity {
    /**
     * Id of the shown post, read from the "trendid" extra; every request on this screen sends it.
     */
    private String trendid;
    //为1时加载完成后直接打开回复输入框
    private int nums;

    @BindView(R.id.community_info_ninGid)
    NineGridView communityInfoNinGid;
    @BindView(R.id.commuity_info_nin_show)
    LinearLayout commuityInfoNinShow;
    @BindView(R.id.commuity_info_video)
    ImageView commuityInfoVideo;
    @BindView(R.id.community_info_nodata)
    LinearLayout communityInfoNodata;
    @BindView(R.id.community_info_pl_rcy)
    RecyclerView communityInfoPlRcy;
    @BindView(R.id.community_info_goods_num_emotionview)
    FrameLayout communityInfoGoodsNumEmotionview;
    @BindView(R.id.community_info_gf)
    ImageView communityInfoGf;
    @BindView(R.id.community_info_img)
    CircleImageView communityInfoImg;
    @BindView(R.id.community_info_name)
    TextView communityInfoName;
    @BindView(R.id.community_info_time)
    TextView communityInfoTime;
    @BindView(R.id.community_info_content)
    TextView communityInfoContent;
    @BindView(R.id.community_info_goods_text)
    TextView communityInfoGoodsText;
    @BindView(R.id.communtiy_good_show)
    LinearLayout communtiyGoodShow;
    @BindView(R.id.communtiy_join_num)
    TextView tvJoinNum;
    @BindView(R.id.community_info_scroll)
    MyScrollview communityInfoScroll;
    @BindView(R.id.trefresh)
    TwinklingRefreshLayout trefresh;
    @BindView(R.id.community_info_delete_click)
    RelativeLayout communityInfoDeleteClick;
    @BindView(R.id.community_info_main)
    LinearLayout communityInfoMain;
    @BindView(R.id.communtiy_pile_layout)
    PileLayout pileLayout;

    /**
     * True when the pending reply targets an existing comment (added to that comment's
     * `childcomments` at `clickNumber`), false for a new top-level comment (added to the head of
     * `comments`).
     */
    private boolean isNei = false;
    private EmotionMainFragment emotionMainFragment;
    /**
     * Display height read once in `initEmotionMainFragment`; one third of it becomes `keyHeight`.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;
    /**
     * "Y" or "N" like state of the post from the last trend-info load; `onClickGood` sends a like
     * only while it is "N", and a successful like sets it to "Y".
     */
    private String isgood;
    /**
     * Paging cursor returned by the server; set to "" before a full reload and advanced by
     * `loadMore` only when a page brings new rows.
     */
    private String page;
    private CommunityCommentAdapter commentAdapter;
    /**
     * Backing list shared with `commentAdapter`; it is created in `initPLRecyclerView`, so that
     * method must run before any refresh path calls `comments.clear()`.
     */
    private List<CommentModel> comments;
    //sendData
    SendCommentData2 sendCommentData = new SendCommentData2();

    /**
     * Set from the post info; when non-empty the video cover replaces the image grid and a tap
     * passes this and `videoname` to the player.
     */
    private String videourl;
    private String videoname;


    /**
     * Index in `comments` of the parent comment being replied to; `sendComment` uses it to place a
     * new child reply, so it must still match that row when the reply returns.
     */
    private int clickNumber;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Reads the extras, handles a launch from a notification, then builds the views; the list and
     * the emotion fragment are set up here because later callbacks dereference `comments` and
     * `emotionMainFragment`.
     */
    @Override
    protected void initView() {
        setMyTitle("话题详情");

        Intent intent = getIntent();
        trendid = intent.getStringExtra("trendid");
        nums = intent.getIntExtra("num", 0);

        //是否是点击通知
        int ispush = intent.getIntExtra("ispush", 0);
        // With "ispush" equal to 1, the "pushjson" extra is parsed as a `CommentMessage` and its
        // stored copy is marked read before the unread badge is recounted.
        if (ispush == 1) {
            //加载消息
            CommentMessage commentPushData =
                    JSONObject.parseObject(intent.getStringExtra("pushjson"), CommentMessage.class);
            CommentMessageDao commentMessageDao =
                    GreenDaoDBUtil.getDaoSession().getCommentMessageDao();
            // Looks up the stored message by current user id and message key; `unique()` expects
            // at most one such row, and when none exists nothing is marked and no events are
            // posted.
            CommentMessage commentMessage =
                    commentMessageDao.queryBuilder().where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), CommentMessageDao.Properties.Messagekey.eq(commentPushData.getMessagekey())).unique();
            if (commentMessage != null) {
                commentMessage.setReaded("1");
                commentMessageDao.update(commentMessage);
                // Counts unread activity messages for the user, leaving out the three push types
                // named in the query, so those types never add to the badge.
                int activecount =
                        GreenDaoDBUtil.getDaoSession().getActiveMessageDao().queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Readed.eq("0"),
                                ActiveMessageDao.Properties.Pushtype.notEq("push200"),
                                ActiveMessageDao.Properties.Pushtype.notEq("push201"),
                                ActiveMessageDao.Properties.Pushtype.notEq("push202")
                        ).list().size();
                int commecount =
                        commentMessageDao.queryBuilder().where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), CommentMessageDao.Properties.Readed.eq("0")).list().size();
                // The badge total is the sum of both unread counts, e.g. 3 unread activity rows
                // and 2 unread comment rows post 5; a second event tells message lists to reload.
                EventBus.getDefault().post(new EventBusModel("main_message_num", activecount + commecount));
                EventBus.getDefault().post(new EventBusModel("refresh_message_list", null));
            }

        }

        // Calls `goneAllView` before building the list, input panel and refresh layout.
        goneAllView();
        initPLRecyclerView();
        initEmotionMainFragment();
        initPullToRefresh();
    }

    /**
     * Full reload: resets the cursor and empties the list so a stale page is not kept while
     * `initHttpData` fetches page one again.
     */
    @Override
    protected void refreshView() {
        super.refreshView();
        page = "";
        comments.clear();
        initHttpData();
    }

    /**
     * Wires the pull-to-refresh layout around the scroll view: pulling down reloads the whole
     * post, pulling up at the end fetches the next comment page.
     */
    private void initPullToRefresh() {
        LoadingView loadingView = new LoadingView(this);
        trefresh.setBottomView(loadingView);
        MyPullToRefreshHeader myPullToRefreshHeade = new MyPullToRefreshHeader(this, null, 0);
        trefresh.setHeaderView(myPullToRefreshHeade);
        // Overscroll off, floating refresh on, header height 70 with a maximum pull of 150.
        trefresh.setEnableOverScroll(false);
        trefresh.setFloatRefresh(true);
        trefresh.setHeaderHeight(70);
        trefresh.setMaxHeadHeight(150);
        trefresh.setTargetView(communityInfoScroll);
        // `onRefresh` repeats the reset done in `refreshView`; `onLoadMore` relies on `page` from
        // the last successful load.
        trefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = "";
                comments.clear();
                initHttpData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * Sets up the comment RecyclerView and all adapter callbacks; each callback looks up its row
     * by position in the shared `comments` list.
     */
    private void initPLRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        communityInfoPlRcy.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off because the list sits inside `communityInfoScroll`, which the
        // refresh layout targets, so the outer scroll view does the scrolling.
        communityInfoPlRcy.setNestedScrollingEnabled(false);
        comments = new ArrayList<>();
        commentAdapter = new CommunityCommentAdapter(this, comments);
        commentAdapter.setOnItemDZClickListener(new CommunityCommentAdapter.OnItemDZClickListener() {
            @Override
            public void onItemDzClick(final int position) {
                // Comment likes only go out while the row's `isgood` is "N"; a liked row ignores
                // further taps and there is no unlike request here.
                if (comments.get(position).isgood.equals("N")) {
                    setGood(false, comments.get(position).did, position);
                }

            }
        });

        commentAdapter.setOnItemClickListener(new CommunityCommentAdapter.onItemClickListener() {
            @Override
            public void onReplyItemClick(final View view, final int position, String touserid, String parentid, String name) {

                // Replies to a comment whose `allow` is "N" are dropped silently, before the login
                // check, so no login prompt appears for them.
                if (comments.get(position).allow.equals("N")) {
                    return;
                }
                // A user who is not logged in is sent to login and the reply target is left
                // unchanged.
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(CommunityInfoActivity.this, "14", false);
                    return;
                }

                // Points the pending comment at the tapped comment: `parentid` and `touserid` come
                // from the row and `isNei` is true, so `sendComment` will add the result as a
                // child reply.
                isNei = true;
                sendCommentData.userid = App.getUserData().getUserid();
                sendCommentData.parentid = parentid;
                sendCommentData.trendid = trendid;
                sendCommentData.touserid = touserid;

                // Saves the row index so the returned child reply can be inserted into this row's
                // `childcomments`.
                clickNumber = position;

                emotionMainFragment.setEditHint("回复" + name + ":");
                emotionMainFragment.showMyEditAndSoftInput(true);


            }

            /**
             * 这个是删除自己发的父评论
             * @param view
             * @param position
             * @param parentname
             */
            @Override
            public void onDeleteReplyItemClick(final View view, final int position, String parentname, final String parentid, String extrad) {
                // Confirming deletion of the user's own top-level comment passes `true` as the
                // last argument, so `deleteCommentData` removes the whole row.
                new ActionSheetDialog(CommunityInfoActivity.this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        deleteCommentData(parentid, position, true);
                                    }
                                })
                        .show();
            }
        });

        /**
         * 子评论的回复与删除
         */
        commentAdapter.setOnReplyItemClickListener(new CommunityCommentAdapter.OnReplyItemClickListener() {
            @Override
            public void onReplyItemClick(View view, int parentPos, int pos, String childname, String touserid, String ischild, String parentid) {

                // Child replies go through the same login check but skip the `allow` check used
                // for top-level rows.
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(CommunityInfoActivity.this, "14", false);
                    return;
                }
                isNei = true;
                sendCommentData.userid = App.getUserData().getUserid();
                sendCommentData.parentid = parentid;
                sendCommentData.trendid = trendid;
                sendCommentData.touserid = touserid;

                // The parent row index is stored, not the child's `pos`, because new replies are
                // added to the parent's `childcomments` list.
                clickNumber = parentPos;

                emotionMainFragment.setEditHint("回复" + childname + ":");
                emotionMainFragment.showMyEditAndSoftInput(true);
            }

            @Override
            public void onDeleteReplyItemClick(View view, final int parentPos, int pos, String childname, final String did, String ischild) {
                new ActionSheetDialog(CommunityInfoActivity.this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // For a child reply the `did` is deleted with `false`, so
                                        // the server's updated parent comment replaces the row at
                                        // `parentPos`.
                                        deleteCommentData(did, parentPos, false);
                                    }
                                })
                        .show();

            }
        });

        // Opens the profile screen of the comment author, passing the author's `userid` as
        // "doctorid".
        commentAdapter.setOnItemZXClickListener(new CommunityCommentAdapter.onItemZXClickListener() {
            @Override
            public void onItemZXClick(int position) {
                Intent intent = new Intent(CommunityInfoActivity.this, DoctorInfoActivity.class);
                intent.putExtra("doctorid", comments.get(position).userid);
                startActivity(intent);
            }
        });

        commentAdapter.setOnItemPayClickListener(new CommunityCommentAdapter.onItemPayClickListener() {
            @Override
            public void onItemPayClick(int position) {
                // Logged-in users start a purchase of that comment; others are sent to login with
                // a different source code than the reply flows use.
                if ("Y".equals(App.getUserData().getIslogin())) {
                    CommentModel mod = comments.get(position);
                    payCommunity(trendid, mod.did);
                } else {
                    LoginUtil.login(CommunityInfoActivity.this, "28", false);
                }
            }
        });

        communityInfoPlRcy.setAdapter(commentAdapter);
    }

    /**
     * 付费购买评论
     */
    private void payCommunity(String trendId, String commentId) {
        // Requests a payment order for the comment through Retrofit; only the success callback is
        // handled here.
        Call<PaymentData> call = RetrofitSingleton.get().payComment(trendId, commentId);
        call.enqueue(new HsmCallback<PaymentData>() {
            @Override
            public void onSuccessful(Call<PaymentData> call, PaymentData responseData) {
                Intent intent = new Intent(CommunityInfoActivity.this, PaymentActivity.class);
                // Tags the returned order as "buycomment" before passing it to `PaymentActivity`,
                // which receives the order object as the "paymentData" extra.
                responseData.setPayType("buycomment");
                intent.putExtra("paymentData", responseData);
                startActivity(intent);
            }
        });
    }

    /**
     * 提交评论
     */
    public void sendComment() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        // The whole `sendCommentData` object is serialized to JSON and sent as one "commentdata"
        // form field, so its target fields must be set by a reply handler before this call.
        map.put("commentdata", JSON.toJSONString(sendCommentData));
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/addCommentsByTake", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String body) {
                // Only a "200" code changes the list; any other code leaves the screen as it was.
                if (code.equals("200")) {
                    if (isNei) {
                        ChildCommentModel model = JSONObject.parseObject(JsonUtils.getSinglePara(body, "comment"), ChildCommentModel.class);
                        // A child reply goes to the top of the parent's reply list at
                        // `clickNumber`.
                        comments.get(clickNumber).childcomments.add(0, model);
                    } else {
                        // A new top-level comment starts unliked with zero likes and is shown
                        // first in the list.
                        CommentModel model = JSONObject.parseObject(JsonUtils.getSinglePara(body, "comment"), CommentModel.class);
                        model.isgood = "N";
                        model.goodnum = "0";
                        comments.add(0, model);
                    }
                    commentAdapter.notifyDataSetChanged();
                    // The same list-or-placeholder switch runs after every change to `comments`,
                    // so the empty view shows exactly when the list is empty.
                    if (comments.size() == 0) {
                        communityInfoPlRcy.setVisibility(View.GONE);
                        communityInfoNodata.setVisibility(View.VISIBLE);
                    } else {
                        communityInfoPlRcy.setVisibility(View.VISIBLE);
                        communityInfoNodata.setVisibility(View.GONE);
                    }

                    // The response also carries the new participant count and avatar list, which
                    // refresh the header row.
                    String joinNums = JsonUtils.getSinglePara(body, "takenum");
                    String joinListJson = JsonUtils.getSinglePara(body, "takelists");
                    setJionNumber(joinNums, joinListJson);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Log.d("CommunityInfo", response.toString());
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * 设置参与人数及参与者头像
     * @param listJson
     */
    private void setJionNumber(String count, String listJson) {
        // Shows up to five participant avatars and the participant count; the count text is set
        // even when the avatar list is empty.
        List<String> listPics = JSONObject.parseArray(listJson, String.class);
        // With an empty or missing avatar list the old avatars stay in place; a non-empty list
        // replaces them all.
        if (!CommentUtil.isEmpty(listPics)) {
            pileLayout.removeAllViews();
            LayoutInflater mInflater = LayoutInflater.from(this);
            // Caps the row at five, e.g. eight URLs show only the first five, while the count text
            // still shows the server's full number.
            if (listPics.size() > 5) {
                listPics = listPics.subList(0, 5);
            }
            for (int i = 0; i < listPics.size(); i++) {
                CircleImageView imageView = (CircleImageView) mInflater.inflate(R.layout.item_praise, pileLayout, false);
                Glide.with(this).load(listPics.get(i)).into(imageView);
                pileLayout.addView(imageView);
            }
        }
        // The count string is shown as returned, followed by the fixed suffix text.
        tvJoinNum.setText(count + "人参与");
    }

    /**
     * Deletes a comment by id; `isZhu` true removes the row at `position`, false replaces that row
     * with the parent comment the server returns under "lists".
     */
    private void deleteCommentData(String parentid, final int position, final boolean isZhu) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("id", parentid);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/deleteCommentsByTake", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String body) {
                if (code.equals("200")) {
                    // Row positions shift after removal, so later callbacks must read positions
                    // from the adapter again rather than reuse old ones.
                    if (isZhu) {
                        comments.remove(position);
                    } else {
                        // For a deleted child reply the parent row is swapped for the server's
                        // copy, so its reply list matches the server without editing
                        // `childcomments` locally.
                        CommentModel model = JSONObject.parseObject(JsonUtils.getSinglePara(body, "lists"), CommentModel.class);
                        comments.remove(position);
                        comments.add(position, model);
                    }
                    commentAdapter.notifyDataSetChanged();
                    // Calls `showMyEditAndSoftInput(false)` on the input panel after a deletion
                    // succeeds.
                    emotionMainFragment.showMyEditAndSoftInput(false);
                    if (comments.size() == 0) {
                        communityInfoPlRcy.setVisibility(View.GONE);
                        communityInfoNodata.setVisibility(View.VISIBLE);
                    } else {
                        communityInfoPlRcy.setVisibility(View.VISIBLE);
                        communityInfoNodata.setVisibility(View.GONE);
                    }

                    String joinNums = JsonUtils.getSinglePara(body, "takenum");
                    String joinListJson = JsonUtils.getSinglePara(body, "takelists");
                    setJionNumber(joinNums, joinListJson);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * 初始化表情面板
     */
    public void initEmotionMainFragment() {
        // Reads the display height once; the layout listener uses a third of it to tell a keyboard
        // change from small layout shifts.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // For example a 1920-pixel screen gives a threshold of 640 pixels.
        keyHeight = screenHeight / 3;//软件盘弹起后所占高度阀值
        communityInfoGoodsNumEmotionview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override

            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Rising by more than the threshold does nothing; dropping by more than it, e.g.
                // top moving from 1000 to 1700 with a 640 threshold, calls
                // `showMyEditAndSoftInput(false)`. Both tops must be non-zero, so the first layout
                // pass is ignored.
                if (oldTop != 0 && top != 0 && (oldTop - top) > keyHeight) {
                } else if (oldTop != 0 && top != 0 && (top - oldTop) > keyHeight) {
                    emotionMainFragment.showMyEditAndSoftInput(false);
                }
            }
        });
        // Arguments read by the emotion fragment; the keys must match the strings it looks up,
        // including the one with spaces and an apostrophe.
        Bundle bundle = new Bundle();
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide bar's editText and btn", false);
        bundle.putBoolean("isCommunity", true);
        //创建表情面板实例
        emotionMainFragment =
                (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // Binds the panel to `communityInfoMain` as its content view.
        emotionMainFragment.bindToContentView(communityInfoMain);
        // The send button pairs with the reply handlers: they set the target fields, this adds the
        // typed text and posts it.
        emotionMainFragment.setOnSendButtonClickListener(new EmotionMainFragment.OnSendButtonClickListener() {
            @Override
            public void onSendButtonClick(View view) {
                String editContent = emotionMainFragment.getEditContent();
                // Empty input sends nothing and leaves the panel open.
                if (!TextUtils.isEmpty(editContent)){
                    sendCommentData.content = editContent;
                    sendComment();
                    //收起输入框
                    emotionMainFragment.showMyEditAndSoftInput(false);
                }

            }
        });

        // Bottom-bar actions: a plain reply to the post, a like of the post, and a save action
        // with an empty handler.
        emotionMainFragment.setOnclickCommunityShowListener(new EmotionMainFragment.OnclickCommunityShowListener() {
            @Override
            public void onClickShow(View view) {

                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(CommunityInfoActivity.this, "14", false);
                    return;
                }

                // Resets the target to the post itself, with parent and receiver ids "0" and
                // `isNei` false, so a top-level comment is created.
                isNei = false;
                sendCommentData.userid = App.getUserData().getUserid();
                sendCommentData.parentid = "0";
                sendCommentData.trendid = trendid;
                sendCommentData.touserid = "0";

                emotionMainFragment.setEditHint("回复:");
                emotionMainFragment.showMyEditAndSoftInput(true);
            }

            @Override
            public void onClickGood(View view) {
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(CommunityInfoActivity.this, "29", false);
                } else {
                    // Liking the post is sent only while `isgood` is "N"; `isgood` is set by
                    // `initHttpData`.
                    if (isgood.equals("N")) {
                        setGood(true, trendid, 0);
                    }
                }
            }

            @Override
            public void onClickSave(View view) {

            }
        });
        // Puts the fragment into the emotion view container and adds the transaction to the back
        // stack.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.community_info_goods_num_emotionview, emotionMainFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // `showFooter` runs only after the fragment reports its views are found, since the footer
        // views do not exist before that.
        emotionMainFragment.setFinishFindViewIDListener(new EmotionMainFragment.OnFinishFindViewIDListener() {
            @Override
            public void onFinishFindViewID() {
                emotionMainFragment.showFooter();
            }
        });
    }

    /**
     * Likes either the post (`isMain` true, sent as "trendid") or one comment (sent as "commentid"
     * to a different endpoint); `position` is used only for comments.
     */
    private void setGood(final boolean isMain, final String id, final int position) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        String url = null;
        if (isMain) {
            map.put("trendid", id);
            url = "https://service.sleepapp.example/v3/patient/Discovery/clickGood";
        } else {
            map.put("commentid", id);
            url = "https://service.sleepapp.example/v3/patient/Discovery/addCommentGood";
        }
        httpUtils.request(url, map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String body) {
                if (code.equals("200")) {
                    // A post like reads the new total from "goodnum", updates both the panel and
                    // the header count, and sets `isgood` so later taps send nothing.
                    if (isMain) {
                        String goodnum = JsonUtils.getSinglePara(body, "goodnum");
                        emotionMainFragment.setGood(true, goodnum);
                        isgood = "Y";
                        communityInfoGoodsText.setText(goodnum);
                    } else {
                        // A comment like marks the row liked and stores the response body as its
                        // like count before redrawing.
                        comments.get(position).isgood = "Y";
                        comments.get(position).goodnum = body;
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Loads the post and its first comment page, then fills every header view, the like state, the
     * delete button and the list; the `nums` auto-reply and the video cover depend on this data,
     * so they are handled here.
     */
    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        // Calls `setBaseActivity(this)` on this request only; the other requests in this class
        // skip it.
        httpUtils.setBaseActivity(this);
        Map<String, String> map = new HashMap<>();
        map.put("trendid", trendid);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/getTrendInfo", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String body) {
                if (code.equals("200")) {
                    //获取概述
                    DiscoverCommunityModel model = JSONObject.parseObject(JsonUtils.getSinglePara(body, "info"), DiscoverCommunityModel.class);
                    videourl = model.videourl;
                    videoname = model.videoname;
                    List<DiscoverCommunityPicModel> picModels = model.pics;
                    // Converts each picture to a grid image with its thumbnail and full-size URL,
                    // keeping server order.
                    ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                    for (int i = 0; i < picModels.size(); i++) {
                        ImageInfo info = new ImageInfo();
                        DiscoverCommunityPicModel m = picModels.get(i);
                        info.setThumbnailUrl(m.thumburl);
                        info.setBigImageUrl(m.originaurl);
                        imageInfos.add(info);
                    }
                    // A single image sets the grid's aspect ratio from its thumbnail size before
                    // the adapter is attached.
                    if (imageInfos.size() == 1) {
                        String thumbheight = picModels.get(0).thumbheight;
                        String thumbwidth = picModels.get(0).thumbwidth;
                        // Sizes arrive as strings and are parsed as floats then truncated, e.g.
                        // "200.7" becomes 200.
                        int height = (int) Float.parseFloat(thumbheight);
                        int width = (int) Float.parseFloat(thumbwidth);
                        // Ratio is width over height, e.g. width 300 and height 200 give 1.5.
                        communityInfoNinGid.setSingleImageRatio(width * 1.0f / height);
                        communityInfoNinGid.setAdapter(new NineGridViewClickAdapter(CommunityInfoActivity.this, imageInfos));
                    } else {
                        communityInfoNinGid.setAdapter(new NineGridViewClickAdapter(CommunityInfoActivity.this, imageInfos));
                    }
                    Glide.with(CommunityInfoActivity.this).load(model.pic).into(communityInfoImg);
                    communityInfoName.setText(model.othername);
                    communityInfoTime.setText(model.time);
                    String content = model.content;
                    if (TextUtils.isEmpty(content)) {
                        communityInfoContent.setText("");
                    } else {
                        communityInfoContent.setText(content);
                    }

                    // Builds one topic entry per keyword, all with topic id "1", and a tap
                    // callback that opens the keyword's topic list.
                    List<TopicModel> topicList = new ArrayList<>();
                    List<String> keywordlists = model.keywordlists;
                    for (int i = 0; i < keywordlists.size(); i++) {
                        TopicModel topicModel = new TopicModel();
                        topicModel.setTopicId("1");
                        topicModel.setTopicName(keywordlists.get(i));
                        topicList.add(topicModel);
                    }
                    SpanTopicCallBack callBack = new SpanTopicCallBack() {
                        @Override
                        public void onClick(TopicModel topic) {
                            Intent intent = new Intent(CommunityInfoActivity.this, LittleTopicListActivity.class);
                            intent.putExtra("keyword", topic.getTopicName());
                            startActivity(intent);
                        }
                    };

                    // Posts of type "G" get the purple name colour and the badge icon; all other
                    // types use dark grey and hide the badge.
                    if (model.type.equals("G")) {
                        communityInfoName.setTextColor(Color.parseColor("#6542BF"));
                        communityInfoGf.setVisibility(View.VISIBLE);
                    } else {
                        communityInfoName.setTextColor(Color.parseColor("#333333"));
                        communityInfoGf.setVisibility(View.GONE);
                    }


                    //其他信息  点赞数  参与人数  评论内容
                    String goodnum = JsonUtils.getSinglePara(body, "goodnum");
                    String joinNums = JsonUtils.getSinglePara(body, "takenum");
                    String joinListJson = JsonUtils.getSinglePara(body, "takelists");
                    setJionNumber(joinNums, joinListJson);

                    communityInfoGoodsText.setText(goodnum);

                    // Stores the like flag that `onClickGood` checks; it must be "Y" or "N" here,
                    // since it is compared with `equals` below.
                    isgood = JsonUtils.getSinglePara(body, "isgood");

                    // Comments are nested: "commentlists" holds the rows under "lists" and the
                    // next cursor under "page".
                    String js = JsonUtils.getSinglePara(body, "commentlists");
                    List<CommentModel> listone = JSONObject.parseArray(JsonUtils.getSinglePara(js, "lists"), CommentModel.class);
                    // Clears again before adding, so a reload never duplicates rows even when the
                    // caller did not clear first.
                    comments.clear();
                    comments.addAll(listone);
                    commentAdapter.notifyDataSetChanged();
                    if (comments.size() == 0) {
                        communityInfoPlRcy.setVisibility(View.GONE);
                        communityInfoNodata.setVisibility(View.VISIBLE);
                    } else {
                        communityInfoPlRcy.setVisibility(View.VISIBLE);
                        communityInfoNodata.setVisibility(View.GONE);
                    }
                    // Saves the cursor that the next `loadMore` sends.
                    page = JsonUtils.getSinglePara(js, "page");

                    // Syncs the bottom panel's like icon and count with the header.
                    if (isgood.equals("Y")) {
                        emotionMainFragment.setGood(true, goodnum);
                    } else {
                        emotionMainFragment.setGood(false, goodnum);
                    }

                    //选出删除按钮
                    if (model.userid.equals(App.getUserData().getUserid())) {
                        // The delete button shows only when the post's author id equals the
                        // current user id.
                        communityInfoDeleteClick.setVisibility(View.VISIBLE);
                    } else {
                        communityInfoDeleteClick.setVisibility(View.GONE);
                    }

                    // With "num" equal to 1 the top-level reply input opens on its own once the
                    // data arrives.
                    if (nums == 1) {
                        Handler handler=new Handler();
                        Runnable runnable=new Runnable() {
                            @Override
                            public void run() {
                                //显示软键盘
                                isNei = false;
                                sendCommentData.userid = App.getUserData().getUserid();
                                sendCommentData.parentid = "0";
                                sendCommentData.trendid = trendid;
                                sendCommentData.touserid = "0";

                                emotionMainFragment.setEditHint("回复:");
                                emotionMainFragment.showMyEditAndSoftInput(true);
                            }
                        };
                        // The 200 ms delay gives the new content time to lay out before the input
                        // panel and keyboard open.
                        handler.postDelayed(runnable, 200);

                    }

                    // No video URL shows the image grid; a video URL hides it and shows the first
                    // picture's thumbnail as the cover image.
                    if (TextUtils.isEmpty(videourl)) {
                        commuityInfoNinShow.setVisibility(View.VISIBLE);
                        commuityInfoVideo.setVisibility(View.GONE);
                    } else {
                        commuityInfoNinShow.setVisibility(View.GONE);
                        commuityInfoVideo.setVisibility(View.VISIBLE);
                        Glide.with(CommunityInfoActivity.this).load(imageInfos.get(0).thumbnailUrl).into(commuityInfoVideo);
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {
                // Stops the refresh animation 800 ms after the request ends, success or failure;
                // the null check guards the delayed task in case `trefresh` is null by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (trefresh != null) {
                            trefresh.finishRefreshing();
                        }
                    }
                }, 800);

            }
        });
    }

    /**
     * Fetches the comment page after the current cursor and appends it to `comments`.
     */
    private void loadMore() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("trendid", trendid);
        // Sends the stored cursor; after a full reload it is "" until `initHttpData` succeeds.
        map.put("page", page);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/getTrendComments", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String body) {
                if (code.equals("200")) {
                    List<CommentModel> listone = JSONObject.parseArray(JsonUtils.getSinglePara(body, "lists"), CommentModel.class);
                    String page1 = JsonUtils.getSinglePara(body, "page");
                    // An empty page shows a toast and keeps the old cursor, so the next pull asks
                    // for the same page again.
                    if (listone.size() == 0) {
                        showToast("没有更多了");
                    } else {
                        // Advances the cursor only with new rows, then appends them after the
                        // existing ones.
                        page = page1;
                        comments.addAll(listone);
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (trefresh != null) {
                            trefresh.finishLoadmore();
                        }
                    }
                }, 800);

            }
        });
    }

    /**
     * 删除动态
     */
    private void deleteHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("trendid", trendid);
        // Deletes the whole post; only a "200" code has any effect.
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/deleteTrend", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String body) {
                if (code.equals("200")) {
                    // Tells other screens that community data changed, then shows a toast and
                    // closes this screen.
                    EventBus.getDefault().post(new EventBusModel("updata_community", ""));
                    showToast("删除成功");
                    removeActivity(CommunityInfoActivity.this);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @OnClick({R.id.community_info_nodata, R.id.community_info_delete_click, R.id.commuity_info_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the empty placeholder starts a top-level reply with the same target fields
            // as the panel's reply action.
            case R.id.community_info_nodata:
                isNei = false;
                sendCommentData.userid = App.getUserData().getUserid();
                sendCommentData.parentid = "0";
                sendCommentData.trendid = trendid;
                sendCommentData.touserid = "0";

                emotionMainFragment.setEditHint("回复:");
                emotionMainFragment.showMyEditAndSoftInput(true);
                break;
            case R.id.community_info_delete_click:
                // In this dialog the button set with `setPositiveButton` does nothing; the one set
                // with `setNegativeButton` calls `deleteHttpData`.
                new AlertDialog(this, 0).builder()
                        .setTitle("提示")
                        .setMsg("确定删除该条评论")
                        .setCancelable(false)
                        .setPositiveButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteHttpData();
                    }
                }).show();
                break;
            // Opens the player with "key" 1 and the stored video name and URL; the cover is only
            // visible when `videourl` is non-empty.
            case R.id.commuity_info_video:
                Intent intent = new Intent(this, DiscoverPlayActivity.class);
                intent.putExtra("key", 1);
                intent.putExtra("videoname", videoname);
                intent.putExtra("videourl", videourl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 登录完成或列表更新时重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(EventBusModel eventBusModel) {
        // Handles bus events on the main thread; two codes trigger the same full reload of the
        // post and comments.
        String code = eventBusModel.getCode();
        // After a login finishes, the reload fetches the like state and author check again for the
        // new user.
        if ("finish_login_community".equals(code)) {
            page = "";
            comments.clear();
            initHttpData();
        }

        if ("updata_all_fr".equals(code)) {
            page = "";
            comments.clear();
            initHttpData();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_community_info;
    }


}
