/*
 * Drives the doctor list screen. initView observes four view model LiveData streams, and each
 * request method asks the view model to fetch, with results coming back through those observers.
 * Paging uses a cursor: maxid is "0" for a fresh load and otherwise holds the cursor from the last
 * response. A successful doctor scan stores evaids and needapi, then reloads from the first page
 * with shouldUpData set, and that reload can show an evaluation alert. userAgain later reuses the
 * stored evaids.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.view.HospitalizeView;
import com.talveno.haoshuimian.MVP.viewmodel.HospitalizeViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.DoctorAskMyDoctorModel;
import com.talveno.haoshuimian.model.DoctorIndexModel;
import com.talveno.haoshuimian.utils.JsonUtils;

public class HospitalizePresenterImpl implements HospitalizePresenter {
    private HospitalizeView view;
    private HospitalizeViewModel viewModel;
    private static final String TAG = "HospitalizePresenterImp";
    /**
     * Cursor for the next page, reset to "0" before each fresh load. The observer reads it when a
     * response arrives, not when the request was made, to decide between a first page and an
     * appended page.
     */
    private String maxid = "0";
    private String evaids, needapi;
    /**
     * True only for loads started by bindDoctorSuccess; it is passed to updateMyDoctor, and
     * initHttpData resets it to false.
     */
    private boolean shouldUpData = false;


    public HospitalizePresenterImpl(HospitalizeView view, HospitalizeViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void initHttpData(BaseActivity activity) {

    }

    @Override
    public void initHttpData() {
        maxid = "0";
        shouldUpData = false;
        // Example: a fresh load sends "0". If the response carries maxid "25", that value is
        // saved, and the next nextPager call sends "25".
        viewModel.setHttpDataValue("0");

    }

    @Override
    public void nextPager() {
        // Sends the cursor saved from the latest successful response. Called before any load, it
        // sends "0", and the response is then handled as a first page.
        viewModel.setHttpDataValue(maxid);
    }

    @Override
    public void initNowCallAsk(String did, String busid) {
        viewModel.initNowCallAsk(did, busid);
    }

    @Override
    public void sendScanResultToServer(String url) {
        viewModel.sendScanData(url);
    }

    @Override
    public void userAgain() {
        viewModel.userAgain();
    }

    @Override
    public void initView() {

        viewModel.getData().observe(view, new Observer<DoctorIndexModel>() {
            @Override
            public void onChanged(DoctorIndexModel model) {
                if (viewModel.getStatus() == Status.SUCCESS) {
                    // If the server returned maxid "0", the next page would also be shown as a
                    // first page here.
                    if (maxid.equals("0")) {
                        //首页展示
                        view.showGetDataSuccess(model);
                        // evaids is only set by a scan result, so the alert is shown only on the
                        // reload started by bindDoctorSuccess.
                        if (shouldUpData && !TextUtils.isEmpty(evaids)) {
                            view.showEvaluateAlert(needapi, evaids);
                        }
                    } else {
                        // An empty page keeps the current list and only shows a toast; the cursor
                        // below is still updated.
                        if (model.doctors.result.size() == 0) {
                            view.showToastMsg("没有更多了");
                        } else {
                            view.showNextPagerSuccess(model.doctors.result);
                        }
                    }
                    DoctorAskMyDoctorModel mydoctor = null;
                    if (model != null) {
                        mydoctor = model.mydoctor;
                    }
                    // mydoctor may be null. shouldUpData tells the view whether this load followed
                    // a doctor binding.
                    view.updateMyDoctor(mydoctor, shouldUpData, model.consult, model.revisit);
                    //保存maxid
                    maxid = model.doctors.maxid;
                    view.onRequestFinish();
                } else{
                    // On failure maxid is left unchanged, so calling nextPager again requests the
                    // same page.
                    view.showError();
                    view.onRequestFinish();
                }
            }
        });

        viewModel.sendScanLiveData.observe(view, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // A non-empty response means the doctor was added. evaids and needapi are kept for
                // the evaluation alert and for userAgain.
                if (!TextUtils.isEmpty(result)) {
                    view.showToastMsg("添加医生成功");
                    evaids = JsonUtils.getSinglePara(result, "evaids");
                    needapi = JsonUtils.getSinglePara(result, "needapi");
                    bindDoctorSuccess();
                } else {
                    view.showToastMsg("扫描失败");
                }
            }
        });

        viewModel.initNowCallAskLiveData.observe(view, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                if (!TextUtils.isEmpty(result)) {
                    String step = JsonUtils.getSinglePara(result, "step");
                    String busid = JsonUtils.getSinglePara(result, "busid");
                    String type = JsonUtils.getSinglePara(result, "type");
                    String msg = JsonUtils.getSinglePara(result, "msg");

                    // With a message, the view shows an alert and receives all four values;
                    // without one, it goes straight to the step with only step and busid.
                    if (!TextUtils.isEmpty(msg)) {
                        view.showCallAlert(step, busid, type, msg);
                    } else {
                        view.initCallStep(step,busid);
                    }
                } else {
                    view.showToastMsg("请检查您的网络");
                }
            }
        });

        viewModel.userAgainLiveData.observe(view, new Observer<String>() {
            @Override
            public void onChanged(String flag) {
                // Any flag other than "success" is reported as a network problem. evaids comes
                // from the latest successful scan and is still null if no scan has succeeded.
                if (flag.equals("success")) {
                    view.goToEvaluate(evaids);
                } else {
                    view.showToastMsg("请检查您的网络");
                }

            }
        });

    }

    /**
     * Same reset as initHttpData, except that shouldUpData becomes true, which lets the first-page
     * response show the evaluation alert.
     */
    private void bindDoctorSuccess() {
        //重新获取接口
        maxid = "0";
        shouldUpData = true;
        viewModel.setHttpDataValue("0");
    }

}
