/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.DataReportModel (plain data holder). */
package com.huawei.hihealth;

public class DataReportModel {
}
