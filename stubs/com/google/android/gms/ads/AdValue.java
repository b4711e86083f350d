// Stand-in for Google Mobile Ads' AdValue (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads;

/** The revenue of one paid event, in micros of the currency. */
public final class AdValue {

    public @interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        int PUBLISHER_PROVIDED = 2;
        int PRECISE = 3;
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    /** Public here so tests can build values (see StandIn.setPaidEventValue). */
    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    @Override
    public String toString() {
        return "AdValue{" + valueMicros + " micros " + currencyCode + ", precision=" + precisionType + "}";
    }
}
