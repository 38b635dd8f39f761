/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealthkit.data.HiHealthData (one health sample). */
package com.huawei.hihealthkit.data;

public class HiHealthData {
    private final int type;

    public HiHealthData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
