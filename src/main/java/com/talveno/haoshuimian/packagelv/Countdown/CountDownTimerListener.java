/*
 * Declares a single no-argument callback for countdown changes.
 */
package com.talveno.haoshuimian.packagelv.Countdown;

public  interface CountDownTimerListener {
    /**
     * Passes no data, so implementers must read any state themselves.
     */
    void onChange();
}
