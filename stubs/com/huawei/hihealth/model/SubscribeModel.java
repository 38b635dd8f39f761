/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.model.SubscribeModel (plain data holder). */
package com.huawei.hihealth.model;

public class SubscribeModel {
}
