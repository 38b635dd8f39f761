/*
 * Shows a vertical list of school items passed in through the fragment arguments, and opens a
 * video detail screen when an item is tapped. newInstance stores the list in a Bundle under
 * "schoolBeanList", and initView reads it back under the same key to build the adapter. The
 * adapter reports taps back through onItemClick with the tapped item. No network loading happens
 * here, so the list is fixed when the fragment is created.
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
import com.talveno.haoshuimian.adapter.recyclerview.SchoolAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SchoolFragment extends BaseFragment implements SchoolAdapter.OnItemClickListener {
  @BindView(R.id.recyclerview) RecyclerView recyclerView;

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_main_inner;
  }

  /**
   * Use this factory rather than the constructor, because initView reads the list from these
   * arguments and getArguments() is null when none were set.
   */
  public static SchoolFragment newInstance(ArrayList<IndexModel.SchoolBean> schoolBeans) {
    Bundle args = new Bundle();
    args.putParcelableArrayList("schoolBeanList", schoolBeans);
    SchoolFragment fragment = new SchoolFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void initView(View view) {
    hideTitleBar();

    ArrayList<IndexModel.SchoolBean> schoolBeanList = getArguments().getParcelableArrayList("schoolBeanList");
    SchoolAdapter schoolAdapter = new SchoolAdapter(schoolBeanList, getFragmentContext());
    recyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext(), RecyclerView.VERTICAL, false));
    // Converts 12 dp to pixels for the current screen, for example about 24 px at density 2.0, and
    // uses the same value for the first two decoration insets.
    int space = UIUtil.dip2px(getFragmentContext(), 12.0);
    recyclerView.addItemDecoration(new SpaceItemDecoration(space, space, 0, 0));
    schoolAdapter.setOnItemClickListener(this);
    recyclerView.setAdapter(schoolAdapter);
  }

  @Override protected void initHttpData() {
  }

  /**
   * Launches the detail screen with the tapped item's doctorid and type, plus a fixed "key" extra
   * of "1".
   */
  @Override public void onItemClick(IndexModel.SchoolBean item) {
    Intent intent = new Intent(getFragmentContext(), VideoDetailActivity.class);
    intent.putExtra("key", "1");
    intent.putExtra("doctorid", item.doctorid);
    intent.putExtra("type", item.type);
    startActivity(intent);
  }
}
