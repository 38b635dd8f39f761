/*
 * Shows music categories as tabs over a ViewPager, with a search bar that opens the search screen
 * and a back icon that closes this screen. initView sets up the status bar and subscribes to
 * MusicViewModel's LiveData. initHttpData asks the view model to fetch, and each result either
 * rebuilds the pager or shows a failure toast. The fetch runs again on a new intent, on
 * refreshView, and when certain EventBus codes about purchases or payment arrive, so a fresh
 * adapter replaces the old one each time. initHttpData uses viewModel, so it needs initData to
 * have run first.
 */
package com.talveno.haoshuimian.modules.audio;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.fragment.Music4ListFragment;
import com.talveno.haoshuimian.MVP.model.RelaxMusic4Model;
import com.talveno.haoshuimian.MVP.viewmodel.MusicViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MusicActivity extends BaseActivity {
    private static final String TAG = "MusicActivity";
    @BindView(R.id.img_search_back)
    ImageView imgSearchBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tab_music)
    XTabLayout tabMusic;
    @BindView(R.id.music_viewpager)
    ViewPager musicViewpager;
    @BindView(R.id.fr_search)
    FrameLayout frSearch;

    @BindView(R.id.top_place_holder)
    View topPlaceHolder;

    private MusicViewModel viewModel;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_music;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity instance reloads its categories when a new intent arrives.
        initHttpData();
    }

    @Override
    protected void initView() {
        hideTitleBar();
        lucencyNotification();
        initData();
    }

    @Override
    protected void lucencyNotification() {
        // 状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The content is laid out behind the status bar (LAYOUT_FULLSCREEN), so the
            // placeholder fills the space the bar covers.
            topPlaceHolder.setVisibility(View.VISIBLE);
            Window window = getWindow();
            //先取消了状态栏透明的设置，否则设置颜色无效
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // lay out behind the status bar and use dark status bar icons
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Below M no translucent status bar is set up here, so no space is reserved for it.
            topPlaceHolder.setVisibility(View.GONE);
        }
    }

    private void initData() {

        // ViewModelProviders.of(this) returns the same view model across configuration changes of
        // this activity.
        viewModel = ViewModelProviders.of(this).get(MusicViewModel.class);

        // The observer is tied to this activity's lifecycle: updates arrive only while it is
        // started, and the observer is removed when it is destroyed.
        viewModel.getData().observe(this, new Observer<RelaxMusic4Model>() {
            @Override
            public void onChanged(RelaxMusic4Model relaxMusic4Model) {
                // The outcome is read from the view model's status, not from the value; any status
                // other than SUCCESS or FAILED is ignored.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        initViewPager(relaxMusic4Model);
                        break;
                    case FAILED:
                        CommentUtil.showSingleToast(MusicActivity.this, "加载失败了");
                        break;
                }
            }
        });
    }

    @Override
    protected void initHttpData() {
        // Results come back through the observer registered in initData, not as a return value.
        viewModel.requestHttpData();
    }

    @OnClick({R.id.fr_search, R.id.et_search, R.id.img_search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
            case R.id.fr_search:
                // Tapping the field or its frame both open the search screen, so no text is typed
                // on this screen.
                startActivity(MusicSearchActivity.class);
                overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                break;
            case R.id.img_search_back:
                removeActivity(this);
                break;
        }
    }

    /**
     * Being static, the adapter holds no reference to the activity, only to the model it is given.
     */
    private static class Adapter extends FragmentPagerAdapter {

        private RelaxMusic4Model relaxMusic4Model;

        public Adapter(FragmentManager fm, RelaxMusic4Model relaxMusic4Model) {
            super(fm);
            this.relaxMusic4Model = relaxMusic4Model;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page's fragment gets only its position, none of this model's data.
            return Music4ListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Tab count and titles both come from musicdata, so positions line up with the list's
            // indices.
            return relaxMusic4Model.musicdata.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return relaxMusic4Model.musicdata.get(position).title;
        }
    }

    private void initViewPager(RelaxMusic4Model relaxMusic4Model) {
        musicViewpager.setAdapter(new Adapter(getSupportFragmentManager(), relaxMusic4Model));
        // With 5 categories the tabs scroll; with 4 or fewer they stay fixed.
        if (relaxMusic4Model.musicdata.size() > 4) {
            tabMusic.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabMusic.setTabMode(XTabLayout.MODE_FIXED);
        }
        // setupWithViewPager builds tabs from the adapter's page titles, so the adapter has to be
        // set first.
        tabMusic.setupWithViewPager(musicViewpager);
    }


    /**
     * Delivered on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void musicActivityBuyFinish(EventBusModel eventBus) {
        String code = eventBus.getCode();
        Log.d(TAG, "musicActivityBuyFinish: code=" + code);
        // Only the listed codes trigger a reload; other codes are just logged.
        switch (code) {
            case "buy_music_finish":
            case "finish_buy_activity":
            case "update_Evaluated":
            case "buy_vip_activity":
            case "on_payment_successed":
                initHttpData();
                break;

        }
    }


    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh from the base class also fetches again.
        initHttpData();
    }
}
