/*
 * Shows the patient's current medicines, the doctor's avatar and an optional medication video
 * card, all filled from one HTTP request in initHttpData. The response is parsed into
 * YiZhuMedModel for the list. It is also read as raw JSON for its "drugvideo" section, whose
 * "extra" object drives the video-card clicks. Loads happen on a swipe, on a
 * "refresh_medicine_diary" event, and in onResume after this fragment has launched another screen
 * and set isRefresh. The fragment stays registered with EventBus from onCreate to onDestroy, so it
 * also receives events while its view is destroyed.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.YiZhuInitModel;
import com.talveno.haoshuimian.model.YiZhuMedModel;
import com.talveno.haoshuimian.model.YizhuEvaluateModel;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.modules.diary.drag.AddMedicineDiaryActivity;
import com.talveno.haoshuimian.modules.diary.drag.RecordMedicineActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.autoflowlayout.AutoFlowLayout;
import com.talveno.haoshuimian.view.autoflowlayout.FlowAdapter;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.joda.time.DateTime;

import xyz.bboylin.universialtoast.UniversalToast;

public class DoctorAdviceMedicineFragment extends BaseFragment {
    @BindView(R.id.scrollview)
    MyScrollview scrollview;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_medicine_record)
    LinearLayout ll_medicine_record;

    @BindView(R.id.tv_all_medicine_record)
    TextView tv_all_medicine_record;
    @BindView(R.id.text_medicine_info)
    TextView textMedicineInfo;
    @BindView(R.id.iv_learn_status)
    ImageView iv_learn_status;
    @BindView(R.id.medic_record_badge_textview)
    BGABadgeTextView medic_record_badge_textview;
    @BindView(R.id.badgeTextView)
    BGABadgeTextView badgeTextView;
    @BindView(R.id.rl_medicine_today)
    RelativeLayout rl_medicine_today;
    @BindView(R.id.tv_course_sub_title)
    TextView tv_course_sub_title;
    @BindView(R.id.tv_course_title)
    TextView tv_course_title;
    @BindView(R.id.iv_doctor_avatar)
    ImageView iv_doctor_avatar;
    @BindView(R.id.rl_today_medicine_title)
    RelativeLayout rl_today_medicine_title;

    Unbinder unbinder;
    /**
     * Set only by setdata. newInstance passes a model through the arguments bundle under
     * "initData" instead.
     */
    private YiZhuInitModel initModel;
    /**
     * Parsed from the "drugvideo" section of a response. Stays null until a response contains that
     * section, and both video clicks check for null.
     */
    private YizhuEvaluateModel.EvavideoBean.Extra extra;
    /**
     * The last parsed response. It is null until the first successful load, which is why the
     * consult click checks it.
     */
    private YiZhuMedModel model;

    /**
     * The model travels in the arguments bundle as a Serializable, so it survives fragment
     * recreation by the system.
     */
    public static DoctorAdviceMedicineFragment newInstance(YiZhuInitModel model) {
        Bundle args = new Bundle();
        args.putSerializable("initData", model);
        DoctorAdviceMedicineFragment fragment = new DoctorAdviceMedicineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_doctor_advice_medicine;
    }

    /**
     * Set whenever this fragment starts another screen that may change the medicine data, or when
     * a refresh event arrives with no view. onResume consumes it for one reload.
     */
    private boolean isRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            initHttpData();
        }
    }

    /**
     * Only stores the model. It does not start a load or touch any view.
     */
    public void setdata(YiZhuInitModel iniModel) {
        initModel = iniModel;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view keeps freshMedicine reachable after
        // onDestroyView, where it defers the reload through isRefresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                initHttpData();
            }
        });
        swipeRefreshLayout.setNestedScrollingEnabled(true);
        // A fixed two-colour HTML prompt shown above the consult button. Html.fromHtml turns the
        // font tags into coloured spans.
        textMedicineInfo.setText(Html.fromHtml("<font color='#E08D2D'>服药</font><font color='#A3A4B5'>时有疑问或身体不适感？</font>"));


    }

    @Override
    protected void initHttpData() {

        // A new HttpUtils is built on each load and sent an empty parameter map.
        HttpUtils mhttp = new HttpUtils(getActivity());
        mhttp.request("https://api.sleepapp.example/v3/patient/Yizhu/drug", new HashMap<>(), new com.talveno.haoshuimian.utils.http.Callback<String>() {
            @Override
            public void onSucceed(String what, String responseString, String responseBean) {
                Gson gson = new Gson();
                Log.e("TAG", responseBean);
                // The whole response is parsed into model here. The "drugvideo" section further
                // down is read separately from the same string.
                model = gson.fromJson(responseBean, YiZhuMedModel.class);

                Glide.with(getFragmentContext()).load(model.doctorinfo.doctorpic).into(iv_doctor_avatar);
                // The container is cleared first, so a reload replaces the rows instead of
                // appending a second copy.
                ll_medicine_record.removeAllViews();
                // With no medicines, a placeholder holding the server's tips text and an add
                // button is shown, and the "all records" link is made visible. With any medicines,
                // that link is hidden.
                if (model.lists.size() == 0) {

                    View add_medicine_view = LayoutInflater.from(getFragmentContext()).
                            inflate(R.layout.layout_advice_medicine_empty, null);
                    RelativeLayout rl_add_medicine = add_medicine_view.findViewById(R.id.rl_add_medicine);
                    TextView textView = add_medicine_view.findViewById(R.id.tv_tips);
                    textView.setText(model.tips);
                    rl_add_medicine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(),
                                    AddMedicineDiaryActivity.class);
                            // Opens the add-medicine screen for today, with the date formatted as
                            // year-month-day. The fragment is then flagged to reload on return.
                            it.putExtra("diarydate", new DateTime().toString("yyyy-MM-dd"));
                            startActivity(it);
                            isRefresh = true;
                        }
                    });
                    ll_medicine_record.addView(add_medicine_view);
                    tv_all_medicine_record.setVisibility(View.VISIBLE);
                } else {
                    tv_all_medicine_record.setVisibility(View.GONE);

                    for (int i = 0; i < model.lists.size(); i++) {
                        YiZhuMedModel.ListBean listBean = model.lists.get(i);
                        View medicine_view = LayoutInflater.from(getFragmentContext()).
                                inflate(R.layout.item_doctor_advice_medicine, null);
                        TextView tv_medicine_title = medicine_view.findViewById(R.id.tv_medicine_title);
                        TextView withdrawal_date = medicine_view.findViewById(R.id.withdrawal_date);
                        // TextUtils.isEmpty covers both null and "", so a missing stop date hides
                        // the row instead of showing an empty label.
                        if (TextUtils.isEmpty(listBean.stopdate)) {
                            withdrawal_date.setVisibility(View.GONE);
                        } else {
                            withdrawal_date.setText("停药日期：" + listBean.stopdate);
                            withdrawal_date.setVisibility(View.VISIBLE);
                        }


                        tv_medicine_title.setText(listBean.brand);

                        AutoFlowLayout autoFlowLayout = medicine_view.findViewById(R.id.autoFlowLayout);

                        // Each row gets its own flow adapter over that medicine's take strings.
                        // Each string becomes one chip.
                        MedicineAdapter adapter = new MedicineAdapter(model.lists.get(i).take);
                        autoFlowLayout.setAdapter(adapter);
                        medicine_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(RecordMedicineActivity.class);
                            }
                        });
                        ll_medicine_record.addView(medicine_view);

                        // divider between items
                        if (i != model.lists.size() - 1) {
                            // Dividers go between rows only. With 3 medicines, dividers follow
                            // indexes 0 and 1, giving 2 dividers and none after the last row. Each
                            // is 1dp tall and full width.
                            View foot_view = new View(getFragmentContext());
                            foot_view.setBackgroundColor(Color.parseColor("#EDEBF1"));
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getFragmentContext(), 1));
                            foot_view.setLayoutParams(params);
                            ll_medicine_record.addView(foot_view);
                        }


                    }
                }

                // medication video section, hidden when the response has no "drugvideo"
                String improve = JsonUtils.getSinglePara(responseBean, "drugvideo");
                // getSinglePara returns the "drugvideo" object as a JSON string. When that string
                // is empty, both the section title and the card are hidden.
                if (TextUtils.isEmpty(improve)) {
                    rl_today_medicine_title.setVisibility(View.GONE);
                    rl_medicine_today.setVisibility(View.GONE);
                } else {
                    rl_today_medicine_title.setVisibility(View.VISIBLE);
                    rl_medicine_today.setVisibility(View.VISIBLE);

                    String title = JsonUtils.getSinglePara(improve, "title");
                    tv_course_title.setText(title);
                    tv_course_sub_title.setText(JsonUtils.getSinglePara(improve, "content"));
                    // Status "Y" shows the checked image and removes the badge dot. Any other
                    // value, including a missing status, shows the unchecked image and the dot.
                    if ("Y".equals(JsonUtils.getSinglePara(improve, "status"))) {
                        iv_learn_status.setImageResource(R.mipmap.imgselectnew1);
                        badgeTextView.hiddenBadge();
                    } else {
                        iv_learn_status.setImageResource(R.mipmap.imgselectnew0);
                        badgeTextView.showCirclePointBadge();
                    }
                    // extra is replaced on every response that has the section. It holds the type
                    // and did used by the two video clicks.
                    extra = new Gson().
                            fromJson(JsonUtils.getSinglePara(improve, "extra"), YizhuEvaluateModel.EvavideoBean.Extra.class);

                }


                // Posts the medicine count as the "medicine" badge. The refresh event that follows
                // is not handled by this fragment, since freshMedicine reacts only to
                // "refresh_medicine_diary".
                EventBus.getDefault().post(new EventBusModel("badge", model.num, "medicine"));
                EventBus.getDefault().post(new EventBusModel("refresh_doctor_advice_fragment", null));

            }

            @Override
            public void onFailed(int what, Response response) {
                // Shows the message of the request's exception as a centred short toast. The list
                // keeps whatever it showed before.
                UniversalToast.makeText(getFragmentContext(), response.getException().getMessage(), Toast.LENGTH_SHORT).
                        setGravity(Gravity.CENTER, 0, 0).show();
            }

            @Override
            public void onStart(int i) {

            }

            @Override
            public void onFinish(int i) {
                // When the bound field is null, the activity's view tree is searched for a view
                // with the same id. That view is stored back into the field, and its spinner is
                // turned off if one is found.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    if (getActivity() != null) {
                        swipeRefreshLayout = getActivity().findViewById(R.id.swipeRefreshLayout);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }

                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the bound views when the view hierarchy
        // goes away.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every @BindView field is null until onCreateView binds a new view.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_all_course, R.id.rl_medicine_today, R.id.tv_all_medicine_record, R.id.iv_go_to_consult})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_all_medicine_record:
                startActivity(RecordMedicineActivity.class);
                break;
            case R.id.iv_go_to_consult:
                // Before the first successful load the tap does nothing. The numeric doctor id is
                // turned into a string extra by appending "".
                if (model != null) {
                    Intent it = new Intent(getActivity(), DoctorInfoActivity.class);
                    it.putExtra("doctorid", model.doctorinfo.doctorid + "");
                    startActivity(it);
                }
                break;
            case R.id.tv_all_course:
                // "All courses" opens the video screen by type only. The card click below also
                // passes did as "nowid" to open one specific video.
                if (extra != null) {
                    Intent it = new Intent(getActivity(), TrainVideoActivity.class);
                    it.putExtra("type", extra.type);
                    startActivity(it);
                    isRefresh = true;
                    // Both video clicks set isRefresh and post the refresh event, so this fragment
                    // reloads on resume and other subscribers can refresh too.
                    EventBus.getDefault().post(new EventBusModel("refresh_doctor_advice_fragment", null));
                }
                break;
            case R.id.rl_medicine_today:
                if (extra != null) {
                    isRefresh = true;
                    Intent it1 = new Intent(getActivity(), TrainVideoActivity.class);
                    it1.putExtra("type", extra.type);
                    it1.putExtra("nowid", extra.did);
                    startActivity(it1);
                    EventBus.getDefault().post(new EventBusModel("refresh_doctor_advice_fragment", null));
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void freshMedicine(EventBusModel event) {
        // Only "refresh_medicine_diary" is handled. With no view, the load cannot fill any
        // widgets, so it is deferred to the next onResume through isRefresh.
        if (event.getCode().equals("refresh_medicine_diary")) {
            if (getView() != null) {
                initHttpData();
            } else {
                isRefresh = true;
            }
        }
    }

    /**
     * An inner class, so it can use the fragment's context. It turns each string in a medicine's
     * take list into one flow item.
     */
    class MedicineAdapter extends FlowAdapter<String> {

        public MedicineAdapter(List<String> list) {
            super(list);
        }

        @Override
        public View getView(int position) {
            // Inflated with a null root, so each chip gets its size from the flow layout rather
            // than from a parent's layout params.
            View view = LayoutInflater.from(getFragmentContext()).inflate(R.layout.item_flow_medicine, null, false);
            TextView tv_text = view.findViewById(R.id.tv_text);
            tv_text.setText(getItem(position));
            return view;
        }
    }

}
