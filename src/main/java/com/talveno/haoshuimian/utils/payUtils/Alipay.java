package com.talveno.haoshuimian.utils.payUtils;

public class Alipay {
}
