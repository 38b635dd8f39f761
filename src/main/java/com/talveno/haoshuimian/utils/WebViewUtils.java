/*
 * Prepares either a platform WebView or a Tencent X5 WebView to show a page. Each method turns on
 * JavaScript, DOM storage and databases, attaches an AndroidInterface bridge named "android", and
 * keeps only links on the starting host inside the view. The first load is a POST whose body is
 * "params=" followed by the request map, after getRankMap adds the logged-in user's fields and
 * passes the map through SafeUtils.rerankMap. getBackWebViewPage also reports each in-view
 * navigation to a listener, and every variant cancels loads on SSL errors.
 */
package com.talveno.haoshuimian.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.activity.ChallengeInfosActivity;
import com.talveno.haoshuimian.model.UserData;

import java.util.Map;

public class WebViewUtils {
	
	/**
	 * params is changed in place by getRankMap, so the caller's map gains the user fields.
	 */
	public static void getWebViewPage(WebView wv, String url,Map params) {
		final String pageUrl = url;
		wv.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);//开启JavaScript支持
		wv.addJavascriptInterface(new AndroidInterface(wv.getContext()), "android");
		webSettings.setDomStorageEnabled(true);// 设置适应Html5
		webSettings.setAllowFileAccess(true);
		// LOAD_NO_CACHE makes each load come from the network, while app cache and database
		// storage stay on for page scripts.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setAllowFileAccessFromFileURLs(false);
		// setMixedContentMode exists only from Lollipop on, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		wv.setWebViewClient(new WebViewClient(){
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling stops the load on any certificate error instead of proceeding.
				handler.cancel();
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// only the host of the page first loaded keeps the "android" bridge; other links open outside
				if (url.startsWith("tel:") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						// Started from the application context, which needs
						// FLAG_ACTIVITY_NEW_TASK; a link no app can handle is dropped silently.
						App.getInstance().startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
				} else {
					view.loadUrl(url);
				}
				// Returning true in both branches means the WebView never navigates by itself;
				// in-view loads use loadUrl, a GET without the posted params.
				return true;
			}
		});
		// getRankMap runs here, so the timestamp reflects the moment the page is opened.
		wv.postUrl(url, ("params=" + getRankMap(params)).getBytes());
	}


	public static void getWebViewPage(com.tencent.smtt.sdk.WebView wv, String url, Map params) {
		final String pageUrl = url;
		wv.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
		com.tencent.smtt.sdk.WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);//开启JavaScript支持
		wv.addJavascriptInterface(new AndroidInterface(wv.getContext()), "android");
		webSettings.setDomStorageEnabled(true);// 设置适应Html5
		webSettings.setAllowFileAccess(true);
		webSettings.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_NO_CACHE);
		webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 0 is passed where the platform variant uses MIXED_CONTENT_ALWAYS_ALLOW.
			webSettings.setMixedContentMode(0);
		}
		// Replaces the plain WebChromeClient set at the top, so progress is logged.
		wv.setWebChromeClient(new WebViewChromeClient());
		wv.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient(){
			@Override
			public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
				// only the host of the page first loaded keeps the "android" bridge; other links open outside
				if (url.startsWith("tel:") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						App.getInstance().startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
				} else {
					view.loadUrl(url);
				}
				return true;
			}

		});
		wv.postUrl(url, ("params=" + getRankMap(params)).getBytes());

	}
	/**
	 * With user data present, adds userid, utoken, islogin and a timestamp in whole seconds
	 * (12345678 ms gives "12345"), then returns SafeUtils.rerankMap(params, true); without a user
	 * the map goes to rerankMap unchanged.
	 */
	public static String getRankMap(Map params){
		UserData userData= App.getUserData();
		if (userData!=null) {
			params.put("userid", userData.getUserid());
			params.put("utoken", userData.getUtoken());
			params.put("islogin", userData.getIslogin());
			params.put("timestamp",""+System.currentTimeMillis()/1000);
		}
		return SafeUtils.rerankMap(params,true);
	}


	/**
	 * Same setup as the X5 getWebViewPage, except that the bridge is built on the application
	 * context, no app cache size is set, file-URL access is turned off explicitly, and each
	 * in-view navigation is passed to reloadListener after loadUrl, so reloadListener must not be
	 * null.
	 */
	public static void getBackWebViewPage(com.tencent.smtt.sdk.WebView wv, String url, Map params, final ChallengeInfosActivity.WebViewReloadListener reloadListener) {
		final String pageUrl = url;
		wv.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
		com.tencent.smtt.sdk.WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);//开启JavaScript支持
		wv.addJavascriptInterface(new AndroidInterface(App.getInstance()), "android");
		webSettings.setDomStorageEnabled(true);// 设置适应Html5
		webSettings.setAllowFileAccess(true);
		webSettings.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_NO_CACHE);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setAllowFileAccessFromFileURLs(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(0);
		}
		wv.setWebChromeClient(new WebViewChromeClient());
		wv.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient(){
			@Override
			public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
				Log.i("TTT","onReceivedSslError");
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
				// only the host of the page first loaded keeps the "android" bridge; other links open outside
				if (url.startsWith("tel:") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						App.getInstance().startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
				} else {
					view.loadUrl(url);
					reloadListener.onReloadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
				super.onPageFinished(view, url);
				System.out.println("--finish:" + url);
			}

			@Override
			public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				System.out.println("--start:" + url);
			}
		});
		wv.postUrl(url, ("params=" + getRankMap(params)).getBytes());
	}

	/**
	 * Logs each progress value under the tag "test"; titles are passed on to the superclass
	 * unchanged.
	 */
	private static class WebViewChromeClient extends com.tencent.smtt.sdk.WebChromeClient {
		public WebViewChromeClient(){

		}

		@Override
		public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int i) {
			Log.i("test",""+i);
			super.onProgressChanged(view, i);
		}

		@Override
		public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String s) {
			super.onReceivedTitle(view, s);
		}
	}

}
