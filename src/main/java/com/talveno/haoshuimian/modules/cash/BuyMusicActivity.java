/*
 * Shows the packages for buying relaxation music of one major type, with selectable price tiers
 * above and a music list below, and sends the chosen tier to the payment screen. initView reads
 * the intent extras and builds both lists over empty backing lists. initHttpData then fetches the
 * tiers and music and fills those same list objects in place. Tapping a tier or loading a
 * recommended one sets amount and paymentTitle, which the buy button reads. Two event-bus codes
 * close the screen when the purchase flow ends.
 */
package com.talveno.haoshuimian.modules.cash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.BuyMusicAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.VipListAdapter;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.VipModel;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.db.EvaluateUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyMusicActivity extends BaseActivity {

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
    /**
     * majortype is also sent to the server and added to the product code, so "B" gives "VIDEOB".
     * amount and paymentTitle stay null until a tier is preselected or tapped.
     */
    private String majortype, amount, paymentTitle;
    private List<BuyMusicModel> musicModels = new ArrayList<>();
    private List<VipModel> vipModels = new ArrayList<>();
    private BuyMusicAdapter buyMusicAdapter;
    private VipListAdapter vipListAdapter;
    /**
     * key picks the payment kind sent on buy: 0 gives "kfb", and any other value gives "buymusic".
     * currentitem is only passed on to the payment screen.
     */
    private int key;
    private int currentitem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_buy_music;
    }

    @Override
    protected void initView() {
        setMyTitle("购买放松音乐");
        Intent intent = getIntent();
        majortype = intent.getStringExtra("majortype");
        // "T" is treated as type "A". majortype must be non-null by the switch below, because
        // switching on a null String throws NullPointerException.
        if (!TextUtils.isEmpty(majortype) && majortype.equals("T")) {
            majortype = "A";
        }
        key = intent.getIntExtra("key", 0);
        currentitem=intent.getIntExtra("currentitem",0);
        initRecyclerviewVip();
        initMusicRcy();
    }

    private void initMusicRcy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        buyMusicDown.setLayoutManager(layoutManager);
        // Maps the letter to the adapter's display type: A is 0, B is 1, C is 2, and any other
        // letter keeps 0.
        int type = 0;
        switch (majortype) {
            case "A":
                type = 0;
                break;
            case "B":
                type = 1;
                break;
            case "C":
                type = 2;
                break;
        }
        buyMusicAdapter = new BuyMusicAdapter(musicModels, this, type);
        buyMusicAdapter.setOnItemClickListener(new BuyMusicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(BuyMusicActivity.this, MusicNew2Activity.class);
                intent.putExtra("key", 1);
                // The music entry travels as an intent extra, together with key 1.
                intent.putExtra("model", musicModels.get(position));
                startActivity(intent);
            }
        });
        buyMusicDown.setAdapter(buyMusicAdapter);
    }

    private void initRecyclerviewVip() {//vip
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        buyMusicUp.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器
        vipListAdapter = new VipListAdapter(vipModels);
        vipListAdapter.setOnItemClickListener(new VipListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String amount, String title, String extra) {
                // A tier titled "eva" starts an evaluation with its amount instead of becoming the
                // chosen price.
                if ("eva".equals(title)){
                    EvaluateUtil.startEvaluate(BuyMusicActivity.this,amount,"music");
                }else {
                    BuyMusicActivity.this.amount = amount;
                    BuyMusicActivity.this.paymentTitle = title;
                    buyMusicPrice.setText(amount);
                }
            }
        });
        buyMusicUp.setAdapter(vipListAdapter);//给RecyclerView设置适配器

    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Refreshing reloads everything from the server.
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("majortype", majortype);
        httpUtils.request("https://service.app-backend.example/v3/patient/Index/buyRelaxMusic", map, new Callback<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String tag, String code, String dataValue) {
                // Only code "200" updates the screen. Any other code, and any failure, leaves the
                // lists and price as they were.
                switch (code) {
                    case "200":
                        String lists = JsonUtils.getSinglePara(dataValue, "lists");
                        String title = JsonUtils.getSinglePara(dataValue, "title");
                        buyMusicTitle.setText(title + "套餐");
                        buyMusicTitle1.setText(title + "特权");
                        String buy = JsonUtils.getSinglePara(dataValue, "buy");
                        List<VipModel> vipModelList = JSONObject.parseArray(buy, VipModel.class);
                        // The list is cleared and refilled rather than replaced, because the
                        // adapter holds this same list object. A new list would never be drawn.
                        vipModels.clear();
                        vipModels.addAll(vipModelList);
                        // Preselects the first tier whose groom is "Y" and makes it the default
                        // price. For tiers with groom N, Y, Y, only the second is selected,
                        // because of the break. If no tier is "Y", nothing is selected and amount
                        // keeps its earlier value.
                        for (int i = 0; i < vipModels.size(); i++) {
                            if ("Y".equals(vipModels.get(i).getGroom())) {
                                vipModels.get(i).setSelected(true);
                                String price = vipModels.get(i).getAmount();
                                String title2 = vipModels.get(i).getBustype2();
                                amount = price;
                                paymentTitle = title2;
                                buyMusicPrice.setText(price);
                                break;
                            }
                        }
                        vipListAdapter.notifyDataSetChanged();

                        List<BuyMusicModel> musicModelList = JSONObject.parseArray(lists, BuyMusicModel.class);
                        musicModels.clear();
                        musicModels.addAll(musicModelList);
                        buyMusicAdapter.notifyDataSetChanged();
                        break;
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


    @OnClick(R.id.buy_music_buy_click)
    public void onViewClicked() {
        Intent intent = new Intent(BuyMusicActivity.this, PaymentActivity.class);
        intent.putExtra("currentitem",currentitem);
        Map<String, String> m = new HashMap<>();
        m.put("types", paymentTitle);
        if (key == 0) {
            // The two branches differ only in the payment kind. For majortype "B" and key 0, this
            // sends "kfb", the current amount, and "VIDEOB" for both product fields. The selected
            // tier's title goes in a JSON object under "types".
            PaymentData paymentData = new PaymentData("kfb", amount, "0", "VIDEO" + majortype, "VIDEO" + majortype, "0", JSONObject.toJSONString(m));
            intent.putExtra("paymentData", paymentData);
        } else {
            PaymentData paymentData = new PaymentData("buymusic", amount, "0", "VIDEO" + majortype, "VIDEO" + majortype, "0", JSONObject.toJSONString(m));
            intent.putExtra("paymentData", paymentData);
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAutoSignBus(EventBusModel eventBusModel) {
        // Either event code closes this screen.
        if (eventBusModel.getCode().equals("buy_music_finish")) {
            removeActivity(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventBusModel eventBusModel) {
        if ("refresh_service_buy".equals(eventBusModel.getCode())) {
            removeActivity(this);
        }
    }
}
