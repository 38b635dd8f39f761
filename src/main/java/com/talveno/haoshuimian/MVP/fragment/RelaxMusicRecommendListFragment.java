/*
 * Shows the recommended relax-music tracks as a list inside the relax music screen, building on
 * the shared list fragment. After the base set-up, initView subscribes to two view models scoped
 * to the activity, so the data is shared with other fragments of the same activity. Each non-null
 * recommend list refills the adapter and installs a click handler that posts a play command on
 * EventBus and then closes the content panel. The player's bottom-sheet slide offset fades this
 * fragment's whole content view, and tapping linear_layout also closes the content.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.activity.RelaxMusicActivity;
import com.talveno.haoshuimian.MVP.model.PlayMusicBusModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicPlayerViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.MusicListAdapter;
import com.talveno.haoshuimian.model.MusicModel;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RelaxMusicRecommendListFragment extends RelaxMusicListFragment {

    private View contentView;

    @Override
    protected void initView(View contentView) {
        // The base call runs first so its set-up of the content view is done before recycler_view
        // is changed here.
        super.initView(contentView);

        // Kept in a field so the slide-offset observer, which runs later, can fade the whole root
        // view.
        this.contentView = contentView;

        // With nested scrolling off, the list does not take part in nested scrolling with an outer
        // scrolling parent.
        recycler_view.setNestedScrollingEnabled(false);

        subscribe();
    }

    @OnClick(R.id.linear_layout)
    public void onClickView(View v) {
        // The host must be a RelaxMusicActivity; any other host makes this cast throw
        // ClassCastException.
        RelaxMusicActivity activity = (RelaxMusicActivity) getActivity();
        if (activity != null) {
            activity.closeContent();
        }
    }

    private void subscribe() {
        FragmentActivity activity = getActivity();
        // With no activity attached, nothing is subscribed; both observers follow this fragment's
        // lifecycle.
        if (activity != null) {
            RelaxMusicViewModel viewModel = ViewModelProviders.of(activity).get(RelaxMusicViewModel.class);
            viewModel.getRecommendMusicLiveData().observe(this, new Observer<List<MusicModel>>() {
                @Override
                public void onChanged(List<MusicModel> musicModels) {
                    // A null emission is skipped; each non-null one resets the list and installs
                    // the drawable and click listener again.
                    if (musicModels != null) {
                        setMusicList(musicModels);

                        adapter.setCustomPlayerDrawable(R.drawable.ic_play_recommend_music);
                        adapter.setOnItemClickCommandListener(new MusicListAdapter.OnItemClickCommandListener() {
                            @Override
                            public void onClickMusic(MusicModel model, PlayMusicBusModel.PlayCommand command) {
                                // The event carries the tapped item's did and the command chosen
                                // in the adapter; any EventBus subscriber for PlayMusicBusModel
                                // gets it on post.
                                PlayMusicBusModel busModel = new PlayMusicBusModel(Integer.MAX_VALUE, model.did, command);
                                EventBus.getDefault().post(busModel);

                                // The activity is looked up again at click time, since the
                                // fragment may be detached by then; a null skips the close.
                                RelaxMusicActivity activity = (RelaxMusicActivity) getActivity();
                                if (activity != null) {
                                    activity.closeContent();
                                }
                            }
                        });
                    }
                }
            });

            RelaxMusicPlayerViewModel playerViewModel = ViewModelProviders.of(activity).get(RelaxMusicPlayerViewModel.class);
            playerViewModel.bottomSheetSlideOffsetLiveData.observe(this, new Observer<Float>() {
                @Override
                public void onChanged(Float aFloat) {
                    if (aFloat != null) {
                        // The offset is used directly as alpha, so an offset of 0.3 leaves the
                        // content 30% opaque.
                        contentView.setAlpha(aFloat);
                    }
                }
            });
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_relax_music_recommend_list;
    }
}
