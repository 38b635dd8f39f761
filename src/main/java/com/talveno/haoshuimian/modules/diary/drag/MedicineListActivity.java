/*
 * Lets the user pick a medicine from two linked lists: categories, and the medicines of the
 * selected category. initHttpData asks the view model for base data, which supplies the categories
 * and the user's frequent medicines. The frequent medicines appear under an extra category at the
 * top. Tapping any other category asks the view model for its medicines, which arrive through
 * medicineTypeListLiveData and replace the detail list. Choosing a medicine posts it as
 * on_selected_medicine over EventBus and closes the screen.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.viewmodel.MedicineListViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MedicineAllItemAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.MedicineItemAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MedicineAllModel;
import com.talveno.haoshuimian.model.MedicineData;
import com.talveno.haoshuimian.model.MedicineModel;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MedicineListActivity extends BaseActivity {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rcy_medicine_List)
    RecyclerView rcyMedicineList;
    @BindView(R.id.rcy_medicine_detail)
    RecyclerView rcyMedicineDetail;
    @BindView(R.id.tv_upload_medicine)
    TextView tvUploadMedicine;
    @BindView(R.id.title_bar_medicine_list)
    WhiteTitleBarViewWithLine titleBarMedicineList;
    private MedicineListViewModel viewModel;
    private MedicineItemAdapter medicineItemAdapter;

    /**
     * Marker for the extra frequent-medicines category. The category click handler matches it so
     * that entry is served from oftenUseBrand instead of the view model.
     */
    private final static String ID_OF_MY_OFTEN_USE_MEDICINE = "id_of_my_often_use_medicine";
    private static final String TAG = "MedicineListActivity";
    /**
     * Own copy of the frequent medicines, kept so the detail list can switch back to them after
     * showing another category.
     */
    private List<MedicineModel> oftenUseBrand = new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_list;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        titleBarMedicineList.setTittle("选择药物名称");
        titleBarMedicineList.getBottomLine().setVisibility(View.GONE);
        titleBarMedicineList.setBackgroundColor(Color.parseColor("#F9F8F9"));
        initData();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(MedicineListViewModel.class);
        // Only the SUCCESS status is handled; any other status leaves the screen unchanged.
        viewModel.getData().observe(this, new Observer<MedicineData>() {
            @Override
            public void onChanged(MedicineData data) {
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        if (null != data) {
                            handBaseHttpData(data);
                        } else {
                            showToast("暂无药物信息");
                        }
                        break;
                }
            }
        });
        // Category results land here; a null list leaves the detail list as it is.
        viewModel.medicineTypeListLiveData.observe(this, new Observer<List<MedicineModel>>() {
            @Override
            public void onChanged(List<MedicineModel> medicineModels) {
                if (null != medicineModels) {
                    initOftenRecyclerView(medicineModels);
                }
            }
        });
    }

    /**
     * A null or empty chemicals list is replaced by a new empty list so the frequent category can
     * still be inserted. For example, with two categories and a non-empty mybrand, the category
     * list grows to three, with the frequent entry selected at index 0, and the detail list shows
     * the frequent medicines. With no mybrand, no entry is added and the detail list is not filled
     * here.
     */
    private void handBaseHttpData(MedicineData data) {
        List<MedicineModel> mybrand = data.getMybrand();
        List<MedicineAllModel> allModels = data.getChemicals();
        if (CommentUtil.isEmpty(allModels)) {
            allModels = new ArrayList<>();
        }
        if (!CommentUtil.isEmpty(mybrand)) {
            this.oftenUseBrand.clear();
            this.oftenUseBrand.addAll(mybrand);
            initOftenRecyclerView(this.oftenUseBrand);
            MedicineAllModel medicineAllModel = new MedicineAllModel(ID_OF_MY_OFTEN_USE_MEDICINE, "我的常用药物");
            medicineAllModel.setSelect(true);
            allModels.add(0, medicineAllModel);
        }
        initAllRecyclerView(allModels);
    }

    @Override
    protected void refreshView() {
        // Reuses initHttpData, so a refresh rebuilds both lists from fresh base data.
        super.refreshView();
        initHttpData();
    }

    /**
     * The first call sets up the detail list and its click handler; later calls only swap new data
     * into the same adapter.
     */
    private void initOftenRecyclerView(List<MedicineModel> medicineModels) {
        if (null != medicineItemAdapter) {
            medicineItemAdapter.setMedicineModels(medicineModels);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyMedicineDetail.setLayoutManager(layoutManager);
        medicineItemAdapter = new MedicineItemAdapter(medicineModels);
        medicineItemAdapter.setOnItemClickListener(new MedicineItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, MedicineModel medicineModel) {
                onSelectedMedicine(medicineModel);
            }
        });
        rcyMedicineDetail.setAdapter(medicineItemAdapter);
    }

    /**
     * This list gets a new adapter on every call. The adapter is held only in a local variable, so
     * the field with the same name still points at the detail adapter.
     */
    private void initAllRecyclerView(List<MedicineAllModel> medicineModels) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyMedicineList.setLayoutManager(layoutManager);
        MedicineAllItemAdapter medicineItemAdapter = new MedicineAllItemAdapter(medicineModels);
        medicineItemAdapter.setOnItemClickListener(new MedicineAllItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String id, String content) {
                // Only index 0 can hold the frequent category, because handBaseHttpData inserts it
                // there; both the position and the content must match.
                if (postion == 0 && TextUtils.equals(content, ID_OF_MY_OFTEN_USE_MEDICINE)) {
                    initOftenRecyclerView(oftenUseBrand);
                } else {
                    viewModel.getMedicineList(content);
                }
            }
        });
        rcyMedicineList.setAdapter(medicineItemAdapter);
    }

    @Override
    protected void initHttpData() {
        viewModel.getBaseHttpData();
    }

    //选择药物
    private void onSelectedMedicine(MedicineModel medicineModel) {
        // The payload is the chosen MedicineModel, and subscribers filter on the code string; the
        // screen closes right after posting.
        EventBusModel model = new EventBusModel("on_selected_medicine", medicineModel);
        EventBus.getDefault().post(model);
        removeActivity(this);
    }

    @OnClick({R.id.ll_search, R.id.tv_upload_medicine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(MedicineSearchActivity.class);
                // Search opens with its own enter and exit animation, while upload uses the
                // default one.
                overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                break;
            case R.id.tv_upload_medicine:
                startActivity(new Intent(this, MedicineUploadPhotoActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishActivity(EventBusModel model) {
        // Closes when another screen posts finish_medicine_list and ignores every other code.
        if (model.getCode().equals("finish_medicine_list")) {
            removeActivity(this);
        }
    }

}
