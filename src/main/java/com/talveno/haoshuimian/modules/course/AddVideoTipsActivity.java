/*
 * Lets the user write a text note and send it through CbtTrendViewModel. The title bar's send
 * action checks the text, shows a progress dialog and calls addCbtTrend with the "type" value from
 * the launching intent. An observer on the view model's addCbtTrend LiveData closes the dialog and
 * either finishes with RESULT_OK or shows an error toast. The click handler reads viewModel, which
 * is only assigned in initHttpData.
 */
package com.talveno.haoshuimian.modules.course;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.viewmodel.CbtTrendViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;

import xyz.bboylin.universialtoast.UniversalToast;

public class AddVideoTipsActivity extends BaseActivity {

	@BindView(R.id.et_add_tips)
	EditText etAddTips;

	private CbtTrendViewModel viewModel;
	/**
	 * Value of the launching intent's "type" extra, passed unchanged to addCbtTrend; it is null
	 * when the extra is absent.
	 */
	private String type;

	@Override
	protected void initView() {
		type = getIntent().getStringExtra("type");
		setMyTitle("撰写心得");
		getMyTitleBarView().setRightText("发送", Color.parseColor("#333333"), 12, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String s = etAddTips.getText().toString();
				// TextUtils.isEmpty is true only for null or zero length, so whitespace-only text
				// such as "  " still gets sent.
				if (TextUtils.isEmpty(s)) {
					UniversalToast.makeText(AddVideoTipsActivity.this, "内容不能为空", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
					return;
				}
				// The dialog stays up until the observer below receives a value.
				showProgressDialog();
				viewModel.addCbtTrend(type, s);
			}
		});
	}

	@Override
	protected void initHttpData() {
		viewModel = ViewModelProviders.of(this).get(CbtTrendViewModel.class);
		viewModel.addCbtTrend.observe(this, new Observer<String>() {
			@Override
			public void onChanged(@Nullable String s) {
				dismissProgressDialog();
				// A non-null value counts as success and a null value as failure. RESULT_OK tells
				// the launching screen that a note was posted.
				if (s != null) {
					UniversalToast.makeText(AddVideoTipsActivity.this, "发送成功", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showSuccess();
					setResult(RESULT_OK);
					finish();
				} else {
					UniversalToast.makeText(AddVideoTipsActivity.this, "发送失败", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showError();
				}
			}
		});
	}

	@Override
	protected int getContentLayoutRes() {
		return R.layout.activity_add_video_tips;
	}

}
