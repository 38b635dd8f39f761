/*
 * Lists locally stored comment messages, read through greenDAO, whose send date falls within the
 * last seven days, in the reverse of loadAll order. An empty-state layout is shown when no message
 * passes the filter. Tapping an item opens the video detail screen for "video" messages or the
 * community post screen otherwise. It then marks the message read, saves it and posts two EventBus
 * events: a badge refresh, and the combined unread count of this user's active and comment
 * messages.
 */
package com.talveno.haoshuimian.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.CommentMessageAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.greendao.CommentMessageDao;
import com.talveno.haoshuimian.model.CommentMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

//评论消息
public class CommentMessageFragment extends BaseFragment{
    @BindView(R.id.comment_message_rcy)
    RecyclerView commentMessageRcy;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * Shared with the adapter. It is filled before the adapter is created, and adapter click
     * positions index into it.
     */
    private List<CommentMessage> commentMessages = new ArrayList<>();
    private NotificationManager notificationManager;
    private CommentMessageDao commentMessageDao;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_comment_message;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        notificationManager = (NotificationManager) getFragmentContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // 7 * 24 * 3600 * 1000 = 604,800,000, which still fits in an int before being subtracted
        // from the long time, so nothing overflows.
        long oneWeekAge=System.currentTimeMillis() -7 * 24 * 3600 * 1000;

        commentMessageDao = GreenDaoDBUtil.getDaoSession().getCommentMessageDao();
        // loadAll returns every stored row, without the user-id filter that the unread counts
        // below apply.
        List<CommentMessage> commentMessages1=commentMessageDao.loadAll();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < commentMessages1.size(); i++) {
            CommentMessage activeMessage=commentMessages1.get(i);
            try {
                // Only the "yyyy-MM-dd" date part is parsed, so a message counts from local
                // midnight of its day. Rows whose text cannot be parsed are skipped by the catch.
                Date parse = sf.parse(activeMessage.getSendtime());
                // The comparison is strict, so a message exactly at the cutoff is excluded.
                if (parse.getTime()> oneWeekAge){
                    commentMessages.add(commentMessages1.get(i));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        Collections.reverse(commentMessages);
        initCommentList();


        // An empty filtered list shows the no-message layout. Otherwise it is hidden.
        if (commentMessages.size()==0){
            llNoMessage.setVisibility(View.VISIBLE);
        }else {
            llNoMessage.setVisibility(View.GONE);
        }



    }

    private void initCommentList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
        commentMessageRcy.setLayoutManager(layoutManager);
        final CommentMessageAdapter commentMessageAdapter = new CommentMessageAdapter(commentMessages, getFragmentContext());
        commentMessageRcy.setAdapter(commentMessageAdapter);
        commentMessageAdapter.setOnItemClickListener(new CommentMessageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Cancels the notification posted with id 0 on every tap.
                notificationManager.cancel(0);
                final CommentMessage commentMessage = commentMessages.get(position);
                // Only the exact type "video" opens the video screen, with fixed page and key
                // extras. Any other type opens the post identified by getDid().
                if (commentMessage.getType().equals("video")){
                    Intent intent=new Intent(getFragmentContext(), VideoDetailActivity.class);
                    intent.putExtra("page","sleepclass");
                    intent.putExtra("key","0");
                    intent.putExtra("videoid",commentMessage.getDid());
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(getFragmentContext(), CommunityInfoActivity.class);
                    intent.putExtra("trendid",commentMessage.getDid());
                    startActivity(intent);
                }
                // "1" marks the message read. The unread queries below count rows with "0".
                commentMessage.setReaded("1");
                commentMessageAdapter.notifyDataSetChanged();
                // The change is saved so the database counts below already see this message as
                // read.
                commentMessageDao.update(commentMessage);
                EventBus.getDefault().post(new EventBusModel("refresh_comment_message_badge",null));
                // Unread active messages for the current user, excluding the push200, push201 and
                // push202 push types.
                int unreadActiveMessageNum = GreenDaoDBUtil.getDaoSession().getActiveMessageDao().queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Readed.eq("0"), ActiveMessageDao.Properties.Pushtype.notEq("push200"), ActiveMessageDao.Properties.Pushtype.notEq("push201"), ActiveMessageDao.Properties.Pushtype.notEq("push202")).list().size();
                int unreadCommentMessageNum = GreenDaoDBUtil.getDaoSession().getCommentMessageDao().queryBuilder().where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), CommentMessageDao.Properties.Readed.eq("0")).list().size();
                // The event carries the sum of both unread counts. For example, 3 active plus 2
                // comment messages posts 5.
                EventBus.getDefault().post(new EventBusModel("main_message_num", unreadActiveMessageNum + unreadCommentMessageNum));
            }
        });
    }
    @Override
    protected void initHttpData() {

    }
}
