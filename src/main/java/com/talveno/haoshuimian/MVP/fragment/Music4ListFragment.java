/*
 * Displays one page of music tracks, chosen by an index passed at creation, using data already
 * loaded into a MusicViewModel shared with the host MusicActivity. initData reads that page's
 * model, shows either the list or a no-data view, and stores the purchase details behind an
 * optional notice banner. Tapping a track writes the page index into the shared selection LiveData
 * and opens the track's detail screen. Every page observes that LiveData and clears its own
 * highlight when another page was chosen. Tapping the banner sends a logged-out user to login, and
 * anyone else to the VIP or professional purchase screen.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.NewMusic4Model;
import com.talveno.haoshuimian.MVP.model.RelaxMusic4Model;
import com.talveno.haoshuimian.MVP.viewmodel.MusicViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.MusicList4Adapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.modules.audio.MusicActivity;
import com.talveno.haoshuimian.modules.audio.MusicDetailActivity;
import com.talveno.haoshuimian.modules.cash.BuyMusicActivity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.view.Version4NoDataView;

public class Music4ListFragment extends BaseFragment {
    @BindView(R.id.version4_no_data_view)
    Version4NoDataView version4NoDataView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_vip_notice)
    TextView tvVipNotice;
    @BindView(R.id.ll_buy_vip_notice)
    LinearLayout llBuyVipNotice;
    private MusicList4Adapter adapter;
    private MusicViewModel viewModel;
    private static final String EXTRA_LIST_INDEX = "extra_list_index";
    private MusicActivity activity;
    private String buytype; //购买类型  vip   major 专业版
    private String major_type;//专业版id
    private String evaids;

    /**
     * The index is stored in the arguments so it survives fragment recreation; getListIndex reads
     * it back.
     */
    public static Music4ListFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LIST_INDEX, index);
        Music4ListFragment fragment = new Music4ListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MusicActivity) context;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        initData();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(activity).get(MusicViewModel.class);
        int index = getListIndex();
        // Removing earlier observers owned by this fragment before observing again keeps a
        // repeated initView from stacking duplicate callbacks.
        viewModel.selectMusicIndexLiveData.removeObservers(this);
        viewModel.selectMusicIndexLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the page whose index matches the latest selection keeps its highlight. For
                // example, picking a track on page 2 resets the adapters of pages 0 and 1.
                if (integer == null || integer != index) {
                    if (adapter != null) {
                        adapter.resetLaseSelectPos();
                    }
                }
            }
        });
        RelaxMusic4Model value = viewModel.getData().getValue();
        if (value != null) {
            // index must lie within musicdata, or get throws. The purchase fields below are set
            // only when the page has tips; otherwise the banner stays hidden and showBuyMusic
            // finds buytype empty.
            NewMusic4Model model = value.musicdata.get(index);
            String tips = model.tips;
            if (TextUtils.isEmpty(tips)) {
                llBuyVipNotice.setVisibility(View.GONE);
            } else {
                llBuyVipNotice.setVisibility(View.VISIBLE);
                tvVipNotice.setText(tips);
                buytype = model.buytype;
                major_type = model.major_type;
            }
            evaids = model.evaids;
            if (index == 0) {
                handData(model, index);
            } else {
                handData(model, index);
            }

        } else {
            // With no loaded data, the page hides the list and shows the same message both in the
            // no-data view and as a toast.
            version4NoDataView.setVisibility(View.VISIBLE);
            version4NoDataView.setMsg("暂无数据，请检查网络");
            recycler_view.setVisibility(View.GONE);
            showToast("暂无数据，请检查网络");
        }

    }

    private void handData(NewMusic4Model model, int index) {
        // If CommentUtil.isEmpty reports the track list as empty, the page shows the no-data view
        // instead of the list.
        if (CommentUtil.isEmpty(model.lists)) {
            recycler_view.setVisibility(View.GONE);
            version4NoDataView.setVisibility(View.VISIBLE);
        } else {
            version4NoDataView.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            initRecyclerView(model, index);
        }
    }

    private void initRecyclerView(final NewMusic4Model model, final int index) {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MusicList4Adapter(model.lists, getFragmentContext());
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Publishing this page's index makes the other pages' observers clear their
                // highlights. The detail screen then opens with the tapped track's did.
                viewModel.selectMusicIndexLiveData.setValue(index);
                MusicDetailActivity.start(getFragmentContext(), model.lists.get(pos).did);
            }
        });
    }

    @OnClick({R.id.ll_buy_vip_notice})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_buy_vip_notice:
                showBuyMusic();
                break;
        }
    }


    private void showBuyMusic() {
        // A login flag of "N" sends the user to login and skips the purchase step.
        if (App.getUserData().getIslogin().equals("N")) {
            //未登录状态
            LoginUtil.login(getFragmentContext(), "41", false);
            return;
        }
        // With no buytype, which happens when the page had no tips, the tap does nothing. A
        // buytype of "vip" opens VIP purchase, and any other value opens the professional purchase
        // screen with major_type.
        if (!TextUtils.isEmpty(buytype)) {
            if (CommentUtil.isEquals(buytype, "vip")) {
                startActivity(new Intent(getFragmentContext(), BuyVipActivity.class));
            } else {
                //跳转到专业版购买
                Intent intent = new Intent(getFragmentContext(), BuyMusicActivity.class);
                intent.putExtra("majortype", major_type);
                intent.putExtra("key", 1);
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_music4_list;
    }

    private int getListIndex() {
        Bundle arguments = getArguments();
        // Pages created without arguments fall back to index 0.
        if (arguments == null) {
            return 0;
        }
        return arguments.getInt(EXTRA_LIST_INDEX);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is cleared on detach and is set again by the next onAttach.
        activity = null;
    }

    @Override
    protected void initHttpData() {

    }
}
