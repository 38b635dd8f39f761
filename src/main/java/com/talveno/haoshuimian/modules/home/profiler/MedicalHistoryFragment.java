/*
 * Shows and edits a sleep-related medical-history form: six single-choice answers stored under
 * keys t1 to t6, a multi-select grid of family members saved as one comma-joined string under t21,
 * and a display-only grid of t4extra entries. Loaded data comes from the activity-scoped
 * BaseInfoViewModel, whose LiveData feeds setData, which copies each answer into its TextView and
 * marks matching grid entries. Each picker choice or grid tap goes back out through saveInfo to
 * viewModel.saveHistoryInfo. Picker labels change only when that save reports success, while grid
 * selections change at once. Both adapters hold references to mBeanList and t4extraList, so those
 * lists are changed in place and followed by notifyDataSetChanged.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveno.haoshuimian.MVP.viewmodel.BaseInfoViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.MyHistoryAdapter;
import com.talveno.haoshuimian.adapter.MyHistoryT4Adapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.MyBaseInfoModel;
import com.talveno.haoshuimian.model.MyMedicalHistory;
import com.talveno.haoshuimian.model.QuestionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MedicalHistoryFragment extends BaseFragment {

    private OptionsPickerView loseSleepOptions;

    private OptionsPickerView eatMedicineOptions;

    private OptionsPickerView historyOptions;

    private OptionsPickerView familyOptions;

    private OptionsPickerView dhOptions;

    private OptionsPickerView legOptions;

    private MyHistoryAdapter mMyHistoryAdapter;

    private MyHistoryT4Adapter mMyHistorT4yAdapter;

    /**
     * Family-member entries behind the t21 grid; index 0 is "无", which the click handler keeps
     * exclusive of every other entry.
     */
    private List<QuestionBean> mBeanList;

    private List<QuestionBean> mBeanList2;

    private boolean mIsHas;

    private List<String> t21List;

    private StringBuffer t21String;

    Unbinder unbinder;
    private BaseInfoViewModel viewModel;

    /**
     * Indexes 0 to 5 follow the six pickers in initOptionDialog order, and index 6 is the
     * family-member grid; the success switch in saveInfo handles only t1 to t6.
     */
    private String[] keys = new String[]{
            "t1", "t2", "t3", "t4", "t5", "t6", "t21"
    };

    @BindView(R.id.tv_lose_sleep_result)
    TextView tv_lose_sleep_result;
    @BindView(R.id.tv_eat_medicine_result)
    TextView tv_eat_medicine_result;
    @BindView(R.id.tv_history_result)
    TextView tv_history_result;
    @BindView(R.id.tv_family_history)
    TextView tv_family_history;
    @BindView(R.id.tv_dh_result)
    TextView tv_dh_result;
    @BindView(R.id.tv_leg_result)
    TextView tv_leg_result;
    @BindView(R.id.history_t4_rv)
    RecyclerView historyT4Rv;
    @BindView(R.id.history_rv)
    RecyclerView historyRv;
    /**
     * Names currently selected in the t21 grid, in tap order; setData replaces this with a new
     * list parsed from the loaded string, which is fine because no adapter holds it.
     */
    private List<String> msgList=new ArrayList<>();
    /**
     * Backing list of the t4extra adapter, so it must be cleared and refilled in place rather than
     * reassigned, or the grid would keep showing the old list.
     */
    private List<String> t4extraList = new ArrayList<>();
    private MyMedicalHistory myMedicalHistory;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_medical_history;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Pickers are built before any click can reach onViewClicked, which passes these fields to
        // openOption.
        initOptionDialog();
        mBeanList = new ArrayList<>();
        mBeanList2 = new ArrayList<>();
        t21List = new ArrayList<>();
        t21String = new StringBuffer();
        // Scoped to the activity, so every fragment of that activity that asks for
        // BaseInfoViewModel gets the same instance and data.
        viewModel = ViewModelProviders.of(getActivity()).get(BaseInfoViewModel.class);
        // Tied to this fragment's lifecycle; each non-null update replaces myMedicalHistory and
        // redraws, while a null update is ignored and leaves the shown values alone.
        viewModel.getData().observe(this, new Observer<MyBaseInfoModel>() {
            @Override
            public void onChanged(MyBaseInfoModel myBaseInfoModel) {
                if(myBaseInfoModel != null){
                    myMedicalHistory = myBaseInfoModel.getMed();
                    setData();
                }
            }
        });
        mMyHistorT4yAdapter = new MyHistoryT4Adapter(t4extraList);
        historyT4Rv.setLayoutManager(new GridLayoutManager(getFragmentContext(), 3));
        historyT4Rv.setAdapter(mMyHistorT4yAdapter);
        // The adapter keeps mBeanList itself, so the entries added below show up once
        // notifyDataSetChanged runs.
        mMyHistoryAdapter = new MyHistoryAdapter(mBeanList);
        historyRv.setLayoutManager(new GridLayoutManager(getFragmentContext(), 3));
        historyRv.setAdapter(mMyHistoryAdapter);
        mBeanList.add(new QuestionBean("无", false));
        mBeanList.add(new QuestionBean("祖父", false));
        mBeanList.add(new QuestionBean("祖母", false));
        mBeanList.add(new QuestionBean("外祖父", false));
        mBeanList.add(new QuestionBean("外祖母", false));
        mBeanList.add(new QuestionBean("父亲", false));
        mBeanList.add(new QuestionBean("母亲", false));
        mBeanList.add(new QuestionBean("哥哥", false));
        mBeanList.add(new QuestionBean("弟弟", false));
        mBeanList.add(new QuestionBean("姐姐", false));
        mBeanList.add(new QuestionBean("妹妹", false));
        mMyHistoryAdapter.notifyDataSetChanged();
        mBeanList2.add(new QuestionBean("无", false));
        mBeanList2.add(new QuestionBean("祖父", false));
        mBeanList2.add(new QuestionBean("祖母", false));
        mBeanList2.add(new QuestionBean("外祖父", false));
        mBeanList2.add(new QuestionBean("外祖母", false));
        mBeanList2.add(new QuestionBean("父亲", false));
        mBeanList2.add(new QuestionBean("母亲", false));
        mBeanList2.add(new QuestionBean("哥哥", false));
        mBeanList2.add(new QuestionBean("弟弟", false));
        mBeanList2.add(new QuestionBean("姐姐", false));
        mBeanList2.add(new QuestionBean("妹妹", false));
        mMyHistorT4yAdapter.notifyDataSetChanged();

        // Reapplies history that was received before the grid entries existed; setData returns at
        // once while myMedicalHistory is still null.
        setData();

        mMyHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping "无" empties the selection first, so turning it on leaves msgList as
                // ["无"] with every other entry cleared, and turning it off leaves nothing
                // selected.
                if (position==0){
                    msgList.clear();
                    mBeanList.get(position).setSelect(!mBeanList.get(position).isSelect());
                    if (mBeanList.get(position).isSelect()){
                        msgList.add(mBeanList.get(position).getName());
                        for (int i = 0; i < mBeanList.size(); i++) {
                                if (i==0){
                                    mBeanList.get(i).setSelect(true);
                                }else{
                                    mBeanList.get(i).setSelect(false);
                                }
                        }
                    }else{
                        mBeanList.get(position).setSelect(false);
                        for (int i = 0; i <msgList.size() ; i++) {
                            if (msgList.get(i).equals("无")){
                                msgList.remove(i);
                            }
                        }
                    }
                }else{
                    // Any other entry switches "无" off and drops it from msgList before toggling
                    // itself. Example: with ["无"] selected, tapping 祖父 at position 1 leaves
                    // msgList as ["祖父"].
                    mBeanList.get(0).setSelect(false);
                    msgList.remove("无");
                    mBeanList.get(position).setSelect(!mBeanList.get(position).isSelect());
                    if (mBeanList.get(position).isSelect()){
                        msgList.add(mBeanList.get(position).getName());
                    }else{
                        msgList.remove(mBeanList.get(position).getName());
                    }
                }
                mMyHistoryAdapter.notifyDataSetChanged();
                // The whole selection is saved on every tap; ["祖父","母亲"] is sent as "祖父,母亲", and
                // an empty selection as "". No success case exists for t21, so the grid relies on
                // the local toggle above.
                saveInfo(keys[6], listToString(msgList));
                Log.i("xbc", "onItemClick: " +msgList.toString());
            }
        });

    }

    /**
     * Joins the items with commas and no spaces: ["a","b"] gives "a,b", a single item gives just
     * that item, an empty list gives "", and null gives null. The flag skips the separator before
     * the first item.
     */
    public  String listToString(List<String> stringList) {
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * Copies each answer from myMedicalHistory into the screen, using the placeholder text for
     * empty answers, then rebuilds the family-member selection and the t4extra grid.
     */
    private void setData() {
        if(myMedicalHistory == null){
            return;
        }
        String t1 = myMedicalHistory.getT1();
        if(!TextUtils.isEmpty(t1)){
            tv_lose_sleep_result.setText(t1);
        }else{
            tv_lose_sleep_result.setText("请选择");
        }

        String t2 = myMedicalHistory.getT2();
        if(!TextUtils.isEmpty(t2)){
            tv_eat_medicine_result.setText(t2);
        }else{
            tv_eat_medicine_result.setText("请选择");
        }

        String t3 = myMedicalHistory.getT3();
        if(!TextUtils.isEmpty(t3)){
            tv_history_result.setText(t3);
        }else{
            tv_history_result.setText("请选择");
        }

        // Unlike the other answers, an empty t4 hides its label instead of showing the
        // placeholder.
        String t4 = myMedicalHistory.getT4();
        if(!TextUtils.isEmpty(t4)){
            tv_family_history.setVisibility(View.VISIBLE);
            tv_family_history.setText(t4);
        }else{
            tv_family_history.setVisibility(View.GONE);
            tv_family_history.setText("请选择");
        }

        String t5 = myMedicalHistory.getT5();
        if(!TextUtils.isEmpty(t5)){
            tv_dh_result.setText(t5);
        }else{
            tv_dh_result.setText("请选择");
        }

        String t6 = myMedicalHistory.getT6();
        if(!TextUtils.isEmpty(t6)){
            tv_leg_result.setText(t6);
        }else{
            tv_leg_result.setText("请选择");
        }

        String t21 = myMedicalHistory.getT21() ;
        // An empty t21 splits into a single "" token; remove("") below drops the first such token
        // so it matches no entry. Example: "祖父,母亲" gives ["祖父","母亲"].
        String[] split = t21.split(",");
        Log.i("xbc", "setData: " + split.toString());
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList because the
        // click handler later adds to and removes from msgList.
        msgList = new ArrayList<>(Arrays.asList(split));
        msgList.remove("");
            // Only turns on entries whose names appear in the string; entries not named keep
            // whatever selection they already had.
            for (int i = 0; i <mBeanList.size(); i++) {
                for (int j= 0 ; j<msgList.size(); j++){
                    if (mBeanList.get(i).getName().equals(msgList.get(j))){
                        mBeanList.get(i).setSelect(true);
                    }
                }
        }
            // Needed because the entries were changed directly rather than through the adapter.
            mMyHistoryAdapter.notifyDataSetChanged();

        List<String> t4extra = myMedicalHistory.getT4extra();
        Log.i("xbc", "setData: " + t4extra.size());
        // The grid shows only when t4extra has entries and none of them is "无"; the list is still
        // refilled in both of those cases, and cleared when t4extra is empty.
        if(t4extra.size() != 0){
            historyT4Rv.setVisibility(View.VISIBLE);
            t4extraList.clear();
            t4extraList.addAll(t4extra);
            if(t4extra.contains("无")){
                historyT4Rv.setVisibility(View.GONE);
            }
        }else{
            t4extraList.clear();
            historyT4Rv.setVisibility(View.GONE);
        }
        mMyHistorT4yAdapter.notifyDataSetChanged();
    }


    /**
     * Builds six single-column pickers, one per question. Each listener turns the chosen row index
     * into its label and saves it under the matching key, so the on-screen text waits for
     * saveInfo's success callback.
     */
    private void initOptionDialog() {
        loseSleepOptions = new OptionsPickerView(getFragmentContext());
        ArrayList<String> loseSleeps = new ArrayList<>();
        loseSleeps.add("<1个月");
        loseSleeps.add("1~3个月");
        loseSleeps.add("3~6个月");
        loseSleeps.add("6个月~1年");
        loseSleeps.add("1年~3年");
        loseSleeps.add("3年~5年");
        loseSleeps.add("5年~10年");
        loseSleepOptions.setTitle("失眠时间");
        loseSleepOptions.setPicker(loseSleeps);
        loseSleepOptions.setCyclic(false);
        loseSleepOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Example: picking the third row gives options1 = 2, so "3~6个月" is saved under t1.
                // The second and third indexes are not used by this single-column picker.
                saveInfo(keys[0], loseSleeps.get(options1));
            }
        });

        eatMedicineOptions = new OptionsPickerView(getFragmentContext());
        ArrayList<String> eat_medicines = new ArrayList<>();
        eat_medicines.add("否");
        eat_medicines.add("是");
        eatMedicineOptions.setTitle("是否服用催眠药物");
        eatMedicineOptions.setPicker(eat_medicines);
        eatMedicineOptions.setCyclic(false);
        eatMedicineOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[1], eat_medicines.get(options1));
            }
        });

        historyOptions = new OptionsPickerView(getFragmentContext());
        ArrayList<String> historys = new ArrayList<>();
        historys.add("否");
        historys.add("是");
        historyOptions.setTitle("既往史");
        historyOptions.setPicker(historys);
        historyOptions.setCyclic(false);
        historyOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[2], historys.get(options1));
            }
        });

        familyOptions = new OptionsPickerView(getFragmentContext());
        ArrayList<String> familys = new ArrayList<>();
        familys.add("否");
        familys.add("是");
        familyOptions.setTitle("家族史");
        familyOptions.setPicker(familys);
        familyOptions.setCyclic(false);
        familyOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[3], familys.get(options1));
            }
        });

        dhOptions = new OptionsPickerView(getFragmentContext());
        ArrayList<String> dhs = new ArrayList<>();
        dhs.add("没有");
        dhs.add("每周一次");
        dhs.add("每周二次");
        dhs.add("每周三次及以上");
        dhOptions.setTitle("是否打鼾");
        dhOptions.setPicker(dhs);
        dhOptions.setCyclic(false);
        dhOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[4], dhs.get(options1));
            }
        });

        legOptions = new OptionsPickerView(getFragmentContext());
        ArrayList<String> legs = new ArrayList<>();
        legs.add("没有");
        legs.add("每周一次");
        legs.add("每周二次");
        legs.add("每周三次及以上");
        legOptions.setTitle("睡觉腿是否抽动?");
        legOptions.setPicker(legs);
        legOptions.setCyclic(false);
        legOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                saveInfo(keys[5], legs.get(options1));
            }
        });
    }

    /**
     * Routes a tap on one of six question rows to its picker; each row id maps to exactly one
     * picker field.
     */
    @OnClick({R.id.ll_lose_sleep, R.id.ll_is_eat_medicine, R.id.ll_history, R.id.ll_family_history, R.id.ll_is_dh, R.id.ll_leg_s})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lose_sleep://失眠时间
                openOption(loseSleepOptions);
                break;
            case R.id.ll_is_eat_medicine://是否服用催眠药物
                openOption(eatMedicineOptions);
                break;
            case R.id.ll_history://既往病史
                openOption(historyOptions);
                break;
            case R.id.ll_family_history://家族史
                openOption(familyOptions);
                break;
            case R.id.ll_is_dh://是否打鼾

                openOption(dhOptions);
                break;
            case R.id.ll_leg_s://睡觉腿是否抽动
                openOption(legOptions);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one key/value pair to the view model. On success the label for that key shows the
     * saved value, so a failed save leaves the old text in place.
     */
    private void saveInfo(String key, String value) {
        viewModel.saveHistoryInfo(key, value, new BaseInfoViewModel.BaseInfoListener() {
            @Override
            public void onSuccess(String key, String value, String other) {
                // Switches on the key passed back by the callback, which hides the outer parameter
                // of the same name; t21 has no case, so a success for it changes no text.
                switch (key){
                    case "t1":
                        tv_lose_sleep_result.setText(value);
                        break;
                    case "t2":
                        tv_eat_medicine_result.setText(value);
                        break;
                    case "t3":
                        tv_history_result.setText(value);
                        break;
                    case "t4":
                        tv_family_history.setText(value);
                        break;
                    case "t5":
                        tv_dh_result.setText(value);
                        break;
                    case "t6":
                        tv_leg_result.setText(value);
                        break;
                }
            }
        });
    }

    @Override
    protected void initHttpData() {

    }


    /**
     * Ignores a picker that was never built and does not show one that is already open, so
     * repeated taps on a row leave a single picker on screen.
     */
    private void openOption(OptionsPickerView optionsPickerView) {
        if (optionsPickerView != null) {
            if (!optionsPickerView.isShowing()) {
                optionsPickerView.show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the bound view references when the view is destroyed, while the fragment itself may
     * live on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
