/*
 * Runs a music search screen: every edit to the search box sends the trimmed text through the
 * presenter, which answers through the two MusicSearchView callbacks at the end. Those callbacks
 * switch between an empty-state panel and a result list, and the list is rebuilt for each result
 * set. The last query is kept in content so that refreshView and the empty-state message can use
 * it. The presenter is created in initView, after the text watcher is registered, and it sends an
 * empty query to fill the screen at start.
 */
package com.talveno.haoshuimian.modules.audio;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.model.MusicSearchModel;
import com.talveno.haoshuimian.MVP.presenter.MusicSearchPresenter;
import com.talveno.haoshuimian.MVP.presenter.MusicSearchPresenterImpl;
import com.talveno.haoshuimian.MVP.view.MusicSearchView;
import com.talveno.haoshuimian.MVP.viewmodel.MusicSearchViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MusicSearchAdapter;
import com.talveno.haoshuimian.listener.OnItemClickListener;

import java.util.List;

public class MusicSearchActivity extends BaseActivity implements MusicSearchView {

    @BindView(R.id.et_music_search)
    EditText etMusicSearch;
    @BindView(R.id.rl_music_cancel)
    RelativeLayout rlMusicCancel;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.music_search_no_data_show)
    LinearLayout musicSearchNoDataShow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MusicSearchPresenter presenter;
    private String content;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_music_search;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        // The watcher reads presenter only when it fires, so presenter must be assigned before the
        // first text edit reaches onTextChanged.
        etMusicSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke sends a query. Typing "ab " sends "a", then "ab", then "ab"
                // again, because the trailing space is trimmed away.
                content = s.toString().trim();
                //执行联想搜索
                presenter.getSearchData(content);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        presenter = new MusicSearchPresenterImpl(this, ViewModelProviders.of(this).get(MusicSearchViewModel.class));
        presenter.initView();
        // The empty query fills the screen before the user types anything.
        presenter.getSearchData("");
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Repeats the last typed query. content stays null until the first edit, so a refresh
        // before any typing passes null, not the empty string sent at startup.
        presenter.getSearchData(content);
    }

    @OnClick(R.id.rl_music_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_music_cancel) {
            // Closes the screen through the base activity and then sets the enter and exit
            // animation pair for the transition.
            removeActivity(this);
            overridePendingTransition(R.anim.splash_in, R.anim.splash_out);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of a back press is handled. It finishes directly with the same
        // animations as the cancel button, and consuming the event keeps the default back handling
        // from running.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Each call makes a new layout manager and adapter. The click listener captures this dataList,
     * so a position always indexes the list it was built from and opens that entry's did.
     */
    private void initRecyclerview(List<MusicSearchModel> dataList) {
        LinearLayoutManager manage = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manage);
        MusicSearchAdapter searchAdapter = new MusicSearchAdapter(this, dataList);
        recyclerview.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MusicDetailActivity.start(MusicSearchActivity.this, dataList.get(position).did);
            }
        });
    }

    @Override
    public void showNoDoctorView() {
        // Shows the empty-state panel and hides the list. The message is set in both the typed and
        // untyped case.
        musicSearchNoDataShow.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(content)) {
            tvSearchResult.setText("暂无此歌曲，本曲库仅针对APP内睡眠情绪放松音乐搜索");
        } else {
            tvSearchResult.setText("暂无此歌曲，本曲库仅针对APP内睡眠情绪放松音乐搜索");
        }
    }

    @Override
    public void showHaveDoctorView(List<MusicSearchModel> list) {
        musicSearchNoDataShow.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // The panel is hidden and the list is shown before the adapter is replaced with the new
        // results.
        initRecyclerview(list);
    }
}
