/* Stand-in for RongCloud IMLib: io.rong.message.ImageMessage. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {
    private Uri thumbUri;
    private Uri localUri;
    private String extra;

    /**
     * isFull is ignored in this stub, unlike the library's ImageMessage, which keeps it as whether
     * the full image is sent.
     */
    public static ImageMessage obtain(Uri thumbUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumbUri = thumbUri;
        message.localUri = localUri;
        return message;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
