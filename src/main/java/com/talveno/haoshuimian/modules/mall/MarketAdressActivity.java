/*
 * Lets the user enter or edit a shipping address: name, phone, a province, city and area chosen
 * with three linked wheel pickers in a bottom dialog, a detailed street line and a default flag,
 * then posts it to the addressSave endpoint. The province wheel is built from a region list that
 * is cached in SPUtils or fetched fresh. City and area lists are fetched per parent id from the
 * mallArea endpoint and memoised in CityMap and AreaMap. Scrolling the wheels writes only the
 * temp* fields, and confirming the dialog copies the non-null ones into the saved fields that
 * checkData sends. With key "1" the stored record is loaded first and the wheels are positioned on
 * its ids; a successful save posts a "finish_address" EventBus event and removes the activity.
 */
package com.talveno.haoshuimian.modules.mall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.bean.AddressBean;
import com.talveno.haoshuimian.model.AreaModel;
import com.talveno.haoshuimian.model.CityModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MarketAdressModel;
import com.talveno.haoshuimian.model.SendAddressModel;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.GsonUtil;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.SPUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.myview.UISwitchButton;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MarketAdressActivity extends BaseActivity {


    @BindView(R.id.imgback)
    ImageView imgback;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnsubmit)
    TextView btnsubmit;
    @BindView(R.id.imgselect)
    ImageView imgselect;
    @BindView(R.id.layout_select)
    LinearLayout layoutSelect;
    @BindView(R.id.market_adress_add_name)
    EditText marketAdressAddName;
    @BindView(R.id.market_adress_add_number)
    EditText marketAdressAddNumber;
    @BindView(R.id.market_adress_add_address_text)
    TextView marketAdressAddAddressText;
    @BindView(R.id.market_adress_add_address_click)
    LinearLayout marketAdressAddAddressClick;
    @BindView(R.id.market_adress_add_address_edit)
    EditText marketAdressAddAddressEdit;
    @BindView(R.id.market_adress_add_save_click)
    TextView marketAdressAddSaveClick;
    @BindView(R.id.market_adress_add_switch)
    UISwitchButton marketAdressAddSwitch;
    /**
     * "0" opens a blank form. "1" makes initLoopView load addressid through setMyData. Any other
     * value gets the edit title but only the default picker setup.
     */
    private String key;


    /**
     * Province names, index-aligned with areaIdList and areaModels1, so one wheel index gives the
     * name, the id string and the model. These lists are appended to and never cleared here.
     */
    private List<String> firstList = new ArrayList<>();
    private List<String> areaIdList = new ArrayList<>();
    /**
     * Display names for the city and area wheels, index-aligned with areaModels2 and areaModels3.
     * Every reload clears both members of a pair together so the indexes stay matched.
     */
    private List<String> twoList = new ArrayList<>();
    private List<String> threeList = new ArrayList<>();

    /**
     * Area lists keyed by city id. Only non-empty responses are stored, so a city with no areas is
     * requested again every time it is selected.
     */
    private Map<String, List<AreaModel>> AreaMap = new HashMap<>();
    /**
     * City lists keyed by province id, filled by setTwoData and setMyTwoData. getOthersData reads
     * it to skip a request.
     */
    private Map<String, List<CityModel>> CityMap = new HashMap<>();
    private List<AreaModel> areaModels1 = new ArrayList<>();
    private List<CityModel> areaModels2 = new ArrayList<>();
    private List<AreaModel> areaModels3 = new ArrayList<>();

    /**
     * Committed selection that checkData sends. It changes only when the dialog is confirmed or
     * when setMyData loads a record.
     */
    private String provinces;//保存变量
    private String provinceid;
    private String cityss;
    private String cityid;
    private String areass;
    private String areaid;

    /**
     * Follow the wheels while the dialog is open. On confirm, a null temp field leaves its saved
     * counterpart unchanged.
     */
    private String tempProvinces;//临时变量
    private String tempProvinceId;
    private String tempCityss;
    private String tempCityId;
    private String tempAreass;
    private String tempAreaId;

    private LoopView marketAdressLoopOne;
    private LoopView marketAdressLoopTwo;
    private LoopView marketAdressLoopThress;
    private Dialog dialog;
    /**
     * Stays empty for a new address and is sent as-is to both addressEdit and addressSave.
     */
    private String addressid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_market_adress;
    }

    @Override
    protected void initView() {

        hideTitleBar();
        Intent mIntent = getIntent();
        key = mIntent.getStringExtra("key");
        // "0" keeps the form blank; any other key hides views and reads the id of the record to
        // edit.
        if (key.equals("0")) {
            title.setText("收货地址");
        } else {
            title.setText("编辑地址");
            goneAllView();
            addressid = mIntent.getStringExtra("addressid");
        }
        // The key is checked again in initLoopView, once the province list exists, to choose
        // between loading the record and preselecting the first province.
        getNewAddress();
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Builds the province wheel data and then the dialog. With no cached value it fetches, filters
     * and caches the list, then calls initLoopView. With a cached value it builds from the cache
     * at once and refreshes the cache in the background without touching the UI. If the cached
     * path throws, the cache is emptied and the method runs again.
     */
    private   void getNewAddress(){
        if(SPUtils.getInstance().getString(SPUtils.ADDRESS_SP) == null
                || SPUtils.getInstance().getString(SPUtils.ADDRESS_SP).equals("") ){

            RetrofitSingleton.get().getNewAddress().compose(RxSchedulersHelper.io_main())
                    .flatMap(list -> {
                        // Drops every entry whose name contains any of the four listed substrings,
                        // at every depth. The surviving list, not the raw response, is what gets
                        // cached.
                        List<AddressBean.DataBean> list1 = list.stream().filter(bean -> !bean.getName().contains("台湾")
                                && !bean.getName().contains("香港") && !bean.getName().contains("澳门")
                                && !bean.getName().contains("海外")).collect(Collectors.toList());

                        // Only depth-1 entries become provinces. Cities and areas always come from
                        // mallArea requests, never from this list.
                        list1.stream().filter(bean -> bean.getDeep() == 1).forEach(bean -> {
                            firstList.add(bean.getName());
                            areaIdList.add(String.valueOf(bean.getId()));
                            areaModels1.add(new AreaModel(String.valueOf(bean.getId()), bean.getName()));
                        });

                        return Observable.just(list1);
                    }).compose(RxSchedulersHelper.io_main())
                    .subscribe(new RequestCallBack<List<AddressBean.DataBean>>() {
                        @Override
                        public void onNext(List<AddressBean.DataBean> o) {
                            super.onNext(o);
                            // Storing the filtered list lets the next visit build the wheel
                            // without waiting for the network.
                            SPUtils.getInstance().put(SPUtils.ADDRESS_SP, GsonUtil.GsonString(o));
                            initLoopView();
                        }
                    });

        }else {
            try {
                 // A malformed cached value makes Gson throw here, which lands in the catch below.
                 List<AddressBean.DataBean> list =  new Gson().fromJson(SPUtils.getInstance().getString(SPUtils.ADDRESS_SP), new TypeToken<List<AddressBean.DataBean>>() {}.getType());

                // Applies the same name filter as the fetch path, together with the depth-1 test,
                // in a single pass.
                list.stream().filter(bean -> bean.getDeep() == 1 && !bean.getName().contains("台湾")
                        && !bean.getName().contains("香港") && !bean.getName().contains("澳门")
                        && !bean.getName().contains("海外")).collect(Collectors.toList()).forEach(bean -> {
                    firstList.add(bean.getName());
                    areaIdList.add(String.valueOf(bean.getId()));
                    areaModels1.add(new AreaModel(String.valueOf(bean.getId()), bean.getName()));
                });
                initLoopView();

                // Refreshes the cache only. The wheels already built from the older copy keep it
                // until the next time this method runs.
                RetrofitSingleton.get().getNewAddress().compose(RxSchedulersHelper.io_main())
                        .subscribe(new RequestCallBack<List<AddressBean.DataBean>>() {
                            @Override
                            public void onNext(List<AddressBean.DataBean> o) {
                                super.onNext(o);
                                //获取最新数据
                                SPUtils.getInstance().put(SPUtils.ADDRESS_SP,GsonUtil.GsonString(o));
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }catch (Exception e){
                // Emptying the value sends the retry into the fetch branch instead of parsing the
                // same value again.
                SPUtils.getInstance().put(SPUtils.ADDRESS_SP, "");
                getNewAddress();
            }
        }
    }
    /**
     * Must run after firstList is filled. It creates the dialog, styles the three wheels and wires
     * their listeners, then either loads the edited record or preselects the first province.
     */
    private void initLoopView() {
        // The wheels live inside the dialog layout and are assigned there, so this call has to
        // come before any setItems.
        selectedPaymentOption();
        marketAdressLoopOne.setItems(firstList);
        marketAdressLoopOne.setInitPosition(0);
        marketAdressLoopOne.setCenterTextColor(getResources().getColor(R.color.color_383C56));
        marketAdressLoopOne.setDividerColor(getResources().getColor(R.color.color_white));
        marketAdressLoopOne.setOuterTextColor(getResources().getColor(R.color.evaluate_grey1));
        marketAdressLoopOne.setNotLoop();
        marketAdressLoopOne.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A province change rebuilds the city and area wheels, from the caches where
                // possible.
                getOthersData(index);
            }
        });
        marketAdressLoopTwo.setCenterTextColor(getResources().getColor(R.color.color_383C56));
        marketAdressLoopTwo.setDividerColor(getResources().getColor(R.color.color_white));
        marketAdressLoopTwo.setOuterTextColor(getResources().getColor(R.color.evaluate_grey1));
        marketAdressLoopTwo.setNotLoop();
        marketAdressLoopTwo.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A city change reuses a cached area list when one exists and otherwise asks
                // setThreeData to fetch it.
                tempCityId = areaModels2.get(index).cityid;
                tempCityss = twoList.get(index);

                if (AreaMap.containsKey(tempCityId)) {
                    threeList.clear();
                    areaModels3.clear();
                    areaModels3.addAll(AreaMap.get(tempCityId));
                    for (int x = 0; x < areaModels3.size(); x++) {
                        threeList.add(areaModels3.get(x).areaname);
                    }
                    marketAdressLoopThress.setItems(threeList);
                    // This guard keeps the previous temp area values when the cached list is
                    // empty.
                    if (threeList.size() != 0) {
                        marketAdressLoopThress.setCurrentPosition(0);
                        tempAreaId = areaModels3.get(0).areaid;
                        tempAreass = threeList.get(0);
                    }
                } else {
                    setThreeData();
                }
            }
        });

        marketAdressLoopThress.setCenterTextColor(getResources().getColor(R.color.color_383C56));
        marketAdressLoopThress.setDividerColor(getResources().getColor(R.color.color_white));
        marketAdressLoopThress.setOuterTextColor(getResources().getColor(R.color.evaluate_grey1));
        marketAdressLoopThress.setNotLoop();
        marketAdressLoopThress.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Selecting an area only records the temp pair; nothing is committed until the
                // dialog is confirmed.
                tempAreaId = areaModels3.get(index).areaid;
                tempAreass = threeList.get(index);
            }
        });

        // Edit mode positions the wheels from the server record instead of the first province.
        if (key.equals("1")) {
            setMyData();
        } else {
            // New address: the first province becomes the default, so the filtered list must hold
            // at least one entry here.
            tempProvinceId = areaModels1.get(0).areaid;
            tempProvinces = firstList.get(0);
            setTwoData();
        }
    }

    /**
     * Province wheel callback. On a CityMap hit it rebuilds the city wheel from the cache, selects
     * its first city, then fills areas from AreaMap or from setThreeData. On a miss, setTwoData
     * fetches the cities and the default area list in one request.
     */
    private void getOthersData(int index) {
        tempProvinceId = areaModels1.get(index).areaid;
        tempProvinces = firstList.get(index);

        if (CityMap.containsKey(tempProvinceId)) {
            twoList.clear();
            areaModels2.clear();
            List<CityModel> list = CityMap.get(tempProvinceId);
            areaModels2.addAll(list);
            for (int x = 0; x < areaModels2.size(); x++) {
                twoList.add(areaModels2.get(x).cityname);
            }
            // Reads index 0, relying on cached city lists being non-empty responses from earlier
            // requests.
            tempCityss = twoList.get(0);
            tempCityId = areaModels2.get(0).cityid;

            marketAdressLoopTwo.setItems(twoList);
            marketAdressLoopTwo.setCurrentPosition(0);

            // Uses the first city of the list, the same one just written to tempCityId.
            if (AreaMap.containsKey(list.get(0).cityid)) {
                threeList.clear();
                areaModels3.clear();
                areaModels3.addAll(AreaMap.get(list.get(0).cityid));
                for (int x = 0; x < areaModels3.size(); x++) {
                    threeList.add(areaModels3.get(x).areaname);
                }
                marketAdressLoopThress.setItems(threeList);
                if (threeList.size() != 0) {
                    marketAdressLoopThress.setCurrentPosition(0);
                    tempAreass = threeList.get(0);
                    tempAreaId = areaModels3.get(0).areaid;
                }
            } else {
                setThreeData();
            }
        } else {
            setTwoData();
        }
    }

    /**
     * Loads the record through addressEdit. On tag "200" it fills the form, the default toggle and
     * the saved ids, then calls setMyTwoData to position the city wheel.
     */
    private void setMyData() {
        HttpUtils mHttpUtils = new HttpUtils(this);
        mHttpUtils.setBaseActivity(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("addressid", addressid);
        mHttpUtils.request("https://service.shop.example/v3/patient/Mall/addressEdit", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String what, String tag, String body) {
                if (tag.equals("200")) {
                    MarketAdressModel mMarketAdressModel = GsonUtil.GsonToBean(body, MarketAdressModel.class);
                    marketAdressAddName.setText(mMarketAdressModel.name);
                    marketAdressAddNumber.setText(mMarketAdressModel.mobile);
                    marketAdressAddAddressText.setText(mMarketAdressModel.provincename + mMarketAdressModel.cityname + mMarketAdressModel.areaname);
                    marketAdressAddAddressEdit.setText(mMarketAdressModel.address);
                    // Status "0" means not default; any other value is treated as default.
                    if (mMarketAdressModel.status.equals("0")) {
                        isselect = false;
                        selecttype = "0";
                        imgselect.setImageResource(R.mipmap.imgselecth);
                    } else {
                        isselect = true;
                        selecttype = "1";
                        imgselect.setImageResource(R.mipmap.imgselectl);
                    }

                    // The province position comes from a name match in firstList, and the province
                    // id is then read at that same index; with no match the saved id is kept.
                    int position = firstList.indexOf(mMarketAdressModel.provincename);
                    if (position >= 0) {
                        marketAdressLoopOne.setCurrentPosition(position);
                    }

                    provinces = mMarketAdressModel.getProvincename();
                    provinceid = position >= 0 ? areaModels1.get(position).areaid : mMarketAdressModel.getProvince();

                    // City and area ids are copied straight from the record; setMyTwoData and
                    // setMyThreeData later position the wheels on them.
                    cityid = mMarketAdressModel.getCity();
                    cityss = mMarketAdressModel.getCityname();

                    areaid = mMarketAdressModel.getArea();
                    areass = mMarketAdressModel.getAreaname();

                    // With no province id the city and area wheels stay as they were.
                    if (!TextUtils.isEmpty(provinceid)) {
                        setMyTwoData();
                    }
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

    @Override
    protected void refreshView() {
        super.refreshView();
        initView();
    }

    /**
     * Fetches the cities of the saved province and caches them in CityMap. It selects the saved
     * city and sets the temp city fields from it, then chains to setMyThreeData when both the city
     * and area ids are set.
     */
    private void setMyTwoData() {
        HttpUtils mHttpUtils = new HttpUtils(this);

        Map<String, String> params = new HashMap<String, String>();
        params.put("provinceid", provinceid);
        params.put("cityid", "");
        params.put("areaid", "");
        mHttpUtils.request("https://service.shop.example/v3/patient/Mall/mallArea", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String what, String tag, String body) {
                if (tag.equals("200")) {

                    twoList.clear();
                    areaModels2.clear();

                    List<CityModel> cityModelList = JSONObject.parseArray(JsonUtils.getSinglePara(body, "citylists"), CityModel.class);
                    areaModels2.addAll(cityModelList);
                    // Keyed by the saved provinceid, so getOthersData can later reuse the list
                    // without a request.
                    CityMap.put(provinceid, cityModelList);

                    // If the saved city is absent, selection falls back to index 0. Otherwise the
                    // last match wins: for ids [a, b, c] and cityid b, position becomes 1.
                    int position = 0;
                    for (int x = 0; x < areaModels2.size(); x++) {
                        if (areaModels2.get(x).cityid.equals(cityid)) {
                            position = x;
                        }
                        twoList.add(areaModels2.get(x).cityname);
                    }

                    marketAdressLoopTwo.setItems(twoList);
                    marketAdressLoopTwo.setCurrentPosition(position);

                    // Reads at the chosen position, so the response must contain at least one
                    // city.
                    tempCityId = areaModels2.get(position).cityid;
                    tempCityss = areaModels2.get(position).cityname;

                    // When either id is empty the area wheel keeps whatever it already showed.
                    if (TextUtils.isEmpty(cityid) || TextUtils.isEmpty(areaid)) {

                    } else {
                        setMyThreeData(cityid);
                    }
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
     * Fetches the areas of one city and positions the third wheel on the saved areaid. The list is
     * cached under the cityid field, which is the value the only caller passes as code.
     */
    private void setMyThreeData(String code) {
        HttpUtils mHttpUtils = new HttpUtils(this);

        Map<String, String> params = new HashMap<String, String>();
        params.put("provinceid", "");
        params.put("cityid", code);
        params.put("areaid", "");
        mHttpUtils.request("https://service.shop.example/v3/patient/Mall/mallArea", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String what, String tag, String body) {
                if (tag.equals("200")) {
                    threeList.clear();
                    areaModels3.clear();

                    List<AreaModel> areaModelsList = JSONObject.parseArray(JsonUtils.getSinglePara(body, "arealists"), AreaModel.class);
                    areaModels3.addAll(areaModelsList);
                    if (areaModels3.size() == 0) {
                        // A blank placeholder keeps index 0 valid for the reads below and shows a
                        // single empty row on the wheel.
                        areaModels3.add(new AreaModel("", ""));
                    } else {
                        AreaMap.put(cityid, areaModelsList);
                    }
                    // Same rule as for cities: the last matching area wins, and 0 is used when
                    // areaid is not found.
                    int position = 0;
                    for (int x = 0; x < areaModels3.size(); x++) {
                        if (areaModels3.get(x).areaid.equals(areaid)) {
                            position = x;
                        }
                        threeList.add(areaModels3.get(x).areaname);
                    }

                    marketAdressLoopThress.setItems(threeList);
                    marketAdressLoopThress.setCurrentPosition(position);

                    tempAreass = areaModels3.get(position).areaname;
                    tempAreaId = areaModels3.get(position).areaid;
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

    //设置二级
    private void setTwoData() {
        // A single mallArea request by tempProvinceId returns the city list, the default cityid
        // and areaid, and that city's area list. Both lower wheels are rebuilt from this response
        // and positioned on those defaults.
        HttpUtils mHttpUtils = new HttpUtils(this);

        Map<String, String> params = new HashMap<String, String>();
        params.put("provinceid", tempProvinceId);
        params.put("cityid", "");
        params.put("areaid", "");
        mHttpUtils.request("https://service.shop.example/v3/patient/Mall/mallArea", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String what, String tag, String body) {
                if (tag.equals("200")) {

                    twoList.clear();
                    areaModels2.clear();
                    threeList.clear();
                    areaModels3.clear();

                    // The response's default ids decide which city and area start selected and
                    // which key the area list is cached under.
                    tempCityId = JsonUtils.getSinglePara(body, "cityid");
                    tempAreaId = JsonUtils.getSinglePara(body, "areaid");
                    List<CityModel> cityModelList = JSONObject.parseArray(JsonUtils.getSinglePara(body, "citylists"), CityModel.class);
                    areaModels2.addAll(cityModelList);
                    CityMap.put(tempProvinceId, cityModelList);

                    List<AreaModel> areaModelsList = JSONObject.parseArray(JsonUtils.getSinglePara(body, "arealists"), AreaModel.class);
                    areaModels3.addAll(areaModelsList);
                    if (areaModels3.size() == 0) {
                        areaModels3.add(new AreaModel("", ""));
                    } else {
                        AreaMap.put(tempCityId, areaModelsList);
                    }

                    // Finds the default city's index, falling back to 0; the area loop below
                    // applies the same rule to tempAreaId.
                    int position1 = 0;
                    for (int x = 0; x < areaModels2.size(); x++) {
                        if (areaModels2.get(x).cityid.equals(tempCityId)) {
                            position1 = x;
                        }
                        twoList.add(areaModels2.get(x).cityname);
                    }

                    int position2 = 0;
                    for (int x = 0; x < areaModels3.size(); x++) {
                        if (areaModels3.get(x).areaid.equals(tempAreaId)) {
                            position2 = x;
                        }
                        threeList.add(areaModels3.get(x).areaname);
                    }

                    marketAdressLoopTwo.setItems(twoList);
                    marketAdressLoopThress.setItems(threeList);

                    marketAdressLoopTwo.setCurrentPosition(position1);
                    // The temp names are read back from the rebuilt lists at the chosen positions
                    // so they match what the wheels show.
                    tempCityss = twoList.get(position1);

                    marketAdressLoopThress.setCurrentPosition(position2);
                    tempAreass = threeList.get(position2);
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
     * Fetches the areas of tempCityId after a city change that missed AreaMap, then selects the
     * first area.
     */
    private void setThreeData() {
        HttpUtils mHttpUtils = new HttpUtils(this);

        Map<String, String> params = new HashMap<String, String>();
        params.put("provinceid", "");
        // Captures the requested city so that a late response is dropped. If the user moves from
        // city A to city B and A's reply arrives afterwards, tempCityId is B, the check below
        // fails and the wheel keeps B's data.
        final String requestCityId = tempCityId;
        params.put("cityid", requestCityId);
        params.put("areaid", "");
        mHttpUtils.request("https://service.shop.example/v3/patient/Mall/mallArea", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String what, String tag, String body) {
                if (tag.equals("200") && TextUtils.equals(requestCityId, tempCityId)) {
                    threeList.clear();
                    areaModels3.clear();
                    List<AreaModel> areaModelsList = JSONObject.parseArray(JsonUtils.getSinglePara(body, "arealists"), AreaModel.class);
                    areaModels3.addAll(areaModelsList);
                    if (areaModels3.size() == 0) {
                        areaModels3.add(new AreaModel("", ""));
                    } else {
                        // Here tempCityId equals requestCityId, so the cache key is the city that
                        // was actually requested.
                        AreaMap.put(tempCityId, areaModelsList);
                    }

                    for (int x = 0; x < areaModels3.size(); x++) {
                        threeList.add(areaModels3.get(x).areaname);
                    }
                    marketAdressLoopThress.setItems(threeList);
                    marketAdressLoopThress.setCurrentPosition(0);

                    tempAreaId = areaModels3.get(0).areaid;
                    tempAreass = threeList.get(0);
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
     * Builds the bottom dialog that holds the three wheels and assigns the wheel fields. OK
     * commits the temp values, while the cancel button only dismisses and leaves the temp values
     * set for a later confirm.
     */
    private void selectedPaymentOption() {
        dialog = new Dialog(this, R.style.BottomPullDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.view_market_address_alert, null);
        marketAdressLoopOne = root.findViewById(R.id.market_adress_loop_one);
        marketAdressLoopTwo = root.findViewById(R.id.market_adress_loop_two);
        marketAdressLoopThress = root.findViewById(R.id.market_adress_loop_thress);
        root.findViewById(R.id.market_adress_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();

                    // Each field is copied only when non-null. Opening the dialog with a saved
                    // province nulls the temp province and city, so an unmoved province wheel
                    // keeps the saved values.
                    if (null != tempProvinceId) {
                        provinceid = tempProvinceId;
                    }

                    if (null != tempProvinces) {
                        provinces = tempProvinces;
                    }

                    if (null != tempCityId) {
                        cityid = tempCityId;
                    }

                    if (null != tempCityss) {
                        cityss = tempCityss;
                    }

                    if (null != tempAreaId) {
                        areaid = tempAreaId;
                    }

                    if (null != tempAreass) {
                        areass = tempAreass;
                    }
                    // The form shows the concatenated names, and checkData later tests this text
                    // for emptiness.
                    marketAdressAddAddressText.setText(provinces + cityss + areass);
                }
            }
        });
        root.findViewById(R.id.market_adress_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // A measure spec of 0 is UNSPECIFIED mode with size 0, so the layout reports its natural
        // height, which becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Routes the bound clicks. Both save controls run the same validation.
     */
    @OnClick({R.id.market_adress_add_address_click, R.id.market_adress_add_save_click, R.id.layout_select, R.id.imgback, R.id.btnsubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.market_adress_add_address_click:
                // The dialog exists only after initLoopView has run, so taps before the province
                // list loads do nothing.
                if (dialog != null) {
                    dialog.show();
                    // With a saved province, the province wheel is moved onto its index in
                    // areaIdList. The temp province and city are cleared, and the city wheel is
                    // reloaded for that province.
                    if (!TextUtils.isEmpty(provinceid)) {
                        int position = areaIdList.indexOf(provinceid);
                        marketAdressLoopOne.setCurrentPosition(position);
                        tempProvinceId = tempProvinces = tempCityId = tempCityss = null;
                        setMyTwoData();
                    }
                }
                break;
            case R.id.market_adress_add_save_click:
                checkData();
                break;
            case R.id.layout_select:
                // Flips the default flag: selecttype becomes "1" when the toggle turns on and "0"
                // when it turns off.
                if (isselect) {
                    selecttype = "0";
                    imgselect.setImageResource(R.mipmap.imgselecth);
                } else {
                    selecttype = "1";
                    imgselect.setImageResource(R.mipmap.imgselectl);
                }
                isselect = !isselect;
                break;
            case R.id.imgback:
                finish();
                break;
            case R.id.btnsubmit:
                checkData();
                break;
        }
    }


    /**
     * Checks the fields in order; the first failure shows a toast and stops. The phone needs at
     * least 11 characters, so a 10-character entry is rejected. The region text must be non-empty,
     * and it is set only by a confirm or by loading a record. The detail line needs at least 5
     * characters.
     */
    private void checkData() {
        if (TextUtils.isEmpty(marketAdressAddName.getText().toString())) {
            showToast("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(marketAdressAddNumber.getText().toString())) {
            showToast("请输入收联系电话");
            return;
        }
        if (marketAdressAddNumber.getText().toString().length() < 11) {
            showToast("联系电话不能少于11位");
            return;
        }
        if (TextUtils.isEmpty(marketAdressAddAddressText.getText().toString())) {
            showToast("请选择所在地区");
            return;
        }
        if (marketAdressAddAddressEdit.getText().toString().length() < 5) {
            showToast("详细地址不能少于5个字");
            return;
        }
        SendAddressModel mSendAddressModel = new SendAddressModel();
        mSendAddressModel.name = marketAdressAddName.getText().toString();
        mSendAddressModel.mobile = marketAdressAddNumber.getText().toString();
        mSendAddressModel.address = marketAdressAddAddressEdit.getText().toString();
        // The saved fields are used, not the temp ones, so wheel movements never confirmed are not
        // sent.
        mSendAddressModel.province = provinceid;
        mSendAddressModel.city = cityid;
        mSendAddressModel.area = areaid;
        mSendAddressModel.status = selecttype;

        sendHttpData(mSendAddressModel);
    }

    /**
     * Posts the address id together with the JSON-serialised model. On tag "200" it broadcasts
     * "finish_address" and removes this activity; any other result leaves the user on the form
     * with no message.
     */
    private void sendHttpData(SendAddressModel mSendAddressModel) {
        HttpUtils mHttpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("addressid", addressid);
        params.put("addressdata", JSONObject.toJSONString(mSendAddressModel));
        mHttpUtils.request("https://service.shop.example/v3/patient/Mall/addressSave", params, new Callback<String>() {

            @Override
            public void onStart(int what) {


            }

            @Override
            public void onSucceed(String what, String tag, String body) {
                if (tag.equals("200")) {
                    // Other screens listening for this event name can react to the saved address.
                    EventBus.getDefault().post(new EventBusModel("finish_address", null));
                    removeActivity(MarketAdressActivity.this);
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
     * Both start in the unselected state. setMyData sets both from the server status, so an edit
     * saved without touching the toggle keeps it.
     */
    String selecttype = "0";
    boolean isselect = false;

}
