/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): cache.DBCacheStore. The stand-in keeps no response cache: every request goes to the network. */
package com.yanzhenjie.nohttp.cache;

import android.content.Context;

public class DBCacheStore {
    private boolean enable = true;

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }
}
