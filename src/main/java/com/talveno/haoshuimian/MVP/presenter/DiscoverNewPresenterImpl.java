package com.talveno.haoshuimian.MVP.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.model.DiscoverClickGoodTempModel;
import com.talveno.haoshuimian.MVP.model.DiscoverNewModel;
import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;
import com.talveno.haoshuimian.MVP.view.DiscoverNewView;
import com.talveno.haoshuimian.MVP.viewmodel.DiscoverViewModel;
import com.talveno.haoshuimian.activity.ChallengeInfosActivity;
import com.talveno.haoshuimian.model.DiscoverBannerModel;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.model.DiscoverRecommendModel;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;

public class DiscoverNewPresenterImpl implements DiscoverNewPresenter {
    private DiscoverViewModel viewModel;
    private DiscoverNewView discoverNewView;

    public DiscoverNewPresenterImpl(DiscoverViewModel viewModel, DiscoverNewView discoverNewView) {
        this.viewModel = viewModel;
        this.discoverNewView = discoverNewView;
    }

    @Override
    public void initView() {
        viewModel.getData().observe(discoverNewView, new Observer<DiscoverNewModel>() {
            @Override
            public void onChanged(DiscoverNewModel discoverNewModel) {
                // Any status other than FAILED or SUCCESS leaves the view untouched.
                switch (viewModel.getStatus()) {
                    case FAILED:
                        discoverNewView.onRequestFailed();
                        break;
                    case SUCCESS:
                        discoverNewView.setAllData(discoverNewModel);
                        break;
                }
            }
        });
        viewModel.goodModelLiveData.observe(discoverNewView, new Observer<DiscoverClickGoodTempModel>() {
            @Override
            public void onChanged(DiscoverClickGoodTempModel model) {
                // Null values are skipped so the view never gets a like result without a model.
                if (model != null){
                    discoverNewView.sendLikeSuccess(model.communityModel,model.str);
                }
            }
        });
    }

    @Override
    public void initHttpData() {
        viewModel.requestHttpData();
    }

    @Override
    public void sendLikeHttpData(String trendid, String status, DiscoverCommunityModel model) {
        // The view model takes the model first, then trendid and status.
        viewModel.sendLikeHttpData(model,trendid,status);
    }

    @Override
    public void startNewActivity(Context context, boolean isNavigation, Object obj, String activity) {
        String id = "";
        String title = "";
        // Only banners carry share data, so for recommended items the "model" extra is null.
        DiscoverShareDataModel discoverShareDataModel = null;
        if (isNavigation){
            // This cast throws if obj is not a banner model while isNavigation is true.
            DiscoverBannerModel bannerModel = (DiscoverBannerModel) obj;
            id = bannerModel.bannerid;
            title = bannerModel.title;
            discoverShareDataModel = bannerModel.sharedata;
        }else {
            DiscoverRecommendModel recommendModel = (DiscoverRecommendModel) obj;
            id = recommendModel.did;
            title = recommendModel.title;
        }
        switch (activity){
            case "active":
                Intent activity1 = new Intent(context,ActivityInfoActivity.class);
                activity1.putExtra("id",id);
                activity1.putExtra("model",discoverShareDataModel);
                activity1.putExtra("title",title);
                //0：活动 1：知识部落
                activity1.putExtra("key","0");
                context.startActivity(activity1);
                break;
            // Both spellings open the same knowledge page.
            case "knowledge":
            case "knowlege":
                Intent activity2 = new Intent(context,ActivityInfoActivity.class);
                activity2.putExtra("id",id);
                activity2.putExtra("model",discoverShareDataModel);
                activity2.putExtra("title",title);
                //0：活动 1：知识部落
                activity2.putExtra("key","1");
                context.startActivity(activity2);
                break;
            case "challenge":
                Intent activity3 = new Intent(context,ChallengeInfosActivity.class);
                // Each target page reads the id under its own extra name, so the keys must match
                // that page.
                activity3.putExtra("challengeid",id);
                activity3.putExtra("title",title);
                context.startActivity(activity3);
                break;
            case "video":
                Intent activity4 = new Intent(context,VideoDetailActivity.class);
                activity4.putExtra("videoid",id);
                // The same "0" value the active branch sends under "key".
                activity4.putExtra("key","0");
                context.startActivity(activity4);
                break;
            case "trend":
                Intent activity5 = new Intent(context,CommunityInfoActivity.class);
                activity5.putExtra("trendid",id);
                context.startActivity(activity5);
                break;
        }
    }
}
