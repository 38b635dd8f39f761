// Stand-in for AgentWebX5 (com.just.agentwebX5:agentwebX5), on the Tencent X5 WebView: only the members this app calls.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
