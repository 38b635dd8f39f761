/*
 * Turns the raw JSON string that MissionHaveViewModel publishes into calls on MissionHaveView for
 * the doctor-advice mission screen. initView must register the observer before requestData,
 * because the result only arrives through the view model's LiveData. On a successful, non-empty
 * response the VIP flag is read and sent first. Tips and the advice list are shown only when that
 * flag is "Y", while the search bar text is set in every such case. The advice list is flattened
 * so each row holds one entry, and the number of entries whose status is "N" is passed along with
 * it.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.MVP.view.MissionHaveView;
import com.talveno.haoshuimian.MVP.viewmodel.MissionHaveViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.DoctorAdviceIndexModel;
import com.talveno.haoshuimian.model.DoctorAdviceListModel;
import com.talveno.haoshuimian.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MissionHavePresenterImpl implements MissionHavePresenter {
    private MissionHaveView missionHaveView;
    private MissionHaveViewModel viewModel;

    public MissionHavePresenterImpl(MissionHaveView missionHaveView, MissionHaveViewModel viewModel) {
        this.missionHaveView = missionHaveView;
        this.viewModel = viewModel;
    }

    @Override
    public void initView() {
        // The view is the lifecycle owner, so the observer stops with it. Non-success statuses and
        // empty responses update nothing, not even the VIP flag.
        viewModel.getData().observe(missionHaveView, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                if (viewModel.getStatus().equals(Status.SUCCESS)){
                    if (!TextUtils.isEmpty(response)){
                        // setVipData both informs the view and returns the raw flag. Any value
                        // other than exactly "Y", including null, skips the tips and the list.
                        String isVip = setVipData(response);
                        //会员
                        if ("Y".equals(isVip)){
                            //tips提示
                            setTipsData(response);
                            //加载列表
                            setTypeData(response);
                        }
                        //设置顶部搜索栏
                        setSMWS(response);
                    }
                }
            }
        });
    }

    private void setSMWS(String result) {
        String smws = com.talveno.haoshuimian.utils.JsonUtils.getSinglePara(result, "smws");
        missionHaveView.setSMWS(smws);
    }

    /**
     * 设置提示消息提示
     */
    private void setTipsData(String result) {
        String tips = com.talveno.haoshuimian.utils.JsonUtils.getSinglePara(result, "tips");
        // An empty or missing tips field leaves the view's tips untouched.
        if (!TextUtils.isEmpty(tips)) {
            missionHaveView.showTips(tips);
        }
    }

    /**
     * 根据服务器返回的type值展示列表
     */
    private void setTypeData(String result) {
        // Only "before" and "after" have fixed screens. Any other value is read as having advice
        // and goes on to parsing the "advice" array.
        String type = com.talveno.haoshuimian.utils.JsonUtils.getSinglePara(result, "type");
        //type等于before 说明时今天才开始
        if (type.equals("before")) {
            //时间未到，今日暂无医嘱
            missionHaveView.onNoAdviceToday();
        } else if (type.equals("after")) {
            //已过期，无后续医嘱
            missionHaveView.onNotGetFutureAdvice();
        } else {
            //有医嘱
            int status = 0;
            List<DoctorAdviceIndexModel> doctorAdviceIndexModelList = new ArrayList<>();
            List<DoctorAdviceIndexModel> doctorAdviceIndexModels = JSONObject.parseArray(
                    JsonUtils.getSinglePara(result, "advice"), DoctorAdviceIndexModel.class);

            for (int i = 0; i < doctorAdviceIndexModels.size(); i++) {
                DoctorAdviceIndexModel doctorAdviceIndexModel = doctorAdviceIndexModels.get(i);
                //一个列表里面有多个元素的时候
                List<DoctorAdviceListModel> datalist = doctorAdviceIndexModel.datalist;
                // A group with several entries is split into one row per entry, each wrapped in
                // its own index model holding a one-element datalist. Example: a group with
                // entries of status N, Y, N becomes three rows and adds 2 to status; only the
                // first row keeps the url, and the other two set hideIconAndDot.
                if (datalist.size() > 1) {
                    for (int i1 = 0; i1 < datalist.size(); i1++) {
                        DoctorAdviceListModel doctorAdviceListModel = datalist.get(i1);
                        if (!TextUtils.isEmpty(doctorAdviceListModel.status) && doctorAdviceListModel.status.equals("N")) {
                            status++;
                        }
                        //把列表的所有元素拆成单个，然后在分别assign头数据
                        DoctorAdviceIndexModel indexModel = new DoctorAdviceIndexModel();
                        //列表的第一个元素的数据和原始数据一致，其他元素不带url，并隐藏图标和圆点
                        if (i1 == 0){
                            indexModel.icontype = doctorAdviceIndexModel.icontype;
                            indexModel.dottype = doctorAdviceIndexModel.dottype;
                            indexModel.display = doctorAdviceIndexModel.display;
                            indexModel.ring = doctorAdviceIndexModel.ring;
                            indexModel.title = doctorAdviceIndexModel.title;
                            indexModel.url = doctorAdviceIndexModel.url;
                        }else {
                            // Later rows copy the header fields but leave url unset.
                            indexModel.icontype = doctorAdviceIndexModel.icontype;
                            indexModel.dottype = doctorAdviceIndexModel.dottype;
                            indexModel.ring = doctorAdviceIndexModel.ring;
                            indexModel.title = doctorAdviceIndexModel.title;
                            indexModel.display = doctorAdviceIndexModel.display;
                            indexModel.hideIconAndDot = true; //用来隐藏图标和圆点使用
                        }
                        List<DoctorAdviceListModel> doctorAdviceListModels = new ArrayList<>();
                        doctorAdviceListModels.add(doctorAdviceListModel);
                        indexModel.datalist = doctorAdviceListModels;
                        doctorAdviceIndexModelList.add(indexModel);
                    }
                } else if (datalist.size() == 1) {
                    //列表有一个元素
                    //获取数据模型
                    DoctorAdviceListModel doctorAdviceListModel = datalist.get(0);
                    //status等于N，说明未完成，进入任务数量
                    if (!TextUtils.isEmpty(doctorAdviceListModel.status) && doctorAdviceListModel.status.equals("N")) {
                        status += 1;
                    }
                    // A single-entry group is reused as it is rather than copied. A group with an
                    // empty datalist adds no row at all.
                    doctorAdviceIndexModelList.add(doctorAdviceIndexModel);
                }
            }
            // Example: groups of sizes 3 and 1 give four rows in server order.
            missionHaveView.onGetAdviceSuccess(status, doctorAdviceIndexModelList);
        }
    }

    /**
     * 判断是否是vip用户
     */
    private String setVipData(String result) {
        //判断是不是会员
        String isVip = com.talveno.haoshuimian.utils.JsonUtils.getSinglePara(result, "isVip");
        // The view gets the raw flag whatever its value, including null.
        missionHaveView.judgeIsVip(isVip);
        return isVip;
    }

    @Override
    public void requestData(String userid) {
        // Only triggers the fetch; the result reaches the view through the observer set up in
        // initView.
        viewModel.requestData(userid);
    }

    @Override
    public void initHttpData(BaseActivity activity) {}

}
