/*
 * Start menu for the card test, with buttons for the description, a new game through the personal
 * info screen, continuing a saved game, and the history list. The result DAO is fetched once in
 * initView and checked on every onResume. The continue button is enabled only when stored results
 * exist.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.activity.WskxPersonalInfoActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.greendao.DaoSession;
import com.talveno.haoshuimian.greendao.WskxResultDao;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;

public class WskxCardMenuActivity extends BaseActivity {

    private WskxResultDao wskxResultDao;

    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.img_exit)
    ImageView imgExit;
    @BindView(R.id.img_start_game)
    ImageView imgStartGame;
    @BindView(R.id.img_continue_game)
    ImageView imgContinueGame;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_wskx_menu;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        DaoSession daoSession = GreenDaoDBUtil.getDaoSession();
        // Without a session the DAO stays null, and onResume then keeps continue disabled.
        if (daoSession != null) {
            wskxResultDao = daoSession.getWskxResultDao();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, not only at start, so the button reflects rows saved while
        // another screen was open; for example, zero rows loaded gives a disabled button.
        if(wskxResultDao == null || wskxResultDao.loadAll().size() == 0){
            imgContinueGame.setEnabled(false);
        }else{
            imgContinueGame.setEnabled(true);
        }
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * One handler serves five ids; the history id has no bound field and only receives clicks.
     */
    @OnClick({R.id.tv_des, R.id.img_exit, R.id.img_start_game, R.id.img_continue_game,R.id.history})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_des:
                CommentUtil.startActivity(this, WskxGameDesActivity.class);
                break;
            case R.id.img_exit:
                removeActivity(this);
                break;
            case R.id.img_start_game:
                startActivity(WskxPersonalInfoActivity.class);
                break;
            case R.id.img_continue_game:
                Intent intent = new Intent(this, WskxCardTestActivity.class);
                // Only this path adds the type extra, with the value continueGame; a new game
                // opens the personal info screen instead.
                intent.putExtra("type","continueGame");
                startActivity(intent);
                break;
            case R.id.history:
                startActivity(WskxCardHistoryActivity.class);
                break;
        }

    }
}
