/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealthkit.context.b, the context the kit hands to its extended API. */
package com.huawei.hihealthkit.context;

import android.content.Context;
import android.content.ContextWrapper;

public class b extends ContextWrapper {
    public b(Context base) {
        super(base);
    }
}
