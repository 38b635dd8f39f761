/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.HiUserPreferenceData (plain data holder). */
package com.huawei.hihealth;

public class HiUserPreferenceData {
}
