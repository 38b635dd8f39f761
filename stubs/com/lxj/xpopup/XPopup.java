// Stand-in for XPopup (com.lxj:xpopup): only the members this app calls.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Popups here are always dropped when dismissed. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        /** A centred list; tapping an entry closes it and reports the entry. Call show() on the result. */
        public AlertDialog asCenterList(CharSequence title, final String[] data, final OnSelectListener listener) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(data, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.onSelect(which, data[which]);
                            }
                        }
                    })
                    .create();
        }
    }
}
