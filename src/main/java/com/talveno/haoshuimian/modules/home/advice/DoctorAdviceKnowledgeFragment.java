/*
 * Shows a pull-to-refresh list of knowledge items loaded from the server, and opens the training
 * video screen when an item is tapped. initHttpData runs on each swipe, and in onResume when an
 * item click has set isRefresh. Each load fills the adapter and posts a "badge" event with the
 * server's count, tagged "knowledge". The isRefresh flag links a click to the next onResume, so
 * the list reloads once when the user comes back from the video.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.KnowledgeAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.Knowledge;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import retrofit2.Call;

import xyz.bboylin.universialtoast.UniversalToast;

public class DoctorAdviceKnowledgeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private KnowledgeAdapter adapter;
    /**
     * Set by an item click and cleared by onResume, so only the first resume after opening a video
     * triggers a reload.
     */
    private boolean isRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            // Cleared before the request starts, so another resume before the response arrives
            // does not queue a second load.
            isRefresh = false;
            initHttpData();
        }
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A swipe calls the same loader as the resume path; onFinish turns the spinner off again.
        swipeRefreshLayout.setOnRefreshListener(() -> initHttpData());
        adapter = new KnowledgeAdapter(getFragmentContext());
        adapter.setOnItemClickListener(bean -> {
            Intent intent = new Intent(getFragmentContext(), TrainVideoActivity.class);
            intent.putExtra("type", bean.extra.type);
            intent.putExtra("isTrain", false);
            startActivity(intent);
            // Set after startActivity so the reload waits until this fragment resumes, by which
            // time the video screen may have changed the server-side data.
            isRefresh = true;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext()));

        // Converts 4dp to pixels for the screen density, e.g. 8px at density 2. The same value is
        // used for the first two insets of the decoration.
        int space = UIUtil.dip2px(getFragmentContext(), 4);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, space, 0, 0));

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_doctor_advice_knowledge;
    }

    @Override
    protected void initHttpData() {
        RetrofitSingleton.get().YizhuKnowledge()
                .enqueue(new HsmCallback<Knowledge>() {
                    @Override
                    public void onSuccessful(Call<Knowledge> call, Knowledge knowledge) {
                        adapter.submitList(knowledge.lists);
                        // Other EventBus subscribers receive knowledge.num as the badge count. The
                        // "knowledge" tag tells them which tab it belongs to.
                        EventBus.getDefault().post(new EventBusModel("badge", knowledge.num, "knowledge"));
                    }

                    @Override
                    public void onFail(Call<Knowledge> call, Throwable t) {
                        super.onFail(call, t);
                        UniversalToast.makeText(getFragmentContext(), t.getMessage(), Toast.LENGTH_SHORT).
                                setGravity(Gravity.CENTER, 0, 0).show();
                    }

                    @Override
                    public void onFinish(Call<Knowledge> call) {
                        super.onFinish(call);
                        // The callback can arrive after the fragment is hidden or detached. The
                        // spinner is reset only while the fragment is visible, and is left as is
                        // otherwise.
                        if (isVisible()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }
}
