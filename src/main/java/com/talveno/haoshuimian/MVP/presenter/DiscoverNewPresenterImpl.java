/*
 * Connects the discover screen to its view model. initView registers two observers: one for the
 * page data and one for like results. The request methods only forward to the view model, so
 * results reach the screen only through those observers. startNewActivity turns a tapped banner or
 * recommendation into an Intent for the detail page that its type string names.
 */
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
        // The view serves as the LifecycleOwner. The view model's status decides whether the
        // payload or the failure state is shown, and any other status is ignored.
        viewModel.getData().observe(discoverNewView, new Observer<DiscoverNewModel>() {
            @Override
            public void onChanged(DiscoverNewModel discoverNewModel) {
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
        // Like results arrive here, since sendLikeHttpData returns nothing; a null value is
        // skipped and never reaches the view.
        viewModel.goodModelLiveData.observe(discoverNewView, new Observer<DiscoverClickGoodTempModel>() {
            @Override
            public void onChanged(DiscoverClickGoodTempModel model) {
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
        // The view model takes the model first, ahead of the id and status.
        viewModel.sendLikeHttpData(model,trendid,status);
    }

    /**
     * obj must be a DiscoverBannerModel when isNavigation is true and a DiscoverRecommendModel
     * otherwise, or the cast throws ClassCastException.
     */
    @Override
    public void startNewActivity(Context context, boolean isNavigation, Object obj, String activity) {
        String id = "";
        String title = "";
        // Only banners carry share data; for a recommendation this stays null, and the activity
        // pages receive a null model extra.
        DiscoverShareDataModel discoverShareDataModel = null;
        if (isNavigation){
            DiscoverBannerModel bannerModel = (DiscoverBannerModel) obj;
            id = bannerModel.bannerid;
            title = bannerModel.title;
            discoverShareDataModel = bannerModel.sharedata;
        }else {
            DiscoverRecommendModel recommendModel = (DiscoverRecommendModel) obj;
            id = recommendModel.did;
            title = recommendModel.title;
        }
        // An activity string not listed here opens nothing. Example: a banner with type
        // "challenge" starts ChallengeInfosActivity with its bannerid under "challengeid".
        switch (activity){
            case "active":
                Intent activeIntent = new Intent(context,ActivityInfoActivity.class);
                activeIntent.putExtra("id",id);
                activeIntent.putExtra("model",discoverShareDataModel);
                activeIntent.putExtra("title",title);
                //0：活动 1：知识部落
                activeIntent.putExtra("key","0");
                context.startActivity(activeIntent);
                break;
            case "knowledge":
            // Both spellings route to the same page with key "1".
            case "knowlege":
                Intent knowledgeIntent = new Intent(context,ActivityInfoActivity.class);
                knowledgeIntent.putExtra("id",id);
                knowledgeIntent.putExtra("model",discoverShareDataModel);
                knowledgeIntent.putExtra("title",title);
                //0：活动 1：知识部落
                knowledgeIntent.putExtra("key","1");
                context.startActivity(knowledgeIntent);
                break;
            case "challenge":
                Intent challengeIntent = new Intent(context,ChallengeInfosActivity.class);
                challengeIntent.putExtra("challengeid",id);
                challengeIntent.putExtra("title",title);
                context.startActivity(challengeIntent);
                break;
            // Video, trend and challenge pages get no share model; video and trend also get no
            // title.
            case "video":
                Intent videoIntent = new Intent(context,VideoDetailActivity.class);
                videoIntent.putExtra("videoid",id);
                videoIntent.putExtra("key","0");
                context.startActivity(videoIntent);
                break;
            case "trend":
                Intent trendIntent = new Intent(context,CommunityInfoActivity.class);
                trendIntent.putExtra("trendid",id);
                context.startActivity(trendIntent);
                break;
        }
    }
}
