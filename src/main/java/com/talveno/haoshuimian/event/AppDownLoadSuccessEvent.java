/*
 * Event object that carries the Uri of a completed app download.
 */
package com.talveno.haoshuimian.event;

import android.net.Uri;

public class AppDownLoadSuccessEvent {
   public Uri path;
    public AppDownLoadSuccessEvent(Uri path) {
        this.path=path;
    }
}
