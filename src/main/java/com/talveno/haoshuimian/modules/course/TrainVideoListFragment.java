/*
 * Shows one list of training items in a vertical RecyclerView and routes taps on them. Items come
 * from a TrainVideoViewModel scoped to the host activity, so this fragment shares listModels and
 * playVideoModel with the activity and its other fragments, and it makes no request of its own. A
 * tap on an item first requires login, then asks the host for VIP status. Unlocked video items are
 * handed back through playVideoModel, music items open MusicNew2Activity, and the test button
 * opens the CBTI question screen.
 */
package com.talveno.haoshuimian.modules.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.CbtiQuestionActivity;
import com.talveno.haoshuimian.MVP.viewmodel.TrainVideoViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.VideoListAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.VideoMainModel;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.utils.LoginUtil;

import java.util.List;

import xyz.bboylin.universialtoast.UniversalToast;

public class TrainVideoListFragment extends BaseFragment {

    @BindView(R.id.video_rcy)
    RecyclerView videoRcy;

    private String type;
    private VideoListAdapter videoListAdapter;
    private TrainVideoViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUnifyHttpError(false);
    }

    /**
     * Stores type in the arguments Bundle under "type", so it survives the fragment being
     * recreated and is read back in initView.
     */
    public static TrainVideoListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        TrainVideoListFragment fragment = new TrainVideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Requires the fragment to have been created through newInstance; otherwise getArguments()
        // returns null.
        type = getArguments().getString("type");
        initData();
        initRcy();
    }

    private void initData() {
        // ViewModelProviders.of(getActivity()) scopes the model to the host activity, so the
        // fragment reads state the activity and sibling fragments also see rather than owning it.
        viewModel = ViewModelProviders.of(getActivity()).get(TrainVideoViewModel.class);
        // Observing with the view lifecycle owner ends the subscription when the fragment's view
        // is destroyed, so a recreated view registers afresh without duplicate observers.
        viewModel.listModels.observe(getViewLifecycleOwner(), new Observer<List<VideoMainModel.ListsBean>>() {
            @Override
            public void onChanged(List<VideoMainModel.ListsBean> listsBeans) {
                // A null list is ignored, leaving the adapter's current items on screen.
                if (listsBeans != null) {
                    videoListAdapter.setList(listsBeans);
                }
            }
        });
    }

    private void initRcy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
        videoRcy.setLayoutManager(layoutManager);
        videoListAdapter = new VideoListAdapter(getFragmentContext());
        videoRcy.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoMainModel.ListsBean bean) {

                // A logged-out user is sent to the login flow with the code "44", and the tap goes
                // no further.
                if("N".equals(App.getUserData().getIslogin())){
                    LoginUtil.login(getActivity(),"44",false);
                    return;
                }

                // Defaults to non-VIP when the host is not a TrainVideoActivity, and a non-VIP tap
                // does nothing at all.
                boolean isVip = false;

                if (getActivity() instanceof TrainVideoActivity) {
                    isVip = ((TrainVideoActivity) getActivity()).isVipWhenItemClick();
                }

                if(isVip){
                    // A locked item shows the server's tips text as a centred toast, or the fixed
                    // fallback when tips is null or empty.
                    if("Y".equals(bean.locked)){
                        String tip = TextUtils.isEmpty(bean.tips) ? "暂未开启" : bean.tips;
                        UniversalToast.makeText(getFragmentContext(),tip , Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).show();

                        return;
                    }

                    // Video items are not played here: setting playVideoModel hands the item to
                    // observers of the activity-scoped view model. Types other than video and
                    // music are ignored.
                    if (bean.type.equals("video")) {
                        viewModel.playVideoModel.setValue(bean);
                    } else if (bean.type.equals("music")) {
                        Intent intent = new Intent(getFragmentContext(), MusicNew2Activity.class);
                        intent.putExtra("key", 1);
                        BuyMusicModel buyModel = new BuyMusicModel();
                        // Concatenating with an empty string turns did into a string, e.g. 12
                        // becomes "12".
                        buyModel.did = "" + bean.did;
                        buyModel.major_type = bean.major_type;
                        intent.putExtra("model", buyModel);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onViewClick(View v, VideoMainModel.ListsBean bean) {
                // Only the test button is handled; taps on other child views are ignored. Unlike
                // onItemClick, this path checks neither login nor VIP status. For locked items it
                // always shows the fixed fallback text, not bean.tips.
                if (v.getId() == R.id.tv_test) {
                    if("Y".equals(bean.locked)){
                        UniversalToast.makeText(getFragmentContext(),"暂未开启" , Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).show();
                        return;
                    }

                    // The question screen receives the item id as a string under "videoId" and the
                    // item's type under "tcode".
                    Intent intent = new Intent(getActivity(), CbtiQuestionActivity.class);
                    intent.putExtra("videoId",""+bean.did);
                    intent.putExtra("tcode",bean.type);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_train_video_list;
    }

    /**
     * Nothing is requested here; items reach this fragment only through the shared listModels.
     */
    @Override
    protected void initHttpData() {

    }
}
