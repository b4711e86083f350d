// Stand-in for Meta Audience Network's AdSettings (not served by Maven Central): only the members this project calls, written from its callers.
package com.facebook.ads;

import java.util.Arrays;

/** Keeps the data processing options last set, for tests to read. */
public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];
    private static int dataProcessingCountry;
    private static int dataProcessingState;

    private AdSettings() {
    }

    public static synchronized void setDataProcessingOptions(String[] options) {
        setDataProcessingOptions(options, 0, 0);
    }

    public static synchronized void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options == null ? new String[0] : Arrays.copyOf(options, options.length);
        dataProcessingCountry = country;
        dataProcessingState = state;
    }

    /** Stand-in only: the options last set (a copy). */
    public static synchronized String[] getDataProcessingOptions() {
        return Arrays.copyOf(dataProcessingOptions, dataProcessingOptions.length);
    }

    public static synchronized int getDataProcessingCountry() {
        return dataProcessingCountry;
    }

    public static synchronized int getDataProcessingState() {
        return dataProcessingState;
    }
}
