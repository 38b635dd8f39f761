/*
 * Shows a vertical list of KepuBean items passed in through the fragment arguments, and opens
 * VideoDetailActivity for the item tapped. newInstance stores the list under "kepuBeanArrayList"
 * and initView reads it back under the same key, so the two keys must stay identical. Nothing is
 * loaded over the network because initHttpData is empty, so the list is fixed when the fragment is
 * created.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.KePuAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class KePuFragment extends BaseFragment {
    public static KePuFragment newInstance(ArrayList<IndexModel.KepuBean> kepuBeanArrayList) {
        Bundle bundle = new Bundle();
        // KepuBean has to be Parcelable for putParcelableArrayList to accept the list.
        bundle.putParcelableArrayList("kepuBeanArrayList", kepuBeanArrayList);
        KePuFragment kePuFragment = new KePuFragment();
        kePuFragment.setArguments(bundle);
        return kePuFragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_main_inner;
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        // getArguments() is null unless the fragment was built by newInstance or had its arguments
        // set some other way, so this line depends on that.
        ArrayList<IndexModel.KepuBean> arrayList = getArguments().getParcelableArrayList("kepuBeanArrayList");

        KePuAdapter adapter = new KePuAdapter(arrayList, getFragmentContext());
        adapter.setOnItemClickListener(new KePuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(IndexModel.KepuBean kepuBean) {
                Intent intent = new Intent(getFragmentContext(), VideoDetailActivity.class);
                // The detail screen gets key "1" plus the item's doctorid and type.
                // LiveAndVideoFragMent sends the same three extras.
                intent.putExtra("key", "1");
                intent.putExtra("doctorid", kepuBean.doctorid);
                intent.putExtra("type", kepuBean.type);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false));
        // 12dp is converted to pixels for the screen density and passed as the first two spacing
        // values. The last two are zero.
        int space = UIUtil.dip2px(getFragmentContext(), 12);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, space, 0, 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initHttpData() {

    }
}
