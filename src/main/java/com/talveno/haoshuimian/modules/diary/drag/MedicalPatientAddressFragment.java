/*
 * Form for entering a delivery address: a name, a phone number, a province, city and district
 * picked on three wheels in a bottom dialog, a detail line, and a two-state toggle sent as
 * selecttype. initHttpData loads a flat area table from a SharedPreferences cache or from the
 * network and splits its rows by their deep level. It then builds the dialog and wheels, registers
 * the ViewModel observers and asks for the address. The wheel listeners keep provinceid, cityid
 * and areaid in step with the rows being scrolled. Confirm checks the fields and those ids, then
 * passes an Addressdata to the ViewModel; a non-null save result closes the host activity.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.medical.model.MedicalPatientAddressModel;
import com.talveno.haoshuimian.MVP.medical.viewmodel.PatientAddressViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.bean.AddressBean;
import com.talveno.haoshuimian.model.AreaModel;
import com.talveno.haoshuimian.model.CityModel;
import com.talveno.haoshuimian.utils.SPUtils;
import com.talveno.haoshuimian.utils.Util;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the parsed area table, the name and id lists behind each wheel, and the ids currently
 * picked. The wheel fields stay null until initLoopView runs.
 */
public class MedicalPatientAddressFragment extends BaseFragment{

    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.img_address_delete_name)
    ImageView imgAddressDeleteName;
    @BindView(R.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R.id.img_address_delete_phone)
    ImageView imgAddressDeletePhone;
    @BindView(R.id.tv_address_section)
    TextView tvAddressSection;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.img_address_delete_detail)
    ImageView imgAddressDeleteDetail;
    @BindView(R.id.btn_address_confirm)
    Button btnAddressConfirm;
    @BindView(R.id.framelayout_address_cection)
    FrameLayout framelayoutAddressCection;
    @BindView(R.id.imgselect)
    ImageView imgselect;
    /**
     * Created in initView; its observers are attached only after the area data has loaded.
     */
    private PatientAddressViewModel viewModel;
    /**
     * 第一级
     */
    private LoopView marketAdressLoopOne;
    /**
     * 第二级
     */
    private LoopView marketAdressLoopTwo;

    private LoopView marketAdressLoopThree;
    private Dialog dialog;
    private String revisitId;
    /**
     * Area rows whose deep is 1, 2 and 3, kept in table order; every wheel list is filtered out of
     * these three lists by pid.
     */
    private List<AddressBean.DataBean> provinceList=new ArrayList<>();
    private List<AddressBean.DataBean> cityList=new ArrayList<>();
    private List<AddressBean.DataBean> districtList=new ArrayList<>();
    /**
     * firstList and areaIdList are parallel: index i of the first wheel is the province with that
     * name and that id.
     */
    private List<String> firstList = new ArrayList<>();
    private List<String> areaIdList = new ArrayList<>();
    /**
     * twoList and cityIds are parallel lists of the current province's city names and ids.
     * threeList holds the district names, and only setMyTwoData also fills threeIds.
     */
    private List<String> twoList = new ArrayList<>();
    private List<String> threeList = new ArrayList<>();
    private List<CityModel> areaModels2 = new ArrayList<>();
    private List<AreaModel> areaModels3 = new ArrayList<>();
    private List<AreaModel> areaModels1;
    private Map<String, List<CityModel>> CityMap = new HashMap<>();
    private Map<String, List<AreaModel>> AreaMap = new HashMap<>();
    /**
     * The ids sent on save. The wheel listeners set them while scrolling, not the dialog's OK
     * button.
     */
    private String provinceid;
    private String cityid;
    private String areaid;
    private String tempProvinceId;
    private String tempCityId;
    private String tempAreaId;
    private String provinces;
    private String cityss;
    private String areass;
    private String tempProvinces;
    private String tempCityss;
    private String tempAreass;
    private List<String> cityIds=new ArrayList<>();
    private List<String> threeIds=new ArrayList<>();

    /**
     * Stores revisitId under the "revisitid" key, which initView reads back from getArguments, so
     * instances should be created here.
     */
    public static MedicalPatientAddressFragment start(String revisitId) {
        MedicalPatientAddressFragment fragment = new MedicalPatientAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("revisitid", revisitId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_clinic_patient_address;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Scoped to this fragment, so the ViewModel outlives configuration changes of the view but
        // not the fragment itself.
        viewModel = ViewModelProviders.of(this).get(PatientAddressViewModel.class);
        revisitId = getArguments().getString("revisitid");

    }

    /**
     * Wires the two LiveData results. Loaded data goes to setData, and the save result decides
     * whether the host activity finishes.
     */
    private void initViewModel() {

        viewModel.getData().observe(this, new Observer<MedicalPatientAddressModel>() {
            @Override
            public void onChanged(MedicalPatientAddressModel items) {
                // The status is read from the ViewModel rather than the emitted item. Both
                // outcomes close the progress dialog; other states leave it open.
                switch (viewModel.getStatus()) {

                    case SUCCESS:
                        dismissProgressDialog();
                        setData(items);
                        break;

                    case FAILED:
                        dismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        // A non-null string counts as a saved address. RESULT_OK is set before finish so the
        // caller sees success; null keeps the form open with a toast.
        viewModel.addMallAddressSave.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String item) {
                dismissProgressDialog();
                if (item != null){
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }else {
                    showToast("保存收货地址失败");
                }
            }
        });
    }

    /**
     * Starts unselected with selecttype "0"; layout_select flips both together.
     */
    boolean isselect = false;
    private String selecttype = "0";


    /**
     * Shows the progress dialog, then fills the area lists from the cache if one exists, otherwise
     * from the network. Either path ends in initLoopView, initViewModel and viewModel.getAddress,
     * in that order.
     */
    @Override
    protected void initHttpData() {
        showProgressDialog();
        // Both a null and an empty cached string mean no cache. The catch below writes an empty
        // string, so its retry takes the network branch.
        if (SPUtils.getInstance().getString(SPUtils.ADDRESS_SP) != null && !SPUtils.getInstance().getString(SPUtils.ADDRESS_SP).equals("")){
            Log.i("xbc","initHttpData: 有SP");
            String addr_all = SPUtils.getInstance().getString(SPUtils.ADDRESS_SP);
            Util.e("TAG",addr_all);
            List<AddressBean.DataBean> list=new ArrayList<>();
            // Any missing key makes getInt, getString or getJSONArray throw, as the bare list the
            // mall's address form caches does. The cache is then blanked and the table fetched
            // afresh, as MarketAdressActivity does with a cache it can't read.
            try {
                JSONObject jsonObject = new JSONObject(addr_all);
                Object o = jsonObject.get("msg");
                Object obj = jsonObject.get("data");
                JSONArray data = jsonObject.getJSONArray("data");
                Log.i("xbc", "onSucceed: " + o);
                Log.i("xbc", "onSucceed: " + obj);

                // Every row must carry id, pid, deep and name. The beans go into a local list
                // first, so a parse error leaves the fragment's lists untouched.
                for (int i = 0; i < data.length(); i++) {
                    AddressBean.DataBean dataBean = new AddressBean.DataBean();
                    JSONObject jsonObject1 = data.getJSONObject(i);
                    dataBean.setId(jsonObject1.getInt("id"));
                    dataBean.setPid(jsonObject1.getInt("pid"));
                    dataBean.setDeep(jsonObject1.getInt("deep"));
                    dataBean.setName(jsonObject1.getString("name"));
                    list.add(dataBean);
                    Log.i("xbc", "onSucceed: " + dataBean.toString());
                }
                // Rows are sorted by deep alone: 1 into provinceList, 2 into cityList, 3 into
                // districtList. Any other deep is dropped.
                for (AddressBean.DataBean dataBean : list) {
                    Log.i("xbc", "initHttpData里面: "+dataBean.toString());
                    if (dataBean.getDeep() == 1){
                        provinceList.add(dataBean);
                    }else if (dataBean.getDeep() == 2) {
                        cityList.add(dataBean);
                    }else if (dataBean.getDeep() == 3) {
                        districtList.add(dataBean);
                    }
                }

                // initLoopView needs the three lists filled. initViewModel comes before getAddress
                // so the observers are attached when the result arrives.
                initLoopView();
                initViewModel();
                viewModel.getAddress();
                dismissProgressDialog();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("xbc","initHttpData:有错误 "+e.getMessage());
                // Only one retry happens, because the blank value makes the nested call skip this
                // branch.
                SPUtils.getInstance().put(SPUtils.ADDRESS_SP, "");
                initHttpData();
            }
        }else {
            // The request sends no parameters. The reply is parsed exactly as the cached copy is.
            new HttpUtils(getFragmentContext()).request("https://service.example/v3/patient/Revisit/getAreaData",
                    new HashMap<>(), new Callback() {

                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(String result, String msg, Object o1) {
                            Log.i("xbc","initHttpData: 无SP");
                            List<AddressBean.DataBean> list=new ArrayList<>();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                Object o = jsonObject.get("msg");
                                Object obj = jsonObject.get("data");
                                JSONArray data = jsonObject.getJSONArray("data");
                                Log.i("xbc", "onSucceed: " + o);
                                Log.i("xbc", "onSucceed: " + obj);

                                for (int i = 0; i < data.length(); i++) {
                                    AddressBean.DataBean dataBean = new AddressBean.DataBean();
                                    JSONObject jsonObject1 = data.getJSONObject(i);
                                    dataBean.setId(jsonObject1.getInt("id"));
                                    dataBean.setPid(jsonObject1.getInt("pid"));
                                    dataBean.setDeep(jsonObject1.getInt("deep"));
                                    dataBean.setName(jsonObject1.getString("name"));
                                    list.add(dataBean);
                                    Log.i("xbc", "onSucceed: " + dataBean.toString());
                                }

                                for (AddressBean.DataBean dataBean : list) {
                                    Log.i("xbc", "initHttpData里面: "+dataBean.toString());
                                    if (dataBean.getDeep() == 1){
                                        provinceList.add(dataBean);
                                    }else if (dataBean.getDeep() == 2) {
                                        cityList.add(dataBean);
                                    }else if (dataBean.getDeep() == 3) {
                                        districtList.add(dataBean);
                                    }
                                }
                                initLoopView();
                                initViewModel();
                                // The raw reply is cached only after it parsed, so a reply that
                                // fails to parse is never stored for the cache branch.
                                SPUtils.getInstance().put(SPUtils.ADDRESS_SP,result.toString());
                                viewModel.getAddress();
                                dismissProgressDialog();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.i("xbc","initHttpData:无 "+e.getMessage());
                                // On a parse failure nothing is cached, no observers are attached
                                // and getAddress is not called, so the form stays without area
                                // data.
                                dismissProgressDialog();
                                showToast("获取地区数据失败");
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            dismissProgressDialog();
                            showToast("获取地区数据失败");
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
        }
    }
    /**
     * Fills the province wheel and attaches a listener to each of the three wheels. Each listener
     * rebuilds the wheels below it and recomputes the ids from the chosen row.
     */
    private void initLoopView() {
        /**
         * 第一级   省级
         */
        for (int i = 0; i < provinceList.size(); i++) {
            // Provinces whose names contain any of the four listed substrings are left out of both
            // firstList and areaIdList, so the two stay aligned.
            if(provinceList.get(i).getName().contains("台湾")|| provinceList.get(i).getName().contains("香港")
                    || provinceList.get(i).getName().contains("澳门") || provinceList.get(i).getName().contains("海外")){

            }else{
                firstList.add(provinceList.get(i).getName());
                areaIdList.add(provinceList.get(i).getId()+"");
            }
        }
        // Must come before the wheel setup, because it builds the dialog and assigns the three
        // LoopView fields.
        selectedPaymentOption();

        marketAdressLoopOne.setItems(firstList);
        marketAdressLoopOne.setCenterTextColor(Color.BLACK);
        marketAdressLoopOne.setDividerColor(Color.BLACK);
        marketAdressLoopOne.setOuterTextColor(getResources().getColor(R.color.evaluate_grey1));
        marketAdressLoopOne.setNotLoop();
        marketAdressLoopOne.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                twoList.clear();
                cityIds.clear();
                // The wheel index maps to a province id through areaIdList. Cities are those whose
                // pid, as text, equals that id.
                String s = areaIdList.get(index);
                for (AddressBean.DataBean cityModel : cityList) {
                    if ((cityModel.getPid()+"").equals(s)){
                        twoList.add(cityModel.getName());
                        cityIds.add(cityModel.getId()+"");
                    }
                }
                marketAdressLoopTwo.setItems(twoList);
                marketAdressLoopTwo.setCurrentPosition(0);

                threeList.clear();
                // The districts shown belong to the first city of the province. For example, if
                // cities 11 and 12 have pid 1, province 1 lists the districts whose pid is 11.
                // With no city, ss stays empty and no district matches.
                String ss ="";
                for (AddressBean.DataBean cityModel : cityList) {
                    if ((cityModel.getPid()+"").equals(s)){
                        ss = cityModel.getId()+"";
                        break;
                    }
                }
                for (AddressBean.DataBean areaModel : districtList) {
                    if ((areaModel.getPid()+"").equals(ss)){
                        threeList.add(areaModel.getName());
                    }
                }
                marketAdressLoopThree.setItems(threeList);
                marketAdressLoopThree.setCurrentPosition(0);

                provinceid = areaIdList.get(index);
                for (AddressBean.DataBean cityModel : cityList) {
                    // cityid is found by the name of the first listed city, taking the first row
                    // in cityList with that name.
                    if (cityModel.getName().equals(twoList.get(0))){
                        cityid = cityModel.getId()+"";
                        break;
                    }
                }
                for (AddressBean.DataBean areaModel : districtList) {
                    // An empty district list gets a single empty entry so that get(0) works.
                    // areaid then keeps its earlier value unless a district name matches.
                    if (threeList.isEmpty()){threeList.add("");}
                    if (areaModel.getName().equals(threeList.get(0))){
                        areaid = areaModel.getId()+"";
                        break;
                    }
                }
                Log.i("xbc", "onItemSelected: 省"+provinceid+"市"+cityid+"区"+areaid);
            }
        });
        /**
         * 第二级  市级
         */
        marketAdressLoopTwo.setCenterTextColor(Color.BLACK);
        marketAdressLoopTwo.setDividerColor(Color.BLACK);
        marketAdressLoopTwo.setOuterTextColor(getResources().getColor(R.color.evaluate_grey1));
        marketAdressLoopTwo.setNotLoop();
        marketAdressLoopTwo.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                threeList.clear();
                // The wheel index maps to a city id through cityIds, which the province listener
                // or setMyTwoData filled in the same order as twoList.
                String cityreal = cityIds.get(index);
                Log.i("xbc", "onItemSelected: "+cityreal);
                for (AddressBean.DataBean areaModel : districtList) {
                    if ((areaModel.getPid()+"").equals(cityreal)){
                        threeList.add(areaModel.getName());
                        Log.i("xbc", "onItemSelected: "+areaModel.toString());
                    }
                }
                marketAdressLoopThree.setItems(threeList);
                marketAdressLoopThree.setCurrentPosition(0);
                for (AddressBean.DataBean cityModel : cityList) {
                    if ((cityModel.getId()+"").equals(cityreal)){
                        cityid = cityModel.getId()+"";
                        break;
                    }
                }
                // Cleared first so that an id from the previous city cannot survive when no
                // district name matches.
                areaid = null;
                for (AddressBean.DataBean areaModel : districtList) {
                    if (threeList.isEmpty()){
                        threeList.add("");
                    }
                    if (areaModel.getName().equals(threeList.get(0))){
                        areaid = areaModel.getId()+"";
                        break;
                    }
                }
                Log.i("xbc", "onItemSelected: 省"+provinceid+"市"+cityid+"区"+areaid);
            }
        });
        /**
         * 第三级  县级
         */
        marketAdressLoopThree.setCenterTextColor(Color.BLACK);
        marketAdressLoopThree.setDividerColor(Color.BLACK);
        marketAdressLoopThree.setOuterTextColor(getResources().getColor(R.color.evaluate_grey1));
        marketAdressLoopThree.setNotLoop();
        marketAdressLoopThree.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                for (AddressBean.DataBean areaModel : districtList) {
                    // The pid check keeps a same-named district under another city from being
                    // picked.
                    if (areaModel.getName().equals(threeList.get(index)) && (areaModel.getPid()+"").equals(cityid)){
                        areaid = areaModel.getId()+"";
                        break;
                    }
                }
                Log.i("xbc", "onItemSelected: 省"+provinceid+"市"+cityid+"区"+areaid);
            }
        });
    }

    /**
     * Rebuilds the city and district wheels from the saved cityid and areaid. The siblings are all
     * rows sharing the pid of the saved row, and each wheel is then positioned on the saved id. If
     * the saved id is not in the table, that wheel gets an empty list.
     */
    private void setMyTwoData(){
        twoList.clear();
        cityIds.clear();
        for (AddressBean.DataBean cityModel : cityList) {
            if ((cityModel.getId()+"").equals(cityid)){
                for (AddressBean.DataBean model : cityList) {
                    if (cityModel.getPid() == model.getPid()){
                        twoList.add(model.getName());
                        cityIds.add(model.getId()+"");
                    }
                }
                break;
            }
        }
        marketAdressLoopTwo.setItems(twoList);
        // The index is looked up in cityIds because twoList could hold repeated names.
        for (int i = 0; i < cityIds.size(); i++) {
            if (cityIds.get(i).equals(cityid)){
                marketAdressLoopTwo.setCurrentPosition(i);
                break;
            }
        }

        // threeIds is filled only here, so the positioning below can match by id.
        threeIds.clear();
        threeList.clear();
        for (AddressBean.DataBean areaModel : districtList) {
            if ((areaModel.getId()+"").equals(areaid)){
                for (AddressBean.DataBean model : districtList) {
                    if (areaModel.getPid() == model.getPid()){
                        threeList.add(model.getName());
                        threeIds.add(model.getId()+"");
                    }
                }
                break;
            }
        }
        marketAdressLoopThree.setItems(threeList);
        for (int i = 0; i < threeIds.size(); i++) {
            if (threeIds.get(i).equals(areaid)){
                marketAdressLoopThree.setCurrentPosition(i);
                break;
            }
        }
    }

    /**
     * One handler for the clear icons, confirm, the area picker and the toggle.
     */
    @OnClick({R.id.img_address_delete_name, R.id.img_address_delete_phone, R.id.img_address_delete_detail, R.id.btn_address_confirm, R.id.framelayout_address_cection, R.id.layout_select})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_address_delete_name://清空收货人
                etAddressName.setText("");
                break;
            case R.id.img_address_delete_phone://清空联系电话
                etAddressPhone.setText("");
                break;
            case R.id.img_address_delete_detail://清空详细地址
                etAddressDetail.setText("");
                break;
            case R.id.btn_address_confirm://确定
                MedicalPatientAddressModel.Addressdata data = getFilledAddressData();
                if (data != null) {
                    showProgressDialog();
                    viewModel.addMallAddressSave(data);
                }
                break;
            case R.id.framelayout_address_cection://选择地区
                // dialog is built in initLoopView, so a tap before the area data loads does
                // nothing.
                if (dialog != null) {
                    dialog.show();
                    if (!TextUtils.isEmpty(provinceid)){
                        // provinceid always comes from areaIdList, so indexOf finds it.
                        // setMyTwoData then restores the two lower wheels to the earlier choice.
                        marketAdressLoopOne.setCurrentPosition(areaIdList.indexOf(provinceid));
                        setMyTwoData();
                    }
                }
                break;
            // Each tap flips isselect. Going from unselected sets selecttype "1" with the
            // imgselectl icon, and going back sets "0" with imgselecth.
            case R.id.layout_select://切换选中状态
                if (isselect) {
                    selecttype = "0";
                    imgselect.setImageResource(R.mipmap.imgselecth);
                } else {
                    selecttype = "1";
                    imgselect.setImageResource(R.mipmap.imgselectl);
                }
                isselect = !isselect;
                break;
            default:
                break;
        }
    }

    /**
     * 检查必填项
     */
    private MedicalPatientAddressModel.Addressdata getFilledAddressData() {
        // Checks run in form order and stop at the first failure, which shows its toast and
        // returns null; confirm sends nothing then.
        String name = etAddressName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人");
            return null;
        }
        String phone = etAddressPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系电话");
            return null;
        } else if (phone.length() != 11) {
            showToast("您的手机号不合法");
            return null;
        }

        String strtvAddressSection = tvAddressSection.getText().toString();
        if (TextUtils.isEmpty(strtvAddressSection)) {
            showToast("请输入所在地区");
            return null;
        }

        String detail = etAddressDetail.getText().toString();
        // A detail of 4 characters fails and one of 5 passes.
        if (TextUtils.isEmpty(detail) || detail.length() < 5) {
            showToast("详细地址不能少于5个字");
            return null;
        }
        // The ids are checked separately from the section text, because that text can be filled
        // while an id is still null. For example, a district wheel with no match leaves areaid
        // null.
        if (TextUtils.isEmpty(provinceid) || TextUtils.isEmpty(cityid) || TextUtils.isEmpty(areaid)) {
            showToast("请选择正确的所在地区");
            return null;
        }
        return new MedicalPatientAddressModel.Addressdata(name, phone, provinceid, cityid, areaid, detail,selecttype);
    }
    /**
     * Builds the bottom dialog holding the three wheels and their OK and cancel buttons. It must
     * run before any code touches the LoopView fields.
     */
    private void selectedPaymentOption() {
        dialog = new Dialog(getFragmentContext(), R.style.BottomPullDialogStyle);
        LinearLayout content = (LinearLayout) LayoutInflater.from(getFragmentContext()).inflate(R.layout.view_market_address_alert, null);
        marketAdressLoopOne = (LoopView) content.findViewById(R.id.market_adress_loop_one);
        marketAdressLoopTwo = (LoopView) content.findViewById(R.id.market_adress_loop_two);
        marketAdressLoopThree = (LoopView) content.findViewById(R.id.market_adress_loop_thress);
        content.findViewById(R.id.market_adress_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    // The selected wheel indexes go back into the lists. The names are joined with
                    // no separator, so picks "A", "B" and "C" show as "ABC". An empty city or
                    // district list adds nothing.
                    String s1 = firstList.get(marketAdressLoopOne.getSelectedItem());
                    String s2 = twoList.isEmpty() ? "" : twoList.get(marketAdressLoopTwo.getSelectedItem());
                    String s3 = threeList.isEmpty() ? "" : threeList.get(marketAdressLoopThree.getSelectedItem());
                    tvAddressSection.setText(s1 + s2 + s3);
                }
            }
        });
        // Only the shown text is left as it was. The ids were already updated by the wheel
        // listeners while scrolling.
        content.findViewById(R.id.market_adress_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // Measuring with zero specs lets the content take its natural height, which becomes the
        // window height, while the width spans the whole screen.
        content.measure(0,0);
        lp.height = content.getMeasuredHeight();
        lp.alpha = 9f;
        window.setAttributes(lp);

    }

    private void setData(MedicalPatientAddressModel items) {

    }


}
