/*
 * Shows relax-music groups as tabbed pages and a purchase banner for the track currently playing.
 * The list comes from the activity-scoped RelaxMusicViewModel: LOADING shows the loading view,
 * ERROR shows a toast, and SUCCESS builds the pager. A second Rx chain pairs each player update
 * with the latest successful list, finds the playing track by did, and passes it to setupTitle.
 * setupTitle stores that model and sets the banner text. A banner click then uses the stored model
 * to open login, VIP purchase or track purchase, and posts a pause command over EventBus.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.PlayMusicBusModel;
import com.talveno.haoshuimian.MVP.model.RelaxMusicModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicPlayerViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Result;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.MusicModel;
import com.talveno.haoshuimian.model.NewMusicModel;
import com.talveno.haoshuimian.modules.cash.BuyMusicActivity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.view.LoadingView;

import de.greenrobot.event.EventBus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;

public class RelaxMusicPagerFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.loading_view)
    LoadingView loading_view;
    @BindView(R.id.tv_click_to_buy_music)
    TextView tv_click_to_buy_music;
    /**
     * Written only by setupTitle. It stays null until the first player update arrives after a
     * successful load, and onClickView ignores clicks until then.
     */
    private MusicModel musicModel;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_relax_music_pager;
    }

    @Override
    protected void initView(View view) {
        tv_click_to_buy_music.setSelected(true);
        // Runs from initView so that the bound views used by both observers already exist.
        subscribe();
    }


    private void subscribe() {
        FragmentActivity activity = getActivity();
        // Without a host activity the activity-scoped view models can't be obtained, so nothing is
        // observed and the pager stays empty.
        if (activity == null) {
            return;
        }
        // Scoped to the activity, not the fragment, so every fragment of the same activity shares
        // this list state.
        RelaxMusicViewModel musicViewModel = ViewModelProviders.of(activity).get(RelaxMusicViewModel.class);
        musicViewModel.getLiveData().observe(this, new Observer<Result<RelaxMusicModel>>() {
            @Override
            public void onChanged(@Nullable Result<RelaxMusicModel> relaxMusicModelResult) {
                if (relaxMusicModelResult == null) {
                    return;
                }
                // Every SUCCESS emission rebuilds the pager, so a reload replaces all pages.
                switch (relaxMusicModelResult.status) {
                    case LOADING:
                        loading_view.showImmediate();
                        break;
                    case ERROR:
                        CommentUtil.showSingleToast(getContext(), "加载失败了");
                        loading_view.hide();
                        break;
                    case SUCCESS:
                        initViewPager(relaxMusicModelResult.value);
                        loading_view.hide();
                        break;
                }

            }
        });

        // Also activity-scoped, so a track chosen in another fragment of the activity reaches this
        // banner.
        RelaxMusicPlayerViewModel playerViewModel = ViewModelProviders.of(activity).get(RelaxMusicPlayerViewModel.class);

        // Resolve the currently playing track against the latest loaded music list
        Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(this, playerViewModel.musicInfoLiveData))
                .withLatestFrom(Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(this, ViewModelProviders.of(activity).get(RelaxMusicViewModel.class).getLiveData())).filter(new Predicate<Result<RelaxMusicModel>>() {
                    @Override
                    public boolean test(Result<RelaxMusicModel> musicModelResult) throws Exception {
                        // Only complete lists reach withLatestFrom. Player updates that arrive
                        // before the first successful list are dropped, and a later reload changes
                        // the banner only on the next player update.
                        return musicModelResult != null && musicModelResult.status == Status.SUCCESS && musicModelResult.value != null;
                    }
                }).map(new Function<Result<RelaxMusicModel>, Map<String, MusicModel>>() {
                    @Override
                    public Map<String, MusicModel> apply(Result<RelaxMusicModel> relaxMusicModelResult) throws Exception {
                        return toMap(relaxMusicModelResult.value);
                    }
                }), new BiFunction<RelaxMusicPlayerViewModel.CurrentMusicInfo, Map<String, MusicModel>, MusicModel>() {
                    @Override
                    public MusicModel apply(RelaxMusicPlayerViewModel.CurrentMusicInfo currentMusicInfo, Map<String, MusicModel> stringMusicModelMap) throws Exception {
                        // Tracks are matched by did only, across all groups. A track missing from
                        // the list gives an empty model, which clears the purchase banner.
                        MusicModel musicModel = stringMusicModelMap.get(currentMusicInfo.did);
                        return musicModel != null ? musicModel : new MusicModel();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MusicModel>() {
                    @Override
                    public void accept(MusicModel s) throws Exception {
                        // Runs once per player update that had a loaded list to match against.
                        setupTitle(s);
                    }
                });
    }


    /**
     * Flattens all groups into one map keyed by did. For example, groups holding tracks a,b and
     * b,c give three entries, and b maps to the copy in the second group because the later put
     * overwrites.
     */
    private Map<String, MusicModel> toMap(RelaxMusicModel relaxMusicModel) {
        Map<String, MusicModel> musics = new HashMap<>();
        for (NewMusicModel newMusicModel : relaxMusicModel.musicdata) {
            for (MusicModel musicModel : newMusicModel.lists) {
                musics.put(musicModel.did, musicModel);
            }
        }
        return musics;
    }

    @OnClick({R.id.tv_click_to_buy_music})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_click_to_buy_music:
                if (musicModel != null) {
                    buyMusic(musicModel);
                }
                break;
        }
    }

    private void buyMusic(MusicModel musicModel) {
        // A user who isn't logged in is sent to login before buystatus is checked, and playback is
        // paused.
        if (App.getUserData().getIslogin().equals("N")) {
            login();
            pauseMusic();
            return;
        }
        // Only buystatus "0" starts a purchase: buytype "vip" opens the VIP screen and anything
        // else opens the per-track screen. Any other buystatus does nothing, and playback
        // continues.
        if (CommentUtil.isEquals(musicModel.buystatus, "0")) {
            if (CommentUtil.isEquals(musicModel.buytype, "vip")) {
                showBuyVip();
            } else {
                showBuyMusic(musicModel);
            }
            pauseMusic();
        }
    }

    private void pauseMusic() {
        // Goes to the default EventBus; whichever subscriber handles PlayMusicBusModel does the
        // pausing.
        EventBus.getDefault().post(new PlayMusicBusModel(-1, null, PlayMusicBusModel.PlayCommand.PAUSE));
    }

    public void login() {
        LoginUtil.login(getActivity(), "41", false);
    }

    public void showBuyVip() {
        Intent intent = new Intent(getFragmentContext(), BuyVipActivity.class);
        startActivity(intent);
    }

    public void showBuyMusic(MusicModel musicModel) {
        Intent intent = new Intent(getFragmentContext(), BuyMusicActivity.class);
        // BuyMusicActivity receives the track's major_type under "majortype" and a fixed "key" of
        // 1.
        intent.putExtra("majortype", musicModel.major_type);
        intent.putExtra("key", 1);
        startActivity(intent);
    }

    /**
     * The model is stored before the branches, so the click handler always acts on the track last
     * shown. For a logged-out user the banner shows the signup prompt whatever the track is.
     */
    private void setupTitle(MusicModel musicModel) {
        RelaxMusicPagerFragment.this.musicModel = musicModel;
        if (App.getUserData().getIslogin().equals("N")) {
            String str = "<font color=\"#FFFB87\">新用户注册后即可享受" + 7 + "天免费使用>></font>";
            // htmlToText renders the font tag, so only the wrapped part of the text is coloured.
            tv_click_to_buy_music.setText(CommentUtil.htmlToText(str));
            tv_click_to_buy_music.setClickable(true);
            return;
        }

        if (CommentUtil.isEquals(musicModel.buystatus, "0")) {
            String str = "正在试听-" + musicModel.title + ", <font color=\"#FFFB87\">购买获取完整版>></font>";
            tv_click_to_buy_music.setText(CommentUtil.htmlToText(str));
            tv_click_to_buy_music.setClickable(true);
        } else {
            tv_click_to_buy_music.setText(null);
            // The banner is made non-clickable as well, so an emptied banner can't trigger
            // onClickView.
            tv_click_to_buy_music.setClickable(false);
        }
    }

    private void initViewPager(RelaxMusicModel relaxMusicModel) {
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than the activity.
        view_pager.setAdapter(new Adapter(getChildFragmentManager(), relaxMusicModel));
        tab_layout.setupWithViewPager(view_pager);
    }

    /**
     * Builds one page per musicdata group and takes each tab's title from that group's title.
     */
    private static class Adapter extends FragmentStatePagerAdapter {
        private RelaxMusicModel relaxMusicModel;

        public Adapter(FragmentManager fm, RelaxMusicModel relaxMusicModel) {
            super(fm);
            this.relaxMusicModel = relaxMusicModel;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its group and its index.
            return RelaxMusicListFragment.newInstance(relaxMusicModel.musicdata.get(position), position);
        }

        @Override
        public int getCount() {
            return relaxMusicModel.musicdata.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return relaxMusicModel.musicdata.get(position).title;
        }
    }

    /**
     * Makes no request: the list arrives only through RelaxMusicViewModel's live data.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }
}
