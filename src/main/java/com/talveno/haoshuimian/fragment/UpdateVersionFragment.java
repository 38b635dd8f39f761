/*
 * Shows an app update offer from a version bean passed in at creation, and either downloads the
 * new APK through DownloadService or sends the user to an installed app market. A tap on the main
 * button first checks storage permissions (Android M and later) and the unknown-sources install
 * permission (Android O and later). It then installs the APK if one is already downloaded, or
 * otherwise binds DownloadService to start a download. Download progress arrives through a
 * listener set once the service connects. A greenrobot EventBus success event stores the
 * downloaded file's Uri and turns the button into an install button, so the next tap installs.
 */
package com.talveno.haoshuimian.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.event.AppDownLoadSuccessEvent;
import com.talveno.haoshuimian.service.DownloadService;
import com.talveno.haoshuimian.utils.MartetUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import xyz.bboylin.universialtoast.UniversalToast;

public class UpdateVersionFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the version bean and onCreate reads it back.
     */
    private static final String EXTRA_MODEL = "EXTRA_MODEL";

    @BindView(R.id.main_version_show)
    LinearLayout mainVersionShow;
    @BindView(R.id.main_version_content)
    TextView mainVersionContent;

    @BindView(R.id.main_version_ok_click)
    TextView tvGo;
    @BindView(R.id.update_progress)
    ProgressBar updateProgress;
    @BindView(R.id.app_market)
    TextView appAarket;

    private IndexModel.VersionBean model;
    /**
     * Null until onAppDownLoadSuccessEvent sets it; while null a tap starts a download, and once
     * set a tap installs from this Uri instead.
     */
    private Uri localUrl;

    /**
     * The fragment reads its model from these arguments in onCreate, so it expects to be created
     * through this factory.
     */
    public static UpdateVersionFragment newInstance(IndexModel.VersionBean model) {

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_MODEL, model);
        UpdateVersionFragment fragment = new UpdateVersionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only when the attaching context is an Activity; the permission request, dialogs,
     * settings intents and bindService calls all go through it.
     */
    private Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so a download success event is received even
        // while the view is being recreated.
        EventBus.getDefault().register(this);
        model = getArguments().getParcelable(EXTRA_MODEL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes views. It re-enables the button that
     * startDownloadApkService disabled and relabels it to prompt installation.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppDownLoadSuccessEvent(AppDownLoadSuccessEvent event) {
        localUrl = event.path;
        tvGo.setEnabled(true);
        tvGo.setText("已下载，点击安装");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_version, container, false);
    }

    AlertDialog alertDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before any of the view fields below are used.
        ButterKnife.bind(this, view);
        // Built once per view, not cancelable. Its positive button opens this app's system details
        // page so the user can grant the storage and unknown-sources install permissions that were
        // refused.
        alertDialog = new AlertDialog(mActivity, 0)
                .builder().setCancelable(false).setMsg("您拒绝了权限，应用暂时无法更新,是否前往设置打开《存储》、《允许安装未知来源的的应用》权限").setTitle("警告")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("package:" + mActivity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        startActivity(intent);
                    }
                });
        mainVersionContent.setText(model.getContentString());
        tvGo.setOnClickListener(v -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // requestEach emits once per permission; only the first refused one (or a granted
                // one when none is refused) reaches this body, so it runs once per tap.
                new RxPermissions(mActivity).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).filter(p -> !p.granted)
                        .first(new Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true, false)).subscribe(permission -> {
                    if (permission.granted) {
                        // On Android O and later the app also needs the user's permission to
                        // install packages. Without it the user is sent to the unknown-sources
                        // settings screen and this tap ends, so a later tap runs all checks again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean canRequestInstalls = mActivity.getPackageManager().canRequestPackageInstalls();
                            if (!canRequestInstalls) {//不允许安装
                                // 跳转到设置界面
                                Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivityForResult(intent, 512);
                                return;
                            }
                        }

                        // A finished download (set by the success event) is installed directly
                        // rather than downloaded a second time.
                        if (localUrl != null) {
                            DownloadService.tryInstallApk(mActivity, localUrl);
                            return;
                        }
                        intentApk();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        if (!alertDialog.isShow()) {
                            alertDialog.show();
                        }
                    } else {
                        if (!alertDialog.isShow()) {
                            alertDialog.show();
                        }
                    }
                }, throwable -> {
                    CommentUtil.openSettingPermission(getContext());
                    UniversalToast.makeText(App.getInstance(), "您拒绝了权限，应用暂时无法更新！", Toast.LENGTH_SHORT)
                            .setGravity(Gravity.CENTER, 0, 0).showError();
                });

            } else {
                if (localUrl != null) {
                    DownloadService.tryInstallApk(mActivity, localUrl);
                    return;
                }
                intentApk();
            }

        });
    }

    /**
     * When CommentUtil.checkNetwork returns true the download starts at once. Otherwise a
     * non-cancelable confirm dialog starts the same download on confirm, and cancel does nothing.
     */
    void intentApk() {
        if (CommentUtil.checkNetwork(mActivity)) {
            startDownloadApkService(model.url);
        } else {
            new AlertDialog(getContext(), 0).builder()
                    .setTitle("提示").setMsg("当前不上WIFI环境，确认要更新吗？")
                    .setCancelable(false)
                    .setPositiveButton("确认", view -> startDownloadApkService(model.url))
                    .setNegativeButton("取消", view -> {
                    }).show();

        }
    }

    /**
     * A URL containing "baidu" only shows a toast with that word and starts nothing. Any other URL
     * is passed to DownloadService in the "download_url" extra.
     */
    private void startDownloadApkService(String downloadUrl) {
        if (downloadUrl.contains("baidu")) {
            CommentUtil.showSingleToast(getContext(), "baidu");
            return;
        }
        // Disabled so repeated taps cannot start a second download; it is enabled again only by
        // onAppDownLoadSuccessEvent.
        tvGo.setEnabled(false);
        tvGo.setText("下载中，请稍等");
        Intent itt = new Intent(mActivity, DownloadService.class);
        itt.putExtra("download_url", downloadUrl);
        // BIND_AUTO_CREATE creates the service if it is not running. The returned flag records
        // whether binding succeeded, so conn knows whether there is a binding to release.
        isBindService = mActivity.bindService(itt, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * On connect it casts the binder to DownloadService.DownloadBinder, which holds only when the
     * bound service is DownloadService, and hooks the progress listener.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            binder.getService().setOnProgressListener(progress -> {
                // Progress is scaled by 100 and truncated, so 0.425 gives 42.
                int percent = (int) (progress * 100);
                Log.e("TAG", "下载进度：" + percent);
                updateProgress.setVisibility(View.VISIBLE);
                updateProgress.setProgress(percent);
                // A progress value of exactly 2 ends the binding. The service is unbound once, and
                // isBindService is cleared so later callbacks with the same value do not unbind
                // again.
                if (progress==2&&isBindService) {
                    mActivity.unbindService(conn);
                    isBindService=false;
                }

            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * True only between a successful bindService and the unbind in the progress listener.
     */
    private boolean isBindService;


    @OnClick(R.id.app_market)

    void onClick(View view) {
        if (view.getId() == R.id.app_market) {
            ArrayList<String> strings = new ArrayList<>();

            // Each of six market package names is checked in turn, and the label of every
            // installed one is added in this fixed order.
            if (MartetUtils.getTools().isInstalled("com.huawei.appmarket", mActivity)) {
                strings.add("华为应用市场");
            }

            if (MartetUtils.getTools().isInstalled("com.heytap.market", mActivity)) {
                strings.add("OPPO应用市场");
            }

            if (MartetUtils.getTools().isInstalled("com.bbk.appstore", mActivity)) {
                strings.add("VIVO应用市场");
            }

            if (MartetUtils.getTools().isInstalled("com.xiaomi.market", mActivity)) {
                strings.add("小米应用市场");
            }

            if (MartetUtils.getTools().isInstalled("com.tencent.android.qqdownloader", mActivity)) {
                strings.add("应用宝");
            }

            if (MartetUtils.getTools().isInstalled("com.baidu.appsearch", mActivity)) {
                strings.add("百度应用市场");
            }

            // With no market installed, a warning toast lists the supported markets and no popup
            // is shown.
            if (strings.isEmpty()) {

                UniversalToast.makeText(mActivity, "找不到您手机上任意一个应用市场，请下载<华为、OPPO、vivo、小米、应用宝、百度任意一个应用市场>", Toast.LENGTH_SHORT)
                        .setGravity(Gravity.CENTER, 0, 0).showWarning();
                return;
            }

            String[] strings1 = new String[strings.size()];
            strings.toArray(strings1);
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .asCenterList("请选择任意一个应用市场", strings1, (position, text) -> {

                        // Maps the chosen label back to its market package. The case strings must
                        // match the labels added above exactly, or the choice does nothing.
                        switch (text) {
                            case "华为应用市场":
                                MartetUtils.getTools().startMarket(mActivity, mActivity.getPackageName(), "com.huawei.appmarket");
                                break;
                            case "OPPO应用市场":
                                MartetUtils.getTools().startMarket(mActivity, mActivity.getPackageName(), "com.heytap.market");
                                break;
                            case "小米应用市场":
                                MartetUtils.getTools().startMarket(mActivity, mActivity.getPackageName(), "com.xiaomi.market");
                                break;
                            case "VIVO应用市场":
                                MartetUtils.getTools().startMarket(mActivity, mActivity.getPackageName(), "com.bbk.appstore");
                                break;
                            case "百度应用市场":
                                MartetUtils.getTools().startMarket(mActivity, mActivity.getPackageName(), "com.baidu.appsearch");
                                break;
                            case "应用宝":
                                MartetUtils.getTools().startMarket(mActivity, mActivity.getPackageName(), "com.tencent.android.qqdownloader");
                                break;

                        }
                    }).show();

        }

    }
}
