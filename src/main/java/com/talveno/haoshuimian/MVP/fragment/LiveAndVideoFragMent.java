/*
 * Shows a list of VideoFragmentModel items from the arguments, either as a two-column staggered
 * grid or as a single-column list, and shows an empty-state panel when there are none. The
 * arguments must hold a serializable ArrayList under "models" and may hold an int under "key". Key
 * 1 picks the grid with LiveAndVideoAdapter. Any other value, with 0 as the default, picks the
 * linear list with VideoFragmentAdapter. A tap in either layout opens VideoDetailActivity for the
 * model at the tapped position.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.model.VideoFragmentModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.LiveAndVideoAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.VideoFragmentAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;

import java.util.ArrayList;

public class LiveAndVideoFragMent extends BaseFragment {
    @BindView(R.id.live_and_video_rcy)
    RecyclerView liveAndVideoRcy;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.live_and_video_no_data)
    LinearLayout liveAndVideoNoData;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_live_and_video;
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        Bundle data = getArguments();
        // The cast is unchecked. If the entries are not VideoFragmentModel, a ClassCastException
        // shows up only later, when an item is read.
        ArrayList<VideoFragmentModel> models = (ArrayList<VideoFragmentModel>) data.getSerializable("models");
        int key = data.getInt("key", 0);
        // An empty list ends setup here, so no layout manager or adapter is attached. The empty
        // panel takes the place of the hidden list and shows text saying there are no videos yet.
        if (models.size() == 0) {
            liveAndVideoNoData.setVisibility(View.VISIBLE);
            liveAndVideoRcy.setVisibility(View.GONE);
            tvNoData.setText("暂无视频");
            return;
        }

        // Key 1 lays items out in two vertical staggered columns, so items of different heights
        // pack together without row gaps.
        if (key == 1) {
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            liveAndVideoRcy.setLayoutManager(gridLayoutManager);
            LiveAndVideoAdapter adapter = new LiveAndVideoAdapter(models, getFragmentContext());
            liveAndVideoRcy.setAdapter(adapter);
            adapter.setOnItemClickListener(new LiveAndVideoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getFragmentContext(), VideoDetailActivity.class);
                    intent.putExtra("key", "1");
                    // The listener captures models and indexes it by adapter position, so the
                    // adapter's item order must match this list.
                    intent.putExtra("doctorid", models.get(position).doctorid);
                    intent.putExtra("type", models.get(position).type);
                    startActivity(intent);
                }
            });

        } else {
            // A LinearLayoutManager built from only a context scrolls vertically and is not
            // reversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext());
            VideoFragmentAdapter adapter = new VideoFragmentAdapter(models, getFragmentContext());
            adapter.setOnItemClickListener(new VideoFragmentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intent intent = new Intent(getFragmentContext(), VideoDetailActivity.class);
                    intent.putExtra("key", "1");
                    intent.putExtra("doctorid", models.get(position).doctorid);
                    intent.putExtra("type", models.get(position).type);
                    startActivity(intent);
                }
            });
            liveAndVideoRcy.setLayoutManager(linearLayoutManager);
            liveAndVideoRcy.setAdapter(adapter);
        }
    }

    @Override
    protected void initHttpData() {

    }
}
