/*
 * Lists the tracks of one NewMusicModel in a RecyclerView and tracks which one is current. The
 * list and its index arrive through the arguments; initView builds the adapter from them and then
 * observes the activity-scoped RelaxMusicPlayerViewModel, pushing its current did and playing
 * state into the adapter. A track tap posts a PlayMusicBusModel with the list index, the track's
 * did and the command over EventBus, then calls closeContent on the host. A video tap opens
 * DiscoverPlayActivity instead.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.activity.RelaxMusicActivity;
import com.talveno.haoshuimian.MVP.model.PlayMusicBusModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicPlayerViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.DiscoverPlayActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MusicListAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.MusicModel;
import com.talveno.haoshuimian.model.NewMusicModel;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

public class RelaxMusicListFragment extends BaseFragment {
    MusicListAdapter adapter;
    private static final String EXTRA_NEW_MUSIC_MODEL = "EXTRA_NEW_MUSIC_MODEL";
    private static final String EXTRA_LIST_INDEX = "EXTRA_LIST_INDEX";

    /**
     * The model is stored as a Serializable and the position as this list's index; the index later
     * tags each play command.
     */
    public static RelaxMusicListFragment newInstance(NewMusicModel music, int position) {

        Bundle args = new Bundle();
        args.putSerializable(EXTRA_NEW_MUSIC_MODEL, music);
        args.putInt(EXTRA_LIST_INDEX, position);
        RelaxMusicListFragment fragment = new RelaxMusicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    protected void initView(View view) {
        List<MusicModel> lists = getMusicModelsFromArgs();
        initRecyclerView(lists);
        subscribe();
    }

    /**
     * Falls back to an empty list when the arguments, the model or its lists field are missing, so
     * callers never receive null.
     */
    private List<MusicModel> getMusicModelsFromArgs() {
        Bundle bundle = getArguments();
        NewMusicModel newMusic = null;
        List<MusicModel> lists = null;
        if (bundle != null && bundle.containsKey(EXTRA_NEW_MUSIC_MODEL)) {
            newMusic = (NewMusicModel) bundle.getSerializable(EXTRA_NEW_MUSIC_MODEL);
            if (newMusic != null) {
                lists = newMusic.lists;
            }
        }

        if (lists == null) {
            lists = Collections.emptyList();
        }
        return lists;
    }


    /**
     * The ViewModel is taken from the activity, so every fragment that asks that activity for it
     * shares one instance and one playback state. Observers are tied to this fragment's lifecycle,
     * and with no activity nothing is observed.
     */
    private void subscribe() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            RelaxMusicPlayerViewModel viewModel = ViewModelProviders.of(activity).get(RelaxMusicPlayerViewModel.class);

            viewModel.musicInfoLiveData.observe(this, new Observer<RelaxMusicPlayerViewModel.CurrentMusicInfo>() {
                @Override
                public void onChanged(RelaxMusicPlayerViewModel.CurrentMusicInfo currentMusicInfo) {
                    // Null values are skipped; otherwise the current track's did goes to the
                    // adapter.
                    if (currentMusicInfo == null) {
                        return;
                    }
                    if (adapter != null) {
                        adapter.setCurrentDid(currentMusicInfo.did);
                    }
                }
            });

            viewModel.isPlayingLiveData.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isPlaying) {
                    if (isPlaying == null) {
                        return;
                    }
                    if (adapter != null) {
                        // Inverted because the adapter takes a paused state, so playing true sets
                        // paused to false.
                        adapter.setPaused(!isPlaying);
                    }
                }
            });
        }
    }

    /**
     * Null becomes an empty list; an existing adapter gets the new models, and otherwise the list
     * is built from scratch.
     */
    protected void setMusicList(List<MusicModel> lists) {
        if (lists == null) {
            lists = Collections.emptyList();
        }
        if (adapter != null) {
            adapter.setModels(lists);
        } else {
            initRecyclerView(lists);
        }
    }

    private void initRecyclerView(List<MusicModel> lists) {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MusicListAdapter(lists, getFragmentContext());
        recycler_view.setAdapter(adapter);
        // With change animations off, rows do not cross-fade when the current track or paused
        // state is updated.
        if (recycler_view.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter.setOnItemClickCommandListener(new MusicListAdapter.OnItemClickCommandListener() {
            @Override
            public void onClickMusic(MusicModel musicModel, PlayMusicBusModel.PlayCommand command) {
                // For example, the list at index 2 sends index 2 with the tapped track's did and
                // the command chosen in the adapter.
                PlayMusicBusModel busModel = new PlayMusicBusModel(getListIndex(), musicModel.did, command);
                EventBus.getDefault().post(busModel);
                // The host must be a RelaxMusicActivity or the cast throws; a detached fragment
                // skips the close.
                RelaxMusicActivity activity = (RelaxMusicActivity) getActivity();
                if (activity != null) {
                    activity.closeContent();
                }
            }
        });
        adapter.setOnItemVideoClickListener(new MusicListAdapter.onItemVideoClickListener() {
            @Override
            public void onItemVideoClick(MusicModel model) {
                // DiscoverPlayActivity receives key 1, the track's actionurl and an empty name.
                Intent intent = new Intent(getFragmentContext(), DiscoverPlayActivity.class);
                intent.putExtra("key", 1);
                intent.putExtra("videourl", model.actionurl);
                intent.putExtra("videoname","");
                startActivity(intent);

            }
        });
    }

    /**
     * Returns 0 when there are no arguments; Bundle.getInt also gives 0 when the key is absent.
     */
    private int getListIndex() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return 0;
        }
        return arguments.getInt(EXTRA_LIST_INDEX);
    }



    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_relax_music_list;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }
}
