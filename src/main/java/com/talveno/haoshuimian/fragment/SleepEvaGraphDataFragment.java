/*
 * A web-view fragment for the sleep evaluation graph. newInstance stores an evaluation id and time
 * in the arguments. getParamMap sends them as "evaid" and "evatime", and getBaseUrl supplies the
 * address for BaseWebViewFragment.
 */
package com.talveno.haoshuimian.fragment;

import android.os.Bundle;

import java.util.HashMap;

public class SleepEvaGraphDataFragment extends BaseWebViewFragment {
    public static SleepEvaGraphDataFragment newInstance(String evaid, String evatime) {
        SleepEvaGraphDataFragment fragment = new SleepEvaGraphDataFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_EVA_ID", evaid);
        args.putString("EXTRA_EVA_TIME", evatime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HashMap<String, String> getParamMap() {
        HashMap<String, String> paramsMap = new HashMap<>();

        // Requires creation through newInstance. Without arguments, getArguments returns null and
        // the calls below throw.
        Bundle bundle = getArguments();
        paramsMap.put("evaid", bundle.getString("EXTRA_EVA_ID"));
        paramsMap.put("evatime", bundle.getString("EXTRA_EVA_TIME"));
        return paramsMap;
    }

    @Override
    protected String getBaseUrl() {
        return "https://service.appserver.example/v3/patient/Sleepdata/evagraphdata";
    }
}
