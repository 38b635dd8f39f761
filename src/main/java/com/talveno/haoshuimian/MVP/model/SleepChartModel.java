/*
 * Holds a heart-rate series and a sleep summary, with every value received as a string.
 * HeartRateData converts its data strings to integers through NumberParser on the first
 * getDataAsInt call and caches that list. Graph only stores seven summary strings and declares no
 * no-argument constructor.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.utils.NumberParser;

import java.util.ArrayList;
import java.util.List;

public class SleepChartModel {
    public HeartRateData hrdata;
    public Graph graph;

    public static class HeartRateData {
        public List<String> data;
        public List<String> xAxis;

        /**
         * Built once by getDataAsInt and then returned as the same instance on every call. Later
         * changes to data are not reflected, because the cached list is never rebuilt.
         */
        private List<Integer> intData;
        public List<Integer> getDataAsInt() {
            if (intData == null) {
                intData = new ArrayList<>();
                // If data is null, the cache stays an empty list, so callers get an empty list
                // rather than null.
                if (data != null) {
                    for (String strItem : data) {
                        intData.add(NumberParser.parseInt(strItem));
                    }
                }
            }
            return intData;
        }
    }

    public static class Graph {
        public String sleepminutes;
        public String sleeptimespan;
        public String truntimes;
        public String deepminutes;
        public String lightminutes;
        public String onbedminutes;
        public String leavebedtimes;

        public Graph(String sleepminutes, String sleeptimespan, String truntimes, String deepminutes, String lightminutes, String onbedminutes, String leavebedtimes) {
            this.sleepminutes = sleepminutes;
            this.sleeptimespan = sleeptimespan;
            this.truntimes = truntimes;
            this.deepminutes = deepminutes;
            this.lightminutes = lightminutes;
            this.onbedminutes = onbedminutes;
            this.leavebedtimes = leavebedtimes;
        }
    }
}
