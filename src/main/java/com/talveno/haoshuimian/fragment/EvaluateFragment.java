/*
 * Shows one evaluation question from the fragment arguments and collects its answer with one of
 * three inputs, chosen by the answer type: a selectable list for "radio", an hour/minute picker
 * for "time", and a three-wheel picker for "year". Each selection is posted on the default
 * EventBus as a "send_evaluate_answer" event that carries an EvaluateResult and this question's
 * number. The fragment stays registered on the bus from onCreate to onDestroy. When a
 * "send_evaluate_answer_ok" event names the same number, the fragment updates its own display. The
 * fields time and selectedDate carry the picked value from the picker listener to that handler.
 */
package com.talveno.haoshuimian.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.EvaluateAnswerAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EvaluateAnswer;
import com.talveno.haoshuimian.model.EvaluateDataModel;
import com.talveno.haoshuimian.model.EvaluateResult;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class EvaluateFragment extends BaseFragment {


    @BindView(R.id.tv_question)
    TextView tv_question;

    private EvaluateDataModel dbQuestion;
    /**
     * Question number from the arguments. It is prefixed to the title and sent with every answer
     * event. It is also compared with the object of incoming events, so that only the matching
     * fragment reacts, because every registered instance receives each event.
     */
    private String num;

    @BindView(R.id.fr_evaluate_one_img)
    ImageView frEvaluateOneImg;

    @BindView(R.id.fr_evaluate_one_text)
    TextView frEvaluateOneText;

    @BindView(R.id.fr_evaluate_one)
    LinearLayout frEvaluateOne;

    @BindView(R.id.fr_evaluate_many_rcy)
    RecyclerView frEvaluateManyRcy;

    @BindView(R.id.fr_evaluate_many)
    LinearLayout frEvaluateMany;
    /**
     * Overlay shown after a radio choice to block further taps until the matching confirmation
     * arrives.
     */
    @BindView(R.id.no_clikc_view)
    View noClikcView;

    private OptionsPickerView optionsPickerView;
    /**
     * firstList, secondList and thirdList hold the wheel entries of the year picker, whose
     * listener reads the chosen entries back from them by index; handTimeData also fills the first
     * two.
     */
    private ArrayList<String> firstList = new ArrayList<>();
    private ArrayList<String> secondList = new ArrayList<>();
    private ArrayList<String> thirdList = new ArrayList<>();
    //时间对应的选择下标
    private List<Integer> defaultPositions;
    private String eva_id;
    private List<EvaluateAnswer> evaluateAnswers;
    /**
     * Last value picked in the time picker, shown in the row once the confirmation arrives.
     */
    private String time;
    /**
     * Year, month and day entries from the last year-picker selection; all three stay null until
     * the first selection.
     */
    private String[] selectedDate = new String[3];
    private String answer_type;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_evaluate;
    }

    /**
     * Requires arguments that hold the "num" string and a serializable EvaluateDataModel under
     * "evaluateDbQuestions". The answers field is a JSON array parsed into EvaluateAnswer objects.
     * default_answer is serialized back to JSON and reparsed so it can be read as a list of
     * integer wheel positions.
     */
    @Override
    protected void initView(View view) {
        hideTitleBar();
        Bundle bundle = getArguments();
        num = bundle.getString("num");
        dbQuestion = (EvaluateDataModel) bundle.getSerializable("evaluateDbQuestions");
        tv_question.setText(num + "、" + dbQuestion.getQuestion_title());
        String answers = dbQuestion.getAnswers();
        eva_id = dbQuestion.getEva_id() + "";
        evaluateAnswers = JSONObject.parseArray(answers, EvaluateAnswer.class);
        defaultPositions = JSONObject.parseArray(JSONObject.toJSONString(dbQuestion.getDefault_answer()), Integer.class);

        answer_type = dbQuestion.getAnswer_type();
        // Only these three types build an input; any other value leaves both containers as the
        // layout defines them and creates no picker.
        switch (answer_type) {
            case "radio":
                handRadioData();
                break;
            case "time":
                handTimeData();
                break;
            case "year":
                handYearData();
                break;
            default:
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the whole fragment lifetime and is paired with the unregister in
        // onDestroy, so events can reach the fragment at any point between the two.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch views directly. Only "send_evaluate_answer_ok"
     * events whose object equals num are acted on. For time and year answers the row switches to
     * its selected style; for radio answers the tap-blocking overlay is removed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sendEvaluateResult(EventBusModel eventBusModel) {
        if (eventBusModel.getCode().equals("send_evaluate_answer_ok")) {
            if (answer_type.equals("time")) {
                String num1 = (String) eventBusModel.getObject();
                if (num.equals(num1)) {
                    frEvaluateOne.setBackgroundResource(R.drawable.round_evalute_one1);
                    frEvaluateOneText.setTextColor(Color.parseColor("#546CFF"));
                    frEvaluateOneImg.setImageResource(R.drawable.evaule_clork1);
                    frEvaluateOneText.setText(time);
                }
            } else if (answer_type.equals("radio")) {
                String num1 = (String) eventBusModel.getObject();
                if (num.equals(num1)) {
                    // The overlay is hidden 300 ms after confirmation, so taps stay blocked for
                    // that short span after the answer is accepted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            noClikcView.setVisibility(View.GONE);
                        }
                    }, 300);
                }

            } else {
                String num1 = (String) eventBusModel.getObject();
                if (num.equals(num1)) {
                    frEvaluateOne.setBackgroundResource(R.drawable.round_evalute_one1);
                    frEvaluateOneText.setTextColor(Color.parseColor("#546CFF"));
                    frEvaluateOneImg.setImageResource(R.drawable.evaule_clork1);
                    // Zero parts are left out of the text, and isYear records whether a year or
                    // month part was written. For example {"1","0","5"} gives 1年5天 and
                    // {"2","3","0"} gives 2年3月. {"0","0","0"} falls to the else branch and gives
                    // 0天, so some text is always shown.
                    boolean isYear = false;
                    String date = "";

                    if (!selectedDate[0].equals("0")) {
                        isYear = true;
                        date += selectedDate[0] + "年";
                    }
                    if (!selectedDate[1].equals("0")) {
                        isYear = true;
                        date += selectedDate[1] + "月";
                    }
                    if (!selectedDate[2].equals("0")) {
                        date += selectedDate[2] + "天";
                    } else {
                        if (!isYear) {
                            date = selectedDate[2] + "天";
                        }
                    }
                    frEvaluateOneText.setText(date);
                }
            }
        }
    }

    /**
     * The picker exists only after handTimeData or handYearData has run; the radio case hides this
     * row instead.
     */
    @OnClick(R.id.fr_evaluate_one)
    public void onViewClicked() {
        optionsPickerView.show();
    }

    /**
     * 处理的单选
     */
    private void handRadioData() {
        // Radio questions use the list container instead of the single picker row.
        frEvaluateOne.setVisibility(View.GONE);
        frEvaluateMany.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
        frEvaluateManyRcy.setLayoutManager(layoutManager);
        EvaluateAnswerAdapter evaluateAnswerAdapter = new EvaluateAnswerAdapter(evaluateAnswers, getFragmentContext());
        frEvaluateManyRcy.setAdapter(evaluateAnswerAdapter);
        evaluateAnswerAdapter.setOnItemClickListener(new EvaluateAnswerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                noClikcView.setVisibility(View.VISIBLE);
                for (int j = 0; j < evaluateAnswers.size(); j++) {
                    evaluateAnswers.get(j).isSelect = false;
                }
                evaluateAnswers.get(i).isSelect = true;
                evaluateAnswerAdapter.notifyDataSetChanged();

                String answerId = evaluateAnswers.get(i).getAnswer_id();
                String content = evaluateAnswers.get(i).getContent();
                String queId = dbQuestion.getQuestion_id() + "";
                EventBus.getDefault().post(new EventBusModel("send_evaluate_answer", new EvaluateResult(answerId, eva_id, content, queId), num));
            }
        });
    }

    /**
     * Builds a one- or two-wheel picker from the first answer's hour and minute lists. Every hour
     * gets the same minutes list, so the second wheel's choices do not depend on the first. When
     * minutes are present, defaultPositions must hold at least two entries; otherwise only its
     * first entry is used.
     */
    private void handTimeData() {
        EvaluateAnswer evaluateAnswer = evaluateAnswers.get(0);
        firstList.addAll(evaluateAnswer.getHours());
        secondList.addAll(evaluateAnswer.getMinutes());

        frEvaluateOne.setVisibility(View.VISIBLE);
        frEvaluateMany.setVisibility(View.GONE);
        optionsPickerView = new OptionsPickerView(getFragmentContext());
        optionsPickerView.setTitle("请选择");
        ArrayList<String> oneList = new ArrayList<>();
        ArrayList<List<String>> twoList = new ArrayList<>();

        oneList.clear();
        oneList.addAll(evaluateAnswer.getHours());
        twoList.clear();
        for (int j = 0; j < oneList.size(); j++) {
            twoList.add(evaluateAnswer.getMinutes());
        }
        if (evaluateAnswer.getMinutes().size() != 0) {
            optionsPickerView.setPicker(oneList, twoList, false);
            optionsPickerView.setSelectOptions(defaultPositions.get(0), defaultPositions.get(1));
        } else {
            optionsPickerView.setPicker(oneList);
            optionsPickerView.setSelectOptions(defaultPositions.get(0));
        }
        optionsPickerView.setCyclic(false);

        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                EvaluateAnswer evaluateAnswer = evaluateAnswers.get(0);
                String answerId = evaluateAnswer.getAnswer_id();
                String queId = dbQuestion.getQuestion_id() + "";
                String content = "";
                // The answer text is the hour entry followed directly by the minute entry, with no
                // separator; with no minutes it is the hour entry alone. The text is also kept in
                // time for the confirmation handler.
                if (!CommentUtil.isEmpty(evaluateAnswer.getMinutes())) {
                    content = evaluateAnswer.getHours().get(options1) + evaluateAnswer.getMinutes().get(option2);
                    time = content;
                } else {
                    content = evaluateAnswer.getHours().get(options1);
                    time = content;
                }
                EventBus.getDefault().post(new EventBusModel("send_evaluate_answer", new EvaluateResult(answerId, eva_id, content, queId), num));
            }
        });
    }


    /**
     * Builds a year, month and day picker. Years come from the first answer's hours list, months
     * are "0" to "11" and days are "0" to "30". A "0" in any wheel is what the confirmation
     * handler treats as an absent part.
     */
    private void handYearData() {
        EvaluateAnswer evaluateAnswer = evaluateAnswers.get(0);
        firstList.addAll(evaluateAnswer.getHours());
        for (int j = 0; j < 12; j++) {
            secondList.add(j + "");
        }
        for (int j = 0; j < 31; j++) {
            thirdList.add(j + "");
        }

        frEvaluateOne.setVisibility(View.VISIBLE);
        frEvaluateMany.setVisibility(View.GONE);
        optionsPickerView = new OptionsPickerView(getFragmentContext());
        optionsPickerView.setTitle("请选择");
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        // Each lower wheel receives a single nested list that wraps the shared month and day
        // lists.
        options2Items.add(secondList);
        ArrayList<ArrayList<String>> options3_1 = new ArrayList<>();
        options3_1.add(thirdList);
        options3Items.add(options3_1);

        optionsPickerView.setPicker(firstList, options2Items, options3Items, false);
        optionsPickerView.setLabels("年", "月", "天");
        optionsPickerView.setCyclic(false);
        // All wheels start at index 0, which is "0" for months and days.
        optionsPickerView.setSelectOptions(0, 0, 0);

        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                EvaluateAnswer evaluateAnswer = evaluateAnswers.get(0);
                String answerId = evaluateAnswer.getAnswer_id();
                String queId = dbQuestion.getQuestion_id() + "";
                // The picked entries are stored for the confirmation handler and sent joined by
                // colons; picking indexes 2, 3 and 10 sends the third year entry followed by
                // ":3:10".
                selectedDate[0] = firstList.get(options1);
                selectedDate[1] = secondList.get(option2);
                selectedDate[2] = thirdList.get(options3);
                String content = selectedDate[0] + ":" + selectedDate[1] + ":" + selectedDate[2];
                EventBus.getDefault().post(new EventBusModel("send_evaluate_answer", new EvaluateResult(answerId, eva_id, content, queId), num));
            }
        });
    }

    /**
     * No network load here; all data comes from the arguments.
     */
    @Override
    protected void initHttpData() {

    }
}
