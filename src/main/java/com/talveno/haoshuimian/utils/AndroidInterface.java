package com.talveno.haoshuimian.utils;

public class AndroidInterface {
}
