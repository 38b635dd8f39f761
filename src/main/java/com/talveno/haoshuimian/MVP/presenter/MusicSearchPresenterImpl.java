/*
 * Forwards a search key to MusicSearchViewModel and shows its result list on MusicSearchView.
 * initView registers the observer with the view as lifecycle owner. Each successful result shows
 * either the empty state or the list, while other statuses change nothing.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.MusicSearchModel;
import com.talveno.haoshuimian.MVP.view.MusicSearchView;
import com.talveno.haoshuimian.MVP.viewmodel.MusicSearchViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;

import java.util.List;

/**
 *  音乐搜索接口
 *
 */
public class MusicSearchPresenterImpl implements MusicSearchPresenter {
    private MusicSearchView musicSearchView;
    private MusicSearchViewModel viewModel;

    public MusicSearchPresenterImpl(MusicSearchView musicSearchView, MusicSearchViewModel viewModel){
        this.musicSearchView = musicSearchView;
        this.viewModel = viewModel;
    }

    @Override
    public void getSearchData(String searchKey) {
        // Only starts the request; results arrive through the observer set up in initView.
        viewModel.getMusicData(searchKey);
    }

    @Override
    public void initView() {
        viewModel.getData().observe(musicSearchView, new Observer<List<MusicSearchModel>>() {
            @Override
            public void onChanged(List<MusicSearchModel> data) {
                if (viewModel.getStatus() == Status.SUCCESS){
                    // CommentUtil.isEmpty decides between the empty-state view and the list view.
                    if (CommentUtil.isEmpty(data)){
                        musicSearchView.showNoDoctorView();
                    }else {
                        musicSearchView.showHaveDoctorView(data);
                    }
                }
            }
        });
    }
}
