/*
 * Shows the paged comments for one video, lets a logged-in user post top-level comments and
 * replies, and lets them delete comments and replies. initView reads the video id and sets up the
 * list, the emoji input fragment and pull-to-refresh. initHttpData fetches one page at a time
 * using maxid as the cursor and appends it. sendComment and deleteCommentData send changes, then
 * patch the shared comments list in place and update the header count. sendCommentData, isNei and
 * clickNumber are shared state: they are filled in by whichever click handler opened the input and
 * read when the send button fires, so a click handler must run before any send.
 */
package com.talveno.haoshuimian.modules.enquiry.expert;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.SleepClassVideoCommentAdapter;
import com.talveno.haoshuimian.model.ChildCommentModel;
import com.talveno.haoshuimian.model.CommentModel;
import com.talveno.haoshuimian.model.SendCommentData1;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.ActionSheetDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.zejian.emotionkeyboard.fragment.EmotionMainFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//睡眠课评论列表
public class SleepClassCommentListActivity extends BaseActivity {


    @BindView(R.id.video_comment_head_img)
    CircleImageView videoCommentHeadImg;
    @BindView(R.id.video_comment_head_text)
    TextView videoCommentHeadText;
    @BindView(R.id.video_comment_head_click)
    LinearLayout videoCommentHeadClick;
    @BindView(R.id.video_comment_rcy)
    RecyclerView videoCommentRcy;
    @BindView(R.id.video_comment_trefresh)
    TwinklingRefreshLayout videoCommentTrefresh;
    @BindView(R.id.video_rl)
    LinearLayout videoRl;
    @BindView(R.id.video_fl_emotionview)
    FrameLayout videoFlEmotionview;
    /**
     * Wraps the same comments list instance; every change to that list below is followed by
     * notifyDataSetChanged so the rows stay in step.
     */
    private SleepClassVideoCommentAdapter commentAdapter;
    /**
     * True when the pending send is a reply to an existing comment, false for a new top-level
     * comment; sendComment uses it to choose how to parse and insert the response.
     */
    private boolean isNei = false;

    /**
     * Created in initPLRecyclerView, which initView calls before the refresh listener can clear or
     * append to it.
     */
    private List<CommentModel> comments;
    private EmotionMainFragment emotionMainFragment;
    /**
     * keyHeight is the layout jump that counts as the keyboard showing or hiding. commentsnum is
     * the count shown in the header. clickNumber is the index of the top-level comment whose
     * childcomments receives a posted reply.
     */
    private int screenHeight = 0, keyHeight = 0, commentsnum, clickNumber;
    private String videoid;

    /**
     * A single payload object is reused for every send; each click handler overwrites its target
     * fields and the send button sets content.
     */
    SendCommentData1 sendCommentData = new SendCommentData1();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_class_comment_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setMyTitle("全部评论");
        // getStringExtra gives null when the intent has no "videoid" extra.
        videoid = getIntent().getStringExtra("videoid");
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // Example: a 1920 px tall display gives keyHeight 640, so the emoji frame's top must move
        // by more than 640 px to count as a keyboard change.
        keyHeight = screenHeight / 3;
        videoFlEmotionview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Requiring both tops to be nonzero skips the first layout pass. A downward move
                // of the frame's top by more than keyHeight is read as the keyboard closing, which
                // hides the fragment's edit bar.
                if (oldTop != 0 && top != 0 && (oldTop - top) > keyHeight) {
                    // 软键盘弹起，不做处理
                } else if (oldTop != 0 && top != 0 && (top - oldTop) > keyHeight) {
                    // 软键盘关闭
                    emotionMainFragment.showMyEditAndSoftInput(false);
                }
            }
        });
        // The list and adapter must exist before the refresh listener runs. The emotion fragment
        // must exist before the layout listener fires, because that listener dereferences it.
        initPLRecyclerView();
        initEmotionMainFragment();
        ProgressLayout headerView = new ProgressLayout(this);
        LoadingView bottomView = new LoadingView(this);
        videoCommentTrefresh.setBottomView(bottomView);
        videoCommentTrefresh.setHeaderView(headerView);
        videoCommentTrefresh.setEnableOverScroll(false);
        videoCommentTrefresh.setFloatRefresh(true);
        videoCommentTrefresh.setHeaderHeight(70);
        videoCommentTrefresh.setMaxHeadHeight(150);
        videoCommentTrefresh.setTargetView(videoCommentRcy);
        videoCommentTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh resets the cursor to 0 so the next request sends an empty maxid and
                // starts from the first page. The list is cleared first so the new page does not
                // land after the old rows.
                maxid=0;
                comments.clear();
                commentAdapter.notifyDataSetChanged();
                initHttpData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the current maxid as the cursor, so it continues after the last
                // page received.
                initHttpData();
            }
        });
    }

    /**
     * Paging cursor: 0 means no page has been loaded yet; it is overwritten with each response's
     * "maxid".
     */
    private int maxid = 0;

    @Override
    protected void initHttpData() {
        HttpUtils mHttpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("videoid", videoid);
        // Example: maxid 0 sends "", and maxid 57 sends "57".
        params.put("maxid", maxid==0?"":maxid+"");
        mHttpUtils.request("https://service.sleepclass.example/v3/patient/DoctorVideo/comments", params,
                new Callback<String>() {

                    @Override
                    public void onSucceed(String message, String errorCode, String response) {
                        // Only code "200" updates the screen. Other codes leave the list as it is,
                        // but onFinish still stops the spinners.
                        if (errorCode.equals("200")) {
                            videoCommentHeadClick.setVisibility(View.VISIBLE);
                            Glide.with(SleepClassCommentListActivity.this).load(JsonUtils.getSinglePara(response, "headpic")).into(videoCommentHeadImg);
                            // "num" must be integer text, or parseInt throws
                            // NumberFormatException.
                            commentsnum = Integer.parseInt(JsonUtils.getSinglePara(response, "num"));
                            videoCommentHeadText.setText("已有" + commentsnum + "条评论，快来聊聊吧");
                            // An empty "maxid" in the response means there are no more pages;
                            // "lists" is not read in that case and only the toast shows.
                            if (JsonUtils.getSinglePara(response, "maxid").equals("")) {
                                Toast.makeText(SleepClassCommentListActivity.this, "没有更多评论了", Toast.LENGTH_SHORT).show();
                            } else {
                                // The cursor is stored before the rows are appended, so the next
                                // load-more continues from this page.
                                maxid = Integer.parseInt(JsonUtils.getSinglePara(response, "maxid"));
                                List<CommentModel> docComments = JSONObject.parseArray(JsonUtils.getSinglePara(response, "lists"), CommentModel.class);
                                comments.addAll(docComments);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // On failure the header row that opens the comment input is hidden.
                        videoCommentHeadClick.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish(int what) {
                        // Waits 800 ms, then ends both the refresh and load-more animations
                        // whichever one was running. The null check covers the view having been
                        // cleared by unbind in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != videoCommentTrefresh) {
                                    videoCommentTrefresh.finishRefreshing();
                                    videoCommentTrefresh.finishLoadmore();
                                }
                            }
                        }, 800);
                    }

                    @Override
                    public void onStart(int what) {
                    }
                });
    }

    /**
     * Sets up a vertical list over the shared comments list and routes the adapter's reply and
     * delete callbacks for top-level comments and child replies.
     */
    private void initPLRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        videoCommentRcy.setLayoutManager(layoutManager);
        videoCommentRcy.setNestedScrollingEnabled(false);
        comments = new ArrayList<>();
        commentAdapter = new SleepClassVideoCommentAdapter(this, comments);
        commentAdapter.setOnItemClickListener(new SleepClassVideoCommentAdapter.onItemClickListener() {
            @Override
            public void onReplyItemClick(View view, int position, String touserid, String parentid, String nickname) {
                // A user whose Islogin is "N" is sent to login instead of opening the input.
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(SleepClassCommentListActivity.this, "8",false);
                } else {
                    // Marks this as a reply and fills the payload with the parentid and touserid
                    // the adapter passes for this comment.
                    isNei = true;
                    sendCommentData.userid = App.getUserData().getUserid();
                    sendCommentData.parentid = parentid;
                    sendCommentData.videoid = videoid;
                    sendCommentData.touserid = touserid;
                    // Remembers the row so sendComment can insert the returned reply at the front
                    // of that comment's childcomments.
                    clickNumber = position;
                    emotionMainFragment.setEditHint("回复" + nickname + ":");
                    emotionMainFragment.showMyEditAndSoftInput(true);
                }
            }

            @Override
            public void onDeleteReplyItemClick(View view, final int commentPosition, String extra, final String parentid, String extra2) {
                ActionSheetDialog dialog = new ActionSheetDialog(SleepClassCommentListActivity.this)
                        .builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Deletes by parentid and passes true, so on success the
                                        // whole row at commentPosition is removed.
                                        deleteCommentData(parentid, commentPosition, true);
                                    }
                                });
                dialog.show();
            }
        });
        commentAdapter.setOnReplyItemClickListener(new SleepClassVideoCommentAdapter.OnReplyItemClickListener() {
            @Override
            public void onReplyItemClick(View view, int commentPosition, int childcommentPosition, String nickname, String touserid, String content, String parentid) {
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(SleepClassCommentListActivity.this, "8",false);
                } else {
                    isNei = true;
                    sendCommentData.userid = App.getUserData().getUserid();
                    sendCommentData.parentid = parentid;
                    sendCommentData.videoid = videoid;
                    sendCommentData.touserid = touserid;
                    // A reply to a child reply still attaches to the top-level comment at
                    // commentPosition; childcommentPosition is not used.
                    clickNumber = commentPosition;
                    emotionMainFragment.setEditHint("回复" + nickname + ":");
                    emotionMainFragment.showMyEditAndSoftInput(true);
                }
            }

            @Override
            public void onDeleteReplyItemClick(View view, final int commentPosition, int childcommentPosition, String nickname, final String comtentId, String content) {
                ActionSheetDialog dialog = new ActionSheetDialog(SleepClassCommentListActivity.this)
                        .builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Passes false, so on success the row is replaced by the
                                        // updated parent comment the server returns.
                                        deleteCommentData(comtentId, commentPosition, false);
                                    }
                                });
                dialog.show();
            }
        });
        videoCommentRcy.setAdapter(commentAdapter);
    }

    /**
     * Serializes the whole shared payload to JSON and sends it as the single "commentdata"
     * parameter.
     */
    public void sendComment() {
        HttpUtils mHttpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("commentdata", JSON.toJSONString(sendCommentData));
        mHttpUtils.request("https://service.sleepclass.example/v3/patient/DoctorVideo/addComments", params,
                new Callback<String>() {

                    @Override
                    public void onSucceed(String message, String errorCode, String response) {
                        if (errorCode.equals("200")) {
                            // Example: a reply to row 2 inserts the returned child at index 0 of
                            // comments.get(2).childcomments, while a top-level post inserts the
                            // new comment at index 0 of comments.
                            if (isNei) {
                                ChildCommentModel childcomtent = JSONObject.parseObject(response, ChildCommentModel.class);
                                comments.get(clickNumber).childcomments.add(0, childcomtent);
                            } else {
                                CommentModel comment = JSONObject.parseObject(response, CommentModel.class);
                                comments.add(0, comment);
                            }
                            commentAdapter.notifyDataSetChanged();
                            // The count is raised locally by one here, while deleteCommentData
                            // takes the count from the server's "num".
                            commentsnum++;
                            videoCommentHeadText.setText("已有" + commentsnum + "条评论，快来聊聊吧");
                            // The input is hidden only on success; on failure it stays open with
                            // its text.
                            emotionMainFragment.showMyEditAndSoftInput(false);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }

                    @Override
                    public void onFinish(int what) {
                    }

                    @Override
                    public void onStart(int what) {
                    }
                });
    }

    /**
     * isZhu true removes the row at position; false replaces it with the comment the server
     * returns under "lists".
     */
    private void deleteCommentData(String id, final int position, final boolean isZhu) {
        HttpUtils mHttpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        mHttpUtils.request("https://service.sleepclass.example/v3/patient/DoctorVideo/deleteComments", params,
                new Callback<String>() {

                    @Override
                    public void onSucceed(String message, String errorCode, String response) {
                        if (errorCode.equals("200")) {
                            if (isZhu) {
                                comments.remove(position);
                            } else {
                                // The updated comment is parsed before the old row is removed, and
                                // then placed at the same index, so the row keeps its position.
                                CommentModel comment = JSONObject.parseObject(JsonUtils.getSinglePara(response, "lists"), CommentModel.class);
                                comments.remove(position);
                                comments.add(position, comment);
                            }
                            commentAdapter.notifyDataSetChanged();
                            String num = JsonUtils.getSinglePara(response, "num");
                            // The server's count replaces the local one; "num" must be integer
                            // text or parseInt throws.
                            commentsnum = Integer.parseInt(num);
                            videoCommentHeadText.setText("已有" + commentsnum + "条评论，快来聊聊吧");
                            emotionMainFragment.showMyEditAndSoftInput(false);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }

                    @Override
                    public void onFinish(int what) {
                    }

                    @Override
                    public void onStart(int what) {
                    }
                });
    }

    /**
     * 初始化表情控件
     */
    public void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //不隐藏控件
        bundle.putBoolean("hide bar's editText and btn", false);
        //创建修改实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // Ties the emoji fragment to the videoRl content layout.
        emotionMainFragment.bindToContentView(videoRl);
        emotionMainFragment.setOnSendButtonClickListener(new EmotionMainFragment.OnSendButtonClickListener() {
            @Override
            public void onSendButtonClick(View view) {
                // Empty input is ignored. Otherwise the text goes into the shared payload and is
                // sent to whatever target the last click handler set.
                String content = emotionMainFragment.getEditContent();
                if (!TextUtils.isEmpty(content)) {
                    sendCommentData.content = content;
                    sendComment();
                }
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.video_fl_emotionview, emotionMainFragment);
        // Putting the transaction on the back stack means a back press pops it and removes the
        // fragment.
        transaction.addToBackStack(null);
        transaction.commit();
        emotionMainFragment.setFinishFindViewIDListener(new EmotionMainFragment.OnFinishFindViewIDListener() {
            @Override
            public void onFinishFindViewID() {
            }
        });
    }

    /**
     * The header row starts a top-level comment: parentid and touserid are set to "" and isNei to
     * false, so the response is inserted as a new top-level row.
     */
    @OnClick(R.id.video_comment_head_click)
    public void onViewClicked() {
        if (App.getUserData().getIslogin().equals("N")) {
            LoginUtil.login(this, "8",false);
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
}
