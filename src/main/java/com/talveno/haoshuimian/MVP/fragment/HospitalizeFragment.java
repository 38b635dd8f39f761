/*
 * Shows a doctor list under a header, with pull-to-refresh, bottom load-more, a title bar that
 * fades between a dark and a light style as the page scrolls, and entry points for scanning,
 * searching and a staged call flow. A presenter built in initView owns the requests and answers
 * through this class's view methods: showGetDataSuccess, showNextPagerSuccess, showError and
 * onRequestFinish for lists, and showCallAlert and initCallStep for the call flow. The header
 * holder's clicks, the scan fragment's results and EventBus codes all end up either in the
 * presenter or in a started activity. The type field is shared state: onNowCallAsk or the call
 * alert writes it, and initCallStep later copies it into each intent.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talveno.common_lib.CommentUtil;
import com.talveno.common_lib.IDialogOption;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.EvaluateNewActivity;
import com.talveno.haoshuimian.MVP.presenter.HospitalizePresenter;
import com.talveno.haoshuimian.MVP.presenter.HospitalizePresenterImpl;
import com.talveno.haoshuimian.MVP.view.HospitalizeView;
import com.talveno.haoshuimian.MVP.viewmodel.HospitalizeViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.HospitalizeAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.viewholder.HospitalizeHeaderViewHolder;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.DoctorAskMyDoctorModel;
import com.talveno.haoshuimian.model.DoctorIndexModel;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorSearchActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallDescActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallResultActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallWaitActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitDoctorActivity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.PermissionUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.dialog.AlertNewDialog;
import com.talveno.haoshuimian.view.scrollview.ObservableScrollView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class HospitalizeFragment extends BaseFragment implements HospitalizeView,
        ScanQRCodeFragment.OnScanCallback, HospitalizeHeaderViewHolder.OnHeaderClickListener {

    /**
     * Log tag for the paging and my-doctor callbacks.
     */
    private static final String TAG = "HospitalizeFragment";

    /**
     * Tag under which the scan fragment is added to the child fragment manager; scanQRCode looks
     * it up so only one is added at a time.
     */
    private static final String TAG_SCAN_QR_CODE = "TAG_SCAN_QR_CODE";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.trefresh)
    TwinklingRefreshLayout trefresh;

    @BindView(R.id.hospitalize_img_search)
    ImageView hospitalize_img_search;

    @BindView(R.id.title_bottom_line)
    View title_bottom_line;//标题栏下面的线

    @BindView(R.id.deep_fr)
    RelativeLayout deep_fr;//深色标题栏

    @BindView(R.id.light_fr)
    FrameLayout light_fr;//浅色标题栏

    @BindView(R.id.hospitalize_img_scan)
    ImageView hospitalizeImgScan;

    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the header view, the doctor rows and the footer; the first page replaces the rows and
     * each later page is appended.
     */
    private HospitalizeAdapter adapter;

    private HospitalizePresenter presenter;

    /**
     * Created in initRecyclerView, so it is null before that; the scroll listener checks for this.
     */
    private HospitalizeHeaderViewHolder header;

    /**
     * Last bar setup built by the scroll listener; initImmersionBar reuses it so the status bar
     * font matches the current scroll position.
     */
    private ImmersionBar immersionBar;

    /**
     * Call type sent to the call-flow activities; it must be set before initCallStep runs.
     */
    private String type;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, so it is already in place when the view is created and the first
        // request is made.
        setUnifyHttpError(true);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        if (immersionBar != null) {
            immersionBar.init();
        } else {
            // Used before any scroll: light status bar text, and the bar margin is applied to
            // deep_fr.
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .titleBarMarginTop(R.id.deep_fr)
                    .init();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; closeActivity receives events for the whole span
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View contentView) {
        hideTitleBar();

        // The view model is scoped to this fragment, and the presenter gets both the view model
        // and this view.
        HospitalizeViewModel viewModel = ViewModelProviders.of(this).get(HospitalizeViewModel.class);
        presenter = new HospitalizePresenterImpl(this, viewModel);
        presenter.initView();

        initRecyclerView();
        // Pull-down on trefresh stays off because swipeRefreshLayout handles refresh from the top;
        // trefresh is only used to load more at the bottom.
        trefresh.setEnableRefresh(false);
        trefresh.setEnableOverScroll(false);
        initRefresh();
        // header is created in initRecyclerView, so this call must stay after it.
        header.init(this, getActivity());
    }

    private void initRecyclerView() {
        // Pads the light bar by the status bar height so its content sits below the status bar.
        light_fr.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        observableScrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Swipe refresh is only enabled while the scroll view is at the top, so a downward
                // drag in the middle of the list scrolls instead of reloading.
                swipeRefreshLayout.setEnabled(t <= 0);

                if (header == null) return;
                // fade between the dark and light title bars as the header scrolls away
                float distance = (float) t / (header.getView_top_bg().getHeight() - light_fr.getHeight());
                if (distance > 1) distance = 1.0f;
                if (distance < 0.2f)
                    distance = 0f;

                // Dark status bar text only above 0.8, when the light bar is mostly opaque; the
                // new bar is kept for initImmersionBar.
                immersionBar = ImmersionBar.with(HospitalizeFragment.this).statusBarDarkFont(distance > 0.8 ? true : false);
                immersionBar.init();

                light_fr.setAlpha(distance);
                deep_fr.setAlpha(1 - distance);

                // At distance 0 the light bar is GONE, so it takes no touches and no space.
                light_fr.setVisibility(distance == 0.0f ? View.GONE : View.VISIBLE);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        recyclerview.setHasFixedSize(true);
        // The list scrolls as part of observableScrollView instead of on its own, so the scroll
        // listener above sees the offsets.
        recyclerview.setNestedScrollingEnabled(false);

        View headerView = getLayoutInflater().inflate(R.layout.fragment_hospitalize_header,
                recyclerview, false);
        header = new HospitalizeHeaderViewHolder();
        // The header holder's own bound fields point into headerView.
        ButterKnife.bind(header, headerView);

        adapter = new HospitalizeAdapter(getFragmentContext());
        // Header first, footer last, with the doctor rows in between.
        adapter.addHeaderView(headerView);
        adapter.addFooterView(getLayoutInflater().inflate(R.layout.activity_doctor_ask_index_footer,
                recyclerview, false));
        adapter.setOnItemClickListener(new HospitalizeAdapter.OnItemClickListener() {
            @Override
            public void onClickDoctor(String doctorId) {
                // A tapped row opens that doctor's page, keyed by the "doctorid" extra.
                Intent intent = new Intent(getFragmentContext(), DoctorInfoActivity.class);
                intent.putExtra("doctorid", doctorId);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    private void initRefresh() {
        // Despite its name, this loading view is the bottom (load-more) view.
        LoadingView headerView = new LoadingView(getFragmentContext());

        trefresh.setEnableRefresh(false);
        trefresh.setEnableOverScroll(false);
        trefresh.setBottomView(headerView);
        trefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for the next page; the rows come back through showNextPagerSuccess, and
                // onRequestFinish stops the spinner.
                presenter.nextPager();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the first page; the result comes back through showGetDataSuccess or
                // showError, and then onRequestFinish.
                presenter.initHttpData();
            }
        });
    }

    @OnClick({R.id.hospitalize_img_scan, R.id.hospitalize_img_scan_light,
            R.id.hospitalize_img_search, R.id.hospitalize_img_search_light,
            R.id.ll_title_top_light, R.id.ic_back, R.id.ic_back_2})
    void onClick(View view) {
        // The dark and light versions of the scan and search buttons share one action each.
        switch (view.getId()) {
            case R.id.hospitalize_img_scan:
            case R.id.hospitalize_img_scan_light:
                onScanClick();
                break;
            case R.id.hospitalize_img_search:
            case R.id.hospitalize_img_search_light:
                intoSearchDoctor();
                break;
            case R.id.ic_back_2:
            case R.id.ic_back:
                // getActivity is null once the fragment is detached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        presenter.initHttpData();
        // This fragment is registered too, so its own closeActivity also receives this code and
        // calls initHttpData.
        EventBus.getDefault().post(new EventBusModel("updata_all_fr", null));

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_hospitalize;
    }

    @Override
    protected void initHttpData() {
        presenter.initHttpData();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showGetDataSuccess(DoctorIndexModel model) {
        showHaveDateView();

        // The first page replaces any rows already shown.
        adapter.setDoctors(model.doctors.result);
    }

    @Override
    public void showError() {
        // On error the no-data state is shown in place of the list.
        showNoDateView();
    }

    @Override
    public void showNextPagerSuccess(List<DoctorInfoModel> doctorModels) {
        Log.d(TAG, "showNextPagerSuccess: ");
        // Rows from the next page go after the existing ones.
        adapter.addDoctors(doctorModels);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showCallAlert(String step, String busid, String callType, String msg) {
        // Neither an outside touch nor back dismisses the dialog, so the only way on is the
        // button, which continues the call flow.
        new AlertNewDialog(getFragmentContext(), "dialog_one_button")
                .builder().setMsg(msg)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before initCallStep, which reads the field rather than a
                        // parameter.
                        type = callType;
                        initCallStep(step, busid);
                    }
                })
                .show();
    }

    @Override
    public void showEvaluateAlert(String needapi, String evaids) {
        // Nothing is shown when evaids is null or empty.
        if (!TextUtils.isEmpty(evaids)) {
            // The dialog appears 500 ms later, on a handler for the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // needapi "Y" picks the first-test text and sends the right button to
                    // presenter.userAgain; any other value opens the evaluation for evaids.
                    String content = needapi.equals("Y") ? "绑定成功，立即进行睡眠测评，让医生更了解你的失眠原因" : "绑定成功，重新测评睡眠质量，让医生更了解你的失眠原因";
                    CommentUtil.pullDialog(getFragmentContext(), content, "取消", "去评测", new IDialogOption() {
                        @Override
                        public void leftOption() {

                        }

                        @Override
                        public void rightOption() {
                            if (needapi.equals("Y")) {
                                presenter.userAgain();
                            } else {
                                Intent intent = new Intent(getFragmentContext(), EvaluateNewActivity.class);
                                // Same extras as goToEvaluate.
                                intent.putExtra("isFromLogin", "");
                                intent.putExtra("evaids", evaids);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }, 500);
        }
    }

    @Override
    public void updateMyDoctor(DoctorAskMyDoctorModel myDoctorModel, boolean isChat, String msType, String msTime) {
        Log.d(TAG, "updateMyDoctor: ");
        header.setMyDoctor(myDoctorModel, isChat, msType, msTime);
    }

    @Override
    public void initCallStep(String step, String busId) {
        // Step "1" opens the description screen, "3" the waiting screen and "4" the result; any
        // other step starts nothing. Each gets busId and the stored type.
        switch (step) {
            case "1":   //继续描述
                Intent intent = new Intent(getFragmentContext(), NowCallDescActivity.class);
                intent.putExtra("busid", busId);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case "3":   //等待医生
                Intent intent2 = new Intent(getFragmentContext(), NowCallWaitActivity.class);
                intent2.putExtra("busid", busId);
                intent2.putExtra("type", type);
                startActivity(intent2);
                break;
            case "4":   //结果
                Intent intent3 = new Intent(getFragmentContext(), NowCallResultActivity.class);
                intent3.putExtra("busid", busId);
                intent3.putExtra("type", type);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void goToEvaluate(String evaids) {
        Intent intent = new Intent(getFragmentContext(), EvaluateNewActivity.class);
        intent.putExtra("isFromLogin", "");
        intent.putExtra("evaids", evaids);
        startActivity(intent);
    }


    @Override
    public void onRequestFinish() {
        // Checked for null because a request can finish after unbind has cleared these fields.
        if (trefresh != null) {
            trefresh.finishLoadmore();
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onNowCallAsk(String type, String busId) {
        // Only a logged-in user reaches the action; otherwise login starts, and each entry point
        // passes its own code ("3" here, "36" and "2" below).
        if ("Y".equals(App.getUserData().getIslogin())) {
            // Stored before the request, so initCallStep has it when the presenter moves the flow
            // on.
            this.type = type;
            presenter.initNowCallAsk(busId, type);
        } else {
            LoginUtil.login(getActivity(), "3", false);
        }
    }

    @Override
    public void onRevisitAppoint() {
        if ("Y".equals(App.getUserData().getIslogin())) {
            startActivity(new Intent(getFragmentContext(), MedicalRevisitDoctorActivity.class));
        } else {
            LoginUtil.login(getFragmentContext(), "36", false);
        }
    }

    @Override
    public void onScanClick() {
        if ("Y".equals(App.getUserData().getIslogin())) {
            scanQRCode();
        } else {
            LoginUtil.login(getFragmentContext(), "2", false);
        }
    }

    @Override
    public void intoSearchDoctor() {
        DoctorSearchActivity.start(getFragmentContext(), true);
        // The custom transition is applied right after the search screen starts.
        getActivity().overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
    }

    private void scanQRCode() {
        // Guards against adding a second scan fragment, for example on a double tap.
        if (getChildFragmentManager().findFragmentByTag(TAG_SCAN_QR_CODE) != null)
            return;
        // The scan fragment is added only once the camera and storage permissions are granted;
        // cancelling does nothing.
        PermissionUtil.getInstance().permission(getActivity(),
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "相机、存储权限", "扫描医生二维码，添加医生与医生沟通", new PermissionUtil.Callback() {
                    @Override
                    public void onSucceed() {
                        getChildFragmentManager()
                                .beginTransaction().add(new ScanQRCodeFragment(), TAG_SCAN_QR_CODE).commit();
                    }

                    @Override
                    public void onCancelPermissions() {

                    }
                });
    }

    @Override
    public void onScanResult(String text) {
        // The raw scanned text goes straight to the presenter.
        presenter.sendScanResultToServer(text);
    }

    @Override
    public void onScanFailed() {
        // The button only closes the dialog.
        new AlertDialog(getFragmentContext(), 0).builder()
                .setTitle("提示").setMsg(getString(R.string.scan_qr_code_failed)).setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        // Both refresh codes reload the first page.
        if ("updata_all_fr".equals(code)) {
            presenter.initHttpData();
        } else if (code.equals("show_un_read_message_count")) {
            // For this code the event object must be an Integer; it becomes the header's unread
            // count.
            int count = (Integer) eventBusModel.getObject();
            this.header.setMessageVisibility(View.VISIBLE, count);
        } else if (code.equals("dismiss_un_read_message_count")) {
            this.header.setMessageVisibility(View.GONE, 0);
        } else if (code.equals("updata_hospitalize_fragment")) {
            presenter.initHttpData();
        }
    }

}
