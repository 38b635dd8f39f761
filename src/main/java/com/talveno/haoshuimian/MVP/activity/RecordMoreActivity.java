/*
 * Shows one day's diary questions as a scrolling list in two sections, with the title built from
 * the "diarydate" extra. A presenter loads the data and calls back into setData, showPickerView or
 * showBottomDialog. Answers from the picker or the two-option bottom dialog go back to the
 * presenter with the day. Two tabs at the top both follow and drive the scroll position, split at
 * middlePosition. Leaving by the back button, the save button or the hardware back key posts the
 * same EventBus event.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.MVP.model.RecordModel;
import com.talveno.haoshuimian.MVP.presenter.RecordMorePresenter;
import com.talveno.haoshuimian.MVP.presenter.RecordMorePresenterImpl;
import com.talveno.haoshuimian.MVP.view.RecordMoreView;
import com.talveno.haoshuimian.MVP.viewmodel.RecordMoreViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.RecordMoreAdapter;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * description 更多日记
 */
public class RecordMoreActivity extends BaseActivity implements RecordMoreView {
    @BindView(R.id.record_more_back_click)
    ImageView recordMoreBackClick;
    @BindView(R.id.record_more_save_click)
    ImageView recordMoreSaveClick;
    @BindView(R.id.record_more_title)
    TextView recordMoreTitle;
    @BindView(R.id.record_more_normal_click)
    TextView recordMoreNormalClick;
    @BindView(R.id.record_more_normal_line)
    View recordMoreNormalLine;
    @BindView(R.id.record_more_sleep_click)
    TextView recordMoreSleepClick;
    @BindView(R.id.record_more_sleep_line)
    View recordMoreSleepLine;
    @BindView(R.id.record_more_rcy)
    RecyclerView recordMoreRcy;
    @BindView(R.id.record_more_dialog_cancel_click)
    TextView recordMoreDialogCancelClick;
    @BindView(R.id.record_more_dialog_title)
    TextView recordMoreDialogTitle;
    @BindView(R.id.record_more_dialog_text1_click)
    TextView recordMoreDialogText1Click;
    @BindView(R.id.record_have_more_text2_click)
    TextView recordHaveMoreText2Click;
    @BindView(R.id.record_more_dialog_show)
    LinearLayout recordMoreDialogShow;
    /**
     * Rows shown by the adapter. setData refills this same list instance rather than assigning a
     * new one.
     */
    private List<RecordModel> titleary;
    private RecordMoreAdapter adapter;
    /**
     * Index where the second section begins. It splits the two tabs during scroll sync, is the
     * scroll target of the second tab, and is excluded from item clicks.
     */
    private int middlePosition;
    private RecordMorePresenter presenter;
    private OptionsPickerView optionsPickerView;
    /**
     * Key of the question currently shown in the bottom dialog. It is set when the dialog opens
     * and sent with either answer.
     */
    private String key;
    private String diarydate;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_record_more;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        initList();
        // The "diarydate" extra is required and must split on "-" into at least three parts, read
        // as year, month and day for the title. Otherwise the split or the indexing fails.
        String dateText = getIntent().getStringExtra("diarydate");
        diarydate = dateText;
        String[] split = dateText.split("-");
        recordMoreTitle.setText(split[0] + "年" + split[1] + "月" + split[2] + "日");
        // The presenter gets this activity as its view plus the view model, then loads the day
        // with an empty second argument; the results come back through setData.
        presenter = new RecordMorePresenterImpl(this, ViewModelProviders.of(this).get(RecordMoreViewModel.class));
        presenter.initView();
        presenter.initHttpData(diarydate,"");
    }

    @Override
    public void setData(List<RecordModel> recordModels, int middlePosition) {
        // middlePosition is updated before the refresh, so the click filter and the tab sync use
        // the new boundary as soon as the rows are redrawn.
        this.middlePosition = middlePosition;
        titleary.clear();
        titleary.addAll(recordModels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String message) {

    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Reloads the same day with the same empty second argument as the first load.
        presenter.initHttpData(diarydate,"");
    }

    @Override
    public void showPickerView(PickerViewHelper helper) {
        // Builds a new picker on each call, configures it from the helper and shows it at once.
        optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setTitle(helper.title);
        optionsPickerView.setPicker(helper.optionList1, helper.optionList2,false);
        // Labels and default selections are applied only for counts of 1 or 2; any other count
        // leaves the picker without them.
        if (helper.unitCount == 1) {
            optionsPickerView.setLabels(helper.op1Util);
        } else if (helper.unitCount == 2) {
            optionsPickerView.setLabels(helper.op1Util, helper.op1Uti2);
        }
        if (helper.defaultCount == 1) {
            optionsPickerView.setSelectOptions(helper.defaultSelection1);
        } else if (helper.defaultCount == 2) {
            optionsPickerView.setSelectOptions(helper.defaultSelection1, helper.defaultSelection2);
        }

        // For time pickers the first column holds hour strings, and scrolling updates a
        // part-of-day label. Hours 0–5, 6–12, 13–18 and 19–23 each get their own text, so
        // scrolling to hour 14 shows the third label. Values outside 0–23 leave the label
        // unchanged, and a non-numeric entry makes parseInt throw.
        if (helper.type.equals("time")) {
            optionsPickerView.showText(true);
            optionsPickerView.setOnOptionsScrollListener(new OptionsPickerView.OnOptionsScrollListener() {
                @Override
                public void onOptionsScroll(int options1Index, int options2Index, int options3Index) {
                    int anInt = Integer.parseInt(helper.optionList1.get(options1Index));
                    if (anInt >= 0 && anInt <= 5) {
                        optionsPickerView.setTimeText("凌晨");
                    } else if (6 <= anInt && anInt <= 12) {
                        optionsPickerView.setTimeText("上午");
                    } else if (13 <= anInt && anInt <= 18) {
                        optionsPickerView.setTimeText("下午");
                    } else if (19 <= anInt && anInt <= 23) {
                        optionsPickerView.setTimeText("晚上");
                    }

                }
            });
        }


        optionsPickerView.setCyclic(false);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1Index, int options2Index, int options3Index) {
                // Sends the chosen indices to the presenter with the helper and the day, so it can
                // map them back to option values.
                presenter.sendAnswer(helper,diarydate,options1Index,options2Index,options3Index);
            }
        });
        optionsPickerView.show();
    }

    @Override
    public void showBottomDialog(String title, String key, List<String> optionList1) {
        // A request while the dialog is visible is ignored, so the first question and its key stay
        // in place. optionList1 needs at least two entries.
        if (recordMoreDialogShow.getVisibility()==View.GONE){
            recordMoreDialogTitle.setText("请选择“" + title + "”");
            recordMoreDialogText1Click.setText(optionList1.get(0));
            recordHaveMoreText2Click.setText(optionList1.get(1));
            this.key = key;
            recordMoreDialogShow.setVisibility(View.VISIBLE);
        }
    }

    private LinearLayoutManager manager;

    private void initList() {
        titleary = new ArrayList<>();
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordMoreRcy.setLayoutManager(manager);
        adapter = new RecordMoreAdapter(titleary, this);
        recordMoreRcy.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecordMoreAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Clicks at position 0 and at middlePosition do not open a picker.
                if (position != 0 && position != middlePosition) {
                    presenter.handPickViewData(position);
                }
            }
        });
        adapter.setOnMiddleClickListener(new RecordMoreAdapter.OnMiddleClickListener() {
            @Override
            public void onMiddleClick() {
                presenter.clickChange();
            }
        });
        // Any touch on the list clears click, so scroll-driven tab sync resumes. Returning false
        // leaves the touch for the list to handle.
        recordMoreRcy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                click = false;
                return false;
            }
        });
        recordMoreRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of a long jump: once the scroll started by smoothMoveToPosition
                // stops, the target is on screen, and the call is repeated to align it with the
                // top.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recordMoreRcy, mToPosition);
                }
                // The first visible row decides the tab: at or past middlePosition highlights the
                // second tab, otherwise the first. For example, with middlePosition 6, a first
                // visible row of 7 selects the second tab. The visibility check skips redundant
                // updates, and click suppresses this while a tab tap's scroll runs.
                int positionId = manager.findFirstVisibleItemPosition();
                if (positionId >= middlePosition) {
                    if (recordMoreSleepLine.getVisibility() == View.INVISIBLE && !click) {
                        showFirst(false);
                    }
                } else {
                    if (recordMoreNormalLine.getVisibility() == View.INVISIBLE && !click) {
                        showFirst(true);
                    }
                }
            }
        });
    }

    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * Moves the list toward position, aiming to put it at the top. Example with rows 3 to 8
     * visible: target 5 is child 5 − 3 = 2, and the list scrolls by that child's top. Target 12 is
     * first scrolled into view and flagged, and the scroll listener calls this method again once
     * the list is idle. Target 1 uses smoothScrollToPosition directly.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // smoothScrollBy 滑动到顶部
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            // 这里这个变量是用在RecyclerView滚动监听里面的
            mShouldScroll = true;
        }
    }

    /**
     * true highlights the first tab's colour and underline and hides the second tab's underline;
     * false does the reverse. The scroll listener reads these underline visibilities.
     */
    private void showFirst(boolean b) {
        if (b) {
            recordMoreNormalClick.setTextColor(Color.parseColor("#603FF2"));
            recordMoreNormalLine.setVisibility(View.VISIBLE);
            recordMoreSleepClick.setTextColor(Color.parseColor("#251848"));
            recordMoreSleepLine.setVisibility(View.INVISIBLE);
        } else {
            recordMoreNormalClick.setTextColor(Color.parseColor("#251848"));
            recordMoreNormalLine.setVisibility(View.INVISIBLE);
            recordMoreSleepClick.setTextColor(Color.parseColor("#603FF2"));
            recordMoreSleepLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by a tab tap so the scroll listener does not override the chosen tab while the list
     * moves. Cleared on the next touch of the list.
     */
    private boolean click;

    @OnClick({R.id.record_more_back_click, R.id.record_more_save_click, R.id.record_more_normal_click, R.id.record_more_sleep_click, R.id.record_more_dialog_cancel_click, R.id.record_more_dialog_text1_click, R.id.record_have_more_text2_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and save behave the same: each posts the refresh event and then closes.
            case R.id.record_more_back_click:
                EventBus.getDefault().post(new EventBusModel("up_data_record_child_fragment",null));
                finish();
                break;
            case R.id.record_more_save_click:
                EventBus.getDefault().post(new EventBusModel("up_data_record_child_fragment",null));
                finish();
                break;
            case R.id.record_more_normal_click:
                // click is set before scrolling, so the scroll listener keeps the chosen tab
                // highlighted during the move.
                click = true;
                showFirst(true);
                smoothMoveToPosition(recordMoreRcy, 0);
                break;
            case R.id.record_more_sleep_click:
                click = true;
                showFirst(false);
                smoothMoveToPosition(recordMoreRcy, middlePosition);
                break;
            case R.id.record_more_dialog_cancel_click:
                if (recordMoreDialogShow.getVisibility()==View.VISIBLE){
                    recordMoreDialogShow.setVisibility(View.GONE);
                }
                break;
            case R.id.record_more_dialog_text1_click:
                // Sends the tapped option's text as the answer for the stored key, then hides the
                // dialog.
                presenter.sendRadioAnswer(diarydate,key,recordMoreDialogText1Click.getText().toString());
                if (recordMoreDialogShow.getVisibility()==View.VISIBLE){
                    recordMoreDialogShow.setVisibility(View.GONE);
                }
                break;
            case R.id.record_have_more_text2_click:
                presenter.sendRadioAnswer(diarydate,key,recordHaveMoreText2Click.getText().toString());
                if (recordMoreDialogShow.getVisibility()==View.VISIBLE){
                    recordMoreDialogShow.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The hardware back key posts the same refresh event as the on-screen back button. Returning
     * true consumes the key, so the default handler does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new EventBusModel("up_data_record_child_fragment",null));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initHttpData() {

    }
}
