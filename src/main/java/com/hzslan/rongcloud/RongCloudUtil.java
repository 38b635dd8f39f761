package com.hzslan.rongcloud;

public class RongCloudUtil {
}
