/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.model.EventTypeInfo (plain data holder). */
package com.huawei.hihealth.model;

public class EventTypeInfo {
}
