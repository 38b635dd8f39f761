/*
 * Shows the user's staged-task rewards. Each time the screen resumes, it fetches the stage summary
 * and the reward list, fills three header texts, then reorders and pads the list before passing it
 * to the grid adapter. Tapping a visible cell does one of three things, depending on its status:
 * it opens the gift page, posts a claim for that reward, or shows a toast. A successful claim
 * fetches everything again, and so does returning to this screen through onResume, so the grid is
 * rebuilt from the server after each change.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.gridview.MissionInfoAdapter;
import com.talveno.haoshuimian.model.MissionInfoModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.gridview.MyGridView;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MissionInfoActivity extends BaseActivity {
    @BindView(R.id.mission_info_back_click)
    LinearLayout missionInfoBackClick;
    @BindView(R.id.mission_info_mission_num1)
    TextView missionInfoMissionNum1;
    @BindView(R.id.mission_info_mission_jiang)
    TextView missionInfoMissionJiang;
    @BindView(R.id.mission_info_mission_num2)
    TextView missionInfoMissionNum2;
    @BindView(R.id.mission_info_grid)
    MyGridView missionInfoGrid;

    /**
     * Index of the next item to swap with the item two places later. It is reset to 3 at the start
     * of every grid build, so a value left from an earlier refresh never carries over.
     */
    private int replaceNum = 3;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mission_info;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setStatueBarColor("#202141");
        hideTitleBar();
        setBackgroundDeep();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the list every time the screen returns to
        // the foreground, including after the gift page closes.
        initHttpData();
    }


    @Override
    protected void initHttpData() {
        new HttpUtils(this).request("https://service.app-host.example/v3/patient/Index/taskStage", new HashMap<String, String>(), new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String url, String code, String data) {
                if (code.equals("200")) {
                    String nextstage = JsonUtils.getSinglePara(data, "nextstage");
                    String nextreward = JsonUtils.getSinglePara(data, "nextreward");
                    // nextreward is itself a JSON object, so its type field is read from it in a
                    // second step.
                    String type = JsonUtils.getSinglePara(nextreward, "type");
                    String finishNum = JsonUtils.getSinglePara(data, "finish");
                    missionInfoMissionNum1.setText(nextstage);
                    missionInfoMissionJiang.setText(type);
                    missionInfoMissionNum2.setText(finishNum);
                    String missionSp = JsonUtils.getSinglePara(data, "lists");
                    // lists must parse as a JSON array of MissionInfoModel. This same list is
                    // changed in place below and kept by the click listener.
                    List<MissionInfoModel> missionInfoModels = JSONObject.parseArray(missionSp, MissionInfoModel.class);
                    initGridView(missionInfoModels);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    private void initGridView(final List<MissionInfoModel> missionInfoModels) {
        replaceNum = 3;
        // size is the count before any placeholders are added, and it is the value the adapter
        // receives as its third argument.
        int size = missionInfoModels.size();
        // Swaps items 3 and 5, then 9 and 11, 15 and 17 and so on, which reverses every second run
        // of three. A swap happens only when both positions exist: with 8 items only 3 and 5 swap,
        // and with 11 items the 9 and 11 swap would need index 11, so it is skipped.
        for (int i = 0; i < size; i++) {
            if (replaceNum <= size - 1) {
                if (replaceNum + 2 <= size - 1) {
                    int replaceNum1 = replaceNum;
                    if (replaceNum1 == i) {
                        // 交换位置
                        Collections.swap(missionInfoModels, i, i + 2);
                        replaceNum = replaceNum + 6;
                    }
                }
            }
        }
        // Items left over after full runs of three; for example, 10 items gives 1.
        int num = getAddNum(missionInfoModels);
        // Padding applies only when the number of full runs of three is odd. For example, 10 items
        // gives 3 runs and is padded, while 7 items gives 2 runs and is not.
        if ((missionInfoModels.size() / 3) % 2 != 0) {
            // With one item left over, two hidden items are added. Inserting twice at size minus 2
            // places them just before the last two original items, so 10 items become 12, ending
            // with placeholder, placeholder, item 8, item 9.
            if (num == 1) {
                MissionInfoModel missionInfoModel1 = new MissionInfoModel();
                missionInfoModel1.show = false;
                MissionInfoModel missionInfoModel2 = new MissionInfoModel();
                missionInfoModel2.show = false;
                missionInfoModels.add(missionInfoModels.size() - 2, missionInfoModel1);
                missionInfoModels.add(missionInfoModels.size() - 2, missionInfoModel2);
            } else if (num == 2) {
                MissionInfoModel missionInfoModel1 = new MissionInfoModel();
                missionInfoModel1.show = false;
                missionInfoModels.add(missionInfoModels.size() - 2, missionInfoModel1);
            }
        }
        MissionInfoAdapter adapter = new MissionInfoAdapter(missionInfoModels, this, size);
        missionInfoGrid.setAdapter(adapter);

        missionInfoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the padded list, so a placeholder can be tapped, but its false
                // show flag makes the tap do nothing.
                MissionInfoModel missionInfoModel = missionInfoModels.get(position);
                if (missionInfoModel.show) {
                    if (missionInfoModel.status.equals("0")) { //未领取（可领取）
                        if (CommentUtil.isEquals(missionInfoModel.type, "gift")) {
                            // Gift rewards are claimed on a separate page, which receives the
                            // reward's num.
                            Intent intent = new Intent(MissionInfoActivity.this, MissionInfoHtmlActivity.class);
                            intent.putExtra("num", missionInfoModel.num);
                            startActivity(intent);
                        } else {
                            // Other claimable rewards are claimed directly, using their count
                            // value.
                            sendHttpData(missionInfoModel.count);
                        }
                    } else if (missionInfoModel.status.equals("1")) { // 未达成（不可领取）
                        showToast("不可领取该奖励");
                    } else if (missionInfoModel.status.equals("2")) { // 已领取
                        showToast("您已经领取过了");
                    }
                }
            }
        });


    }

    /**
     * Posts a claim for the reward identified by count. On a 200 reply it shows a toast and calls
     * initHttpData again, so the headers, statuses and grid reflect the claim; other replies and
     * failures leave the screen unchanged.
     */
    private void sendHttpData(String count) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("count", count);
        httpUtils.request("https://service.app-host.example/v3/patient/Index/receiveTaskStage", map, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String url, String code, String data) {
                if (code.equals("200")) {
                    showToast("领取成功！");
                    initHttpData();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }


    private int getAddNum(List<MissionInfoModel> missionInfoModels) {
        int size = missionInfoModels.size();
        // Always between 0 and 2.
        return size % 3;
    }

    @Override
    protected boolean shouldUseWhiteStatus() {
        return false;
    }


    @OnClick(R.id.mission_info_back_click)
    public void onViewClicked() {
        removeActivity(MissionInfoActivity.this);
    }
}
