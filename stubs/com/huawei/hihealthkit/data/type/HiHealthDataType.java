/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealthkit.data.type.HiHealthDataType, base of the copy's type constants. */
package com.huawei.hihealthkit.data.type;

public class HiHealthDataType {
    public enum Category {
        UNKOWN
    }
}
