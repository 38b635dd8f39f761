/*
 * Searches medicines as the user types and hands the chosen one back over EventBus. Each non-blank
 * change to et_search calls viewModel.searchMedicine, and the observer acts only on SUCCESS
 * results. A result shows either a "no results" message or the list. Tapping an item posts the
 * selection and a finish_medicine_list event, then closes the screen. Cancel and the back key
 * close it with the same transition.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.viewmodel.MedicineSearchViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MedicineItemAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MedicineModel;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MedicineSearchActivity extends BaseActivity {

    @BindView(R.id.rl_cancel)
    RelativeLayout rl_cancel;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;
    @BindView(R.id.et_search)
    EditText et_search;
    private MedicineSearchViewModel viewModel;
    private MedicineItemAdapter medicineItemAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_search;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        initData();
    }

    @Override
    protected void initHttpData() {

    }

    private void initData() {

        viewModel = ViewModelProviders.of(this).get(MedicineSearchViewModel.class);
        viewModel.getData().observe(this, new Observer<List<MedicineModel>>() {
            @Override
            public void onChanged(List<MedicineModel> data) {
                // Any status other than SUCCESS is ignored, so the screen keeps whatever it last
                // showed.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        handSearchData(data);
                        break;
                    default:
                        break;
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so whitespace-only input counts as empty and hides both the
                // list and the message instead of searching.
                String text = s.toString().trim();
                if (!text.equals("")) {
                    viewModel.searchMedicine(text);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    tv_search_result.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void handSearchData(List<MedicineModel> data) {
        // On an empty result, the message quotes the field's current trimmed text.
        if (CommentUtil.isEmpty(data)) {
            recyclerview.setVisibility(View.GONE);
            tv_search_result.setVisibility(View.VISIBLE);
            String text = et_search.getText().toString().trim();
            tv_search_result.setText("没有查询到 “" + text + "”相关结果");
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            tv_search_result.setVisibility(View.GONE);
            initRecyclerview(data);
        }
    }

    private void initRecyclerview(List<MedicineModel> data) {
        // The adapter is built once; later results only replace its data, so the click listener
        // and layout manager are set up a single time.
        if (medicineItemAdapter != null) {
            medicineItemAdapter.setMedicineModels(data);
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        medicineItemAdapter = new MedicineItemAdapter(data);
        medicineItemAdapter.setOnItemClickListener(new MedicineItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MedicineModel medicineModel) {
                // The selected medicine is posted first, then the finish event, and only then does
                // this screen remove itself.
                EventBusModel eventBusModel = new EventBusModel("on_selected_medicine", medicineModel);
                EventBus.getDefault().post(eventBusModel);
                EventBusModel eventFinishModel = new EventBusModel("finish_medicine_list", null);
                EventBus.getDefault().post(eventFinishModel);
                removeActivity(MedicineSearchActivity.this);
            }
        });
        recyclerview.setAdapter(medicineItemAdapter);
    }

    @OnClick({R.id.rl_cancel})
    public void onViewClicked(View view) {
        // Closes the screen and overrides the transition with the splash animations.
        if (view.getId() == R.id.rl_cancel) {
            removeActivity(this);
            overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press and closes with the same animation as the cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
