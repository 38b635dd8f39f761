/*
 * Runs the expert search screen: text typed into the search box is debounced, trimmed and passed
 * to a DoctorSearchPresenter, which answers through the DoctorSearchView callbacks. showInitView
 * fills the hot-doctor tags and the full list, showNoDoctorView shows the empty state, and
 * showHaveDoctorView shows the matches; each callback sets the visibility of all three areas.
 * Tapping a hot tag or a list item opens DoctorInfoActivity with a "doctorid" extra. The
 * "has_anim" launch flag decides whether leaving the screen plays the splash_in/splash_out
 * transition.
 */
package com.talveno.haoshuimian.modules.enquiry.expert;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.talveno.haoshuimian.MVP.presenter.DoctorSearchPresenter;
import com.talveno.haoshuimian.MVP.presenter.DoctorSearchPresenterImpl;
import com.talveno.haoshuimian.MVP.view.DoctorSearchView;
import com.talveno.haoshuimian.MVP.viewmodel.DoctorSearchViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorAskListAdapter;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 专家搜索页
 */
public class DoctorSearchActivity extends BaseActivity implements DoctorSearchView {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;
    //流式显示热门搜索医生
    @BindView(R.id.doctor_search_flowLayout)
    FlowLayout doctorSearchFlowLayout;
    @BindView(R.id.doctor_search_init_show)
    LinearLayout doctorSearchInitShow;
    @BindView(R.id.doctor_search_no_doctor_show)
    LinearLayout doctorSearchNoDoctorShow;
    private DoctorSearchPresenter presenter;
    /**
     * Read from the launch intent in initView; it defaults to false, which leaves the default exit
     * animation in place.
     */
    private boolean hasEnterOutAnim = false;

    /**
     * The flag travels as the "has_anim" extra; pass true to have the screen close with the splash
     * transition.
     */
    public static void start(Context context, boolean hasEnterOutAnim) {
        Intent intent = new Intent(context, DoctorSearchActivity.class);
        intent.putExtra("has_anim", hasEnterOutAnim);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        hideTitleBar();
        hasEnterOutAnim = getIntent().getBooleanExtra("has_anim", false);
        // ViewModelProviders scopes the ViewModel to this activity, so the same instance is
        // returned across configuration changes, while the presenter is rebuilt on each call.
        DoctorSearchViewModel viewModel = ViewModelProviders.of(this).get(DoctorSearchViewModel.class);
        presenter = new DoctorSearchPresenterImpl(this, viewModel);
        presenter.initView();
        // textChanges emits the current text on subscribe and then on every edit. debounce waits
        // until 400 ms pass with no change, so typing "abc" quickly yields a single search.
        // debounce delivers on a background scheduler, so observeOn moves back to the main thread
        // before the presenter can touch views.
        addDisposable(RxTextView.textChanges(et_search)
                .map(CharSequence::toString)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String data) -> {
                    // Trims outer spaces, so "  abc " searches for "abc", and an all-space entry
                    // sends "", the same query refreshView sends.
                    data = data.trim();
                    presenter.getSearchData(data);
                }));
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Requests again with an empty query rather than with the text currently in the box.
        presenter.getSearchData("");
    }


    @Override
    public void showInitView(List<DoctorInfoModel> hot, List<DoctorInfoModel> all) {
        // Cleared first so that repeated calls do not stack duplicate hot tags.
        doctorSearchFlowLayout.removeAllViews();
        doctorSearchInitShow.setVisibility(View.VISIBLE);
        doctorSearchNoDoctorShow.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        initRecyclerview(all);
        LayoutInflater mInflater = LayoutInflater.from(DoctorSearchActivity.this);
        for (int i = 0; i < hot.size(); i++) {
            String tag = hot.get(i).getName();

            // Inflated with the flow layout as parent, which gives it layout params, but not
            // attached; addView below attaches it.
            View view = mInflater.inflate(R.layout.item_doctor_search_hot, doctorSearchFlowLayout, false);
            TextView textView = view.findViewById(R.id.doctor_search_hot_text);
            textView.setText(tag);
            // Copied into an effectively final local so the click listener can capture this tag's
            // index.
            int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String mDoctorId = hot.get(finalI).getDoctorid();
                    Intent mIntent = new Intent(DoctorSearchActivity.this, DoctorInfoActivity.class);
                    mIntent.putExtra("doctorid", mDoctorId);
                    DoctorSearchActivity.this.startActivity(mIntent);
                }
            });
            doctorSearchFlowLayout.addView(view);
        }


    }

    @Override
    public void showNoDoctorView() {
        // Hides both the initial panel and the list, leaving only the no-result panel visible.
        doctorSearchInitShow.setVisibility(View.GONE);
        doctorSearchNoDoctorShow.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
    }

    @Override
    public void showHaveDoctorView(List<DoctorInfoModel> data) {
        doctorSearchInitShow.setVisibility(View.GONE);
        doctorSearchNoDoctorShow.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // Builds a fresh adapter, so the previous results are replaced rather than merged.
        initRecyclerview(data);
    }

    @OnClick({R.id.rl_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                removeActivity(this);
                // When the flag is set, splash_in and splash_out replace the default animation for
                // the transition that follows.
                if (hasEnterOutAnim) {
                    overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Installs a new vertical layout manager and a new adapter on every call; tapping an item
     * opens DoctorInfoActivity with that doctor's id.
     */
    private void initRecyclerview(List<DoctorInfoModel> mDoctorInfoModels) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(DoctorSearchActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        DoctorAskListAdapter mDoctorAskListAdapter = new DoctorAskListAdapter(this, mDoctorInfoModels);
        mDoctorAskListAdapter.setOnItemClickListener(new DoctorAskListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String doctorid) {
                Intent mIntent = new Intent(DoctorSearchActivity.this, DoctorInfoActivity.class);
                mIntent.putExtra("doctorid", doctorid);
                DoctorSearchActivity.this.startActivity(mIntent);
            }
        });
        recyclerview.setAdapter(mDoctorAskListAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the down press of Back; the up event and all other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//按返回键
            if (hasEnterOutAnim) {
                finish();
                overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
            } else {
                return super.onKeyDown(keyCode, event);
            }
            // Returning true marks the key as consumed, so the default back handling does not also
            // run.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_doctor_search;
    }

    @Override
    protected void initHttpData() {

    }
}
