/*
 * Shows one promotional image inside the ad pager and decides where a tap on it leads, based on
 * the activity id passed in. onCreate reads the image url, title, activity id and share-data
 * parcelable from the arguments bundle that MainAdPagerFragment.setAdDatas fills, and initView
 * loads the image with Glide and wires the click. A tap on id "0" opens the task screen, or the
 * login flow when the cached user is not logged in. Id "000" opens the training video list, and
 * any other id opens the activity-info screen. Every tap, whatever the branch, then posts the
 * "click_main_ad_close" and "main_show_pop" events on the default EventBus.
 */
package com.talveno.haoshuimian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.cash.TaskActivity;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.utils.LoginUtil;

import de.greenrobot.event.EventBus;

public class MainAdFragment extends BaseFragment {


    /**
     * Bound by MainAdFragment_ViewBinding after the layout from getContentLayoutRes is inflated,
     * so it is only usable from initView onward.
     */
    @BindView(R.id.main_ad_img)
    ImageView mainAdImg;
    /**
     * These four values are copied once from the arguments in onCreate and are only read later by
     * the click handler and the image load.
     */
    private String url;
    private String title;
    private String activeid;
    private DiscoverShareDataModel sharedata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must already be set before onCreate, as setAdDatas does, and the keys read
        // here must match the keys it writes.
        Bundle arguments = getArguments();
        url = arguments.getString("url");
        title = arguments.getString("title");
        activeid = arguments.getString("activeid");
        sharedata = arguments.getParcelable("model");
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_main_ad;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        Glide.with(getFragmentContext()).load(url).into(mainAdImg);
        mainAdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks compare whole strings, so an id of "00" matches neither "0" nor
                // "000" and falls through to the activity-info screen.
                if (CommentUtil.isEquals(activeid, "0")) {//翻牌领钱
                    // With the constant on the left, a null login flag counts as not logged in and
                    // sends the user to login.
                    if ("Y".equals(App.getUserData().getIslogin())) {
                        startActivity(TaskActivity.class);
                    } else {
                        LoginUtil.login(getFragmentContext(), "12", false);
                    }
                } else if (CommentUtil.isEquals(activeid, "000")) {
                    startActivity(TrainVideoListActivity.class);
                } else {
                    // The activity-info screen gets the id, the share data and the title unchanged
                    // from this page's arguments.
                    Intent ativityintent = new Intent(getFragmentContext(), ActivityInfoActivity.class);
                    ativityintent.putExtra("id", activeid);
                    ativityintent.putExtra("model", sharedata);
                    ativityintent.putExtra("title", title);
                    ativityintent.putExtra("key", "0");
                    startActivity(ativityintent);
                }
                // Both events are posted after every branch, including the login redirect, so
                // listeners react to the tap even when no screen opened from it.
                EventBus.getDefault().post(new EventBusModel("click_main_ad_close", ""));
                EventBus.getDefault().post(new EventBusModel("main_show_pop", ""));
            }
        });
    }

}
