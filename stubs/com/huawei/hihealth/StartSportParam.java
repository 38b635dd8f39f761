/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.StartSportParam (plain data holder). */
package com.huawei.hihealth;

public class StartSportParam {
}
