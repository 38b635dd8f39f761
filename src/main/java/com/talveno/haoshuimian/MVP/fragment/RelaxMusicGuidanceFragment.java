/*
 * Shows one RelaxMusicGuidance in a vertical RecyclerView and forwards item clicks to an optional
 * listener. The guidance arrives through the fragment arguments when the view is built, and
 * setGuidance can replace it later through the adapter.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.RelaxMusicGuidanceAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.RelaxMusicGuidance;

public class RelaxMusicGuidanceFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private static final String EXTRA_GUIDANCE = "EXTRA_GUIDANCE";
    private RelaxMusicGuidanceAdapter adapter;
    private OnClickRcyListener onClickRcyListener;

    /**
     * Stores the guidance in the arguments as a Parcelable so initView can read it back.
     */
    public static RelaxMusicGuidanceFragment newInstance(RelaxMusicGuidance guidance) {

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_GUIDANCE, guidance);
        RelaxMusicGuidanceFragment fragment = new RelaxMusicGuidanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs initView to have run first, because adapter is null before that.
     */
    public void setGuidance(RelaxMusicGuidance guidance) {
        adapter.setGuidance(guidance);
    }

    @Override
    protected void initView(View view) {
        recycler_view.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        Bundle bundle = getArguments();
        // Stays null if no arguments were set, and the adapter then receives null.
        RelaxMusicGuidance guidance = null;
        if (bundle != null)
            guidance = bundle.getParcelable(EXTRA_GUIDANCE);
        adapter = new RelaxMusicGuidanceAdapter(guidance);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListemer(new RelaxMusicGuidanceAdapter.OnItemClickListemer() {
            @Override
            public void onClick(View view) {
                // Clicks carry no item data outward; without a listener a click does nothing.
                if (null != onClickRcyListener){
                    onClickRcyListener.onClick();
                }
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_relax_music_guidance;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    public void setOnClickRcyListener(OnClickRcyListener onClickRcyListener) {
        this.onClickRcyListener = onClickRcyListener;
    }

    public interface OnClickRcyListener {
        void onClick();
    }
}
