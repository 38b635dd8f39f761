// Stand-in for AgentWebX5 (com.just.agentwebX5:agentwebX5), on the Tencent X5 WebView: only the members this app calls.
package com.just.agentwebX5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Loads http(s) and file links in the web view. Other schemes are dropped when intercepted;
 * with OpenOtherPageWays.ASK the user is first asked whether to open them in another app.
 */
public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        ASK
    }

    private final Activity activity;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknownScheme;

    DefaultWebClient(Activity activity, OpenOtherPageWays ways, boolean interceptUnknownScheme) {
        this.activity = activity;
        this.ways = ways;
        this.interceptUnknownScheme = interceptUnknownScheme;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false;
        }
        if (ways == OpenOtherPageWays.ASK) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            new AlertDialog.Builder(activity)
                    .setMessage("是否打开其他应用？")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException ignored) {
                                // No app handles this link.
                            }
                        }
                    })
                    .show();
            return true;
        }
        return interceptUnknownScheme;
    }
}
