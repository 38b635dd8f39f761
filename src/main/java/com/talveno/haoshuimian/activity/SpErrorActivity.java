/*
 * Lists error messages stored in user preferences as a horizontal, snapping carousel, or shows an
 * empty-state view when none are stored. initView reads the stored count first and builds the list
 * only when it is positive. initRecyclerview then loads one message per key, numbered from zero up
 * to count minus one. The screen makes no network request.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.SpErrorAdapter;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.Version4NoDataView;

import java.util.ArrayList;
import java.util.List;

public class SpErrorActivity extends BaseActivity {



    @BindView(R.id.rcy_sp_error)
    RecyclerView rcySpError;

    @BindView(R.id.no_data)
    Version4NoDataView noData;

    @Override
    protected void initView() {

        setMyTitle("error");
        // A missing count defaults to 0, which selects the empty-state branch.
        int count = UserSPUtil.getInt("sp_error_total_count", 0);
        if (count>0){
            noData.setVisibility(View.GONE);
            rcySpError.setVisibility(View.VISIBLE);
            initRecyclerview(count);
        }else {
            rcySpError.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }

    }

    private void initRecyclerview(int count) {
        List<String> errorResources = new ArrayList<>();
        // For example, a count of 3 reads "sp_error_msg0", "sp_error_msg1" and "sp_error_msg2" in
        // that order, so each list position matches its key index.
        for (int i=0;i<count;i++){
            String errorMsg = UserSPUtil.getString("sp_error_msg"+i);
            errorResources.add(errorMsg);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rcySpError.setLayoutManager(linearLayoutManager);
        SpErrorAdapter adapter = new SpErrorAdapter(errorResources,this);
        rcySpError.setAdapter(adapter);

        // The snap helper settles on the nearest item after a fling, so the carousel rests on one
        // message at a time.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rcySpError);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sp_error;
    }

    @Override
    protected void initHttpData() {



    }
}
