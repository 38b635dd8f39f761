/*
 * Shows one training-tip post with its comments and lets the user add and delete comments. Post
 * data and comment pages arrive through TrainVideoTipDetailViewModel LiveData, whose observers
 * fill the header views and the adapter. Pull-to-refresh resets page to "0"; load-more sends the
 * page value the last response returned. An emoji keyboard fragment collects the text: opening it
 * fills the shared sendCommentData with ids, and send posts that object as JSON. The refresh
 * callbacks and initHttpData rely on trendid and viewModel being set in initData.
 */
package com.talveno.haoshuimian.modules.course;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.viewmodel.TrainVideoTipDetailViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.TrainVideoTipsDetailAdapter;
import com.talveno.haoshuimian.model.CbtiTrendInfo;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.SendCommentData2;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.zejian.emotionkeyboard.fragment.EmotionMainFragment;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import xyz.bboylin.universialtoast.UniversalToast;

public class TrainVideoTipDetailActivity extends BaseActivity implements LifecycleOwner {
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcy_tip_detail)
    RecyclerView rcyTipDetail;
    @BindView(R.id.fr_emotionview)
    FrameLayout frEmotionview;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_all_comments)
    TextView tv_all_comments;

    @BindView(R.id.trefresh)
    TwinklingRefreshLayout trefresh;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private EmotionMainFragment emotionMainFragment;

    /**
     * Id of the post, taken from the "trendid" intent extra and sent with every request.
     */
    private String trendid;

    /**
     * Comment total as a decimal string, set from info.num when the post loads and raised by one
     * after each sent comment. It must hold a number before a send response arrives, since it is
     * parsed with Integer.parseInt.
     */
    private String commentCount;

    /**
     * Minimum change in the emoji container's top edge that counts as the soft keyboard opening or
     * closing: a third of the display height.
     */
    private int keyHeight = 0;
    private TrainVideoTipsDetailAdapter adapter;
    private TrainVideoTipDetailViewModel viewModel;
    /**
     * Paging cursor. "0" means a refresh that replaces the list. After each comment response it
     * holds the page value that response returned, which the next load-more sends.
     */
    private String page = "0";


    /**
     * Held while the comments observer reads and rewrites page together with the adapter contents.
     */
    private static final Object sLock = new Object();

    /**
     * Comment confirmed in the delete dialog, kept until the delete response arrives so the
     * observer knows which row to remove. A later confirmation overwrites it.
     */
    private CbtiTrendInfo.Comment deleteComment;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_train_video_tip_detail;
    }

    @Override
    protected void initView() {
        initData();
        setMyTitle("心得详情");
        initRefresh();
    }

    private void initRefresh() {
        LoadingView footerView = new LoadingView(this);
        trefresh.setEnableRefresh(true);

        MyPullToRefreshHeader holder = new MyPullToRefreshHeader(this, null, 0);
        trefresh.setHeaderView(holder);

        trefresh.setEnableOverScroll(false);
        trefresh.setFloatRefresh(true);
        trefresh.setHeaderHeight((float) 70.0);
        trefresh.setMaxHeadHeight((float) 150.0);
        trefresh.setBottomView(footerView);
        trefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page to "0" makes the comments observer replace the list instead of
                // appending, and initHttpData reloads the post as well.
                page = "0";
                initHttpData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Sends the page value stored from the previous response, so new rows are appended
                // after what is shown.
                viewModel.getCbtiTrendComments(trendid, page);
            }
        });
    }

    @Override
    protected void initHttpData() {
        // Two separate requests: the post with its embedded comments, then the comment page for
        // the current cursor.
        viewModel.getHttpData(trendid);
        viewModel.getCbtiTrendComments(trendid, page);
    }

    private void initData() {
        trendid = getIntent().getStringExtra("trendid");
        initViewModel();
        initRcy();
        initEmotionMainFragment();
    }

    private void initViewModel() {
        // Scoped to this activity, so the model and its LiveData outlive configuration changes of
        // the activity.
        viewModel = ViewModelProviders.of(this).get(TrainVideoTipDetailViewModel.class);
        viewModel.getData().observe(this, new Observer<CbtiTrendInfo>() {
            @Override
            public void onChanged(CbtiTrendInfo cbtiTrendInfo) {
                if (cbtiTrendInfo != null) {
                    setDataView(cbtiTrendInfo);
                }
            }
        });

        viewModel.getComments.observe(this, new Observer<CbtiTrendInfo.CommentList>() {
            @Override
            public void onChanged(CbtiTrendInfo.CommentList list) {
                if (list != null) {
                    synchronized (sLock) {
                        // A page of "0" marks a refresh: the list is replaced and the refresh
                        // indicator is stopped. The empty view is shown when lists is null or has
                        // no items.
                        if (page.equals("0")) {
                            adapter.setList(list.lists);
                            trefresh.finishRefreshing();
                            if (list.lists == null || list.lists.size() <= 0) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                rcyTipDetail.setVisibility(View.GONE);
                            } else {
                                ll_no_data.setVisibility(View.GONE);
                                rcyTipDetail.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On load-more, an empty page shows a "no more" toast and leaves the
                            // list as it is; a non-empty page is appended. Here lists must not be
                            // null.
                            if (list.lists.size() == 0) {
                                showToast("没有更多了");
                            } else {
                                adapter.addList(list.lists);
                            }
                            trefresh.finishLoadmore();
                        }
                        // The response's page becomes the next cursor; e.g. if a refresh returns
                        // page "1", the next load-more asks for "1".
                        page = list.page;
                    }
                }
            }
        });

        viewModel.sendComment.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // str is the new comment as JSON. It is parsed into a Comment and inserted at the
                // top, and the empty view is hidden because the list now has at least one row.
                if (str != null) {
                    ll_no_data.setVisibility(View.GONE);
                    rcyTipDetail.setVisibility(View.VISIBLE);

                    CbtiTrendInfo.Comment comment = JSONObject.parseObject(str, CbtiTrendInfo.Comment.class);

                    adapter.addItemInHeader(comment);

                    // Posts commentCount + 1 on EventBus as "say_count_refresh" and keeps
                    // commentCount at the new total.
                    String newCount = "" + (Integer.parseInt(commentCount) + 1);
                    commentCount = newCount;
                    EventBus.getDefault().post(new EventBusModel("say_count_refresh", newCount));
                }
            }
        });

        viewModel.deleteComment.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                if(str!=null){
                    // Removes the comment remembered by the dialog, not one named in the response,
                    // and shows the empty view again once the adapter holds no rows.
                    adapter.remove(deleteComment);
                    UniversalToast.makeText(TrainVideoTipDetailActivity.this, "删除成功",
                            Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).show();
                    if (adapter.getItemCount() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rcyTipDetail.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Fills the header from info and also replaces the comment list with the comments embedded in
     * the post response. Both this method and the comments observer therefore set the list, and
     * whichever runs last wins. commentCount and the all-comments label both come from info.num;
     * e.g. "5" gives 全部评论(5).
     */
    public void setDataView(CbtiTrendInfo cbtiTrendInfo) {
        Glide.with(this).load(cbtiTrendInfo.info.pic).into(imgHead);
        tvName.setText(cbtiTrendInfo.info.othername);
        tvContent.setText(cbtiTrendInfo.info.content);
        commentCount = cbtiTrendInfo.info.num;
        tvTime.setText(cbtiTrendInfo.info.time);
        adapter.setList(cbtiTrendInfo.commentlists.lists);
        tv_all_comments.setText("全部评论(" + cbtiTrendInfo.info.num + ")");
    }

    private void initRcy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcyTipDetail.setLayoutManager(layoutManager);
        adapter = new TrainVideoTipsDetailAdapter(this);

        // Delete taps open a confirmation dialog first; no request is sent until the user
        // confirms.
        adapter.setListener(new TrainVideoTipsDetailAdapter.Listener() {
            @Override
            public void onDelClick(CbtiTrendInfo.Comment comment) {
                showDelAlertDialog(comment);
            }
        });

        rcyTipDetail.setAdapter(adapter);
    }

    private void showDelAlertDialog(final CbtiTrendInfo.Comment comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除该条评论吗？");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The comment is stored before the request so the deleteComment observer can find
                // the row when the response arrives.
                deleteComment = comment;

                viewModel.deleteComment(comment.did);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void initEmotionMainFragment() {
        Display display = getWindowManager().getDefaultDisplay();
        // On a 1920-pixel-tall display this gives 640, so only a top-edge jump larger than 640 is
        // treated as the keyboard.
        keyHeight = display.getHeight() / 3;
        frEmotionview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //软键盘出现时 oldTop>top，隐藏时 top>oldTop
                if (oldTop != 0 && top != 0) {
                    // Only the hide case acts. When the top moves down by more than keyHeight,
                    // e.g. from 600 to 1300 (700 > 640), the fragment's edit box and keyboard are
                    // closed.
                    if (oldTop - top > keyHeight) {//点击出现软键盘
                    } else if (top - oldTop > keyHeight) {//点击隐藏软键盘
                        emotionMainFragment.showMyEditAndSoftInput(false);
                    }
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide bar's editText and btn", false);
        bundle.putBoolean("isCommunity", true);
        bundle.putBoolean("is_train_video", true);
        bundle.putString("default_hint_text", "先说点什么评论一下...");
        //创建修改实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionMainFragment.bindToContentView(llContent);

        //监听发送按钮
        emotionMainFragment.setOnSendButtonClickListener(new EmotionMainFragment.OnSendButtonClickListener() {
            @Override
            public void onSendButtonClick(View view) {
                String content = emotionMainFragment.getEditContent();
                // Empty input is ignored. Otherwise the text joins the ids already placed in
                // sendCommentData by onClickShow, is sent, and the input closes, so onClickShow
                // must have run before a send.
                if (!TextUtils.isEmpty(content)) {
                    sendCommentData.content = content;
                    sendComment();
                    emotionMainFragment.showMyEditAndSoftInput(false);
                }
            }
        });

        emotionMainFragment.setOnclickCommunityShowListener(new EmotionMainFragment.OnclickCommunityShowListener() {
            @Override
            public void onClickShow(View v) {
                // A logged-out user goes to login with the code "14". A logged-in user gets
                // sendCommentData filled with their user id, this trendid, and parentid and
                // touserid set to "0", before the input opens.
                if (App.getUserData().getIslogin().equals("N"))
                    LoginUtil.login(TrainVideoTipDetailActivity.this, "14", false);
                else {
                    sendCommentData.userid = App.getUserData().getUserid();
                    sendCommentData.parentid = "0";
                    sendCommentData.trendid = trendid;
                    sendCommentData.touserid = "0";
                    emotionMainFragment.setEditHint("回复:");
                    emotionMainFragment.showMyEditAndSoftInput(true);
                }
            }

            @Override
            public void onClickGood(View v) {

            }

            @Override
            public void onClickSave(View v) {

            }
        });

        // The emoji fragment replaces whatever is in fr_emotionview and is added to the back
        // stack, so Back pops it before leaving the activity.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fr_emotionview, emotionMainFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        // Showing the footer waits until the fragment reports that its views have been found.
        emotionMainFragment.setFinishFindViewIDListener(new EmotionMainFragment.OnFinishFindViewIDListener() {
            @Override
            public void onFinishFindViewID() {
                emotionMainFragment.showFooter();
            }
        });
    }

    /**
     * Request body reused across sends: the ids set in onClickShow stay until the next
     * onClickShow, while content is overwritten on each send.
     */
    SendCommentData2 sendCommentData = new SendCommentData2();

    private void sendComment() {
        // Serialized with fastjson at send time, so later changes to sendCommentData do not alter
        // this request.
        viewModel.sendComment(JSON.toJSONString(sendCommentData));
    }
}
