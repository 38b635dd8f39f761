/*
 * Shows a paged list of either challenge enrollments or likes, chosen by the string extra "key".
 * The value "0" means enrollments for "challengeid", and any other value means likes for
 * "trendid". initView sets the title, creates the list and adapter, and wires pull-to-refresh;
 * initHttpData requests one page and appends the result. Paging runs on maxid: a refresh resets it
 * to empty and clears the list, while load-more sends the value stored from the last non-empty
 * page.
 */
package com.talveno.haoshuimian.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.GoodListAdapter;
import com.talveno.haoshuimian.model.GoodListModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodListActivity extends BaseActivity{
    @BindView(R.id.good_list_rcy)
    RecyclerView goodListRcy;
    @BindView(R.id.good_list_trefresh)
    TwinklingRefreshLayout goodListTrefresh;
    /**
     * Backing list shared with the adapter by reference; it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<GoodListModel> models;
    private GoodListAdapter goodListAdapter;
    private String key;
    private String challengeid;
    /**
     * Cursor sent with every request. Empty asks for the first page, and it advances only when a
     * page returns rows.
     */
    private String maxid="";
    private String trendid;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView()
    {
        key=getIntent().getStringExtra("key");
        // key must be present, because both branches here and initHttpData call equals on it.
        if(key.equals("0")){
            challengeid=getIntent().getStringExtra("challengeid");
        }else{
            trendid=getIntent().getStringExtra("trendid");
        }
        if(key.equals("0")){
            setMyTitle("报名列表");
        }else{
            setMyTitle("点赞列表");
        }
        initGoodList();
        initPullToRefresh();
    }

    private void initPullToRefresh(){
        LoadingView loadingView=new LoadingView(this);
        goodListTrefresh.setBottomView(loadingView);
        MyPullToRefreshHeader myPullToRefreshHeader=new MyPullToRefreshHeader(this,null,0);
        goodListTrefresh.setHeaderView(myPullToRefreshHeader);
        goodListTrefresh.setEnableOverScroll(false);
        goodListTrefresh.setFloatRefresh(true);
        goodListTrefresh.setHeaderHeight(70);
        goodListTrefresh.setMaxHeadHeight(150);
        goodListTrefresh.setTargetView(goodListRcy);
        goodListTrefresh.setOnRefreshListener(new RefreshListenerAdapter()
        {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Order matters: the cursor is reset and the list emptied before the request, so
                // the first page is not appended after stale rows.
                maxid="";
                models.clear();
                goodListAdapter.notifyDataSetChanged();
                initHttpData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Reuses the stored maxid, so the next page follows the last one loaded.
                initHttpData();
            }
        });
    }

    private void initGoodList()
    {
        models=new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        goodListRcy.setLayoutManager(layoutManager);
        goodListAdapter=new GoodListAdapter(models,this);
        goodListRcy.setAdapter(goodListAdapter);
    }

    /**
     * Depends on initView having run first, since key, challengeid or trendid, and the list all
     * come from it.
     */
    @Override
    protected void initHttpData()
    {
        HttpUtils httpUtils=new HttpUtils(this);
        Map<String,String> params=new HashMap<>();
        String url="";
        if(key.equals("0")){
            params.put("challengeid",challengeid);
            url="https://service.app-backend.example/v3/patient/Discovery/challengeEnrollLists";
        }else{
            params.put("trendid",trendid);
            url="https://service.app-backend.example/v3/patient/Discovery/goodLists";
        }
        params.put("maxid",maxid);
        httpUtils.request(url, params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, String msg) {
                if(code.equals("200")){
                    // This local maxid shadows the field; the field is updated below only after a
                    // non-empty page.
                    String maxid=JsonUtils.getSinglePara(msg,"maxid");
                    String lists=JsonUtils.getSinglePara(msg,"lists");
                    List<GoodListModel> list=JSONObject.parseArray(lists, GoodListModel.class);
                    // Example: a page of 20 rows is appended and its maxid stored. A following
                    // empty page shows "没有更多了" and leaves maxid as it was, so another load-more
                    // repeats the same request.
                    if(list.size()!=0){
                        models.addAll(list);
                        goodListAdapter.notifyDataSetChanged();
                        GoodListActivity.this.maxid=maxid;
                    }else{
                       GoodListActivity.this.showToast("没有更多了");
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                // Both spinners are stopped 800 ms after any request ends, whether it succeeded or
                // failed, so neither stays stuck.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run() {
                        // Guards against the field having been set to null by the binding's unbind
                        // before the delayed task runs.
                        if(goodListTrefresh!=null){
                            goodListTrefresh.finishRefreshing();
                            goodListTrefresh.finishLoadmore();
                        }
                    }
                },800);
            }
        });
    }

    @Override
    protected int getContentLayoutRes()
    {
        return R.layout.activity_good_list;
    }
}
