/*
 * Shows a screen for buying training videos. It loads a list of purchase plans and a list of
 * videos from one request, and shows them in two vertical lists. The recommended plan is
 * preselected, and its price appears under the lists. Tapping a plan updates the stored amount and
 * payment type, unless the plan opens an evaluation instead. The buy button passes that amount and
 * type to PaymentActivity. Two event-bus subscribers close the screen when other screens report an
 * evaluation update or a finished service purchase.
 */
package com.talveno.haoshuimian.modules.cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.BuyVideoAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.VipListAdapter;
import com.talveno.haoshuimian.model.BuyVideoModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.VipModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.db.EvaluateUtil;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyVideoActivity extends BaseActivity {


    @BindView(R.id.buy_music_title)
    TextView buyMusicTitle;
    @BindView(R.id.buy_music_up)
    RecyclerView buyMusicUp;
    @BindView(R.id.buy_music_down)
    RecyclerView buyMusicDown;
    @BindView(R.id.buy_music_price)
    TextView buyMusicPrice;
    @BindView(R.id.buy_music_buy_click)
    TextView buyMusicBuyClick;
    @BindView(R.id.buy_music_title1)
    TextView buyMusicTitle1;


    private VipListAdapter vipListAdapter;
    private BuyVideoAdapter buyVideoAdapter;
    /**
     * Each list is handed to its adapter once by reference and later refilled in place, so
     * notifyDataSetChanged shows new data without creating new adapters.
     */
    private List<VipModel> vipModels = new ArrayList<>();
    private List<BuyVideoModel> models = new ArrayList<>();
    /**
     * Together with paymentTitle, this holds the currently chosen plan. It is set by the
     * recommended plan on load or by a tap in the upper list, and read by the buy button. Both
     * stay null until one of those happens.
     */
    private String amount;
    private String paymentTitle;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_buy_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // The plan adapter must exist before the request callback runs, because that callback
        // calls notifyDataSetChanged on it.
        setMyTitle("购买训练视频");
        initRecyclerviewVip();
        initVideoRcy();
    }

    private void initVideoRcy() {
        LinearLayoutManager layoutManagerBreathing = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        buyMusicDown.setLayoutManager(layoutManagerBreathing);
        buyVideoAdapter = new BuyVideoAdapter(models, this);
        buyMusicDown.setAdapter(buyVideoAdapter);
    }


    @Override
    protected void initHttpData() {

        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();

        // The request body is an empty map, so the server gets no parameters.
        httpUtils.request("https://service.example/v3/patient/TrainVideo/buyTrainVideo", map, new com.talveno.haoshuimian.utils.http.Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String tag, String responseCode, String response) {

//                成功
                if (responseCode.equals("200")) {
                    String lists = JsonUtils.getSinglePara(response, "lists");
                    String buy = JsonUtils.getSinglePara(response, "buy");
                    // The parsed "buy" array goes into a local variable with the same name as the
                    // field, so the field is reached through BuyVideoActivity.this.
                    List<VipModel> vipModels = JSONObject.parseArray(buy, VipModel.class);
                    BuyVideoActivity.this.vipModels.clear();
                    BuyVideoActivity.this.vipModels.addAll(vipModels);
                    // Only the first plan marked groom "Y" is selected, because of the break. For
                    // plans marked [N, Y, Y], index 1 is selected, its amount becomes the shown
                    // price, and index 2 stays unselected. If no plan is marked, amount and
                    // paymentTitle keep their earlier values.
                    for (int i = 0; i < BuyVideoActivity.this.vipModels.size(); i++) {
                        if ("Y".equals(BuyVideoActivity.this.vipModels.get(i).getGroom())) {
                            BuyVideoActivity.this.vipModels.get(i).setSelected(true);
                            String amount = BuyVideoActivity.this.vipModels.get(i).getAmount();
                            String bustype2 = BuyVideoActivity.this.vipModels.get(i).getBustype2();
                            BuyVideoActivity.this.amount = amount;
                            BuyVideoActivity.this.paymentTitle = bustype2;
                            buyMusicPrice.setText(amount);
                            break;
                        }
                    }

                    vipListAdapter.notifyDataSetChanged();
                    models.clear();
                    // The video list comes from the "lists" field of the same response and fully
                    // replaces the earlier contents.
                    List<BuyVideoModel> buyMusicModels = JSONObject.parseArray(lists, BuyVideoModel.class);
                    models.addAll(buyMusicModels);
                    buyVideoAdapter.notifyDataSetChanged();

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

    /**
     * Wraps the chosen payment type as JSON under "types". A paymentTitle of "A" gives
     * {"types":"A"}. A null paymentTitle is passed on as it is.
     */
    @OnClick(R.id.buy_music_buy_click)
    public void onViewClicked() {
        Intent intent = new Intent(this, PaymentActivity.class);
        Map<String, Object> map = new HashMap<>();
        map.put("types", paymentTitle);
        String parmas = JSONObject.toJSONString(map);

        // Apart from amount and the JSON params, every PaymentData argument here is a fixed code
        // for this purchase kind.
        intent.putExtra("paymentData", new PaymentData("buytvideo", amount, "0", "TRAIN", "TRAIN", "0", parmas));
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes this screen when the "update_Evaluated" event arrives. This handler and refresh both
     * receive every EventBusModel and filter by code.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void upDataHttpData(EventBusModel model) {
        if (model.getCode().equals("update_Evaluated")) {
            removeActivity(this);
        }
    }


    private void initRecyclerviewVip() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        buyMusicUp.setLayoutManager(linearLayoutManager1);
        vipListAdapter = new VipListAdapter(vipModels);
        vipListAdapter.setOnItemClickListener(new VipListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion, String amount, String paymentTitle, String evaluate) {
                // A plan whose paymentTitle is "eva" starts an evaluation, with its amount passed
                // on as the argument, instead of changing the selection. The price text and stored
                // plan then stay as they were.
                if ("eva".equals(paymentTitle)) {
                    EvaluateUtil.startEvaluate(BuyVideoActivity.this, amount, "video");
                } else {
                    BuyVideoActivity.this.amount = amount;
                    BuyVideoActivity.this.paymentTitle = paymentTitle;
                    buyMusicPrice.setText(amount);
                }
            }
        });
        buyMusicUp.setAdapter(vipListAdapter);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventBusModel eventBusModel) {
        if ("refresh_service_buy".equals(eventBusModel.getCode())) {
            removeActivity(this);
        }

    }

}
