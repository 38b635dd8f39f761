/*
 * Plays a list of training videos in a blurred dialog at the bottom of the screen. newInstance
 * packs the JSON video list, the start position and the blur options into arguments. onAttach
 * copies them into fields, and the blur getters return them. onCreateDialog builds the player
 * once, parses the list and plays the entry at index. playIndexVideo starts playback with a signed
 * URL and reports a video to the server once it is half watched. Tapping an unlocked list item
 * plays that entry instead, and onStart pins the window to the bottom at full width.
 */
package com.talveno.haoshuimian.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.model.VideoClassModel;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.VideoUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.MyVideoInterface;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainVideoPlayFragment extends BlurDialogFragment {
	JCVideoPlayerStandard trainVideoVideo;
	private float mDownScaleFactor;
	private int mRadius;
	private boolean mDimming;
	private boolean mDebug;
	private View view;
	private AlertDialog.Builder builder;
	/**
	 * Becomes true once playIndexVideo has started a video; the close button releases all players
	 * only after that.
	 */
	private boolean flag = false;
	private List<VideoClassModel> videoList;
	/**
	 * Limits the half-way report to once per selected video; it is reset whenever a different list
	 * item starts.
	 */
	private boolean isFinish = false;
	/**
	 * Read once when the fragment is constructed; if it is null, getSignAndUrl returns an empty
	 * URL.
	 */
	private UserData userData = App.getUserData();
	private int index;
	private int mPosition;
	private String mList;

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// Builder, view and player are created only while null, so a repeated onCreateDialog on
		// the same instance reuses them, and the player's back and fullscreen listeners are
		// registered once.
		if (builder == null)
			builder = new AlertDialog.Builder(getActivity());
		if (view == null)
			view = getActivity().getLayoutInflater().inflate(R.layout.dialog_train_video, null);
		if (trainVideoVideo == null) {
			trainVideoVideo = (JCVideoPlayerStandard) view.findViewById(R.id.train_video_video);
			trainVideoVideo.goneBackImage(false);
			trainVideoVideo.setPlayStatu(false);
			trainVideoVideo.setOnClickBackListener(new JCVideoPlayer.OnClickBackListener() {
				@Override
				public void onClickBack() {
					// Posts an EventBus event with the key train_video_dialog_big and an empty
					// payload before handing the back press to the player library.
					EventBus.getDefault().post(new EventBusModel("train_video_dialog_big", ""));
					System.out.println("--变小");
					JCVideoPlayer.backPress();
				}
			});
			trainVideoVideo.setOnClickFullscreenListener(new JCVideoPlayer.OnClickFullscreenListener() {
				@Override
				public void onClickFullLittle() {
				}

				@Override
				public void onClcikFullBig() {
					System.out.println("--变大");
					// Switching to the large player closes this dialog.
					dismiss();
				}
			});
		}
		view.findViewById(R.id.train_video_show_close_click).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (flag)
					JCVideoPlayerStandard.releaseAllVideos();
			}
		});

		builder.setView(view);
		// The list must be parsed before playIndexVideo, which indexes into it; index comes from
		// the position argument set in onAttach.
		videoList = JSONObject.parseArray(mList, VideoClassModel.class);
		playIndexVideo(index);
		return builder.create();
	}

	/**
	 * 重写Dialog的onStart()方法 设置窗体大小、位置
	 */
	@Override
	public void onStart() {
		super.onStart();
		// getDialog is not null here, because onCreateDialog has already produced the dialog.
		Window window = getDialog().getWindow();
		//去掉边框
		window.setBackgroundDrawable(new ColorDrawable(0x00000000));
		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕宽、高
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 获取对话框布局
		WindowManager.LayoutParams params = window.getAttributes();
		//设置对话框置底部显示

		params.gravity = Gravity.BOTTOM;
		// 宽度铺满屏幕
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		//高度自适应内容
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
	}

	/**
	 * The parameter picks the video to start, while the field this.index marks the checked list
	 * row. Both callers keep them equal: onCreateDialog passes the field, and the item click sets
	 * the field before calling.
	 */
	private void playIndexVideo(int index) {
		flag = true;
		final VideoClassModel model = videoList.get(index);
		VideoUtils.autoPlayVideo(getActivity(), trainVideoVideo, getSignAndUrl(model.did), model.vname, new MyVideoInterface() {
			@Override
			public void onPlayPrepared() {

			}

			@Override
			public void onPlayingProgress(int progress, int total) {
				// The report fires on the first progress update at or past half of total, using
				// integer division. For total = 61, total / 2 = 30, so progress 29 returns early
				// and progress 30 sends it.
				if (isFinish || progress < total / 2) {
					return;
				}
				sendHttpData(model.did);
				isFinish = true;
			}

			@Override
			public void onPlayCompleted() {
			}

			@Override
			public void onError() {
			}
		});
		videoList.get(this.index).isCheck = true;
		trainVideoVideo.setListDatas(videoList, this.index);
		trainVideoVideo.setOnItemClickListener(new JCVideoPlayer.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int positon) {
				// Only entries whose locked value is "N" can be played; taps on any other entry
				// are ignored.
				if (videoList.get(positon).locked.equals("N")) {
					// The old row is unchecked and isFinish is reset before replaying, so the new
					// video can send its own half-way report.
					videoList.get(TrainVideoPlayFragment.this.index).isCheck = false;
					TrainVideoPlayFragment.this.index = positon;
					isFinish = false;
					playIndexVideo(positon);
				}
			}
		});
	}

	/**
	 * Reports the video id to the playEnding endpoint; none of the callbacks use the reply, so a
	 * failed report is not retried.
	 */
	private void sendHttpData(String did) {
		HttpUtils httpUtils = new HttpUtils(getActivity());
		Map<String, String> params = new HashMap<>();
		params.put("videoid", did);
		httpUtils.request("https://service.sleepcare.example/v3/patient/TrainVideo/playEnding", params, new Callback<String>() {
			@Override
			public void onSucceed(String data, String code, String msg) {
				if (code.equals("200")) {
				}
			}

			@Override
			public void onFailed(int errorCode, Response<String> response) {

			}

			@Override
			public void onStart(int what) {

			}

			@Override
			public void onFinish(int what) {

			}
		});
	}

	/**
	 * The sign is the SafeUtils.MD5 result, lowercased, of did, then the millisecond timestamp,
	 * then a constant key string. The same timestamp goes into the URL so the server can rebuild
	 * the sign. For did "12" and time "1000", the hashed source starts "121000" followed by the
	 * key.
	 */
	private String getSignAndUrl(String did) {
		String url = "";
		String time = System.currentTimeMillis() + "";
		if (userData != null) {
			String source = did + time + "YOUR_SIGN_SECRET";
			String sign = SafeUtils.MD5(source).toLowerCase();
			url = "http://service.sleepcare.example/v3/patient/play/init&userid=" + userData.getUserid() + "&type=video&id=" + did
					+ "&timestamp=" + time + "&sign=" + sign;
		}
		return url;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The window animation is set on the dialog that onCreateDialog already built, before the
		// base class creates the view.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Every value is passed through arguments, so onAttach can read it back into the fields.
	 */
	public static TrainVideoPlayFragment newInstance(String list, int position, int radius, float downScaleFactor
			, boolean dimming, boolean debug) {
		TrainVideoPlayFragment blurDialogFragment = new TrainVideoPlayFragment();

		Bundle args = new Bundle();
		args.putInt("radius", radius);
		args.putString("list", list);
		args.putFloat("downScaleFactor", downScaleFactor);
		args.putInt("position", position);
		args.putBoolean("dimming", dimming);
		args.putBoolean("debug", debug);
		blurDialogFragment.setArguments(args);

		return blurDialogFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Bundle args = this.getArguments();
		mRadius = args.getInt("radius");
		mDownScaleFactor = args.getFloat("downScaleFactor");
		mDimming = args.getBoolean("dimming");
		mDebug = args.getBoolean("debug");
		mPosition = args.getInt("position");
		// Playback starts at the requested position, and index then follows the user's list taps.
		index = mPosition;
		mList = args.getString("list");
		System.out.println("--onAttach");
	}

	@Override
	protected boolean isDebugEnable() {
		return mDebug;
	}

	@Override
	protected boolean isDimmingEnable() {
		return mDimming;
	}

	@Override
	protected int getBlurRadius() {
		return mRadius;
	}

	/**
	 * The action bar is always included in the blur, whatever the arguments say.
	 */
	@Override
	protected boolean isActionBarBlurred() {
		return true;
	}
}
