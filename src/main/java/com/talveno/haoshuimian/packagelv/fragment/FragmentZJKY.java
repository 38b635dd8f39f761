/*
 * Shows a list of Zjkybean records through Adapterzjky, which is backed by this fragment's own
 * list. ZJKYPresenter fills that list through the ZJKYInterface callbacks. onResume asks the
 * presenter for data each time the fragment resumes, and onsuccess replaces the list's contents.
 * Tapping an item with status "3" or "5" opens an agreement popup whose confirm action leads to
 * account verification at step3. Status "4" opens the revisit screen at step4.
 */
package com.talveno.haoshuimian.packagelv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.main.view.popup.PopupWebView;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;
import com.talveno.haoshuimian.packagelv.activity.ClinicOrderAccountVerificationActivity;
import com.talveno.haoshuimian.packagelv.adapter.Adapterzjky;
import com.talveno.haoshuimian.packagelv.entity.Zjkybean;
import com.talveno.haoshuimian.packagelv.mvpinterface.ZJKYInterface;
import com.talveno.haoshuimian.packagelv.mvppresenter.ZJKYPresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentZJKY extends BaseFragment implements ZJKYInterface {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Returned by the bind call in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    Adapterzjky adapterzjky;
    /**
     * The adapter holds this same instance, so the click handler and onsuccess both read and
     * change what the adapter shows.
     */
    List<Zjkybean> list = new ArrayList<>();
    ZJKYPresenter presenter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragmentzjky;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // onResume and initView both use the presenter, and onResume relies on it having been
        // created here.
        presenter = new ZJKYPresenter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterzjky = new Adapterzjky(R.layout.itemzjkyhistory, list, getActivity());
        recyclerview.setAdapter(adapterzjky);

        adapterzjky.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The status is read from the backing list at click time. For example, "3" or "5"
                // shows the popup, "4" opens step4, and any other value does nothing.
                String status = list.get(position).getStatus();
                if (status.equals("3") || status.equals("5")) {
                    new PopupWebView(mActivity, "https://service.sleepapp.example/v3/patient/Challenge/revisitXieyi", "", "取消", "同意该协议", view1 -> {
                        // Runs only when the popup's agree action fires, and passes the tapped
                        // item's revisitid.
                        ClinicOrderAccountVerificationActivity.start(mActivity, list.get(position).getRevisitid(),"step3");
                    }).showPopupWindow();
                } else if (status.equals("4")) {
                    Intent intent = new Intent(getActivity(), MedicalRevisitStepActivity.class);
                    intent.putExtra("revisit_step", "step4");
                    intent.putExtra("value_of_revisitid", list.get(position).getRevisitid());
                    // Passes an empty push payload because this launch comes from the list, not
                    // from a push.
                    intent.putExtra("pushjson", "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded whenever the user returns to this screen.
        presenter.getdata(getActivity(), null);
    }

    @Override
    public void onsuccess(List<Zjkybean> mlist) {
        // Cleared first, so an empty result also removes items from the previous load.
        list.clear();
        if (mlist == null || mlist.size() == 0) {
            // Inflated with no parent, so the adapter decides how to attach it.
            View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_current_no_data, null, false);
            adapterzjky.setEmptyView(emptyView);
            // Needed because the list was cleared in place and the adapter must redraw to show the
            // empty view.
            adapterzjky.notifyDataSetChanged();
        } else {
            list.addAll(mlist);
            // Hands the adapter the same list instance it already holds, now refilled.
            adapterzjky.setNewData(list);
        }

    }

    /**
     * Leaves the current items and the adapter unchanged.
     */
    @Override
    public void onFailed() {

    }

    /**
     * Kept empty because loading is done in onResume.
     */
    @Override
    protected void initHttpData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view from the base class is bound here as well, and the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base teardown to release the bindings made in onCreateView.
        unbinder.unbind();
    }
}
