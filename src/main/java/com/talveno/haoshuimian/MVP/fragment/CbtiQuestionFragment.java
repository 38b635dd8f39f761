/*
 * Shows one quiz question and its options in a list and lets the user answer it once. newInstance
 * packs the question and a Y/N answered flag into the arguments, and onViewCreated reads them
 * back, binds the views and builds the option adapter. The click handler compares the tapped
 * option key with right_key, marks rows through showError and showRight, stores user_answer on the
 * question and hands the question to the hosting CbtiQuestionActivity through done. When the flag
 * arrives as "Y", the saved user_answer is replayed against right_key to restore the marks without
 * any click.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talveno.haoshuimian.MVP.activity.CbtiQuestionActivity;
import com.talveno.haoshuimian.MVP.model.CbtiQuestionData;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.QuestionOptionAdapter;

/**
 * cbti--题目界面
 */
public class CbtiQuestionFragment extends Fragment {
    /**
     * Assigned by ButterKnife.bind in onViewCreated and set back to null by unbind, so it is only
     * usable between those two calls.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.question_list)
    RecyclerView question_list;

    /**
     * Kept from ButterKnife.bind so that onDestroy can clear both bound view fields.
     */
    private Unbinder unbinder;

    /**
     * Comes from the arguments; the click handler writes user_answer into this same object before
     * passing it to activity.done.
     */
    private CbtiQuestionData.Question question;

    private QuestionOptionAdapter adapter;
    /**
     * Stays null when the host is another kind of context, and the click handler then skips the
     * done call.
     */
    private CbtiQuestionActivity activity;
    //是否答过题  Y-是  N-否
    private String isDone = "N";

    /**
     * The question travels through putSerializable, so its type must be Serializable; isDone is
     * compared only with "Y". For example, newInstance(q, "Y") opens read-only with the earlier
     * answer shown.
     */
    public static CbtiQuestionFragment newInstance(CbtiQuestionData.Question question, String isDone) {
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        args.putString("isDone", isDone);
        CbtiQuestionFragment fragment = new CbtiQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, which is why all
     * state is passed through the arguments bundle.
     */
    public CbtiQuestionFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CbtiQuestionActivity) {
            activity = (CbtiQuestionActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cbti_question, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments, question stays null, the whole setup below is skipped and the layout
        // keeps its default contents.
        if (getArguments() != null) {
            question = (CbtiQuestionData.Question) getArguments().getSerializable("question");
            isDone = getArguments().getString("isDone");
        }
        if (question != null) {
            tv_title.setText(question.question_title);
            adapter = new QuestionOptionAdapter(question);
            question_list.setLayoutManager(new LinearLayoutManager(getContext()));
            question_list.setAdapter(adapter);
            adapter.setOnItemClickListener(new QuestionOptionAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Makes answering one-shot: the first tap sets isDone to "Y" before doing
                    // anything else, so later taps return here, as do taps on a question opened
                    // with "Y".
                    if (isDone.equals("Y")) {
                        return;
                    }
                    isDone = "Y";
                    CbtiQuestionData.Question.Option option = adapter.getItem(position);
                    // On a wrong pick the tapped row gets showError, and then a scan stops at the
                    // first option whose key equals right_key and marks it. For example, with
                    // options A, B, C, right_key B and a tap on C, this calls showError(2) and
                    // then showRight(1).
                    if (!option.option_key.equals(question.right_key)) {
                        adapter.showError(position);
                        for (int i = 0; i < question.question_option.size(); i++) {
                            if (question.question_option.get(i).option_key.equals(question.right_key)) {
                                adapter.showRight(i);
                                break;
                            }
                        }
                    } else {
                        adapter.showRight(position);
                    }
                    // The answer is written before the activity is notified so that done receives
                    // the question with user_answer already filled in.
                    question.user_answer = option.option_key;
                    if (activity != null) {
                        activity.done(question);
                    }
                }
            });
            //已答过
            if ("Y".equals(isDone)) {
                //用户选择了正确答案
                boolean is_rightkey_choosed = false;
                // The first pass marks the correct option only when user_answer equals right_key.
                for (int i = 0; i < question.question_option.size(); i++) {
                    CbtiQuestionData.Question.Option option = question.question_option.get(i);
                    if (option.option_key.equals(question.right_key) && option.option_key.equals(question.user_answer)) {
                        is_rightkey_choosed = true;
                        adapter.showRight(i);
                    }
                }
                //用户错选或不选正确答案
                if (!is_rightkey_choosed) {
                    // This pass runs only when the first pass found no correct choice. It marks
                    // the user's option as an error and the right option as right. If user_answer
                    // matches no key, for example when it is null, only the right option is
                    // marked.
                    for (int i = 0; i < question.question_option.size(); i++) {
                        CbtiQuestionData.Question.Option option = question.question_option.get(i);
                        if (option.option_key.equals(question.user_answer) && !option.option_key.equals(question.right_key)) {
                            adapter.showError(i);
                        }
                        if (option.option_key.equals(question.right_key)) {
                            adapter.showRight(i);
                        }
                    }
                }
            }
        }

    }


    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onViewCreated has bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
