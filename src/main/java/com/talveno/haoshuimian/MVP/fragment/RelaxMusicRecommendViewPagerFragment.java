/*
 * Shows the recommended tracks as a horizontal looping gallery with one item visible at a time. It
 * observes three LiveData values from view models scoped to the activity. Each recommend list
 * emission rebuilds the layout manager and adapter through updateUi. Current-track and
 * playing-state emissions update the adapter's highlighted did and paused flag. Because a new
 * adapter can be created after those values were already emitted, updateUi also reads their
 * current values, so the new adapter starts in step with the player. setOffSet shrinks the gallery
 * and slides the label by a 0–1 offset.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicPlayerViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.MusicListAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.MusicModel;
import com.leochuan.AutoPlayRecyclerView;
import com.leochuan.GalleryLayoutManager;

import java.util.List;

public class RelaxMusicRecommendViewPagerFragment extends BaseFragment {

    @BindView(R.id.container)
    View container;

    @BindView(R.id.tv_label)
    View tv_label;

    @BindView(R.id.recycler)
    AutoPlayRecyclerView recycler;

    private List<MusicModel> modelList;
    private MusicListAdapter musicListAdapter;

    @Override
    protected void initView(View contentView) {
        hideTitleBar();

        // Change animations are turned off so that updates to an item, such as play/pause toggles,
        // redraw it in place without the default cross-fade.
        if (recycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        subscribe();
    }


    private void subscribe() {
        // The view models come from the activity, so the list and player state are shared with the
        // other relax-music fragments.
        RelaxMusicViewModel viewModel = ViewModelProviders.of(getActivity()).get(RelaxMusicViewModel.class);
        viewModel.getRecommendMusicLiveData().observe(this, new Observer<List<MusicModel>>() {
            @Override
            public void onChanged(List<MusicModel> musicModels) {
                if (musicModels != null) {
                    modelList = musicModels;
                    updateUi();
                }
            }
        });

        RelaxMusicPlayerViewModel playerViewModel = ViewModelProviders.of(getActivity()).get(RelaxMusicPlayerViewModel.class);
        playerViewModel.musicInfoLiveData.observe(this, new Observer<RelaxMusicPlayerViewModel.CurrentMusicInfo>() {
            @Override
            public void onChanged(RelaxMusicPlayerViewModel.CurrentMusicInfo music) {
                if (music == null) return;

                // Before the first list arrives there is no adapter and the update is dropped;
                // updateUi later reads the value with getValue instead.
                if (musicListAdapter != null) {
                    musicListAdapter.setCurrentDid(music.did);
                }
            }
        });

        playerViewModel.isPlayingLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                if (isPlaying == null) return;

                if (musicListAdapter != null) {
                    // The adapter takes a paused flag, so the playing state is inverted: playing
                    // true gives paused false.
                    musicListAdapter.setPaused(!isPlaying);
                }
            }
        });
    }

    /**
     * At offset 0 the gallery is full size and the label does not move; at offset 0.25 the gallery
     * scales to 0.75, shrinking toward its right edge because the pivot is set to its width.
     */
    private void setOffSet(float offset) {
        final float smallOffset = 1 - offset;
        recycler.setPivotX(recycler.getWidth());
        recycler.setScaleX(smallOffset);
        recycler.setScaleY(smallOffset);

        // The label moves toward the container's horizontal center. For example, a container
        // starting at 0 and 1000 wide, with a 200-wide label whose right edge is at 300, gives
        // (1000+200)/2-300 = 300. At offset 1 the label then spans 400–600, centered on 500.
        final int maxDis = (container.getWidth() + tv_label.getWidth()) / 2 - tv_label.getRight();
        tv_label.setTranslationX(maxDis * offset);
    }

    private void updateUi() {
        // A new layout manager is created on every list emission, and at most one item is shown at
        // a time.
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(getFragmentContext(), GalleryLayoutManager.HORIZONTAL);
        layoutManager.setMaxVisibleItemCount(1);

        recycler.setLayoutManager(layoutManager);

        musicListAdapter = new MusicListAdapter(modelList, getFragmentContext());
        musicListAdapter.setLooper(true);
        musicListAdapter.setCustomPlayerDrawable(R.drawable.ic_play_recommend_selector);

        RelaxMusicPlayerViewModel playerViewModel = ViewModelProviders.of(getActivity()).get(RelaxMusicPlayerViewModel.class);
        // The current player values are read here because their observers may have fired while no
        // adapter existed yet.
        RelaxMusicPlayerViewModel.CurrentMusicInfo music = playerViewModel.musicInfoLiveData.getValue();
        if (music != null) {
            musicListAdapter.setCurrentDid(music.did);
        }
        Boolean isPlaying = playerViewModel.isPlayingLiveData.getValue();
        if (isPlaying != null) {
            musicListAdapter.setPaused(!isPlaying);
        }

        // The adapter is attached last, so the first bind already uses the current did and paused
        // state.
        recycler.setAdapter(musicListAdapter);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_relaxmusic_viewpager;
    }

    /**
     * Nothing is loaded here; all content comes from the shared view models.
     */
    @Override
    protected void initHttpData() {

    }
}
