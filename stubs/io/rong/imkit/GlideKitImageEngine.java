/* Stand-in for RongCloud IMKit: io.rong.imkit.GlideKitImageEngine. The stand-in view shows no portraits, so by default nothing is loaded. */
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import io.rong.imlib.model.Message;

public class GlideKitImageEngine {
    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
    }
}
