/*
 * Shows the user's shipping addresses in a vertical list and lets them set one as default, delete,
 * edit or add one. The shared models list is created in initAdressListRcy and handed to the
 * adapter. Later, initHttpData clears and refills that same list from the server response and
 * notifies the adapter. Row callbacks read models by position, and the set-default and delete
 * actions both go through sendHttpData, which on a "200" result reloads the list and posts an
 * "edit_address" event. When the screen was opened with an "isReturn" extra, tapping a row hands
 * that address back to the caller and closes the screen.
 */
package com.talveno.haoshuimian.modules.mall;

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
import com.talveno.haoshuimian.adapter.recyclerview.MarketAdressAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MarketAdressModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketAdressListActivity extends BaseActivity {


    @BindView(R.id.adress_list_rcy)
    RecyclerView adressListRcy;
    @BindView(R.id.market_adress_add_click)
    TextView marketAdressAddClick;
    private MarketAdressAdapter marketAdressAdapter;
    /**
     * The adapter holds this exact instance, so it is changed in place (clear then addAll) and
     * never reassigned after setup.
     */
    private List<MarketAdressModel> models;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initView() {
        goneAllView();
        initAdressListRcy();
        setMyTitle("地址管理");
    }

    private void initAdressListRcy() {

        // models only exists from here on, so a load whose success callback ran before initView
        // would find a null list.
        models = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adressListRcy.setLayoutManager(linearLayoutManager);

        marketAdressAdapter = new MarketAdressAdapter(models, this);
        adressListRcy.setAdapter(marketAdressAdapter);

        marketAdressAdapter.setOnClickMrListener(new MarketAdressAdapter.OnClickMrListener() {
            @Override
            public void onClickMr(View view, int position) {
                MarketAdressModel marketAdressModel = models.get(position);
                // Only a row whose status is exactly "0" sends the set-default request; a tap on a
                // row with any other status sends nothing.
                if (marketAdressModel.status.equals("0")) {
                    sendHttpData(1, marketAdressModel.addressid);
                }
            }
        });
        marketAdressAdapter.setOnClickDeleteListener(new MarketAdressAdapter.OnClickDeleteListener() {
            @Override
            public void onClickDelete(View view, final int position) {
                // The delete request goes out only from the positive button; the negative button's
                // handler is empty, so it just closes the dialog.
                new AlertDialog(MarketAdressListActivity.this, 0).builder().setTitle("提示")
                        .setMsg("确认删除该地址吗？").setCancelable(false)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position was captured when the dialog opened, but models is read
                                // when the button is tapped, so the list must not have been
                                // reloaded in between.
                                sendHttpData(2, models.get(position).addressid);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });

        marketAdressAdapter.setOnClickEditListener(new MarketAdressAdapter.OnClickEditListener() {
            @Override
            public void onClickEdit(View view, int position) {
                Intent intent = new Intent(MarketAdressListActivity.this, MarketAdressActivity.class);
                // Key "1" together with the row's addressid is what separates this launch from the
                // add button, which sends key "0" and no id.
                intent.putExtra("key", "1");
                intent.putExtra("addressid", models.get(position).addressid);
                startActivity(intent);
            }
        });

        marketAdressAdapter.setOnItemClickListener(new MarketAdressAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, MarketAdressModel marketAdressModel) {
                // Without the "isReturn" extra a row tap does nothing. With it, the tapped model
                // goes into the result under "MarketAdressModel", so the model must be
                // Serializable or Parcelable for putExtra to accept it.
                if (getIntent().hasExtra("isReturn")) {
                    setResult(RESULT_OK, new Intent().putExtra("MarketAdressModel", marketAdressModel));
                    finish();
                }
            }
        });

    }

    /**
     * key picks the endpoint: 1 calls set-default, and any other value calls delete, for example
     * the 2 sent from the delete dialog.
     */
    private void sendHttpData(int key, String addressid) {
        HttpUtils utils = new HttpUtils(this);
        Map<String, Object> param = new HashMap<>();
        param.put("addressid", addressid);
        // key 1 sets the default address, otherwise the address is deleted
        String url = key == 1 ? "https://service.shop.example/v3/patient/Mall/addressDefault"
                : "https://service.shop.example/v3/patient/Mall/addressDelete";
        utils.request(url, param, new Callback<String>() {
            @Override
            public void onSucceed(String url, String resultCode, String result) {
                // Only resultCode "200" refreshes the list; other codes and onFailed leave the
                // list as it was and show nothing to the user.
                if (resultCode.equals("200")) {
                    initHttpData();
                    // The event is posted right after the reload request starts, not after the new
                    // list has arrived.
                    EventBus.getDefault().post(new EventBusModel("edit_address", null));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    @Override
    protected void refreshView() {

        super.refreshView();
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        Map<String, Object> param = new HashMap<>();
        httpUtils.request("https://service.shop.example/v3/patient/Mall/address", param, new Callback<String>() {
            @Override
            public void onSucceed(String url, String resultCode, String result) {
                if (resultCode.equals("200")) {
                    // The body is parsed as a JSON array of MarketAdressModel and replaces the
                    // whole list, so an empty array empties the screen.
                    List<MarketAdressModel> marketAdressModels = JSONObject.parseArray(result, MarketAdressModel.class);
                    models.clear();
                    models.addAll(marketAdressModels);
                    marketAdressAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_market_adress_list;
    }


    @OnClick(R.id.market_adress_add_click)
    public void onViewClicked() {

        Intent intent = new Intent(MarketAdressListActivity.this, MarketAdressActivity.class);
        // Key "0" with no addressid opens the same address screen used for editing, but for a new
        // address.
        intent.putExtra("key", "0");
        startActivity(intent);


    }

    /**
     * This runs on the main thread because it touches the adapter. Only "finish_address" triggers
     * a reload; the "edit_address" event this screen posts itself does not match, so a change does
     * not cause a second reload here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAutoSignBus(EventBusModel mode) {
        if (mode.getCode().equals("finish_address")) {
            initHttpData();
        }
    }
}
