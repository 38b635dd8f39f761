package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.greendao.CommentMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;

/**
 * Data of the home (doctor's advice) page: the index from Home/index, and the unread count of the
 * local message inbox.
 */
public class MainFragmentViewModel extends BaseViewModel<IndexModel> {

    public MainFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Status is set before data; a failure gives null data with FAILED.
     */
    public void getHttpData() {
        String version = CommentUtil.getAppVersionName(getApplication());
        RetrofitSingleton.get().homeIndex(version).enqueue(new HsmCallback<IndexModel>() {
            @Override
            public void onSuccessful(Call<IndexModel> call, IndexModel indexModel) {
                setStatus(Status.SUCCESS);
                setData(indexModel);
            }

            @Override
            public void onFail(Call<IndexModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        });
    }

    /**
     * Posts "main_message_num" with the unread total, for the badge of the message tab.
     */
    public void getMessageNumber() {
        EventBus.getDefault().post(new EventBusModel("main_message_num", countUnread()));
    }

    /**
     * Asks the message list to reload from the inbox ("refresh_message_list" with the unread
     * total).
     */
    public void getActivityContents() {
        EventBus.getDefault().post(new EventBusModel("refresh_message_list", countUnread()));
    }

    /**
     * Unread total of the current user: the badges of unread inbox rows, leaving out the comment
     * summary rows (push200-202), plus the unread comments themselves.
     */
    private int countUnread() {
        String userId = UserSPUtil.getString("user_id");
        List<ActiveMessage> messages = GreenDaoDBUtil.getDaoSession().getActiveMessageDao().queryBuilder()
                .where(ActiveMessageDao.Properties.UserId.eq(userId), ActiveMessageDao.Properties.Readed.eq("0"),
                        ActiveMessageDao.Properties.Pushtype.notEq("push200"),
                        ActiveMessageDao.Properties.Pushtype.notEq("push201"),
                        ActiveMessageDao.Properties.Pushtype.notEq("push202"))
                .list();
        int sum = 0;
        for (ActiveMessage message : messages) {
            sum += message.getBadge();
        }
        int comments = GreenDaoDBUtil.getDaoSession().getCommentMessageDao().queryBuilder()
                .where(CommentMessageDao.Properties.UserId.eq(userId), CommentMessageDao.Properties.Readed.eq("0"))
                .list().size();
        return sum + comments;
    }
}
