/*
 * Shows the fourth step of a revisit as swipeable pages, with one inner fragment per item the view
 * model loads. A dot indicator sits under the pages, and a text link opens online customer chat.
 * initView reads the revisit id and observes the view model's list, and initHttpData and
 * FragmentRefreshView request that list by id. On a successful, non-empty list, setData rebuilds
 * the pages and the indicator; on a failure the no-data view is shown.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.fragment.RevisitStep4InsideFragment;
import com.talveno.haoshuimian.MVP.model.MedicalStep4Model;
import com.talveno.haoshuimian.MVP.viewmodel.MedicalStep4ViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.myview.ScaleCircleNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MedicalRevisitStep4Fragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    private String revisitid;
    private MedicalStep4ViewModel viewModel;
    /**
     * Rebuilt from scratch in setData; its size also sets the offscreen page limit and the dot
     * count.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static MedicalRevisitStep4Fragment start(String revisitid) {
        MedicalRevisitStep4Fragment fragment = new MedicalRevisitStep4Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("value_of_revisitid", revisitid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUnifyHttpError(true);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_medical_revisit_step4;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        Bundle bundle = getArguments();
        if (bundle != null) {
            revisitid = bundle.getString("value_of_revisitid");
        }

        viewModel = ViewModelProviders.of(this).get(MedicalStep4ViewModel.class);
        viewModel.getData().observe(this, new Observer<List<MedicalStep4Model>>() {
            @Override
            public void onChanged(List<MedicalStep4Model> list) {
                // The branch follows the view model's status, not the list itself. A status other
                // than SUCCESS or FAILED is ignored. A successful but empty list shows the data
                // view with no pages set.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        showHaveDateView();
                        if (!CommentUtil.isEmpty(list))
                            setData(list);
                        break;

                    case FAILED:
                        showNoDateView();
                        break;
                }
            }
        });
    }

    @Override
    protected void initHttpData() {
        viewModel.getHttpData(revisitid);
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        initHttpData();
    }

    private void setData(List<MedicalStep4Model> list) {
        fragmentList.clear();
        // Each page gets its own item plus the shared revisit id; for three items the pager holds
        // three inner fragments.
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment = RevisitStep4InsideFragment.start(list.get(i), revisitid);
            fragmentList.add(fragment);
        }

        // Using the child fragment manager ties the pages to this fragment's lifecycle.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), fragmentList);
        // A limit equal to the page count keeps every page alive while swiping, so none are
        // recreated; for three pages the limit is three.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);
        // Runs after the adapter is set, so the indicator is bound to the pager with its final
        // page count.
        initIndicator();
    }

    private void initIndicator() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getFragmentContext());
        scaleCircleNavigator.setCircleCount(fragmentList.size());
        scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#FFE5E5E5"));
        // The 15 dp spacing is converted to pixels for the current screen.
        scaleCircleNavigator.setCircleSpacing((int) CommentUtil.dpToPx(getFragmentContext(), 15));
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#FF776BFF"));
        indicator.setNavigator(scaleCircleNavigator);
        // This binding keeps the highlighted dot in step with the current page while the user
        // swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @OnClick(R.id.tv_customer)
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer:
                // Opens a chat titled 在线客服, using the customer-service key stored in user
                // preferences.
                RongCloudUtil.getInstance().startChat(mActivity, "在线客服", UserSPUtil.getString("kf_rongkey"));
                break;
        }
    }
}
