package com.talveno.haoshuimian.MVP.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.MVP.fragment.CbtiQuestionFragment;
import com.talveno.haoshuimian.MVP.model.CbtiQuestionData;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.MVP.viewmodel.TrainVideoCbtiQuestionViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.model.SaveCbtiQuestionData;
import com.talveno.haoshuimian.model.SaveCbtiQuestionResult;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz after a CBT-I training video (the "videoId" extra): one question per page. An answered
 * question moves on to the next one; when every question has an answer they are sent, and the
 * result (score and comments) is shown. A quiz already done ("isdone" Y) is shown with its answers
 * and the next button pages through it.
 */
public class CbtiQuestionActivity extends BaseActivity {

    private String videoId;
    private TrainVideoCbtiQuestionViewModel viewModel;
    private MyViewPager viewPager;
    private TextView tvSubtitle;
    private TextView tvProgress;
    private TextView tvNext;
    private final List<CbtiQuestionData.Question> questions = new ArrayList<>();
    private final List<SaveCbtiQuestionData> answers = new ArrayList<>();
    private boolean alreadyDone;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_cbti_question;
    }

    @Override
    protected void initView() {
        setMyTitle("课后测试");
        videoId = getIntent().getStringExtra("videoId");
        tvSubtitle = findViewById(R.id.tv_cbti_subtitle);
        tvProgress = findViewById(R.id.tv_cbti_progress);
        tvNext = findViewById(R.id.tv_cbti_next);
        viewPager = findViewById(R.id.vp_cbti_question);
        // Questions are answered in order; the pages move by answering or by the next button.
        viewPager.setNoScroll(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showProgress(position);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = viewPager.getCurrentItem() + 1;
                if (next < questions.size()) {
                    viewPager.setCurrentItem(next);
                } else {
                    finish();
                }
            }
        });

        viewModel = ViewModelProviders.of(this).get(TrainVideoCbtiQuestionViewModel.class);
        viewModel.getData().observe(this, new Observer<CbtiQuestionData>() {
            @Override
            public void onChanged(CbtiQuestionData data) {
                if (viewModel.getStatus() == Status.SUCCESS && data != null && data.lists != null && !data.lists.isEmpty()) {
                    showHaveDateView();
                    showQuestions(data);
                } else {
                    showNoDateView();
                }
            }
        });
        viewModel.saveCbtiQuestionMutableLiveData.observe(this, new Observer<SaveCbtiQuestionResult>() {
            @Override
            public void onChanged(SaveCbtiQuestionResult result) {
                dismissProgressDialog();
                if (result == null) {
                    showToast("提交失败，请稍后重试");
                    return;
                }
                showResult(result);
            }
        });
    }

    @Override
    protected void initHttpData() {
        viewModel.getHttpData(videoId, "N");
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
    }

    private void showQuestions(CbtiQuestionData data) {
        alreadyDone = "Y".equals(data.isdone);
        if (!TextUtils.isEmpty(data.title)) {
            setMyTitle(data.title);
        }
        tvSubtitle.setText(data.subtitle);
        tvSubtitle.setVisibility(TextUtils.isEmpty(data.subtitle) ? View.GONE : View.VISIBLE);
        questions.clear();
        questions.addAll(data.lists);
        answers.clear();
        List<Fragment> fragments = new ArrayList<>();
        for (CbtiQuestionData.Question question : questions) {
            fragments.add(CbtiQuestionFragment.newInstance(question, alreadyDone ? "Y" : "N"));
        }
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
        tvNext.setVisibility(alreadyDone ? View.VISIBLE : View.GONE);
        showProgress(0);
    }

    private void showProgress(int position) {
        tvProgress.setText((position + 1) + "/" + questions.size());
        tvNext.setText(position == questions.size() - 1 ? "完成" : "下一题");
    }

    /**
     * Called by a question page once the user has picked an answer (question.user_answer).
     */
    public void done(CbtiQuestionData.Question question) {
        SaveCbtiQuestionData answer = new SaveCbtiQuestionData();
        answer.question_id = question.question_id;
        answer.user_answer = question.user_answer;
        answer.right_key = question.right_key;
        answers.add(answer);
        if (answers.size() >= questions.size()) {
            showProgressDialog();
            viewModel.saveCbtiQuestion(videoId, answers);
            return;
        }
        // A short pause lets the user see whether the answer was right.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                int next = viewPager.getCurrentItem() + 1;
                if (next < questions.size()) {
                    viewPager.setCurrentItem(next);
                }
            }
        }, 800);
    }

    private void showResult(SaveCbtiQuestionResult result) {
        StringBuilder msg = new StringBuilder();
        if (!TextUtils.isEmpty(result.percent)) {
            msg.append("正确率：").append(result.percent);
        }
        if (!TextUtils.isEmpty(result.tips)) {
            msg.append(msg.length() > 0 ? "\n" : "").append(result.tips);
        }
        if (!TextUtils.isEmpty(result.comments)) {
            msg.append(msg.length() > 0 ? "\n" : "").append(result.comments);
        }
        new AlertDialog(this, 1).builder().setTitle("测试结果").setMsg(msg.toString()).setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }
}
