/*
 * Shows one product's details from a JSON string passed in the fragment arguments: its name,
 * picture, two prices, shipping fee, sales count, a struck-through cost price and a grid of
 * recommended products. onCreate must run before initView, because initView reads productJson,
 * which onCreate copies out of the arguments. Pulling up past the bottom loads nothing here. It
 * only ends the load-more animation and posts a market_product_info event on the default EventBus
 * for another subscriber to handle. Tapping a recommended item opens MarketProductInfoActivity
 * with that item's productid.
 */
package com.talveno.haoshuimian.modules.mall;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.gridview.DiscoverMarketBottomAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.DiscoverMarketBottomModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.view.myview.MarketInfoFooter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MarketProductOneFragment extends BaseFragment {


    @BindView(R.id.product_info_one_img)
    ImageView productInfoOneImg;
    @BindView(R.id.product_info_one_name)
    TextView productInfoOneName;
    @BindView(R.id.product_info_one_z_text)
    TextView productInfoOneZText;
    @BindView(R.id.product_info_one_z)
    LinearLayout productInfoOneZ;
    @BindView(R.id.product_info_one_jia)
    TextView productInfoOneJia;
    @BindView(R.id.product_info_one_qian_text)
    TextView productInfoOneQianText;
    @BindView(R.id.product_info_one_qian)
    LinearLayout productInfoOneQian;
    @BindView(R.id.product_info_one_yf)
    TextView productInfoOneYf;
    @BindView(R.id.product_info_one_xl)
    TextView productInfoOneXl;
    @BindView(R.id.product_info_one_more_click)
    TextView productInfoOneMoreClick;
    @BindView(R.id.product_info_one_grid)
    GridView productInfoOneGrid;
    @BindView(R.id.product_info_one_trefresh)
    TwinklingRefreshLayout productInfoOneTrefresh;
    @BindView(R.id.product_info_one_yj)
    TextView productInfoOneYj;
    /**
     * Raw product JSON taken from the "str" argument; every value shown in initView is read from
     * it by key.
     */
    private String productJson;

    /**
     * Recommended products parsed from the "recommendlists" field. The grid adapter and the item
     * click listener both use this list, so a grid position is an index into it.
     */
    private List<DiscoverMarketBottomModel> discoverMarketBottomModels;

    private DiscoverMarketBottomAdapter marketBottomAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_market_product_one;
    }

    @Override
    protected void initView(View v) {
        hideTitleBar();
        // Only pull-up is enabled; pull-down refresh is switched off for this page.
        productInfoOneTrefresh.setEnableRefresh(false);
        MarketInfoFooter loadingView = new MarketInfoFooter(getFragmentContext());
        productInfoOneTrefresh.setBottomView(loadingView);
        productInfoOneTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Waits 200 ms before closing the footer and posting the event, so the loading
                // footer stays visible for a moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        productInfoOneTrefresh.finishLoadmore();
                        EventBus.getDefault().post(new EventBusModel("market_product_info",null));
                    }
                }, 200);
            }
        });
        String productName = JsonUtils.getSinglePara(productJson,"productname");
        productInfoOneName.setText(productName);
        String productpic = JsonUtils.getSinglePara(productJson,"productpic");
        Glide.with(this).load(productpic).into(productInfoOneImg);
        String smbprice = JsonUtils.getSinglePara(productJson,"smbprice");
        String salePrice = JsonUtils.getSinglePara(productJson,"unitprice");
        // Float.parseFloat throws NumberFormatException on a non-numeric string and
        // NullPointerException on null, so both price fields must be present and numeric. A value
        // of zero means that price is not offered.
        float smbprice_float = Float.parseFloat(smbprice);
        float sale_float = Float.parseFloat(salePrice);
        // productInfoOneJia shows only when both prices are non-zero. For example, smbprice 100
        // and unitprice 0 hide it and the unitprice row, leaving only the smbprice row.
        if (smbprice_float!=0&&sale_float!=0){
            productInfoOneJia.setVisibility(View.VISIBLE);
        }else{
            productInfoOneJia.setVisibility(View.GONE);
        }
        if (smbprice_float==0){
            productInfoOneZ.setVisibility(View.GONE);
        }else{
            productInfoOneZ.setVisibility(View.VISIBLE);
            // The original string is shown rather than the parsed float, so "10.50" keeps its
            // trailing zero.
            productInfoOneZText.setText(smbprice);
        }
        if (sale_float==0){
            productInfoOneQian.setVisibility(View.GONE);
        }else{
            productInfoOneQian.setVisibility(View.VISIBLE);
            productInfoOneQianText.setText(salePrice);
        }
        String extraprice = JsonUtils.getSinglePara(productJson,"extraprice");
        productInfoOneYf.setText("运费："+extraprice);
        String salenum = JsonUtils.getSinglePara(productJson,"salenum");
        productInfoOneXl.setText("销量 "+salenum+" 件");

        String costprice = JsonUtils.getSinglePara(productJson,"costprice");
        productInfoOneYj.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        productInfoOneYj.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag at once, so from here on the cost price is drawn with
        // strike-through and anti-aliasing.
        productInfoOneYj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        productInfoOneYj.setText("¥ "+costprice);

        String recommendlistsJson = JsonUtils.getSinglePara(productJson,"recommendlists");
        // fastjson maps each array element onto a DiscoverMarketBottomModel, in server order.
        discoverMarketBottomModels = JSONObject.parseArray(recommendlistsJson,DiscoverMarketBottomModel.class);
        marketBottomAdapter = new DiscoverMarketBottomAdapter(discoverMarketBottomModels,getFragmentContext());
        productInfoOneGrid.setAdapter(marketBottomAdapter);
        productInfoOneGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(getFragmentContext(), MarketProductInfoActivity.class);
                // position indexes discoverMarketBottomModels, the same list the adapter was built
                // from.
                intent.putExtra("productid",discoverMarketBottomModels.get(position).productid);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no arguments were set, so the fragment must be created
        // with a Bundle that holds "str", or the next line throws.
        Bundle b=getArguments();
        productJson = b.getString("str");

    }


    @OnClick({R.id.product_info_one_more_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_info_one_more_click:
                break;
        }
    }
}
